/*
 * Reads per-level experience and stat tables from GB2312 text assets and keeps them in eight
 * parallel long arrays, four for characters (mSpc*) and four for monsters (mMon*), each indexed by
 * level. Each of the three loaders fills a different subset of the arrays. They all use the same
 * block format: a START line, then ID and Name lines, then colon-separated level rows up to END.
 * The whole file stops at FILE_END or end of input. Loaders only write the rows they read, so they
 * can run in any order. debug_pirntdata dumps every slot of all eight tables.
 */
package com.melbelix.logic.common.template;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.melbelix.engine.StringParas;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

//等级模板
//--	经验模板
//--	角色属性模板
//--	怪物属性模板
public class CTemplateLevel extends CTemplate
{
	/**
	 * Character tables indexed by level, valid indexes 0 to TMP_MAX_GRADE-1. Exp is filled by
	 * LoadTemplateFile_EXP; Blood, Attack and Defend are filled by LoadTemplateFile_SpcProperty.
	 * Levels that no row mentions stay 0.
	 */
	public long   mSpcLevelExp[];
	public long   mSpcLevelBlood[];
	public long   mSpcLevelAttack[];
	public long   mSpcLevelDefend[];
	
	
	/**
	 * Monster counterparts of the character tables. Exp comes from the second column of the EXP
	 * file; the other three come from LoadTemplateFile_MonProperty.
	 */
	public long   mMonLevelExp[];	
	public long   mMonLevelBlood[];
	public long   mMonLevelAttack[];
	public long   mMonLevelDefend[];

	public CTemplateLevel() {
		// The array size is read from TEMPLATE.TMP_MAX_GRADE at construction time, so changing
		// that static afterwards does not resize an existing instance.
		mSpcLevelExp = new long[TEMPLATE.TMP_MAX_GRADE];
		mSpcLevelBlood = new long[TEMPLATE.TMP_MAX_GRADE];
		mSpcLevelAttack = new long[TEMPLATE.TMP_MAX_GRADE];
		mSpcLevelDefend = new long[TEMPLATE.TMP_MAX_GRADE];
		mMonLevelExp = new long[TEMPLATE.TMP_MAX_GRADE];
		mMonLevelBlood = new long[TEMPLATE.TMP_MAX_GRADE];
		mMonLevelAttack = new long[TEMPLATE.TMP_MAX_GRADE];
		mMonLevelDefend = new long[TEMPLATE.TMP_MAX_GRADE];

		Initialize();
	}
	
	public void SetFromPB( boolean bServer )
	{
		
	}

	public void Initialize()
	{

	}

