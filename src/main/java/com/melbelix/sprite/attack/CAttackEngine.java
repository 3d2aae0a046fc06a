/*
 * Holds the attack sprites (bullets) in a sprite engine. add builds an attack sprite with no
 * template through CFactory, tags it with the shooter's faction and registers it; the other
 * methods pass straight through to CSpriteEngine. Monsters spawn bullets through add, and each
 * bullet deletes itself here by id when its death fade ends.
 */
package com.melbelix.sprite.attack;

import com.melbelix.logic.common.template.CTemplate;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CSprite;
import com.melbelix.sprite.CSpriteEngine;
import com.melbelix.sprite.SPRITE;

public class CAttackEngine extends CSpriteEngine{
	
	public void init()
	{
		super.init();
	}
	public void clear()
	{
		super.clear();
	}
	public void destroy()
	{
		super.destroy();
	}
	public void update(float deltaTime)
	{
		super.update( deltaTime );
	}
	public void draw(float deltaTime)
	{
		super.draw( deltaTime );
	}
	
	
	public Object add(int faction)
	{
		// Template type emNone with template id 0 means no template; callers cast the returned
		// object to CBulletSprite, so the factory must build that class for TYPE_ATTACK.
		CSprite spr = null;
		int iID = CFactory.creat_new_id();
		int iTemplateID = 0;
		int iType = SPRITE.TYPE_ATTACK;
		int iJob = SPRITE.JOB_NONE;
		int iMaster = 0;
		spr = (CSprite) 
					CFactory.create_sprite( iID,
							                CTemplate.emTemplateType.emNone,
							                iTemplateID ,
							                iType,
							                iJob,
							                iMaster );
		spr.iFaction = faction;
		super.addElement( spr );
		
		return spr;
	}
	public boolean del( int iID )
	{
		return super.del( iID );
	}
	public Object get( int iID )
	{
		return super.get( iID );
	}
	
}
