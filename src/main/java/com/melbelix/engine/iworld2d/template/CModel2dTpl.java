/*
 * Holds the parsed definition of one 2D model as four tables of action, look, track and link
 * buffers, each keyed by buffer name. Callers fill it through the add methods, then read it
 * through the get methods or the live tables; a name already present is never replaced. Adding a
 * link also loads the texture package or sprite file it refers to through the shared managers, and
 * the first link added becomes the root. destroy destroys every buffer and empties the tables, so
 * the same object can be filled again.
 */
package com.melbelix.engine.iworld2d.template;

import com.melbelix.engine.iworld2d.CSpriteMgr;
import com.melbelix.engine.iworld2d.template.model2d.ActionBuffer;
import com.melbelix.engine.iworld2d.template.model2d.FrameBuffer;
import com.melbelix.engine.iworld2d.template.model2d.LinkBuffer;
import com.melbelix.engine.iworld2d.template.model2d.LooksBuffer;
import com.melbelix.engine.iworld2d.template.model2d.ModelBuffer;
import com.melbelix.engine.iworld2d.template.model2d.TrackBuffer;
import com.melbelix.engine.iworld2d.template.model2d.UnitBuffer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

public class CModel2dTpl {

    /**
     * All four tables start empty in init and only grow through the add methods; keys are buffer
     * names, and the first buffer added under a name is the one kept.
     */
    Hashtable<String, ActionBuffer> htAction = null;
    Hashtable<String, LooksBuffer> htLook = null;
    Hashtable<String, TrackBuffer> htTrack = null;
    Hashtable<String, LinkBuffer> htLink = null;
    /**
     * Root of the link set: the first link added, unless setRootLinkBuffer picks another one;
     * getRootSonLinkBuffer refuses to return it.
     */
    LinkBuffer rootlinkbuff = null;
    /**
     * Shared managers handed in by the owner; addLinkBuffer loads through txgtplmgr and
     * spritetplmgr, while txgcliptplmgr and spritemgr are only stored in this class.
     */
    CTxgTplMgr txgtplmgr = null;
    CTxgClipTplMgr txgcliptplmgr = null;
    CSpriteTplMgr spritetplmgr = null;
    CSpriteMgr spritemgr = null;

    public CModel2dTpl(CTxgTplMgr txgTplMgr, CTxgClipTplMgr txgclipTplMgr, CSpriteTplMgr spriteTplMgr, CSpriteMgr spriteMgr) {
        this.txgtplmgr = txgTplMgr;
        this.txgcliptplmgr = txgclipTplMgr;
        this.spritetplmgr = spriteTplMgr;
        this.spritemgr = spriteMgr;
        // init has to run here, because every add and get method reads the tables without a null
        // check.
        init();
    }

    /**
     * Calling init again swaps in new empty tables; buffers in the old tables are dropped without
     * their destroy being called, and rootlinkbuff keeps its old value.
     */
    public void init() {
        htAction = new Hashtable<String, ActionBuffer>();
        htLook = new Hashtable<String, LooksBuffer>();
        htTrack = new Hashtable<String, TrackBuffer>();
        htLink = new Hashtable<String, LinkBuffer>();
    }

    /**
     * Each buffer's own destroy runs before its table is cleared. The tables are emptied but not
     * set to null, so the add methods still work afterwards, and resetting rootlinkbuff makes the
     * next added link the root again.
     */
    public void destroy() {
        if (htAction != null) {
            Enumeration<ActionBuffer> en = htAction.elements();
            while (en.hasMoreElements()) {
                en.nextElement().destroy();
            }
            htAction.clear();
        }
        if (htLook != null) {
            Enumeration<LooksBuffer> en = htLook.elements();
            while (en.hasMoreElements()) {
                en.nextElement().destroy();
            }
            htLook.clear();
        }

        if (htTrack != null) {
            Enumeration<TrackBuffer> en = htTrack.elements();
            while (en.hasMoreElements()) {
                en.nextElement().destroy();
            }
            htTrack.clear();
        }

        if (htLink != null) {
            Enumeration<LinkBuffer> en = htLink.elements();
            while (en.hasMoreElements()) {
                en.nextElement().destroy();
            }
            htLink.clear();
        }
        rootlinkbuff = null;
    }

