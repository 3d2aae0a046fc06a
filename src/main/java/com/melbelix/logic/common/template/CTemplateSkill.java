/*
 * Skill template that combines identifying fields, enum-typed classification and effect slots,
 * four cost records, three use-condition slots and fixed-size parameter arrays. The nested enums
 * and helper classes are package-private, so code outside this package can read the public fields
 * but cannot name their types. The constructor sizes every array and then calls init, which fills
 * only mCost. destroy drops mCost, so the cost records are unusable afterwards.
 */
package com.melbelix.logic.common.template;

//技能模板
public class CTemplateSkill extends CTemplate
{
	/**
	 * Inner (non-static) class, so each instance is tied to the enclosing CTemplateSkill that
	 * created it.
	 */
	class CCost
	{
		/**
		 * Null until assigned; the constructor sets only the parameter array.
		 */
		COST_TYPE	eCostType;
		int			mCostParam[];
		
		CCost(){
			// Two integer parameters per cost, both 0 at creation.
			mCostParam = new int[2];
		}
	}
	
	enum COST_TYPE
	{
		COST_NONE ,
		COST_HP   ,
		COST_MP   ,
		COST_ITEM ,
		COST_AP
	}
	
	enum SKILLLIST_SHOWTYPE
	{				
		SKILLlIST_SHOWTYPE_SINGLE              	     , //单体攻击
		SKILLLIST_SHOWTYPE_UNSINGLE                  , //群体攻击
		SKILLLIST_SHOWTYPE_ASSISTANT                 , //辅助技能
		SKILLLIST_SHOWTYPE_PASSIVITY                 , //被动技能
		SKILLLIST_SHOWTYPE_NOTSHOW
	}

	enum SKILL_TEMPLATE_TYPE
	{
		SKILL_TEMPLATE_TYPE_AUREOLE		           ,  //光环技能
		SKILL_TEMPLATE_TYPE_NORMAL                 , 	//一般技能
		SKILL_TEMPLATE_TYPE_TRIP		             ,
		SKILL_TEMPLATE_TYPE_SUMMONBEAST	
	}
	/**
	 * Passive effect kinds, with PASSINC_NONE at ordinal 0. Inserting a constant shifts the
	 * ordinals of every later one.
	 */
	enum PASSINC_TYPE
	{
		PASSINC_NONE,
		PASSINC_MAXHPFIX,   //最大HP固定值
		PASSINC_MAXMPFIX,   //最大MP固定值
		PASSINC_MAXHPPER,   //最大HP百分比
		PASSINC_MAXMPPER,   //最大MP百分比
		PASSINC_HPRSPEEDFIX, //HP恢复速度固定值
		PASSINC_MPRSPEEDFIX,//MP恢复速度固定值
		PASSINC_HPRSPEEDPER, //HP恢复速度百分比
		PASSINC_MPRSPEEDPER, //MP恢复速度百分比
		PASSINC_STR, //力量增加
		PASSINC_STA, //耐力增加
		PASSINC_SPR, //精神增加
		PASSINC_CON, //体质增加
		PASSINC_WIS, //智慧增加
		PASSINC_SPEED, //速度增加

		PASSINC_PDEFENCEFIX, //物理防御固定值
		PASSINC_MDEFENCEFIX, //法术防御固定值
		PASSINC_PDEFENCEPER, //物理防御百分比
		PASSINC_MDEFENCEPER, //法术防御百分比

		PASSINC_NORMALHITRATE, //普通命中增加
		PASSINC_NORMALDUCK, //普通闪避增加
		PASSINC_SKILLDUCK, //技能闪避增加

		PASSINC_DEATHRATE, //必死率
		PASSINC_DEATHVALUE, //必死伤害
		PASSINC_DAMAGEFIX, //包括物理和法术攻击的固定增加数值
		PASSINC_NEEDMPFIX, //MPCost减免固定值
		PASSINC_RELIVE, //复活状态
		PASSINC_DAMAGELESSFIX, //技能减少固定伤害

		PASSINC_DAMAGELESSPER, //技能减少百分比伤害

		PASSINC_PATTACKFIX,//物理攻击增加固定数值

		PASSINC_MATTACKFIX,//法术攻击增加固定数值
		PASSINC_NEEDMPPER,//技能MPCost减免百分比

		PASSINC_IGNOREDUCK, //无视闪避
		PASSINC_DEATHDEFENSE, //无视必死

		PASSINC_ALL,
		
		PASSINC_REDUCECOOLFIX,   //冷却时间减少
		PASSINC_DEATHRATEFIX,    //必死率
		PASSINC_DEATHVALUEFIX,   //必死值


		PASSINC_HITSKILL,			               //触发战斗技能 -攻击时
		PASSINC_BEHITSKILL ,                  //触发战斗技能 -被攻击时
		PASSINC_DEATHSKILL ,                 //触发战斗技能 -死亡时
		PASSINC_HPSKILL ,			               //触发战斗技能 -HP低时

		PASSINC_KEENPOINTS,                    //锋利值
		PASSINC_CALMPOINTS ,									 //沉静值
		PASSINC_MAGICPOINTS ,								 //纯法值
		PASSINC_BIERPOINTS ,									 //碧儿值
		PASSINC_IMMORTALPOINTS,							 //化神值
		
