/*
 * Loads a map's spawn table from a colon-separated text file and replays it frame by frame. Each
 * data line becomes a CLineData, stored in randombuff for RANDOM rows or setbuff for SET rows; any
 * other birth type is dropped. update is meant to be called once per frame. Random rows may spawn
 * repeatedly inside their time window, while set rows spawn once when their start frame arrives
 * and are then removed. Times in the file are seconds, multiplied by Const.FPS to get frames. A
 * line starting with Dialog stores the text after its first colon instead of creating a row.
 */
package com.melbelix.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.NameBuffer;
import com.melbelix.engine.StringParas;
import com.melbelix.logic.common.template.CTemplate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;

public class CSpriteCreateMap {
	private String dialog;
	public String mapname = "";
	/**
	 * One parsed table row. It takes its own copies of the blood regions and turns the
	 * comma-separated dialog field into a list of integer IDs.
	 */
	public class CLineData{
		public static final int	TYPE_NONE_DATA = 0;			//无用
		public static final int	TYPE_RANDOM_DATA = 1;		//随机数据
		public static final int	TYPE_SET_DATA = 2;			//固定数据

		public int iNum_Active;							//当前活动数量
		public int  iBornType;							//创建精灵类型0：无效 1：随机精灵 2：固定精灵
		public String TemplateName;					//怪物名称
		public String TemplateType;					//模版类型
		public int iType;								//精灵类型
		public int iJob;								//怪物ID
		public int iStartTime;							//精灵创建起始时间点（帧）
		public int iEndTime;							//精灵创建终点时间点（帧）
		public int iTimeStep;							//随机创建频率
		public int iNum;								//随机精灵最多允许存在总数
		public String Value0;							//事件优先时 XXposYY  //触发跳转 地图名
		public String Value1;							//事件优先时 XXposYY  //触发跳转 坐标

		public LinkedList DialogIDList = new LinkedList();					//对话ID
		public int DialogRefer;
		public int DialogDeRefer = 100000;
		public String DialogHolder;
		public String DialogHolderParams;

		public int BornCondition;	  					//出生条件
		public int BornSPCLevel;						//出生需要精灵最小等级
		public int BornKMonsterNum;					//出生需要，击杀怪物数量
		public int BornKBossNum;						//出生需要，击杀BOSS数量
		Vector3 SPCBloodRegion = new Vector3(0,1,0);		//出生精灵血量范围 //0.0-1.0 第一位<第二位
		Vector3 BossBloodRegion = new Vector3(0,1,0);		//boss血量条件

		public int HideCondition;						//死亡/消失条件
		public int FinishHide;


		public int IgnoreLimitNum;				//特殊数值

		public int iX;									//创建精灵位置
		public int iY;									//创建精灵位置

		public CTemplate.emTemplateType eTemplateType;		/**模版类型*/



		CLineData(int BornType,String TemplateName,String TemplateType,int nType,int nJob,int nStartTime,int nEndTime,int nTimeStep, int nNum,String value0,String value1,String Dialog,int DialogMin,int DialogMax,String DialogHolder,String DialogHolderParams,int BornCondition,int BornSPCLevel,int BornKMonsterNum,int BornBossNum,Vector3 BornSPCBloodRegion,Vector3 BornBossBloddRegion,int HideCondition,int FinishHide,int IgnoreLimitNum,int x,int y)
		{
			this.iBornType=BornType;
			this.TemplateName=TemplateName;
			this.TemplateType=TemplateType;
			this.iType=nType;
			this.iJob=nJob;
			this.iStartTime=nStartTime;
			this.iEndTime=nEndTime;
			this.iTimeStep=nTimeStep;
			this.iNum=nNum;
			this.Value0=value0;
			this.Value1=value1;
			// Dialog must not be null. A string with no comma still yields one element, the whole
			// string, which is passed to String2Int.
			String []DialogSpt=Dialog.split(",");
			for(int i=0;i<DialogSpt.length;i++)
			{
				DialogIDList.addLast(StringParas.String2Int(DialogSpt[i]));
			}
			
			this.DialogRefer=DialogMin;
			this.DialogDeRefer=DialogMax;
			this.DialogHolder=DialogHolder;
			this.DialogHolderParams=DialogHolderParams;
			this.BornCondition=BornCondition;
			this.BornSPCLevel=BornSPCLevel;
			this.BornKMonsterNum=BornKMonsterNum;
			this.BornKBossNum=BornBossNum;
			// set copies the values, so the caller's vectors are not shared with the row.
			SPCBloodRegion.set(BornSPCBloodRegion);
			BossBloodRegion.set(BornBossBloddRegion);
			
			this.HideCondition=HideCondition;
			this.FinishHide=FinishHide;
			this.IgnoreLimitNum=IgnoreLimitNum;
			this.iX=x;
			this.iY=y;
			// Any type other than "NPC" or "OGRE" leaves eTemplateType null.
			if(this.TemplateType.equals("NPC")){
				this.eTemplateType= CTemplate.emTemplateType.emNpc;
			}else if(this.TemplateType.equals("OGRE")){
				this.eTemplateType= CTemplate.emTemplateType.emOgre;
			}
		}

