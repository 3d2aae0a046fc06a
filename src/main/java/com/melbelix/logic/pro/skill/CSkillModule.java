/*
 * Keeps three on-screen skill slots, each holding a CSkillObject or null. Clear and destroy null
 * all three. A slot outside 0 to 2 throws ArrayIndexOutOfBoundsException.
 */
package com.melbelix.logic.pro.skill;

public class CSkillModule 
{
	public CSkillObject[] screen_skill = new CSkillObject[3];	//屏幕技能

	public void init()
	{
	}
	
	public void destroy() 
	{
		clear();
	}
	
	public void clear() 
	{
		for (int i = 0; i < 3; i++)
			this.screen_skill[i] = null;
	}
	
	public void update() 
	{
		
	}
	
	//设置技能图标
	public void setScreenSkill(int slot, CSkillObject skill)
	{
		this.screen_skill[slot] = skill;
	}
	
	//获取技能图标
	public CSkillObject getScreenSkill(int slot) 
	{ 
		return this.screen_skill[slot]; 
	}
}
