/*
 * Base for SpriteListener implementations. It keeps an argument list per callback and supplies
 * empty firstloopend and perloopend bodies for subclasses to override.
 */
package com.melbelix.engine.iworld2d;

import java.util.LinkedList;

abstract class AbsSpriteListener implements SpriteListener{
	public LinkedList<Object> params_firstloopend=new LinkedList<Object>();
	public LinkedList<Object> params_perloopend=new LinkedList<Object>();
	public AbsSpriteListener() {
	}
	public void setparams_firstloopend(Object... objects) {
		// Clearing first means each call replaces the earlier arguments; calling with none empties
		// the list.
		params_firstloopend.clear();
		for(int i=0;i<objects.length;i++)
		{
			params_firstloopend.add(objects[i]);
		}
	}
	public void setparams_perloopend(Object... objects) {
		params_perloopend.clear();
		for(int i=0;i<objects.length;i++)
		{
			params_perloopend.add(objects[i]);
		}
	}
	@Override
	public void firstloopend() {
	}

	@Override
	public void perloopend() {
	}
	
}
