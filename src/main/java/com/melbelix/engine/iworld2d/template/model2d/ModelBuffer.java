/*
 * Pairs a name with the bind track string given at construction, which getBindTrack returns
 * unchanged; destroy only defers to NameBuffer.
 */
package com.melbelix.engine.iworld2d.template.model2d;

import com.melbelix.engine.NameBuffer;

public class ModelBuffer extends NameBuffer 
{
	String bindTrack;
	
    public ModelBuffer(String sName, String BindTrack)
    {
    	super(sName);
    	bindTrack = BindTrack;
    }
    
    public void destroy() {
        super.destroy();
    }
    
    public String getBindTrack()
    {
    	return bindTrack;
    }

}
