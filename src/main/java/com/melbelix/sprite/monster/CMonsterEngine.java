/*
 * Keeps the monster sprites and tracks, in static fields shared by every instance, the kill totals
 * (all, normal and boss) and the most recently added boss. add registers a monster and records it
 * as the boss when its template's display level is OGRESHOW_BOSS. del counts a kill before
 * removing the sprite, and clear and destroy reset all counters and the boss.
 */
package com.melbelix.sprite.monster;

import com.melbelix.logic.common.template.CTemplateOgre;
import com.melbelix.sprite.CSpriteEngine;

public class CMonsterEngine extends CSpriteEngine {
	
	private static   int nKillBossMonsterNum = 0;
	private static   int nKillAllMonsterNum = 0;
	private static   int nKillNormalMonsterNum = 0;
	
	public final int nRandomMonsterAmountLimit = 10;
	private static   CMonsterDefault pBossSprite = null;
	
	public void init()
	{
		super.init();	
		
	}
	public void clear()
	{
		super.clear();	
		
		nKillAllMonsterNum = 0;
		nKillBossMonsterNum = 0;
		nKillNormalMonsterNum = 0;
		pBossSprite = null;
	}
	
	public void destroy()
	{
		// clear runs first, so the static counters and the boss are reset along with the elements.
		this.clear();
		super.destroy();
	}
	
	public void update( float deltaTime )
	{
		super.update( deltaTime );
	}
	
	public void draw( float deltaTime )
	{
		super.draw( deltaTime );
	}
	
	public Object add( Object element )
	{
		// Elements must be CMonsterDefault; a later boss replaces the one stored earlier, and
		// monsters without a template are added but never recorded as bosses.
		CMonsterDefault spr = (CMonsterDefault)element;
		if( spr.pentity.pTemplate != null ){
			CTemplateOgre ptplogre = (CTemplateOgre)spr.pentity.pTemplate;
			if(  ptplogre.mDisplayLevel == CTemplateOgre.OGRESHOW_BOSS ){
				setBossSprite( element );
			}
		}
		
		return super.addElement(element);
	}
	
	public boolean del( int iID , int displaylevel ) 
	{
		// The counters rise before super.del, whatever it returns; a display level other than
		// normal or boss adds only to the total.
		setnKillAllMonsterNum( getnKillAllMonsterNum()+1 );
		
		if( displaylevel == CTemplateOgre.OGRESHOW_NORMAL ) nKillNormalMonsterNum++;
		else if( displaylevel ==  CTemplateOgre.OGRESHOW_BOSS ) nKillBossMonsterNum++;
		
		return super.del( iID );
	}
	
	public Object get(int iID)
	{
		return super.get(iID);
	}

	public static int   getnKillBossMonsterNum() 
	{
		return nKillBossMonsterNum;
	}
	
	public static void setnKillBossMonsterNum( int nKillBossMonsterNum ) 
	{
		CMonsterEngine.nKillBossMonsterNum = nKillBossMonsterNum;
	}
	
	public static int getnKillAllMonsterNum() 
	{
		return nKillAllMonsterNum;
	}
	
	public static void setnKillAllMonsterNum(int nKillAllMonsterNum) 
	{
		CMonsterEngine.nKillAllMonsterNum = nKillAllMonsterNum;
	}
	
	public static CMonsterDefault getBossSprite() 
	{
		return CMonsterEngine.pBossSprite;
	}
	
	public static void setBossSprite( Object element ) 
	{
		CMonsterEngine.pBossSprite =  (CMonsterDefault)element;
	}
	
}
