/*
 * Pairs a name with a visibility flag fixed at construction; getVisiable returns it, and destroy
 * only defers to NameBuffer.
 */
package com.melbelix.engine.iworld2d.template.model2d;

import com.melbelix.engine.NameBuffer;

public class UnitBuffer extends NameBuffer 
{
	boolean bVisiable;
	
    public UnitBuffer(String sName, boolean Visiable)
    {
    	super(sName);
    	bVisiable = Visiable;
    }
    
    public void destroy() {
        super.destroy();
    }
    
    public boolean getVisiable()
    {
    	return bVisiable;
    }


}
