/*
 * Caches one CSprite per file name. addSprite requests the texture and creates the sprite template
 * in the sprite template manager if it isn't there yet. It then wraps that template in a CSprite
 * stored in ht. Lookups use the same name, and the managers come either from an Iworld2d or
 * directly from the caller.
 */
package com.melbelix.engine.iworld2d;

import com.melbelix.engine.iworld2d.template.CSpriteTpl;
import com.melbelix.engine.iworld2d.template.CSpriteTplMgr;
import com.melbelix.engine.iworld2d.template.CTxgClipTplMgr;
import com.melbelix.engine.iworld2d.template.CTxgTplMgr;

import java.util.Hashtable;

public class CSpriteMgr
{
	public CSpriteMgr(Iworld2d iworld2d)
	{
		txgtplmgr = iworld2d.txgtplmgr;
		txgcliptplmgr = iworld2d.txgcliptplmgr;
		spritetplmgr = iworld2d.spritetplmgr;
	}
	public CSpriteMgr(CTxgTplMgr txgTplMgr,CTxgClipTplMgr txgclipTplMgr,CSpriteTplMgr spriteTplMgr)
	{
		txgtplmgr = txgTplMgr;
		txgcliptplmgr = txgclipTplMgr;
		spritetplmgr = spriteTplMgr;
	}

	public void destroy()
	{
		if (ht != null)
		{
			// Clears only this name cache; templates and textures are left in their managers.
			ht.clear();
		}
	}

	public void addSprite(String FileName, boolean bPlayOnce, String sTextureFile, int x, int y, int time, String[] ClipsArray)
	{
		// A name already cached is ignored, even when the other arguments differ.
		if (ht.containsKey(FileName) == true)
		{
			return;
		}

		txgtplmgr.getTexture(sTextureFile, true);
		// The template is created once per name, so another CSpriteMgr using the same manager
		// reuses it.
		if (!spritetplmgr.hasSpriteBuffer(FileName))
		{
			spritetplmgr.addSpriteBuffer(FileName, bPlayOnce, sTextureFile, x, y, time, ClipsArray);
		}

		CSpriteTpl spritetpl = spritetplmgr.getSpriteBuffer(FileName);
		// If the template is still missing, nothing is cached and getSprite returns null for this
		// name.
		if (spritetpl != null)
		{
			ht.put(FileName, new CSprite(spritetpl));
		}
	}

	public CSprite getSprite(String SpriteName)
	{
		if (ht.containsKey(SpriteName) == true)
		{
			return ht.get(SpriteName);
		}

		return null;
	}

	public boolean hasSprite(String SpriteName)
	{
		return ht.containsKey(SpriteName);
	}

	Hashtable<String, CSprite> ht = new Hashtable<String, CSprite>();
	CTxgTplMgr txgtplmgr = null;
	CTxgClipTplMgr txgcliptplmgr = null;
	CSpriteTplMgr spritetplmgr = null;
}
