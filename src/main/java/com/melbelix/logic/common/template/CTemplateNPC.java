/*
 * Adds NPC display and dialogue data (model, face, hair style, first talk line, transmit id) to
 * the template base. SetFromPB and Initialize do nothing here.
 */
package com.melbelix.logic.common.template;

//NPC
public class CTemplateNPC extends CTemplate
{   
	public String	mModelName;
	public String	mFaceName;
	public int		mNPCType;
	public int		mHairStyle;
	public String	mFirstTalk;
	public int		mTransmitID;
	
	public CTemplateNPC(){
		Initialize();
	}
	
	public void SetFromPB(boolean bServer){
		
	}
	
	public void Initialize(){
		
	}
}
