/*
 * Caches CSpriteTpl objects by sprite file name. Adding a sprite first makes sure its texture
 * package is parsed into the shared texture and clip managers, then builds the template; a name
 * already present is left untouched.
 */
package com.melbelix.engine.iworld2d.template;

import com.melbelix.engine.iworld2d.Iworld2d;

import java.util.Enumeration;
import java.util.Hashtable;

public class CSpriteTplMgr {

    CTxgTplMgr txgtplmgr = null;

    CTxgClipTplMgr txgcliptplmgr = null;

    /**
     * Set only by the Iworld2d constructor; it stays null after the other one.
     */
    Iworld2d iworld2d;

    Hashtable<String, CSpriteTpl> ht;

    public CSpriteTplMgr(Iworld2d iworld2d) {
        txgtplmgr = iworld2d.txgtplmgr;
        txgcliptplmgr = iworld2d.txgcliptplmgr;
        this.iworld2d = iworld2d;
        init();
    }

    public CSpriteTplMgr(CTxgTplMgr txgMgr, CTxgClipTplMgr txgclipMgr) {
        ht = new Hashtable<String, CSpriteTpl>();
        txgtplmgr = txgMgr;
        txgcliptplmgr = txgclipMgr;
        init();
    }

    private void init() {
        ht = new Hashtable<String, CSpriteTpl>();
    }

    public void destroy() {
        if (ht != null) {
            ht.clear();
        }
    }

    public void addSpriteBuffer(
            String FileName,
            boolean bPlayOnce,
            String sTextureFile,
            int x, int y,
            int time,
            String[] ClipsArray) {
        // A repeated FileName is ignored, with no texture loading.
        if (!ht.containsKey(FileName)) {
            // load the texture package if it is not loaded yet
            if (!txgtplmgr.hasTexture(sTextureFile)) {
                XmlFactory.parsersITownTxgXml(sTextureFile, txgtplmgr, txgcliptplmgr);
            }
            // The texture is parsed before the template is built, so if CSpriteTpl throws on an
            // empty clip array the texture stays loaded but no sprite is stored.
            ht.put(FileName, new CSpriteTpl(bPlayOnce, sTextureFile, x, y, time, ClipsArray));
        }
    }

    /**
     * Returns null for an unknown name.
     */
    public CSpriteTpl getSpriteBuffer(String SpriteName) {
        if (ht.containsKey(SpriteName)) {
            return ht.get(SpriteName);
        }
        return null;
    }

    public boolean hasSpriteBuffer(String SpriteName) {
        return ht.containsKey(SpriteName);
    }

    public void debug_printdata() {
        if (ht != null) {
            System.out.println("TEMPLATE     CSpriteTplMgr ");
            Enumeration<String> e2 = ht.keys();
            while (e2.hasMoreElements()) {
                String key = e2.nextElement();
                CSpriteTpl value = ht.get(key);
                System.out.println("    " + key + "    " + value.getTextureFile() + "," + value.isPlayOnce() + "," + value.getNtime() + "," + value.getX() + "," + value.getY());
                for (int i = 0; i < value.ClipsArray.length; i++) {
                    System.out.println("    " + value.ClipsArray[i]);
                }
            }
        }
    }
}
