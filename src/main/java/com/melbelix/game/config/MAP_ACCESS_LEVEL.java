/*
 * Gives the minimum access level for each map ID, using the same ID groups as MAPNAME. The chain
 * ends in an else, so every path assigns nAccessLevel and the initial 1 is always overwritten.
 * Maps not listed, such as 12 or 116, get 0.
 */
package com.melbelix.game.config;

public final class MAP_ACCESS_LEVEL {
	/**
	 * Example: GetAccessLevel(303) returns 23, and GetAccessLevel(315) returns 32, the highest
	 * value in the table.
	 */
	public static int GetAccessLevel(int mapid){
		int nAccessLevel = 1;
		
		/*********************基础地图***********************/
		if(mapid == 0){//0出生树林
			nAccessLevel = 0;
		}else if(mapid == 1){//1深林小径
			nAccessLevel = 0;
		}else if(mapid == 2){//2钳蟹老巢
			nAccessLevel = 1;
		}else if(mapid == 3){//3林边小路
			nAccessLevel = 1;
		}else if(mapid == 4){//4来仙镇大街
			nAccessLevel = 2;
		}else if(mapid == 5){//5舅妈酒家大厅
			nAccessLevel = 2;
		}else if(mapid == 6){//6舅妈酒家客厅
			nAccessLevel = 2;
		}else if(mapid == 7){//7来仙镇北门
			// Levels do not rise with the ID. Map 7 requires 18 while its neighbour 8 requires 2,
			// and maps 9 through 11 also require 18, above every chapter-one map, whose highest is
			// 15.
			nAccessLevel = 18;
		}else if(mapid == 8){//8来仙镇南门
			nAccessLevel = 2;
		}else if(mapid == 9){//9后山小径
			nAccessLevel = 18;
		}else if(mapid == 10){//10后山丛林
			nAccessLevel = 18;
		}else if(mapid == 11){//11神仙庙
			nAccessLevel = 18;
		}
		
		/*********************第一章***********************/
		else if(mapid == 100){//100镇南马路
			nAccessLevel = 2;
		}else if(mapid == 101){//101镇南密林
			nAccessLevel = 2;
		}else if(mapid == 102){//102密林深处
			nAccessLevel = 5;
		}else if(mapid == 103){//103司马银的挑衅
			nAccessLevel = 5;
		}else if(mapid == 104){//104司马银的挑衅2
			nAccessLevel = 5;
		}else if(mapid == 105){//105司马银的决斗
			nAccessLevel = 5;
		}else if(mapid == 106){//106伏牛山麓北
			nAccessLevel = 10;
		}else if(mapid == 107){//107食人妖兵
			nAccessLevel = 10;
		}else if(mapid == 108){//108食人妖兵2
			nAccessLevel = 10;
		}else if(mapid == 109){//109北麓酒道
			nAccessLevel = 10;
		}else if(mapid == 110){//110山庄酒道
			nAccessLevel = 10;
		}else if(mapid == 111){//111杜康山庄
			nAccessLevel = 15;
		}else if(mapid == 112){//112山庄客厅
			nAccessLevel = 15;
		}else if(mapid == 113){//113神仙酒窖
			nAccessLevel = 15;
		}
		
		/*********************第二章***********************/
		else if(mapid == 300){//300伏牛山入口
			nAccessLevel = 20;
		}else if(mapid == 301){//301上山小径
			nAccessLevel = 20;
		}else if(mapid == 302){//302中路小径
			nAccessLevel = 20;
		}else if(mapid == 303){//303伏牛山中路
			nAccessLevel = 23;
		}else if(mapid == 304){//304人质牢房
			nAccessLevel = 24;
		}else if(mapid == 305){//305山腰险路
			nAccessLevel = 24;
		}else if(mapid == 306){//306山腰险路2
			nAccessLevel = 24;
		}else if(mapid == 307){//307牢房密道
			nAccessLevel = 26;
		}else if(mapid == 308){//308牢房密道2
			nAccessLevel = 26;
		}else if(mapid == 309){//309山顶密室
			nAccessLevel = 26;
		}else if(mapid == 310){//310山顶
			nAccessLevel = 28;
		}else if(mapid == 311){//311练兵台
			nAccessLevel = 28;
		}else if(mapid == 312){//312滴血池
			nAccessLevel = 28;
		}else if(mapid == 313){//313大殿入口
			nAccessLevel = 30;
		}else if(mapid == 314){//314中殿
			nAccessLevel = 30;
		}else if(mapid == 315){//315大殿
			nAccessLevel = 32;
		}

		/*********************世界章节***********************/
		else if(mapid == 901){//901世界1章
			// The world chapter entries 901–903 get their own values, 1, 2 and 20, set separately
			// from the maps listed above.
			nAccessLevel = 1;
		}else if(mapid == 902){//902世界2章
			nAccessLevel = 2;
		}else if(mapid == 903){//903世界3章
			nAccessLevel = 20;
		}else{
			//未知地图不设等级限制
			nAccessLevel = 0;
		}
		
		return nAccessLevel;
	}
}