		public void debug_print(){
			if(iBornType == TYPE_RANDOM_DATA)
			{
				System.out.println("random:");
				System.out.println(TemplateName + ":" +TemplateType + ":" + iType + ":" + iJob +":" + iStartTime + ":"+iNum+":"+iTimeStep+":"+iX+":"+iY);
			}
			else
			{
				System.out.println("set:");
				System.out.println(TemplateName + ":" +TemplateType + ":" + iType + ":" + iJob +":" + iStartTime + ":"+iNum+":"+iX+":"+iY);

			}

			System.out.println("NPC pro.");
			System.out.println(BornCondition + ":" + BornSPCLevel + ":" + BornKMonsterNum + ":" + BornKBossNum + ":" + HideCondition + ":" + FinishHide);
		}
	}

	/**
	 * Both buffers keep file order. setbuff is consumed from its front as its rows spawn.
	 */
	NameBuffer randombuff = new NameBuffer();
	NameBuffer setbuff	= new NameBuffer();
	/**
	 * Frames since the last load. The count rises by one per update whatever deltaTime is.
	 */
	int iFrame = 0;
	public void init(){
	}
	public void clear(){
		randombuff.destroy();
		setbuff.destroy();
	}
	public void destroy(){
		randombuff.destroy();
		setbuff.destroy();
	}
	public void update(float deltaTime){
		int nsize = randombuff.getMylist().size();
		for(int i = 0; i < nsize; i++){
			CLineData data = (CLineData)randombuff.getElement(i);
			//检查创建精灵
			if(iFrame>=data.iStartTime && iFrame<=data.iEndTime){
				// iTimeStep must be nonzero here. Spawning happens on frames that are multiples of
				// it, from iStartTime to iEndTime, while fewer than iNum are active.
				if(iFrame % data.iTimeStep == 0 && data.iNum_Active<data.iNum )
					CSpriteEngineMgr.add(data);
			}
		}
		// Set rows are checked only from the front, so they spawn on time only when the file lists
		// them in ascending start time. With start frames 0, 60, 30, the row at 30 waits until
		// frame 60 and then spawns together with it.
		while(true){
			if(setbuff.getMylist().size() <= 0)
				break;
			CLineData data = (CLineData)setbuff.getMylist().getFirst();
			if(data.iStartTime > iFrame)
				break;
			CSpriteEngineMgr.add(data);
			setbuff.getMylist().removeFirst();
		}
		// Incremented after spawning, so rows with start time 0 spawn on the first update.
		iFrame++;
	}
	/**
	 * Searches random rows first and then set rows for a transfer sprite whose Value0 names the
	 * destination map. Set rows that have already spawned are gone from setbuff and are no longer
	 * found. Returns null when nothing matches.
	 */
	public CLineData findTransLineDataToMap(String desMapName){
		CLineData data;
		int nsize;
		int i;
		nsize = randombuff.getMylist().size();
		for(i = 0; i < nsize; i++){
			data = (CLineData)randombuff.getElement(i);
			if(data.iType == SPRITE.TYPE_TRANS && data.Value0.equals(desMapName)){
				return data;
			}
		}
		nsize = setbuff.getMylist().size();
		for(i = 0; i < nsize; i++){
			data = (CLineData)setbuff.getElement(i);
			if(data.iType == SPRITE.TYPE_TRANS && data.Value0.equals(desMapName)){
				return data;
			}
		}
		return null;
	}
	public boolean LoadMonsterMap(String pFile){
		this.mapname = pFile;
		// Clears both buffers so a reload does not mix entries from the previous map, and restarts
		// the frame count that entry times refer to. The dialog text is not reset.
		this.clear();
		this.iFrame = 0;
		return Load(pFile);
	}
	private boolean Load(String pFile){
		BufferedReader reader = null;  
		try{
			// Reads the internal file as GB2312 text. FILE_END or the end of the stream stops
			// reading.
			reader = new BufferedReader(new InputStreamReader(Gdx.files.internal(pFile).read(),"GB2312")); 
			while(true){
				String line = reader.readLine();
				if(line == null || line.equals("FILE_END"))
					break;
				//空行处理
				if(line.equals(""))
					continue;
				//注释处理
				if(line.startsWith("#"))
					continue;
				String []fields=line.split(":");
				// Checked after the split, so the dialog text is field 1 and anything after a
				// second colon is lost.
				if(line.startsWith("Dialog")){
					this.setDialog(fields[1]);
					continue;
				}
				// A data line needs at least 27 colon-separated fields. Fewer throws an exception
				// that is caught below, and Load then returns false while keeping the rows already
				// read.
				int FramePerSeconds=Const.FPS;
				int nStartTime=StringParas.String2Int(fields[0])*FramePerSeconds;
				String TemplateName=fields[1];
				String TemplateType=fields[2];
				int nType=StringParas.String2Int(fields[3]);
				int nJob=StringParas.String2Int(fields[4]);

				String BornType=fields[5];
				int nEndTime=StringParas.String2Int(fields[6])*FramePerSeconds;
				int nTimeStep=StringParas.String2Int(fields[7])*FramePerSeconds;
				int nNum=StringParas.String2Int(fields[8]);

				String Value0=fields[9];
				String Value1=fields[10];
				String Dialog=fields[11];//对话ID
				int DialogMin=StringParas.String2Int(fields[12]);//对话ID最小区间
				int DialogMax=StringParas.String2Int(fields[13]);//对话ID最大区间
				String DialogHolder=fields[14];
				String DialogHolderParams=fields[15];
				int BornCondition=StringParas.String2Int(fields[16]);//出生条件
				int BornSPCLevel=StringParas.String2Int(fields[17]);//出生需要精灵最小等级
				int BornKMonsterNum=StringParas.String2Int(fields[18]);//出生需要，击杀怪物数量
				int BornBossNum=StringParas.String2Int(fields[19]);//出生需要，击杀BOSS数量
				Vector3 SPCBloodRegion=StringParas.String2Vector3(fields[20]);//出生精灵血量范围	 0.0-1.0
				// Percentages in the file become fractions, so 50 becomes 0.5.
				SPCBloodRegion.scl(1f/100);
				Vector3 BossBloodRegion=StringParas.String2Vector3(fields[21]);//boss血量条件
				BossBloodRegion.scl(1f/100);

				int HideCondition=StringParas.String2Int(fields[22]);//死亡/消失条件
				int FinishHide=StringParas.String2Int(fields[23]);
				int IgnoreLimitNum=StringParas.String2Int(fields[24]);
				int nX=StringParas.String2Int(fields[25]);
				int nY=StringParas.String2Int(fields[26]);
				if(BornType.equals("RANDOM")){
					int nBornType = CLineData.TYPE_RANDOM_DATA;
					randombuff.addElement(new CLineData(nBornType,TemplateName,TemplateType,nType,nJob,nStartTime,nEndTime,nTimeStep,nNum,Value0,Value1,Dialog,DialogMin,DialogMax,DialogHolder,DialogHolderParams,BornCondition,BornSPCLevel,BornKMonsterNum,BornBossNum,SPCBloodRegion,BossBloodRegion,HideCondition,FinishHide,IgnoreLimitNum,nX,nY));
				}
				else if(BornType.equals("SET")){
					int nBornType = CLineData.TYPE_SET_DATA;
					setbuff.addElement(new CLineData(nBornType,TemplateName,TemplateType,nType,nJob,nStartTime,nEndTime,nTimeStep,nNum,Value0,Value1,Dialog,DialogMin,DialogMax,DialogHolder,DialogHolderParams,BornCondition,BornSPCLevel,BornKMonsterNum,BornBossNum,SPCBloodRegion,BossBloodRegion,HideCondition,FinishHide,IgnoreLimitNum,nX,nY));
				}
				
			}
			
		}catch(Throwable e){
			// Any exception or error while reading closes the reader and returns false. Failures
			// while closing are ignored here and on the normal path.
			if(reader != null)
			{
				try{
					reader.close();
				}catch(IOException e1){}
				
			}
			return false;
		}
		if(reader != null)
		{
			try{
				reader.close();
			}catch(IOException e){}
			
		}
		return true;
	}
	public void debug_print(){
		// Prints the map name, then every random row and then every set row still buffered.
		System.out.println("-------------------- MONSTER MAP -------------------");
        System.out.println("monster map:" + mapname);
		int nsize = randombuff.getMylist().size();
		for(int i = 0; i < nsize; i++){
			CLineData data = (CLineData)randombuff.getElement(i);
			data.debug_print();
		}
		nsize = setbuff.getMylist().size();
		for(int i = 0; i < nsize; i++){
			CLineData data = (CLineData)setbuff.getElement(i);
			data.debug_print();
		}
	}
	public String getDialog() {
		return dialog;
	}
	public void setDialog(String dialog) {
		this.dialog = dialog;
	}
}
