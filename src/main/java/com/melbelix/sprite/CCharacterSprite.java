/*
 * Player character sprite advanced once per logic frame. logic_frame counts down the born, die,
 * move, attack, hurt and skill timers and calls the matching *_end handler when a timer reaches
 * zero. An attack or skill requested while moving, attacking or using a skill is stored in
 * waitStatusFlag, and on_move_end replays it. Each living frame also regenerates HP and MP,
 * applies damage from the hurt list, and refreshes the blood bar from the shared self property
 * record. Death and skill activation are reported to CSPCEngine.
 */
package com.melbelix.sprite;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.game.G;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.logic.pro.CEntityProperty;

import java.util.Enumeration;
import java.util.Hashtable;

public class CCharacterSprite extends CSprite {
	/**
	 * Codes for waitStatusFlag: 0–2 are skill indexes passed straight to on_skill, 5 is a queued
	 * attack and 6 means nothing is queued.
	 */
	final int waitStatusSkill0 = 0;
	final int waitStatusSkill1 = 1;
	final int waitStatusSkill2 = 2;
	final int waitStatusAttack = 5;
	final int waitStatusNone = 6;

	int waitStatusFlag = waitStatusNone;

	/**
	 * A skill locks the sprite for 30 logic frames, against 12 for move and attack set in the
	 * constructor.
	 */
	int iSkillFrame = 30,iSkillFrameLeft = 0;
	public CCharacterSprite(int iID, int iType, int iJob, int iMaster,
			Iworld2d iworld2d, CEntityProperty entity) {
		super(iID, iType, iJob, iMaster, iworld2d, entity);
	    this.setModelNameResource("NpcModels/character0.2dm");

		iFaction = Const.FACTION_SPC;

		iMoveFrame = 12;
		iMoveFrameLeft = 0;

		iAttackFrame = 12;
		iAttackFrameLeft = 0;
	}

	public boolean on_die() {
		boolean rt = true;
		if (iStatus == Const.STATUS_DIE) {
			rt = false;
		} else {
			set_status(Const.STATUS_DIE);
			iDieFrameLeft = iDieFrame;
			if(pmodel!=null)
				pmodel.setForceUseObjColor(true);
			CSPCEngine.OnDie();
		}
		return rt;
	}

	/**
	 * The property record comes from the shared self property, not from the constructor's entity
	 * argument. The blood bar starts hidden, so logic_frame skips refreshing it until it is shown.
	 */
	public boolean init() {
		hurtlist = new CHurtList(iworld2d.spritebatch);
		bloodbar = new CBloodBar(iworld2d.spritebatch);

		pentity = G.logic.promodule.mSelfProperty;
		bloodbar.hide();

		return true;
	}

	public boolean destroy() {
		super.clean();

		return true;
	}

	public boolean on_born(int iCellX, int iCellY, float fX, float fY) {

		play_action("move", 1.0f, null, null, 1,true);
		change_looks("looks");
		iBornFrameLeft = iBornFrame;

		set_coord(fX, fY);
		return true;
	}

	public boolean on_born_end() {
		set_status(Const.STATUS_STAND);
		return true;
	}

