/*
 * Turns elapsed time into a clip name from a sprite template. getKeyFrame maps a time to a frame
 * index, clamping play-once sprites and wrapping looped ones. It records the total time and loop
 * count on the template's action and calls the optional listener at loop ends.
 * getKeyFrameInDeltaTime accumulates time on that same action.
 */
package com.melbelix.engine.iworld2d;

import com.melbelix.engine.iworld2d.template.CSpriteTpl;

public class CSprite
{

	CSprite(int x, int y, int time, float frameDuration)
	{
		this.nx = x;
		this.ny = y;
		this.ntime = time;
		this.frameDuration = frameDuration;
	}

	/**
	 * Only this constructor sets mystaticbuff, which getKeyFrame needs; the other constructor
	 * leaves it null until setMystaticbuff is called.
	 */
	public CSprite(CSpriteTpl spritetpl)
	{
		this.nx = spritetpl.getX();
		this.ny = spritetpl.getY();
		this.ntime = spritetpl.getNtime();
		this.frameDuration = spritetpl.getFrameDuration();
		mystaticbuff = spritetpl;
	}

	public String getKeyFrame(float stateTime)
	{
		mystaticbuff.action.fTotalTime = stateTime;
		// Truncating division: with frameDuration 0.1, a time of 0.35 gives frame 3.
		int frameNumber = ((int) (stateTime / frameDuration));
		if (mystaticbuff.isPlayOnce())
		{
			// This fires on every call once the index reaches the last frame, not only the first
			// time.
			if (frameNumber >= mystaticbuff.getNframecount() - 1)
			{
				mystaticbuff.action.nLoopCount = 1;
				ListenerFirstLoopEndCall();
			}

			frameNumber = Math.min(mystaticbuff.getNframecount() - 1, frameNumber);
		}
		else
		{
			if (frameNumber >= mystaticbuff.getNframecount() - 1)
			{
				mystaticbuff.action.nLoopCount += 1;

				ListenerPerLoopEndCall();
			}

			// Wraps the index: with 4 frames, index 9 shows frame 1. The loop count above uses the
			// index before wrapping.
			frameNumber = frameNumber % mystaticbuff.getNframecount();
		}

		return mystaticbuff.ClipsArray[frameNumber];
	}

	public String getKeyFrameInDeltaTime(float deltaTime)
	{
		mystaticbuff.action.fTotalTime += deltaTime;

		return getKeyFrame(mystaticbuff.action.fTotalTime);
	}

	public CSpriteTpl getMystaticbuff()
	{
		return mystaticbuff;
	}

	public void setMystaticbuff(CSpriteTpl mystaticbuff)
	{
		this.mystaticbuff = mystaticbuff;
	}

	public SpriteListener getSpritelistener()
	{
		return spritelistener;
	}

	public void setSpritelistener(SpriteListener spritelistener)
	{
		this.spritelistener = spritelistener;
	}

	public void ListenerFirstLoopEndCall()
	{
		if (spritelistener != null)
		{
			spritelistener.firstloopend();
		}
	}

	public void ListenerPerLoopEndCall()
	{
		if (spritelistener != null)
		{
			spritelistener.perloopend();
		}
	}

	public int nx;
	public int ny;
	public int ntime = 0;
	private CSpriteTpl mystaticbuff = null;
	private SpriteListener spritelistener;
	public float frameDuration;
}