    /**
     * These getters hand out the live tables, not copies, so a caller that puts or removes entries
     * changes this model.
     */
    public Hashtable<String, LinkBuffer> getLinkTable() {
        return htLink;
    }

    public Hashtable<String, LooksBuffer> getLookTable() {
        return htLook;
    }

    public Hashtable<String, TrackBuffer> getTrackTable() {
        return htTrack;
    }

    public Hashtable<String, ActionBuffer> getActionTable() {
        return htAction;
    }

    ///////////////////////////////////////////////////////////////////////
    //Action
    public void addActionBuffer(String Name, int totalFrame) {
        // A repeated name is ignored together with its totalFrame; the first ActionBuffer stays.
        if (!htAction.containsKey(Name)) {
            htAction.put(Name, new ActionBuffer(Name, totalFrame));
        }
    }

    public ActionBuffer getActionBuffer(String Name) {
        return htAction.get(Name);
    }

    /**
     * Hashtable enumeration does not follow insertion order, so entries print in no fixed
     * sequence. Each list element is cast to ModelBuffer, so any other element type makes this
     * throw ClassCastException.
     */
    public void debug_action_printdata() {
        if (htAction != null) {
            System.out.println("-----------------------model htAcktion hash-----------------------------");
            Enumeration<String> e2 = htAction.keys();
            while (e2.hasMoreElements()) {
                String key = e2.nextElement();
                ActionBuffer value = htAction.get(key);
                System.out.println(key + "~~" + "|" + value.getName());
                LinkedList lst = value.getMylist();
                int number = lst.size();
                for (int i = 0; i < number; i++) {
                    ModelBuffer temp = (ModelBuffer) lst.get(i);
                    System.out.println("    " + i + ":" + temp.getName() + "," + temp.getBindTrack());
                }
            }
        }
    }

    //Action
    /////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////
    //looks
    public void addLookBuffer(String Name) {
        // Same first-one-wins rule as for actions: a repeated name adds nothing.
        if (!htLook.containsKey(Name)) {
            htLook.put(Name, new LooksBuffer(Name));
        }
    }

    public LooksBuffer getLookBuffer(String Name) {
        return htLook.get(Name);
    }

    public void debug_look_printdata() {
        if (htLook != null) {
            System.out.println("-----------------------model htLook hash-----------------------------");
            Enumeration<String> e2 = htLook.keys();
            while (e2.hasMoreElements()) {
                String key = e2.nextElement();
                LooksBuffer value = htLook.get(key);
                System.out.println(key + "~~" + "|" + value.getName());
                LinkedList lst = value.getMylist();
                int number = lst.size();
                for (int i = 0; i < number; i++) {
                    UnitBuffer temp = (UnitBuffer) lst.get(i);
                    System.out.println("    " + i + ":" + temp.getName() + "," + temp.getVisiable());
                }
            }
        }
    }

    //looks
    ///////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////
    //track
    public void addTrackBuffer(String Name, String Type, String CycleType, String AccunType, String AttachType, boolean Init) {
        // Only the first TrackBuffer for a name is kept; a later call with that name drops all six
        // arguments.
        if (!htTrack.containsKey(Name)) {
            htTrack.put(Name, new TrackBuffer(Name, Type, CycleType, AccunType, AttachType, Init));
        }
    }

    public TrackBuffer getTrackBuffer(String Name) {
        return htTrack.get(Name);
    }

