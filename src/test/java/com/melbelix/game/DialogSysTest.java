/*
 * Plays the elder's dialog 1 through its choice to its sys finishdialog line, which records the
 * dialog. Then dialog 2 is loaded by hand; its sys lines save and load the roll-back data and run
 * wizard commands. A level change between the save and the load shows the roll-back, and the hide
 * and kill commands show on the elder and the player.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import org.junit.Test;

import com.melbelix.GdxTestSupport;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.gamefunction.dialog.CNPCDialog;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.game.gamefunction.wizard.CWizard;
import com.melbelix.sprite.CSprite;
import com.melbelix.sprite.CSpriteEngineMgr;

/** Its own JVM: dialog 1 ends by its sys finishdialog, then dialog 2's commands kill the player. */
public class DialogSysTest {
	@Test
	public void sysLinesRunWizardCommands() {
		// DialogTest.game is set so its next and tap helpers drive this game.
		main game = DialogTest.game = GdxTestSupport.bootToMenu();
		G.setScreen(COMMON.emScreen.SCREEN_GAME, 1);
		GdxTestSupport.frames(game, 61);
		DialogTest.next(); // spc line
		DialogTest.next(); // selectbox
		DialogTest.tap(640, 450); // choice 0
		assertTrue(CNPCDialog.labelNPCContext.getText().toString().contains("很好"));
		DialogTest.next(); // the @1 line is passed over
		assertTrue(CNPCDialog.labelNPCContext.getText().toString().contains("嗷呜"));
		DialogTest.next(); // sys||finishdialog
		// finishdialog has recorded dialog 1 as done.
		assertTrue(G.logic.promodule.m_DialogModule.hasDialogID(1));
		GdxTestSupport.frames(game, 60);
		assertEquals(1, G.game_playing_mode);

		CSprite elder = CSpriteEngineMgr.npc.get("长老");
		// Dialog 2 is set up and loaded directly, and mode 2 is forced so taps advance it.
		G.dialog.setDialogData(2, 0, null, CNPCDialog.EMContextType.emDialog);
		assertTrue(G.dialog.LoadDialog(2));
		G.changeGamePlayingMode(2);
		GdxTestSupport.frames(game, 60);
		CWizard.LevelUp(1); // level 2 goes into the roll-back save
		DialogTest.next(); // sys||saverollbackdata:hide,长老
		assertFalse(elder.visiable);
		assertTrue(CNPCDialog.labelSPCContext.getText().toString().contains("他去哪儿了"));
		// Raised to 3 after the save, so the load below must bring it back to 2.
		CWizard.LevelUp(1);
		assertEquals(3, G.logic.promodule.mSelfProperty.m_Property.m_nLevel);
		DialogTest.next(); // sys||loadrollbackdata:kill,长老:kill,spc:skipdialog
		assertEquals(2, G.logic.promodule.mSelfProperty.m_Property.m_nLevel);
		assertTrue(elder.isDie());
		assertTrue(CSPCEngine.m_pSPC.isDie());
		GdxTestSupport.frames(game, 60);
		assertEquals(1, G.game_playing_mode);
		// Ending with skipdialog leaves dialog 2 unrecorded.
		assertFalse(G.logic.promodule.m_DialogModule.hasDialogID(2));
	}
}
