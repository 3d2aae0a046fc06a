/*
 * Tunable numbers for hero movement borders and the region map's scale.
 */
package com.melbelix.game.config;

public class MAP {
	public static int MOVE_LIMIT_BORDER_WIDTH = 100; //角色移动边界
	public static int MOVE_LIMIT_BORDER_HEIGHT = 100; //角色移动边界
	
	public static float REGION_MAP_SCALE = 0.15f;

}
