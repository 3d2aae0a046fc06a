/*
 * A projectile sprite that moves one unit per frame along x in its facing direction, hurts the
 * first enemy it overlaps, and then fades out and removes itself; it does the same when its
 * lifetime ends. The owner gets it from CAttackEngine.add, sets its master, model, facing and
 * lifetime, and calls on_born to place it. Each logic_frame counts down life, moves, runs the born
 * and die fades and the action timers, and then tests collisions in DoUnitAI. on_die arms the die
 * countdown, and when that reaches zero on_die_end releases the sprite and deletes it from
 * CSpriteEngineMgr.attack.
 */
package com.melbelix.sprite.attack;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.logic.pro.CEntityProperty;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CSprite;
import com.melbelix.sprite.CSpriteEngineMgr;
import com.melbelix.sprite.Const;

import java.util.Enumeration;
import java.util.Hashtable;

public class CBulletSprite extends CSprite{

	/**
	 * Lifetime in logic frames; the default of 100 applies unless setLiveSeconds is called, and
	 * iLifeFrameLeft drops by one every logic_frame.
	 */
	private int iLifeFrame = 100;
	private int iLifeFrameLeft = iLifeFrame;
	
	public  CBulletSprite( int iID, 
			   int iType       , 
			   int iJob        , 
			   int iMaster     ,
			   Iworld2d iworld2d ,
			   CEntityProperty entity )
	{
		super(iID, iType, iJob, iMaster, iworld2d, entity);
	
		iMoveFrame = 12;
		iMoveFrameLeft = 0;
		
		iAttackFrame = 100;
		iAttackFrameLeft = 0;
	}
	public boolean init( )
	{
		return true;
	}

	/**
	 * Returns false if the bullet is already dying, so a hit and an expired life cannot restart
	 * the die countdown; otherwise enters STATUS_DIE and arms iDieFrameLeft for the fade in
	 * on_die_logic.
	 */
	public boolean on_die()
	{
		boolean bProcessed = true;
		
		// status 6: dying
		if ( this.iStatus == Const.STATUS_DIE )   {
			bProcessed = false;
		}
		else{
			set_status( Const.STATUS_DIE );
			this.iDieFrameLeft = this.iDieFrame;
			
			// Colour forcing is switched on here, before on_die_logic starts setting the fading
			// alpha.
			if ( pmodel != null )
				pmodel.setForceUseObjColor(true);
		}
		
		return bProcessed; 
	}
	public boolean on_die_end()
	{
		// Releases the sprite's resources first, then removes it from the attack engine by its id.
		this.destroy();
		CSpriteEngineMgr.attack.del( iID );
		
		return true;
	}
	public boolean destroy()
	{
		super.clean();
		
		return true ;
	}
	public boolean on_born(int iCellX,		//所在格子的中心点（X,Y坐标）
            			   int iCellY,
            			   float fX,		//精灵最终显示位置坐标
            			   float fY )
	{
		// iCellX and iCellY are unused; the bullet is placed at fX,fY and faced along its current
		// iDir.
		play_action("action",1.0f,null,null,1,true);
		change_looks("looks");
		set_coord( fX , fY );
		setFaceDirection( this.iDir );
		return true;
	}
	public boolean on_born_end()
	{  
		return true;
	}
	
	public void setLiveSeconds( int seconds ){
		// Converts seconds to frames, e.g. 2 seconds becomes 2*Const.FPS frames, and refills the
		// countdown to that full value.
		this.iLifeFrame = seconds*Const.FPS;
		this.iLifeFrameLeft = this.iLifeFrame;
	
	}
	
	public boolean logic_frame( )
	{
		// Life drops every frame, including during the born fade and the die fade.
		iLifeFrameLeft--;
		// Movement also runs every frame, so a dying bullet keeps drifting while it fades.
		Move( this.iDir );
		
		 //1.处理出生帧
        if( iBornFrameLeft > 0 )  
        {
        	iBornFrameLeft--;
        	
        	on_born_logic();
        	
        	if( iBornFrameLeft <= 0 ) 
        		on_born_end();  
        }
        
        //2.处理死亡帧
        if( iDieFrameLeft > 0 )
        {
        	iDieFrameLeft--;
        	
        	on_die_logic();
        	
        	if( iDieFrameLeft <= 0 ) 
        		on_die_end();   
        	
        	// Because of this early return, a dying bullet skips the timers, the life check and
        	// the collision test, so it cannot hit a second target.
        	return false;  //死亡精灵逻辑跳出 return
        }
        
        //3.逻辑帧处理--行走
        if ( iMoveFrameLeft > 0 )
        {
        	iMoveFrameLeft--;
        	
        	if( iMoveFrameLeft <= 0 )
        		on_move_end();  //行走结束
        }
        
        //4.逻辑帧处理--攻击
        if ( iAttackFrameLeft > 0 )
        {
        	iAttackFrameLeft--;
        	
        	if( iAttackFrameLeft <= 0 )
        		on_attack_end();  //攻击结束
        }
        
        //5.逻辑帧处理--受伤
        if ( iHurtFrameLeft > 0 )
        {
        	iHurtFrameLeft--;
        	
        	if( iHurtFrameLeft <= 0 )
        		on_hurt_end();  //受伤结束
        }
        
        //6.逻辑帧处理--寿命
        if ( this.iLifeFrameLeft <= 0 )
        {
        	on_die();
        }
        
        //7.状态机帧逻辑
        {
        	DoUnitAI();
        }
		
        return true;
	}
	
