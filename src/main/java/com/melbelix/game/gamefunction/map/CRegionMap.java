/*
 * Draws a scaled minimap widget: a background image sized to the map times scale, one marker per
 * known sprite at its scaled map position, and a label with the map name. Owner code sizes and
 * places it with setPosion, gives it a batch, then calls draw each frame. destroy disposes all
 * five textures it was built with.
 */
package com.melbelix.game.gamefunction.map;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.melbelix.engine.Common;
import com.melbelix.game.Assets;
import com.melbelix.logic.common.template.CTemplateGather;
import com.melbelix.sprite.CFactory;
import com.melbelix.sprite.CSprite;
import com.melbelix.sprite.SPRITE;

import java.util.Enumeration;

public class CRegionMap extends Widget
{	
	public SpriteBatch spritebatch;
	/**
	 * Factor from map units to minimap pixels; with scale 0.1, a sprite at x=500 is drawn 50
	 * pixels right of the widget's left edge.
	 */
	float scale = 1.0f;

	TextureRegion textureregionBack;
	TextureRegion textureregionSPC;
	TextureRegion textureregionOGRE;
	TextureRegion textureregionNPC;
	TextureRegion textureregionTRANS;
	
	Label  mapnameLabel;
	public CRegionMap(Texture back, Texture spc, Texture ogre, Texture npc, Texture trans, float scale)
	{
		// If any texture is missing, every region and the label stay null, so draw returns at
		// once.
		if(back != null && spc != null && ogre != null && npc != null && trans != null)
		{
			textureregionBack    = new TextureRegion(back, 0, 0, back.getWidth(), back.getHeight());
			textureregionSPC     = new TextureRegion(spc,  0, 0, spc.getWidth(), spc.getHeight());
			textureregionOGRE    = new TextureRegion(ogre, 0, 0, ogre.getWidth(), ogre.getHeight());
			textureregionNPC     = new TextureRegion(npc,  0, 0, npc.getWidth(), npc.getHeight());
			textureregionTRANS   = new TextureRegion(trans,0, 0, trans.getWidth(), trans.getHeight());
			this.scale = scale;
			this.setWidth(CMapEngine.map.GetWidth()*this.scale);
			this.setHeight(CMapEngine.map.GetHeight()*this.scale);
			
			mapnameLabel = new Label(new String(""), Assets.uiskin.get("mapname",Label.LabelStyle.class));
		}
	}
	
	public void init()
	{
		
	}
	
	public void setSpriteBatch(SpriteBatch spritebatch)
	{
		this.spritebatch = spritebatch;
	}
	
	public void setPosion(float left, float top, float map_width, float map_height)
	{
		this.setWidth(map_width*this.scale);
		this.setHeight(map_height*this.scale);
		this.setX(left);
		// Callers give top as a distance from the window top, while the batch draws with y
		// pointing up, so the bottom edge is converted. With WindowH 480, top 10 and height 100, y
		// is 370, and the label sits 10 below the top edge at 460.
		this.setY(Common.WindowH - top - this.getHeight());
		mapnameLabel.setX(left + 5.0f);
		mapnameLabel.setY(Common.WindowH - top  - 10);
	}
	
	public void setMapName(String mapname)
	{
		if(mapname == null)
			mapnameLabel.setText("-");
		else
		   mapnameLabel.setText(mapname);
	}
	
	public void clear()
	{
	
	}
	
	public void destroy()
	{
		if(textureregionBack.getTexture() != null)
			textureregionBack.getTexture().dispose();
		if(textureregionSPC.getTexture() != null)
			textureregionSPC.getTexture().dispose();
		if(textureregionOGRE.getTexture() != null)
			textureregionOGRE.getTexture().dispose();
		if(textureregionNPC.getTexture() != null)
			textureregionNPC.getTexture().dispose();
		if(textureregionTRANS.getTexture() != null)
			textureregionTRANS.getTexture().dispose();
	}
		
	public void draw(SpriteBatch batch, float backAlpha, float pointAlpha) 
	{		
		if(batch == null ||
				   textureregionBack    == null ||
				   textureregionSPC     == null ||
				   textureregionOGRE    == null ||
				   textureregionNPC     == null
				  )
				return;
				
			batch.enableBlending();
			// The batch is begun and ended here, so draw must be called while the batch is not
			// already drawing.
			batch.begin();

			// Background alpha is the widget colour's alpha times backAlpha and markers use
			// pointAlpha, so drawRegionMap's 0.3 and 0.7 make the map faint and the markers
			// stronger.
			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * backAlpha);
			batch.draw(textureregionBack, getX(), getY(), getWidth(), getHeight());

			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * pointAlpha);
			CTemplateGather spritegather = CFactory.getSpritegather();
			if(spritegather != null)
			{
				Enumeration keys = spritegather.getHashTable().keys();
				while(keys.hasMoreElements())
				{
					// Keys of the sprite table are Integer; sprites of any other type get no
					// marker.
					int key = (Integer)keys.nextElement();
					CSprite sprite = (CSprite)spritegather.getHashTable().get(key);

					float drawx = getX() + sprite.vPositon.x * this.scale;
					float drawy = getY() + sprite.vPositon.y * this.scale;

					// marker per sprite type: 4 player, 6 monster, 5 npc, 8 transport
					if(sprite.iType == SPRITE.TYPE_SPC)
						 batch.draw(textureregionSPC, drawx, drawy);
					else if(sprite.iType == SPRITE.TYPE_OGRE)
						batch.draw(textureregionOGRE, drawx, drawy);
					else if(sprite.iType == SPRITE.TYPE_NPC)
						batch.draw(textureregionNPC, drawx, drawy);
					else if(sprite.iType == SPRITE.TYPE_TRANS)
						batch.draw(textureregionTRANS, drawx, drawy);
				}
			}

			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * backAlpha);	
			mapnameLabel.draw(batch, 1.0f);
			batch.end();
			batch.disableBlending();
	}
}
