/*
 * Wraps one texture. The constructor takes a .txg path, derives the image path by replacing ".txg"
 * with ".png" (for example "ui/a.txg" becomes "ui/a.png"), and loads that image at once as an
 * internal libGDX file. A missing image therefore fails during construction. destroy disposes the
 * loaded texture.
 */
package com.melbelix.engine.iworld2d.template;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class CTxgTpl {
	static String PATH_IMG				= new String("data/");
	String txgpathFile = null;
	String imgpathFile = null;
	Texture texture = null;
	public CTxgTpl(String txgPathFile)
	{
		this.txgpathFile = txgPathFile;
		this.imgpathFile = txgPathFile.replace(".txg", ".png");		
		this.texture = null;
		loadTexture(imgpathFile);
	}
	private Texture loadTexture(String filename)
	{
		this.texture =new Texture(Gdx.files.internal(imgpathFile));
		return this.texture;
	}
	public Texture getTexture()
	{
		return this.texture;
	}
	public String getTxgName()
	{
		return this.txgpathFile;
	}
	public String getImgName()
	{
		return this.imgpathFile;
	}
	public void destroy()
	{
		if(texture!=null)
		{
			texture.dispose();
		}
	}
}