	/**
	 * Scans every sprite in the factory's table and hurts only the first live, visible enemy it
	 * collides with, then kills the bullet. A monster-faction bullet targets sprites where isSpc
	 * is true, an SPC-faction bullet targets isOgre sprites, a FACTION_NONE bullet targets
	 * nothing, and any other faction skips every sprite.
	 */
	private void DoUnitAI()
	{
			Hashtable ht = CFactory.getSpritegather().getHashTable();
			if ( ht != null)
			{
			    boolean isCollioned = false;
				Enumeration e2 = ht.elements();
				for ( ; e2.hasMoreElements(); )
				{
					CSprite ele = (CSprite) (e2.nextElement());
					if( ele == null )  continue;	
					if( !ele.isVisiable() ) continue;
					if( ele.isDie()) continue;
					
					boolean bAttack = false;
							
					if( this.iFaction == Const.FACTION_MONSTER )
					{
						 if( ele.isSpc() )
						     bAttack = true;
					}else if( this.iFaction == Const.FACTION_SPC ){
						 if( ele.isOgre() )
						     bAttack = true;
							
					}else if( this.iFaction == Const.FACTION_NONE ){
						
					}else{
						continue;
					}
					
					if( bAttack == false ) continue;
					
					if( Collide( ele ) )
					{
						isCollioned = true;
						// ele.on_hurt receives the bullet as the source of the hit, and the break
						// limits each bullet to one target per frame.
						ele.on_hurt( this );
						
						break;
					}  
				}
				
				if( isCollioned == true )
				 {
					 // A hit starts the die fade, and the early return in logic_frame then stops
					 // any further collision tests.
					 on_die();
				 }
				
				check_life_state();
			}
	}
	
    private void Move( int iDir )
    {
    	float fspeed1 = 1;
       	// Moves along x only, by iDir units per frame at speed 1; for example, an iDir of -1 moves
       	// one unit left, and y stays as it was.
       	float fx = this.vPositon.x + iDir*fspeed1;
	   	float fy = this.vPositon.y;
	   	set_coord( fx, fy );
	   	
	   	
    }
    private void MoveBy( Vector3 vDir, boolean bToSpc )
    {
    	Vector3 P2SPC = new Vector3( CFactory.getSpc().vPositon );
    	P2SPC.sub( this.vPositon );
    	float p2spclen = P2SPC.len();
    	
    	float fx0 = 0.0f;
	   	float fy0 = 0.0f;
	   	final float fspeed0 = 1f;
    	if( p2spclen > 50f )
    	{
	      	fx0 = fspeed0*P2SPC.x/p2spclen;
		   	fy0 = 3f*fspeed0*P2SPC.y/p2spclen;
    	}

    	float len = vDir.len();
    	
       	float fx1 = 0.0f;
	   	float fy1 = 0.0f;
	   	final float fspeed1 = 1;
    	if( len > 50f )
    	{
	      	fx1 = fspeed1*vDir.x/len;
		   	fy1 = 3f*fspeed1*vDir.y/len;
    	}
    	
	   	float fx = this.vPositon.x;
	   	float fy = this.vPositon.y;
	   	
	   	if( bToSpc )
    	{
	   		fx += (fx0+fx1)/2;
	   		fy += (fy0+fy1)/2;
    	}else{
    		fx += fx1;
	   		fy += fy1;
    	}

	   	set_coord( fx, fy );
	   	
    }

    /*****************************************************************************************
     * 								一些成员函数--攻击
     ****************************************************************************************/
	public boolean on_attack()
	{
		return true;
	}
	public boolean on_attack_end()
	{
		return true;
	}
	
	/*****************************************************************************************
     * 								一些成员函数--行走
     ****************************************************************************************/
	public boolean on_move()
	{
		return true;
	}
	public boolean on_move_end()
	{  
		return true;
	}
	
	/*****************************************************************************************
     * 								一些成员函数--绘制
     ****************************************************************************************/
	public boolean draw()
	{
		 boolean bIsVisiable = true;
		 // draw returns false once isDie is true and true otherwise.
		 if ( isDie( ) )  
		     bIsVisiable = false;
		 
		 return bIsVisiable;
	}
	
	/*****************************************************************************************
     * 								一些成员函数--出生逻辑帧
     ****************************************************************************************/
	public boolean on_born_logic()
	{
		  if( pmodel != null )
		      pmodel.setColor( 1f , 1f , 1f, 1-(float)iBornFrameLeft/(float)iBornFrame );
		  
		  return true;
	}
	
	/*****************************************************************************************
     * 								一些成员函数--死亡逻辑帧
     ****************************************************************************************/
	public boolean on_die_logic()
	{
		  if( pmodel != null )
		      pmodel.setColor( 1f , 1f , 1f, (float)iDieFrameLeft/(float)iDieFrame );
		  
		  return true;
	}
	
	/*****************************************************************************************
     * 								一些成员函数--受伤
     ****************************************************************************************/
	public boolean on_hurt()
	{
		return true;
	}
	public boolean on_hurt_end()
	{  
		return true;
	}
	
	/*****************************************************************************************
     * 								一些成员函数--AI
     ****************************************************************************************/
	public boolean on_ai()
	{
	   return false;
	}
	
}
