/*
 * Converts between numeric map IDs and their display names in both directions, using if-else
 * chains over four ID groups: 0–11 for base maps, 100–113 for chapter one, 300–315 for chapter two
 * and 901–903 for world chapters. getMapName and getMapID are hand-kept mirrors, with each ID-name
 * pair appearing once in each chain. Adding or renaming a map therefore means editing both
 * methods, or the name will no longer round-trip to its ID.
 */
package com.melbelix.game.config;

public class MAPNAME {
	
	/**
	 * Walks the chain until MapID matches and returns that name. An ID outside the listed ones,
	 * such as 12 or 200, matches no branch and returns the initializer's value unchanged. Example:
	 * getMapName(306) returns 山腰险路2.
	 */
	public static String getMapName(int MapID){
		String sMapName = "";		
		
		//基础地图
		if(MapID == 0){
			sMapName = "出生树林";
		}else if(MapID == 1){
			sMapName = "深林小径";
		}else if(MapID == 2){
			sMapName = "钳蟹老巢";
		}else if(MapID == 3){
			sMapName = "林边小路";
		}else if(MapID == 4){
			sMapName = "来仙镇大街";
		}else if(MapID == 5){
			sMapName = "舅妈酒家大厅";
		}else if(MapID == 6){
			sMapName = "舅妈酒家客厅";
		}else if(MapID == 7){
			sMapName = "来仙镇北门";
		}else if(MapID == 8){
			sMapName = "来仙镇南门";
		}else if(MapID == 9){
			sMapName = "后山小径";
		}else if(MapID == 10){
			sMapName = "后山丛林";
		}else if(MapID == 11){
			sMapName = "神仙庙";
		}
		
		//第一章
		else if(MapID == 100){
			sMapName = "镇南马路";
		}else if(MapID == 101){
			sMapName = "镇南密林";
		}else if(MapID == 102){
			sMapName = "密林深处";
		}else if(MapID == 103){
			sMapName = "司马银的挑衅";
		}else if(MapID == 104){
			sMapName = "司马银的挑衅2";
		}else if(MapID == 105){
			sMapName = "司马银的决斗";
		}else if(MapID == 106){
			sMapName = "伏牛山麓北";
		}else if(MapID == 107){
			sMapName = "食人妖兵";
		}else if(MapID == 108){
			sMapName = "食人妖兵2";
		}else if(MapID == 109){
			sMapName = "北麓酒道";
		}else if(MapID == 110){
			sMapName = "山庄酒道";
		}else if(MapID == 111){
			sMapName = "杜康山庄";
		}else if(MapID == 112){
			sMapName = "山庄客厅";
		}else if(MapID == 113){
			sMapName = "神仙酒窖";
		}
		
		//第二章
		else if(MapID == 300){
			sMapName = "伏牛山入口";			
		}else if(MapID == 301){
			sMapName = "上山小径";
		}else if(MapID == 302){
			sMapName = "中路小径";
		}else if(MapID == 303){
			sMapName = "伏牛山中路";
		}else if(MapID == 304){
			sMapName = "人质牢房";
		}else if(MapID == 305){
			sMapName = "山腰险路";
		}else if(MapID == 306){
			sMapName = "山腰险路2";
		}else if(MapID == 307){
			sMapName = "牢房密道";
		}else if(MapID == 308){
			sMapName = "牢房密道2";
		}else if(MapID == 309){
			sMapName = "山顶密室";
		}else if(MapID == 310){
			sMapName = "山顶";
		}else if(MapID == 311){
			sMapName = "练兵台";
		}else if(MapID == 312){
			sMapName = "滴血池";
		}else if(MapID == 313){
			sMapName = "大殿入口";
		}else if(MapID == 314){
			sMapName = "中殿";
		}else if(MapID == 315){
			sMapName = "大殿";
		}

		//世界章节
		else if(MapID == 901){
			sMapName = "第一章";
		}else if(MapID == 902){
			sMapName = "第二章";
		}else if(MapID == 903){
			sMapName = "第三章";
		}
		
		return sMapName;
	}
	
