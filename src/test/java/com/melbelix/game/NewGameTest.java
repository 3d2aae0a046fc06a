/*
 * Starts a fresh game from the menu for each test and checks map 0 with the player, the HUD and
 * the first save. It also checks key and on-screen pad movement against obstructions and borders,
 * the heal button's mana cost, and that pause saves while resume reloads. newGame boots to the
 * menu the first time and later returns there through the character menu. It then waits for the
 * opening dialog to end, so G.game_playing_mode is back to 1 before any test acts.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.melbelix.GdxTestSupport;
import com.melbelix.game.gamefunction.map.CMapEngine;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.engine.StringParas;
import com.melbelix.logic.pro.CPropertyInfo;
import com.melbelix.logic.pro.CProModule;

/** Jobs B2, E1, E4, E9, E16, A3: a new game on map 0, walking, healing, saving. */
public class NewGameTest {
	static main game;
	static final GdxTestSupport.FakeInput in = GdxTestSupport.input;

	/** Taps the visible stage button with this text, at its centre in window coordinates. */
	static void tap(String text) {
		ScreenUI s = (ScreenUI) game.getScreen();
		for (Actor a : s.stage.getActors())
			if (a instanceof TextButton && a.isVisible() && text.equals(((TextButton) a).getText().toString())) {
				// Stage coordinates have y pointing up, while touchDown takes window coordinates
				// with y pointing down, so y is flipped against the 480-pixel window height.
				Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
				s.stage.touchDown((int) c.x, 480 - (int) c.y, 0, Input.Buttons.LEFT);
				s.stage.touchUp((int) c.x, 480 - (int) c.y, 0, Input.Buttons.LEFT);
				return;
			}
		fail("no visible button " + text);
	}

	/** 新游戏 -> 确定 from the main menu; from the game, through 角色菜单 -> 主菜单 first. */
	static ScreenGame newGame() {
		if (game == null)
			game = GdxTestSupport.bootToMenu();
		else {
			tap("角色菜单");
			tap("主菜单");
		}
		tap("新游戏");
		tap("确定");
		GdxTestSupport.frames(game, 2);
		// the elder greets a new player at once (dialog 1, mode 2); F2 finishes it
		assertEquals(2, G.game_playing_mode);
		GdxTestSupport.hold(game, Input.Keys.F2, 1);
		// Up to 300 frames are allowed for the dialog to close, and the assert after the loop
		// catches a timeout.
		for (int i = 0; i < 300 && G.game_playing_mode != 1; i++)
			GdxTestSupport.frames(game, 1);
		assertEquals(1, G.game_playing_mode);
		return (ScreenGame) game.getScreen();
	}

	static float x() { return CSPCEngine.m_pSPC.vPositon.x; }
	static float y() { return CSPCEngine.m_pSPC.vPositon.y; }

	@Test
	public void newGameShowsMap0WithPlayerHudAndSave() {
		ScreenGame s = newGame();
		assertEquals(3, G.game_state);
		assertEquals("出生树林", CMapEngine.getMapname());
		assertEquals(0, G.logic.promodule.nMapID);
		assertEquals(300, x(), 0);
		assertEquals(300, y(), 0);
		for (Actor a : new Actor[] { ScreenGame.processbarHP, ScreenGame.processbarMP, ScreenGame.processbarEXP })
			assertSame(s.stage, a.getStage());
		assertEquals(100, ScreenGame.processbarHP.getValue(), 0);
		assertEquals(0, ScreenGame.processbarEXP.getValue(), 0);
		for (int i = 0; i < 3; i++)
			assertTrue(ScreenGame.skillbutton[i].isVisible() && ScreenGame.skillbutton[i].getStage() == s.stage);
		for (String b : new String[] { "角色菜单", "地图", "任务", "血魔法" })
			assertTrue(b, s.stage.getActors().select(a -> a instanceof TextButton && a.isVisible()
					&& b.equals(((TextButton) a).getText().toString())).iterator().hasNext());
		String save = Gdx.files.external("./gonggame/.pro_444.dat").readString();
		assertTrue(save, save.contains("m_Property.m_nLevel:1") && save.contains("mSkillID:601,602,603"));
	}

