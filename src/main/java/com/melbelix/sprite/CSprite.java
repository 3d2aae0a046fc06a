/*
 * Abstract base for game sprites that holds position, facing, status, faction, collision size and
 * links to its entity data, hurt list, title and blood bar. The constructor sets defaults, loads a
 * config entry chosen by job, and then calls the subclass init. The Model2d is created lazily
 * through Iworld2d under the sprite ID as key, and most model calls do nothing while it is null.
 * set_status maps each status to an action. on_hurt and on_skill_hurt compute a damage number,
 * queue a CFlyInfo in hurtlist and enter hurt status with a countdown in iHurtFrameLeft.
 */
package com.melbelix.sprite;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.engine.iworld2d.Model2d;
import com.melbelix.logic.common.template.CTemplate;
import com.melbelix.logic.common.template.CTemplateSkill;
import com.melbelix.logic.pro.CEntityProperty;

public abstract class CSprite extends CObject{
	protected int iFrame;
	public int iTrack;								//精灵轨迹
	public Vector3 vPositon;						//当前位置
	public float fSpeed;							//移动速度
	public  int iDir = Const.FACE_TO_RIGHT;					 			/**面对方向*/
	public int iStatus;								//动作状态
	public  int iFaction;								//阵营
	private float fScale;							//缩放比例
	public boolean bVisiable;						/**可视状态标志 */
	public boolean bCanPick;								/**是否可以拾取（行会怪、任务怪？） */
	public  int iLayer;								//元件层位置
	public int iRLevel;								//锁定等级等 0：默认锁定 1：低层锁定 2：高层锁定 3：中层完美锁定
	public int iColorMask;							//颜色遮罩
	public float fAnimateRate;						//人物动作播放率
	public float fForceAnimateRate;					//人物全局动作率
	public int iWidth,iHeight;						//碰撞宽高
	public int iRange;
	public CHurtList hurtlist;						/**伤害链表*/
	public CHeadTitle headtitle;					/**家族、称号等信息*/
	public CBloodBar bloodbar;				        /**血条*/
	public CEntityProperty pentity;					/**人物属性*/
	public CSprite pMaster;						/**精灵拥有者 */
	public CTemplate pMasterTemplate;		/**拥有者属性模版*/
		/** 人物状态配置数据 hp mp 血条修正 隐身 标志等*/
	public CSprite_config_node config;
	public Model2d pmodel;						/**动画模型*/
	/**
	 * init runs at the end, before any subclass field initializers have run, so a subclass init
	 * must not depend on them. iControlID starts equal to iMaster.
	 */
	public CSprite(int iID,int iType,int iJob ,int iMaster ,Iworld2d iworld2d,CEntityProperty entity){
		visiable = true;
		fScale = 1;
		bVisiable = true;
		bCanPick = false;
		iTrack = -1;
		iDir = Const.FACE_TO_RIGHT;
		iStatus = Const.STATUS_NEW;
		iFaction = Const.FACTION_NONE;
		// The layer is handed to the model only when get_view creates it, so changing it later
		// leaves an existing model on its old layer.
		iLayer = 2;
		iRLevel = 0;
		iColorMask = 0xFFFFFF;
		fAnimateRate = 1.0f;
		fForceAnimateRate = 1.0f;
		iWidth = 50;
		iHeight = 50;
		iRange = 5;
		hurtlist = null;
		headtitle = null;
		bloodbar = null;
		pentity = null;
		pMaster = null;
		pMasterTemplate = null;
		config = null;
		
		pmodel = null;
		this.iID = iID;
		this.iType = iType;
		this.iJob = iJob;
		this.iMaster = iMaster;
		this.iControlID = iMaster;
		this.iworld2d = iworld2d;
		this.pentity = entity;
		vPositon = new Vector3();
		
		fSpeed = 1.0f;
		
		load_config();
		init();
	}
	/**设置与人物动作一致的人物配置数据*/
	public  void load_config(){
		// Falls back to the JOB_NONE config when iJob has none. If that is also missing, the model
		// and look names stay null and get_view creates nothing.
		config = CSprite_config.get_sprite_config(iJob);
		if(config == null)
			config = CSprite_config.get_sprite_config(SPRITE.JOB_NONE);
		if(config != null){
			strModelname = config.res;
			strLookname = config.lookname;
		}
	}
	public void setModelNameResource(String modelname){
		// Null, empty and "#" names are ignored. Otherwise the model stored under the sprite ID is
		// deleted and pmodel is cleared, so get_view builds a fresh one from the new resource.
		if(modelname == null || modelname.equals("") || modelname.equals("#"))
			return;
		strModelname = modelname;
		iworld2d.model2dmgr.del(Integer.toString(iID));

		pmodel = null;
		get_view();
	}
	public void get_view(){
		// Creates the model only once: pmodel must be null and the name usable. The key is the
		// decimal ID string, the same key setModelNameResource deletes, and the new model gets the
		// stored look and iLayer.
		if(pmodel == null && strModelname != null && !strModelname.equals("") && !strModelname.equals("#")){
			iworld2d.addModel2d(Integer.toString(iID), "data/res/world2d/2dmodel/" + strModelname);
			pmodel = iworld2d.getModel2d(Integer.toString(iID));
			if(pmodel != null){
				pmodel.change_looks(strLookname);
				pmodel.set_layer(iLayer);
			}
		}
		
	}
	public void reget_view(String model_file,String lookname){
	}
	private String strModelname;
	private String strLookname;
	public abstract  boolean init();					//初始化
	public abstract  boolean logic_frame();			//逻辑帧
	public abstract  boolean draw();					//渲染
	public abstract  boolean on_ai();					//AI
	public abstract  boolean destroy();												//销毁
	public abstract  boolean on_born(int x,int y,float tragetx,float targety);				//出生
	public abstract  boolean on_born_logic();												//出生帧逻辑
	protected int iBornFrame = 1;
	protected int iBornFrameLeft = 0;
	public abstract  boolean on_born_end();												//出生结束
	public abstract  boolean on_die();												//死亡
	public abstract  boolean on_die_logic();												//死亡帧逻辑
	protected int iDieFrame = 30;
	protected int iDieFrameLeft = 0;
	public abstract  boolean on_die_end();												//死亡结束
	protected int iMoveFrame = 12;
	protected int iMoveFrameLeft = 0;
	public abstract  boolean on_move();												//人物移动
	public abstract  boolean on_move_end();											//移动结束
	public abstract  boolean on_attack();												//攻击
	protected int iAttackFrame = 100;
	protected int iAttackFrameLeft = 0;
	public abstract  boolean on_attack_end();											//攻击结束
	public abstract  boolean on_hurt();												//遭受攻击
	protected int iHurtFrame = 100;
	protected int iHurtFrameLeft = 0;
	public abstract  boolean on_hurt_end();											//受击结束
	protected Iworld2d iworld2d;				//引擎
	public int iID;								//精灵ID
	public int iType;							//精灵类型
	public int iJob;							/**怪物ID*/
	/**生命状态
	 * [0]->默认,在屏幕上显示，能动作，执行AI,属于流程一部分
	 * [1]-> 重生,在屏幕上隐显,可以执行描述动作，无法执行AI,属于流程一部分
	 * [2]-> 在屏幕上显示，有限动作，可以参加战斗，无法执行AI,属于打断状态
	 * [3]-> 死亡,可以驱散
	 */
	/**生命状态表*/
	protected int iLifeState = 1;
	protected int[] lstAllLifeState = null;
	/**生命状态改变关键点*/
	protected int[] lstAllKeyLife = null;
	
