/*
 * Tests the character menu and the debug screen on one booted game that the class's tests share.
 * Each test calls newGame, which boots to the menu only the first time, then sets the game screen.
 * It then runs frames through playing() until play has held in mode 1. Tests drive keys and clicks
 * through GdxTestSupport, then compare labels with the player's CProperty or read back the
 * settings file.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.melbelix.GdxTestSupport;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.MAPNAME;
import com.melbelix.game.gamefunction.map.CMapEngine;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.game.gamefunction.wizard.CWizard;
import com.melbelix.logic.pro.CProperty;

/** Character menu (JOBS.md I, E7) and the debug screen (K). */
public class CharacterMenuTest {
	/**
	 * Booted by the first newGame and reused by later tests; this class runs alone in its JVM, so
	 * the game's static state is its own.
	 */
	static main game;

	/** Runs frames, finishing each dialog with F2, until the game screen has played 10 frames in mode 1. */
	static void playing() {
		// calm counts frames in a row with the game screen in play mode and drops to 0 on any
		// other frame, so a dialog that opens mid-wait restarts the count; 400 frames bound the
		// loop.
		for (int i = 0, calm = 0; i < 400 && calm < 10; i++) {
			boolean play = game.getScreen() instanceof ScreenGame && ScreenGame.isGameModePlaying();
			calm = play ? calm + 1 : 0;
			// F2 is added only for this one frame, since the keys are cleared right after it, so
			// each dialog line gets a single fresh press.
			if (G.game_playing_mode == 2)
				GdxTestSupport.input.keys.add(Input.Keys.F2);
			GdxTestSupport.frames(game, 1);
			GdxTestSupport.input.keys.clear();
		}
		// Reached either after 10 calm frames or after 400 frames, so a game stuck outside play
		// fails here.
		assertTrue(ScreenGame.isGameModePlaying());
	}

	/**
	 * The cast is valid because a calm count of 10 needs game.getScreen() to be a ScreenGame on
	 * the last frames.
	 */
	static ScreenGame newGame() {
		if (game == null)
			game = GdxTestSupport.bootToMenu();
		G.setScreen(COMMON.emScreen.SCREEN_GAME, 1);
		playing();
		return (ScreenGame) game.getScreen();
	}

	/**
	 * One extra frame with nothing held follows the release, so changes made on release are in
	 * place before the asserts read them.
	 */
	static void hold(int key, int n) {
		GdxTestSupport.hold(game, key, n);
		GdxTestSupport.frames(game, 1);
	}

	/**
	 * Index 4 is the fifth line of the settings file, the one the debug buttons below change; a
	 * file with fewer lines makes this throw.
	 */
	static String adPos() {
		return Gdx.files.external(Settings.file).readString().split("\n")[4];
	}

	@Test
	public void characterMenuShowsStats() {
		ScreenGame screen = newGame();
		// Key 2 adds one level, taking the new player from 1 to the 2 asserted below.
		hold(Input.Keys.NUM_2, 1);
		// The game screen's back button opens the character menu, which the cast on the next line
		// needs.
		GdxTestSupport.click(screen.textButtonBack);
		ScreenSPCMainMenu menu = (ScreenSPCMainMenu) game.getScreen();
		CProperty p = G.logic.promodule.mSelfProperty;
		assertEquals(2, p.m_Property.m_nLevel);
		assertEquals("2", menu.labelLevel.getText().toString());
		// The HP and MP labels show the max values, and the attack label shows m_PAttackUpper.
		assertEquals(Integer.toString(p.m_Property.m_MaxHP.GetValue()), menu.labelHP.getText().toString());
		assertEquals(Integer.toString(p.m_Property.m_MaxMP.GetValue()), menu.labelMP.getText().toString());
		assertEquals(Integer.toString(p.m_Property.m_PAttackUpper.GetValue()), menu.labelPAttack.getText().toString());
		assertEquals(Integer.toString(p.m_Property.m_PDefence.GetValue()), menu.labelPDefence.getText().toString());
		assertTrue(p.m_Property.m_MaxHP.GetValue() > 0);
	}

	@Test
	public void backToGameOnSavedMapRebornThenMainMenu() {
		newGame();
		// Position is read after walking on map 1, and it must match exactly after the return
		// below.
		CWizard.GoToMap(1);
		playing();
		hold(Input.Keys.D, 5);
		float x = CSPCEngine.m_pSPC.vPositon.x, y = CSPCEngine.m_pSPC.vPositon.y;
		CWizard.Command("kill,spc");
		// Within 40 frames the kill puts play in mode 3, the death state the return is tested
		// from.
		GdxTestSupport.frames(game, 40);
		assertEquals(3, G.game_playing_mode);
		// Clears the map and opens the character menu; its back button must rebuild map 1 and put
		// the player back alive at x, y.
		CWizard.ClearMapReturnSPCMenu();
		ScreenSPCMainMenu menu = (ScreenSPCMainMenu) game.getScreen();

		GdxTestSupport.click(menu.textButtonBack);
		assertTrue(game.getScreen() instanceof ScreenGame);
		assertEquals(MAPNAME.getMapName(1), CMapEngine.getMapname());
		assertEquals(x, CSPCEngine.m_pSPC.vPositon.x, 0);
		assertEquals(y, CSPCEngine.m_pSPC.vPositon.y, 0);
		assertFalse(CSPCEngine.m_bIsDieState);
		assertTrue(ScreenGame.isGameModePlaying());

		// Back from the game opens the character menu again, and its main menu button leaves to
		// ScreenMainMenu.
		GdxTestSupport.click(((ScreenGame) game.getScreen()).textButtonBack);
		GdxTestSupport.click(((ScreenSPCMainMenu) game.getScreen()).textButtonMainMenu);
		assertTrue(game.getScreen() instanceof ScreenMainMenu);
	}

	@Test
	public void debugScreen() {
		newGame();
		G.setScreen(COMMON.emScreen.SCREEN_SPC_MENU_DEBUG, 0);
		ScreenSPCDebug debug = (ScreenSPCDebug) game.getScreen();
		// Each click rewrites the settings file at once, since adPos reads it on the next line: F2
		// gives 1, button 3 gives 2, F1 gives 0.
		GdxTestSupport.click(debug.textButtonF2);
		assertEquals("1", adPos());
		GdxTestSupport.click(debug.textButton3);
		assertEquals("2", adPos());
		GdxTestSupport.click(debug.textButtonF1);
		assertEquals("0", adPos());

		CProperty p = G.logic.promodule.mSelfProperty;
		// Button 1 adds 1000 exp, and the asserts hold only if that passes one level and leaves
		// the remainder: e.g. exp 0 with need 100 gives level + 1 and exp 900.
		int level = p.m_Property.m_nLevel, exp = p.m_llExp, need = p.m_Property.m_llLevelUpExp;
		GdxTestSupport.click(debug.textButton1);
		assertEquals(level + 1, p.m_Property.m_nLevel);
		assertEquals(exp + 1000 - need, p.m_llExp);
		// Button 2 adds a level directly, with no exp check.
		GdxTestSupport.click(debug.textButton2);
		assertEquals(level + 2, p.m_Property.m_nLevel);

		// Back from the debug screen returns to the character menu, not to the game.
		GdxTestSupport.click(debug.textButtonBack);
		assertTrue(game.getScreen() instanceof ScreenSPCMainMenu);
	}
}
