/*
 * Keeps the list of active skill effects, adds each one through PlaySkill when its animation
 * starts, and ticks them each frame until each resolves and removes itself. PlaySPCTrackSkill
 * separately spawns a skill animation beside the player and hands it to the player's skill list.
 */
package com.melbelix.game.gamefunction.skill;

import com.melbelix.engine.Pos;
import com.melbelix.engine.iworld2d.CSkill;
import com.melbelix.game.G;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.logic.common.template.CTemplateSkill;
import com.melbelix.sprite.CSprite;

import java.util.LinkedList;

public class CSkillEngine
{
	 private LinkedList<CSkillEffect> m_SkillEffectList = new LinkedList<CSkillEffect>();
	 
	 public void init()
	 {
		
	 }
	 
	 public void destroy()
	 {
		 m_SkillEffectList.clear();
	 }
	 
	 public void clear()
	 {
		 m_SkillEffectList.clear();
	 }
	 
	 public void update(float deltaTime)
	 {
		 int nsize = m_SkillEffectList.size();
		 for(int i=0; i<nsize; i++)
		 {
			 CSkillEffect pEffect = m_SkillEffectList.get(i);
			 boolean bRec = pEffect.update(deltaTime);
			 // the effect removed itself from the list
			 if(bRec == true)
			 {
				 // Stepping back the index and the size keeps the loop on the element that shifted
				 // into this slot.
				 i--; nsize--;
			 }
		 }
	 }
	 
	 public void deleteSkillEffect(CSkillEffect pEffect)
	 {
		 int nsize = m_SkillEffectList.size();
		 for(int i=0; i<nsize; i++)
		 {
			 CSkillEffect p = m_SkillEffectList.get(i);
			 // Effects match by their animation object, and only the first match is removed.
			 if(p.pSkill == pEffect.pSkill)
			 {
				 p.clear();
				 m_SkillEffectList.remove(i);
				 break;
			 }
		 }
	 }
	 
	 public static boolean PlaySPCTrackSkill(String skillname, float offsetx, float offsety, boolean loopable)
	 {
		boolean bRet = false;
		
		boolean bRec = G.render.addSkill(skillname, (int)CSPCEngine.m_pSPC.vPositon.x, (int)CSPCEngine.m_pSPC.vPositon.y);
		if(bRec)
		{
			CSkill newSkill = (CSkill)G.render.getIworld2d().skillmgr.getMylist().getLast();
			if(newSkill != null)
			{
				bRet = true;
				newSkill.setBloopable(loopable);
				// The skill is created at the player's position and then moved by the offsets; for
				// example, offsetx 20 puts it 20 units to the right.
				newSkill.setPos(new Pos(CSPCEngine.m_pSPC.vPositon.x + offsetx, CSPCEngine.m_pSPC.vPositon.y + offsety));
				G.spc.getM_SkillList().add(newSkill);
			}
		}
		return bRet;
	 }
	 
	 public boolean PlaySkill(CSprite sprite, CTemplateSkill pTemplateSkill)
	 {
		boolean bRet = false;
		
		if(sprite != null && pTemplateSkill != null)
		{
			CSkillEffect peffect = new CSkillEffect(sprite, pTemplateSkill);
			// Effects whose animation failed to start are dropped, and PlaySkill returns false.
			if(peffect.isValid())
			{
				m_SkillEffectList.add(peffect);
				bRet = true;
			}
		}
		
		return bRet;
	  }
}
