/*
 * Shared constants: an object pick flag and window size, initially 800x480.
 */
package com.melbelix.engine;

public final class Common {
	public enum OBJ_PICK_FLAG {
	  emPickDisable,	//屏蔽对象点击检测
	  emPickEnable
	}
	
	//分辨率  
	public static int WindowW = 800;
	public static int WindowH = 480;
}
