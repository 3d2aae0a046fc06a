/*
 * Describes, for each task number, which named maps the player may enter and how they connect, as
 * comma-terminated text built by concatenation. GetTaskAccessMaps yields the map names and
 * GetTaskAccessMapLinks the edges as from:to pairs, both keyed by the same task numbers. Neither
 * method keeps state, so they can be called in any order.
 */
package com.melbelix.game.config;

public final class TASK_ACCESS_MAP_LINK {
    /**
     * 获取任务可到达的地图名，以逗号分隔
     */
    public static String GetTaskAccessMaps(int taskid){
        // An id with no branch, such as 10, a negative value or anything above 14, falls through
        // and returns the empty string.
        String ret = "";
        if(0 == taskid){
            // Every name is followed by a comma, so the result ends in one too; String.split(",")
            // drops the trailing empty piece, but other parsing may not.
            ret += "出生树林,";
            ret += "深林小径,";
            ret += "钳蟹老巢,";
            ret += "林边小路,";
        }else if(1 == taskid){
            ret += "出生树林,";
            ret += "深林小径,";
            ret += "钳蟹老巢,";
            ret += "林边小路,";
        }else if(2 == taskid){
            ret += "林边小路,";
            ret += "来仙镇大街,";
            ret += "舅妈酒家大厅,";
            ret += "舅妈酒家客厅,";
            ret += "来仙镇南门,";
        }else if(3 == taskid){
            ret += "来仙镇南门,";
            ret += "镇南马路,";
            ret += "镇南密林,";
            ret += "密林深处,";
        }else if(4 == taskid){
            ret += "密林深处,";
            ret += "司马银的挑衅,";
            ret += "司马银的挑衅2,";
            ret += "司马银的决斗,";
            ret += "伏牛山麓北,";
        }else if(5 == taskid){
            ret += "伏牛山麓北,";
            ret += "食人妖兵,";
            ret += "食人妖兵2,";
            ret += "北麓酒道,";
            ret += "山庄酒道,";
            ret += "杜康山庄,";
        }else if(6 == taskid){
            ret += "杜康山庄,";
            ret += "山庄客厅,";
            ret += "神仙酒窖,";
        }else if(7 == taskid){
            // Task 7 gives 舅妈酒家大厅,来仙镇北门, yet its link string below is empty, as is task 9's.
            ret += "舅妈酒家大厅,";
            ret += "来仙镇北门,";
        }else if(8 == taskid){
            ret += "来仙镇北门,";
            ret += "后山小径,";
            ret += "后山丛林,";
            ret += "神仙庙,";
        }else if(9 == taskid){
            ret += "来仙镇大街,";
            ret += "舅妈酒家大厅,";
        }else if(11 == taskid){
            ret += "伏牛山麓北,";
            ret += "伏牛山入口,";
            ret += "上山小径,";
            ret += "中路小径,";
            ret += "伏牛山中路,";
            ret += "人质牢房,";
        }else if(12 == taskid){
            ret += "人质牢房,";
            ret += "山腰险路,";
            ret += "山腰险路2,";
        }else if(13 == taskid){
            ret += "人质牢房,";
            ret += "牢房密道,";
            ret += "牢房密道2,";
            ret += "山顶密室,";
            ret += "山顶,";
        }else if(14 == taskid){
            ret += "山顶,";
            ret += "练兵台,";
            ret += "滴血池,";
            ret += "大殿入口,";
            ret += "中殿,";
            ret += "大殿,";

        }
        return ret;
    }

    /**
     * 获取任务地图间连接关系
     */
    public static String GetTaskAccessMapLinks(int taskid){
        // Each entry is from:to followed by a comma; the result is empty for ids with no branch
        // and for 7 and 9, whose branches add nothing.
        String ret = "";
        if(0 == taskid){
            ret+="出生树林:深林小径,";
            ret+="深林小径:钳蟹老巢,";
            ret+="钳蟹老巢:林边小路,";
        }else if(1 == taskid){
            ret+="出生树林:深林小径,";
            ret+="深林小径:钳蟹老巢,";
            ret+="钳蟹老巢:林边小路,";
        }else if(2 == taskid){
            ret+="林边小路:来仙镇大街,";
            ret+="来仙镇大街:舅妈酒家大厅,";
            ret+="舅妈酒家大厅:舅妈酒家客厅,";
        }else if(3 == taskid){
            // A link may name a map missing from the same task's GetTaskAccessMaps list: 来仙镇大街 and
            // 第二章 are not among task 3's names.
            ret+="来仙镇大街:来仙镇南门,";
            ret+="来仙镇南门:第二章,";
            ret+="来仙镇南门:镇南马路,";
            ret+="镇南马路:镇南密林,";
            ret+="镇南密林:密林深处,";
        }else if(4 == taskid){
            ret+="密林深处:司马银的挑衅,";
            ret+="司马银的挑衅:司马银的挑衅2,";
            ret+="司马银的挑衅2:司马银的决斗,";
            ret+="司马银的决斗:伏牛山麓北,";
        }else if(5 == taskid){
            ret+="伏牛山麓北:食人妖兵,";
            ret+="食人妖兵:食人妖兵2,";
            ret+="食人妖兵2:北麓酒道,";
            ret+="北麓酒道:山庄酒道,";
            ret+="山庄酒道:杜康山庄,";
        }else if(6 == taskid){
            ret+="杜康山庄:山庄客厅,";
            ret+="山庄客厅:神仙酒窖,";
        }else if(7 == taskid){
        }else if(8 == taskid){
            ret+="来仙镇大街:来仙镇北门,";
            ret+="来仙镇北门:后山小径,";
            ret+="后山小径:后山丛林,";
            ret+="后山丛林:神仙庙,";
        }else if(9 == taskid){
        }else if(11 == taskid){
            // Like 第二章 for task 3, 第三章 appears only as a link target and never in any map list.
            ret+="伏牛山麓北:第三章,";
            ret+="伏牛山麓北:伏牛山入口,";
            ret+="伏牛山入口:上山小径,";
            ret+="上山小径:中路小径,";
            ret+="中路小径:伏牛山中路,";
            ret+="伏牛山中路:人质牢房,";
        }else if(12 == taskid){
            ret+="人质牢房:山腰险路,";
            ret+="山腰险路:山腰险路2,";
        }else if(13 == taskid){
            ret+="人质牢房:牢房密道,";
            ret+="牢房密道:牢房密道2,";
            ret+="牢房密道2:山顶密室,";
            ret+="山顶密室:山顶,";
        }else if(14 == taskid){
            ret+="山顶:练兵台,";
            ret+="练兵台:滴血池,";
            ret+="滴血池:大殿入口,";
            ret+="大殿入口:中殿,";
            ret+="中殿:大殿,";
        }
        return ret;
    }
}
