/*
 * Carries the per-entity state for players, monsters, NPCs and other sprites: identity, look and
 * equipment ids, camp and PK values, the numeric block in m_Property and an NPC service list. The
 * five-argument constructor maps the sprite type to an entity type and looks up a monster or NPC
 * template by template id. For monsters it copies template stats into m_Property before filling
 * level-based stats through SetLevelTemplateData. Init and Free return the fields to zero, and
 * Free also empties the NPC service list.
 */
package com.melbelix.logic.pro;

import com.melbelix.logic.common.template.CDataStatic;
import com.melbelix.logic.common.template.CTemplate;
import com.melbelix.logic.common.template.CTemplateNPC;
import com.melbelix.logic.common.template.CTemplateOgre;
import com.melbelix.logic.pro.coretype.EEntityType;
import com.melbelix.sprite.SPRITE;

public class CEntityProperty {
	public int mCharID;
	public int mEntityID;
	public int mEntityType;
	public int mPKValue;
	public boolean mYellowStatus;

	//Player and Monster
	public int mTemplateID;			//模板ID
	/**
	 * Numeric block written by the constructor and SetLevelTemplateData; Init and Free both call
	 * its Free.
	 */
	public CPropertyInfo m_Property = new CPropertyInfo();

	//Player
	public int mMetierID;			//职业
	public int mSex;
	public int mRideState;
	public int mRideTempID;
	public int m_nSubType;			//门派
	public int mChestID;
	public int mFashionID;
	public int mWeaponID;
	public int mMagicWeaponID;
	public int mMWQilingID;	
	public int mMarryEquipID;
	public int mChestLevel;
	public int mWeaponLevel;
	public int m_nWeaponJewel;
	public int m_nChestJewel;

	//NPC
	public int mNpcTip;
	public CNpcService m_NpcService = new CNpcService();

	//Monster
	public int mTeamFlag;

	//运镖
	public int mSpeed;
	public int mFaceType;

	public int mCurCampID;
	public int mCampID;
	public int mEntityMaster;
	public int m_nPKType;
	public int m_unOwnerID;

	

	//运行数据
	public CTemplate pTemplate = null;
	
	public void SetEntityType(int nEntityType){
		this.mEntityType = nEntityType;
	}
	
	public void SetEntityID(int unEntityID){
		this.mEntityID = unEntityID;
	}
	
	/**
	 * Set only by the five-argument constructor; neither Init nor Free resets these, nor
	 * mCurCampID, mEntityMaster or pTemplate.
	 */
	public int mSpriteJob;
	public int mSpriteType;
	
	public CEntityProperty(){
	}
	
	/**
	 * Without a matching template, pTemplate stays null and m_Property keeps its defaults; sprite
	 * types other than TYPE_OGRE, TYPE_NPC and TYPE_TRANS get no template at all.
	 */
	public CEntityProperty(int iID, int iTempID, int iType, int iJob, int iMaster){
		mEntityID = iID;
		mTemplateID = iTempID;
		mSpriteType = iType;
		mSpriteJob = iJob;
		mEntityMaster = iMaster;
		
		// Must run before SetLevelTemplateData, which branches on mEntityType; the monster level
		// stats apply only if this mapping yields ENTITYTYPE_OGRE.
		mEntityType = EEntityType.SpriteType2EEntityType(mSpriteType);
		if (mSpriteType == SPRITE.TYPE_OGRE ){	//敌人
			CTemplateOgre pMonster = (CTemplateOgre) CDataStatic.getTemplate(CTemplate.emTemplateType.emOgre, mTemplateID);
			if (pMonster != null){
				pTemplate = pMonster;
				
				// The level is copied first because SetLevelTemplateData uses it as the table
				// index.
				m_Property.m_nLevel				= pMonster.mLevel;
				m_Property.m_DeathRate.m_nTmpDeltaValue			= pMonster.mDeathRate;
				m_Property.m_DeathValue.m_nTmpDeltaValue			= pMonster.mDeathValue;
				m_Property.m_DeathDefense.m_nTmpDeltaValue	= pMonster.mDeathDefense;
				
				m_Property.m_nNormalHitRate		= pMonster.mNormalHitrate;
				m_Property.m_NormalDuck.m_nTmpDeltaValue			= pMonster.mNormalDuck;
				m_Property.m_IgnoreDuck.m_nTmpDeltaValue			= pMonster.mIgnoreDuck;
				m_Property.m_Speed.m_nTmpDeltaValue					= pMonster.mRunSpeed;
				
				SetLevelTemplateData();
				
				// Current HP and MP start at the maximum, read only after SetLevelTemplateData has
				// set the init values behind them.
				m_Property.m_nCurHP = m_Property.m_MaxHP.GetValue();
				m_Property.m_nCurMP = m_Property.m_MaxMP.GetValue();
			}
		}
		else if (mSpriteType == SPRITE.TYPE_NPC || mSpriteType == SPRITE.TYPE_TRANS){		//NPC
			// NPC and TYPE_TRANS sprites only record the template; their m_Property is left
			// untouched.
			CTemplateNPC pNPC = (CTemplateNPC) CDataStatic.getTemplate(CTemplate.emTemplateType.emNpc, mTemplateID);
			if (pNPC != null){
				pTemplate = pNPC;
			}
		}
		
	}
	
