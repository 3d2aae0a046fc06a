/*
 * Tracks one skill cast by a sprite. The constructor starts the skill's animation in the renderer
 * at the caster's position and facing, and update waits until the animation's current time reaches
 * the template's result-check time. At that moment CheckResult picks a hit area by fire type,
 * tests targets relative to the caster, applies damage once and removes the effect from G.skill.
 * Every area is an axis-aligned rectangle in caster-relative coordinates.
 */
package com.melbelix.game.gamefunction.skill;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.Pos;
import com.melbelix.engine.iworld2d.CSkill;
import com.melbelix.game.G;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.logic.common.template.CTemplateSkill;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CSprite;
import com.melbelix.sprite.SPRITE;

import java.util.Enumeration;
import java.util.Hashtable;

public class CSkillEffect
{
	 CSkill pSkill;
	 CTemplateSkill pTemplateSkill;
	 CSprite pSpriteMaster;
	 
	 CSkillEffect(CSprite sprite, CTemplateSkill pTemplateSkill)
	 {
		 if(sprite != null && pTemplateSkill != null)
		 {
			 boolean bRec = G.render.addSkill(pTemplateSkill.mSkillIcon, (int)sprite.vPositon.x, (int)sprite.vPositon.y);
			 if(bRec)
			 {
				 // The renderer appends the new skill to its list, so the last element is taken as
				 // this effect's animation; if addSkill fails, pSkill stays null and isValid
				 // reports false.
				 this.pSkill = (CSkill)G.render.getIworld2d().skillmgr.getMylist().getLast();
				 if(this.pSkill != null)
				 {
					 this.pSkill.setBloopable(false);
					 this.pSkill.setPos(new Pos(sprite.vPositon.x, sprite.vPositon.y));
					 this.pSkill.setFaceDirection(sprite.iDir);
				 
					 this.pTemplateSkill = pTemplateSkill;
					 this.pSpriteMaster  = sprite;
				 }
			 }
		 }
	 }
	 
	 public void init()
	 {
	
	 }
	 
	 public void destroy()
	 {
		
	 }
	 
	 public void clear()
	 {
		
	 }
	 
	 public boolean update(float deltaTime)
	 {
		 boolean bRec = false;
		 // Damage resolves only once: after deleteSkillEffect the engine no longer updates this
		 // effect, and returning true tells its loop that the list shrank.
		 if(pSkill.getFcurTime() >= this.pTemplateSkill.mResultCheckTime)
		 {
			//结算效果
			CheckResult(); 
			G.skill.deleteSkillEffect(this);//删除当前效果
			bRec =true;
		 }
		 return bRec;
	 }
	 
	 private void CheckResult()
	 {
		 if(this.pSpriteMaster == null || this.pTemplateSkill == null)
			 return;
		 
		 // Fire types 1 to 5 choose the area; any other value applies no damage.
		 switch(this.pTemplateSkill.mFireType)
		 {
		   case 1:
			   this.AttackSingle();
			   break;
			   
		   case 2:
			   this.AttackCircle();
			   break;
			   
		   case 3:
			  this.AttackRectange();
			  break;
			  
		   case 4:
			  this.AttackForwardLine();
			  break;
			  
		   case 5:
			  this.AttackBothWayLine();
			  break;
		 }
	 }
	 
     private void AttackBothWayLine()
     {
    	 AttackRectange(new Rectangle( -this.pTemplateSkill.mAttackHalfWidth,
                 -this.pTemplateSkill.mAttackHalfHeight,
                 this.pTemplateSkill.mAttackHalfWidth + this.pTemplateSkill.mAttackHalfWidth,
                 this.pTemplateSkill.mAttackHalfHeight + this.pTemplateSkill.mAttackHalfHeight
                ));
     }
     
	 private void AttackForwardLine()
	 {
		 float x = 0.0f;
		 
		 // the area lies on the side the master is facing
		 if(this.pSpriteMaster.iDir == 1)
		 {
			 x = 0.0f;
		 }else if(this.pSpriteMaster.iDir == -1)
		 {
			 // With half-width 80, facing 1 covers x from 0 to 80 and facing -1 covers -80 to 0;
			 // any other facing keeps x at 0.
			 x = -this.pTemplateSkill.mAttackHalfWidth;
		 }
		 
		 AttackRectange(new Rectangle( x,
			 					 -this.pTemplateSkill.mAttackHalfHeight,
			 					this.pTemplateSkill.mAttackHalfWidth,
			 					this.pTemplateSkill.mAttackHalfHeight+this.pTemplateSkill.mAttackHalfHeight
                     ));
	 }
	
	 private void AttackRectange()
	 {
		 // Box centred on the caster: half-width 80 and half-height 40 give Rectangle(-80, -40,
		 // 160, 80).
		 AttackRectange(new Rectangle( -this.pTemplateSkill.mAttackHalfWidth,
                 -this.pTemplateSkill.mAttackHalfHeight,
                 this.pTemplateSkill.mAttackHalfWidth + this.pTemplateSkill.mAttackHalfWidth,
                 this.pTemplateSkill.mAttackHalfHeight + this.pTemplateSkill.mAttackHalfHeight
                ));
	 }
	 
	 private void AttackRectange(Rectangle rect)
	 {
		if(this.pSpriteMaster.iFaction == 1)//玩家
		{
			Hashtable ht = CFactory.getSpritegather().getHashTable();
			if(ht != null)
			{
				Enumeration<CSprite> elements = ht.elements();//遍历元素				
				while(elements.hasMoreElements())
				{
					CSprite ele = elements.nextElement();
					if(ele.iType == SPRITE.TYPE_OGRE && ele.iFaction != this.pSpriteMaster.iFaction)		
					{
						Vector3 vec = new Vector3(ele.vPositon);
						// Target position minus caster position, so the rectangle is tested in the
						// caster's frame.
						vec.sub(this.pSpriteMaster.vPositon);
						if(rect.contains(vec.x, vec.y))
						{
						   ele.on_skill_hurt(this.pSpriteMaster, this.pTemplateSkill); //被攻击
						}
					}
				}//end while
			}
		}
		else if(this.pSpriteMaster.iFaction == 2)
		{
		    // A faction 2 caster can hit only the player; casters of any other faction hit
		    // nothing.
		    Vector3 vec = new Vector3(CSPCEngine.m_pSPC.vPositon);
			vec.sub(this.pSpriteMaster.vPositon);
			if(rect.contains(vec.x, vec.y))
			{
				CSPCEngine.m_pSPC.on_hurt(this.pSpriteMaster);
			}
		}
	 }
	 
	 private void AttackCircle()
	 {
		 AttackRectange(new Rectangle( -this.pTemplateSkill.mAttackHalfWidth,
		                               -this.pTemplateSkill.mAttackHalfHeight,
		                                this.pTemplateSkill.mAttackHalfWidth + this.pTemplateSkill.mAttackHalfWidth,
		                                this.pTemplateSkill.mAttackHalfHeight + this.pTemplateSkill.mAttackHalfHeight
		                               ));
	 }
	 
	 private void AttackSingle()
	 {
		 // Fixed 100 by 100 box, so a target counts if it is within 50 units of the caster on both
		 // axes, whatever the template's size.
		 AttackRectange(new Rectangle(-50.0f, -50.0f, 100.0f, 100.0f)) ;
	 }	 
	 
	 public boolean isValid()
	 {
		return this.pSkill != null;
	 }
}
