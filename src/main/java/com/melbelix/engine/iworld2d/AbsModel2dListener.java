/*
 * Base for Model2dListener implementations. It stores an argument list for each callback and gives
 * both callbacks empty bodies, so a subclass overrides only the one it needs.
 */
package com.melbelix.engine.iworld2d;

import java.util.LinkedList;

abstract class AbsModel2dListener implements Model2dListener {
	public LinkedList<Object> params_firstloopend=new LinkedList<Object>();
	public LinkedList<Object> params_perloopend=new LinkedList<Object>();
	public AbsModel2dListener() {
	}
	public void setparams_firstloopend(Object... objects) {
		// Clearing first makes each call replace the stored arguments in order; a call with no
		// arguments leaves the list empty.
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
