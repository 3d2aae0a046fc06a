/*
 * Plain data holder of five public int fields with no methods or defaults beyond Java's zero.
 */
package com.melbelix.logic.pro;

//人物属性
/*
 * 角色扮演所需资料
 */
public class CWizardData
{
   public int m_nWizardLevel ;                 //!< 角色当前经历的等级
   public int m_nWizardValue ;                 //!< 角色当前经历的经历值
   public int m_nWizardEquipLevel ;            //!< 角色给装备增级的等级
   public int m_nWizardSubmit ;                //!< 角色可提现的金钱历值
   public int m_nWizardIncreaseLevel ;         //!< 角色经历增长的的等级
}
