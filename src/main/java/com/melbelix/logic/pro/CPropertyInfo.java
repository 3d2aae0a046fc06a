/*
 * Per-character stat sheet holding level, experience needed for the next level, free points,
 * current HP/MP/AP, and many CPropertyValue stats whose effective value is initial plus delta plus
 * temporary delta. The constructor runs Init, which calls Free to zero everything and then gives
 * max AP an initial value of 100. A fresh sheet therefore reports m_MaxAP.GetValue() as 100,
 * normal hit rate as 1, and every other value as 0.
 */
package com.melbelix.logic.pro;

public class CPropertyInfo
{
    public int  m_nLoginAmount;
    public int  m_nLevel;                //!< 角色当前等级
    /**
     * OnExpUp compares the player's m_llExp against this threshold and subtracts it on a level-up.
     */
    public int    m_llLevelUpExp;			//!< 角色升级所需经验

    public int m_nRemainPoint;                                //!< 自由属性点数
    public int m_nRemainSkillPoint;                           //!< 剩余技能点

    // 基本属性激励
    //!< 两级式结构封装
    public CPropertyValue   m_Strength = new CPropertyValue();         //!< 力量
    public CPropertyValue   m_Brains = new CPropertyValue();                  //!< 智力
    public CPropertyValue   m_Spirit = new CPropertyValue();               //!< 精神
    public CPropertyValue   m_Agility = new CPropertyValue();                 //!< 敏捷
    public CPropertyValue   m_Stamina = new CPropertyValue();            //!< 耐力

    public int m_nCurHP;                                   //!< 主角血
    public int m_nCurMP;                                   //!< 主角魔
    public int m_nCurAP;                                      //!< 角色怒气

    public CPropertyValue   m_MaxHP = new CPropertyValue();                      //!< 最大血
    public CPropertyValue   m_MaxMP = new CPropertyValue();                     //!< 最大魔
    public CPropertyValue   m_MaxAP = new CPropertyValue();                       //!< 最大怒气

    //!< 攻击属性
    public CPropertyValue   m_PAttackUpper = new CPropertyValue();             //!< 物理攻击上限
    public CPropertyValue   m_PAttackLower = new CPropertyValue();             //!< 物理攻击下限
    public CPropertyValue   m_MAttackUpper = new CPropertyValue();              //!< 魔法攻击上限
    public CPropertyValue   m_MAttackLower = new CPropertyValue();              //!< 魔法攻击下限

    public CPropertyValue   m_DeathRate = new CPropertyValue();                  //!< 暴击率
    public CPropertyValue   m_DeathValue = new CPropertyValue();                 //!< 暴击伤害
    public CPropertyValue   m_DeathDefense = new CPropertyValue(); //!< 暴击防御
    /**
     * Package-private plain int with no delta parts, so Commit and Rollback of CPropertyValue
     * never touch it.
     */
    int                     m_nNormalHitRate;  //!< 普通攻击的命中率
    public CPropertyValue   m_NormalDuck = new CPropertyValue();                      //!< 普通攻击躲避率
    public CPropertyValue   m_IgnoreDuck = new CPropertyValue();                       //!< 无视躲避率的概率
    public CPropertyValue   m_SkillDuck = new CPropertyValue();                             //!< 躲避技能的几率
    public CPropertyValue   m_PDefence = new CPropertyValue();                       //!< 物理防御
    public CPropertyValue   m_MDefence = new CPropertyValue();                         //!< 魔法防御
    public CPropertyValue   m_Speed = new CPropertyValue();                             //!< 移动速度

    CPropertyInfo()
    {
        Init();
    }
    /**
     * Order matters: Free clears m_MaxAP, so setting its initial value of 100 before Free would
     * lose it.
     */
    void Init()
    {
        Free();
        m_nLoginAmount = 0;
        m_MaxAP.mInitValue = 100;
    }
    /**
     * Resets every scalar to 0 except hit rate, which goes to 1, and clears each stat's initial,
     * delta and temporary parts and its debuff flag.
     */
    void Free()
    {
        m_nLoginAmount = 0;
        m_nLevel = 0;
        m_llLevelUpExp = 0;
        m_nRemainPoint = 0;
        m_nRemainSkillPoint = 0;
        m_Strength.Clear();
        m_Brains.Clear();
        m_Spirit.Clear();
        m_Agility.Clear();
        m_Stamina.Clear();
        m_nCurHP = 0;
        m_nCurMP = 0;
        m_nCurAP = 0;
        m_MaxHP.Clear();
        m_MaxMP.Clear();
        m_MaxAP.Clear();
        m_PAttackUpper.Clear();
        m_PAttackLower.Clear();
        m_MAttackUpper.Clear();
        m_MAttackLower.Clear();
        m_DeathRate.Clear();
        m_DeathValue.Clear();
        m_DeathDefense.Clear();
        // Hit rate restarts at 1 rather than 0.
        m_nNormalHitRate = 1;
        m_NormalDuck.Clear();
        m_IgnoreDuck.Clear();
        m_SkillDuck.Clear();
        m_PDefence.Clear();
        m_MDefence.Clear();
        m_Speed.Clear();
    }
}
