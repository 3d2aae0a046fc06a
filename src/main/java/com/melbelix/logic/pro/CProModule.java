/*
 * Holds one player character's runtime state (map ID, position, properties, skills and dialog
 * marks) and moves it to and from a key/value CData profile. LoadSPCData fills the static datasave
 * from either the new-character template or the per-character .dat file. It copies the keys into
 * mSelfProperty, the skill list and the dialog module, recomputes level-derived stats through
 * ResetSpcData, and writes the result straight back with SaveSPCData. OnExpUp, OnLevelUp, OnReBorn
 * and OnUseMagic2Blood then change the loaded stats during play. Because datasave is static, every
 * instance shares it, and clear() on any instance empties it for all of them.
 */
package com.melbelix.logic.pro;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.LOG;
import com.melbelix.engine.StringParas;
import com.melbelix.game.gamefunction.spc.CSPCEngine;
import com.melbelix.logic.common.template.CDataStatic;
import com.melbelix.logic.common.template.CTemplateSkill;
import com.melbelix.logic.data.CData;
import com.melbelix.logic.pro.coretype.EEntityType;
import com.melbelix.logic.pro.skill.CSkillModule;
import com.melbelix.logic.pro.skill.CSkillObject;

public class CProModule
{
    static String sModuleName;
    public int nMapID;
    public Vector3 vPosition;
    public CProperty           mSelfProperty;
    public CSkillModule        m_SkillModule;
    public CDialogModule m_DialogModule;

    /**
     * Static and shared by all instances; besides holding the loaded profile, SaveSPCData reads
     * its position strings when no SPC engine object exists.
     */
    public static CData datasave = new CData();

    public CProModule()
    {
        // Default position, whose x and y LoadSPCData replaces with the saved spc_fx and spc_fy
        // values.
        vPosition = new Vector3(200,200,0);

        mSelfProperty = new CProperty();
        m_SkillModule = new CSkillModule();
        m_DialogModule = new CDialogModule();
    }


