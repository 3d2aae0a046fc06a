/*
 * Name label shown above a sprite, styled from the UI skin (headname_default unless another style
 * is given) and centred in a fixed-width box. setPosion stores the anchor and moves the label so
 * the box is centred on x. draw tints the stored batch black inside its own begin/end and restores
 * the previous batch colour afterwards.
 */
package com.melbelix.sprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.melbelix.game.Assets;

/**
 * 头顶名称
 * 
 */
public class CHeadTitle{

	private float width = 100;
	private float height = 10;
	private Vector3 position = new Vector3();
	Color color = new Color(Color.BLACK);



	SpriteBatch spritebatch;

	Label nameLabel;

	public CHeadTitle(SpriteBatch spritebatch, String headnameStyle) {
		this.spritebatch = spritebatch;
		
		nameLabel = new Label("",Assets.uiskin.get(headnameStyle,Label.LabelStyle.class));
		init();
		
	}

	public CHeadTitle(SpriteBatch spritebatch) {
		this(spritebatch, "headname_default");
	}

	public void init() {
		nameLabel.setWidth(this.getWidth());
		nameLabel.setHeight(this.getHeight());
		// Centre alignment inside the box, together with the x - width/2 offset in updateUI,
		// centres the text on the anchor.
		nameLabel.setAlignment(Align.center);
	}

	public void destroy() {
	}

	public void update() {
	}

	public void setName(String name) {
		// A null name keeps the previous text.
		if(name!=null){
			nameLabel.setText(name);
		}
	}

	public void hide() {
		nameLabel.setVisible(false);
	}

	public void show() {
		nameLabel.setVisible(true);
	}
	public void updateUI(){
		
		nameLabel.setX(position.x - getWidth() / 2);
		nameLabel.setY(position.y);
	}
	public void setPosion(float x, float y) {
		if (nameLabel != null) {
			position.set(x,y,0);
			updateUI();
		}
	}

	public void draw() {

		if (spritebatch != null && nameLabel!=null) {
			spritebatch.enableBlending();
			spritebatch.begin();
            // Saved so the black tint used for the name does not carry over to later draws on the
            // same batch.
            Color savecolor = new Color(spritebatch.getColor());
            spritebatch.setColor(color.r,color.g,color.b,color.a);
			if(nameLabel.isVisible())
				nameLabel.draw(spritebatch,1);			
			spritebatch.setColor(savecolor.r,savecolor.g,savecolor.b,savecolor.a);
			spritebatch.end();
			
		}
	}

	public float getWidth() {
		return width;
	}

	/**
	 * Only stores the value; the label keeps its old size until init runs again.
	 */
	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}
}
