/*
 * Walks the elder's dialog 1 and the task dialog on one game booted in @BeforeClass, tests running
 * in name order a to d so each picks up where the last left off. Taps set both touched and
 * justTouched for a single frame, and next waits out the 45 frames in which a line ignores taps.
 * Which head shows and which face image the shared template links are read through the private
 * iworld2d field of G.dialog. reloadMap travels to map 0 again so the elder's row can start dialog
 * 1 anew.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Input;
import com.melbelix.GdxTestSupport;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.engine.iworld2d.Model2d;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.IMG;
import com.melbelix.game.gamefunction.dialog.CNPCDialog;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.game.gamefunction.wizard.CWizard;

/** One game for the class: the elder's dialog 1 is played, skipped, finished; then the task dialog. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DialogTest {
	static main game;

	@BeforeClass
	public static void enterGame() {
		game = GdxTestSupport.bootToMenu();
		G.setScreen(COMMON.emScreen.SCREEN_GAME, 1);
		game.render();
	}

	static void tap(int x, int y) {
		// Unlike CombatTest's tap, touched is set as well, for the one frame.
		GdxTestSupport.input.x = x;
		GdxTestSupport.input.y = y;
		GdxTestSupport.input.justTouched = GdxTestSupport.input.touched = true;
		game.render();
		GdxTestSupport.input.justTouched = GdxTestSupport.input.touched = false;
	}

	/**
	 * The key is down one frame and up the next, so code acting on a fresh press sees exactly one.
	 */
	static void press(int key) {
		GdxTestSupport.input.keys.add(key);
		game.render();
		GdxTestSupport.input.keys.remove(key);
		game.render();
	}

	/** Waits the 45 frames between taps, then taps the middle of the screen. */
	static void next() {
		GdxTestSupport.frames(game, 45);
		tap(400, 240);
	}

	static Iworld2d heads() throws Exception {
		// iworld2d is private on CNPCDialog, so it is read by reflection.
		Field f = CNPCDialog.class.getDeclaredField("iworld2d");
		f.setAccessible(true);
		return (Iworld2d) f.get(G.dialog);
	}

	static Model2d head(String name) throws Exception {
		return heads().getModel2d(name);
	}

	/** The face image that all six head models share. */
	static String face() throws Exception {
		// All heads link this one template, so its face buffer tells which head image is in use.
		return heads().model2dtplmgr.get("data/res/world2d/2dmodel/ui/dialogSpcFace.2dm").getLinkBuffer("face").getFileName();
	}

	/** Travels to map 0 again, as 再来一次 does; the elder's row spawns anew. */
	static void reloadMap() {
		CWizard.GoToMap(0);
		GdxTestSupport.frames(game, 6);
		// The map load must reach game_state 3 within 6 frames.
		assertEquals(3, G.game_state);
	}

	@Test
	public void a_npcRowStartsDialogAndTapsAdvanceLineByLine() throws Exception {
		assertEquals(2, G.game_playing_mode);
		assertEquals(1, G.dialog.curDialogID);
		// 60 frames let the first line show before the labels are read.
		GdxTestSupport.frames(game, 60);
		String npc = CNPCDialog.labelNPCContext.getText().toString();
		assertTrue(CNPCDialog.labelNPCContext.isVisible());
		assertTrue(npc, npc.contains("长老:") && npc.contains("欢迎"));
		assertFalse(head("npc").is_hide());
		assertEquals(IMG.defaultDialogNPCHead, face());

		tap(400, 240); // inside the 45 frames after a line: ignored
		tap(740, 450); // where the hidden choice 1 sits: ignored too
		assertFalse(CNPCDialog.labelSPCContext.isVisible());
		next();
		String spc = CNPCDialog.labelSPCContext.getText().toString();
		assertTrue(CNPCDialog.labelSPCContext.isVisible());
		assertFalse(CNPCDialog.labelNPCContext.isVisible());
		assertTrue(spc, spc.contains("少侠:") && spc.contains("我是来帮忙的。"));
		assertFalse(head("spc").is_hide());
		assertEquals(IMG.defaultDialogSPCHead, face());
	}

	@Test
	public void b_selectboxShowsTwoButtonsAndChoiceOnePicksAt1Line() {
		GdxTestSupport.frames(game, 45);
		tap(740, 450); // shows the choice there; the same tap picks none
		assertTrue(CNPCDialog.buttonSelect0.isVisible() && CNPCDialog.buttonSelect1.isVisible());
		assertEquals("愿意", CNPCDialog.buttonSelect0.getText().toString());
		assertEquals("再等等", CNPCDialog.buttonSelect1.getText().toString());
		assertEquals("你愿意把野狼赶走吗？", CNPCDialog.labelNPCContext.getText().toString());
		next(); // a tap beside the buttons does not advance
		assertTrue(CNPCDialog.buttonSelect1.isVisible());

		tap(740, 450); // choice 1
		String npc = CNPCDialog.labelNPCContext.getText().toString();
		assertFalse(CNPCDialog.buttonSelect1.isVisible());
		// Choice 1 jumps to its @1 line; neither the marker nor the choice-0 reply is shown.
		assertTrue(npc, npc.contains("再回来找我") && !npc.contains("@1") && !npc.contains("很好"));
	}

	@Test
	public void c_escAndF1SkipF2FinishesRecordsSavesAndNeverRestarts() {
		// ESC skips: play returns to mode 1, but dialog 1 is not recorded.
		press(Input.Keys.ESCAPE);
		GdxTestSupport.frames(game, 60);
		assertEquals(1, G.game_playing_mode);
		assertFalse(G.logic.promodule.m_DialogModule.hasDialogID(1));

		reloadMap(); // a skipped dialog starts again
		assertEquals(2, G.game_playing_mode);
		// F1 also skips without recording.
		press(Input.Keys.F1);
		GdxTestSupport.frames(game, 60);
		assertEquals(1, G.game_playing_mode);
		assertFalse(G.logic.promodule.m_DialogModule.hasDialogID(1));

		reloadMap();
		assertEquals(2, G.game_playing_mode);
		// F2 finishes at once and records dialog 1 within the two frames of the press.
		press(Input.Keys.F2);
		assertTrue(G.logic.promodule.m_DialogModule.hasDialogID(1));
		GdxTestSupport.frames(game, 60);
		assertEquals(1, G.game_playing_mode);

		reloadMap(); // saves on the way
		assertEquals(1, G.game_playing_mode);
		// Reloading the player's save shows the record was saved along with it.
		assertTrue(G.logic.promodule.LoadSPCData(CSPCEngine.m_nCharID, false));
		assertTrue(G.logic.promodule.m_DialogModule.hasDialogID(1));
	}

	@Test
	public void d_taskButtonKey3AndMenuOpenCurrentTask() {
		// Three ways to open the current task: the task button, key 3 and the menu key; each must
		// open the same task dialog.
		Runnable[] openers = {
				() -> GdxTestSupport.click(ScreenGame.textButtonTask),
				() -> press(Input.Keys.NUM_3),
				() -> press(Input.Keys.MENU) };
		for (Runnable open : openers) {
			// The label is emptied so each opener is seen to set it again.
			ScreenGame.labelTaskInfo.setText("");
			open.run();
			assertEquals(2, G.game_playing_mode);
			assertEquals("初入树林", G.dialog.curDialogLine.Name);
			GdxTestSupport.frames(game, 60);
			assertTrue(CNPCDialog.labelWhisperContext.getText().toString().contains("先和长老谈一谈"));
			assertEquals("正在执行任务\n初入树林", ScreenGame.labelTaskInfo.getText().toString());
			// One tap ends the task line, and play is back in mode 1 before the next opener.
			next();
			GdxTestSupport.frames(game, 60);
			assertEquals(1, G.game_playing_mode);
		}
	}
}