	/**铠甲战斗状态*/
	protected int iArmorState = 4;
	protected int[] lstAllArmorState = null;
	protected int[] lstAllKeyArmor = null;
	
	public int iMaster;								/**主人ID 默认 和ID一致，除召唤外*/
	public int iControlID;								/**控制人物ID*/
	
	public void clean(){
		if(hurtlist != null)
			hurtlist.destroy();
		if(headtitle != null)
			headtitle.destroy();
		if(bloodbar != null)
			bloodbar.destroy();
	}
	
	/**
	 * Returns false and replays nothing when the status is unchanged. Only die, stand, move,
	 * attack and hurt play an action. Hurt also plays the status effect from config, so config
	 * must be non-null at that point.
	 */
	public boolean set_status(int status){
		if(iStatus == status)
			return false;
		iStatus = status;
		if(iStatus == Const.STATUS_DIE){
			play_action("die", 1.0f,null,null, 1, true);
		}else if(iStatus == Const.STATUS_STAND){
			play_action("stand", 1.0f,null,null, 1, true);
		}else if(iStatus == Const.STATUS_MOVE){
			play_action("move", 1.0f,null,null, 1, true);
		}else if(iStatus == Const.STATUS_ATTACK){
			play_action("attack", 1.0f,null,null, 1, true);
		}else if(iStatus == Const.STATUS_HURT){
			play_effect(config.statusEffects[Const.STATUS_HURT]);
			play_action("hurt", 1.0f,null,null, 1, true);
		}
		return true;
	}
	public void set_coord(float fX,float fY){
		vPositon.x = fX;
		vPositon.y = fY;
		// Only x and y are changed, but the model copies the whole vector including z.
		if(pmodel!= null){
			pmodel.pos.set(vPositon);
		}
	}
	public void set_coord(Vector3 o){
		 set_coord(o.x,o.y);
	}
	public void set_coord_plus(Vector3 o){
		set_coord(vPositon.x + o.x, vPositon.y + o.y);
	}
	public void setScale(float scalex,float scaley){
		
		if(pmodel != null){
			// Without a model neither the model nor fScale changes.
			fScale = scalex;
			pmodel.setScale(scalex, scaley);
		}
		
	}
	public void setScale(float fscale){
		if(pmodel != null){
			// Multiplies the model's current scale, so repeated calls compound: a scale of 2
			// followed by setScale(1.5f) gives 3. fScale records the resulting x.
			float scalex = pmodel.getScale().x * fscale;
			float scaley = pmodel.getScale().y * fscale;
			pmodel.setScale(scalex, scaley);
			fScale = scalex;
		}
		
	}
	public float getScale(){
		return fScale;
	}
	public Vector3 getModelScale(){
		return pmodel == null ? null : pmodel.getScale();
	}
	public void setFaceDirection(float dx){
		if(pmodel == null)			return;
		Vector3 modelscale = pmodel.getScale();
		if(dx < 0)
			iDir = Const.FACE_TO_LEFT;
		else 
			iDir = Const.FACE_TO_RIGHT;
		// iDir multiplies the absolute x scale, so turning changes only the sign of x and keeps
		// the size. A dx of zero counts as facing right.
		pmodel.setScale(iDir * Math.abs(modelscale.x), modelscale.y);
	}
	/**模型处理*/
	public void change_looks(String look_name){
		if(pmodel != null)
			pmodel.change_looks(look_name);
	}
	public boolean play_action(String actionname,float speed,Object callback,Object args,int cycle,boolean reset_sp2_par){
		return pmodel == null ? false : pmodel.play_action( actionname, speed, callback,  args, cycle, reset_sp2_par);
	}
	/**播放特效 有具体地点*/
	public void play_effect(String effectname){
		if(effectname != null)
			iworld2d.addSkill(effectname,vPositon.x,vPositon.y - 10);
	}
	
