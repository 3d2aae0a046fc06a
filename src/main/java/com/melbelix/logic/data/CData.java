package com.melbelix.logic.data;

import com.badlogic.gdx.Gdx;
import com.melbelix.logic.common.template.CTemplateGather;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Enumeration;

/**
 * Text key/value store loaded from and saved to "key:value" lines.
 */
public class CData extends CTemplateGather{

	public void init(){
		
	}
	
	public void add(String key, String value){
		super.add(key, value);
	}
	
	public String get(String key){
		return (String) super.get(key);
	}
	
	public void del(String key){
		if (ht.containsKey(key)){
			ht.remove(key);
		}
	}
	
	/**
	 * Reads "key:value" lines until end of file or a line reading exactly "FILE_END". Blank lines
	 * and lines starting with '#' are skipped. A line without ':' throws; the method then returns
	 * false and keeps the entries added so far. Extra colons drop the text after the second ':', and
	 * an empty value ("key:") loads as "".
	 */
	public boolean LoadData(String pFile, boolean bInternalFile){
		boolean bResult = false;
		 
        BufferedReader reader = null;
		try{
			if (bInternalFile){
				reader = new BufferedReader(new InputStreamReader(Gdx.files.internal(pFile).read()));
			}else{
				reader = new BufferedReader(new InputStreamReader(Gdx.files.external(pFile).read()));
			}
			// pFile is reused to hold each line read.
			while((pFile = reader.readLine()) != null){
				if (pFile.equals("FILE_END")){
					break;
				}else if (pFile.equals("")){
					continue;
				}else if (pFile.startsWith("#")){
					continue;
				}else{
					String[] str = pFile.split(":", -1);
					add(str[0], str[1]);
				}
			}
			bResult = true;
		}catch(Throwable ex){
			ex.printStackTrace();
		}finally{
			if(reader != null){
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return bResult;
	}
	
	/**
	 * Always writes to external storage, replacing the file rather than appending. Lines follow
	 * the enumeration order of ht, not insertion order.
	 */
	public boolean SaveData(String pFile){
		boolean bResult = false;
		
		BufferedWriter writer = null;
		
		try{
			writer = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(pFile).write(false)));
			for(Enumeration<?> e=ht.keys();e.hasMoreElements();){
				String key = (String) e.nextElement();
				writer.write(key + ":" + (String) ht.get(key) + "\n");
			}
			
			bResult = true;
		}catch(Throwable tr){
			tr.printStackTrace();
		}finally{
			try {
				if (writer != null) writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bResult;
	}
	
}
