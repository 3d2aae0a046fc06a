/*
 * Holds up to DATA_NUM CData tables indexed by the DATA_ constants, each paired with an external
 * file name; loadData fills only slots with a non-empty name, getData returns null for slots never
 * loaded, and destroy releases and nulls them.
 */
package com.melbelix.logic.data;

public class CDataModule {
	public static int DATA_NUM = 10;
	public static int DATA_SPC = 0;
	public static int DATA_MAP = 1;
	public static int DATA_XXX = 2;		//扩展多个
	
	CData[] data;
	String[] dataFile;
	
	public CDataModule(){
		data = new CData[DATA_NUM];
		dataFile = new String[DATA_NUM];
		// Every slot starts with the empty name, so loadData skips them all until a name is
		// stored.
		for(int i= 0; i<DATA_NUM; i++){
			if (dataFile[i] == null) {
				dataFile[i] = "";
			}
		}
		dataFile[DATA_SPC] = "";
	}
	
	public void init(){
		
		
	}	
	
	public void loadData(){
		for(int i= 0; i<DATA_NUM; i++){
			if (!dataFile[i].equals("")){
				if (data[i] == null) data[i] = new CData();
				data[i].LoadData(dataFile[i], false);
			}
		}
	}
	
	public CData getData(int DATA_TYPE){
		return data[DATA_TYPE];
	}
	
	public void destroy(){		
		for(int i= 0; i<DATA_NUM; i++){
			if (data[i] != null){
				data[i].destroy();
				data[i] = null;
			}
		}
	}
	
}
