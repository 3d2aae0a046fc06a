/*
 * Base record for loaded templates. It holds the ID and name that CTemplateGather's name searches
 * compare, plus an enum of the template kinds that CDataStatic switches on.
 */
package com.melbelix.logic.common.template;

public class CTemplate {
    /************************************** Attribute ****************************************/
    public int mTempID;
    public String mTempName;
    public String mName;

    /************************************** Method *******************************************/
    CTemplate() {
        mTempID = 0;
    }

    public void init() {
    }

    public void destroy() {
    }

    public enum emTemplateType {
        emNone,
        emNewPlayer,
        emNewMetier,
        emNpc,
        emOgre,
        emSkill,

    }
}
