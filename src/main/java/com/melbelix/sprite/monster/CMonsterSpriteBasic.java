/*
 * A monster sprite whose logic_frame ticks its birth, death, move, attack and hurt countdowns,
 * applies damage from its hurt list and keeps its head title and blood bar above it. on_born and
 * on_die start fade-in and fade-out countdowns that set the model's alpha each frame; when the
 * death countdown ends, on_die_end removes the sprite from the ogre engine and cleans it.
 * on_attack, on_move and on_hurt each set a status plus a countdown, and logic_frame ends that
 * countdown by returning the sprite to standing. on_ai is an empty hook that runs only while the
 * sprite is alive and not hurt.
 */
package com.melbelix.sprite.monster;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.logic.common.template.CTemplateNPC;
import com.melbelix.logic.common.template.CTemplateOgre;
import com.melbelix.logic.pro.CEntityProperty;
import com.melbelix.sprite.CBloodBar;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CFlyInfo;
import com.melbelix.sprite.CHeadTitle;
import com.melbelix.sprite.CHurtList;
import com.melbelix.sprite.CSprite;
import com.melbelix.sprite.CSpriteEngineMgr;
import com.melbelix.sprite.Const;
import com.melbelix.sprite.SPRITE;

public class CMonsterSpriteBasic extends CSprite{
	
	//设置前锋攻击点
	protected int iPAttackOffsetX = iWidth/2;
	/**
	 * The X offset above is computed once, at construction, from the iWidth of that moment; init()
	 * setting iWidth to 70 later does not change it.
	 */
	protected int iPAttackOffsetY = -5;  
	
	public CMonsterSpriteBasic(int iID, int iType, int iJob,int  iMaster,Iworld2d iworld2d, CEntityProperty entity) {
		super(iID, iType,iJob,iMaster, iworld2d, entity);
		// pentity must be non-null here; a null template only skips choosing the model resource.
		CTemplateNPC pTem = (CTemplateNPC)pentity.pTemplate;
		if(pTem!=null)
			this.setModelNameResource(pTem.mModelName);
		iFaction =Const.FACTION_MONSTER;
        // 基本数据初始化
        iMoveFrame          = (12);
        iMoveFrameLeft      = (0);

        iAttackFrame        = (150);
        iAttackFrameLeft    = (0);

        iHurtFrame          = (100);
        iHurtFrameLeft      = (0);
	}

	@Override
	public boolean init() {
		hurtlist = new CHurtList(iworld2d.spritebatch);
   		headtitle = new CHeadTitle(iworld2d.spritebatch);
   		headtitle.setWidth(100f);
   		if(pentity!=null&&pentity.pTemplate!=null)
   			headtitle.setName(pentity.pTemplate.mName);
        bloodbar =new CBloodBar(iworld2d.spritebatch);
        bloodbar.hideMagic();
        bloodbar.setWidth(100f);
        bloodbar.setHeight(6f);
		fSpeed = 0.4f;
		iWidth = 70;
		return true;
	}

	@Override
	public boolean on_die() {
		// A second call returns false and does not restart the death countdown.
		if (isDie())	{
			return false;
		}
		set_status(Const.STATUS_DIE);
		iDieFrameLeft = iDieFrame;
		if(pmodel!=null)
		pmodel.setForceUseObjColor(true);
		return true;
	}
	
	public boolean on_die_end(){
	    // The template is cast to CTemplateOgre so its display level can be passed to the ogre
	    // engine's del; without a template, OGRESHOW_NONE is used.
	    if(pentity.pTemplate!=null) {
	    	CTemplateOgre ptplogre = (CTemplateOgre)(pentity.pTemplate);
	        CSpriteEngineMgr.ogre.del(iID, ptplogre.mDisplayLevel);
	    } else {
	        CSpriteEngineMgr.ogre.del(iID, CTemplateOgre.OGRESHOW_NONE);
	    }
	    destroy();
		return true;
	}
	
	
	public boolean destroy(){
		super.clean();
		return true;
	}

	
	public boolean on_born(int iCellX, int iCellY,float fX,float fY)	{
		// Places the sprite at (fX, fY) at half scale, facing -1; the cell arguments are not used.
		// Setting iBornFrameLeft starts the fade-in.
		play_action("move",1.0f, null, null, 1, true);
		change_looks("looks");
		set_coord(fX, fY);
		float tscale = 0.5f;
		setScale(tscale,tscale);
		setFaceDirection(-1);
		set_status(Const.STATUS_BORN);
		iBornFrameLeft = iBornFrame;
		if(pmodel!=null)
		pmodel.setForceUseObjColor(true);
		return true;
	}
	
