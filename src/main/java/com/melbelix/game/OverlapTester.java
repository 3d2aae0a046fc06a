package com.melbelix.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Point-in-box tests in stage coordinates, edges included. Visibility is not checked: the attack
 * area is an invisible button.
 */
public class OverlapTester {
	public static boolean pointInRectangle(Actor a, float x, float y) {
		return a != null && a.getX() <= x && x <= a.getX() + a.getWidth()
				&& a.getY() <= y && y <= a.getY() + a.getHeight();
	}

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && x <= r.x + r.width && r.y <= y && y <= r.y + r.height;
	}
}
