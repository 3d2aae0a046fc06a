/*
 * Holds the game's template tables as class-level singletons and gives lookups by type, name and
 * ID. Initialize loads eight template files in a fixed order and reports 1 on success, or 0 at the
 * first failure, leaving the later tables unloaded. The name and ID lookups handle only NPC and
 * ogre types; every other type yields 0 or null. Finialize destroys each table.
 */
package com.melbelix.logic.common.template;

import com.melbelix.engine.LOG;

public class CDataStatic {

    private static CTemplateBeginner sBeginner = new CTemplateBeginner();
    /**
     * The only public table. It is filled by three separate loads below: experience, player
     * property and monster property.
     */
    public static CTemplateLevel spLevelDatas = new CTemplateLevel();
    private static CTemplateGatherSkill sSkillGather = new CTemplateGatherSkill();
    private static CTemplateGatherOgre sOgreGather = new CTemplateGatherOgre();
    private static CTemplateGatherNPC sNPCGather = new CTemplateGatherNPC();
    private static CTemplateGatherMetier sMetierGather = new CTemplateGatherMetier();

    // Loads all template files in order; stops at the first failure and returns 0, otherwise 1
    public static int InitializeFromPakFile() {
        // The newplayer file fills the single sBeginner object rather than a gathered table, so a
        // later load overwrites its fields.
        if (!sBeginner.LoadTemplateFile("data/data/newplayer.tpl")) {
            LOG.ERROR("TEMPLATE LOAD ERROR: sBeginner");
            return (0);
        }

        if (!sMetierGather.LoadTemplateFile("data/data/metier.tpl")) {
            LOG.ERROR("TEMPLATE LOAD ERROR: sMetierGather");
            return (0);
        }

        if (!sSkillGather.LoadTemplateFile("data/data/skill.tpl")) {
            LOG.ERROR("TEMPLATE LOAD ERROR: sSkillGather");
            return (0);
        }


        if (!sOgreGather.LoadTemplateFile("data/data/ogre.tpl")) {
            LOG.ERROR("TEMPLATE LOAD ERROR: sOgreGather");
            return (0);
        }

        if (!sNPCGather.LoadTemplateFile("data/data/npc.tpl")) {
            LOG.ERROR("TEMPLATE LOAD ERROR: sNPCGather");
            return (0);
        }

        // All three level loads write into spLevelDatas, so a failure in the property files leaves
        // the experience data already loaded.
        if (!spLevelDatas.LoadTemplateFile_EXP("data/data/exp.tpl")) {
            LOG.ERROR("TEMPLATE LOAD ERROR: spLevelExp");
            return (0);
        }
        if (!spLevelDatas.LoadTemplateFile_SpcProperty("data/data/spcpro.tpl")) {
            LOG.ERROR("TEMPLATE LOAD ERROR: spLevelSpcPro");
            return (0);
        }
        if (!spLevelDatas.LoadTemplateFile_MonProperty("data/data/monpro.tpl")) {
            LOG.ERROR("TEMPLATE LOAD ERROR: spLevelMonPro");
            return (0);
        }
        return (1);
    }

    public static int Initialize() {
        int nRes = InitializeFromPakFile();
        // Passes InitializeFromPakFile's result through unchanged: 1 on success, 0 on failure.
        if (nRes == 1) {
            return (1);
        }
        return (nRes);
    }

    public static void Finialize() {
        sBeginner.destroy();

        spLevelDatas.destroy();

        sSkillGather.destroy();
        sOgreGather.destroy();
        sMetierGather.destroy();
        sNPCGather.destroy();
    }

    /**
     * Returns 0 when the type is neither NPC nor ogre, or when no template has exactly that name.
     */
    public static int getTemplateID(CTemplate.emTemplateType eTemplateType, String TemplateName) {
        int iTemplateID = 0;
        switch (eTemplateType) {
            default:
                break;
            case emNpc:
                iTemplateID = sNPCGather.getTemplateID(TemplateName);
                break;
            case emOgre:
                iTemplateID = sOgreGather.getTemplateID(TemplateName);
                break;
        }
        return iTemplateID;
    }

    public static CTemplate getTemplate(CTemplate.emTemplateType eTemplateType, String TemplateName) {
        CTemplate pTemplate;
        int iTemplateID;
        switch (eTemplateType) {
            default:
                pTemplate = null;
                break;
            // Looks up the name, then the ID. An unknown name gives ID 0, and get(0) returns null
            // unless a template is stored under key 0.
            case emNpc:
                iTemplateID = sNPCGather.getTemplateID(TemplateName);
                pTemplate = sNPCGather.get(iTemplateID);
                break;
            case emOgre:
                iTemplateID = sOgreGather.getTemplateID(TemplateName);
                pTemplate = sOgreGather.get(iTemplateID);
                break;
        }
        return pTemplate;
    }

    /**
     * Works like getTemplate by name, but matches the first template whose name contains
     * TemplateName. Which of several matches wins depends on Hashtable enumeration order.
     */
    public static CTemplate getTemplateEx(CTemplate.emTemplateType eTemplateType, String TemplateName) {
        CTemplate pTemplate;
        int iTemplateID;
        switch (eTemplateType) {
            default:
                pTemplate = null;
                break;
            case emNpc:
                iTemplateID = sNPCGather.getTemplateIDEx(TemplateName);
                pTemplate = sNPCGather.get(iTemplateID);
                break;
            case emOgre:
                iTemplateID = sOgreGather.getTemplateIDEx(TemplateName);
                pTemplate = sOgreGather.get(iTemplateID);
                break;
        }
        return pTemplate;
    }

    /**
     * Looks the ID up directly, so a missing ID or an unsupported type yields null.
     */
    public static CTemplate getTemplate(CTemplate.emTemplateType eTemplateType, int vTempID) {
        CTemplate pTemplate;
        switch (eTemplateType) {
            default:
                pTemplate = null;
                break;
            case emNpc:
                pTemplate = sNPCGather.get(vTempID);
                break;
            case emOgre:
                pTemplate = sOgreGather.get(vTempID);
                break;
        }
        return (pTemplate);
    }

    //技能
    static public CTemplateSkill SearchSkill(int vSkillID, int vLevel) {
        // Returns the template stored under vSkillID, or null when there is none.
        return sSkillGather.get(vSkillID);
    }

    //技能EX
    static public CTemplateSkill SearchSkill(int mSkillID) {
        return sSkillGather.get(mSkillID);
    }

    //职业
    static public CTemplateMetier SearchMetier(int vMetierID) {
        return sMetierGather.get(vMetierID);
    }

    //New Player
    static public CTemplateBeginner GetBeginner() {
        // Returns the shared instance itself, so changes made by one caller are seen by every
        // later caller.
        return (sBeginner);
    }

    public static void debug_pirntdata() {
        sBeginner.debug_pirntdata();
        sMetierGather.debug_pirntdata();
        sSkillGather.debug_pirntdata();
        sNPCGather.debug_pirntdata();
        spLevelDatas.debug_pirntdata();
    }

}
