/*
 * Reads a skill template text file from the libGDX internal files and groups its lines into
 * CSkillTpl objects keyed by skill name. Each line is split on ':'; lines tagged SKL add one
 * CSkillNodeTpl to the skill named in the second column, creating that skill on its first line.
 * getSkill and hasSkill then serve lookups, and destroy empties the table.
 */
package com.melbelix.engine.iworld2d.template;

import com.badlogic.gdx.Gdx;
import com.melbelix.engine.NameBuffer;
import com.melbelix.engine.StringParas;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

public class CSkillTplMgr extends NameBuffer {
    final Hashtable<String, CSkillTpl> ht;

    public CSkillTplMgr(String name) {
        super(name);
        ht = new Hashtable<String, CSkillTpl>();
    }

    @Override
    public void destroy() {
        if (ht != null) {
            ht.clear();
        }
    }

    public CSkillTpl getSkill(String skillname) {
        return ht.get(skillname);
    }

    public boolean hasSkill(String skillname) {
        return ht.containsKey(skillname);
    }


    /**
     * Returns true when reading stops at end of file or at a FILE_END line. Any Throwable, such as
     * a missing file, a short line or a bad number, returns false, but skills and nodes added
     * before the failing line stay in the table.
     */
    public boolean loadSkillTemplate(String pFile) {
        BufferedReader reader = null;
        try {
            InputStreamReader r = new InputStreamReader(Gdx.files.internal(pFile).read());
            reader = new BufferedReader(r);
            String line = "";
            do {
                line = reader.readLine();
                // Lines after FILE_END are never read.
                if (line == null || line.equals("FILE_END"))
                    break;
                // A valid line needs 13 columns, e.g.
                // "SKL:fire:0:1:1:0:0:a.png:500:look:act:1.0:true", indexes 0 to 12. split drops
                // trailing empty strings, so a line ending in empty columns comes up short and
                // makes the load return false.
                String strSplit[] = line.split(":");
                // record type
                if (strSplit[0].equals("SKL")) {
                    // The first line for a name creates the skill; later lines with that name add
                    // nodes to the same skill.
                    if (!hasSkill(strSplit[1])) {
                        ht.put(strSplit[1], new CSkillTpl(strSplit[1]));
                    }
                    CSkillTpl pskill = getSkill(strSplit[1]);
                    if (pskill != null) {
                        pskill.addElement(new CSkillNodeTpl(
                                strSplit[1],
                                Integer.parseInt(strSplit[2]),
                                Integer.parseInt(strSplit[3]),
                                Integer.parseInt(strSplit[4]),
                                Integer.parseInt(strSplit[5]),
                                Integer.parseInt(strSplit[6]),
                                strSplit[7],
                                Integer.parseInt(strSplit[8]),
                                strSplit[9],
                                strSplit[10],
                                Float.parseFloat(strSplit[11]),
                                StringParas.String2Boolean(strSplit[12])));
                    }
                }
            } while (true);
        } catch (Throwable t) {
            return false;
        } finally {
            // close runs on both success and failure; an error while closing is ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return true;
    }

    /**
     * The loop count limit and the direction flag of each node are not printed.
     */
    public void debug_pirntdata() {
        if (ht != null) {
            System.out.println("-----------------------skill list-----------------------------");
            Enumeration<String> e2 = ht.keys();
            while (e2.hasMoreElements()) {
                String key = e2.nextElement();
                CSkillTpl value = ht.get(key);
                System.out.println("#skill: ");
                System.out.println("    key:" + key);
                System.out.println("    skillname:" + value.getName());

                LinkedList lst = value.getMylist();
                int number = lst.size();
                for (int i = 0; i < number; i++) {
                    CSkillNodeTpl temp = (CSkillNodeTpl) lst.get(i);
                    System.out.println("    "
                            + temp.getSkillname() + " "
                            + temp.getNstarttime() + " "
                            + temp.getNlayer() + " "
                            + temp.getNoffsetx() + " "
                            + temp.getNoffsety() + " "
                            + temp.getFilename() + " "
                            + temp.getNmaxtimelimit() + " "
                            + temp.getLooks() + " "
                            + temp.getAction() + " "
                            + temp.getAction_speed());
                }
            }
        }
    }

}
