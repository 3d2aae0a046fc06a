/*
 * Represents one learned skill: its template ID, shortcut index, level and cooldown values. It
 * also keeps a link to the template, looked up from the static table during construction.
 */
package com.melbelix.logic.pro.skill;

import com.melbelix.logic.common.template.CDataStatic;
import com.melbelix.logic.common.template.CTemplateSkill;

public class CSkillObject 
{
	public int m_nSkillID;	 // 技能模板 ID
	public int m_nSkillIndex;	 // 快捷方式
	public int m_nSkillLevel;	  //等级
	public int m_nCooldown;	 //冷却时间
	public int m_nLessenCooldown;
	public int m_nMaxCooldown;
	public int m_nSkillIncLevel;
	public CTemplateSkill m_pTemplateSkill;
	
	/**
	 * Package-private, so code outside this package obtains skills only through
	 * CSkillList.AddSkill.
	 */
	CSkillObject( int nSkillIndex, int nSkillID, int nSkillLevel, int nCoolDown)
	{
		m_nSkillIndex = nSkillIndex;

	    m_nSkillID = nSkillID;
	    m_nSkillLevel = nSkillLevel;
	    m_nCooldown = nCoolDown;
	    m_nLessenCooldown = 0;

	    CTemplateSkill pTemplateSkill = null;
	    pTemplateSkill = CDataStatic.SearchSkill( nSkillID );
	    // When the ID has no template, max cooldown becomes 0 and m_pTemplateSkill stays null.
	    // CSkillList's name and icon lookups skip such entries.
	    if ( pTemplateSkill!= null )
	    {
	        m_nMaxCooldown = pTemplateSkill.mCDTime;
	        m_pTemplateSkill = pTemplateSkill;
	    }
	    else
	    {
	        m_nMaxCooldown = 0;
	    }
	}
	
	public void Init(int nSkillIndex)
	{
		
	}
	
	public void Free()
	{
		
	}
	
	public CTemplateSkill GetTemplate()
	{
		 return null;
	}

	public int GetSkillIndex()
	{
		return m_nSkillIndex;
	}
}