	/**
	 * Returns true only on a frame where the die timer is not running and isDie() reports alive.
	 * While the die timer runs, every other timer and both regenerations are paused.
	 */
	public boolean logic_frame() {
		boolean rt = false;
		iFrame += 1;

		if (iBornFrameLeft > 0) {
			iBornFrameLeft -= 1;
			on_born_logic();
			if (iBornFrameLeft <= 0) {
				on_born_end();
			}
		}
		if (iDieFrameLeft > 0) {
			iDieFrameLeft -= 1;
			on_die_logic();
			if (iDieFrameLeft <= 0) {
				on_die_end();
			}
		} else {
			if (iMoveFrameLeft > 0) {
				iMoveFrameLeft -= 1;
				if (iMoveFrameLeft <= 0) {
					on_move_end();
				}
			}
			if (iAttackFrameLeft > 0) {
				iAttackFrameLeft -= 1;
				if (iAttackFrameLeft <= 0) {
					on_attack_end();
				}
			}
			if (iHurtFrameLeft > 0) {
				iHurtFrameLeft -= 1;
				if (iHurtFrameLeft <= 0) {
					on_hurt_end();
				}
			}
			if (iSkillFrameLeft > 0) {
				iSkillFrameLeft -= 1;
				if (iSkillFrameLeft <= 0) {
					on_skill_end();
				}
			}
			// HP regenerates by 1% of max every 100 frames, only while standing or waiting, capped
			// at max: a max of 250 adds 2 per tick. The counter is then reset to 0, which also
			// meets the 60-frame MP check below in that same frame.
			if (iStatus == Const.STATUS_STAND || iStatus == Const.STATUS_WAIT) {
				if ((iFrame % 100) == 0) {
					int tnHP = pentity.m_Property.m_nCurHP
							+ (pentity.m_Property.m_MaxHP.GetValue() / 100);
					pentity.m_Property.m_nCurHP = Math.min(tnHP,
							pentity.m_Property.m_MaxHP.GetValue());
					if (iFrame >= 0) {
						iFrame = 0;
					}
				}
			}

			// MP regenerates by 1% of max every 60 frames in any living state. Because of integer
			// division, a max below 100 adds nothing.
			if ((iFrame % 60) == 0) {
				int tnMP = pentity.m_Property.m_nCurMP
						+ (pentity.m_Property.m_MaxMP.GetValue() / 100);
				pentity.m_Property.m_nCurMP = Math.min(tnMP,
						pentity.m_Property.m_MaxMP.GetValue());
			}

			// An entry subtracts its value only when it is a damage type and isHurtEnable is true,
			// which is while its grow counter equals 1. This keeps it from hitting again on every
			// frame it stays in the list. HP is floored at 0.
			if (hurtlist != null) {
				hurtlist.update();
				int nsize = hurtlist.getMylist().size();
				CFlyInfo hurt = null;
				for (int i = 0; i < nsize; i++) {
					hurt = (CFlyInfo) hurtlist.getMylist().get(i);
					hurt.setPosion(this);

					if (hurt.isHurtFlyInfo()) {
						if (hurt.isHurtEnable()) {
							on_hurt();
							pentity.m_Property.m_nCurHP -= hurt.iValue;
							pentity.m_Property.m_nCurHP = Math.max(0,
									pentity.m_Property.m_nCurHP);
						}
					}
				}
			}

			check_life_state();

			if (isDie() == false) {
				if (bloodbar != null && !bloodbar.isHide()) {
					// The bars sit iHeight above the sprite's position. Their fractions are
					// current over max, and CBloodBar clamps them.
					bloodbar.setPosion(vPositon.x, vPositon.y + iHeight);

					bloodbar.setBlood((float) pentity.m_Property.m_nCurHP
							/ pentity.m_Property.m_MaxHP.GetValue());
					bloodbar.setMagic((float) pentity.m_Property.m_nCurMP
							/ pentity.m_Property.m_MaxMP.GetValue());
				}

				rt = true;
			}
		}
		return rt;
	}

	/**
	 * While moving, attacking or using a skill, the attack is queued and false is returned.
	 * Otherwise the sprite enters attack state for iAttackFrame frames. It then calls on_hurt on
	 * each visible ogre-type sprite of another faction that lies inside the physical attack
	 * rectangle.
	 */
	public boolean on_attack() {
		boolean rt = false;
		if (isDie() == false) {
			if (iMoveFrameLeft > 0) {
				waitStatusFlag = waitStatusAttack;
			} else if (iStatus == Const.STATUS_SKILL) {
				waitStatusFlag = waitStatusAttack;
			} else if (iStatus == Const.STATUS_ATTACK) {
				waitStatusFlag = waitStatusAttack;
			} else {
				set_status(Const.STATUS_ATTACK);
				iAttackFrameLeft = iAttackFrame;
				Hashtable ht = CFactory.getSpritegather().getHashTable();
				if (ht != null) {
					Enumeration e2 = ht.elements();
					CSprite ele = null;
					while (e2.hasMoreElements()) {
						ele = (CSprite) e2.nextElement();
						if (ele.iType == SPRITE.TYPE_OGRE) {
							if (ele.iFaction != this.iFaction
									&& ele.isVisiable()) {
								if (isInPhysicalAttackRect(ele))
									ele.on_hurt(this);
							}
						}
					}
					return true;
				}
			}
		}
		return rt;
	}

	public boolean on_attack_end() {
		set_status(Const.STATUS_STAND);
		waitStatusFlag = waitStatusNone;
		return true;
	}

