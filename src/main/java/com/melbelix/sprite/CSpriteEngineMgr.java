/*
 * Owns one spawn map and four sprite engines as statics and forwards init, clear, destroy and
 * update to all five in a fixed order, while draw skips the spawn map. add takes one spawn line,
 * filters it through a population cap, optional level, kill and HP conditions and dialog gates,
 * then either starts dialog or creates a sprite through CFactory. It places that sprite and
 * registers it with the matching engine. on_change_map clears every engine and loads the new map's
 * spawn file into spritemap, so clear must precede the load.
 */
package com.melbelix.sprite;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.LOG;
import com.melbelix.engine.StringParas;
import com.melbelix.game.G;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.DIALOG;
import com.melbelix.game.config.MAPNAME;
import com.melbelix.game.gamefunction.dialog.CNPCDialog;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.logic.pro.CEntityProperty;
import com.melbelix.sprite.attack.CAttackEngine;
import com.melbelix.sprite.monster.CMonsterDefault;
import com.melbelix.sprite.monster.CMonsterEngine;
import com.melbelix.sprite.npc.CNPCEngine;
import com.melbelix.sprite.transmit.CTransmitEngine;
import com.melbelix.sprite.transmit.CTransmitSpriteBasic;

/**
 * 精灵引擎管理器
 * 
 */
public class CSpriteEngineMgr {

	// 精灵生成管理器
	public static CSpriteCreateMap spritemap = new CSpriteCreateMap();

	/**
	 * The engines are final and shared by every caller; only spritemap can be reassigned.
	 */
	public static final CMonsterEngine ogre = new CMonsterEngine();
	public static final CAttackEngine attack = new CAttackEngine();
	public static final CNPCEngine npc = new CNPCEngine();
	public static final CTransmitEngine transmit = new CTransmitEngine();

	public static void init() {
		spritemap.init();
		ogre.init();
		attack.init();
		npc.init();
		transmit.init();
	}

	public static void clear() {
		spritemap.clear();
		ogre.clear();
		attack.clear();
		npc.clear();
		transmit.clear();
	}

	public static void destroy() {
		spritemap.destroy();
		ogre.destroy();
		attack.destroy();
		npc.destroy();
		transmit.destroy();
	}

	public static void update(float deltaTime) {
		spritemap.update(deltaTime);
		ogre.update(deltaTime);
		attack.update(deltaTime);
		npc.update(deltaTime);
		transmit.update(deltaTime);
	}

	public static void draw(float deltaTime) {
		ogre.draw(deltaTime);
		attack.draw(deltaTime);
		npc.draw(deltaTime);
		transmit.draw(deltaTime);
	}