    public void init()
    {
         // Runs the no-argument Init that CProperty inherits, then forces the player entity type.
         mSelfProperty.Init();
         mSelfProperty.mEntityType = EEntityType.ENTITYTYPE_PLAYER;
    }
    //销毁属性模块
    public void destroy()
    {
        // Clearing comes first, so the shared data, properties and module contents are reset
        // before the skill and dialog modules are destroyed.
        clear();

        // free CSkillModule
        m_SkillModule.destroy();
        m_DialogModule.destroy();
    }
    public void clear()
    {
        // free CData
        datasave.destroy();
        // free CProperty
        mSelfProperty.Clear();
        // free CSkillModule
        m_SkillModule.clear();
        m_DialogModule.clear();
    }
    public boolean LoadSPCData( int nCharID,boolean bIsNew)
    {
        // Previous data, dialog marks and properties are wiped before reading, so a false return
        // leaves them cleared rather than holding the last character.
        datasave.destroy();
        m_DialogModule.clear();//清除所有对话标记
        mSelfProperty.Clear();
		if(bIsNew)
		{			
			// A new character starts from the shared template profile instead of a per-character
			// file.
			if(!datasave.LoadData("data/profile/pro_new",true))
			{
				return false;
			}
		}
		else 
		{				
			// This is the same path SaveSPCData writes; for example, nCharID 12 gives
			// "./gonggame/.pro_12.dat".
			String pFile = "./gonggame/.pro_"+ Integer.toString(nCharID) +".dat";
			if(!datasave.LoadData(pFile,false))
			{
				return false;
			}
		}

        // Any Throwable while reading keys or parsing is logged and turns into a false return;
        // fields assigned before the failure keep their new values.
        try
        {
            mSelfProperty.mCharID = nCharID;
            // Each key matches one written by SaveSPCData, so the two key lists must change
            // together.
            mSelfProperty.m_Property.m_nLoginAmount = StringParas.String2Int(datasave.get("m_Property.m_nLoginAmount"));
            mSelfProperty.m_Property.m_nLevel = StringParas.String2Int(datasave.get("m_Property.m_nLevel"));
            mSelfProperty.m_Property.m_nCurHP = StringParas.String2Int(datasave.get("m_Property.m_nCurHP"));
            mSelfProperty.m_Property.m_nCurMP = StringParas.String2Int(datasave.get("m_Property.m_nCurMP"));
            mSelfProperty.m_llExp = StringParas.String2Int(datasave.get("m_llExp"));
            mSelfProperty.m_Property.m_MaxHP.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_MaxHP.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_MaxMP.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_MaxMP.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_PAttackUpper.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_PAttackUpper.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_MAttackUpper.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_MAttackUpper.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_DeathRate.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_DeathRate.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_DeathValue.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_DeathValue.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_DeathDefense.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_DeathDefense.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_nNormalHitRate = StringParas.String2Int(datasave.get("m_Property.m_nNormalHitRate"));
            mSelfProperty.m_Property.m_NormalDuck.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_NormalDuck.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_IgnoreDuck.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_IgnoreDuck.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_PDefence.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_PDefence.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_MDefence.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_MDefence.m_nTmpDeltaValue"));
            mSelfProperty.m_Property.m_Speed.m_nTmpDeltaValue = StringParas.String2Int(datasave.get("m_Property.m_Speed.m_nTmpDeltaValue"));
            // Position is stored as whole numbers, so any fraction is dropped on the round trip.
            vPosition.x = StringParas.String2Int(datasave.get("spc_fx"));
            vPosition.y = StringParas.String2Int(datasave.get("spc_fy"));

            // The index advances only for accepted skills, so the skills that are added fill
            // consecutive slots with no gaps.
            int nSkillIndex = 0;
            {
                String skillid = datasave.get("mSkillID");
                String skilllevel = datasave.get("mSkillLevel");

                String[] skillidlst = skillid.split(",");
                String[] skilllevellst = skilllevel.split(",");

                // IDs and levels are paired by position, and extra entries on the longer list are
                // ignored; for example, "3,7,9" with "1,2" yields skill 3 at level 1 and skill 7
                // at level 2.
                int nsize = Math.min(skillidlst.length, skilllevellst.length);
                for(int i = 0;i<nsize;i++)
                {
                    int sid = StringParas.String2Int(skillidlst[i]);
                    int slevel = StringParas.String2Int(skilllevellst[i]);

                    // Skill IDs with no template in CDataStatic are skipped and take no slot.
                    CTemplateSkill pt = CDataStatic.SearchSkill(sid);

                    if(pt!= null)
                    {
                        mSelfProperty.mSkill.AddSkill(nSkillIndex++, sid, slevel);
                    }
                }
            }
            //初始化对话
            {
            	String dialogid = datasave.get("mDialogID");
                // Every comma-separated entry becomes one dialog mark, added in saved order.
                String[] dialogidlst = dialogid.split(",");
                int nsize = dialogidlst.length;
                for(int i = 0;i<nsize;i++)
                {
                    int id = StringParas.String2Int(dialogidlst[i]);
                    this.m_DialogModule.addDialogID(id);
                }
            }

        }
        catch(Throwable e)
        {
            LOG.ERROR( "LOAD SPC  DATA ERROR.");
            return false;
        }

        // The map ID is read outside the try, after the rest of the profile has parsed.
        nMapID = StringParas.String2Int(datasave.get("spc_map"));
        // ResetSpcData fills HP and MP to their maximums, so a new character starts full, while an
        // existing one gets its saved HP and MP back just below.
        ResetSpcData();
        if (!bIsNew)
        {
            mSelfProperty.m_Property.m_nCurHP = StringParas.String2Int(datasave.get("m_Property.m_nCurHP"));
            mSelfProperty.m_Property.m_nCurMP = StringParas.String2Int(datasave.get("m_Property.m_nCurMP"));
        }
        // Saving immediately gives a new character its own per-character file; the save result is
        // not checked and does not affect the return value.
        SaveSPCData(nCharID);

        return true;
    }
    /**
     * Applies the level template data, then sets current HP and MP to the maximums' GetValue
     * (initial plus delta plus temporary delta).
     */
    private void ResetSpcData()
    {
        mSelfProperty.SetEntityType(EEntityType.ENTITYTYPE_PLAYER);
        mSelfProperty.SetLevelTemplateData();
        mSelfProperty.m_Property.m_nCurHP = mSelfProperty.m_Property.m_MaxHP.GetValue();
        mSelfProperty.m_Property.m_nCurMP = mSelfProperty.m_Property.m_MaxMP.GetValue();
    }

