package com.melbelix.sprite;

public final class Const {

	public static final int SEEK_FORWARD_LINE = 1; // 顺着线寻找
	public static final int SEEK_BACKWARD_LINE = 2; // 顺着线返回
	public static final int SEEK_ALL_LINE = 3; // 直线寻找所有可用射击目标
	public static final int SEEK_DISTANCE = 4; // 直接寻找小于一定距离的目标
	public static final int SEEK_TRIP_FORWARD = 5; // 顺着线，机会射击目标，并返回

	public static final int TARGET_SPRITE = 1; // 精灵攻击对象
	public static final int TARGET_AREA = 2; // 范围攻击对象

	public static final int DEBUFF_COOL = 1; // 冷却debuff
	public static final int DEBUFF_EXPLODE = 2; // 爆炸debuff
	public static final int DEBUFF_DISAPPEAR = 3; // 跳跃失效debuff

	public static final int TBASE_GRASS = 1; // 草底
	public static final int TBASE_WATER = 2; // 水底
	public static final int TBASE_ROOF = 3; // 屋顶底，只能爬墙行走
	public static final int TBASE_OTHER_TOWER = 4; // tower的base tower

	/**
	 * Armor states 4 to 7 continue after the life states 1 to 3, so the two sets never share a
	 * value.
	 */
	public static final int ARMOR_STATE_FULL = 4;// 护甲满状态，只有boss
	public static final int ARMOR_STATE_HURT = 5;// 护甲受伤状态，只有boss
	public static final int ARMOR_STATE_WEAK = 6;// 护甲虚弱状态，只有boss
	public static final int ARMOE_STATE_NONE = 7;// 护甲消失状态，只有boss

	public static final int FPS = 30; // 帧率
	public static final int FPS_RATE = 6; // 模块刷新帧率，用于检测和滤镜
	public static final int FPS_SERVER = 5; // 与服务器刷新的频率[/秒]，代码默认值

	public static final int LAYER0_BG = 0; // 背景层
	public static final int LAYER1_1 = 1; // 层1
	public static final int LAYER2_SPRITE = 2; // 精灵层
	public static final int LAYER3_ITEM = 3; // 道具层
	public static final int LAYER4_4 = 4; // 揭秘护甲层//层4
	public static final int LAYER_MAX = 5; // 最顶层

	public static final int LIFE_STATE_FULL = 1; // 生命满状态
	public static final int LIFE_STATE_HURT = 2; // 生命受伤状态
	public static final int LIFE_STATE_WEAK = 3; // 生命虚弱状态

	public static final int STATUS_WAIT = 0; // 等待中。
	public static final int STATUS_NEW = 1; // 新建状态。
	public static final int STATUS_BORN = 2; // 出生状态，不受外部事件影响。
	public static final int STATUS_STAND = 3; // 停留。形象保持站立状态。人物,不工作	
	public static final int STATUS_ATTACK = 4; // 攻击AI状态
	public static final int STATUS_MOVE = 5; // 移动中状态
	public static final int STATUS_SKILL = 7; // 技能状态
	/**
	 * STATUS_DIE is 6 and STATUS_SKILL is 7, out of declaration order. STATUS_NUM 11 covers 0 to
	 * 10 and sizes per-status arrays such as statusEffects, so a new status must raise it.
	 */
	public static final int STATUS_DIE = 6; // 死亡,不动作，可能会留下参考形象。
	public static final int STATUS_FLY_OUT = 8; // 飞出地图状态
	public static final int STATUS_GROW = 9; // 成长状态
	public static final int STATUS_HURT = 10; // 受伤状态
	public static final int STATUS_NUM = 11; // 总的状态数量

	public static final int ATTACK_SINGLE = 1; // 单攻
	public static final int ATTACK_ALL = 2; // 群攻
	public static final int ATTACK_SPURT = 3; // 定点爆炸

	/**
	 * FACTION_NONE is 3, not 0.
	 */
	public static final int FACTION_NONE = 3; // 无阵营
	public static final int FACTION_SPC = 1; // 玩家阵营
	public static final int FACTION_MONSTER = 2; // 敌对阵营

	/**
	 * Left and right have opposite signs, +1 and -1.
	 */
	public static final int FACE_TO_RIGHT = 1; // 朝向右方
	public static final int FACE_TO_LEFT = -1; // 朝向左方

	public static final int GAME_MODE_SINGLE = 1; // 单机模式
	public static final int GAME_MODE_PARTY = 2; // 联机模式
	public static final int GAME_MODE_SPACE = 3; // 空间模式

	/**
	 * GRID_RLEVEL_OFFSET and MISSILE_RLEVEL share the value 5.
	 */
	public static final int GRID_RLEVEL_OFFSET = 5; // Y排序偏移
	public static final int BACK_RLEVEL = 1; // 背景物层次
	public static final int ZOMBIE_RLEVEL = 4; // 僵尸层次
	public static final int PLANT_RLEVEL = 2; // 植物层次
	public static final int FRONT_RLEVEL = 3; // 前景物层次
	public static final int MISSILE_RLEVEL = 5; // 子弹层次

	public static final int GRID_PIXEL_HEIGHT = 32; // 网格高
	public static final int GRID_PIXEL_WIDTH = 32; // 网格宽

	public static final float GRID_SPRITE_SCALE = 1.0f; // 网格内精灵默认缩放

}
