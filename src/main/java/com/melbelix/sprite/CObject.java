/*
 * Base type holding a visibility flag that starts true.
 */
package com.melbelix.sprite;

public class CObject {
	
	public boolean visiable;					//显示标记
	
	public CObject(){
		visiable = true;
	}
	public boolean isVisiable(){
		return visiable;
	}
}
