/*
 * Holds a named track's type, cycle, accumulation and attach settings plus an init flag, all fixed
 * at construction and exposed through getters.
 */
package com.melbelix.engine.iworld2d.template.model2d;

import com.melbelix.engine.NameBuffer;

public class TrackBuffer extends NameBuffer 
{
	/**
	 * These are string values the cycle type can be compared against. The constructor does not
	 * check that the given cycle type is one of them.
	 */
	public static final String CycleType_None = "none";
	public static final String CycleType_Loop = "loop";
	public static final String CycleType_TurnBack = "turn_back";
	
	private String type;
	private String cycleType;
	private String accumType;
	private String attachType;
	private boolean bInit;
	
    public TrackBuffer(String sName,
    					String Type,
    					String CycleType,
    					String AccunType,
    					String AttachType,
    					boolean Init)
    {
    	super(sName);
    	
    	type = Type;
    	cycleType = CycleType;
    	accumType = AccunType;
    	attachType = AttachType;
    	bInit = Init;
    }
    
    public void destroy()
    {
        super.destroy();

    }

	public String getType() 
	{
		return type;
	}

	public String getCycleType() 
	{
		return cycleType;
	}

	public String getAccumType() 
	{
		return accumType;
	}

	public String getAttachType() 
	{
		return attachType;
	}

	public boolean getInit() 
	{
		return bInit;
	}
}
