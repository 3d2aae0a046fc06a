/*
 * Holds metier templates keyed by template ID and fills them from a text resource.
 * LoadTemplateFile reads the resource line by line. Each block opened by a START line supplies
 * three more lines, whose colon-separated fields are parsed into a CTemplateMetier. That template
 * is created the first time its ID appears and overwritten when the ID appears again. add, get and
 * del work on the inherited map ht, and debug_pirntdata dumps the stored entries to standard
 * output.
 */
package com.melbelix.logic.common.template;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;

/**
 * CTemplateGatherMetier 职业模板库<br/>
 *  
 */
public class CTemplateGatherMetier extends CTemplateGather {

    public CTemplateGatherMetier() {
    }

    @Override
    public void init() {
    }

    public void add(int key, CTemplateMetier value) {
        super.add(key, value);
    }

    public CTemplateMetier get(int key) {
        return (CTemplateMetier) super.get(key);
    }

    /**
     * destroy runs on the stored template before its key is removed; a key that is not present is
     * ignored.
     */
    public void del(int key) {
        if (ht.containsKey(key)) {
            get(key).destroy();
            ht.remove(key);
        }
    }

    /**
     * Returns true when reading reaches end of file or a FILE_END line, and false if anything is
     * thrown, such as a missing resource, a START block cut short, a non-integer field or too few
     * fields. Templates filled before a failure stay in ht, including the one being filled when it
     * happened.
     */
    public boolean LoadTemplateFile(String pFile) {

        BufferedReader bfr = null;

        try {
            // The resource is opened through libGDX internal files and decoded as GB2312, so the
            // data file must use that encoding for names to come out right.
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
                // A line whose first colon field is not START is skipped, so text between blocks
                // is allowed as long as it does not begin that way.
                if (Parats0[0].equals("START")) {
                    // START 之后依次为模板编号、模板名称、数据三行
                    line = bfr.readLine();
                    // If the file ends right after START, readLine returns null and split throws;
                    // the catch turns that into a false result.
                    vals0 = line.split(":");
                    line = bfr.readLine();
                    vals1 = line.split(":");
                    line = bfr.readLine();
                    vals2 = line.split(":");

                    int nTempID;
                    // The ID is the second colon field of the first line, so "ID:1001" gives 1001,
                    // while a line with no colon has no such field and fails the load.
                    nTempID = Integer.parseInt(vals0[1]);

                    // A new template is put straight into ht instead of going through add. A
                    // repeated ID reuses the same object, so the later block overwrites every
                    // field listed below.
                    if (!has(nTempID)) {
                        ht.put(nTempID, new CTemplateMetier());
                    }
                    CTemplateMetier ptpl = get(nTempID);
                    if (ptpl != null) {
                        ptpl.mTempID = Integer.parseInt(vals0[1]);
                        ptpl.mTempName = vals1[1];

                        ptpl.mMetierName = vals2[0];
                        // Only the part before the first comma counts, so a field "3,Warrior"
                        // yields 3.
                        ptpl.mMetierID = Integer.parseInt(vals2[1].split(",")[0]);

                        // Data fields 2 to 6 each fill one mGenerID slot the same way, so mGenerID
                        // needs at least five slots.
                        String[] generSplit0 = vals2[2].split(",");
                        String[] generSplit1 = vals2[3].split(",");
                        String[] generSplit2 = vals2[4].split(",");
                        String[] generSplit3 = vals2[5].split(",");
                        String[] generSplit4 = vals2[6].split(",");

                        ptpl.mGenerID[0] = Integer.parseInt(generSplit0[0]);
                        ptpl.mGenerID[1] = Integer.parseInt(generSplit1[0]);
                        ptpl.mGenerID[2] = Integer.parseInt(generSplit2[0]);
                        ptpl.mGenerID[3] = Integer.parseInt(generSplit3[0]);
                        ptpl.mGenerID[4] = Integer.parseInt(generSplit4[0]);

                        // Fields 7 to 17 are plain integers. String.split drops trailing empty
                        // fields, so a data line whose last columns are empty comes back short and
                        // fails with an index error.
                        ptpl.mSkillPoint = Integer.parseInt(vals2[7]);
                        ptpl.mWalkSpeed = Integer.parseInt(vals2[8]);

                        ptpl.mPropertyPoint = Integer.parseInt(vals2[9]);
                        ptpl.mRunSpeed = Integer.parseInt(vals2[10]);

                        ptpl.mInitLevel = Integer.parseInt(vals2[11]);
                        ptpl.mInitHP = Integer.parseInt(vals2[12]);
                        ptpl.mInitMP = Integer.parseInt(vals2[13]);
                        ptpl.mInitPDefense = Integer.parseInt(vals2[14]);
                        ptpl.mInitPAttack = Integer.parseInt(vals2[15]);
                        ptpl.mInitMAttack = Integer.parseInt(vals2[16]);
                        ptpl.mInitMDefense = Integer.parseInt(vals2[17]);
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
     * Prints each entry in the order ht.keys() yields, with the map key beside mTempID.
     */
    public void debug_pirntdata() {
        if (ht != null) {
            System.out.println("## METIER");
            Enumeration<Integer> keys = ht.keys();
            CTemplateMetier value;
            while (keys.hasMoreElements()) {
                int key = keys.nextElement();
                value = (CTemplateMetier) ht.get(key);
                System.out.println("#metier: ");
                System.out.println("    key:" + key);
                System.out.println("    mTempID:" + value.mTempID);
                System.out.println("    mTempName:" + value.mTempName);
                System.out.println("    mMetierName:" + value.mMetierName);
                System.out.println("    mMetierID:" + value.mMetierID);
                System.out.println("    mGenerID:" + java.util.Arrays.toString(value.mGenerID));
                System.out.println("    mSkillPoint:" + value.mSkillPoint);
                System.out.println("    mWalkSpeed:" + value.mWalkSpeed);

                System.out.println("    mPropertyPoint:" + value.mPropertyPoint);
                System.out.println("    mRunSpeed:" + value.mRunSpeed);

                System.out.println("    mInitLevel:" + value.mInitLevel);
                System.out.println("    mInitHP:" + value.mInitHP);
                System.out.println("    mInitMP:" + value.mInitMP);
                System.out.println("    mInitPDefense:" + value.mInitPDefense);
                System.out.println("    mInitPAttack:" + value.mInitPAttack);
                System.out.println("    mInitMAttack:" + value.mInitMAttack);
                System.out.println("    mInitMDefense:" + value.mInitMDefense);
            }
        }
    }
}
