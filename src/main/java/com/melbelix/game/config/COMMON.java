/*
 * Holds shared integer constants and the emScreen enum, which names each game screen.
 */
package com.melbelix.game.config;

public class COMMON {
	public static final int INIT_COUNTDOWN = 20;
	public static final int WAIT_COUNTDOWN = 5;
	
	/**
	 * Codes are distinct within each group, but the groups reuse the values 1 to 3 or 1 to 4. A
	 * value therefore has meaning only alongside its own group.
	 */
	public static final int GAME_PALYING_MODE_NONE          = 1;
	public static final int GAME_PALYING_MODE_DIALOG        = 2;
	public static final int GAME_PALYING_MODE_RESULT_DIALOG = 3;


	public static final int GAME_WAIT = 1;
	public static final int GAME_INIT = 2;
	public static final int GAME_PLAYING = 3;
	public static final int GAME_CHANG_MAP = 4;
	//游戏界面标示
	public enum emScreen
	{
		//主菜单界面
		SCREEN_MAIN_MENU ,
		//主菜单游戏设置界面
		SCREEN_MAIN_MENU_SETTING,
		//主菜单about设置界面
		SCREEN_MAIN_MENU_ABOUT,
		//单机菜单想
		SCREEN_SPC_MENU,
		//单机菜单选择技能界面
		SCREEN_SPC_MENU_SKILL,
		//单机菜单设置界面
		SCREEN_SPC_MENU_SETTING,
		//debug
		SCREEN_SPC_MENU_DEBUG,
		//游戏界面
		SCREEN_GAME,
		//加载地图界面
		SCREEN_GAME_MAPLOADING,
		//世界地图界面
		SCREEN_GAME_WORLDMAP,
		SCREEN_MAIN_MENU_QQ,
	}
}
