package com.melbelix.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

/**
 * Drives the current Screen: each frame update(delta) then present(delta), delta in seconds.
 * setScreen pauses the old screen at once; when called from inside a frame, the old screen is
 * disposed at the end of that frame, since its update may still be running.
 */
public abstract class Game implements ApplicationListener {
	private Screen screen;
	private boolean inRender = false;
	protected boolean disposed = false;
	private final Array<Screen> replaced = new Array<Screen>();

	public abstract Screen getStartScreen();

	@Override
	public void create() {
		screen = getStartScreen();
	}

	@Override
	public void render() {
		if (disposed || screen == null)
			return;
		float delta = Gdx.graphics.getDeltaTime();
		inRender = true;
		screen.update(delta);
		if (!disposed)
			screen.present(delta);
		inRender = false;
		for (Screen s : replaced)
			s.dispose();
		replaced.clear();
	}

	public void setScreen(Screen s) {
		Screen old = screen;
		screen = s;
		if (old == null || old == s)
			return;
		old.pause();
		if (inRender)
			replaced.add(old);
		else
			old.dispose();
	}

	public Screen getScreen() {
		return screen;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		if (!disposed && screen != null)
			screen.pause();
	}

	@Override
	public void resume() {
		if (!disposed && screen != null)
			screen.resume();
	}

	@Override
	public void dispose() {
		if (disposed)
			return;
		disposed = true;
		for (Screen s : replaced)
			s.dispose();
		replaced.clear();
		if (screen != null)
			screen.dispose();
	}
}
