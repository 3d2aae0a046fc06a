/*
 * Manages the sprites that trigger a map change. Its lifecycle, lookup and removal methods defer
 * to the base sprite engine. Only add adds anything: it gets a fresh id from the factory, builds a
 * transmit-typed sprite from an NPC template and registers it with the engine.
 */
package com.melbelix.sprite.transmit;

import com.melbelix.logic.common.template.CTemplate;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CSpriteEngine;
import com.melbelix.sprite.SPRITE;

public class CTransmitEngine extends CSpriteEngine {

	@Override
	public void init() {
		super.init();
	}
	@Override
	public void clear(){
		super.clear();
	}
	
	@Override
	public void destroy(){
		clear();
		super.destroy();
	}
	
	@Override
	public void update(float deltaTime){
		super.update(deltaTime);
	}
	
	@Override
	public void draw(float deltaTime){
		super.draw(deltaTime);
	}
	
	public CTransmitSpriteBasic add(int iJob, int iTemplateID, int iMaster){
		int iID = CFactory.creat_new_id();
		int iType = SPRITE.TYPE_TRANS;
		// The factory result is cast to CTransmitSpriteBasic, so the factory must return that
		// class for SPRITE.TYPE_TRANS.
		CTransmitSpriteBasic spr= (CTransmitSpriteBasic)CFactory.create_sprite(iID, CTemplate.emTemplateType.emNpc, iTemplateID, iType, iJob, iMaster);
		// A null sprite is not registered and is still returned, so callers must check for null.
		if (spr != null) 
			addElement(spr);
		return spr;
	}
	
	@Override
	public boolean del(int iID){
		return super.del(iID);
	}
	
	@Override
	public Object get(int iID){
		return super.get(iID);
	}
}
