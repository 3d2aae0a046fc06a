/*
 * Button that draws a background texture and, over it, a skill texture revealed from the bottom in
 * proportion to a cooldown progress value. Below progress 1 the skill layer is tinted with a fixed
 * dim color; at 1 or above it uses the actor color. Nothing is drawn if either texture is null,
 * and replacing the skill texture disposes the old one.
 */
package com.melbelix.engine.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SkillButton extends Button {
	float process;
	Texture textureBack;
	Texture textureSkill;
	public SkillButton(Texture back,Texture skill) {
		super(new TextureRegionDrawable(new TextureRegion(back)));
		process = 0.0f;
		textureBack = back;
		textureSkill = skill;
		
	}
	
	public void setColdProcess(float coldprocess)
	{
		process = coldprocess; 
	}
	public void setSkillTexture(Texture skill)
	{
		if(textureSkill!=null)
		{
			textureSkill.dispose();
		}
		textureSkill = skill;
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		if(textureBack==null||textureSkill==null)
		{
			return;
		}

		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		TextureRegion texRegionBack = new TextureRegion(textureBack, 0,0,textureBack.getWidth(),textureBack.getHeight());
		batch.draw(texRegionBack, getX(), getY(), getWidth(), getHeight());
		Color finishcolor = new Color(0.3f, 0.2f, 0.1f, 0.4f);
		if(process>=1.0f)
		{
			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		}
		else
		{
			batch.setColor(finishcolor);
		}

		// the skill image fills up from the bottom as the cooldown progresses
		float height = (float)(textureSkill.getHeight());
		// newy is the top row of the visible slice. With a 64-pixel-high texture and progress
		// 0.25, newy is 48, so rows 48 to 63 are taken and drawn a quarter of the button's height
		// tall, from its bottom edge.
		int newy = (int)(height-process*height);
		TextureRegion texRegion = new TextureRegion(textureSkill, 0,newy,textureSkill.getWidth(),textureSkill.getHeight()-newy);
		batch.draw(texRegion, getX(), getY(), getWidth(), getHeight()*(textureSkill.getHeight()-newy)/textureSkill.getHeight());

	}

}
