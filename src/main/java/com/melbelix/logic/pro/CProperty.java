/*
 * Player property block built on CEntityProperty that adds a skill list, experience, currencies,
 * prestige, NPC-dialog status, cooldown and recovery counters, and production skill progress. The
 * static fields hold capacity and cooldown limits shared by every instance. Clear chains Free and
 * Init(int,int), so one call resets both the fields that Free handles and those that only Init
 * zeroes.
 */
package com.melbelix.logic.pro;

import com.melbelix.logic.pro.coretype.EEntityType;
import com.melbelix.logic.pro.skill.CSkillList;

public class CProperty
        extends  CEntityProperty
{
    /**
     * These limits are static and mutable, so a change affects every property object at once.
     */
    public static int emPublicCDTime//公共技能cd
            =1000;
    public static int emMaxTaskBaggageCount =30;/*最大任务容量*/

    public static int emMaxBaggageCount =30;//普通背包容量上限

    public static int       emMaxStorageCount =30; // 仓库容量上限
    public static int       emPhysicCoolDownListLen =100;    // 物理技能冷却时间队列的长度

    public CSkillList mSkill;   //主角拥有技能ID,技能LEVEL
    public int    m_llExp; //主角当前经验值

    public int m_nOffLineExp ; //离线恢复经验值
    public int m_nOffLineExpLimit ; //离线恢复经验值上限

    public int mTalkNpcEntityID;		//与主角对话的npc, 无对话对象时=0
    public int mServiceStatus;		//对话的具体状态 0为无状态

    public int     mMoney;                    // 主角金币
    public int     mBindMoney;                //绑定金币

    public int     mStoreMoney; //仓库金币
    public int    mStoreBindMoney; //仓库绑定金币

    public int     mYuanBao; //元宝
    public int     mBindYuanBao ;     //绑定元宝

    public int     mPvpPrestige;		//pvp声望
    public int     mPvePrestige;		//pve声望
    public int     mTaskPrestige;		//任务声望

    public int mPhysicID;                //!< 物理技能CD标识
    public int mRecoverTimer;            //!< 恢复物法间隔尺
    public int mRecoverInterval;         //!< 最大状态恢复间隔尺
    public int                 mCurProLevel;                    //生产技能等级
    public int                 mCurProExp;                      //生产技能经验

    CProperty()
    {
        // The skill list is created once here and reused; Free empties it through mSkill.Free
        // instead of replacing it.
        mSkill = new CSkillList();
    }
    /**
     * Always returns 0. It leaves experience, cooldown, recovery and production fields alone,
     * because Free resets those.
     */
    public int Init( int unEntityID, int nEntityType)
    {
        super.Init();
        mEntityID = unEntityID;
        mEntityType = nEntityType;
        mTalkNpcEntityID = 0;
        mServiceStatus = 0;
        m_nOffLineExp = 0;
        m_nOffLineExpLimit = 0;
        mMoney = 0;
        mBindMoney = 0;
        mStoreMoney = 0;
        mStoreBindMoney = 0;
        mPKValue = 0;
        mYellowStatus = false;
        mBindYuanBao = 0;
        mYuanBao = 0;
        mPvpPrestige = 0;
        mPvePrestige = 0;
        mTaskPrestige = 0;
        m_Property.Init();
        m_NpcService.Init();
        return 0;
    }
    @Override
    public void Free()
    {
        // The type is forced back to player before the base class frees its part, so Clear always
        // re-initialises as a player.
        mEntityType = EEntityType.ENTITYTYPE_PLAYER;
        m_llExp = 0;
        m_nOffLineExp = 0;
        m_nOffLineExpLimit = 0;
        mSex = 0;
        mTalkNpcEntityID = 0;
        mServiceStatus = 0;
        mPhysicID = 0;
        mRecoverTimer = 0;
        mRecoverInterval = 0;
        mPKValue = 0;
        mCampID = 0;
        mCurProLevel = 0;
        mCurProExp = 0;
        mTeamFlag = 0;
        mSkill.Free();
        m_NpcService.Free();
        super.Free();
    }

    public void Clear()
    {
        // Init(int,int) also zeroes the currencies and prestige and restarts the NPC service; Free
        // has already reset the entity ID and type it is passed.
        Free();
        Init(mEntityID, mEntityType);
    }
    /**
     * Prints only the identity, login count, level and level-up experience to standard output.
     */
    public void debug_printdata()
    {
        System.out.println("---------------SPC数据----------------------");
        System.out.println("	 mCharID : " + mCharID);
        System.out.println("	 m_nLoginAmount : " + m_Property.m_nLoginAmount);
        System.out.println("	 m_nLevel : " + m_Property.m_nLevel);
        System.out.println("	 m_llLevelUpExp : " + m_Property.m_llLevelUpExp);
    }
}
