package com.melbelix;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.melbelix.game.G;
import com.melbelix.game.ScreenGame;
import com.melbelix.game.ScreenMainMenu;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.main;
import com.melbelix.game.mainDesktop;

/**
 * Headless libGDX for the tests: an 800x480 screen with a fixed 1/30 s frame, a GL that accepts
 * every call, and an input whose keys and touches the test sets. Each test class runs in its own
 * JVM (surefire reuseForks=false), so the game's static state starts fresh per class.
 */
public class GdxTestSupport {
	public static final FakeInput input = new FakeInput();
	private static boolean started = false;

	public static class FakeInput extends MockInput {
		public final Set<Integer> keys = new HashSet<Integer>();
		public boolean touched, justTouched;
		public int x, y;

		@Override public boolean isKeyPressed(int key) { return keys.contains(key); }
		@Override public boolean isTouched() { return touched; }
		@Override public boolean isTouched(int pointer) { return pointer == 0 && touched; }
		@Override public boolean justTouched() { return justTouched; }
		@Override public int getX() { return x; }
		@Override public int getX(int pointer) { return x; }
		@Override public int getY() { return y; }
		@Override public int getY(int pointer) { return y; }
	}

	public static synchronized void start() {
		if (started)
			return;
		started = true;
		try {
			// saves and settings go to Gdx.files.external, under a home of this JVM's own
			System.setProperty("user.home", java.nio.file.Files.createTempDirectory("shushan-home").toString());
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		new HeadlessApplication(new ApplicationAdapter() {
		});
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return 800; }
			@Override public int getHeight() { return 480; }
			@Override public int getBackBufferWidth() { return 800; }
			@Override public int getBackBufferHeight() { return 480; }
			@Override public float getDeltaTime() { return 1 / 30f; }
		};
		Gdx.gl = Gdx.gl20 = mockGL();
		Gdx.input = input;
	}

	/** A GL that accepts every call: shaders compile and link, every handle is 1. */
	public static GL20 mockGL() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
			new Class<?>[] { GL20.class }, (proxy, m, args) -> {
				String name = m.getName();
				if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
					int pname = (Integer) args[1];
					IntBuffer out = (IntBuffer) args[2];
					out.put(out.position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
					return null;
				}
				Class<?> r = m.getReturnType();
				if (r == int.class) return 1;
				if (r == boolean.class) return false;
				if (r == float.class) return 0f;
				if (r == String.class) return "";
				return null;
			});
	}

	/** Starts the game as mainDesktop does and runs frames until the main menu shows. */
	public static main bootToMenu() {
		start();
		main game = new main(null, new mainDesktop());
		game.create();
		for (int i = 0; i < 5 && !(game.getScreen() instanceof ScreenMainMenu); i++)
			game.render();
		return game;
	}

	/** Starts a new game from the menu and finishes the elder's greeting (F2), until play runs. */
	public static main newGameInPlay() {
		main game = bootToMenu();
		G.setScreen(COMMON.emScreen.SCREEN_GAME, 1);
		frames(game, 2);
		input.keys.add(Input.Keys.F2);
		frames(game, 1);
		input.keys.clear();
		for (int i = 0; i < 100 && !ScreenGame.isGameModePlaying(); i++)
			frames(game, 1);
		return game;
	}

	/** Holds a key down for n frames, then lets it go. */
	public static void hold(main game, int key, int n) {
		input.keys.add(key);
		frames(game, n);
		input.keys.remove(key);
	}

	/** Runs n frames. */
	public static void frames(main game, int n) {
		for (int i = 0; i < n; i++)
			game.render();
	}

	/** Fires a click on a scene2d actor, as a tap on it would. */
	public static void click(Actor actor) {
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent e = new InputEvent();
			e.setType(type);
			e.setStage(actor.getStage());
			e.setStageX(actor.getX() + 1);
			e.setStageY(actor.getY() + 1);
			e.setButton(0);
			actor.fire(e);
		}
	}
}
