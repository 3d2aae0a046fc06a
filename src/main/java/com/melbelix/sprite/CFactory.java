/*
 * Static registry that builds sprites and their property records and keeps them by id in two
 * template gathers, sharing one Iworld2d. init must run before any create or del, because those
 * methods use the gathers and world directly. create_sprite picks the class from the template type
 * and sprite type. Without a template, only the player character and bullets are built. With a
 * template, a property record is registered first, and then an NPC, transmit or monster sprite is
 * built on it.
 */
package com.melbelix.sprite;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.game.G;
import com.melbelix.game.main;
import com.melbelix.logic.common.template.CDataStatic;
import com.melbelix.logic.common.template.CTemplate;
import com.melbelix.logic.common.template.CTemplateGather;
import com.melbelix.logic.pro.CEntityProperty;
import com.melbelix.sprite.attack.CBulletSprite;
import com.melbelix.sprite.monster.CMonsterDefault;
import com.melbelix.sprite.npc.CNPCSpriteBasic;
import com.melbelix.sprite.transmit.CTransmitSpriteBasic;

public class CFactory {

	private static Iworld2d iworld2d;
	private static CTemplateGather spritegather;
	private static CTemplateGather entitygather;

	private static CCharacterSprite spc;

	public static void init() {
		iworld2d = new Iworld2d(main.application,
                new OrthographicCamera(G.cameraW, G.cameraH));
		spritegather = new CTemplateGather<Integer, CSprite>();
		entitygather = new CTemplateGather<Integer, CEntityProperty>();
	}

	/**
	 * Each part is destroyed only if it exists, so calling destroy before init does not throw on
	 * them.
	 */
	public static void destroy() {
		if (getSpritegather() != null) {
			getSpritegather().destroy();
		}
		if (getEntitygather() != null) {
			getEntitygather().destroy();
		}
		if (getIworld2d() != null) {
			getIworld2d().destroy();
		}
		spc = null;
	}
	/**
	 * The player character uses id 0 and no template. The cast relies on create_sprite returning a
	 * CCharacterSprite for TYPE_SPC.
	 */
	public static CCharacterSprite CreatSpc() {
		spc = (CCharacterSprite) create_sprite(0, CTemplate.emTemplateType.emNone, 0, SPRITE.TYPE_SPC,SPRITE.JOB_SPC, 0);
		return getSpc();
	}
	/**
	 * Returns the object read back from the sprite gather after add. Unhandled combinations return
	 * null. Examples are emNone with an NPC type, or emNpc with a type other than NPC or TRANS; in
	 * the latter case the property record stays registered under that id.
	 */
	public static Object create_sprite(int iID, CTemplate.emTemplateType eTemplateType,
			int iTemplateID, int iType, int iJob, int iMaster) {
		if (CTemplate.emTemplateType.emNone == eTemplateType) {
			if (iType == SPRITE.TYPE_SPC) {
				getSpritegather().add(
						iID,
						new CCharacterSprite(iID, iType, iJob, iMaster,
								getIworld2d(), null));
				return (CCharacterSprite) getSpritegather().get(iID);
			}
			else if(iType == SPRITE.TYPE_ATTACK)
			{
				getSpritegather().add(
						iID,
						new CBulletSprite(iID, iType, iJob, iMaster,
								getIworld2d(), null));
				return (CBulletSprite) getSpritegather().get(iID);
			}
		} else {
			getEntitygather()
					.add(iID,
							new CEntityProperty(iID, iTemplateID, iType, iJob,
									iMaster));
			CEntityProperty pentity = (CEntityProperty) getEntitygather().get(iID);
			// If the property record cannot be read back, del removes the id from both gathers and
			// the world.
			if (pentity != null) {
				if (CTemplate.emTemplateType.emNpc == eTemplateType) {
					if (iType == SPRITE.TYPE_NPC) {
						getSpritegather().add(
								iID,
								new CNPCSpriteBasic(iID, iType, iJob, iMaster,
										getIworld2d(), pentity));
						return (CNPCSpriteBasic) getSpritegather().get(iID);
					} else if (iType == SPRITE.TYPE_TRANS) {
					    getSpritegather()
								.add(iID,
										new CTransmitSpriteBasic(iID, iType,
												iJob, iMaster, getIworld2d(),
												pentity));
						return (CTransmitSpriteBasic) getSpritegather().get(
								iID);
					}
				}
				
				if (CTemplate.emTemplateType.emOgre == eTemplateType) {
						getSpritegather().add(
								iID,
								new CMonsterDefault(iID, iType, iJob, iMaster,
										getIworld2d(), pentity));
						return (CMonsterDefault) getSpritegather().get(iID);
			    }
			} else {
				del(iID);
			}
		}
		return null;
	}

	/**
	 * Resolves the template name to an id first. A zero id counts as not found and returns null
	 * without registering anything.
	 */
	public static Object create_sprite(int iID, CTemplate.emTemplateType eTemplateType,
			String TemplateName, int iType, int iJob, int iMaster) {
		Object spr = null;
		int iTemplateID = CDataStatic.getTemplateID(eTemplateType,
				TemplateName);
		if (iTemplateID != 0) {
			spr = create_sprite(iID, eTemplateType, iTemplateID, iType, iJob,
					iMaster);
		}
		return spr;
	}

	/**
	 * Ids come from the world's model manager, matching the model names that del removes.
	 */
	public static int creat_new_id() {
		return iworld2d.model2dmgr.createID();
	}

	public static void del(int iID) {
		getSpritegather().del(iID);
		getEntitygather().del(iID);

		// The model is looked up by the id written as a decimal string.
		getIworld2d().delModel2d(Integer.toString(iID));
	}

	public static Iworld2d getIworld2d() {
		return iworld2d;
	}

	public static CTemplateGather getSpritegather() {
		return spritegather;
	}

	public static CCharacterSprite getSpc() {
		return spc;
	}

	public static CTemplateGather getEntitygather() {
		return entitygather;
	}

}
