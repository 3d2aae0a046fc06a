/*
 * Holds a named action and its frame count, which the constructor stores and getTotalFrame returns
 * unchanged.
 */
package com.melbelix.engine.iworld2d.template.model2d;

import com.melbelix.engine.NameBuffer;

public class ActionBuffer extends NameBuffer 
{
	int nTotalFrame;
	
    public ActionBuffer(String sName,int totalFrame)
    {
    	super(sName);
    	nTotalFrame = totalFrame;
    }
    
    public void destroy() {
        super.destroy();
    }
    
    public int getTotalFrame()
    {
    	return nTotalFrame;
    }
}
