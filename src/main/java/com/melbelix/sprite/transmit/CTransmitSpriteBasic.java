/*
 * Defines an NPC sprite that switches the game to another map when the player comes close.
 * setDesMapName must supply a destination known to MAPNAME before anything happens. Each AI tick
 * tests isActive; when it passes, the tick sets the map-change game state, records the current and
 * target map names and issues a rollback-save command. on_born plays the sprite's action, applies
 * its looks, places it and fixes its scale and facing.
 */
package com.melbelix.sprite.transmit;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.game.G;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.MAPNAME;
import com.melbelix.game.gamefunction.map.CMapEngine;
import com.melbelix.game.gamefunction.wizard.CWizard;
import com.melbelix.logic.pro.CEntityProperty;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.npc.CNPCSpriteBasic;

public class CTransmitSpriteBasic extends CNPCSpriteBasic{
	
	String sTransmitMapName;
	Vector3 vTransmitBornOffsetPos= new Vector3();
	
	public CTransmitSpriteBasic(int id, int type, int job, int groupID, Iworld2d iworld2d, CEntityProperty entity){
		super(id, type, job, groupID, iworld2d, entity);
	}

	@Override
	public boolean init(){
		super.init();
		return true;
	}
	
	@Override
	public boolean on_born(int iCellX, int iCellY, float fX, float fY){
		super.on_born(iCellX, iCellY, fX, fY);
		
		play_action("action",1,null,null,1,true);
		change_looks("looks");
		set_coord(fX, fY);
		
		float tscale= 1.0f;
		setScale(tscale, tscale);
		setFaceDirection(1.0f);
		
		return true;
	}
	

	@Override
	public boolean logic_frame(){
		return super.logic_frame();
	}

	@Override
	public boolean on_ai(){
		super.on_ai();

		// Nothing here latches the trigger, so every call made while the player is in range
		// repeats the state change and the command.
		if(isActive() && MAPNAME.getMapID(sTransmitMapName)!=-1){
			G.game_state=COMMON.GAME_CHANG_MAP;
			G.setTransmitMapName(CMapEngine.getMapname(), sTransmitMapName);
		
			
			CWizard.Command("saverollbackdata");
			
		}
		return true;
	}
	
	
	@Override
	public boolean isActive(){
		boolean bres=false;
		// The positions are copied so that add and sub do not move the player or this sprite.
		Vector3 P2SPC=new Vector3(CFactory.getSpc().vPositon);
		Vector3 COPY= new Vector3(vPositon);
		COPY.add(0, 20, 0);
		
		// Example: with the sprite at y=100 and the player at y=115, y is 115-120=-5, so the
		// sprite is inactive. With the player at y=130, y is +10 and the full distance is then
		// checked against fActiveRadius.
		P2SPC.sub(COPY);
		// inactive while the player is below the raised point
		if(P2SPC.y<0)
			return bres;
		
		float len=P2SPC.len();
		if( len<=fActiveRadius){
			bres=true;
		}
		
		return bres;
	}
	
	public void setDesMapName(String mapname){
		// Null or empty names are ignored, and the previous destination is kept.
		if( mapname==null || mapname.equals("") )
			return;
		sTransmitMapName= new String(mapname);
	}
	
	public void setTransmitBornOffsetPos(Vector3 position){
		// The values are copied into the existing vector, so the caller's instance is not
		// retained.
		vTransmitBornOffsetPos.set(position);
	}
	
	
	
	
}
