/*
 * Unit checks of the game shell and geometry helpers. Desktop startup lands on the splash screen
 * and sets the static Screen.game. A screen switch asked for inside update pauses the old screen
 * at once, presents the new one in the same frame, and disposes the old only after the frame. Rect
 * and OverlapTester are checked right at their edges.
 */
package com.melbelix.game;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.melbelix.GdxTestSupport;
import com.melbelix.engine.Pos;
import com.melbelix.engine.Rect;

public class GameTest {
	/**
	 * Shared by every Rec and every test, so each test clears it before recording.
	 */
	static List<String> log = new ArrayList<String>();

	/** Records its lifecycle; on its first update it switches to the next screen, if any. */
	static class Rec extends Screen {
		final String name;
		Screen next;
		Rec(Game g, String name) { super(g); this.name = name; }
		public void init() {}
		public void loadUIConf() {}
		public void resume() { log.add(name + ".resume"); }
		public void pause() { log.add(name + ".pause"); }
		public void onKeyMenuTouch() {}
		public void onKeyBackTouch() {}
		public void update(float d) {
			log.add(name + ".update");
			// Clearing next makes the switch happen once, and the after entry shows that update
			// goes on running after setScreen returns.
			if (next != null) { game.setScreen(next); log.add(name + ".after"); next = null; }
		}
		public void present(float d) { log.add(name + ".present"); }
		public void dispose() { log.add(name + ".dispose"); }
		public void ShowMessage(String m, Color c) {}
	}

	@Test
	public void desktopStartShowsSplash() {
		GdxTestSupport.start();
		main game = new main(null, new mainDesktop());
		game.create();
		game.render();
		assertTrue(game.getScreen() instanceof ScreenCreateFace);
		assertSame(game, Screen.game);
	}

	@Test
	public void switchInsideUpdatePausesAndDisposesOldAfterFrame() {
		GdxTestSupport.start();
		log.clear();
		final Rec[] a = new Rec[1];
		Game g = new Game() {
			public Screen getStartScreen() { return a[0] = new Rec(this, "a"); }
		};
		g.create();
		Rec b = new Rec(g, "b");
		a[0].next = b;
		g.render();
		assertSame(b, g.getScreen());
		// Expected order: a's update asks for b, a is paused at once, a finishes its update, b
		// presents in the same frame, and only then is a disposed.
		assertEquals(List.of("a.update", "a.pause", "a.after", "b.present", "a.dispose"), log);
		log.clear();
		// Once disposed, further render, pause and dispose calls add nothing beyond b's single
		// dispose.
		g.dispose();
		g.render();
		g.pause();
		g.dispose();
		assertEquals(List.of("b.dispose"), log);
	}

	@Test
	public void rectIncludesEdges() {
		Rect r = new Rect(100, 60, 900, 540);
		assertTrue(r.InRect(new Pos(100, 60)));
		assertTrue(r.InRect(new Pos(900, 540)));
		assertFalse(r.InRect(new Pos(99.9f, 300)));
		assertFalse(r.InRect(new Pos(500, 540.1f)));
	}

	@Test
	public void overlapTesterIgnoresVisibility() {
		Actor a = new Actor();
		a.setBounds(650, 0, 130, 130);
		a.setVisible(false);
		// Both edges count, 650 to 780 on x and 0 to 130 on y, even with the actor hidden; a null
		// actor never matches.
		assertTrue(OverlapTester.pointInRectangle(a, 650, 130));
		assertTrue(OverlapTester.pointInRectangle(a, 780, 0));
		assertFalse(OverlapTester.pointInRectangle(a, 780.5f, 10));
		assertFalse(OverlapTester.pointInRectangle((Actor) null, 1, 1));
		Rectangle r = new Rectangle(100, 280, 100, 100);
		assertTrue(OverlapTester.pointInRectangle(r, 200, 380));
		assertFalse(OverlapTester.pointInRectangle(r, 150, 279));
	}
}
