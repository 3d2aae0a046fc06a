/*
 * Checks 继续 from the main menu in a JVM that has no save yet. The first start comes at 出生树林, at
 * 300, 300, at level 1. After walking and levelling, going out to the main menu and continuing
 * must restore the level, the exp and the moved x. A last pass starts 新游戏, skips the greeting with
 * ESC and checks that continuing restores an empty dialog list.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.melbelix.GdxTestSupport;
import com.melbelix.game.gamefunction.map.CMapEngine;
import com.melbelix.logic.pro.CProperty;

/** Job B1 in a JVM of its own, so there is no save at first. */
public class ContinueTest {
	@Test
	public void continueStartsFromProNewThenFromTheSave() {
		// NewGameTest.game is set so its tap, x and y helpers drive this game.
		main game = NewGameTest.game = GdxTestSupport.bootToMenu();
		// With no player file yet, 继续 can load only the new-game data.
		assertFalse(Gdx.files.external("./gonggame/.pro_444.dat").exists());
		NewGameTest.tap("继续");
		GdxTestSupport.frames(game, 2);
		assertTrue(game.getScreen() instanceof ScreenGame);
		assertEquals("出生树林", CMapEngine.getMapname());
		assertEquals(300, NewGameTest.x(), 0);
		assertEquals(300, NewGameTest.y(), 0);
		assertEquals(1, G.logic.promodule.mSelfProperty.m_Property.m_nLevel);
		GdxTestSupport.hold(game, Input.Keys.F2, 1); // finishes the elder's greeting
		GdxTestSupport.frames(game, 100);
		assertEquals(1, G.game_playing_mode);

		// 10 frames of D take x from 300 to 360, 6 per frame, the value the continue must restore.
		GdxTestSupport.hold(game, Input.Keys.D, 10);
		GdxTestSupport.hold(game, Input.Keys.NUM_2, 1);
		GdxTestSupport.frames(game, 1);
		GdxTestSupport.hold(game, Input.Keys.NUM_1, 1);
		CProperty p = G.logic.promodule.mSelfProperty;
		int level = p.m_Property.m_nLevel, exp = p.m_llExp;
		// NUM_2 and then NUM_1 leave level above 1 and exp above 0, so the restore below is told
		// apart from a new start.
		assertTrue(level > 1 && exp > 0);
		// Going out through the character menu and the main menu saves, so 继续 must load this
		// level, exp and position.
		NewGameTest.tap("角色菜单");
		NewGameTest.tap("主菜单");
		NewGameTest.tap("继续");
		GdxTestSupport.frames(game, 2);
		p = G.logic.promodule.mSelfProperty;
		assertEquals(level, p.m_Property.m_nLevel);
		assertEquals(exp, p.m_llExp);
		assertEquals(360, NewGameTest.x(), 0);
		assertEquals(300, NewGameTest.y(), 0);

		// a new game whose greeting is skipped saves an empty dialog list, and continues from it
		NewGameTest.tap("角色菜单");
		NewGameTest.tap("主菜单");
		NewGameTest.tap("新游戏");
		NewGameTest.tap("确定");
		GdxTestSupport.frames(game, 2);
		GdxTestSupport.hold(game, Input.Keys.ESCAPE, 1);
		GdxTestSupport.frames(game, 60);
		assertEquals(1, G.game_playing_mode);
		GdxTestSupport.hold(game, Input.Keys.D, 10);
		NewGameTest.tap("角色菜单");
		NewGameTest.tap("主菜单");
		NewGameTest.tap("继续");
		GdxTestSupport.frames(game, 2);
		assertEquals(360, NewGameTest.x(), 0);
		assertEquals(0, G.logic.promodule.m_DialogModule.getMylist().size()); // pro_new's 0 is no dialog
	}
}