	public void play_effect(String effectname,float offsetX,float offsetY){
		if(effectname != null)
			iworld2d.addSkill(effectname,vPositon.x + offsetX,vPositon.y + offsetY);
	}
	public void hide(){
		visiable = false;
		if(pmodel != null)
			pmodel.hide();
	}
	public void show(){
		visiable = true;
		if(pmodel != null)
			pmodel.show();
	}
	/**伤害计算并显示*/
	public void on_hurt(CSprite sprite){
		// Dead or dying sprites take no damage and do not change status.
		if(isDie())
			return;
		//飘字显示
		int attacktype = CFlyInfo.TypeDamagePhysical;
		
		if(hurtlist != null){
			if(sprite != null){
				int hurtvalue;
				// Only SPC and ATTACK attackers produce a number. An SPC uses its own upper
				// physical attack and an ATTACK sprite uses its master's, with no number when it
				// has no master. Both subtract this sprite's physical defence, so attack 120
				// against defence 30 shows 90. The value is only displayed; HP is not changed
				// here.
				switch(sprite.iType){
				case SPRITE.TYPE_SPC:
					attacktype = CFlyInfo.TypeDamagePhysical;
					hurtvalue = sprite.pentity.m_Property.m_PAttackUpper.GetValue();
					hurtvalue -= pentity.m_Property.m_PDefence.GetValue();
					hurtlist.addElement(new CFlyInfo(sprite.iFaction,sprite.iType,attacktype,hurtvalue,vPositon));
					break;
				case SPRITE.TYPE_ATTACK:{
					attacktype = CFlyInfo.TypeDamagePhysical;
					if(sprite.pMaster != null){
						hurtvalue = sprite.pMaster.pentity.m_Property.m_PAttackUpper.GetValue();
						hurtvalue -= pentity.m_Property.m_PDefence.GetValue();
						hurtlist.addElement(new CFlyInfo(sprite.iFaction,sprite.iType,attacktype,hurtvalue,vPositon));
					}
				}
					break;
				default:
					break;
				}
				
			}
		}
		// Hurt status and its countdown are set even when no number is shown, but they are not
		// restarted while the sprite is already hurt.
		if(iStatus != Const.STATUS_HURT){
			set_status(Const.STATUS_HURT);
			iHurtFrameLeft = this.iHurtFrame;
		}
	}
	
