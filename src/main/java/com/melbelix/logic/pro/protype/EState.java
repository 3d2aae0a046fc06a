/*
 * Lists the status-effect codes an entity can carry. They are consecutive integers from STATE_NONE
 * (0) to STATE_INCOFFLINEEXP (54), with STATE_COUNT_MAX (55) one past the last. Codes are compared
 * by value. Unlike the entity types, they are not bit flags.
 */
package com.melbelix.logic.pro.protype;

public class EState 
{
	/**
	 * Zero means no state. Because the codes are sequential rather than powers of two, a set of
	 * states cannot be packed into one int by OR-ing them. For example, 1 | 2 gives 3, which is
	 * CANNTMOVE.
	 */
	public static final int STATE_NONE =0;
	
	public static final int STATE_IMMUNITYDAMAGE = 1;	//免疫伤害（强制性，力度大）
	public static final int STATE_IMMUNITYREVERSD = 2;	//免疫反弹（强制性，力度大）
	public static final int STATE_CANNTMOVE = 3;		//不能移动（强制性，力度大）
	public static final int STATE_REBOUND = 4;			//反弹+伤害（与免疫伤害、反弹互斥）（强制性，力度大）
	public static final int STATE_CUREHPLESS = 5;		//治疗效果减少
	public static final int STATE_SILENCE = 6;			//沉默，不能使用技能（强制性，力度大）
	public static final int STATE_CONFUSION = 7;		//混乱，所有的人都攻击
	public static final int STATE_FASTING = 8;			//禁食，不能使用药品（强制性，力度大）
	public static final int STATE_SNEER = 9;			//嘲讽，任何MOB都强制攻击此人
	public static final int STATE_MAGICSHIELD = 10;		//魔法护罩，吸收一定的魔法伤害
	public static final int STATE_PDEFENCEZERO = 11;	//物理防御为0
	public static final int STATE_MDEFENCEZERO = 12;	//魔法防御为0
	public static final int STATE_IGNORECLOTH = 13;		// 无视装备物理、魔法防御（强制性，力度大）
	public static final int STATE_UNARM = 14;			//无法使用武器，物理攻击距离近
	public static final int STATE_INCGENERDAMAGEFIX = 15;//一般伤害增加固定值
	public static final int STATE_INCGENERDAMAGEPER = 16;//一般伤害增加百分比
	public static final int STATE_PGENERATTACKFIX = 17;	//物理攻击增加一定值
	public static final int STATE_NEXTDEATHHITFIX = 18;	//下一次死亡伤害固定值减少（比如：蚀骨散）
	public static final int STATE_NEXTDEATHRATEFIX = 19;//下一次溅射伤害百分比减少（比如：温和领域）
	public static final int STATE_INCHONORSCALE = 20;	//增加指定的荣誉点
	public static final int STATE_PROTECTED = 21;		//保护（强制性，力度大）
	public static final int STATE_UNATTACK = 22;		//不可攻击（强制性，力度大）
	public static final int STATE_DAMAGELESS = 23;		//伤害被清空
	public static final int STATE_INCREAMSPEED = 24;	//增加挖宝速度
	public static final int STATE_UNCREAMSPEED = 25;	//减少挖宝速度
	public static final int STATE_KILLERRENEW = 26;		//攻击过此人的都被记仇
	public static final int STATE_FIREEVENT = 27;		//非BOSS将会移动向BOSS远离战斗区域
	public static final int STATE_ATTACKEVENT = 28;		//BOSS对非臣子进攻
	public static final int STATE_RANDMOVE = 29;		//随机移动
	public static final int STATE_INCDESPDAMAGEFIX=30;	//减少指定物理伤害固定值
	public static final int STATE_INCDESPDAMAGEPER=31;	//减少指定物理伤害百分比
	public static final int STATE_DECDESPDAMAGEFIX=32;	//增加指定物理伤害固定值
	public static final int STATE_DECDESPDAMAGEPER=33;	//增加指定物理伤害百分比
	public static final int STATE_INCDESMDAMAGEFIX=34;	//减少指定魔法伤害固定值
	public static final int STATE_INCDESMDAMAGEPER=35;	//减少指定魔法伤害百分比
	public static final int STATE_DECDESMDAMAGEFIX=36;	//增加指定魔法伤害固定值
	public static final int STATE_DECDESMDAMAGEPER=37;	//增加指定魔法伤害百分比
	public static final int STATE_INCGENERATTACK=38;	//物理攻击力增加
	public static final int STATE_AUREOLE=39;			//光环
	public static final int STATE_INCEXP=40;			//增加杀怪经验	
	public static final int STATE_DECALLDAMAGEPER=41;	//减少收到所有攻击伤害的百分比	
	public static final int STATE_TRANSFORM=42;		    //变身
	public static final int STATE_INCCORPSGLORY=43;	    //家族成员获得经验、声望显示密语
	public static final int STATE_INCAP=44;	    		//提高AP
	/**
	 * UNATTACK_PLAYER (45) and PLAYER_UNATTACK (46) are separate codes whose names differ only in
	 * word order. Check which one a caller means before using either.
	 */
	public static final int STATE_UNATTACK_PLAYER=45;	//仅不可攻击玩家（PVE的副本里不可攻击队友）
	public static final int STATE_PLAYER_UNATTACK=46;	//仅玩家不可攻击
	public static final int STATE_RIDE_HORSE=47;		//骑马
	public static final int STATE_INVISIBLE=48;			//与人相关的型的不可视(对NPC、怪物无效).
	public static final int STATE_DISINVISIBLE=49;		//提高不可视探测值
	public static final int STATE_FLY=50;				//飞到空中
	public static final int STATE_STONE=51;				//4秒钟后变成点状攻击
	public static final int STATE_HIDE=52;				//隐藏在格子里
	public static final int STATE_MASKED=53;			//掩护（自动到友方身后。
	public static final int STATE_INCOFFLINEEXP=54;		//增加离线经验
	/**
	 * Equals the number of codes including NONE, so it can size an array indexed by state code,
	 * covering indices 0 through 54. A new state must take the next value and push this count up
	 * by one to stay inside such arrays.
	 */
	public static final int STATE_COUNT_MAX=55;
	


}
