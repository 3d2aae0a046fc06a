/*
 * Holds one sprite template's settings as plain fields. The constructor copies its arguments and
 * the first Const.STATUS_NUM effect names into its own array.
 */
package com.melbelix.sprite;

public class CSprite_config_node {

	public String TemplateName;
	public String res;			// 精灵对应的资源组
	public String lookname;		// 查看名，用于名字显示，但是和游戏无关
	public int buildCD;			// 创建cd[s]
	public int reloadCD;		// 重载装填cd[s]
	public int skillCD;         // 技能cd
	public int life;			// 生命值
	public int power;			// 攻击力
	public int score;			// 积分
	private int TemplateID;		// 对应表示的模板id
	protected String[] statusEffects = new String[Const.STATUS_NUM];// 对应的动画

	CSprite_config_node(String TemplateName, String res, String lookname, int buildCD,
			int reloadCD, int skillCD, int life, int power, int score, String[] effects, String name) {
		// 精灵属性
		this.TemplateName = TemplateName;
		this.res = res;
		this.lookname = lookname;
		this.buildCD = buildCD;
		this.reloadCD = reloadCD;
		this.skillCD = skillCD;
		this.life = life;
		this.power = power;
		this.score = score;
		// 字符串 anime，和id的对应
		for (int i = 0; i < Const.STATUS_NUM; i++) {
			this.statusEffects[i] = effects[i];
		}
	}

}
