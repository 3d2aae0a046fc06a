/*
 * Builds and tears down the logic layer: a data module, a property module and the static template
 * tables. init creates all three, then loads data, initialises the property module and loads the
 * templates, in that order. destroy releases them with the templates freed between the two
 * modules. debug_printdata dumps the templates, the player's properties and the player's skill
 * list to standard output.
 */
package com.melbelix.logic;

import com.melbelix.logic.common.template.CDataStatic;
import com.melbelix.logic.data.CDataModule;
import com.melbelix.logic.pro.CProModule;
import com.melbelix.logic.pro.skill.CSkillObject;

public class LogicManager {
    public CDataStatic datastatic;
    public CDataModule datamodule;
    public CProModule promodule;

    public void init() {
        datamodule = new CDataModule();
        promodule = new CProModule();
        datastatic = new CDataStatic();

        // CDataStatic.Initialize reports 0 when a template file fails to load, and init continues
        // either way.
        datamodule.loadData();
        promodule.init();
        CDataStatic.Initialize();
    }

    public void destroy() {
        if (promodule != null) {
            promodule.destroy();
        }
        // Runs even when init never ran, since the template tables are created statically.
        CDataStatic.Finialize();
        if (datamodule != null) {
            datamodule.destroy();
        }
    }

    public void debug_printdata() {
        System.out.println("###############################################");
        System.out.println("##################    TEMPLATE    #################");
        System.out.println("###############################################");
        CDataStatic.debug_pirntdata();
        System.out.println("#################################################");
        System.out.println("####################    PRO    #####################");
        System.out.println("#################################################");
        // Needs init to have run, since promodule is dereferenced without a null check.
        promodule.mSelfProperty.debug_printdata();
        System.out.println("## skill list pro");
        int index = 0, nsize = 0;
        nsize = promodule.mSelfProperty.mSkill.m_SkillList.size();
        for (index = 0; index < nsize; index++) {
            // Null entries in the skill list are skipped, and the cast expects every non-null
            // entry to be a CSkillObject.
            CSkillObject m = (CSkillObject) promodule.mSelfProperty.mSkill.m_SkillList.get(index);
            if (m != null) {
                System.out.println("skill index:" + Integer.toString(m.m_nSkillIndex));
                System.out.println("skill id:" + Integer.toString(m.m_nSkillID));
            }
        }
        System.out.println("#################################################");
        System.out.println("####################    END    #####################");
        System.out.println("#################################################");
    }
}
