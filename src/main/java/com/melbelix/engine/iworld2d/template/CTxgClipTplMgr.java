/*
 * Stores clip rectangles in a hashtable keyed by the texture path and the clip name joined with
 * "|", so "a.txg" and "body" give the key "a.txg|body". addClipBuffer keeps the first rectangle
 * stored for a key. The two-argument getClipBuffer builds the same key, while the one-argument
 * form expects the caller to pass the key already joined. init must run before any add or get, and
 * the constructor calls it.
 */
package com.melbelix.engine.iworld2d.template;

import com.melbelix.engine.iworld2d.Iworld2d;

import java.util.Enumeration;
import java.util.Hashtable;

public class CTxgClipTplMgr {
	Hashtable<String,CTxgClipTpl> ht =null;
	Iworld2d iworld2d;
	public CTxgClipTplMgr(Iworld2d iworld2d)
	{
		this.iworld2d = iworld2d;
		init();
	}
	public void init()
	{
		ht = new Hashtable<String,CTxgClipTpl>();
	}
	public void destroy()
	{
		if(ht!=null)
			ht.clear();
	}
	public void addClipBuffer(String txgPathFile,String clipName,int x,int y,int width,int height)
	{
		// A repeated texture and clip pair keeps the earlier rectangle and drops the new
		// coordinates without notice.
		if(!ht.containsKey(new String(txgPathFile+"|"+clipName)))
		{
			ht.put(new String(txgPathFile+"|"+clipName),new CTxgClipTpl(clipName, txgPathFile, x, y, width, height));
		}
	}
	public CTxgClipTpl getClipBuffer(String texName,String clipName)
	{
		// Returns null when the key is absent, for example when the texture's XML has not been
		// parsed yet.
		return ht.containsKey(new String(texName+"|"+clipName))?ht.get(new String(texName+"|"+clipName)):null;
	}	
	public CTxgClipTpl getClipBuffer(String texclipName)
	{
		return ht.containsKey(texclipName)?ht.get(texclipName):null;
	}
	public void debug_printdata()
	{
		if(ht!=null){
			System.out.println( "-----------------------txgclip hash-----------------------------"   );
			Enumeration<String> e = ht.keys();      
			String key = "";
			while( e.hasMoreElements()) {
				key = e.nextElement();
				CTxgClipTpl value = ht.get(key);
				System.out.println(key+"~~"+value.getTxgClipName()+"|"+value.getX()+"|"+value.getY()+"|"+value.getWidth()+"|"+value.getHeight());
			}     
		}
	}
}
