/*
 * Package-private holder of a Hashtable of skill uses and a count limit of 32. As shown,
 * AddUseSkill returns 0 and GetUseSkillNode returns null for every input.
 */
package com.melbelix.logic.pro.skill;

import java.util.Hashtable;

class CUseSkillList 
{
	public Hashtable m_UseSkillList;
	public int m_nUseSkillCount;
	int emMaxUseSkillCount = 32;
	
	CUseSkillList() 
	{

	}

	public void Init()
	{
	}
	
	public void Free()
	{
	}
	
	public int  AddUseSkill(
			 int unSrcID, int nListID, int unDestID,
			 int nSkillID, int nSkillLevel,
			 int nSrcGridX, int nSrcGridY, int nDestGridX, int nDestGridY )
	{
		return 0;
	}
	
	public CUseSkillNode   GetUseSkillNode( int unSrcID, int nListID )
	{
		return null;
	}
	
	public void  DeleteHead()
	{
	}
}
