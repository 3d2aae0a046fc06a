/*
 * An NPC sprite with the same frame-countdown lifecycle as the monster sprite but no faction. It
 * appears standing at full scale facing 1, fades in and out through model alpha, and when its
 * death ends it cleans itself and leaves the NPC engine. Each logic_frame lowers HP for every
 * enabled hurt-list entry, from any faction and without a death check, and runs on_ai only while
 * the sprite is not hurt. init creates only a head title, and isActive reports whether the sprite
 * from CFactory.getSpc() is within fActiveRadius.
 */
package com.melbelix.sprite.npc;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.logic.common.template.CTemplateNPC;
import com.melbelix.logic.pro.CEntityProperty;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CFlyInfo;
import com.melbelix.sprite.CHeadTitle;
import com.melbelix.sprite.CSprite;
import com.melbelix.sprite.CSpriteEngineMgr;
import com.melbelix.sprite.Const;

public class CNPCSpriteBasic extends CSprite{
	
	/**
	 * The distance from the CFactory.getSpc() sprite within which isActive returns true; it is set
	 * to 50.
	 */
	protected float fActiveRadius;
	
	public CNPCSpriteBasic(int iID, int iType, int iJob,int  iMaster,Iworld2d iworld2d, CEntityProperty entity) {
		super(iID, iType,iJob,iMaster, iworld2d, entity);
		fActiveRadius = 50f;
		// pentity must be non-null here; a null template only skips choosing the model resource.
		CTemplateNPC pTem = (CTemplateNPC)pentity.pTemplate;
		if(pTem!=null)
			this.setModelNameResource(pTem.mModelName);
		iFaction =Const.FACTION_NONE;
	}

	@Override
	public boolean init() {
   		// Uses the "headname_npc" style. No blood bar or hurt list is created here, so those steps
   		// run only if they are set elsewhere.
   		headtitle = new CHeadTitle(iworld2d.spritebatch,"headname_npc");
   		headtitle.setWidth(50f);
   		if(pentity!=null&&pentity.pTemplate!=null)
   			headtitle.setName(pentity.pTemplate.mName);
		fSpeed = 0.4f;
		iWidth = 10;
		iHeight = 70;
		return true;
	}

	@Override
	public boolean on_die() {
		if (isDie())	{
			return false;
		}
		set_status(Const.STATUS_DIE);
		iDieFrameLeft = iDieFrame;
		if(pmodel!=null)
		pmodel.setForceUseObjColor(true);
		return true;
	}
	
	@Override
	public boolean on_die_end(){
	    // Cleans the sprite first, then removes it from the NPC engine by ID.
	    destroy();
	    CSpriteEngineMgr.npc.del(iID);
		return true;
	}
	
	
	public boolean destroy(){
		super.clean();
		return true;
	}

	
	public boolean on_born(int iCellX, int iCellY,float fX,float fY)	{
		// Starts the "stand" action at full scale, facing 1; the cell arguments are not used.
		play_action("stand",1.0f, null, null, 1, true);
		change_looks("looks");
		set_coord(fX, fY);
		float tscale = 1f;
		setScale(tscale,tscale);
		setFaceDirection(1);
		set_status(Const.STATUS_BORN);
		iBornFrameLeft = iBornFrame;
		if(pmodel!=null)
		pmodel.setForceUseObjColor(true);
		return true;
	}
	
	@Override
	public boolean  on_born_end(){
		if(pmodel!=null)
		pmodel.setForceUseObjColor(false);
		return true;
	}
	
	@Override
	public boolean logic_frame() {
		// There is no null-entity check here, so pentity must exist whenever hurt entries or a
		// blood bar are present.
		iFrame++;
		//出生和死亡的特殊帧数更新
		if(iBornFrameLeft>0){
			// The born and die countdowns are decremented before the alpha is set, and each calls
			// its end method when it reaches 0.
			iBornFrameLeft--;
			on_born_logic();
			if(iBornFrameLeft<=0){
			on_born_end();
			}
		}
		
		if(iDieFrameLeft>0){
			iDieFrameLeft--;
			on_die_logic();
			if(iDieFrameLeft<=0){
			on_die_end();
			}
		}
		
		//各功能帧
		if(iMoveFrameLeft>0){
			iMoveFrameLeft--;
			if(iMoveFrameLeft<=0){
			   on_move_end();	
			}
		}
	    if(iAttackFrameLeft>0){
	    	iAttackFrameLeft--;
			if(iAttackFrameLeft<=0){
			   on_attack_end();	
			}
		}
	    if(iHurtFrameLeft>0){
	    	iHurtFrameLeft--;
			if(iHurtFrameLeft<=0){
			   on_hurt_end();	
			}
		}
	    //处理受击列表
		if(hurtlist!=null){
		   hurtlist.update();	
		   int nsize = hurtlist.getMylist().size();
	       for(int i=0;i<nsize;i++){
	          CFlyInfo hurt  = (CFlyInfo) hurtlist.getMylist().get(i);
	          hurt.setPosion(this);
	          // Any enabled entry lowers HP regardless of faction, with HP clamped at 0; the loop
	          // neither checks life state nor stops early.
	          if(hurt.isHurtEnable()){
	        	  pentity.m_Property.m_nCurHP -= hurt.iValue;  
	        	  pentity.m_Property.m_nCurHP = Math.max(0,pentity.m_Property.m_nCurHP);
	          }
	       }
		}
		if(headtitle!=null){
		   float offsety = iHeight;
		   if(bloodbar!=null)
		      offsety = offsety + bloodbar.getHeight();
		   headtitle.setPosion(vPositon.x, vPositon.y+offsety);
		}
		if(bloodbar!=null){
				   bloodbar.setPosion(vPositon.x, vPositon.y+iHeight);
				   bloodbar.setBlood((float)pentity.m_Property.m_nCurHP/pentity.m_Property.m_MaxHP.GetValue());
				   bloodbar.setMagic((float)pentity.m_Property.m_nCurMP/pentity.m_Property.m_MaxMP.GetValue());
		}
		// AI runs only while the sprite is not hurt; a hurt frame returns false.
		if(iStatus!=Const.STATUS_HURT){
		   on_ai();
		   return true;
		}
		return false;
	}
	
