/*
 * Plain holder of per-profession settings that are stored as public fields. No loading or
 * calculation code appears here, and SetFromPB and Initialize do nothing.
 */
package com.melbelix.logic.common.template;

public class CTemplateMetier extends CTemplate
{	
	/**
	 * Identity of the profession; mMetierName is the matching display name.
	 */
	public int	mMetierID;
	public String	mMetierName;
	public int	mPropertyPoint;
	public int	mSkillPoint;
	public int	mWalkSpeed;
	public int	mRunSpeed;
	/**
	 * Each Per field is a coefficient tied to one attribute named by its suffix (Str, Sta, Spr,
	 * Con, Wis). Not every stat has a coefficient for all five attributes.
	 */
	public int	mMaxHPPerStr;
	public int	mMaxHPPerSta;
	public int	mMaxHPPerSpr;
	public int	mMaxHPPerCon;
	public int	mMaxHPPerWis;
	
	public int	mMaxMPPerStr;
	public int	mMaxMPPerSpr;
	public int	mMaxMPPerCon;
	public int	mMaxMPPerWis;

	public int	mPReducePerSta;
	public int	mMReducePerSta;
	public int	mBattleHPRSpeed;
	public int	mBattleMPRSpeed;
	public int	mNormalHPRSpeed;
	public int	mNormalMPRSpeed;
	public int	mBattleSitHPRSpeed; 
	public int	mBattleSitMPRSpeed;
	public int	mNormalSitHPRSpeed;
	public int	mNormalSitMPRSpeed;
	 
	public int	mHPRSpeedPerCon;

	public int	mAbnResistPerSta;	//  异常状态抗性
	
	public int	mNormalHitratePerStr;
	public int	mNormalHitratePerSpr;
	public int	mNormalHitratePerCon;
	public int	mNormalHitratePerWis;

	public int	mNormalDuckPerStr;
	public int	mNormalDuckPerSpr;
	public int	mNormalDuckPerCon;
	public int	mNormalDuckPerWis;
	
	public int	mPAttackPerStr;
	public int	mPAttackPerSpr;
	public int	mPAttackPerCon;
	public int	mPAttackPerWis;
	
	public int	mPDefensePerStr;
	public int	mPDefensePerSpr;
	public int	mPDefensePerCon;
	public int	mPDefensePerWis;
	
	public int	mMAttackPerStr;
	public int	mMAttackPerSpr;
	public int	mMAttackPerCon;
	public int	mMAttackPerWis;

	public int	mMDefensePerStr;
	public int	mMDefensePerSpr;
	public int	mMDefensePerCon;
	public int	mMDefensePerWis;

	public int	mMPRSpeedPerSpr;

	public int	mDeathRatePerStr;
	public int	mDeathRatePerSpr;
	public int	mDeathRatePerCon;
	public int	mDeathRatePerWis;

	public int	mDeathValuePerStr;
	public int	mDeathValuePerSpr;
	public int	mDeathValuePerCon;
	public int	mDeathValuePerWis;


	public int	mDeathDefensePerStr;
	public int	mDeathDefensePerSpr;
	public int	mDeathDefensePerCon;
	public int	mDeathDefensePerWis;
	public int	mDeathDefensePerSta;
		
	/**
	 * Five slots allocated by the constructor, all 0 until filled.
	 */
	public int	mGenerID[];	//角色天赋
	
	public int	mIgnoreDuckPerStr;
	public int	mIgnoreDuckPerSpr;
	public int	mIgnoreDuckPerCon;
	public int	mIgnoreDuckPerWis;
	
	/**
	 * Stats stored as Init/Delta pairs under the same name. This class only stores them; it never
	 * combines them.
	 */
	public int	mInitLevel;
	public int	mInitHP;
	public int	mDeltaHP;
	public int	mInitMP;
	public int	mDeltaMP;
	public int	mInitPAttack;
	public int	mDeltaPAttack;
	public int	mInitMAttack;
	public int	mDeltaMAttack;
	public int	mInitPDefense;
	public int	mDeltaPDefense;
	public int	mInitMDefense;
	public int	mDeltaMDefense;

	public int	mInitNormalHitrate;
	public int	mDeltaNormalHitrate;
	
	public int	mInitNormalDuck;
	public int	mDeltaNormalDuck;

	public int	mInitSkillDuck;
	public int	mDeltaSkillDuck;

	public int	mInitDeathRate;
	public int	mDeltaDeathRate;

	public int	mInitDeathDefense;
	public int	mDeltaDeathDefense;

	public int	mInitDeathValue;
	public int	mDeltaDeathValue;

	public int	mInitAbnResist;
	public int	mDeltaAbnResist;

	public int	mInitIgnoreDuck;
	public int	mDeltaIgnoreDuck;

	public int	mInitShadowResist;
	public int	mDeltaShadowResist;

	public int	mInitLightResist;
	public int	mDeltaLightResist;

	public int	mInitFireResist;
	public int	mDeltaFireResist;

	public int	mInitEarthResist;
	public int	mDeltaEarthResist;

	public int	mInitWaterResist;
	public int	mDeltaWaterResist;

	public int	mInitWindResist;
	public int	mDeltaWindResist;

	public CTemplateMetier(){
		// mGenerID is created before Initialize runs, so Initialize can already write to it.
		mGenerID = new int[5];
		Initialize();
	}
	public void SetFromPB( boolean bServer )
	{
		
	}
	public void Initialize()
	{

	}
}
