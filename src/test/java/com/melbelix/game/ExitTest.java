/*
 * Clicks the main menu's back button and checks that the game is disposed and the headless loop
 * thread ends, and that the later pause, dispose and render calls throw nothing.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import org.junit.Test;

import com.melbelix.GdxTestSupport;

public class ExitTest {
	@Test
	public void exitDisposesAndEndsAppAndBackendCloseIsHarmless() throws Exception {
		main game = GdxTestSupport.bootToMenu();
		Thread loop = null;
		// The loop thread is found by its name among all live threads.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("HeadlessApplication"))
				loop = t;
		assertTrue(loop.isAlive());
		GdxTestSupport.click(((ScreenMainMenu) game.getScreen()).textButtonBack);
		assertTrue(game.disposed);
		// Gdx.app.exit() ends the application's loop
		loop.join(5000);
		assertFalse(loop.isAlive());
		// LWJGL3 then pauses and disposes the listener again
		game.pause();
		game.dispose();
		game.render();
	}
}