	@Override
	public boolean on_ai(){
		return true;
	}
	

	
	/**
	 * The same blend as the monster sprite: steps toward the CFactory.getSpc() sprite and along
	 * vDir, scaled to fSpeed with y tripled, zero within 50 units, and averaged when both flags
	 * are set.
	 */
	protected void MoveBy(Vector3 vDir,boolean bToFriend,boolean bToSpc)
	    {
	        if( !bToFriend && !bToSpc )
	        {
	            return;
	        }

	        // 向本体移动部分
	        Vector3 P2SPC = new Vector3(CFactory.getSpc().vPositon);
	        P2SPC.sub(vPositon);
	        float p2spclen = P2SPC.len();
	        float fx0 = 0;
	        float fy0 = 0;
	        if(p2spclen>50){
	        	fx0 = fSpeed*P2SPC.x/p2spclen;
	        	fy0 = fSpeed*3*P2SPC.y/p2spclen;
	        }
	         
	        //朝向好友处移动部分
	        float len = vDir.len();
	        float fx1 = 0;
	        float fy1 = 0;
	        if(len>50){
	        	fx1 = fSpeed*vDir.x/len;
	        	fy1 = fSpeed*3*vDir.y/len;
	        }
	        
	        float fx = vPositon.x;
			float fy = vPositon.y;

	        if(bToFriend && bToSpc){
	        	   fx = fx+ (fx0+fx1)/2;
	        	   fy = fy+(fy0+fy1)/2;
	        }else if(bToFriend){
	        	   fx = fx+ fx1;
	        	   fy = fy+fy1;
	        }else if(bToSpc){
	        	   fx = fx+fx0;
	        	   fy = fy+fy0;
	        }
			set_coord(fx,fy);	
	       
	    }
	
	public void Move(float dx,float dy){
		       float fx = vPositon.x;
		       float fy = vPositon.y;
		       fx = fx + dx;
		       fy = fy + dy;
		       set_coord(fx,fy);
	}
	
	@Override
	public boolean on_attack() {
		if(isDie())
			return false; 
		if(iAttackFrameLeft>0)
			return false;
		 set_status(Const.STATUS_ATTACK);
		 iAttackFrameLeft= iAttackFrame;
		return true;
	}
	
	@Override
	public boolean on_attack_end(){
		set_status(Const.STATUS_STAND);
		return true;
	}

	@Override
	public boolean on_move() {
		if(isDie())
			return false; 
		if(iMoveFrameLeft>0)
			return false;
		 set_status(Const.STATUS_MOVE);
		 iMoveFrameLeft= iMoveFrame;
		return true;
	}
	@Override
	public boolean on_move_end(){
		set_status(Const.STATUS_STAND);
		return true;
	}

	@Override
	public boolean draw() {
		if(isDie())
			return false;	
		if(!isVisiable())
			return false;
		if(hurtlist!=null)
			hurtlist.draw();
		if(headtitle!=null)
		   headtitle.draw();
		if(bloodbar!=null)
		   bloodbar.draw();
		return true;
	}
	
	@Override
	public boolean on_born_logic(){
		if(pmodel!=null){
		   pmodel.setColor(1.0f,1.0f,1.0f,1-(float)iBornFrameLeft/(float)iBornFrame);
		}
		return true;
		
	}
	
	@Override
	public boolean on_die_logic(){
		if(pmodel!=null){
		   pmodel.setColor(1.0f,1.0f,1.0f,(float)iDieFrameLeft/(float)iDieFrame);
		}
		return true;
	}

	@Override
	public boolean on_hurt() {
		if(isDie())
			return false;	
		// A hit while the sprite is already hurt does not restart the hurt countdown.
		if(iStatus==Const.STATUS_HURT)
			return false;
		 set_status(Const.STATUS_HURT);
		 iHurtFrameLeft = iHurtFrame;
		return true;
	}

	@Override
	public boolean on_hurt_end() {
		set_status(Const.STATUS_STAND);
		return true;
	}	

	/**
	 * Uses the full 3D distance, and the test is inclusive: an offset of (30, 40, 0) has length 50
	 * and counts as active with the default radius.
	 */
	public boolean isActive(){
		 Vector3 P2SPC = new Vector3(CFactory.getSpc().vPositon);
	     P2SPC.sub(vPositon);
	     float len = P2SPC.len();
	     return len<=fActiveRadius;
	}
	
}
