/*
 * Holds the asset paths the game loads for backgrounds, dialog panels and heads, region map
 * markers, skill slots and the on-screen move and attack buttons, all under data/res. The upper
 * block is static final, so those values are compile-time constants copied into callers. From
 * REGION_MAP_BACK_IMG on, the fields are plain statics that any code can reassign at runtime, and
 * every reader then sees the new path.
 */
package com.melbelix.game.config;

public class IMG {
	/**
	 * Several screens share this same background.png: first login, UI, option, about, map loading
	 * and the NPC dialog panels. Replacing that one file changes all of them together.
	 */
	public static final String defaultBackground = "data/res/img/background.png"; //首次登陆背景
	public static final String defaultCreateFaceBackground = "data/res/img/SoleBirdGame.png"; //创建英雄时默认背景
	public static final String defaultUIBackground = "data/res/img/background.png"; //界面背景图
	public static final String defaultMainBackground = "data/res/img/background1.png"; //主界面背景图
	public static final String defaultOptionBackground = "data/res/img/background.png"; //选项界面背景图
	public static final String defaultAboutBackground = "data/res/img/background.png"; //关于界面背景图
	public static final String defaultWhiteground = "data/res/img/white.png"; //默认白色图片
	public static final String defaultGameBackground = "data/res/img/white.png"; //游戏中默认背景图
	public static final String defaultGameMapLoadingground = "data/res/img/background.png"; //游戏加载地图背景图
	
	public static final String defaultGameWorldMapBackground = "data/res/img/white.png"; //游戏世界地图背景图
	
	public static final String defaultSPCMainBackground = "data/res/img/background1.png"; //SPC总览默认背景图
	public static final String defaultSPCSkillBackground = "data/res/img/background1.png"; //SPC技能面板默认背景图
	public static final String defaultSPCDetailBackground = "data/res/img/background1.png"; //SPC详情面板默认背景图
	
	public static final String defaultNPCDialogResultTitleBackground = "data/res/img/background.png"; //NPC对话结果提示背景图
	public static final String defaultNPCDialogWhisperBackground = "data/res/img/background.png"; //NPC对话提示背景图
	public static final String defaultNPCDialogResultBackground = "data/res/img/background.png"; //NPC对话结果背景图
		
	/**
	 * back_blue and back_pink are also used below as the SPC and NPC dialog backgrounds, so
	 * editing either image changes both uses.
	 */
	public static String REGION_MAP_BACK_IMG = "data/res/img/region/back_blue.png";
    public static String REGION_MAP_SPC_IMG = "data/res/img/region/fat_orange.png";
    public static String REGION_MAP_OGRE_IMG = "data/res/img/region/blue.png";
    public static String REGION_MAP_NPC_IMG = "data/res/img/region/fat_green.png";
    public static String REGION_MAP_TRANS_IMG = "data/res/img/region/back_pink.png";
    	
	public static String defaultDialogBackground = "data/res/img/region/back_black.png"; //默认对话背景图
	public static String defaultDialogNPCBackground = "data/res/img/region/back_pink.png"; //默认NPC对话背景图
	public static String defaultDialogSPCBackground = "data/res/img/region/back_blue.png"; //默认SPC对话背景图
	
	/**
	 * Each *HeadPath value is the text of the matching *Head value below without its final 0, so
	 * it stops right after the bar.
	 */
	public static String defaultDialogNPCHeadPath = "data/res/world2d/txg/baozou/npc_head/npc_head.txg|"; //默认NPC对话头像
	public static String defaultDialogOGREHeadPath = "data/res/world2d/txg/baozou/monster_head/monster_head.txg|"; //默认怪物对话头像
	public static String defaultDialogSPCHeadPath = "data/res/world2d/txg/baozou/spc_head/spc_head.txg|"; //默认SPC对话头像
	
	public static String defaultDialogNPCHead = "data/res/world2d/txg/baozou/npc_head/npc_head.txg|0"; //默认NPC对话头像
	public static String defaultDialogOGREHead = "data/res/world2d/txg/baozou/monster_head/monster_head.txg|0"; //默认怪物对话头像
	public static String defaultDialogSPCHead = "data/res/world2d/txg/baozou/spc_head/spc_head.txg|0"; //默认SPC对话头像
	
	public static String defaultDialogSuccessBackground = "data/res/img/region/back_green.png";
	public static String defaultDialogFailBackground = "data/res/img/region/back_gray.png";
	
	public static String STRING_SKILL_HOVER = "data/res/img/skill/skillhover_64_64.png";
	/**
	 * A two-element mutable array: index 0 is the skillback image and index 1 the skill0 image.
	 * Writes to its elements are visible to every user of IMG.
	 */
	public static String[] STRING_SKILL = {"data/res/img/skill/skillback_64_64.png", "data/res/img/skill/skill0_64_64.png"};
	
	public static String MOVE_BTN_BACK = "data/res/img/movebg.png";
	/**
	 * MOVE_BTN_TOUCH, ATTACK_BTN and ATTACK_BTN_TOUCH all point at movetouch2.png, so the attack
	 * button shows the same image idle and touched.
	 */
	public static String MOVE_BTN_TOUCH = "data/res/img/movetouch2.png";
	public static String ATTACK_BTN = "data/res/img/movetouch2.png";
	public static String ATTACK_BTN_TOUCH = "data/res/img/movetouch2.png";
    
}
