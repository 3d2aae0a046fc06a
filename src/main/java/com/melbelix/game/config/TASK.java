/*
 * Maps story progress, measured by the highest task dialog ID the dialog module reports, to a task
 * number.
 */
package com.melbelix.game.config;

import com.melbelix.game.G;

/**
 * 根据对话进度计算当前任务编号
 */
public class TASK {
    public static int GetTaskId(){
        //任务id
        int taskId = 0;
        int nMaxDlgID = G.logic.promodule.m_DialogModule.getMaxTaskDialogID();

        // Thresholds are tested from highest down, so the first match wins and no ID yields 10,
        // e.g. 80 gives 9; below 46 the ID goes through integer division, e.g. 35/10+1 = 4.
        if(nMaxDlgID >= 121)
            taskId = 14;
        else if(nMaxDlgID >= 113)
            taskId = 13;
        else if(nMaxDlgID >= 101)
            taskId = 12;
        else if(nMaxDlgID >= 82)
            taskId = 11;
        else if(nMaxDlgID >= 74)
            taskId = 9;
        else if(nMaxDlgID >= 64)
            taskId = 8;
        else if(nMaxDlgID >= 53)
            taskId = 7;
        else if(nMaxDlgID >= 46)
            taskId = 6;
        else
            taskId = G.logic.promodule.m_DialogModule.getMaxTaskDialogID()/10 + 1;


        return taskId;
    }
}
