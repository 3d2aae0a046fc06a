/*
 * Generic keyed table of templates backed by a Hashtable, which rejects null keys and values. add
 * keeps the first value stored for a key, and get and has look up keys. The two name searches scan
 * every entry, casting keys to int and values to CTemplate, and return the first matching template
 * ID or 0.
 */
package com.melbelix.logic.common.template;

import java.util.Enumeration;
import java.util.Hashtable;

public class CTemplateGather<KEY_TYPE, VALUE_TYPE> {
    protected Hashtable<KEY_TYPE, VALUE_TYPE> ht;

    public CTemplateGather() {
        ht = new Hashtable<KEY_TYPE, VALUE_TYPE>();
    }

    public void init() {
    }

    /**
     * Removes every key one by one, then clears the table. Afterwards the table is empty but still
     * usable, so add can refill it.
     */
    public void destroy() {
        if (ht != null) {
            KEY_TYPE key;
            Enumeration<KEY_TYPE> key_emration = ht.keys();
            while (key_emration.hasMoreElements()) {
                key = key_emration.nextElement();
                del(key);
            }
            //释放所有的值
            ht.clear();
        }
    }

    public void add(KEY_TYPE key, VALUE_TYPE value) {
        // A duplicate key is ignored, so the first template loaded under an ID stays.
        if (!ht.containsKey(key)) {
            ht.put(key, value);
        }
    }

    public VALUE_TYPE get(KEY_TYPE key) {
        return ht.containsKey(key) ? ht.get(key) : null;
    }

    public boolean has(KEY_TYPE key) {
        return ht.containsKey(key);
    }

    public void del(KEY_TYPE key) {
        if (ht.containsKey(key)) {
            ht.remove(key);
        }
    }

    public Hashtable<KEY_TYPE, VALUE_TYPE> getHashTable() {
        return ht;
    }

    /**
     * Compares names exactly. With no match it returns 0, the value CDataStatic treats as not
     * found.
     */
    public int getTemplateID(String TemplateName) {
        if (ht != null) {
            CTemplate pTemplate;
            int key;
            Enumeration<KEY_TYPE> key_emration = ht.keys();
            while (key_emration.hasMoreElements()) {
                key = (int) key_emration.nextElement();
                pTemplate = (CTemplate) ht.get(key);
                if (pTemplate.mTempName.equals(TemplateName)) {
                    return (pTemplate.mTempID);
                }
            }
        }
        return (0);
    }

    /**
     * Substring search, so TemplateName "wolf" would match a template named "grey wolf". The first
     * match in enumeration order is returned.
     */
    public int getTemplateIDEx(String TemplateName) {
        if (ht != null) {
            CTemplate pTemplate;
            int key;
            Enumeration<KEY_TYPE> key_emration = ht.keys();
            while (key_emration.hasMoreElements()) {
                key = (int) key_emration.nextElement();
                pTemplate = (CTemplate) ht.get(key);
                if (pTemplate.mTempName.indexOf(TemplateName) != -1) {
                    return (pTemplate.mTempID);
                }
            }
        }
        return (0);
    }
}
