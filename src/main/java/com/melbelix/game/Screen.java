/*
 * Abstract base that every screen implements for its lifecycle, key handling, per-frame
 * update/present and message display. The setRect helpers set a widget's position and size in one
 * call. Every screen shares one static game reference, which G uses to switch screens.
 */
package com.melbelix.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Base class for all other derived. Holds a reference to
 * {@link Game} which allows us to set a new screen.
 */
public abstract class Screen {
	public static Game game;


	/**
	 * Each construction overwrites the shared static game reference.
	 */
	public Screen(Game game) {
		Screen.game = game;
	}

	public abstract void init();

	public abstract void loadUIConf();  //加载Skin后需要重新定位图标
	public abstract void resume();

	public abstract void pause();

	public abstract void onKeyMenuTouch();

	public abstract void onKeyBackTouch();

	public abstract void update(float delta);

	public abstract void present(float delta);

	public abstract void dispose();

	//显示一个消息提示
	public abstract void ShowMessage(String strMsg, Color color);

	public static void setRect(Actor widget, int x, int y, int w, int h) {
		// A null widget is ignored, so callers may pass widgets that were not created.
		if (widget != null) {
			widget.setX(x);
			widget.setY(y);
			widget.setWidth(w);
			widget.setHeight(h);
		}
	}
	public static void setRect(Actor widget, float x, float y, float w, float h) {
		if (widget != null) {
			widget.setX(x);
			widget.setY(y);
			widget.setWidth(w);
			widget.setHeight(h);
		}
	}

	public static void setRect(Actor widget, Rectangle rect) {
		// Nothing changes if either the widget or the rectangle is null.
		if (widget != null&& rect != null) {
			widget.setX(rect.x);
			widget.setY(rect.y);
			widget.setWidth(rect.width);
			widget.setHeight(rect.height);
		}
	}
}
