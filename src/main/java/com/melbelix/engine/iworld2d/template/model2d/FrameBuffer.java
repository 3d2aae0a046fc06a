/*
 * Holds one named frame's timing, rotation, position, scale and color as values that are set once
 * in the constructor and then only read. The color is kept both as the original ARGB text and as a
 * Color parsed from it at construction, so neither getter does any parsing.
 */
package com.melbelix.engine.iworld2d.template.model2d;

import com.badlogic.gdx.graphics.Color;
import com.melbelix.engine.NameBuffer;
import com.melbelix.engine.StringParas;

public class FrameBuffer extends NameBuffer 
{
    private int nTime;
    private int nRot;
    private float fx;
    private float fy;
    private float fscalex;
    private float fscaley;
    private String scolor;
    private Color color;
    public FrameBuffer(String sName,
    					int Time,
    					int Rot,
    					float fposX,
    					float fposY,
    					float fscaleX,
    					float fscaleY,
    					String sColor)
    {
    	super(sName);
    	
    	nTime = Time;
    	nRot = Rot;
    	fx = fposX;
    	fy = fposY;
    	fscalex = fscaleX;
    	fscaley = fscaleY;
    	scolor = sColor;
    	// Any cost or failure of parsing through StringParas happens here at construction, not
    	// when getColor is called.
    	color = StringParas.getColorFromARGBString( sColor );
    }

    public void destroy() {
        super.destroy();
    }
    
	public int getTime() 
	{
		return nTime;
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

	public float getScaleX() 
	{
		return fscalex;
	}

	public float getScaleY() 
	{
		return fscaley;
	}

	public Color getColor() 
	{
		return color;
	}
	
	public String getColorString()
	{
		return scolor;
	}
	
}