	/**技能伤害计算并显示*/
	public void on_skill_hurt(CSprite sprite,CTemplateSkill pTemplateSkill){
		if(isDie())
			return;
		if(sprite == null || pTemplateSkill==null)
			return;
		//飘字显示
		int attacktype = pTemplateSkill.mDamageType;
		// Example: magic attack 200 at mAttackPer 150 gives 300. With defence 40 and
		// mBrokeDefendPer 50 the result is 300 - 40 + 20 = 280. Each integer division truncates.
		int mhurt = sprite.pentity.m_Property.m_MAttackUpper.GetValue() * pTemplateSkill.mAttackPer / 100;
		int mDefend = pentity.m_Property.m_MDefence.GetValue();
		mhurt = mhurt  - mDefend + pTemplateSkill.mBrokeDefendPer * mDefend / 100;
		if(hurtlist != null){
			if(sprite != null)
				hurtlist.addElement(new CFlyInfo(sprite.iFaction,sprite.iType,attacktype,mhurt,vPositon));
		}
		if(iStatus != Const.STATUS_HURT){
			set_status(Const.STATUS_HURT);
			iHurtFrameLeft = this.iHurtFrame;
		}	
	}
	/**死亡处理：
	 * 1.数据处理
	 * 2.动作处理*/
	public void  check_life_state(){
		// Does nothing without an entity. Otherwise on_die is called whenever current HP is zero
		// or below.
		if(pentity != null){
			//hp <= 0
			if(pentity.m_Property.m_nCurHP <= 0)
				on_die();
		}
	}
	public boolean isDie(){
		// A sprite counts as dead in die status and also while its die countdown is above zero.
		if(iStatus == Const.STATUS_DIE)
			return true;
		else if(iDieFrameLeft > 0)
			return true;
		
		return false;
	}
	public boolean isTransfer(){
		return iType == SPRITE.TYPE_TRANS;		
	}
	public boolean isNpc(){
		return iType == SPRITE.TYPE_NPC;		
	}
	public boolean isSpc(){
		return iType == SPRITE.TYPE_SPC;		
	}
	public boolean isOgre(){
		return iType == SPRITE.TYPE_OGRE;		
	}
	/**碰撞检测*/
	public boolean Collide(CSprite spr){
		if(spr == null)
			return false;
		// Copies the other position so the subtraction leaves it intact. The hit box is relative
		// to this sprite: a horizontal offset under iWidth on either side, and a vertical offset
		// from -10 up to but not including iHeight. With the default 50 by 50, an offset of (49,
		// -10) collides and (50, 0) does not.
		Vector3 vec = new Vector3(spr.vPositon);
		vec.sub(vPositon);
		if(Math.abs(vec.x)< iWidth && vec.y >= -10 && vec.y < iHeight)
			return true;
		else 
			return false;
	}
	/**绕原点旋转*/
	protected Vector3 VRotate2D(float orientation, Vector3 vector){
		// Rotates counterclockwise by the given degrees in the x-y plane and drops z; for example
		// (1,0) at 90 degrees gives about (0,1).
		float cos = MathUtils.cosDeg(orientation);
		float sin = MathUtils.sinDeg(orientation);
		float x = vector.x * cos - vector.y * sin;
		float y = vector.x * sin + vector.y * cos;
		return new Vector3(x,y,0);
	}
	public void SetMasterSprite(CSprite master){
		// A null master is ignored. The template is taken only when the master has an entity;
		// otherwise the earlier pMasterTemplate is kept.
		if(master!=null){
			pMaster = master;
			if(pMaster.pentity != null)
				pMasterTemplate = master.pentity.pTemplate;
		}
	}
	
}
