/*
 * Starts a new game, walks right for ten frames, then checks the world map screen. It covers which
 * map names and links each chapter button shows, where the player's mark sits, that back returns
 * to the same map and position, and that tapping the minimap opens the world map again. The tests
 * run in name order and share that one game.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melbelix.GdxTestSupport;
import com.melbelix.engine.ui.LineButton;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.gamefunction.map.CMapEngine;
import com.melbelix.game.gamefunction.spc.CSPCEngine;

/** E6 and H: the world map opened from the game, and back. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorldMapTest {
	static main game;

	@BeforeClass
	public static void newGameAndWalk() {
		game = GdxTestSupport.newGameInPlay();
		// Ten frames of D leave the player at x 360, the position the back test checks.
		GdxTestSupport.input.keys.add(Input.Keys.D);
		GdxTestSupport.frames(game, 10);
		GdxTestSupport.input.keys.clear();
	}

	static Actor find(String name) {
		return ((ScreenUI) game.getScreen()).stage.getRoot().findActor(name);
	}

	@Test
	public void a_mapButtonShowsUnlockedMapsOfChapter() {
		// dialog 82 done = task 11: chapters 1 to 3 hold unlocked maps, 大殿 (task 14) is locked
		G.logic.promodule.m_DialogModule.addDialogID(82);
		GdxTestSupport.click(ScreenGame.textButtonWorldMap);
		assertTrue(game.getScreen() instanceof ScreenGameWorldMap);
		GdxTestSupport.frames(game, 1);

		// Each name shows its map id on a second line.
		assertEquals("出生树林\n(0)", ((Label) find("出生树林")).getText().toString());
		assertEquals("林边小路\n(1)", ((Label) find("林边小路")).getText().toString());
		assertNull(find("大殿"));
		// chapter 1, the player's: its names and links show, the others' hide
		assertTrue(find("出生树林").isVisible());
		assertTrue(find("出生树林:深林小径").isVisible());
		assertFalse(find("镇南马路").isVisible());
		assertFalse(find("伏牛山入口").isVisible());
		// the mark lies under 出生树林 at (96,352)
		LineButton mark = ScreenGameWorldMap.spcLineBtn;
		assertTrue(mark.isVisible());
		// The mark's line runs from x 96 to 176 and sits 8 below the name's y of 352.
		assertEquals(96, mark.vPos0.x, 0);
		assertEquals(176, mark.vPos1.x, 0);
		assertEquals(344, mark.vPos0.y, 0);

		// Switching to chapter 2 hides chapter 1's names, links and the player's mark, and
		// returning to chapter 1 shows them again.
		GdxTestSupport.click(ScreenGameWorldMap.textButton2);
		assertTrue(find("镇南马路").isVisible());
		assertFalse(find("出生树林").isVisible());
		assertFalse(find("出生树林:深林小径").isVisible());
		assertFalse(mark.isVisible());
		GdxTestSupport.click(ScreenGameWorldMap.textButton3);
		assertTrue(find("伏牛山入口").isVisible());
		assertFalse(find("镇南马路").isVisible());
		GdxTestSupport.click(ScreenGameWorldMap.textButton1);
		assertTrue(find("出生树林").isVisible());
		assertFalse(find("伏牛山入口").isVisible());
		assertTrue(mark.isVisible());
	}

	@Test
	public void b_backReturnsToSameMapAndPosition() {
		// The position is taken while still on the world map, so the checks prove the trip back
		// moved nothing.
		float x = CSPCEngine.m_pSPC.vPositon.x, y = CSPCEngine.m_pSPC.vPositon.y;
		GdxTestSupport.click(((ScreenUI) game.getScreen()).textButtonBack);
		GdxTestSupport.frames(game, 1);
		assertTrue(game.getScreen() instanceof ScreenGame);
		assertTrue(ScreenGame.isGameModePlaying());
		assertEquals("出生树林", CMapEngine.getMapname());
		assertEquals(360, x, 0);
		assertEquals(x, CSPCEngine.m_pSPC.vPositon.x, 0);
		assertEquals(y, CSPCEngine.m_pSPC.vPositon.y, 0);
	}

	@Test
	public void c_minimapTapOpensWorldMap() {
		// the minimap's top-left corner is at window (15,60)
		GdxTestSupport.input.x = 40;
		// Window point (40,80) lies 25 right of and 20 below that corner.
		GdxTestSupport.input.y = 80;
		GdxTestSupport.input.touched = GdxTestSupport.input.justTouched = true;
		GdxTestSupport.frames(game, 1);
		GdxTestSupport.input.touched = GdxTestSupport.input.justTouched = false;
		assertTrue(game.getScreen() instanceof ScreenGameWorldMap);
	}
}
