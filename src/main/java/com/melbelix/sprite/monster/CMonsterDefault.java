/*
 * A default monster that drifts with nearby monsters of its own type, turns toward the player and
 * attacks when roughly level with it. on_born places the monster and scales it, larger for bosses;
 * init sets speed and width. on_ai runs a flocking pass over the shared sprite table and then
 * faces the player. When the player's y is within 50 units, on_attack picks a behaviour from the
 * template's mOgreType, and types 1 and 2 spawn a monster-faction CBulletSprite through
 * CSpriteEngineMgr.attack at an offset in front of the monster.
 */
package com.melbelix.sprite.monster;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.logic.common.template.CTemplateOgre;
import com.melbelix.logic.pro.CEntityProperty;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CSprite;
import com.melbelix.sprite.CSpriteEngineMgr;
import com.melbelix.sprite.Const;
import com.melbelix.sprite.attack.CBulletSprite;

import java.util.Enumeration;
import java.util.Hashtable;

public class CMonsterDefault extends CMonsterSpriteBasic{
	
	
	public  CMonsterDefault( int iID, 
							   int iType       , 
							   int iJob        , 
							   int iMaster     ,
							   Iworld2d iworld2d ,
							   CEntityProperty entity )
	{
		super(iID, iType, iJob, iMaster, iworld2d, entity);
		
		iFaction = Const.FACTION_MONSTER;
		
		iMoveFrame = 12;
		iMoveFrameLeft = 0;
		iAttackFrame = 150;
		iAttackFrameLeft = 0;
		
		iHurtFrame = 100;
		iHurtFrameLeft = 0;
		
	}
	
	public boolean init(  )
	{
		  // super.init runs first, so the speed and width set below are not overwritten by it.
		  super.init();
		  
		  this.fSpeed = 0.4f;				//移动速度	
		  this.iWidth = 70;					//精灵宽度
		  
		  return true;
	}
	
	
	public boolean on_die_end()
	{
		super.on_die_end();

		return true;
	}
	
