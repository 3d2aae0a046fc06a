/*
 * Loads and holds the shared UI resources: the skin read from a JSON file, a background image
 * stretched to the screen, and the music engine. Everything is static, and the sme instance only
 * gives the static methods access to the path fields. init must run once the graphics context
 * exists, because it reads the screen size and creates textures. destroy releases what init
 * created, and resume either restores the skin texture or builds the skin again.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melbelix.engine.music.CMusicEngine;

public class Assets {
	public static Skin uiskin = null;
	private final String UISKIN_FILE = "data/ui/uiskin.json";
	final String UISKIN_TEXTURE = "data/ui/uiskin.png";
	public static Image backgroundImage;

	/**
	 * Each constructor call reassigns sme, so sme refers to the last Assets created.
	 */
	public static Assets sme = new Assets();
	
	public final static CMusicEngine music=new CMusicEngine();
	public Assets() {
		sme = this;
	}

	public static void init() {
		FileHandle uiSkinFile = Gdx.files.internal(sme.UISKIN_FILE);
		uiskin = new Skin(uiSkinFile);
		// The screen size is read once here, so a later resize does not rescale the background.
		int nwith=Gdx.graphics.getWidth();
		int nheight=Gdx.graphics.getHeight();
		
		String filename = "data/res/img/background.png";
		Texture texture = loadTexture(filename);
		if (texture != null) {
			int width = texture.getWidth();
			int height = texture.getHeight();

			TextureRegion region = new TextureRegion(texture, 0, 0, width,
					height);
			backgroundImage = new Image( region);

			// Scale the background image so that it fills the screen
			backgroundImage.setScaleX((float) nwith
					/ texture.getWidth());
			backgroundImage.setScaleY((float) nheight
					/ texture.getHeight());
		}
		
		music.init();

	}

	public static void destroy() {
		// Call only after init, because uiskin and backgroundImage are used directly here.
		uiskin.dispose();
		((TextureRegionDrawable) backgroundImage.getDrawable()).getRegion().getTexture().dispose();
		music.destroy();
	}
	public static void resume() {
		if(Assets.uiskin!=null){
			// If the skin's first atlas texture is null, the PNG is added again under the name
			// "texture"; if there is no skin yet, it is loaded fresh from the JSON file.
			Texture tex=uiskin.getAtlas().getTextures().first();
			if(tex==null){
				FileHandle uiSkinTextureFile = Gdx.files.internal(sme.UISKIN_TEXTURE);
				uiskin.add("texture", new Texture(uiSkinTextureFile), Texture.class);
			}
		}else{
			FileHandle uiSkinFile = Gdx.files.internal(sme.UISKIN_FILE);
			uiskin = new Skin(uiSkinFile);
		}
	}
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}
}
