/*
 * Tracks the playback state of one named action. play_action clears earlier settings, stores the
 * new ones and sets the state to ON. The two loop checks advance or set fCurTime, and once it
 * passes fMaxTime they count a loop, reset the time and report true.
 */
package com.melbelix.engine.iworld2d;

public class Obj2dAction {
	public final static int ACTION_STATE_STOP  = 0;
	public final static  int ACTION_STATE_ON   = 1;
	public final static  int ACTION_STATE_PAUSE = 2;
	public final static  int ACTION_STATE_WAIT  = 3;

	int state;
	int nLoopCount;
	int actionCycle;

	String actionName;
	float actionSpeed;

	float fMaxTime;
	float fCurTime;
	float fTotalTime;
	Object actionArgs;
	Object actionCallback;
	boolean actionReset_sp2_par;

	public Obj2dAction()
	{
		Clear();
	}

	public void Clear()
	{		
		state			    = ACTION_STATE_STOP;
		actionName			= "";
		actionSpeed 		= 0;
		actionCallback 		= null;
		actionArgs			= null;
		actionCycle     =1;
		nLoopCount = 0;
		actionReset_sp2_par=true;
	}

	/**
	 * Example: with fMaxTime 1.0, fCurTime 0.9 and delta 0.2, the time reaches 1.1, nLoopCount
	 * rises by one and the time restarts at 0, dropping the 0.1 overshoot; a time exactly equal to
	 * fMaxTime does not end the loop.
	 */
	public boolean LoopEndCheck(float deltaTime )
	{
		if( state ==ACTION_STATE_ON)
		{
			fCurTime += deltaTime;
				if( fCurTime>fMaxTime) 
				{
					nLoopCount++;
					fCurTime=0;
					return true;
				}
			}
			return false;
	}

	public boolean LoopEndCheckAt(float curTime )
	{
		if(state ==ACTION_STATE_ON)
		{
			fCurTime = curTime;
			if( fCurTime>fMaxTime) 
			{
				nLoopCount++;
				fCurTime=0;
				return true;
			}
		}
		return false;
	}

	public void play_action(String aname,float speed,Object callback,Object args,int cycle,boolean reset_sp2_par  )
	{
		Clear();

		actionName 		= aname;
		actionSpeed 		= speed;
		actionCallback = callback;
		actionArgs			= args;
		actionCycle         = cycle;
		actionReset_sp2_par = reset_sp2_par;
		
		state =ACTION_STATE_ON;
	}

}
