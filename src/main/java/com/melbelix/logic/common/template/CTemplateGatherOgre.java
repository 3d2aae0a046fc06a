/*
 * Holds monster templates keyed by template ID and fills them from a GB2312 text resource read
 * through libGDX internal files. LoadTemplateFile looks for START lines and reads the three lines
 * after each one. It writes the 68 colon fields of the data line into a CTemplateOgre, which is
 * created the first time its ID appears and reused when the ID repeats. get, add and del work on
 * the inherited map ht. debug_pirntdata prints part of each template for inspection.
 */
package com.melbelix.logic.common.template;

import com.badlogic.gdx.Gdx;
import com.melbelix.engine.StringParas;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;

/**
 * CTemplateGatherOgre 怪物模板库<br/>
 *  
 */
public class CTemplateGatherOgre extends CTemplateGather {

    /**
     * 构造函数
     */
    public CTemplateGatherOgre() {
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
     * @param value 怪物模板
     */
    public void add(int key, CTemplateOgre value) {
        super.add(key, value);
    }

    /**
     * 从模板库中获得模板
     *
     * @param key 模板编号
     * @return 返回怪物模板
     */
    public CTemplateOgre get(int key) {
        return (CTemplateOgre) super.get(key);
    }

    /**
     * 将模板库中的模板删除
     *
     * @param key 模板编号
     */
    public void del(int key) {
        // destroy runs on the template before its key is removed; an absent key is ignored.
        if (ht.containsKey(key)) {
            get(key).destroy();
            ht.remove(key);
        }
    }

    /**
     * Returns true when reading reaches end of file or a line that is exactly FILE_END. Returns
     * false on anything thrown, such as a missing resource, a START block cut short, a bad ID or a
     * data line with too few fields. Templates filled before the failure remain in ht, including
     * the partly filled one.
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
                // Lines whose first colon field is not START are skipped, so only the three lines
                // after START are read as a template.
                if (Parats0[0].equals("START")) {
                    // START 之后依次为模板编号、模板名称、数据三行
                    line = bfr.readLine();
                    vals0 = line.split(":");
                    // If the file ends inside a block, readLine returns null and split throws; the
                    // catch turns this into a false result.
                    line = bfr.readLine();
                    vals1 = line.split(":");
                    line = bfr.readLine();
                    vals2 = line.split(":");

                    int nTempID;
                    // The template ID is the second colon field of the first line, so "ID:5001"
                    // gives 5001. It is parsed with Integer.parseInt, so a non-number fails the
                    // load.
                    nTempID = Integer.parseInt(vals0[1]);

                    // A new template is placed directly into ht instead of through add. A repeated
                    // ID reuses the same object, so the later block overwrites every field below.
                    if (!has(nTempID)) {
                        ht.put(nTempID, new CTemplateOgre());
                    }
                    CTemplateOgre ptpl = get(nTempID);
                    if (ptpl != null) {
                        ptpl.mTempID = Integer.parseInt(vals0[1]);
                        ptpl.mTempName = vals1[1];
                        // Fields 0 to 67 are all read, so the data line needs at least 68 fields.
                        // String.split drops trailing empty strings, so a line whose last columns
                        // are empty comes back short and fails with an index error.
                        ptpl.mName = vals2[0];
                        // Text fields (indexes 1, 4, 63, 66, 67 and the name at 0) are stored as
                        // is; every other field goes through StringParas.String2Int.
                        ptpl.mImgName = vals2[1];

                        ptpl.mOgreType = StringParas.String2Int(vals2[2]);
                        ptpl.mDropType = StringParas.String2Int(vals2[3]);

                        ptpl.mAttackSrcName = vals2[4];

                        ptpl.mDropID = StringParas.String2Int(vals2[5]);
                        ptpl.mLevel = StringParas.String2Int(vals2[6]);
                        ptpl.mDisplayLevel = StringParas.String2Int(vals2[7]);
                        ptpl.mAttackRate = StringParas.String2Int(vals2[8]);
                        ptpl.mAttackTime = StringParas.String2Int(vals2[9]);
                        ptpl.mHPRSpeed = StringParas.String2Int(vals2[10]);
                        ptpl.mMPRSpeed = StringParas.String2Int(vals2[11]);
                        ptpl.mRunSpeed = StringParas.String2Int(vals2[12]);
                        ptpl.mInitLevel = StringParas.String2Int(vals2[13]);
                        ptpl.mHP = StringParas.String2Int(vals2[14]);
                        ptpl.mMP = StringParas.String2Int(vals2[15]);
                        ptpl.mPAttack = StringParas.String2Int(vals2[16]);
                        ptpl.mPDefence = StringParas.String2Int(vals2[17]);
                        ptpl.mPAttackRange = StringParas.String2Int(vals2[18]);
                        ptpl.mPReducePer = StringParas.String2Int(vals2[19]);

                        ptpl.mMAttack = StringParas.String2Int(vals2[20]);
                        ptpl.mMDefence = StringParas.String2Int(vals2[21]);
                        ptpl.mMAttackRange = StringParas.String2Int(vals2[22]);
                        ptpl.mMReducePer = StringParas.String2Int(vals2[23]);

                        ptpl.mDeathRate = StringParas.String2Int(vals2[24]);
                        ptpl.mDeathValue = StringParas.String2Int(vals2[25]);
                        ptpl.mDeathDefense = StringParas.String2Int(vals2[26]);

                        ptpl.mNormalHitrate = StringParas.String2Int(vals2[27]);
                        ptpl.mNormalDuck = StringParas.String2Int(vals2[28]);
                        ptpl.mIgnoreDuck = StringParas.String2Int(vals2[29]);
                        ptpl.mRecover = StringParas.String2Int(vals2[30]);

                        // Fields 31 to 36 fill mResDef and fields 37 to 42 fill mResAtt one slot
                        // each, so both arrays need at least six slots.
                        ptpl.mResDef[0] = StringParas.String2Int(vals2[31]);
                        ptpl.mResDef[1] = StringParas.String2Int(vals2[32]);
                        ptpl.mResDef[2] = StringParas.String2Int(vals2[33]);
                        ptpl.mResDef[3] = StringParas.String2Int(vals2[34]);
                        ptpl.mResDef[4] = StringParas.String2Int(vals2[35]);
                        ptpl.mResDef[5] = StringParas.String2Int(vals2[36]);
                        ptpl.mResAtt[0] = StringParas.String2Int(vals2[37]);
                        ptpl.mResAtt[1] = StringParas.String2Int(vals2[38]);
                        ptpl.mResAtt[2] = StringParas.String2Int(vals2[39]);
                        ptpl.mResAtt[3] = StringParas.String2Int(vals2[40]);
                        ptpl.mResAtt[4] = StringParas.String2Int(vals2[41]);
                        ptpl.mResAtt[5] = StringParas.String2Int(vals2[42]);
                        ptpl.mNeedDelay = StringParas.String2Int(vals2[43]);
                        ptpl.mPatrolType = StringParas.String2Int(vals2[44]);
                        ptpl.mIsInitiative = StringParas.String2Int(vals2[45]);
                        ptpl.mWalkDistance = StringParas.String2Int(vals2[46]);
                        ptpl.mTeleTime = StringParas.String2Int(vals2[47]);
                        ptpl.mEnmityDistance = StringParas.String2Int(vals2[48]);
                        ptpl.mBulletLiveSecondsTime = StringParas.String2Int(vals2[49]);
                        ptpl.mClearTimer = StringParas.String2Int(vals2[50]);
                        ptpl.mExp = StringParas.String2Int(vals2[51]);
                        ptpl.mInitMoney = StringParas.String2Int(vals2[52]);
                        ptpl.mDeltaMoney = StringParas.String2Int(vals2[53]);
                        ptpl.mResist = StringParas.String2Int(vals2[54]);
                        ptpl.mTranID = StringParas.String2Int(vals2[55]);
                        ptpl.mPKType = StringParas.String2Int(vals2[56]);
                        ptpl.mGroupID = StringParas.String2Int(vals2[57]);
                        ptpl.mSkillID = StringParas.String2Int(vals2[58]);
                        ptpl.mSkillLevel = StringParas.String2Int(vals2[59]);
                        ptpl.mSearchDistance = StringParas.String2Int(vals2[60]);
                        ptpl.mLifeTime = StringParas.String2Int(vals2[61]);
                        // Fields 62 to 67 hold the same six columns, in the same order, as fields
                        // 1 to 6 of an NPC data line in CTemplateGatherNPC.
                        ptpl.mNPCType = StringParas.String2Int(vals2[62]);
                        ptpl.mFirstTalk = vals2[63];
                        ptpl.mTransmitID = StringParas.String2Int(vals2[64]);
                        ptpl.mHairStyle = StringParas.String2Int(vals2[65]);
                        ptpl.mFaceName = vals2[66];
                        ptpl.mModelName = vals2[67];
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
     * Prints entries in the order ht.keys() yields, but only the fields up to mPReducePer; the
     * fields read after that are not shown.
     */
    public void debug_pirntdata() {
        if (ht != null) {
            System.out.println("## OGRE");
            Enumeration<Integer> keys = ht.keys();
            CTemplateOgre value;
            while (keys.hasMoreElements()) {
                int key = keys.nextElement();
                value = (CTemplateOgre) ht.get(key);
                System.out.println("#ogre: ");
                System.out.println("    key:" + key);
                System.out.println("    mTempID:" + value.mTempID);
                System.out.println("    mTempName:" + value.mTempName);

                System.out.println("    mName:" + value.mName);
                System.out.println("    mModelName:" + value.mImgName);
                System.out.println("    mOgreType:" + value.mOgreType);
                System.out.println("    mDropType:" + value.mDropType);
                System.out.println("    mAttackSrcName:" + value.mAttackSrcName);
                System.out.println("    mDropID:" + value.mDropID);
                System.out.println("    mLevel:" + value.mLevel);
                System.out.println("    mDisplayLevel:" + value.mDisplayLevel);
                System.out.println("    mAttackRate:" + value.mAttackRate);
                System.out.println("    mAttackTime:" + value.mAttackTime);
                System.out.println("    mHPRSpeed:" + value.mHPRSpeed);
                System.out.println("    mMPRSpeed:" + value.mMPRSpeed);
                System.out.println("    mRunSpeed:" + value.mRunSpeed);

                System.out.println("    mInitLevel:" + value.mInitLevel);
                System.out.println("    mHP:" + value.mHP);
                System.out.println("    mMP:" + value.mMP);
                System.out.println("    mPAttack:" + value.mPAttack);
                System.out.println("    mPDefence:" + value.mPDefence);
                System.out.println("    mPAttackRange:" + value.mPAttackRange);
                System.out.println("    mPReducePer:" + value.mPReducePer);
            }
        }
    }
}
