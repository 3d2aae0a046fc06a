/*
 * Looks up where each map's marker sits on the world map, returning a Vector3 whose x and y are
 * coordinates and whose z groups the entry. z is 1 for base maps plus 902, 2 for chapter-one maps
 * plus 903, and 3 for chapter-two maps. Branches are ordered by position rather than by ID, which
 * does not change the result because each ID appears once. Any ID not listed, including 901, gets
 * null, so callers must check before using the vector.
 */
package com.melbelix.game.config;

import com.badlogic.gdx.math.Vector3;

public final class MAP_WORLD_MAP_POS {
	
	/**
	 * A new Vector3 is built on every call, so a caller may modify the returned vector without
	 * affecting later lookups. Example: GetMapPos(312) returns (320, 160, 3).
	 */
	public static Vector3 GetMapPos(int mapid){
		Vector3 vec = null;
		
		if(mapid == 0){//0出生树林
			// All x and y values in this method are multiples of 32, e.g. 96 = 3 × 32 and 352 = 11
			// × 32, so markers sit on a 32-unit grid.
			vec = new Vector3(96,352,1);
		}else if(mapid == 2){//2钳蟹老巢
			vec = new Vector3(160,256,1);
		}else if(mapid == 3){//3林边小路
			vec = new Vector3(160,160,1);
		}else if(mapid == 1){//1深林小径
			vec = new Vector3(224,352,1);
		}else if(mapid == 7){//7来仙镇北门
			vec = new Vector3(320,224,1);
		}else if(mapid == 4){//4来仙镇大街
			vec = new Vector3(320,160,1);
		}else if(mapid == 8){//8来仙镇南门
			vec = new Vector3(320,96,1);
		}else if(mapid == 9){//9后山小径
			vec = new Vector3(352,288,1);
		}else if(mapid == 10){//10后山丛林
			vec = new Vector3(384, 352, 1);
		}else if(mapid == 5){//5舅妈酒家大厅
			vec = new Vector3(480, 160, 1);
		}else if(mapid == 902){//902世界2章
			vec = new Vector3(480, 96, 1);
		}else if(mapid == 11){//11神仙庙
			vec = new Vector3(544, 352, 1);
		}else if(mapid == 6){//6舅妈酒家客厅
			vec = new Vector3(544, 224, 1);
		}
		
		/*********************第一章***********************/
		else if(mapid == 100){//100镇南马路
			vec = new Vector3(64,352,2);
		}else if(mapid == 108){//108食人妖兵2
			vec = new Vector3(64, 192, 2);
		}else if(mapid == 107){//107食人妖兵
			vec = new Vector3(160,256,2);
		}else if(mapid == 109){//109北麓酒道
			vec = new Vector3(160,128,2);
		}else if(mapid == 101){//101镇南密林
			vec = new Vector3(192, 352, 2);
		}else if(mapid == 106){//106伏牛山麓北
			vec = new Vector3(320,256,2);
		}else if(mapid == 110){//110山庄酒道
			vec = new Vector3(320, 128, 2);
		}else if(mapid == 102){//102密林深处
			vec = new Vector3(352,352,2);
		}else if(mapid == 903){//903世界3章
			vec = new Vector3(384, 192, 2);
		}else if(mapid == 105){//105司马银的决斗
			vec = new Vector3(480,256,2);
		}else if(mapid == 103){//103司马银的挑衅
			vec = new Vector3(512,352,2);
		}else if(mapid == 111){//111杜康山庄
			vec = new Vector3(512, 128, 2);
		}else if(mapid == 113){//113神仙酒窖
			vec = new Vector3(576, 64, 2);
		}else if(mapid == 104){//104司马银的挑衅2
			vec = new Vector3(608, 288, 2);
		}else if(mapid == 112){//112山庄客厅
			vec = new Vector3(640, 160, 2);
		}
		
		/*********************第2章***********************/
		else if(mapid == 300){//300伏牛山入口
			vec = new Vector3(64,352,3);
		}else if(mapid == 310){//310山顶
			vec = new Vector3(64,160,3);
		}else if(mapid == 309){//309山顶密室
			vec = new Vector3(128,256,3);
		}else if(mapid == 301){//301上山小径
			vec = new Vector3(192,352,3);
		}else if(mapid == 311){//311练兵台
			vec = new Vector3(192,160,3);
		}else if(mapid == 308){//308牢房密道2
			vec = new Vector3(288,256,3);
		}else if(mapid == 302){//302中路小径
			vec = new Vector3(320,352,3);
		}else if(mapid == 312){//312滴血池
			vec = new Vector3(320,160,3);
		}else if(mapid == 307){//307牢房密道
			vec = new Vector3(416,256,3);
		}else if(mapid == 303){//303伏牛山中路
			vec = new Vector3(448,352,3);
		}else if(mapid == 313){//313大殿入口
			vec = new Vector3(448,160,3);
		}else if(mapid == 305){//305山腰险路
			vec = new Vector3(544,288,3);
		}else if(mapid == 314){//314中殿
			vec = new Vector3(576,160,3);
		}else if(mapid == 304){//304人质牢房
			vec = new Vector3(608,352,3);
		}else if(mapid == 315){//315大殿
			vec = new Vector3(608,96,3);
		}else if(mapid == 306){//306山腰险路2
			vec = new Vector3(640,224,3);
		}
		
		
		return vec;
	}
}
