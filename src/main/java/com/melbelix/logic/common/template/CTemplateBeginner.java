/*
 * Parses the new-player template file into one flat record of starting equipment, baggage, skills,
 * attributes and position values. LoadTemplateFile reads GB2312 text line by line until end of
 * stream or a FILE_END line. Each START line is followed by three lines giving the ID, the name
 * and a colon-separated data row. The fields are overwritten for each block, so the last block in
 * the file wins. Any exception, such as a missing column, makes the load return false.
 */
package com.melbelix.logic.common.template;

import com.badlogic.gdx.Gdx;
import com.melbelix.engine.StringParas;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CTemplateBeginner extends CTemplate {

    /**
     * Each pair of three-slot arrays holds the ID and the count or level for up to three entries,
     * filled from fixed columns of the data row.
     */
    public int mEquipItemID[] = new int[3];
    public int mEquipItemNum[] = new int[3];

    public int mBaggageItemID[] = new int[3];
    public int mBaggageItemNum[] = new int[3];

    public int mSkillID[] = new int[3];
    public int mSkillLevel[] = new int[3];

    public int mStrNum;
    public int mConNum;
    public int mStaNum;
    public int mWisNum;
    public int mSprNum;

    public int mSkillNum;
    public int mPosX1;
    public int mPosX2;
    public int mPosY1;
    public int mPosY2;

    public int mSkillID1[] = new int[3];
    public int mSkillLevel1[] = new int[3];
    public int mSkillID2[] = new int[3];
    public int mSkillLevel2[] = new int[3];
    public int mSkillID3[] = new int[3];
    public int mSkillLevel3[] = new int[3];
    public int mSkillID4[] = new int[3];
    public int mSkillLevel4[] = new int[3];
    public int mSkillID5[] = new int[3];
    public int mSkillLevel5[] = new int[3];
    public int mSkillID6[] = new int[3];
    public int mSkillLevel6[] = new int[3];

    public int mTransProtectTime;
    public int mCanMendUseBindMoney;

    public int mMapID;
    public int mBeginnerProtectLevel;
    public int mBeginnerAP;
    public int mDeathDuraRate;

    public void SetFromPB(boolean flag) {
    }

    public void Initialize() {
    }

    public CTemplateBeginner() {
        // Initialize is empty, so all fields start at Java's zero and null defaults.
        Initialize();
    }

    public boolean LoadTemplateFile(String pFile) {
        BufferedReader pFileHandle = null;
        String pString;
        String[] splits;
        String[] splits3;
        try {

            // GB2312 is passed by name, so decoding depends on the JVM supporting that charset. An
            // unsupported name throws, and the load fails below.
            pFileHandle = new BufferedReader(new InputStreamReader(Gdx.files.internal(pFile).read(), "GB2312"));
            while (true) {
                //读取一行
                pString = pFileHandle.readLine();
                if (pString == null)
                    break;
                //表示文件结束
                if (pString.equals("FILE_END")) {
                    break;
                }

                // Only the text before the first colon decides whether a line starts a block;
                // lines other than START are skipped.
                splits = pString.split(":");

                if (splits[0].equals("START")) {
                    // The three lines after START are read unconditionally. A missing line yields
                    // null, the split then throws, and the load ends as a failure.
                    pString = pFileHandle.readLine();
                    String strs[] = pString.split(":");


                    pString = pFileHandle.readLine();
                    String strs1[] = pString.split(":");

                    pString = pFileHandle.readLine();
                    String strs2[] = pString.split(":");

                    // The ID line must carry an integer after its colon; for example, ID:1001
                    // gives mTempID 1001. The name is taken from the second field only, so a name
                    // containing a colon is cut off there.
                    mTempID = Integer.parseInt(strs[1]);
                    mTempName = strs1[1];

                    // Columns 0 to 27 of the data row map to fixed fields. Equipment IDs are 0 to
                    // 2 and equipment counts 3 to 5. Baggage IDs are 6 to 8 and baggage counts 9
                    // to 11. Skill IDs are 12 to 14 and skill levels 15 to 17. The five attributes
                    // are 18 to 22, the skill count is 23, and the four position values are 24 to
                    // 27.
                    mEquipItemID[0] = StringParas.String2Int(strs2[0]);
                    mEquipItemID[1] = StringParas.String2Int(strs2[1]);
                    mEquipItemID[2] = StringParas.String2Int(strs2[2]);

                    mEquipItemNum[0] = StringParas.String2Int(strs2[3]);
                    mEquipItemNum[1] = StringParas.String2Int(strs2[4]);
                    mEquipItemNum[2] = StringParas.String2Int(strs2[5]);

                    mBaggageItemID[0] = StringParas.String2Int(strs2[6]);
                    mBaggageItemID[1] = StringParas.String2Int(strs2[7]);
                    mBaggageItemID[2] = StringParas.String2Int(strs2[8]);

                    mBaggageItemNum[0] = StringParas.String2Int(strs2[9]);
                    mBaggageItemNum[1] = StringParas.String2Int(strs2[10]);
                    mBaggageItemNum[2] = StringParas.String2Int(strs2[11]);


                    mSkillID[0] = StringParas.String2Int(strs2[12]);
                    mSkillID[1] = StringParas.String2Int(strs2[13]);
                    mSkillID[2] = StringParas.String2Int(strs2[14]);

                    mSkillLevel[0] = StringParas.String2Int(strs2[15]);
                    mSkillLevel[1] = StringParas.String2Int(strs2[16]);
                    mSkillLevel[2] = StringParas.String2Int(strs2[17]);

                    mStrNum = StringParas.String2Int(strs2[18]);
                    mConNum = StringParas.String2Int(strs2[19]);
                    mStaNum = StringParas.String2Int(strs2[20]);
                    mWisNum = StringParas.String2Int(strs2[21]);
                    mSprNum = StringParas.String2Int(strs2[22]);
                    mSkillNum = StringParas.String2Int(strs2[23]);

                    mPosX1 = StringParas.String2Int(strs2[24]);
                    mPosX2 = StringParas.String2Int(strs2[25]);
                    mPosY1 = StringParas.String2Int(strs2[26]);
                    mPosY2 = StringParas.String2Int(strs2[27]);

                    // An empty column from 28 to 30 leaves its slot unchanged. Otherwise only the
                    // part before the first comma is kept, so 101,3 stores 101.
                    if (!strs2[28].equals("")) {
                        splits3 = strs2[28].split(",");
                        mSkillID1[0] = StringParas.String2Int(splits3[0]);
                    }
                    if (!strs2[29].equals("")) {
                        splits3 = strs2[29].split(",");
                        mSkillID1[1] = StringParas.String2Int(splits3[0]);
                    }
                    if (!strs2[30].equals("")) {
                        splits3 = strs2[30].split(",");
                        mSkillID1[2] = StringParas.String2Int(splits3[0]);
                    }
                }
            }
        } catch (Throwable e) {
            // The reader is closed on failure too. A close error is ignored either way and does
            // not change the result.
            if (pFileHandle != null) {
                try {
                    pFileHandle.close();
                } catch (IOException e1) {
                }
            }
            return (false);
        }
        if (pFileHandle != null) {
            try {
                pFileHandle.close();
            } catch (IOException e) {

            }
        }
        return (true);
    }


    /**
     * Prints the fields parsed above, plus each mSkillID1 slot on its own line.
     */
    public void debug_pirntdata() {

        System.out.println("## NEWPLAYER");
        System.out.println("    mTempID:" + mTempID);
        System.out.println("    mTempName:" + mTempName);
        System.out.println("    mEquipItemID:" + java.util.Arrays.toString(mEquipItemID));
        System.out.println("    mEquipItemNum:" + java.util.Arrays.toString(mEquipItemNum));
        System.out.println("    mBaggageItemID:" + java.util.Arrays.toString(mBaggageItemID));
        System.out.println("    mBaggageItemNum:" + java.util.Arrays.toString(mBaggageItemNum));
        System.out.println("    mSkillID:" + java.util.Arrays.toString(mSkillID));
        System.out.println("    mSkillLevel:" + java.util.Arrays.toString(mSkillLevel));
        System.out.println("    mStrNum:" + mStrNum);
        System.out.println("    mConNum:" + mConNum);
        System.out.println("    mStaNum:" + mStaNum);
        System.out.println("    mWisNum:" + mWisNum);
        System.out.println("    mSprNum:" + mSprNum);
        System.out.println("    mSkillNum:" + mSkillNum);

        System.out.println("    mPosX1:" + mPosX1);
        System.out.println("    mPosX2:" + mPosX2);
        System.out.println("    mPosY1:" + mPosY1);
        System.out.println("    mPosY2:" + mPosY2);
        for (int i = 0; i < mSkillID1.length; i++) {
            System.out.println("    mSkillID1:" + mSkillID1[i]);
        }

    }

}
