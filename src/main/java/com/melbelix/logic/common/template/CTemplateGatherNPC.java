/*
 * Holds NPC templates keyed by template ID and fills them from a GB2312 text resource read through
 * libGDX internal files. LoadTemplateFile looks for START lines and reads the three lines after
 * each one. The colon fields of the data line go into a CTemplateNPC, which is created the first
 * time its ID appears and reused when the ID repeats. get, add and del work on the inherited map
 * ht, and debug_pirntdata prints every entry.
 */
package com.melbelix.logic.common.template;

import com.badlogic.gdx.Gdx;
import com.melbelix.engine.StringParas;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;

/**
 * CTemplateGatherNPC NPC模板库<br/>
 *  
 */
public class CTemplateGatherNPC extends CTemplateGather {

    /**
     * 构造函数
     */
    public CTemplateGatherNPC() {
    }

    /**
     * 初始化函数
     */
    @Override
    public void init() {
    }

    /**
     * 加入到模板库中
     *
     * @param key 模板编号
     * @param value NPC模板
     */
    public void add(int key, CTemplateNPC value) {
        super.add(key, value);
    }

    /**
     * 从模板库中获得模板
     *
     * @param key 模板编号
     * @return 返回NPC模板
     */
    public CTemplateNPC get(int key) {
        return (CTemplateNPC) super.get(key);
    }

    /**
     * 将模板库中的模板删除
     *
     * @param key 模板编号
     */
    public void del(int key) {
        // destroy is called on the template before the key leaves ht; an absent key does nothing.
        if (ht.containsKey(key)) {
            get(key).destroy();
            ht.remove(key);
        }
    }

    /**
     * Reading stops at end of file or at a line that is exactly FILE_END. Returns false if
     * anything is thrown, such as a START block cut off by end of file, a missing or non-numeric
     * ID, or a data line with fewer than seven fields. Entries filled before the failure stay in
     * ht.
     */
    public boolean LoadTemplateFile(String pFile) {
        BufferedReader bfr = null;

        try {
            bfr = new BufferedReader(new InputStreamReader(Gdx.files.internal(pFile).read(), "GB2312"));
            String line;
            String[] Parats0 = null;
            String[] vals0 = null;
            String[] vals1 = null;
            String[] vals2 = null;
            while ((line = bfr.readLine()) != null) {
                if (line.equals("FILE_END")) {
                    break;
                }
                Parats0 = line.split(":");
                // Any line whose first colon field is not START is skipped.
                if (Parats0[0].equals("START")) {
                    // START 之后依次为模板编号、模板名称、数据三行
                    line = bfr.readLine();
                    vals0 = line.split(":");
                    line = bfr.readLine();
                    vals1 = line.split(":");
                    line = bfr.readLine();
                    vals2 = line.split(":");

                    int nTempID;
                    // The ID is the second field of the first line after START, so "ID:20" gives
                    // 20. It is parsed with Integer.parseInt, so a non-number makes the load
                    // return false.
                    nTempID = Integer.parseInt(vals0[1]);

                    // A new template goes straight into ht instead of through add. A repeated ID
                    // keeps the same object, and the later block's values replace the earlier
                    // ones.
                    if (!has(nTempID)) {
                        ht.put(nTempID, new CTemplateNPC());
                    }
                    CTemplateNPC ptpl = get(nTempID);
                    if (ptpl != null) {
                        ptpl.mTempID = Integer.parseInt(vals0[1]);
                        ptpl.mTempName = vals1[1];
                        // Text fields 0, 2, 5 and 6 are stored as they are, while fields 1, 3 and
                        // 4 go through StringParas.String2Int. Fields past index 6 are ignored.
                        ptpl.mName = vals2[0];
                        ptpl.mNPCType = StringParas.String2Int(vals2[1]);
                        ptpl.mFirstTalk = vals2[2];
                        ptpl.mTransmitID = StringParas.String2Int(vals2[3]);
                        ptpl.mHairStyle = StringParas.String2Int(vals2[4]);
                        ptpl.mFaceName = vals2[5];
                        ptpl.mModelName = vals2[6];
                    }
                }
            }
        } catch (Throwable e) {
            if (bfr != null) {
                try {
                    bfr.close();
                } catch (IOException err) {

                }
            }
            return false;
        }
        if (bfr != null) {
            try {
                bfr.close();
            } catch (IOException err) {

            }
        }
        return true;
    }

    /**
     * Prints each entry in the order ht.keys() yields, showing the map key next to mTempID so the
     * two can be compared.
     */
    public void debug_pirntdata() {
        if (ht != null) {
            System.out.println("## NPC");
            Enumeration<Integer> keys = ht.keys();
            CTemplateNPC value;
            while (keys.hasMoreElements()) {
                int key = keys.nextElement();
                value = (CTemplateNPC) ht.get(key);
                System.out.println("#npc: ");
                System.out.println("    key:" + key);
                System.out.println("    mTempID:" + value.mTempID);
                System.out.println("    mTempName:" + value.mTempName);
                System.out.println("    mName:" + value.mName);
                System.out.println("    mNPCType:" + value.mNPCType);
                System.out.println("    mFirstTalk:" + value.mFirstTalk);
                System.out.println("    mTransmitID:" + value.mTransmitID);
                System.out.println("    mHairStyle:" + value.mHairStyle);
                System.out.println("    mFaceName:" + value.mFaceName);
                System.out.println("    mModelName:" + value.mModelName);
            }
        }
    }
}