    public boolean SaveSPCData(int nCharID)
    {
        String pFile = "./gonggame/.pro_"+ Integer.toString(nCharID) +".dat";
        CData data = new CData();

        data.add("mCharID",Integer.toString(mSelfProperty.mCharID));
        data.add("spc_map",Integer.toString(nMapID));
        // With no SPC engine object, the position strings loaded into datasave are written back
        // unchanged; otherwise the engine's current position is saved, truncated to int.
        if(CSPCEngine.m_pSPC == null)
        {
            data.add("spc_fx",datasave.get("spc_fx"));
            data.add("spc_fy",datasave.get("spc_fy"));
        }
        else
        {
            data.add("spc_fx",Integer.toString((int)CSPCEngine.m_pSPC.vPositon.x));
            data.add("spc_fy",Integer.toString((int)CSPCEngine.m_pSPC.vPositon.y));
        }
        data.add("m_Property.m_nLoginAmount",Integer.toString(mSelfProperty.m_Property.m_nLoginAmount));
        data.add("m_Property.m_nLevel",Integer.toString(mSelfProperty.m_Property.m_nLevel));
        data.add("m_Property.m_nCurHP",Integer.toString(mSelfProperty.m_Property.m_nCurHP));
        data.add("m_Property.m_nCurMP",Integer.toString(mSelfProperty.m_Property.m_nCurMP));
        data.add("m_llExp",Integer.toString(mSelfProperty.m_llExp));
        data.add("m_Property.m_MaxHP.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_MaxHP.m_nTmpDeltaValue));
        data.add("m_Property.m_MaxMP.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_MaxMP.m_nTmpDeltaValue));
        data.add("m_Property.m_PAttackUpper.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_PAttackUpper.m_nTmpDeltaValue));
        data.add("m_Property.m_MAttackUpper.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_MAttackUpper.m_nTmpDeltaValue));
        data.add("m_Property.m_DeathRate.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_DeathRate.m_nTmpDeltaValue));
        data.add("m_Property.m_DeathValue.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_DeathValue.m_nTmpDeltaValue));
        data.add("m_Property.m_DeathDefense.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_DeathDefense.m_nTmpDeltaValue));
        data.add("m_Property.m_nNormalHitRate",Integer.toString(mSelfProperty.m_Property.m_nNormalHitRate));
        data.add("m_Property.m_NormalDuck.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_NormalDuck.m_nTmpDeltaValue));
        data.add("m_Property.m_IgnoreDuck.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_IgnoreDuck.m_nTmpDeltaValue));
        data.add("m_Property.m_PDefence.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_PDefence.m_nTmpDeltaValue));
        data.add("m_Property.m_MDefence.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_MDefence.m_nTmpDeltaValue));
        data.add("m_Property.m_Speed.m_nTmpDeltaValue",Integer.toString(mSelfProperty.m_Property.m_Speed.m_nTmpDeltaValue));

        //skill
        int nsize = mSelfProperty.mSkill.m_SkillList.size();
        // Builds parallel comma lists with no trailing comma; a null skill object still gets its
        // separator, so ids 3, null, 7 give "3,,7".
        String mSkillID = new String("");
        String mSkillLevel = new String("");
        for(int i = 0;i<nsize;i++)
        {
            CSkillObject skill = mSelfProperty.mSkill.GetSkillObjectByIndex(i);
            if(skill != null)
            {
                mSkillID += Integer.toString(skill.m_nSkillID);
                mSkillLevel +=Integer.toString(skill.m_nSkillLevel);
            }
            if(i!=nsize-1)
            {
                mSkillID += ",";
                mSkillLevel += ",";
            }
        }
        data.add("mSkillID",mSkillID);
        data.add("mSkillLevel",mSkillLevel);
        //dialog
        nsize = m_DialogModule.getMylist().size();
        String mDialogID = new String("");
        // Dialog IDs are joined the same way, giving an empty string when there are none.
        for(int i =0;i<nsize;i++)
        {
        	mDialogID+=m_DialogModule.getDialogID(i);
            if(i!=nsize-1)
            {
            	mDialogID += ",";
            }
        }
        data.add("mDialogID",mDialogID);
        return data.SaveData(pFile);
    }
    public void OnLevelUp(int deltaLevel)
    {
        // The level moves by deltaLevel, and ResetSpcData then reapplies the template and refills
        // HP and MP, so a level change also fully heals.
        int level = mSelfProperty.m_Property.m_nLevel + deltaLevel;
        mSelfProperty.m_Property.m_nLevel = level;

        ResetSpcData();
    }
    public boolean OnExpUp(int deltaExp)
    {
        mSelfProperty.m_llExp += deltaExp;
        boolean bUpLevel = false;

        //升级
        if(mSelfProperty.m_llExp >= mSelfProperty.m_Property.m_llLevelUpExp)
        {
            mSelfProperty.m_llExp = mSelfProperty.m_llExp - mSelfProperty.m_Property.m_llLevelUpExp;
            OnLevelUp(1);
            bUpLevel = true;
        }
        return bUpLevel;
    }
    public void OnReBorn()
    {
        // Rebirth keeps the current level and restores full HP and MP.
        ResetSpcData();
    }
    public int OnUseMagic2Blood(int nConsumeMP)
    {
    	int nRet = 0;
        // Returns -1 and changes nothing when MP is short; otherwise it spends the MP and returns
        // the HP actually restored.
        if(mSelfProperty.m_Property.m_nCurMP < nConsumeMP)
        {
            nRet = -1;
        }
        else
        {
            mSelfProperty.m_Property.m_nCurMP -= nConsumeMP;
            int nMaxHP = mSelfProperty.m_Property.m_MaxHP.GetValue();
            int nCurHP = mSelfProperty.m_Property.m_nCurHP;

            // Heals 40% of max HP, capped at max and truncated to int; for example, max 1000 and
            // current 800 gives min(1000, 1200) = 1000, so the call returns 200.
            mSelfProperty.m_Property.m_nCurHP = (int)Math.min(nMaxHP, nCurHP + nMaxHP*0.4f);
            nRet = mSelfProperty.m_Property.m_nCurHP - nCurHP;
        }
        return nRet;
    }
}
