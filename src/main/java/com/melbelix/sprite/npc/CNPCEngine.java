/*
 * An NPC sprite engine that leaves init, clear, update, draw, del and get to CSpriteEngine.
 * destroy clears the engine before the base destroy runs, and add builds an NPC sprite from a
 * template with a fresh ID.
 */
package com.melbelix.sprite.npc;

import com.melbelix.logic.common.template.CTemplate;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CSpriteEngine;
import com.melbelix.sprite.SPRITE;

public class CNPCEngine extends CSpriteEngine {

	public CNPCEngine() {
		super();
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void clear() {
		super.clear();
	}

	@Override
	public void destroy() {
		clear();
		super.destroy();
	}


	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	}

	@Override
	public void draw(float deltaTime) {
		super.draw(deltaTime);
	}

	/**
	 * 添加一个精灵
	 * @param iJob  精灵的职业
	 * @param iTemplateID  模板的ID
	 * @param iMaster  精灵的主人
	 * @return 创建完成的精灵
	 */
    public CNPCSpriteBasic add(int iJob,int iTemplateID,int iMaster)
    {
    	int iID=CFactory.creat_new_id();
        int iType = SPRITE.TYPE_NPC;

        CNPCSpriteBasic spr = (CNPCSpriteBasic) CFactory.create_sprite( iID,
        		CTemplate.emTemplateType.emNpc, iTemplateID, iType, iJob, iMaster);

        // Only a sprite the factory actually built is registered; null is still returned to the
        // caller.
        if( spr != null )
        {
            addElement(spr);
        }
        return spr;
    }


    public boolean del(int iID)
    {
        return super.del(iID);
    }


	@Override
	public Object get(int iID) {
		return super.get(iID);
	}

}