	/**
	 * Returns true when the file was read to FILE_END or end of input, and false on any Throwable.
	 * In the false case, rows stored before the failure remain in the arrays.
	 */
	public boolean LoadTemplateFile_EXP(String pFile){// 配置经验
		BufferedReader br = null;
		String strLine = null;

		try
		{
			FileHandle hndl = Gdx.files.internal(pFile);
			// Text is decoded as GB2312 regardless of the platform default, so the asset must be
			// saved in that encoding.
			br = new BufferedReader(new InputStreamReader(hndl.read(), "GB2312")); 

			do
			{
				strLine = br.readLine();
				// Both markers are compared with equals on the whole line, so a line with trailing
				// spaces does not end the file.
				if( strLine==null || strLine.equals("FILE_END") ) 
					break;
			
				// Lines outside a block whose first colon field is not START are skipped. This
				// lets headers or notes sit between blocks.
				if( strLine.split(":")[0].equals("START") )
				{
					strLine = br.readLine();	//ID:模板ID
					String stringName = br.readLine();	//Name:模板名称
					String strArray[]=strLine.split(":");
					String strName[] = stringName.split(":");
					
					// Every block overwrites mTempID and mTempName, so after several blocks the
					// last one's ID and name remain. A non-numeric ID throws and makes the method
					// return false.
					mTempID = Integer.parseInt(strArray[1]);
					mTempName = strName[1];
					
					while( true )
					{
						strLine = br.readLine();
						if( strLine==null || strLine.equals("END") ) 
							break;

						String strSubStr[]= strLine.split(":");				
						// The level column becomes the array index directly. A level of 100 or
						// more, a negative level, or a row with fewer than three fields throws,
						// which ends the load with false. Lines in an EXP block carry
						// level:monsterExp:characterExp; for example, the row 12:500:800 writes
						// the parsed 500 into mMonLevelExp[12] and the parsed 800 into
						// mSpcLevelExp[12].
						int nLevel = StringParas.String2Int(strSubStr[0]);			
						
						mMonLevelExp[nLevel] = StringParas.String2Int(strSubStr[1]);
						mSpcLevelExp[nLevel] = StringParas.String2Int(strSubStr[2]);
					}
				}						
			} 
			while( true );
		}
		catch (Throwable t) 
		{
			// The reader is closed on the failure path too, and any error from close is ignored.
			if(br!=null)
			{
				try 
				{
					br.close();
				}
				catch (IOException e1)
				{
				}	
			}
			return false;
		}	

		if(br != null) 
		{
			try
			{
				br.close();
			}
			catch (IOException e)
			{	

			}
		}

		return true;
		
	}
	
	
	//角色属性模板
	public boolean LoadTemplateFile_SpcProperty(String pFile){
		// Same parsing and failure rules as LoadTemplateFile_EXP, but each row has four fields and
		// fills only the character Blood, Attack and Defend tables.
		BufferedReader br = null;
		String strLine = null;

		try
		{
			FileHandle hndl = Gdx.files.internal(pFile);
			br = new BufferedReader(new InputStreamReader(hndl.read(), "GB2312")); 

			do
			{
				strLine = br.readLine();
				if( strLine==null || strLine.equals("FILE_END") ) 
					break;
			
				if( strLine.split(":")[0].equals("START") )
				{
					strLine = br.readLine();	//ID:模板ID
					String stringName = br.readLine();	//Name:模板名称
					String strArray[]=strLine.split(":");
					String strName[] = stringName.split(":");
					
					mTempID = Integer.parseInt(strArray[1]);
					mTempName = strName[1];
					
					while( true )
					{
						strLine = br.readLine();
						if( strLine==null || strLine.equals("END") ) 
							break;

						String strSubStr[]= strLine.split(":");				
						int nLevel = StringParas.String2Int(strSubStr[0]);			
						
						// For example, the row 5:300:40:20 sets index 5 of the three character
						// stat tables to the parsed 300, 40 and 20.
						mSpcLevelBlood[nLevel]=StringParas.String2Int(strSubStr[1]);
						mSpcLevelAttack[nLevel]=StringParas.String2Int(strSubStr[2]);
						mSpcLevelDefend[nLevel]=StringParas.String2Int(strSubStr[3]);
					}
				}						
			} 
			while( true );
		}
		catch (Throwable t) 
		{
			if(br!=null)
			{
				try 
				{
					br.close();
				}
				catch (IOException e1)
				{
				}	
			}
			return false;
		}	

		if(br != null) 
		{
			try
			{
				br.close();
			}
			catch (IOException e)
			{	

			}
		}

		return true;
		
	}
		
	
	//怪物属性模板
	public boolean LoadTemplateFile_MonProperty(String pFile){
		// Identical to LoadTemplateFile_SpcProperty except that each row's three values go into
		// the monster tables.
		BufferedReader br = null;
		String strLine = null;

		try
		{
			FileHandle hndl = Gdx.files.internal(pFile);
			br = new BufferedReader(new InputStreamReader(hndl.read(), "GB2312")); 

			do
			{
				strLine = br.readLine();
				if( strLine==null || strLine.equals("FILE_END") ) 
					break;
			
				if( strLine.split(":")[0].equals("START") )
				{
					strLine = br.readLine();	//ID:模板ID
					String stringName = br.readLine();	//Name:模板名称
					String strArray[]=strLine.split(":");
					String strName[] = stringName.split(":");
					
					mTempID = Integer.parseInt(strArray[1]);
					mTempName = strName[1];
					
					while( true )
					{
						strLine = br.readLine();
						if( strLine==null || strLine.equals("END") ) 
							break;

						String strSubStr[]= strLine.split(":");				
						int nLevel = StringParas.String2Int(strSubStr[0]);			
						
						mMonLevelBlood[nLevel]=StringParas.String2Int(strSubStr[1]);
						mMonLevelAttack[nLevel]=StringParas.String2Int(strSubStr[2]);
						mMonLevelDefend[nLevel]=StringParas.String2Int(strSubStr[3]);
					}
				}						
			} 
			while( true );
		}
		catch (Throwable t) 
		{
			if(br!=null)
			{
				try 
				{
					br.close();
				}
				catch (IOException e1)
				{
				}	
			}
			return false;
		}	

		if(br != null) 
		{
			try
			{
				br.close();
			}
			catch (IOException e)
			{	

			}
		}

		return true;
		
	}
	
	
	
	public void debug_pirntdata(){		
		System.out.println("## LEVEL 模板");
		System.out.println("    mTempID:"+mTempID);
		System.out.println("    mTempName:"+mTempName);
		
		System.out.println("    经验:");
		for(int i=0; i<TEMPLATE.TMP_MAX_GRADE; i++)
		{
			// Prints the character value before the monster value, the reverse of the column order
			// in the EXP file.
			System.out.println(i+":"+mSpcLevelExp[i]+":"+mMonLevelExp[i]);
		}
		
		System.out.println("    角色属性:");
		for(int i=0; i<TEMPLATE.TMP_MAX_GRADE; i++)
		{
			System.out.println(i+":"+mSpcLevelBlood[i]+":"+mSpcLevelAttack[i]+":"+mSpcLevelDefend[i]);
		}
		
		System.out.println("    怪物属性:");
		for(int i=0; i<TEMPLATE.TMP_MAX_GRADE; i++)
		{
			System.out.println(i+":"+mMonLevelBlood[i]+":"+mMonLevelAttack[i]+":"+mMonLevelDefend[i]);
		}
		
	}	


}