	/**
	 * Inverse of getMapName: returns the ID whose name equals sMapName exactly, with no trimming,
	 * and -1 for null or any unlisted name. Example: getMapID("山顶") is 310, while "山顶 " with a
	 * trailing space gives -1.
	 */
	public static int getMapID(String sMapName){
		int nMapId = -1;
		
		// Without this early return, the first equals call on a null name would throw
		// NullPointerException.
		if(sMapName == null)
			return nMapId;
		
		//基础地图
		if(sMapName.equals("出生树林")){
			nMapId = 0;
		}else if(sMapName.equals("深林小径")){
			nMapId = 1;
		}else if(sMapName.equals("钳蟹老巢")){
			nMapId = 2;
		}else if(sMapName.equals("林边小路")){
			nMapId = 3;
		}else if(sMapName.equals("来仙镇大街")){
			nMapId = 4;
		}else if(sMapName.equals("舅妈酒家大厅")){
			nMapId = 5;
		}else if(sMapName.equals("舅妈酒家客厅")){
			nMapId = 6;
		}else if(sMapName.equals("来仙镇北门")){
			nMapId = 7;
		}else if(sMapName.equals("来仙镇南门")){
			nMapId = 8;
		}else if(sMapName.equals("后山小径")){
			nMapId = 9;
		}else if(sMapName.equals("后山丛林")){
			nMapId = 10;
		}else if(sMapName.equals("神仙庙")){
			nMapId = 11;
		}
		
		//第一章
		else if(sMapName.equals("镇南马路")){
			nMapId = 100;
		}else if(sMapName.equals("镇南密林")){
			nMapId = 101;
		}else if(sMapName.equals("密林深处")){
			nMapId = 102;
		}else if(sMapName.equals("司马银的挑衅")){
			nMapId = 103;
		}else if(sMapName.equals("司马银的挑衅2")){
			nMapId = 104;
		}else if(sMapName.equals("司马银的决斗")){
			nMapId = 105;
		}else if(sMapName.equals("伏牛山麓北")){
			nMapId = 106;
		}else if(sMapName.equals("食人妖兵")){
			nMapId = 107;
		}else if(sMapName.equals("食人妖兵2")){
			nMapId = 108;
		}else if(sMapName.equals("北麓酒道")){
			nMapId = 109;
		}else if(sMapName.equals("山庄酒道")){
			nMapId = 110;
		}else if(sMapName.equals("杜康山庄")){
			nMapId = 111;
		}else if(sMapName.equals("山庄客厅")){
			nMapId = 112;
		}else if(sMapName.equals("神仙酒窖")){
			nMapId = 113;
		}
		
		//第二章
		else if(sMapName.equals("伏牛山入口")){
			nMapId = 300;			
		}else if(sMapName.equals("上山小径")){
			nMapId = 301;
		}else if(sMapName.equals("中路小径")){
			nMapId = 302;
		}else if(sMapName.equals("伏牛山中路")){
			nMapId = 303;
		}else if(sMapName.equals("人质牢房")){
			nMapId = 304;
		}else if(sMapName.equals("山腰险路")){
			nMapId = 305;
		}else if(sMapName.equals("山腰险路2")){
			nMapId = 306;
		}else if(sMapName.equals("牢房密道")){
			nMapId = 307;
		}else if(sMapName.equals("牢房密道2")){
			nMapId = 308;
		}else if(sMapName.equals("山顶密室")){
			// equals compares whole strings, so a name that is a prefix of another never matches
			// the longer one. For example, 山顶 (310) and 山顶密室 (309) stay distinct, as do 食人妖兵 and
			// 食人妖兵2.
			nMapId = 309;
		}else if(sMapName.equals("山顶")){
			nMapId = 310;
		}else if(sMapName.equals("练兵台")){
			nMapId = 311;
		}else if(sMapName.equals("滴血池")){
			nMapId = 312;
		}else if(sMapName.equals("大殿入口")){
			nMapId = 313;
		}else if(sMapName.equals("中殿")){
			nMapId = 314;
		}else if(sMapName.equals("大殿")){
			nMapId = 315;
		}

		//世界章节
		else if(sMapName.equals("第一章")){
			nMapId = 901;
		}else if(sMapName.equals("第二章")){
			nMapId = 902;
		}else if(sMapName.equals("第三章")){
			nMapId = 903;
		}
		
		// Returns -1 when no branch matched, the same value the null check returns, so callers
		// cannot tell a null name from an unknown one.
		return nMapId;
	}
}
