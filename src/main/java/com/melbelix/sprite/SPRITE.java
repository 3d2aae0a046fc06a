/*
 * Integer codes for sprite logic types and factions, with two lookups that turn a constant's own
 * name, written as text, into its value. Unknown names fall back to TYPE_NONE or JOB_NONE, and a
 * null argument throws because equals is called on it.
 */
package com.melbelix.sprite;

public class SPRITE {
	// 精灵逻辑类型，参考objectproperty
	public static final int TYPE_NONE = 1;// 无，用于测试
	public static final int TYPE_OBJ = 2;// 地图上的静物，不可交互
	public static final int TYPE_ITEM = 3;// 可交互的物品
	public static final int TYPE_SPC = 4;// spc
	public static final int TYPE_NPC = 5;// npc
	public static final int TYPE_OGRE = 6;// 怪物
	public static final int TYPE_MPC = 7;// 另一个玩家的角色
	public static final int TYPE_TRANS = 8;// 传送门
	public static final int TYPE_ATTACK = 9;// 攻击对象，如子弹，群攻等
	public static final int TYPE_MONEY = 10;// 魔石黑金
	public static final int TYPE_DIALOG = 11;// 对话
	public static final int TYPE_WHISPER = 12;//	私语

	// 阵营分类
	public static final int JOB_NONE = 5;// 中立，NPC
	public static final int JOB_SPC = 6;// SPC阵营
	// 敌对怪物阵营，根据怪物级别排序
	public static final int JOB_MON_FACE0 = 7;
	public static final int JOB_MON_FACE1 = 8;
	public static final int JOB_MON_FACE2 = 9;

	public static int getType(String STRING) {
		// Matching is exact and case-sensitive: getType("TYPE_OGRE") gives 6, while
		// getType("ogre") gives the default 1.
		int type = TYPE_NONE;
		if (STRING.equals("TYPE_NONE")) {
			type = TYPE_NONE;
		} else if (STRING.equals("TYPE_OBJ")) {
			type = TYPE_OBJ;
		} else if (STRING.equals("TYPE_ITEM")) {
			type = TYPE_ITEM;
		} else if (STRING.equals("TYPE_SPC")) {
			type = TYPE_SPC;
		} else if (STRING.equals("TYPE_NPC")) {
			type = TYPE_NPC;
		} else if (STRING.equals("TYPE_OGRE")) {
			type = TYPE_OGRE;
		} else if (STRING.equals("TYPE_MPC")) {
			type = TYPE_MPC;
		} else if (STRING.equals("TYPE_TRANS")) {
			type = TYPE_TRANS;
		} else if (STRING.equals("TYPE_ATTACK")) {
			type = TYPE_ATTACK;
		} else if (STRING.equals("TYPE_MONEY")) {
			type = TYPE_MONEY;
		} else if (STRING.equals("TYPE_DIALOG")) {
			type = TYPE_DIALOG;
		} else if (STRING.equals("TYPE_WHISPER")) {
			type = TYPE_WHISPER;
		}
		return type;
	}
	
	public static int getJob(String STRING) {
		// Any name that is not listed returns JOB_NONE (5), the same value as an explicit
		// "JOB_NONE".
		int job = JOB_NONE;
		if (STRING.equals("JOB_NONE")) {
			job = JOB_NONE;
		} else if (STRING.equals("JOB_SPC")) {
			job = JOB_SPC;
		} else if (STRING.equals("JOB_MON_FACE0")) {
			job = JOB_MON_FACE0;
		} else if (STRING.equals("JOB_MON_FACE1")) {
			job = JOB_MON_FACE1;
		} else if (STRING.equals("JOB_MON_FACE2")) {
			job = JOB_MON_FACE2;
		}
		return job;
	}
	
	

}