	public boolean destroy()
	{
		super.destroy();
		  
		return true ;
	}
	public boolean on_born( int iCellX,     //所在格子的中心点（X,Y坐标）
				            int iCellY,
				            float fX,		//精灵最终显示位置坐标
				            float fY  	)
    {
		super.on_born( iCellX, iCellY, fX, fY );
		
    	play_action("move",1.0f, null, null,1,true);
    	change_looks("looks");
		
		set_coord( fX , fY );
		this.setFaceDirection( -1.0f );
		
		// Normal monsters are drawn at half size and bosses at 0.7; with no template, the scale is
		// left as it is.
		float tscale = 0.5f;
		if( this.pentity.pTemplate != null ){
			CTemplateOgre pT = (CTemplateOgre) this.pentity.pTemplate;
			if (  pT.isBoss() ){
				tscale = 0.7f;
				this.setScale( tscale  ,  tscale );
				
			}else{
				this.setScale( tscale  ,  tscale );
			}
		}

		return true;
    } 
	public boolean logic_frame( )
	{
		return super.logic_frame();
	}

	
	public boolean on_ai()
	{
		super.on_ai();
		
		// Neighbours count only when they are within 50 units.
		float fLength = 50f;
		
		boolean WideView = true;
		boolean LimitedView = false ;
        boolean NarrowView  = false;  
		int N = 0;
		Vector3 Pave = new Vector3();
		Vector3 d = new Vector3();
		Vector3 t = new Vector3();
		
		boolean DoFlock = false;
		// WideView is fixed at true, so DoFlock is always true and the only other path is N == 0.
		if( (WideView==true) || (LimitedView == true) || (NarrowView== true)  ){
			DoFlock = true;
		}
		
		Hashtable ht = CFactory.getSpritegather().getHashTable();
		if( ht == null )
		    return false;
		
		Enumeration e2 = ht.elements();
		
		for ( ; e2.hasMoreElements() ; )
		{
			CSprite ele = (CSprite) (e2.nextElement());
			if( ele.iID == this.iID )  continue;  									//排除自己
			// Only sprites of the same iType take part, so sprites of any other type are ignored.
			if( ele.iType != this.iType ) continue;									//排除所有非-同类精灵
			
			boolean InView = false;
			d.set(ele.vPositon);
			d.sub(this.vPositon);
			
			float zuoBiaoNiShiZhenXuanZhuanJiaoDu = 90f;
			// d is the offset to the neighbour, and w is d passed through VRotate2D with -90; the
			// tests below use w to decide whether the neighbour is in view.
			Vector3 w = VRotate2D( -zuoBiaoNiShiZhenXuanZhuanJiaoDu, d );
			
			if ( WideView )
			{
				// In view when w.y is positive, or when w.y is negative but |w.x| exceeds |w.y|; a
				// w.y of exactly 0 counts as out of view.
				if( w.y > 0 ){
					InView = true;
				}else if( w.y < 0 && Math.abs(w.x) > 1.0f*Math.abs( w.y ) ){
					InView = true;
				}else{
					InView = false;
				}
			}
				
		
			if ( InView == true  &&  d.len() <= fLength )	Pave.add( ele.vPositon );
			if ( InView == true  &&  d.len() <= fLength )	N++;
		}

		if ( DoFlock == true  && N > 0 ){
			// Pave becomes the centroid of the neighbours in view; sub then turns that same vector
			// into the offset u from this monster to the centroid, so Pave and u are one object.
			Pave.scl( 1f/N );
			Vector3 u = Pave.sub( this.vPositon );
			
			// The threshold cycles with iFrame: with iWidth 70 it is 35 + 70*(iFrame%5)/5, giving
			// 35, 49, 63, 77 and 91 over five frames, with iWidth/2 as integer division.
			float nfriendwidth = this.iWidth/2+this.iWidth*( this.iFrame%5/5.0f );
			
			// When the centroid is close, MoveBy is called once for x and once for y; each call
			// uses (true,false) when the player is on the same side of this monster as the
			// centroid on that axis, and (false,true) otherwise.
			if( u.len() <= nfriendwidth ){
				if( u.x >= 0 )  {
					if( CFactory.getSpc().vPositon.x - this.vPositon.x > 0 )
					    this.MoveBy( u, true, false );
					else 
					    this.MoveBy( u, false, true );
				}
				else {
					if( CFactory.getSpc().vPositon.x - this.vPositon.x < 0 )
					    this.MoveBy( u, true, false );
					else 
						this.MoveBy( u, false, true );
				}
			
				if( u.y >= 0 ) {
					if( CFactory.getSpc().vPositon.y - this.vPositon.y > 0 )
					    this.MoveBy( u, true, false );
					else 
					    this.MoveBy( u, false, true );
				}
				else {
					if( CFactory.getSpc().vPositon.y - this.vPositon.y <0 )
					    this.MoveBy( u, true, false );
					else 
						this.MoveBy( u, false, true );
				}
			
			}else{
		    	this.MoveBy( u, true, false );
		    	
			}
	    }else{
	    	// With no neighbours in view, MoveBy gets a zero vector and the (false,true) flags.
	    	this.MoveBy( new Vector3(), false , true );
	    }
		
		t.set( CFactory.getSpc().vPositon );
		t.sub( this.vPositon );
		
		
		// t.x, the x offset to the player, is passed as the facing value.
		this.setFaceDirection( t.x );
		
		// attack when roughly level with the player
		double dis = Math.abs(t.y);
		// An attack is tried on every AI pass while the player's y is within 50 units; whether one
		// can start is left to super.on_attack.
		if ( dis < 50 ){
			this.on_attack();
			return true;
		}
		 
		return true;
	}
	
	
	
	
	public boolean on_attack()
	{
		boolean bSuccess = false;
		// The template is read only after super.on_attack allows an attack, and its null check
		// also covers the casts in on_attack_shoot and on_attack_physical, which are called only
		// from here.
		if ( super.on_attack() ){
			CTemplateOgre pTem = (CTemplateOgre)pentity.pTemplate;
			if( null != pTem ){
				bSuccess = true;
				
				// mOgreType 1 and 2 spawn bullets and 3 calls on_attack_skill; any other value
				// still returns true.
				switch( pTem.mOgreType )
				{
					case 3: {
						        on_attack_skill();
						        break;
					    }
					case 1: {
						        on_attack_physical();
					        break;
					}
					case 2: {
					        on_attack_shoot();
				        break;
				    }
				}
			}
		}
		
		return bSuccess;
	}
		
	private void on_attack_skill()
	{
		
	}
	
	private void on_attack_shoot()
	{
		CTemplateOgre pTem = (CTemplateOgre)pentity.pTemplate;
		
		// Spawns a monster-faction bullet, links it to this monster and sets its model, facing and
		// lifetime from the template before on_born places it. The offset is mirrored by iDir: at
		// x 100 with iDir -1 and iPAttackOffsetX 20, the bullet starts at x 80.
		CBulletSprite bullet = (CBulletSprite)CSpriteEngineMgr.attack.add( Const.FACTION_MONSTER );
		bullet.SetMasterSprite( this );
		bullet.setModelNameResource( pTem.mAttackSrcName );
		bullet.setFaceDirection( this.iDir );
		bullet.setLiveSeconds( pTem.mBulletLiveSecondsTime );
		bullet.on_born( 0, 0 , 
				        this.vPositon.x + this.iDir*this.iPAttackOffsetX,
				        this.vPositon.y + this.iPAttackOffsetY );
	}
	
	private void on_attack_physical()
	{
		CTemplateOgre pTem = (CTemplateOgre)pentity.pTemplate;
		
		// Spawns a bullet exactly as on_attack_shoot does, so types 1 and 2 differ only in their
		// template values.
		CBulletSprite bullet = (CBulletSprite)CSpriteEngineMgr.attack.add( Const.FACTION_MONSTER );
		bullet.SetMasterSprite( this );
		bullet.setModelNameResource( pTem.mAttackSrcName );
		bullet.setFaceDirection( this.iDir );
		bullet.setLiveSeconds( pTem.mBulletLiveSecondsTime );
		bullet.on_born( 0, 0 , 
				        this.vPositon.x + this.iDir*this.iPAttackOffsetX,
				        this.vPositon.y + this.iPAttackOffsetY );
	}
	
}
