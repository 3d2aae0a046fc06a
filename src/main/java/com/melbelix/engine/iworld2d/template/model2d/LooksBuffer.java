/*
 * Carries only a name; construction and destroy both defer to NameBuffer, and it adds no state of
 * its own.
 */
package com.melbelix.engine.iworld2d.template.model2d;

import com.melbelix.engine.NameBuffer;

public class LooksBuffer extends NameBuffer 
{
    public LooksBuffer(String sName)
    {
    	super(sName);
    }
    
    public void destroy() {
        super.destroy();
    }
}
