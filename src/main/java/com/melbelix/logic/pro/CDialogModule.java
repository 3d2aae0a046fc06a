/*
 * Keeps an ordered list of dialog ids without duplicates in the inherited NameBuffer list,
 * answering membership, last-added and highest-below-10000 queries by linear scan.
 */
package com.melbelix.logic.pro;

import com.melbelix.engine.NameBuffer;

public class CDialogModule extends NameBuffer{
	public void init(){
		super.init();
	}

	public void clear(){
		super.clear();
	}
	
	public void destroy(){
		super.destroy();
	}
	
	public void addDialogID(int id){
		if (!hasDialogID(id)){
			addElement(id);
			return;
		}
	}

	public int getDialogID(int index) { return ((Integer)super.getElement(index)).intValue(); }
	public int getLastDialogID() { int nsize = mylist.size(); return getDialogID(nsize-1); }
	/**
	 * Returns 0 when no stored id lies strictly between 0 and 10000; e.g. ids 12, 10050, 40 give
	 * 40.
	 */
	public int getMaxTaskDialogID(){
		int nmaxid = 0;
		int nsize = mylist.size();
		for (int i = 0;i < nsize;i++){
			int nid = getDialogID(i);
			if (nid > nmaxid && nid < 10000){
				nmaxid = nid;
			}
		}
		return nmaxid;
	}
	
	/**
	 * Ids of zero or below count as present, so addDialogID never stores them.
	 */
	public boolean hasDialogID(int id) { 
		if (id > 0){
			int nsize = mylist.size();
			for (int i = 0;i < nsize;i++){
				if (getDialogID(i) == id){
					return true;
				}
			}
		}else{
			return true;
		}
		return false;
	}
}