	public boolean  on_born_end(){
		if(pmodel!=null)
		pmodel.setForceUseObjColor(false);
		return true;
	}
	
	@Override
	public boolean logic_frame() {
		iFrame++;
		// Without an entity the sprite only enters the dying state, and nothing else runs this
		// frame.
		if(pentity==null){
			on_die();
			return false;
		}
		//出生和死亡的特殊帧数更新
		if(iBornFrameLeft>0){
			// The counter is decremented before the alpha is updated: with an iBornFrame of 10,
			// alpha goes 0.1, 0.2 … 1.0, and on_born_end runs on the tenth tick.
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
			// An attack started with 150 frames calls on_attack_end, which returns the sprite to
			// standing, on the 150th logic frame after it began.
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
		   // The size is read once, after update, and each entry is moved to follow this sprite.
		   hurtlist.update();	
		   int nsize = hurtlist.getMylist().size();
	       for(int i=0;i<nsize;i++){
	          CFlyInfo hurt  = (CFlyInfo) hurtlist.getMylist().get(i);
	          hurt.setPosion(this);
	          if(hurt.isHurtFlyInfo()){
	          	// Only enabled damage from another faction lowers HP, and HP is clamped at 0: 30
	          	// HP hit for 50 becomes 0.
	          	if(hurt.isHurtEnable() && hurt.iSrcFaction!=iFaction){
	        	   pentity.m_Property.m_nCurHP -= hurt.iValue;  
	        	   pentity.m_Property.m_nCurHP = Math.max(0,pentity.m_Property.m_nCurHP);
	        	   check_life_state();
	        	   // A kill ends the frame at once, skipping the remaining entries, the overlays
	        	   // and AI. When the killer's type is SPRITE.TYPE_SPC, a positive result from
	        	   // CSPCEngine.OnUpdateExp is queued as an experience fly-info on
	        	   // CSPCEngine.m_pSPC's hurt list.
	        	   if(isDie()){
	        		   //检查击杀类型并更新经验信息
	        		   if(hurt.iSrcType==SPRITE.TYPE_SPC){
	        			   int nExp = CSPCEngine.OnUpdateExp(this);
	        			   if(nExp>0){
	        			      CSPCEngine.m_pSPC.hurtlist.addElement(new CFlyInfo(hurt.iSrcFaction,hurt.iSrcType,CFlyInfo.TypeExpIncrease,nExp,this.vPositon));
	        			   }
	        		   }
	        		 
	        		   return false;
	        	   }
	          	}
	          }
	       }
		}
	    // This check also stops here when the sprite died without a kill in the loop above.
	    check_life_state();
	    if(isDie())
	    	return false;
		if(headtitle!=null){
		   // The title sits above the bar, at iHeight plus the bar's height, while the bar itself
		   // sits at iHeight.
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
		// A hurt sprite still updates its overlays but skips AI.
		if(iStatus==Const.STATUS_HURT)
			return false;
		on_ai();
		return true;
	}
	
	public boolean on_ai(){
		return true;
	}
	

	
	/**
	 * Blends a step toward the sprite from CFactory.getSpc() with a step along vDir. Each step is
	 * scaled to fSpeed with y tripled, and is zero within 50 units; with both flags set, the two
	 * are averaged. For example, fSpeed 0.4 and an offset of (300, 400) give (0.24, 0.96).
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
		// Refused while dead or mid-attack, so the attack countdown is never restarted early.
		if(isDie())
			return false; 
		if(iAttackFrameLeft>0)
			return false;
		 set_status(Const.STATUS_ATTACK);
		 iAttackFrameLeft= iAttackFrame;
		return true;
	}
	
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
	public boolean on_move_end(){
		set_status(Const.STATUS_STAND);
		return true;
	}

	@Override
	public boolean draw() {
		// Only the overlays are drawn here, and none at all once the sprite is dead or invisible.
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
	
	public boolean on_born_logic(){
		if(pmodel!=null){
		   pmodel.setColor(1.0f,1.0f,1.0f,1-(float)iBornFrameLeft/(float)iBornFrame);
		}
		return true;
		
	}
	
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
		// A hit while already hurt neither restarts nor extends the hurt time.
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

}
