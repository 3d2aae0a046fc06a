package com.melbelix.engine.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

/**
 * Horizontal bar with a draggable knob. The value runs from min to max, and getValue reports it in
 * steps from min.
 */
public class ProcessBar extends Widget {
	private SliderStyle style;
	private boolean isDragging;
	private float value;
	private float sliderPos;
	private float min, max, steps;
	private ValueChangedListener listener = null;

	public ProcessBar(float min, float max, float steps, Skin skin) {
		this(min, max, steps, skin.get(SliderStyle.class), null);
	}

	public ProcessBar(float min, float max, float steps, SliderStyle style) {
		this(min, max, steps, style, null);
	}

	public ProcessBar(Skin skin) {
		// With steps 100 on the range 0..100, getValue can only return 0 or 100.
		this(0, 100, 100, skin);
	}

	public ProcessBar(float min, float max, float steps, SliderStyle style, String name) {
		setName(name);
		if (min > max)
			throw new IllegalArgumentException("min must be > max: " + min + " > " + max);
		if (steps <= 0)
			throw new IllegalArgumentException("steps must be > 0: " + steps);
		setStyle(style);
		this.min = min;
		this.max = max;
		this.steps = steps;
		value = min;
		// The size starts at the preferred size: 140 wide and as tall as the taller of knob and
		// slider.
		setWidth(getPrefWidth());
		setHeight(getPrefHeight());
	}

	public void setStyle(SliderStyle style) {
		if (style == null)
			throw new IllegalArgumentException("style cannot be null.");
		this.style = style;
		invalidateHierarchy();
	}

	/** Returns the bar's style. Modifying the returned style may not have an effect until
	 * {@link #setStyle(SliderStyle)} is called. */
	public SliderStyle getStyle() {
		return style;
	}

	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		final TextureRegion knob = style.knob;
		final NinePatch slider = style.slider;

		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);

		// Maps value to a knob offset within width minus the knob width. For example, 0..100,
		// value 50, width 140 and knob 20 give 60.
		sliderPos = (value - min) / (max - min) * (getWidth() - knob.getRegionWidth());
		// Clamped so the knob stays inside the bar even when value lies outside the range.
		sliderPos = Math.max(0, sliderPos);
		sliderPos = Math.min(getWidth() - knob.getRegionWidth(),sliderPos);

		slider.draw(batch, getX(), getY() + (int)((getHeight() - slider.getTotalHeight()) * 0.5f), getWidth(), slider.getTotalHeight());
		slider.draw(batch, getX(), getY() + (int)((getHeight() - slider.getTotalHeight()) * 0.5f), getWidth() / 2, slider.getTotalHeight());

		batch.draw(knob, getX() + sliderPos, getY() + (int)((getHeight() - knob.getRegionHeight()) * 0.5f));
	}

	public boolean touchDown (float x, float y, int pointer) {
		// Only the first pointer starts a drag. Returning true claims the touch so drag and up
		// events follow.
		if (pointer != 0) return false;
		isDragging = true;
		calculatePositionAndValue(x);
		return true;
	}

	public void touchUp (float x, float y, int pointer) {
		calculatePositionAndValue(x);
		isDragging = false;
	}

	public void touchDragged (float x, float y, int pointer) {
		calculatePositionAndValue(x);
	}

	private void calculatePositionAndValue (float x) {
		TextureRegion knob = style.knob;
		// The knob is centred on the touch x, clamped, then converted back to a value. For
		// example, x 80, knob 20 and width 140 give position 70 and value 58.33 on 0..100.
		sliderPos = x - knob.getRegionWidth() / 2;
		sliderPos = Math.max(0, sliderPos);
		sliderPos = Math.min(getWidth() - knob.getRegionWidth(), sliderPos);
		value = min + (max - min) * (sliderPos / (getWidth() - knob.getRegionWidth()));
		// The listener receives the stepped value, not the raw one.
		if (listener != null) listener.changed(this, getValue());
	}

	/** Returns true if the knob is being dragged. */
	public boolean isDragging () {
		return isDragging;
	}

	public void setValueChangedListener (ValueChangedListener listener) {
		this.listener = listener;
	}

	/** Returns the knob's current value, rounded down to min plus a multiple of steps. */
	public float getValue () {
		// For example, a raw value of 58.33 with min 0 and steps 5 returns 55. The stored value
		// itself stays unrounded.
		return min + (float)Math.floor((value - min) / steps) * steps;
	}

	/** @param value Must be >= min and <= max. */
	public void setValue (float value) {
		if (value < min || value > max) throw new IllegalArgumentException("value must be >= min and <= max: " + value);
		this.value = value;
		if (listener != null) listener.changed(this, getValue());
	}

	/** Sets the range of the bar and resets the current value to min.
	 * @param min Must be < max.
	 * @param max Must be > min. */
	public void setRange (float min, float max) {
		if (min >= max) throw new IllegalArgumentException("min must be < max");
		this.min = min;
		this.max = max;
		// Resetting value to min also notifies the listener.
		value = min;
		if (listener != null) listener.changed(this, getValue());
	}

	public float getPrefWidth () {
		return 140;
	}

	public float getPrefHeight () {
		return Math.max(style.knob.getRegionHeight(), style.slider.getTotalHeight());
	}

	/** The style for the bar.
	 * @see Skin#getStyle(Class) */
	static public class SliderStyle {
		public SliderStyle() {
		}

		public SliderStyle(NinePatch sliderPatch, TextureRegion knobRegion) {
			this.slider = sliderPatch;
			this.knob = knobRegion;
		}

		/**
		 * These fields are package-private, so code outside this package must set them through the
		 * two-argument constructor.
		 */
		NinePatch slider;
		TextureRegion knob;
	}

	static public interface ValueChangedListener {
		public void changed (ProcessBar slider, float value);
	}
}
