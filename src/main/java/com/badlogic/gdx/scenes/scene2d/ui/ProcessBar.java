package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * <p>
 * A Slider is used to represent progress or choose some value from range.
 * A call to setRange(min, max) resets the value to min.
 * </p> 
 */
public class ProcessBar extends Widget {
	/**
	 * Both the drawn knob position and the filled width derive from value, min and max at draw
	 * time; nothing is cached between frames.
	 */
	private ProcessBarStyle style;
	private float min, max, steps;
	private float value;
	private float sliderPos;
	private boolean isDragging;
	private ValueChangedListener listener = null;

	
	/**
	 * Creates a new ProcessBar.
	 * @param min the minimum value of the slider
	 * @param max the maximum value of the slider
	 * @param step the increments the value is rounded down to
	 * @param style the Style of the slider
	 * @param name unused
	 */
	public ProcessBar( float min, float max, float step, ProcessBarStyle style, String name) {
		if (min > max) throw new IllegalArgumentException("min must be > max: " + min + " > " + max);
		if (step <= 0) throw new IllegalArgumentException("steps must be > 0: " + step);

		// The style must be set first, because getPrefHeight below reads style.knob and
		// style.slider.
		setStyle(style);
    
		this.min = min;
		this.max = max;
		this.steps = step;
		value = min;

		// The initial size is the preferred size: 140 wide and as tall as the taller of knob and
		// track.
		setWidth(getPrefWidth());
		setHeight(getPrefHeight());
		addListener(new InputListener() {
			public boolean touchDown(InputEvent e, float x, float y, int p, int b) { return ProcessBar.this.touchDown(x, y, p); }
			public void touchUp(InputEvent e, float x, float y, int p, int b) { ProcessBar.this.touchUp(x, y, p); }
			public void touchDragged(InputEvent e, float x, float y, int p) { ProcessBar.this.touchDragged(x, y, p); }
		});
	}
  
	/**
	 * Creates a new ProcessBar.
	 * @param min the minimum value of the slider
	 * @param max the maximum value of the slider
	 * @param step the increments the value is rounded down to
	 * @param style the Style of the slider
	 */
	public ProcessBar(float min, float max, float step, ProcessBarStyle style) {
		this(min, max, step, style, null);
	}
	
	/**
	 * Sets the style of the slider
	 * @param style the Style of the slider
	 * @throws IllegalArgumentException if style is null.
	 */
	public void setStyle(ProcessBarStyle style) {
		if (style == null) throw new IllegalArgumentException("style cannot be null.");
		this.style = style;
		invalidateHierarchy();
	}