	/**
	 * Unlike Free, leaves m_NpcService as it is.
	 */
	public void Init(){
		mCharID								= 0;
		mEntityID							= 0;
		mEntityType							= EEntityType.ENTITYTYPE_NONE ;
	    mPKValue							= 0;
	    mYellowStatus						= false;
	    mMetierID							= 0;
	    mTemplateID							= 0;
	    
		m_Property.Free();

	    mSex									= 0;
		mRideState							= 0;
		mRideTempID							= 0;
		m_nSubType							= 0;
	    mChestID							= 0;
	    mFashionID							= 0;
	    mWeaponID							= 0;
		mMagicWeaponID						= 0;
		mMWQilingID							= 0;
		mMarryEquipID						= 0;
		mChestLevel							= 0;
		mWeaponLevel						= 0;
		m_nWeaponJewel								= 0;
		m_nChestJewel								= 0;
	    mNpcTip								= 0;
	    mTeamFlag							= 0;
	    mSpeed								= 0;
	    mFaceType								= 0;
	    mCampID								= 0;
		m_nPKType								= 0;
		m_unOwnerID							= 0;
		
	}
	
	public void Free(){
		mCharID								= 0;
		mEntityID							= 0;
		mEntityType							= EEntityType.ENTITYTYPE_NONE ;
	    mPKValue							= 0;
	    mYellowStatus						= false;
	    mMetierID							= 0;
	    mTemplateID							= 0;
	    
		m_Property.Free();

	    mSex									= 0;
		mRideState							= 0;
		mRideTempID							= 0;
		m_nSubType							= 0;
	    mChestID							= 0;
	    mFashionID							= 0;
	    mWeaponID							= 0;
		mMagicWeaponID						= 0;
		mMWQilingID							= 0;
		mMarryEquipID						= 0;
		mChestLevel							= 0;
		mWeaponLevel						= 0;
		m_nWeaponJewel								= 0;
		m_nChestJewel								= 0;
	    mNpcTip								= 0;
	    mTeamFlag							= 0;
	    mSpeed								= 0;
	    mFaceType								= 0;
	    mCampID								= 0;
		m_nPKType								= 0;
		m_unOwnerID							= 0;
		
		m_NpcService.Free();
	}
	
	public boolean IsPlayer(){
		return (mEntityType == EEntityType.ENTITYTYPE_PLAYER);
	}
	
	/**
	 * Uses m_nLevel directly as the index into the per-level tables, so level 5 reads element 5 of
	 * each, and the level must lie within the table length. Max MP takes the blood table like max
	 * HP, and the physical and magic attack and defence pairs share one table each. Entity types
	 * other than monster and player change nothing.
	 */
	public void SetLevelTemplateData(){
		if (mEntityType == EEntityType.ENTITYTYPE_OGRE){
			int index = m_Property.m_nLevel;
			m_Property.m_llLevelUpExp					= (int)CDataStatic.spLevelDatas.mMonLevelExp[index];
			
			m_Property.m_MaxHP.mInitValue						= (int)CDataStatic.spLevelDatas.mMonLevelBlood[index];
			m_Property.m_MaxMP.mInitValue						= (int)CDataStatic.spLevelDatas.mMonLevelBlood[index];
			m_Property.m_PAttackUpper.mInitValue						= (int)CDataStatic.spLevelDatas.mMonLevelAttack[index];
			m_Property.m_MAttackUpper.mInitValue						= (int)CDataStatic.spLevelDatas.mMonLevelAttack[index];
			m_Property.m_PDefence.mInitValue						= (int)CDataStatic.spLevelDatas.mMonLevelDefend[index];
			m_Property.m_MDefence.mInitValue						= (int)CDataStatic.spLevelDatas.mMonLevelDefend[index];
		}else if(mEntityType == EEntityType.ENTITYTYPE_PLAYER){
			int index = m_Property.m_nLevel;
			m_Property.m_llLevelUpExp					= (int)CDataStatic.spLevelDatas.mSpcLevelExp[index];
			
			m_Property.m_MaxHP.mInitValue						= (int)CDataStatic.spLevelDatas.mSpcLevelBlood[index];
			m_Property.m_MaxMP.mInitValue						= (int)CDataStatic.spLevelDatas.mSpcLevelBlood[index];
			m_Property.m_PAttackUpper.mInitValue						= (int)CDataStatic.spLevelDatas.mSpcLevelAttack[index];
			m_Property.m_MAttackUpper.mInitValue						= (int)CDataStatic.spLevelDatas.mSpcLevelAttack[index];
			m_Property.m_PDefence.mInitValue						= (int)CDataStatic.spLevelDatas.mSpcLevelDefend[index];
			m_Property.m_MDefence.mInitValue						= (int)CDataStatic.spLevelDatas.mSpcLevelDefend[index];
		
		}
	}
	
}
