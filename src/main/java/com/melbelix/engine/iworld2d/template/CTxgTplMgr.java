/*
 * Caches one CTxgTpl per .txg path so each texture is loaded once and then shared. LoadTexture
 * creates the entry on first request. getTexture only looks the path up; when asked, it parses the
 * .txg XML through XmlFactory, which fills the texture and clip managers held by iworld2d, and
 * then looks up once more. destroy disposes every cached texture before it empties the table.
 */
package com.melbelix.engine.iworld2d.template;

import com.badlogic.gdx.graphics.Texture;
import com.melbelix.engine.iworld2d.Iworld2d;

import java.util.Enumeration;
import java.util.Hashtable;

public class CTxgTplMgr {
	Hashtable<String,CTxgTpl> ht =null;
	Iworld2d iworld2d;
	public CTxgTplMgr(Iworld2d iworld2d)
	{
		this.iworld2d = iworld2d;
		init();
	}
	public void init()
	{
		ht = new Hashtable<String,CTxgTpl>();
	}
	public void destroy()
	{
		if(ht!=null)
		{
			Enumeration<CTxgTpl> en = ht.elements();
			while(en.hasMoreElements())
			{
				// Each texture is disposed before clear, because clearing alone would drop the
				// references without releasing their native resources.
				en.nextElement().destroy();
			}
			ht.clear();
		}
	}
	public Texture LoadTexture(String txgPathFile)
	{
		if(!ht.containsKey(txgPathFile))
		{
			ht.put(txgPathFile, new CTxgTpl(txgPathFile));
		}
		// Both paths end here, so the caller always gets the cached instance's texture, whether it
		// was just created or already present.
		return ht.get(txgPathFile).getTexture();
	}
	public Texture getTexture(String texName,boolean bAutoParsTxgXml)
	{
		if(!ht.containsKey(texName))
		{
			if(bAutoParsTxgXml==false)
			{
				return null;
			} else
			{
				// The parse loads textures into iworld2d.txgtplmgr under texName itself. The retry
				// passes false, so a file that adds nothing yields null instead of parsing again
				// without end.
				XmlFactory.parsersITownTxgXml (texName,iworld2d.txgtplmgr, iworld2d.txgcliptplmgr);
				return getTexture(texName, false);
			}
		} else
		{
			return ht.get(texName).getTexture();
		}
	}
	public boolean hasTexture(String texName)
	{
		return ht.containsKey(texName);
	}

	public void debug_printdata()
	{
		if(ht!=null){
			System.out.println( "-----------------------txg hash-----------------------------"   );
			Enumeration<String> e = ht.keys();      
			String key = "";
			while( e.hasMoreElements()) {
				key = e.nextElement();
				CTxgTpl value = ht.get(key);
				System.out.println(key+"~~"+value.getTxgName()+","+value.getImgName());
			}     
		}
	}
}
