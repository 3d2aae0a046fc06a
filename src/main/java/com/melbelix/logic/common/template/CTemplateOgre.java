/*
 * Monster template that extends the NPC template with combat, movement, drop and reward fields. It
 * also holds two groups of code values and one query, isBoss. All fields are plain public data
 * with no validation, and SetFromPB and Initialize do nothing.
 */
package com.melbelix.logic.common.template;

//--	怪物模板
public class CTemplateOgre extends CTemplateNPC
{	
	/**
	 * Code values 0 to 2, declared static but not final, so any code can reassign them.
	 */
	static public	int	PATROL_RAND			=	0;		
	static public	int	PATROL_STAND		=	1;		
	static public	int	PATROL_FIX			=	2;

	/**
	 * Display categories numbered 1 to 5, with no 0. They are also mutable statics, and isBoss
	 * reads OGRESHOW_BOSS each time it is called.
	 */
	static public	int	OGRESHOW_NONE =1; 
	static public	int	OGRESHOW_TASK =2; 
	static public	int	OGRESHOW_VIP =3; 
	static public	int	OGRESHOW_NORMAL =4; 
	static public	int	OGRESHOW_BOSS =5;

	public	String	mAttackSrcName;
	public	String	mImgName;
	public int		mGroupID;
	public int		mLevel;
	/**
	 * Holds one of the OGRESHOW values; isBoss reads this field.
	 */
	public int		mDisplayLevel;
	public int		mInitLevel;
	public int 		mExp;
	public int 		mHP;
	public int 		mMP;
	public int 		mMAttackRange;
	public int 		mPReducePer;
	public int 		mMReducePer;
	public int 		mMAttack;
	public int 		mMDefence;
	public int 		mPAttack;
	public int 		mPDefence;
	public int 		mPatrolType;
	public int 		mWalkDistance;
	public int 		mSearchDistance;
	public int 		mAttackRate;
	
	public int		mPAttackRange;
	public int 		mNormalHitrate;		//命中
	public int 		mNormalDuck;		//闪避
	public int 		mHPRSpeed;
	public int 		mMPRSpeed;
	public int 		mIgnoreDuck;		//无视闪避率
	public int 		mDeathDefense;		//死法防御
	public int 		mDropType;
	public int 		mAwardID;
	public int 		mDeltaMoney;
	public int 		mInitMoney;
	public int 		mSkillID;
	public int 		mSkillLevel;
	public int 		mDeathRate;		//必死率
	public int 		mDeathValue;
	public int 		mPKType;
	public int 		mClearTimer;
	public int 		mBulletLiveSecondsTime;
	public int 		mRunSpeed;
	public int 		mIsInitiative;
	public int 		mAttackTime;
	public int 		mNeedDelay;
	public int 		mEnmityDistance;	//仇恨范围
	public int 		mDropID;
	public int 		mObtainTitle;
	public int 		mCorpsValue;		//军团活跃度 
	public int 		mOgreType;
	public int 		mRedstoneID;
	public int 		mBuffImmunity;		//免疫状态
	public int 		mJusticeValue;		//正气
	public int 		mIsSpecialOgre;		//特殊怪
	public int 		mResist;			//异常抗性
	public int 		mTranID;
	public int 		mResShow;
	public int 		mOgreEvent;
	public int 		mLmtLineID;
	public int 		mRecover;
	public int 		mDiffcultAward;
	public int 		mDiffcultIndex;
	public int 		mTeleTime;
	public int 		mLifeTime;
	public int 		mDropsDesc;
	
	public int[] 	mResDef;	//资源防御
	public int[] 	mResAtt;	//资源攻击
	
	public CTemplateOgre(){
		
		// Six entries each, allocated before Initialize runs and 0 until set.
		mResDef = new int[6];
		mResAtt = new int[6];
		
		Initialize();
	}
	
	@Override
	public void SetFromPB(boolean bServer)
	{

	}
	
	@Override
	public void Initialize() 
	{

	}
	
	/**
	 * Compares against the current OGRESHOW_BOSS value, which is 5. For example, mDisplayLevel 4
	 * (OGRESHOW_NORMAL) gives false, and 5 gives true.
	 */
	public boolean isBoss(){
		return 	mDisplayLevel==OGRESHOW_BOSS;
	}
}
