/*
 * Holds a named link that places a file at a position, rotation and key point, and classifies it
 * by a type string. The constructor maps the text "Image" or "Sprite" to TYPE_Image or TYPE_Sprite
 * and anything else to TYPE_Empty, and getStype still returns the raw text. setFileName can
 * replace the file name later, while originalfilename keeps the name given at construction.
 */
package com.melbelix.engine.iworld2d.template.model2d;

import com.melbelix.engine.NameBuffer;

public class LinkBuffer extends NameBuffer 
{
    public static final int TYPE_Empty = 0;
    public static final int TYPE_Image = 1;
    public static final int TYPE_Sprite = 2;

    private String stype;
    private int nRot;
    private float fx;
    private float fy;
    private int nkeypointX;
    private int nkeypointY;
    private String filename;
    private String originalfilename;
    private int ntype;
    
    public LinkBuffer(String sName,
    					String sType,
    					int Rot,
    					float fposX,
    					float fposY,  
    					int nKeyPointX,
    					int nKeyPointY,
    					String Filename)
    {
    	super(sName);
    	
    	setStype( sType );
    	nRot = Rot;
    	fx = fposX;
    	fy = fposY;
    	nkeypointX = nKeyPointX;
    	nkeypointY = nKeyPointY;
    	filename = Filename;
    	originalfilename = Filename;
    	
    	// sType must not be null, since equals is called on it. The match is case-sensitive, so
    	// "image" becomes TYPE_Empty.
    	if(sType.equals("Image"))
    	{
    		ntype = TYPE_Image;
    	}
    	else
    	{
    		if(sType.equals("Sprite"))
    		{
    			ntype = TYPE_Sprite;
    		}
    		else
    		{
    			ntype = TYPE_Empty;
    		}
    	}
    }
    
    public void destroy() {
        super.destroy();
    }

    public int getType()
    {
    	return ntype;
    }
    
	public int getRot() 
	{
		return nRot;
	}

	public float getX() 
	{
		return fx;
	}

	public float getY() 
	{
		return fy;
	}

	public int getKeyPointX() 
	{
		return nkeypointX;
	}

	public int getKeyPointY() 
	{
		return nkeypointY;
	}

	public String getFileName() 
	{
		return filename;
	}
	
	public void setFileName(String filename)
	{
		this.filename = filename;
	}

	public String getStype() {
		return stype;
	}

	/**
	 * Only the text changes here; ntype keeps the value the constructor derived.
	 */
	public void setStype(String stype) {
		this.stype = stype;
	}

}
