/*
 * Holds skill templates and fills them from a GB2312 text resource read through libGDX internal
 * files. Unlike the other template stores here, entries are keyed by the skill ID from the data
 * line, not by the template ID. LoadTemplateFile looks for START lines, reads the three lines
 * after each one, and writes the data fields into a CTemplateSkill. That template is created the
 * first time its skill ID appears and overwritten when the ID repeats. get, add and del work on
 * the inherited map ht, and debug_pirntdata prints some fields of each entry.
 */
package com.melbelix.logic.common.template;

import com.badlogic.gdx.Gdx;
import com.melbelix.engine.StringParas;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;

/**
 * CTemplateGatherSkill 技能模板库<br/>
 *  
 */
public class CTemplateGatherSkill extends CTemplateGather {

    /**
     * 构造函数
     */
    public CTemplateGatherSkill() {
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
     * @param key 技能编号
     * @param value 技能模板
     */
    public void add(int key, CTemplateSkill value) {
        super.add(key, value);
    }

    /**
     * 从模板库中获得模板
     *
     * @param key 技能编号
     * @return 返回技能模板
     */
    public CTemplateSkill get(int key) {
        return (CTemplateSkill) super.get(key);
    }

    /**
     * 将模板库中的模板删除
     *
     * @param key 技能编号
     */
    public void del(int key) {
        // destroy is called on the template before the key is removed; a skill ID that is not
        // present is ignored.
        if (ht.containsKey(key)) {
            get(key).destroy();
            ht.remove(key);
        }
    }


    /**
     * Returns true when reading reaches end of file or a FILE_END line, and false on anything
     * thrown, such as a START block cut short, a non-integer skill ID or a data line with fewer
     * than 28 fields. Entries filled before a failure stay in ht.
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
                // Lines whose first colon field is not START are skipped.
                if (Parats0[0].equals("START")) {
                    // START 之后依次为模板编号、模板名称、数据三行
                    line = bfr.readLine();
                    vals0 = line.split(":");
                    line = bfr.readLine();
                    vals1 = line.split(":");
                    line = bfr.readLine();
                    vals2 = line.split(":");

                    // 技能按技能编号而非模板编号存放
                    int nSkillID;
                    // The key is data field 1, parsed with Integer.parseInt. Two blocks with the
                    // same skill ID but different template IDs share one object, so the later
                    // block's mTempID and other fields win.
                    nSkillID = Integer.parseInt(vals2[1]);
                    if (!has(nSkillID)) {
                        // New templates go straight into ht instead of through add.
                        ht.put(nSkillID, new CTemplateSkill());
                    }
                    CTemplateSkill ptpl = get(nSkillID);
                    if (ptpl != null) {
                        ptpl.mTempID = Integer.parseInt(vals0[1]);
                        ptpl.mTempName = vals1[1];
                        ptpl.mName = vals2[0];
                        // mSkillID is taken from the same field that gave the key, this time
                        // through StringParas.String2Int.
                        ptpl.mSkillID = StringParas.String2Int(vals2[1]);
                        ptpl.mRequireWeapon = StringParas.String2Int(vals2[2]);
                        ptpl.mSkillLevel = StringParas.String2Int(vals2[3]);
                        ptpl.mSkillIcon = vals2[4];
                        ptpl.mSkillDesc = vals2[5];
                        ptpl.mFireType = StringParas.String2Int(vals2[6]);
                        // Skill type and fire time type get fixed values whatever the file holds,
                        // and data fields 7 and 8 are never read.
                        ptpl.mSkillType = CTemplateSkill.SKILL_TYPE.SKILLTYPE_ATTACK;
                        ptpl.mTimeType = CTemplateSkill.FIRE_TIME_TYPE.TIMETYPE_INSTANT;

                        ptpl.mCDTime = StringParas.String2Int(vals2[9]);
                        // Cost type codes are 0 for none, 1 for HP and 2 for MP, so "2" gives
                        // COST_MP. Any other code leaves eCostType as it was: the template's
                        // starting value, or the earlier block's value when the ID repeats.
                        int costtype = StringParas.String2Int(vals2[10]);
                        if (costtype == 0) {
                            ptpl.mCost[0].eCostType = CTemplateSkill.COST_TYPE.COST_NONE;
                        } else if (costtype == 1) {
                            ptpl.mCost[0].eCostType = CTemplateSkill.COST_TYPE.COST_HP;
                        } else if (costtype == 2) {
                            ptpl.mCost[0].eCostType = CTemplateSkill.COST_TYPE.COST_MP;
                        }
                        // Each cost takes its two parameters from the fields just after its type:
                        // 11 and 12 for the first cost, 14 and 15 for the second. mCost therefore
                        // needs two entries, each with at least two mCostParam slots.
                        ptpl.mCost[0].mCostParam[0] = StringParas.String2Int(vals2[11]);
                        ptpl.mCost[0].mCostParam[1] = StringParas.String2Int(vals2[12]);
                        costtype = StringParas.String2Int(vals2[13]);
                        if (costtype == 0) {
                            ptpl.mCost[1].eCostType = CTemplateSkill.COST_TYPE.COST_NONE;
                        } else if (costtype == 1) {
                            ptpl.mCost[1].eCostType = CTemplateSkill.COST_TYPE.COST_HP;
                        } else if (costtype == 2) {
                            ptpl.mCost[1].eCostType = CTemplateSkill.COST_TYPE.COST_MP;
                        }
                        ptpl.mCost[1].mCostParam[0] = StringParas.String2Int(vals2[14]);
                        ptpl.mCost[1].mCostParam[1] = StringParas.String2Int(vals2[15]);

                        ptpl.mAutoCoolingSkill = StringParas.String2Int(vals2[16]);
                        ptpl.mStudyGold = StringParas.String2Int(vals2[17]);
                        ptpl.mStudySkillLevel = StringParas.String2Int(vals2[18]);
                        ptpl.mActionCamp = StringParas.String2Int(vals2[19]);
                        ptpl.mDamageType = StringParas.String2Int(vals2[20]);
                        ptpl.mAttackFix = StringParas.String2Int(vals2[21]);
                        ptpl.mAttackPer = StringParas.String2Int(vals2[22]);

                        ptpl.mBrokeDefendPer = StringParas.String2Int(vals2[23]);
                        // Only the first slot of mCDGroup is filled from the file.
                        ptpl.mCDGroup[0] = StringParas.String2Int(vals2[24]);
                        ptpl.mResultCheckTime = StringParas.String2Int(vals2[25]);
                        ptpl.mAttackHalfWidth = StringParas.String2Int(vals2[26]);
                        ptpl.mAttackHalfHeight = StringParas.String2Int(vals2[27]);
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
     * Prints a subset of fields for each entry in the order ht.keys() yields. The key and mSkillID
     * come from the same data field.
     */
    public void debug_pirntdata() {
        if (ht != null) {
            System.out.println("## SKILL");
            Enumeration<Integer> keys = ht.keys();
            CTemplateSkill value;
            while (keys.hasMoreElements()) {
                int key = keys.nextElement();
                value = (CTemplateSkill) ht.get(key);
                System.out.println("#skill: ");
                System.out.println("    key:" + key);
                System.out.println("    mTempID:" + value.mTempID);
                System.out.println("    mTempName:" + value.mTempName);
                System.out.println("    mName:" + value.mName);
                System.out.println("    mSkillID:" + value.mSkillID);
                System.out.println("    mSkillIcon:" + value.mSkillIcon);
                System.out.println("    mCDTime:" + value.mCDTime);

                System.out.println("    mDamageType:" + value.mDamageType);
                System.out.println("    mAttackFix:" + value.mAttackFix);

                System.out.println("    mStudyGold:" + value.mStudyGold);
                System.out.println("    mStudySkillLevel:" + value.mStudySkillLevel);
            }
        }
    }
}
