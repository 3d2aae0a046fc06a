/*
 * Draws two skin-styled progress bars over a sprite: a red one for health placed above a blue one
 * for magic. The constructor builds both bars on a 0–100 range and calls init, which sizes them to
 * the stored width and height and fills them. setBlood and setMagic take a fraction, clamp it to
 * 0..1 and scale it to that range. setPosion stacks the bars around a centre point, and draw()
 * runs its own begin/end on the batch given at construction.
 */
package com.melbelix.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.ProcessBar;
import com.melbelix.game.Assets;

/**
 * 血条
 */
public class CBloodBar{

	private float width = 100;
	private float height = 10;
    float min = 0;
    float max = 100;
    float step = 1;

	SpriteBatch spritebatch;

	ProcessBar blood;
	ProcessBar magic;

	public CBloodBar(SpriteBatch spritebatch) {
		this.spritebatch = spritebatch;
		
		// Both bars share the min, max and step fields, which is why setBlood and setMagic
		// multiply their fraction by 100 to match max.
		blood = new ProcessBar(min, max, step,Assets.uiskin.get("red",ProcessBar.ProcessBarStyle.class));
		magic = new ProcessBar(min, max, step,Assets.uiskin.get("blue",ProcessBar.ProcessBarStyle.class));
		init();
	}
    

	public void init() {
		blood.setWidth(this.getWidth());
		blood.setHeight(this.getHeight());
		blood.setValue(max);
		
		magic.setWidth(this.getWidth());
		magic.setHeight(this.getHeight());
		magic.setValue(max);
	}

	public void destroy() {
		blood = null;
		magic = null;
	}

	public void update() {

	}

	/**
	 * This overload draws at full alpha and leaves begin/end to the caller. draw() below opens and
	 * closes the batch itself and uses half alpha.
	 */
	public void draw(SpriteBatch spritebatch) {
		blood.draw(spritebatch, 1);
		magic.draw(spritebatch, 1);
	}

	public void draw() {
		// Without a stored batch nothing is drawn. begin must come before the bar draws and end
		// after them.
		if (spritebatch != null) {
			spritebatch.enableBlending();
			spritebatch.begin();
			if (blood.isVisible())
				blood.draw(spritebatch, 0.5f);
			if (magic.isVisible())
				magic.draw(spritebatch, 0.5f);
			spritebatch.end();
		}
	}

	public void setBlood(float fprocess) {
		// Out-of-range fractions are clamped: 1.4 sets the bar to 100 and -0.2 sets it to 0.
		if (fprocess < 0) {
			fprocess = 0;
		} else if (fprocess > 1) {
			fprocess = 1;
		}
		blood.setValue(100 * fprocess);
	}
	public void setMagic(float fprocess) {
		if (fprocess < 0) {
			fprocess = 0;
		} else if (fprocess > 1) {
			fprocess = 1;
		}
		magic.setValue(100 * fprocess);
	}
	public void setValue(float fbloodprocess,float fmagicprocess) {
		setBlood(fbloodprocess);
		setMagic(fmagicprocess);
	}

	/**
	 * Both bars are centred on x by shifting left half the width. When magic is hidden, health
	 * sits at y. Otherwise magic takes y and health moves up one bar height plus one, so y=200
	 * with height 10 puts health at 211.
	 */
	public void setPosion(float x, float y) {
		if (blood != null) {
			if (magic != null && magic.isVisible() == false) {
				blood.setX(x - getWidth() / 2);
				blood.setY(y);
			} else {
				blood.setX(x - getWidth() / 2);
				blood.setY(y + this.getHeight()+1);
				if (magic != null) {
					magic.setX(x - getWidth() / 2);
					magic.setY(y);
				}
			}
		}
	}

	public void hide() {
		blood.setVisible(false);
		magic.setVisible(false);
	}

	public void show() {
		blood.setVisible(true);
		magic.setVisible(true);
	}

	/**
	 * True only when both bars are hidden, so hideMagic alone still counts as shown.
	 */
	public boolean isHide() {
		return (blood.isVisible() == false && magic.isVisible()==false);
	}

	public void hideMagic() {
		magic.setVisible(false);
	}

	public void showMagic() {
		magic.setVisible(true);
	}

	public float getWidth() {
		return width;
	}

	/**
	 * Pushes the new size to both bars as well as the field, because init is not re-run.
	 */
	public void setWidth(float width) {
		blood.setWidth(width);
		magic.setWidth(width);
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		blood.setHeight(height);
		magic.setHeight(height);
		this.height = height;
	}
}