	/**
	 * Moves are ignored during an attack or skill. The move timer starts only when the sprite
	 * enters the move state, so later calls shift the position without extending it, and the move
	 * ends iMoveFrame frames after it began.
	 */
	public void on_move(float dx, float dy) {
		if (iStatus == Const.STATUS_ATTACK || iStatus == Const.STATUS_SKILL) {
		} else {
			if (iStatus != Const.STATUS_MOVE) {
				set_status(Const.STATUS_MOVE);
				iMoveFrameLeft = iMoveFrame;
			}
			vPositon.x += dx;
			vPositon.y += dy;
		}
	}

	/**
	 * Sets WAIT directly instead of through set_status, so the queued attack or skill is not
	 * blocked by a moving or acting state. It then either replays the queued request or stands.
	 */
	public boolean on_move_end() {
		boolean rt = true;
		iStatus = Const.STATUS_WAIT;

		if (waitStatusFlag != waitStatusNone) {
			if (waitStatusFlag == waitStatusAttack) {
				this.on_attack();
			} else {
				this.on_skill(waitStatusFlag);
			}
			waitStatusFlag = waitStatusNone;
		} else {
			set_status(Const.STATUS_STAND);
			waitStatusFlag = waitStatusNone;
		}
		return rt;
	}

	public boolean set_status(int state) {
		return super.set_status(state);
	}

	/**
	 * Returns false and draws nothing in the die state. Otherwise the hurt numbers and bars each
	 * draw with their own batch begin/end.
	 */
	public boolean draw() {
		if(iStatus == Const.STATUS_DIE)
		{
			return false;
		}
		else
		{
			if (hurtlist != null) {
				hurtlist.draw();
			}
			if (bloodbar != null) {
				bloodbar.draw();
			}
			
			return true;
		}
	}

	public boolean on_die_end()
	{
		CSPCEngine.OnDieEnd();
		return true;
	}
	/**
	 * Born fade-in uses alpha = 1 - left/total: with 20 frames in total and 15 left, alpha is
	 * 0.25. on_die_logic mirrors this to fade out.
	 */
	public boolean on_born_logic()
	{
		if(pmodel!=null){
			pmodel.setColor(1,1,1,1-(float)iBornFrameLeft/this.iBornFrame);
		}
		return true;
	}
	public boolean on_die_logic()
	{
		if(pmodel!=null){
			pmodel.setColor(1,1,1,(float)iDieFrameLeft/this.iDieFrame);
		}
		return true;
	}
    
	/**
	 * A target is in range when it is on the facing side (dx times iDir is not negative), under
	 * 100 units away horizontally and within the sprite height vertically. With iDir 1, a target
	 * 80 to the left gives dx -80 and is rejected.
	 */
	private boolean isInPhysicalAttackRect(CSprite spr) {
		boolean bRect = false;
		if (spr != null) {
			Vector3 vec = new Vector3(spr.vPositon);
			vec.sub(this.vPositon);

			if (vec.x * iDir < 0)
				return false;
			if (!(Math.abs(vec.x) < 100))
				return false;
			if (!(Math.abs(vec.y) < this.iHeight))
				return false;
			bRect = true;
		}
		return bRect;
	}

	public  boolean on_move()
	{
		return true;
	}
	/**
	 * Returns false without restarting the hurt timer if the sprite is already hurt.
	 */
	public boolean on_hurt()
	{
		boolean rt = true;
		if (iStatus == Const.STATUS_HURT)
			rt = false;
		else {
			set_status(Const.STATUS_HURT);
			iHurtFrameLeft = iHurtFrame;
		}
		return rt;
	} 
	public boolean on_hurt_end()
	{
		set_status(Const.STATUS_STAND);
		return true;
	}
	public boolean on_ai()
	{
		return false;
	}
	/**
	 * Queues the skill index under the same conditions as on_attack. Otherwise it enters skill
	 * state for iSkillFrame frames, asks CSPCEngine to activate that skill and returns true.
	 */
	public boolean on_skill(int index) {
        boolean rt = false;
		if (isDie() == false) {
			if (iMoveFrameLeft > 0) {
				waitStatusFlag = index;
			} else if (iStatus == Const.STATUS_ATTACK) {
				waitStatusFlag = index;
			} else if (iStatus == Const.STATUS_SKILL) {
				waitStatusFlag = index;
			} else {
				set_status(Const.STATUS_SKILL);
				iSkillFrameLeft = iSkillFrame;
				
				CSPCEngine.ActiveSkill(index);
				
				rt = true;
			}
		}
		
		return rt;
	}
	public boolean on_skill_end() {
		boolean rt = true;
		set_status(Const.STATUS_STAND);
		waitStatusFlag = waitStatusNone;
		return rt;
	}
}
