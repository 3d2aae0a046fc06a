/*
 * Records one skill use: the caster (source ID plus list ID), the target ID, the skill and its
 * level, and the source and target grid cells. Separate setters fill the fields in groups. Init
 * sets only the source and list ID and leaves the other fields as they were.
 */
package com.melbelix.logic.pro.skill;

public class CUseSkillNode 
{
	public int m_unSrcID;	      // 主控方
    public int m_unDestID;	      // 客体
    public int m_nListID;		  // 使用技能的列表的ID
    public int m_nSkillID;	      // 技能ID
    public int m_nSkillLevel;	  // 技能等级
    public int m_nSrcGridX;	      // 原格子位置
    public int m_nSrcGridY;	  
    public int m_nDestGridX;	  // 目标格子位置
    public int m_nDestGridY;	  
	
	public void Init( int unSrcID, int nListID )
	{
		m_unSrcID = unSrcID;
		m_nListID = nListID; 
	}
	
	public void SetDestID( int unDestID )
	{
		m_unDestID = unDestID;
	}
	
	public void SetSrcGridPos( int nSrcGridX, int nSrcGridY ) 
	{ 
		m_nSrcGridX = nSrcGridX; 
		m_nSrcGridY = nSrcGridY; 
	}
	
	public void SetDestGridPos( int nDestGridX, int nDestGridY )
	{
		m_nDestGridX = nDestGridX; 
		m_nDestGridY = nDestGridY; 
	}
	
	public void SetSkill( int nSkillID, int nSkillLevel )
	{
		m_nSkillID = nSkillID;
		m_nSkillLevel = nSkillLevel;
	}
}
