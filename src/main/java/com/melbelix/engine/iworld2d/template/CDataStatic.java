/*
 * Holds one static skill template manager that init fills from data/config/skill.tpl; destroy has
 * an empty body.
 */
package com.melbelix.engine.iworld2d.template;

public class CDataStatic extends CTemplate {

    public static CSkillTplMgr staticSkillTpl = new CSkillTplMgr("skill");

    public static void init() {
        staticSkillTpl.loadSkillTemplate("data/config/skill.tpl");
    }

    public static void destroy() {
    }
    final public static String sSkillGather = null;
}
