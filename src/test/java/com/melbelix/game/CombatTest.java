/*
 * Tests combat on map 0 in one game booted once in @BeforeClass, with tests run in name order so
 * t1 to t5 build on each other's state. Audio is replaced by proxies that add the file name to
 * played on every play(), so sounds are asserted as a list. Before each test the player is reborn
 * and the wolf row's active count is reset. Helpers place live wolves next to the player, tap the
 * window, read HP and skill cooldowns by reflection, and drive the player to death to reach the
 * result dialog.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.melbelix.GdxTestSupport;
import com.melbelix.engine.NameBuffer;
import com.melbelix.engine.Obj2d;
import com.melbelix.engine.ui.SkillButton;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.gamefunction.dialog.CResultDialog;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.game.gamefunction.wizard.CWizard;
import com.melbelix.logic.pro.CProperty;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CFlyInfo;
import com.melbelix.sprite.CSprite;
import com.melbelix.sprite.CSpriteCreateMap;
import com.melbelix.sprite.CSpriteEngineMgr;

/** Combat on map 0 (JOBS.md E2, E3, E10, E11); tests run in name order on one game. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CombatTest {
	static main game;
	/**
	 * Grows over the whole class; t3 clears it just before the casts whose sounds it checks.
	 */
	static List<String> played = new ArrayList<String>();
	static GdxTestSupport.FakeInput in = GdxTestSupport.input;

	/** A sound or music whose play() records its file name. */
	static Object audio(Class<?> type, String file) {
		// Every call returns the zero of its primitive return type or null, so callers that unbox
		// a result still work; only play is recorded.
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			if (m.getName().equals("play")) played.add(file);
			Class<?> r = m.getReturnType();
			return r == long.class ? 0L : r == float.class ? 0f : r == boolean.class ? false : r == int.class ? 0 : null;
		});
	}

	@BeforeClass
	public static void enterGame() {
		GdxTestSupport.start();
		// Every Audio factory call gets a proxy: newSound gives a Sound and any other call a
		// Music, named after the file handle passed first.
		Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
				(p, m, a) -> audio(m.getName().equals("newSound") ? Sound.class : Music.class, ((FileHandle) a[0]).name()));
		game = GdxTestSupport.bootToMenu();
		G.setScreen(COMMON.emScreen.SCREEN_GAME, 1);
		// 70 frames let the elder's greeting come up before F2 finishes it, and 60 more let play
		// settle in mode 1.
		GdxTestSupport.frames(game, 70);
		GdxTestSupport.hold(game, Keys.F2, 1); // finish the elder's greeting
		GdxTestSupport.frames(game, 60);
		assertEquals(1, G.game_playing_mode);
	}

	@Before
	public void fullHp() throws Exception {
		// Rebirth restores HP, so damage or death in one test does not carry into the next.
		G.logic.promodule.OnReBorn();
		wolfRow().iNum_Active = 0; // the row spawns 8 wolves in all, and area skills may take several at once
	}

	/** The RANDOM row of 0_mon.ini that spawns the wolves. */
	static CSpriteCreateMap.CLineData wolfRow() throws Exception {
		// randombuff is private, so it is read by reflection; element 0 is taken as the wolf row.
		java.lang.reflect.Field rows = CSpriteCreateMap.class.getDeclaredField("randombuff");
		rows.setAccessible(true);
		return (CSpriteCreateMap.CLineData) ((NameBuffer) rows.get(CSpriteEngineMgr.spritemap)).getElement(0);
	}

	static CProperty me() {
		return G.logic.promodule.mSelfProperty;
	}

	static List<CSprite> ogres() {
		List<CSprite> l = new ArrayList<CSprite>();
		for (Enumeration<?> e = CFactory.getSpritegather().getHashTable().elements(); e.hasMoreElements();) {
			CSprite s = (CSprite) e.nextElement();
			// Live sprites of iType 6 are the wolves here; dead ones still in the gather table are
			// left out.
			if (s.iType == 6 && !s.isDie())
				l.add(s);
		}
		return l;
	}

	/** A live wolf other than the taken ones (waiting for the spawn timer if needed), put at dx, dy from the player. */
	static CSprite ogre(float dx, float dy, CSprite... taken) {
		// Each pass that finds no free wolf runs one frame; 200 frames are well past the 90-frame
		// spawn interval t1 measures.
		for (int f = 0; f < 200; f++, GdxTestSupport.frames(game, 1)) {
			List<CSprite> l = ogres();
			// Wolves in taken are dropped, so two calls in a row give two different wolves.
			l.removeAll(List.of(taken));
			if (!l.isEmpty()) {
				// The first free wolf in the table's enumeration order is moved to the player's
				// position plus dx, dy.
				l.get(0).set_coord(CSPCEngine.m_pSPC.vPositon.x + dx, CSPCEngine.m_pSPC.vPositon.y + dy);
				return l.get(0);
			}
		}
		throw new AssertionError("no wolf left to spawn");
	}

	/** A window tap as the hand hit-tests read it. */
	static void tap(int x, int y) {
		// justTouched holds for this one frame only, as a real tap would; touched is never set
		// here.
		in.x = x;
		in.y = y;
		in.justTouched = true;
		GdxTestSupport.frames(game, 1);
		in.justTouched = false;
	}

	/** Leaves the player 1 HP with a wolf shooting at him, until the result dialog has faded in. */
	static void die() {
		// With 1 HP the first wolf hit kills, and a wolf 100 to the right is in range, as t1
		// shows.
		me().m_Property.m_nCurHP = 1;
		ogre(100, 0);
		// Mode 3 is the death state; 400 frames bound the wait for it.
		for (int f = 0; f < 400 && G.game_playing_mode != 3; f++)
			GdxTestSupport.frames(game, 1);
		tap(320, 335); // 再来一次's place during the fade-in: the hidden buttons take no tap
		GdxTestSupport.frames(game, 30); // fade-in
		assertTrue(CSPCEngine.m_bIsDieState);
		assertEquals(3, G.game_playing_mode);
		assertEquals("失败", CResultDialog.labelTitleContext.getText().toString());
		assertEquals("角色界面", CResultDialog.buttonSelect1.getText().toString());
		assertTrue(CResultDialog.buttonSelect1.isVisible());
	}

	static int hp(CSprite s) {
		return s.pentity.m_Property.m_nCurHP;
	}

	static boolean effectPlays(String name) {
		for (Object o : G.render.getIworld2d().skillmgr.getMylist())
			if (((Obj2d) o).getName().equals(name))
				return true;
		return false;
	}

	/**
	 * process is private on SkillButton; t3 shows it near 0 right after a cast and back at 1 when
	 * the slot is ready.
	 */
	static float cooldown(int slot) throws Exception {
		java.lang.reflect.Field f = SkillButton.class.getDeclaredField("process");
		f.setAccessible(true);
		return f.getFloat(ScreenGame.skillbutton[slot]);
	}

	@Test
	public void t1MonstersSpawnOnTimerComeAndShoot() throws Exception {
		// Waits at most 91 frames for the first spawn, so the second loop starts at the moment a
		// wolf has just appeared.
		int n = ogres().size(), f;
		for (f = 0; ogres().size() == n && f < 91; f++)
			GdxTestSupport.frames(game, 1);
		assertEquals(n + 1, ogres().size());
		// f counts frames from one spawn to the next; at the fixed 1/30 s delta, 90 frames make
		// the interval.
		for (f = 0; ogres().size() == n + 1; f++)
			GdxTestSupport.frames(game, 1);
		assertEquals(90, f); // RANDOM row: one wolf every 3 s
		CSpriteCreateMap.CLineData row = wolfRow();
		int end = row.iEndTime;
		row.iEndTime = 0; // past its end time the row spawns no more
		GdxTestSupport.frames(game, 91);
		assertEquals(n + 2, ogres().size());
		// The end time is put back so later tests can still spawn wolves.
		row.iEndTime = end;
		CSprite o = ogres().get(ogres().size() - 1);
		// The newest wolf must have closed on the player after 30 frames.
		float d = o.vPositon.dst(CSPCEngine.m_pSPC.vPositon);
		GdxTestSupport.frames(game, 30);
		assertTrue(o.vPositon.dst(CSPCEngine.m_pSPC.vPositon) < d);

		// At 100 to the right the wolf shoots; the loop waits up to 300 frames for the first drop
		// in HP.
		o.set_coord(CSPCEngine.m_pSPC.vPositon.x + 100, CSPCEngine.m_pSPC.vPositon.y);
		int max = me().m_Property.m_nCurHP;
		for (f = 0; f < 300 && me().m_Property.m_nCurHP == max; f++)
			GdxTestSupport.frames(game, 1);
		assertEquals(max - (20 - 6), me().m_Property.m_nCurHP); // wolf attack 20, player defence 6
		// The last entry in the player's hurt list is the floating number for that hit.
		CFlyInfo hit = (CFlyInfo) CSPCEngine.m_pSPC.hurtlist.getMylist().getLast();
		assertTrue(hit.isHurtFlyInfo());
		assertEquals(14, hit.iValue);
	}

	@Test
	public void t2AttackHitsMonsterInFront() {
		GdxTestSupport.frames(game, 31);
		int dir = CSPCEngine.m_pSPC.iDir;
		// 50 * dir puts one wolf on the side the player faces and -50 * dir another on the far
		// side; back excludes front, so they differ.
		CSprite front = ogre(50 * dir, 0), back = ogre(-50 * dir, 0, front);
		GdxTestSupport.hold(game, Keys.J, 1);
		// One J press takes the front wolf to 0 and leaves the one behind at 40, its starting HP.
		assertEquals(0, hp(front));
		assertTrue(front.isDie());
		assertEquals(40, hp(back));
		GdxTestSupport.frames(game, 31);
		// 31 frames after death the wolf is gone from the sprite table.
		assertFalse(CFactory.getSpritegather().getHashTable().containsValue(front));

		// 90 ahead and 20 up is still within reach of the tapped attack.
		back.set_coord(CSPCEngine.m_pSPC.vPositon.x + 90 * dir, CSPCEngine.m_pSPC.vPositon.y + 20);
		tap(715, 415); // attack area
		assertEquals(0, hp(back));
		assertTrue(back.isDie());
	}

	@Test
	public void t3HotKeySkillsCastWithCooldown() throws Exception {
		GdxTestSupport.frames(game, 31);
		// near, at 60 and 30, is inside skill 601's reach; far, 200 below, is outside it.
		CSprite near = ogre(60, 30), far = ogre(0, 200, near);
		played.clear();
		// U casts slot 0, skill 601: its effect shows and only its sound is recorded.
		GdxTestSupport.hold(game, Keys.U, 1);
		assertTrue(effectPlays("skill601"));
		assertEquals(List.of("skill_601.wav"), played);
		GdxTestSupport.frames(game, 1);
		assertEquals(0, hp(near));
		assertEquals(40, hp(far));
		assertTrue(cooldown(0) < 0.05f);

		// 40 frames later the effect is over and far is moved into range, so a cast now would be
		// seen to hit it.
		GdxTestSupport.frames(game, 40);
		assertFalse(effectPlays("skill601"));
		far.set_coord(CSPCEngine.m_pSPC.vPositon.x + 60, CSPCEngine.m_pSPC.vPositon.y);
		GdxTestSupport.hold(game, Keys.U, 1); // still cooling down: no cast
		GdxTestSupport.frames(game, 1);
		assertFalse(effectPlays("skill601"));
		assertEquals(40, hp(far));
		// About 43 frames after the cast process reads near 0.5; 48 more bring it to 1, and the
		// slot is ready for the tap below.
		assertEquals(0.5f, cooldown(0), 0.05f);
		GdxTestSupport.frames(game, 48);
		assertEquals(1f, cooldown(0), 0f);

		tap(755, 200); // skill slot 1
		assertTrue(effectPlays("skill602"));
		GdxTestSupport.frames(game, 31);
		// O casts slot 2, skill 603; played then holds one sound per cast, in cast order.
		GdxTestSupport.hold(game, Keys.O, 1);
		assertTrue(effectPlays("skill603"));
		assertEquals(List.of("skill_601.wav", "skill_602.wav", "skill_603.wav"), played);
		GdxTestSupport.frames(game, 1);
		// Slot 1, cast 33 frames earlier, is still below half; slot 2, cast one frame ago, is near
		// 0.
		assertTrue(cooldown(1) < 0.5f && cooldown(2) < 0.05f);
	}

	@Test
	public void t4KillGivesExpAndLevelsUp() {
		GdxTestSupport.frames(game, 31);
		int level = me().m_Property.m_nLevel, dir = CSPCEngine.m_pSPC.iDir;
		// Exp starts at 0 so the gain reads as a plain number.
		me().m_llExp = 0;
		ogre(50 * dir, 0);
		GdxTestSupport.hold(game, Keys.J, 1);
		assertEquals(10, me().m_llExp); // exp.tpl: a level-1 wolf gives 10
		CFlyInfo gain = (CFlyInfo) CSPCEngine.m_pSPC.hurtlist.getMylist().getLast();
		assertEquals(CFlyInfo.TypeExpIncrease, gain.getType());
		assertEquals(10, gain.iValue);

		// Leaves 5 exp to the next level and drains HP and MP, so the refill on level up shows; 13
		// frames pass before the next attack.
		me().m_llExp = me().m_Property.m_llLevelUpExp - 5;
		me().m_Property.m_nCurHP = 1;
		me().m_Property.m_nCurMP = 0;
		GdxTestSupport.frames(game, 13);
		ogre(50 * dir, 0);
		GdxTestSupport.hold(game, Keys.J, 1);
		assertEquals(level + 1, me().m_Property.m_nLevel);
		// 10 from the kill less the 5 that were missing leaves 5 in the new level.
		assertEquals(5, me().m_llExp);
		assertEquals(100 + 20 * (level + 1), me().m_Property.m_nCurHP); // spcpro.tpl blood
		assertEquals(100 + 20 * (level + 1), me().m_Property.m_nCurMP);
		assertTrue(effectPlays("LevelUp"));
		assertEquals("恭喜你升级了！！", ((ScreenUI) game.getScreen()).labelMessage.getText().toString());

		// NUM_1 adds 1000 exp, passing one level and keeping the rest; NUM_2 adds a level
		// outright.
		int need = me().m_Property.m_llLevelUpExp;
		GdxTestSupport.hold(game, Keys.NUM_1, 1);
		assertEquals(level + 2, me().m_Property.m_nLevel);
		assertEquals(5 + 1000 - need, me().m_llExp);
		GdxTestSupport.hold(game, Keys.NUM_2, 1);
		assertEquals(level + 3, me().m_Property.m_nLevel);
	}

	@Test
	public void t5DeathOpensResultDialog() {
		CWizard.Command("saverollbackdata"); // as a portal does
		int saved = me().m_Property.m_nLevel;
		// Level rises after the roll-back save, so a reload shows as the level going back to
		// saved.
		GdxTestSupport.hold(game, Keys.NUM_2, 1);
		in.keys.add(Keys.ESCAPE); // held from before the death: the dialog stays
		die();
		in.keys.clear();
		GdxTestSupport.frames(game, 1);
		in.keys.add(Keys.ESCAPE); // a fresh press closes it: roll-back loaded, player stays dead
		GdxTestSupport.frames(game, 1);
		in.keys.clear();
		GdxTestSupport.frames(game, 31);
		// After the close, play is back in mode 1 at the saved level, but the die state stays
		// until the menu round trip below.
		assertEquals(1, G.game_playing_mode);
		assertEquals(saved, me().m_Property.m_nLevel);
		assertTrue(CSPCEngine.m_bIsDieState);

		GdxTestSupport.click(((ScreenGame) game.getScreen()).textButtonBack); // 角色菜单, then 返回游戏
		GdxTestSupport.click(((ScreenUI) game.getScreen()).textButtonBack);
		// The round trip through the character menu clears the die state, so the second death
		// starts from a live player.
		assertFalse(CSPCEngine.m_bIsDieState);
		GdxTestSupport.hold(game, Keys.NUM_2, 1);
		die();
		// Waits up to 60 frames for a new screen object and game_state 3; 再来一次 builds a fresh game
		// screen rather than reusing old.
		Screen old = game.getScreen();
		tap(320, 335); // 再来一次
		for (int f = 0; f < 60 && (game.getScreen() == old || G.game_state != 3); f++)
			GdxTestSupport.frames(game, 1);
		assertTrue(game.getScreen() instanceof ScreenGame && game.getScreen() != old);
		assertEquals(saved, me().m_Property.m_nLevel);
		assertFalse(CSPCEngine.m_bIsDieState);
		assertTrue(CSPCEngine.m_pSPC.isVisiable());
		// The reborn player starts at max HP.
		assertEquals(me().m_Property.m_MaxHP.GetValue(), me().m_Property.m_nCurHP);
		CSprite front = ogre(50 * CSPCEngine.m_pSPC.iDir, 0);
		GdxTestSupport.frames(game, 1);
		GdxTestSupport.hold(game, Keys.J, 1); // the reborn player fights at once
		assertTrue(front.isDie());

		die();
		tap(480, 335); // 角色界面
		// 31 frames after the tap the character menu is showing.
		GdxTestSupport.frames(game, 31);
		assertTrue(game.getScreen() instanceof ScreenSPCMainMenu);
	}
}
