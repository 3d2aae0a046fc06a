/*
 * Caches one CModel2dTpl per model file, keyed by file name. add builds a model with the shared
 * texture, clip and sprite managers, fills it by parsing the file through XmlFactory and stores
 * it; later adds of the same name do nothing. The managers come either one by one or from an
 * Iworld2d, whose fields must already be set when it is passed in.
 */
package com.melbelix.engine.iworld2d.template;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.melbelix.engine.iworld2d.CSpriteMgr;
import com.melbelix.engine.iworld2d.Iworld2d;

import java.util.Enumeration;
import java.util.Hashtable;

public class CModel2dTplMgr {

    Hashtable<String, CModel2dTpl> ht;

    CTxgTplMgr txgtplmgr = null;

    CTxgClipTplMgr txgcliptplmgr = null;

    //opengl' functiom
    SpriteBatch spritebatch;

    CSpriteTplMgr spritetplmgr;

    CSpriteMgr spritemgr;

    /**
     * Set only by the Iworld2d constructor; it stays null after the other one.
     */
    Iworld2d iworld2d;

    public CModel2dTplMgr(SpriteBatch spriteBatch, CTxgTplMgr txgMgr, CTxgClipTplMgr txgclipMgr, CSpriteTplMgr spriteTplMgr, CSpriteMgr spriteMgr) {
        this.spritebatch = spriteBatch;
        txgtplmgr = txgMgr;
        txgcliptplmgr = txgclipMgr;
        spritetplmgr = spriteTplMgr;
        spritemgr = spriteMgr;
        init();
    }

    public CModel2dTplMgr(Iworld2d iworld2d) {
        this.spritebatch = iworld2d.spritebatch;
        txgtplmgr = iworld2d.txgtplmgr;
        txgcliptplmgr = iworld2d.txgcliptplmgr;
        spritetplmgr = iworld2d.spritetplmgr;
        spritemgr = iworld2d.spritemgr;
        this.iworld2d = iworld2d;
        init();
    }

    private void init() {
        ht = new Hashtable<String, CModel2dTpl>();
    }

    /**
     * Only forgets the models; their own destroy is not called here.
     */
    public void destroy() {
        if (ht != null) {
            ht.clear();
        }
    }

    public void add(String FileName) {
        if (!ht.containsKey(FileName)) {
            CModel2dTpl temple = new CModel2dTpl(txgtplmgr, txgcliptplmgr, spritetplmgr, spritemgr);
            // The model is stored only after parsing returns, so a parse that throws leaves
            // nothing cached for that file.
            XmlFactory.parsersITown2dmXml(FileName, temple);
            ht.put(FileName, temple);
        }
    }

    /**
     * Returns null for a file that was never added.
     */
    public CModel2dTpl get(String FileName) {
        if (ht.containsKey(FileName)) {
            return ht.get(FileName);
        }
        return null;
    }

    public boolean has(String FileName) {
        if (ht.containsKey(FileName)) {
            return true;
        }
        return false;
    }

    /**
     * For each model the link, track, action and look tables are printed in that order.
     */
    public void debug_printdata() {
        if (ht != null) {
            System.out.println("-----------------------Model2dTplMgr-----------------------------");
            Enumeration<String> e2 = ht.keys();
            while (e2.hasMoreElements()) {
                String key = e2.nextElement();
                CModel2dTpl value = ht.get(key);
                System.out.println(key + "~~~~~~~~" + "|");
                value.debug_link_printdata();
                value.debug_track_printdata();

                value.debug_action_printdata();
                value.debug_look_printdata();
            }
        }
    }
}