	@Test
	public void keysAndPadMoveUntilObstructionOrBorderAndCameraFollows() {
		newGame();
		// At 5 units a frame, 34 frames of W take y from 300 to 470.
		GdxTestSupport.hold(game, Input.Keys.W, 34);
		assertEquals(470, y(), 0);
		GdxTestSupport.hold(game, Input.Keys.D, 60); // obstruction cells x 512..544, y 448..512
		// Sixty frames of D would reach x 600, but the player halts at 510, before the obstruction
		// cells.
		assertEquals(510, x(), 0);
		assertEquals(610, CMapEngine.map.GetCameraPosition().x, 0);
		GdxTestSupport.hold(game, Input.Keys.A, 100);
		// Holding A and S runs into the map borders at x 100 and y 150.
		assertEquals(100, x(), 0);
		GdxTestSupport.hold(game, Input.Keys.S, 100);
		assertEquals(150, y(), 0);
		// the pad: centre (120,120), radius 120; a touch up-right of the centre moves up-right
		in.x = 200; in.y = 480 - 200;
		in.touched = in.justTouched = true;
		GdxTestSupport.frames(game, 1);
		in.justTouched = false;
		GdxTestSupport.frames(game, 9);
		in.touched = false;
		// Over the ten frames x gains 48 and y gains 40, ending at 148 and 190.
		assertEquals(100 + 10 * 0.8f * 6, x(), 0.01);
		assertEquals(150 + 10 * 0.8f * 5, y(), 0.01);
	}

	@Test
	public void healSpendsManaOrRefuses() {
		newGame();
		CPropertyInfo p = G.logic.promodule.mSelfProperty.m_Property;
		// HP is low and mana is one short of the 100 the heal costs, so the first tap must refuse
		// and change nothing.
		p.m_nCurHP = 10;
		p.m_nCurMP = 99;
		tap("血魔法");
		assertEquals("魔法不够不能加血", ((ScreenUI) game.getScreen()).labelMessage.getText().toString());
		assertEquals(10, p.m_nCurHP);
		assertEquals(99, p.m_nCurMP);
		p.m_nCurMP = 150;
		tap("血魔法");
		// With 150 mana the heal spends 100 and adds 40% of max HP, truncated to an int.
		int gain = (int) (p.m_MaxHP.GetValue() * 0.4f);
		assertEquals(10 + gain, p.m_nCurHP);
		assertEquals(50, p.m_nCurMP);
		assertEquals("消耗魔法100 加血+hp " + gain, ((ScreenUI) game.getScreen()).labelMessage.getText().toString());
	}

	@Test
	public void pauseSavesAndResumeReloads() {
		newGame();
		GdxTestSupport.hold(game, Input.Keys.D, 10);
		GdxTestSupport.hold(game, Input.Keys.NUM_2, 1);
		game.pause();
		assertTrue(Gdx.files.external("./gonggame/.pro_444.dat").readString().contains("spc_fx:360"));
		G.logic.promodule.mSelfProperty.m_Property.m_nLevel = 9;
		game.resume();
		assertEquals(3, G.game_state);
		// resume reloads the save, so the level of 9 set here is replaced by the saved 2.
		assertEquals(2, G.logic.promodule.mSelfProperty.m_Property.m_nLevel);
		assertEquals(360, StringParas.String2Int(CProModule.datasave.get("spc_fx")));
	}

	@Test
	public void deathStatsSurviveSaveAndLoad() {
		newGame();
		CPropertyInfo p = G.logic.promodule.mSelfProperty.m_Property;
		p.m_DeathRate.m_nTmpDeltaValue = 7;
		p.m_DeathValue.m_nTmpDeltaValue = 8;
		p.m_DeathDefense.m_nTmpDeltaValue = 9;
		// The save and load rebuild m_Property, so p is fetched again before checking that the
		// three death stats came back.
		G.saveData();
		G.loadData();
		p = G.logic.promodule.mSelfProperty.m_Property;
		assertEquals(7, p.m_DeathRate.m_nTmpDeltaValue);
		assertEquals(8, p.m_DeathValue.m_nTmpDeltaValue);
		assertEquals(9, p.m_DeathDefense.m_nTmpDeltaValue);
	}
}
