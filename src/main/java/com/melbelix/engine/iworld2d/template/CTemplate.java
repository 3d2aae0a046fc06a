/*
 * Base for templates: id starts at 0 and type at EM_TEMPTYPE_NONE.
 */
package com.melbelix.engine.iworld2d.template;

public class CTemplate {

    public int mTempID;
    public emTemplateType mTemplateType;

    public CTemplate() {
        mTempID = 0;
        mTemplateType = emTemplateType.EM_TEMPTYPE_NONE;
    }
}