	/**
	 * In order to be able to access the style attributes when implementing
	 * additional functionality in a subclass, we need to make the style
	 * accessible. 
	 * @return the style attribute of this class
	 */
	public ProcessBarStyle getStyle() {
		return style;
	}
  
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		TextureRegion knob = style.knob;
		NinePatch slider = style.slider;
		NinePatch process = style.process;

		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a*parentAlpha);

		// Maps value linearly onto the knob's travel, which is width minus knob width. With min 0,
		// max 10, value 5, width 140 and knob 20, the result is 60.
		sliderPos = ((value-min) / (max-min)) * (getWidth() - knob.getRegionWidth());
		// Clamping keeps the knob inside the widget when value lies outside min..max.
		sliderPos = Math.max(0, sliderPos);
		sliderPos = Math.min(getWidth() - knob.getRegionWidth(), sliderPos);

		//背景ninepatch要不要行高和知识点对齐，如果高 则到顶了， 不被遮挡
		slider.draw(batch, getX(), getY()+(int)((getHeight()-slider.getTotalHeight())*0.5f),
					getWidth(), slider.getTotalHeight());
		
		// The fill spans width*value/max and is centred vertically like the track, using the
		// track's height. With value 5, max 10 and width 140, it is 70 wide.
		process.draw(batch, getX(), getY()+(int)((getHeight()-slider.getTotalHeight())*0.5f),
				getWidth()*this.value/this.max, slider.getTotalHeight());
	}

	public boolean touchDown(float x, float y, int pointer) {
		// Only the first pointer starts a drag; returning false leaves other pointers to other
		// actors.
		if (pointer != 0) return false;
    
		isDragging = true;
		calculatePositionAndValue(x);
		
		return true;
	}
  
	public void touchUp(float x, float y, int pointer) {
		calculatePositionAndValue(x);
		
		isDragging = false;
	}
  
	public void touchDragged(float x, float y, int pointer) {
		calculatePositionAndValue(x);
	}
  
	/**
	 * The touch x is taken as the knob's centre, so half the knob width is subtracted before
	 * clamping. With width 140, knob 20 and x 70, sliderPos is 60 and the value lands halfway
	 * between min and max. The listener fires on every call, even when the value is unchanged.
	 */
	private void calculatePositionAndValue (float x) {
		TextureRegion knob = style.knob;
		sliderPos = x - knob.getRegionWidth()/2;
		sliderPos = Math.max(0, sliderPos);
		sliderPos = Math.min(getWidth() - knob.getRegionWidth(), sliderPos);
	
		value = min + (max - min) * (sliderPos / (getWidth() - knob.getRegionWidth()));
		
		if (listener != null) listener.changed(this, getValue());
	}
  
	/**
	 * Returns whether the user is dragging this ProcessBar or not.
	 * @return whether the user is dragging this ProcessBar or not-
	 */
	public boolean isDragging() {
		return isDragging;
	}
  
	/**
	 * Sets the {@link ValueChangedListener} for this ProcessBar.
	 * @param listener the repsective {@link ValueChangedListener}
	 */
	public void setValueChangedListener(ValueChangedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * @return The current value of this slider
	 */
	public float getValue() {
		// Rounds down to min plus a multiple of steps, while the stored value stays unrounded. With
		// min 0, value 7.3 and steps 2, this returns 6.
		return min + (float)Math.floor((value - min) / steps) * steps;
	}
  
	/**
	 * Sets the current value of this slider.
	 * @param value the new value of this slider, has to be in the range of the slider
	 * @throws IllegalArgumentException if value is smaller than min or larger than max
	 */
	public void setValue(float value) {
		// Both ends of the range are accepted; the listener receives the rounded value.
		if (value < min || value > max) throw new IllegalArgumentException("value must be >= min and <= max: " + value);

		this.value = value;

		if (listener != null) listener.changed(this, getValue());
	}
  
	/**
	 * Sets the min and max values if this slider.
	 * @param min the minimum value of the slider
	 * @param max the maximum value of the slider
	 * @throws IllegalArgumentException if min is not smaller than max
	 */
	public void setRange(float min, float max) {
		// Changing the range always resets value to min and notifies the listener.
		if (min >= max) throw new IllegalArgumentException("min must be < max");
  	
		this.min = min;
		this.max = max;
		this.value = min;
	
		if (listener != null) listener.changed(this, getValue());
	}
  
	@Override
	public float getPrefWidth() { return 140; }
  
	@Override
	public float getPrefHeight() {
		// Tall enough for whichever is taller, the knob or the track.
		return Math.max(style.knob.getRegionHeight(), style.slider.getTotalHeight());
	}
  
	/**
	 * The listener interface for receiving valueChanged events. The class that is
	 * interested in processing a valueChanged event implements this
	 * interface, and the object created is registered with the Slider with which
	 * is interested.
	 */
	public interface ValueChangedListener {
		
		/**
		 * Changed.
		 * @param slider the Slider that has changed
		 * @param value the new value of the Slider
		 */
		public void changed(ProcessBar slider, float value);
	}
	
	public float getProcessValue() {
	    return value;
	}

	/**
	 * The Style is used to represent the look of the slider
	 */
	public static class ProcessBarStyle {
		NinePatch slider, process;	// 背景 ninepatch
		TextureRegion knob;	// 滑动块
	
		public ProcessBarStyle() {}
	
		public ProcessBarStyle(NinePatch slider, NinePatch process, TextureRegion knob) {
			this.slider = slider;
			this.process = process;
			this.knob = knob;
		}
	}
}