    public void debug_track_printdata() {
        if (htTrack != null) {
            System.out.println("-----------------------model htTrack hash-----------------------------");
            Enumeration<String> e2 = htTrack.keys();
            while (e2.hasMoreElements()) {
                String key = e2.nextElement();
                TrackBuffer value = htTrack.get(key);
                System.out.println(key + "~~" + "|" + value.getName() + "|" + value.getType() + "|" + value.getCycleType());
                LinkedList lst = value.getMylist();
                int number = lst.size();
                for (int i = 0; i < number; i++) {
                    // Track lists hold FrameBuffer entries, printed with their time, rotation,
                    // position, scale and colour.
                    FrameBuffer temp = (FrameBuffer) lst.get(i);
                    System.out.println("    " + i + ":" + temp.getName() + "," + temp.getTime() + "," + temp.getRot() + "," + temp.getX() + "," + temp.getY() + "," + temp.getScaleX() + "," + temp.getScaleY() + "," + temp.getColor());
                }
            }
        }
    }

    //track
    ///////////////////////////////////////////////////////////////////////

    //link
    public void addLinkBuffer(String Name, String Type, int Rot, float posX, float posY, int linkmasterX, int linkmasterY, String Filename) {
        // Resources are loaded only when the name is new, so a repeated link name triggers no file
        // loading.
        if (!htLink.containsKey(Name)) {
            // load texpackage
            if (Type.equals("Image")) {
                // An empty Filename skips loading, but the link is still stored below.
                if (!Filename.isEmpty()) {
                    // Image filenames may carry more parts after a '|'; only the first part names
                    // the texture package, so "hero.txg|head" loads "hero.txg". Without a '|' the
                    // whole string is used.
                    String[] tokens = Filename.split("\\|");
                    txgtplmgr.getTexture(tokens[0], true);
                }
            } else if (Type.equals("Sprite")) {
                // Sprite files are parsed into the shared spritetplmgr only when it does not
                // already hold that file, so models sharing a sprite file reuse the same
                // templates.
                if (!Filename.isEmpty() && !spritetplmgr.hasSpriteBuffer(Filename)) {
                    XmlFactory.parsersITownSp2Xml(Filename, spritetplmgr);
                }
            }

            // The link is stored whatever its Type; types other than Image and Sprite load
            // nothing.
            htLink.put(Name, new LinkBuffer(Name, Type, Rot, posX, posY, linkmasterX, linkmasterY, Filename));

            //root linkbuffer
            if (rootlinkbuff == null) {
                // Only the first link stored, or the first one after destroy, becomes the root
                // here.
                rootlinkbuff = htLink.get(Name);
            }

        }
    }

    public LinkBuffer getLinkBuffer(String Name) {
        return htLink.get(Name);
    }

    public void debug_link_printdata() {
        if (htLink != null) {
            System.out.println("-----------------------model htLinkhash-----------------------------");
            Enumeration<String> e2 = htLink.keys();
            while (e2.hasMoreElements()) {
                String key = e2.nextElement();
                LinkBuffer value = htLink.get(key);
                System.out.println(key + "~~" + "|" + value.getName() + "|" + value.getRot() + "|" + value.getX() + "|" + value.getY() + "|" + value.getKeyPointX() + "|"
                        + value.getKeyPointY() + "|" + value.getFileName() + " ");
                LinkedList lst = value.getMylist();
                int number = lst.size();
                for (int i = 0; i < number; i++) {
                    // Link lists hold plain strings, unlike the lists of the other three buffer
                    // kinds.
                    String temp = (String) lst.get(i);
                    System.out.println("    " + i + ":" + temp);
                }
            }
        }
    }

    //link
    ///////////////////////////////////////////////////////////////////////


    public LinkBuffer getRootLinkBuffer() {
        return rootlinkbuff;
    }

    /**
     * An unknown rootName sets the root to null, after which getRootSonLinkBuffer returns null for
     * every name.
     */
    public void setRootLinkBuffer(String rootName) {
        rootlinkbuff = getLinkBuffer(rootName);
    }

    public LinkBuffer getRootSonLinkBuffer(String Name) {
        // Returns null when there is no root or when Name is the root's own name; otherwise it is
        // a plain table lookup, null for an unknown name. It does not check that the link is
        // attached to the root.
        if (rootlinkbuff == null || Name.equals(rootlinkbuff.getName())) {
            return null;
        }
        return htLink.get(Name);
    }
}
