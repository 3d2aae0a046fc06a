/*
 * Named skill; CSkillTplMgr adds one CSkillNodeTpl to it per SKL line.
 */
package com.melbelix.engine.iworld2d.template;

import com.melbelix.engine.NameBuffer;

public class CSkillTpl extends NameBuffer {

    CSkillTpl(String skillName) {
        super(skillName);
    }
}