	// 添加精灵
	public static Object add(CSpriteCreateMap.CLineData data) {

		// Returns null whenever the line is rejected, is a dialog line, or no sprite was created;
		// otherwise it returns the new sprite.
		if (data == null) {
			return null;
		}

		// 精灵怪物生成通用规则过滤：
		// 1、怪物数量超过10只时不再生成
		if (data.IgnoreLimitNum == 0 && data.iType == SPRITE.TYPE_OGRE
				&& data.iBornType == CSpriteCreateMap.CLineData.TYPE_RANDOM_DATA
				&& CSpriteEngineMgr.ogre.getMylist().size() > CSpriteEngineMgr.ogre.nRandomMonsterAmountLimit) {
			// The test is strictly greater, so with a limit of 10 a spawn is still allowed at 10
			// live monsters and the list can reach 11.
			return null;
		}

		// 定制生成规则
		if (data.BornCondition == 1) {
			// 1、主角等级限制
			if (G.logic.promodule.mSelfProperty.m_Property.m_nLevel < data.BornSPCLevel) {
				// Checks 1 to 5 run only when BornCondition is 1, and each failure returns before
				// an id is allocated or iNum_Active changes.
				return null;
			}
			// 2、普通怪界面击杀数目限制
			if (CMonsterEngine.getnKillAllMonsterNum() < data.BornKMonsterNum) {
				return null;
			}
			// 3、精英怪界面击杀限制
			if (CMonsterEngine.getnKillBossMonsterNum() < data.BornKBossNum) {
				return null;
			}
			// 4、主角血量比限制
			if (!data.SPCBloodRegion.epsilonEquals(0, 1, 0, 0.001f)) {
				if ((CSPCEngine.m_pSPC == null) || (CSPCEngine.m_pSPC.isDie())) {
					return null;
				} else {
					CEntityProperty pinfo = G.logic.promodule.mSelfProperty;
					float fscroe = Math.min(1, (float) (pinfo.m_Property.m_nCurHP)
							/ (float) (pinfo.m_Property.m_MaxHP.GetValue()));
					if (fscroe < data.SPCBloodRegion.x
							|| fscroe > data.SPCBloodRegion.y) {
						return null;
					}
				}
			}
			// 5、BOSS血量比限制
			if (!data.BossBloodRegion.epsilonEquals(0, 1, 0, 0.001f)) {
				// Same HP-ratio rule applied to the boss; a missing or dead boss, or one without
				// pentity, blocks the spawn.
				CMonsterDefault boss = CMonsterEngine.getBossSprite();
				if (boss == null || boss.isDie() || boss.pentity == null) {
					return null;
				} else {
					CEntityProperty pinfo = boss.pentity;
					float fscroe = Math.min(1, (float) (pinfo.m_Property.m_nCurHP)
							/ (float) (pinfo.m_Property.m_MaxHP.GetValue()));
					if (fscroe < data.BossBloodRegion.x
							|| fscroe > data.BossBloodRegion.y) {
						return null;
					}
				}
			}
		}

		// 参数化对话流程
		// 对话refer参考干涉
		if (!G.logic.promodule.m_DialogModule.hasDialogID(data.DialogRefer)) {
			// The line spawns only if DialogRefer is already recorded in the dialog module and
			// DialogDeRefer is not.
			return null;
		}

		// 对话derefer参考干涉
		if (G.logic.promodule.m_DialogModule.hasDialogID(data.DialogDeRefer)) {
			return null;
		}
		// 准备对话处理
		if (data.iType == SPRITE.TYPE_WHISPER || data.iType == SPRITE.TYPE_DIALOG) {
			// Dialog and whisper lines count as active and start their dialogs, but create no
			// sprite.
			data.iNum_Active++;
			check_dialog(data);
			return null;
		}

		// A new id is taken before creation; if create_sprite returns null, iNum_Active is left
		// unchanged.
		int iID = CFactory.creat_new_id();
		Object spr = CFactory.create_sprite(iID, data.eTemplateType,
				data.TemplateName, data.iType, data.iJob, 0);
		if (spr == null) {
			return null;
		}

		data.iNum_Active++;

		if (data.iType == SPRITE.TYPE_OGRE
				&& data.iBornType == CSpriteCreateMap.CLineData.TYPE_RANDOM_DATA) {
			// 出生坐标随机片偏移
			int bornwidth = 30 * 5;
			int bornheight = 24 * 5;
			// The offset spans a 150 by 120 box centred on (iX, iY): x shifts within [-75, 75) and
			// y within [-60, 60).
			float offx = (float) (bornwidth * Math.random());
			float offy = (float) (bornheight * Math.random());
			((CSprite) spr).on_born(0, 0, data.iX - (bornwidth / 2) + offx,
					data.iY - (bornheight / 2) + offy);
		} else {
			((CSprite) spr).on_born(0, 0, data.iX, data.iY);
		}

		// 精灵的特殊处理
		if (data.iType == SPRITE.TYPE_OGRE) {
			// Only monsters, NPCs and transmit sprites are added to an engine; any other type is
			// born and returned but put in no engine.
			ogre.addElement(spr);
			ogre.nBornNum++;// 精灵总的生成数量
			check_dialog(data);
		} else if (data.iType == SPRITE.TYPE_NPC) {
			npc.addElement(spr);
			npc.nBornNum++;// 精灵总的生成数量
			check_dialog(data);
		} else if (data.iType == SPRITE.TYPE_TRANS) {
			// 目的地图处理
			((CTransmitSpriteBasic) spr).setDesMapName(data.Value0);
			transmit.addElement(spr);
			transmit.nBornNum++;// 精灵总的生成数量

			// 出生坐标偏移：
			int[] pos = new int[2];
			// Value1 is parsed into two ints used as the x and y birth offset; Value0 above is the
			// destination map name.
			StringParas.StringArray2IntArray(data.Value1, pos);
			((CTransmitSpriteBasic) spr).setTransmitBornOffsetPos(new Vector3(
					pos[0], pos[1], 0));

		}

		return spr;
	}

	public static void on_change_map(String mapname) {
		// The spawn file is named from the numeric map id, so id 3 loads data/map/3_mon.ini.
		clear();
		// 获取index，加载对应idx文件
		int mapid = MAPNAME.getMapID(mapname);
		spritemap.LoadMonsterMap("data/map/" + mapid + "_mon.ini");
		spritemap.debug_print();
	}

	public static void check_dialog(CSpriteCreateMap.CLineData data) {
		// 对话id model处理
		for (int i = 0; i < data.DialogIDList.size(); i++) {
			int id = (Integer) data.DialogIDList.get(i);
			// 检查对话是否已经出现过
			if (!G.logic.promodule.m_DialogModule.hasDialogID(id)) {
				// 尝试启动对话
				if (DIALOG.IsValid(id)) {
					// For each dialog id not yet recorded and accepted by DIALOG.IsValid, Value0
					// is parsed as the scroll value and the line's position is passed in; a
					// successful load switches to dialog play mode, a failed one is logged.
					int scroolable = StringParas.String2Int(data.Value0);
					G.dialog.setDialogData(id, scroolable, new Vector3(
							data.iX, data.iY, 0),
							CNPCDialog.EMContextType.emDialog);
					if (G.dialog.LoadDialog(id)) {
						// 对话开始
						G.changeGamePlayingMode(COMMON.GAME_PALYING_MODE_DIALOG);
					} else {
						LOG.ERROR("加载对话[" + Integer.toString(id)
								+ "]，未知的对话id，或其他未知错误");
					}
				}
			}
		}
	}
	
	public static CSprite getSpriteByTemplateName(String templatename){
		// Monsters are searched first, so a template name shared by a monster and an NPC returns
		// the monster.
		CSprite sprite = ogre.get(templatename);
		if (sprite == null){
			// 是否是NPC
			sprite = npc.get(templatename);
		}
		return sprite;
	}
		

}
