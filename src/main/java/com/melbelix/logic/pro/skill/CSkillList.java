/*
 * Holds a character's learned skills in a raw LinkedList of CSkillObject. Skills can be looked up
 * by template icon, template name, skill ID or shortcut index. Each lookup is a linear scan that
 * returns the first match and passes over null entries. Skills enter through AddSkill, which takes
 * the starting cooldown from the static skill template table. Init empties the list and zeroes the
 * remaining points.
 */
package com.melbelix.logic.pro.skill;

import com.melbelix.logic.common.template.CDataStatic;
import com.melbelix.logic.common.template.CTemplateSkill;

import java.util.LinkedList;

public class CSkillList 
{
	/**
	 * Elements are cast to CSkillObject on every read, so adding any other type makes the scans
	 * throw ClassCastException.
	 */
	public LinkedList m_SkillList;
	/**
	 * Set to 0 by Init. No method here changes it otherwise.
	 */
	public int m_nRemainPoint;
	
	 public CSkillList()
	 {
		 m_SkillList = new LinkedList();
	 }
	
	
	public void  Init()
	{
		// Free runs first so each skill's own Free is called before the list is emptied.
		Free();
		m_nRemainPoint = 0;
	}
	
	public void   Free()
	{
		CSkillObject pSkill;
		int i, nSkillCount = m_SkillList.size();
		
		for (i = 0; i < nSkillCount; i++)
		{
			pSkill = (CSkillObject)m_SkillList.get(i);
			if (pSkill != null) 
			{
				pSkill.Free();
            }
        }
		
		m_SkillList.clear();
	}
	
	public int  GetSkillCount()
	{
		return m_SkillList.size();
	}
	
	//根据技能的效果名获取技能对象
	public CSkillObject   GetSkillObjectBySkillEffectName(String EffectName)
	{
		CSkillObject pSkill;
		int i, nSkillCount = m_SkillList.size();
		for (i = 0; i < nSkillCount; i++)
		{
			pSkill = (CSkillObject)m_SkillList.get(i);
			if (pSkill != null) 
			{
				if(pSkill.m_pTemplateSkill != null)
				{
					// Compares against the template's icon field. Calling equals on EffectName
					// means a null argument throws NullPointerException, while a null icon simply
					// fails to match.
					if( EffectName .equals(pSkill.m_pTemplateSkill.mSkillIcon) )
	                {
						return pSkill;
	                }
				}
            }
        }
        return null;
	}
	
	//根据技能的名字获取技能对象
	public CSkillObject   GetSkillObjectBySkillName(String SkillName)
	{
		CSkillObject pSkill;
		int i, nSkillCount = m_SkillList.size();
		for (i = 0; i < nSkillCount; i++)
		{
			pSkill = (CSkillObject)m_SkillList.get(i);
			if (pSkill != null) 
			{
				if(pSkill.m_pTemplateSkill != null)
				{
					// The order is reversed here. A null SkillName never matches, but a template
					// with a null name throws NullPointerException.
					if( pSkill.m_pTemplateSkill.mName .equals(SkillName) )
	                {
						return pSkill;
	                }
				}
            }
        }
        return null;
	}
	
	//根据技能的ID获取技能对象
	public CSkillObject   GetSkillObjectBySkillID(int nSkillID)
	{
		CSkillObject pSkill;
		int i, nSkillCount = m_SkillList.size();
		for (i = 0; i < nSkillCount; i++)
		{
			pSkill = (CSkillObject)m_SkillList.get(i);
			if (pSkill != null) 
			{
				// AddSkill does not reject duplicate IDs, so only the earliest added match is
				// returned.
				if( pSkill.m_nSkillID == nSkillID)
                {
					return pSkill;
                }
            }
        }
        return null;
	}
	
	//根据技能快捷方式索引获取技能对象
	public CSkillObject   GetSkillObjectByIndex(int nSkillIndex)
    {
        CSkillObject pSkill;
        int i, nSkillCount = m_SkillList.size();
        for (i = 0; i < nSkillCount; i++)
        {
        	pSkill = (CSkillObject)m_SkillList.get(i);
            if (pSkill != null) 
            {
                if( pSkill.m_nSkillIndex == nSkillIndex)
                {
                    return pSkill;
                }
            }
        }
        return null;
    }
	
	//根据技能快捷方式获取技能ID
	public int  getSkillIDByIndex(int nSkillIndex)
    {
        CSkillObject pSkill;
        int i, nSkillCount = m_SkillList.size();
        for (i = 0; i < nSkillCount; i++)
        {
            pSkill = (CSkillObject)m_SkillList.get(i);
            if (pSkill != null) 
            {
                if( pSkill.m_nSkillIndex == nSkillIndex)
                {
                    return pSkill.m_nSkillID;
                }
            }
        }
        // -1 signals that no skill holds this shortcut index. An empty list returns -1 at once.
        return -1;
    }
	
	/**
	 * Appends without checking for an existing ID or index, and always reports 1.
	 */
	public int   AddSkill(int nSkillIndex, int nSkillID, int nSkillLevel, int nCoolDown )
	{
		m_SkillList.add(new CSkillObject(nSkillIndex,nSkillID,nSkillLevel,nCoolDown));
		return 1;
	}
	
	//添加技能,返回true技能添加成功,返回false,添加失败.
  	public boolean   AddSkill(int nSkillIndex, int nSkillID, int nSkillLevel)
  	{
  		CTemplateSkill pTemplateSkill = null;
  		// An ID missing from the template table is rejected and nothing is added. Otherwise the
  		// template's CD time becomes the initial cooldown.
  		pTemplateSkill = CDataStatic.SearchSkill(nSkillID);
  		
  		if (pTemplateSkill!=null)
  		{
  			int nCoolDown = pTemplateSkill.mCDTime;
  			AddSkill( nSkillIndex, nSkillID, nSkillLevel, nCoolDown );
  			return true;
  		}
  		return false;
  	}
  	
  	public void RemoveSkill(int nSkillID)
  	{
  		CSkillObject pSkill;
  		int i, nSkillCount = m_SkillList.size();
  		for (i = 0; i < nSkillCount; i++)
  		{
  			pSkill = (CSkillObject)m_SkillList.get(i);
  			if (pSkill != null) 
  			{
                if( pSkill.m_nSkillID == nSkillID)
                {
                	// Returning straight after the remove stops the loop from indexing past the
                	// now shorter list. Only the first skill with this ID is removed.
                	m_SkillList.remove(pSkill);
                    return;
                }
            }
        }
  	}
	
}