		PASSINC_MWHPMAX,          //攻城血
		PASSINC_MWMPMAX,          //攻城法
		PASSINC_DUCKRATE,         //通用闪避
		PASSINC_RESDEF,           //资源防御
		PASSINC_RESATT,            //资源攻击
		
		PASSINC_TitleSkilPerExp
	}

	enum SKILL_TYPE
	{
		SKILLTYPE_ATTACK          ,		   //攻击技能
		SKILLTYPE_BLESS			        ,
		SKILLTYPE_CUSS					        ,
		SKILLTYPE_PETBLESS				  ,
		SKILLTYPE_SELFBLESS				,
		SKILLTYPE_TEAMBLESS				,
		SKILLTYPE_PASSIVITY				,
		SKILLTYPE_RELIVE					    ,
		SKILLTYPE_TELEPORT				  ,
		SKILLTYPE_TRIP	                 ,
		SKILLTYPE_SUMMON                 ,
		SKILLTYPE_AUREOLE                ,
		SKILLTYPE_NORMALATTACK           ,
		SKILLTYPE_PETTELEPORT            ,
		SKILLTYPE_SELFRANDTELEPORT       ,
		SKILLTYPE_RANDTELEPORT           ,
		SKILLTYPE_CONTINUEDATTACK        ,
		SKILLTYPE_CONTINUEDBLESS         ,
		SKILLTYPE_CONTINUEDCUSS          ,
		SKILLTYPE_TRANSFORM              ,
		SKILLTYPE_1PFRIENDINBLESS        ,
		SKILLTYPE_SUMMONNPC
	}

	enum FIRE_TIME_TYPE
	{
		TIMETYPE_NORMAL,
		TIMETYPE_INSTANT
	}
	//发动方式
	
	
	enum FIRE_TYPE
	{
		FIRETYPE_NORMAL,
		FIRETYPE_LION,
		FIRETYPE_LEOPARD,
		FIRETYPE_ANY
		// 任意
	}
	//发动方式

	enum SKILL_USECONDITION
	{
		SKILL_USECONDITION_NONE,                  //无条件
		SKILL_USECONDITION_HPPER,
		SKILL_USECONDITION_MPPER,
		SKILL_USECONDITION_ITEM
	}

	class CUseCondition
	{
		/**
		 * Both fields take defaults (null and 0), because the class defines no constructor.
		 */
		SKILL_USECONDITION		mConditionType;
		int						mParam; 
	}
	
	public String			mSkillIcon;
	public String			mSkillDesc;
	public String			mSkillAction;
	public int		mSkillID;
	public int		mMetierID;
	public int		mSkillLevel;
	int		mRequireWeapon;
	public SKILL_TYPE		mSkillType;
	/**
	 * Four effect slots, each null until assigned.
	 */
	public PASSINC_TYPE	mSkillFuncID1;
	public PASSINC_TYPE	mSkillFuncID2;
	public PASSINC_TYPE	mSkillFuncID3;
	public PASSINC_TYPE	mSkillFuncID4;
	public SKILL_TEMPLATE_TYPE	mSkillTemplateType;
	public int		mFireType;
	/**
	 * Holds four entries, each a distinct CCost created by init.
	 */
	public CCost	mCost[];
	public FIRE_TIME_TYPE	mTimeType;
	public int		mFireTime;
	public int		mAniTime;
	
	public int		mNeedDelay;
	public int		mResultCheckTime;
	public int		mDamageType;
	public int		mAutoCoolingSkill;
	public int		mCDTime;
	public int		mActionCamp;
	public int		mAutoRepeat;

	public int		mStudyGold;
	public int		mStudySkillLevel;
	public int     mGenerID;

	//技能使用条件
	public CUseCondition mUseCondition[];

	public int		mAttackPer;
	public int		mAttackFix;
	public int		mAttackHalfHeight;
	public int		mAttackHalfWidth;
	public int		mBrokeDefendPer;
	
    /**
     * Each parameter array holds five ints, initially 0.
     */
    public int[]	mParameter1;
    public int[]	mParameter2;
	public int[]	mParameter3;
	public int[]	mParameter4;

	//技能组
    public int[]	mCDGroup;
    
    public CTemplateSkill(){
    	mCost = new CCost[4];
    	mParameter1 = new int[5];
    	mParameter2 = new int[5];
    	mParameter3 = new int[5];
    	mParameter4 = new int[5];
    	// The three condition slots stay null; no code here creates CUseCondition objects.
    	mUseCondition = new CUseCondition[3];
    	mCDGroup  = new int[25];
    	
    	// init must run after mCost is allocated, because it writes into all four of its slots.
    	init();
    }
    
    public void SetFromPB(boolean bServer){
    	
    }
    
    @Override
    public void init() {
		// The loop bound 4 matches the size of the mCost array allocated in the constructor.
		for(int i=0;i<4;i++){
			mCost[i] = new CCost();
		}
	}
	
    @Override
    public void destroy() {
		// After this, mCost is null. Reading it, or calling init again, throws
		// NullPointerException.
		mCost = null;

	}
}
