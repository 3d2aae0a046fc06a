/*
 * Floating combat text: one label per damage, experience, HP or MP event, with style and lifetime
 * set by its type. update advances a grow counter up to that lifetime while fading the label's
 * alpha toward zero. setPosion places the label above a point and raises it 1.5 units per elapsed
 * frame, so it drifts upward. isFrameOver marks the end of its life, and isHurtEnable marks its
 * first updated frame, which CCharacterSprite uses to apply damage once.
 */
package com.melbelix.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melbelix.game.Assets;

/*飞行数据
 * */
public class CFlyInfo {

	public static final int TypeDamagePhysical = 1;
	public static final int TypeDamageMagic = 2;
	public static final int TypeDamagePM = 3;
	public static final int TypeExpIncrease = 4;
	public static final int TypeBloodIncrease = 5;
	public static final int TypeMagicIncrease = 6;

	/**
	 * Lifetimes in update calls: 45 for damage, 70 for experience and HP/MP gains.
	 */
	protected final int iDefaultFrame = 45, iPhysicalFrame = 45,
			iMagicFrame = 45, iExpIncreaseFrame = 70, iHPIncreaseFrame = 70;
	public int iSrcFaction = Const.FACTION_NONE;// 源势力
	public int iSrcType = SPRITE.TYPE_NONE;// 源类型
	/*
	 * 值类型：1 物理伤害 2 法系伤害 3 物法系伤害 4 经验值增加 5 生命增加 6 法力增加
	 */
	private int iType = TypeDamagePhysical;
	public int iValue = 0;
	private int iFrames = iDefaultFrame;
	private int iFrameGrow = 0;
	private Label label;

	public CFlyInfo(int iSrcFaction, int iSrcType, int iType, int iValue,
			Vector3 vPosition) {
		this.iSrcFaction = iSrcFaction;
		this.iSrcType = iSrcType;
		setType(iType);
		this.iValue = iValue;

		// Text and style follow the type. Physical damage from the player faction gets a different
		// style from physical damage from other sources. An unknown type creates no label, and
		// update and setPosion then skip it.
		switch (getType()) {
		case TypeDamagePhysical:
			String txt = "-"+Integer.toString(this.iValue);
			if (iSrcFaction == Const.FACTION_SPC) {
				label = new Label(txt,
						Assets.uiskin.get("style_HURT_Phsical",
								Label.LabelStyle.class));
			} else {
				label = new Label(txt,
						Assets.uiskin.get("style_HP_Decrease",
								Label.LabelStyle.class));
			}
			iFrames = iPhysicalFrame;
			break;
		case TypeDamageMagic:
			txt = "-"+Integer.toString(this.iValue);
			label = new Label(txt,
					Assets.uiskin.get("style_HURT_Magic", Label.LabelStyle.class));
			iFrames = iMagicFrame;
			break;
		case TypeDamagePM:
			txt = "-"+Integer.toString(this.iValue);
			label = new Label(txt,
					Assets.uiskin.get("style_HURT_Normal", Label.LabelStyle.class));
			// TypeDamagePM reuses the physical lifetime, and MP gains reuse the HP lifetime.
			iFrames = iPhysicalFrame;
			break;
		case TypeExpIncrease:
			txt = "exp+ "+Integer.toString(this.iValue);
			label = new Label(txt,
					Assets.uiskin.get("style_EXP_Increase", Label.LabelStyle.class));
			iFrames = iExpIncreaseFrame;
			break;
		case TypeBloodIncrease:
			txt = "hp+ "+Integer.toString(this.iValue);
			label = new Label(txt,
					Assets.uiskin.get("style_HP_Increase", Label.LabelStyle.class));
			iFrames = iHPIncreaseFrame;
			break;
		case TypeMagicIncrease:
			txt = "mp+ "+Integer.toString(this.iValue);
			label = new Label(txt,
					Assets.uiskin.get("style_MP_Increase", Label.LabelStyle.class));
			iFrames = iHPIncreaseFrame;
			break;
		default:
			break;
		}
		setPosion(vPosition.x, vPosition.y);
		iFrameGrow = 0;
	}

	/**
	 * Resets the fields to physical defaults but keeps the existing label and its text.
	 */
	public void init() {
		setType(TypeDamagePhysical);
		iValue = 0;
		iFrames = iDefaultFrame;
		iFrameGrow = 0;
	}

	public void destroy() {
		label = null;
	}

	public void update() {
		iFrameGrow += 1;
		// Clamped at iFrames so alpha stops at 0 and isFrameOver stays true. With 45 frames, after
		// 30 updates alpha is 15/45, about 0.33.
		if (iFrameGrow >= iFrames) {
			iFrameGrow = iFrames;
		}

		if(label!=null)
			label.getColor().a = (float) (iFrames-iFrameGrow) / iFrames;
	}

	public void draw(SpriteBatch spritebatch) {
		label.draw(spritebatch, 1);
	}

	public boolean isFrameOver() {
		return iFrameGrow >= iFrames;
	}

	/**
	 * Centres the label on the sprite's x and starts it 50 units above, so after 20 updates it
	 * sits 80 above.
	 */
	public void setPosion(CSprite sprite) {
		if (sprite != null) {
			if(label!=null){
				label.setX(sprite.vPositon.x - label.getWidth() / 2);
				label.setY(sprite.vPositon.y + 50);
				label.setY(label.getY() + iFrameGrow * 1.5f);
			}
		}
	}
	public void setPosion(float x, float y) {
			if(label!=null){
				label.setX(x - label.getWidth() / 2);
				label.setY(50+y);
				label.setY(label.getY() + iFrameGrow * 1.5f);
			}
	}

	/**
	 * True only while the counter equals 1, which it passes once per life. init sets it back to 0
	 * so it can fire again.
	 */
	public boolean isHurtEnable() {
		return iFrameGrow == 1;
	}

	public boolean isHurtFlyInfo() {
		return (getType() == TypeDamagePhysical || getType() == TypeDamageMagic || getType() == TypeDamagePM);
	}

	public int getType() {
		return iType;
	}

	public void setType(int iType) {
		this.iType = iType;
	}
}
