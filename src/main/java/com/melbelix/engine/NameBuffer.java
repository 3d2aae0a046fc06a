/*
 * Pairs a name with a raw LinkedList of arbitrary objects and offers index-based add, get and
 * remove on it.
 */
package com.melbelix.engine;

import java.util.LinkedList;

public class NameBuffer {
	protected LinkedList mylist = new LinkedList();
	protected String name;

	
	public NameBuffer() {
		name = "";
	}
	
	
	public NameBuffer(String name) {
		this.name = name;
	}

	
	protected void init() {}
	
	
	/**
	 * Tolerates a null list, which setMylist can install.
	 */
	public void clear() {
		if(getMylist()!=null)
			getMylist().clear();
	}
	
	
	public void destroy() {
		this.clear();
	}
	
	public void update(float deltaTime) {
	
	}
	
	public boolean addElement(Object element) {
		return getMylist().add(element);
	}
	
	
	/**
	 * Out-of-range indices return null rather than throwing, so null can also mean a stored null
	 * element.
	 */
	public Object getElement(int index) {
		if(index < 0 || index >= mylist.size()){
			return null;
		}else{
			return getMylist().get(index);
		}
	}
	
	
	/**
	 * Unlike getElement, a bad index here throws from LinkedList.remove.
	 */
	public void delElement(int index) {
		getMylist().remove(index);
	}
	
	
	public String getName() {
		return name;
	}


	public void setName(String Name) {
		this.name = Name;
	}


	public LinkedList getMylist() {
		return mylist;
	}


	public void setMylist(LinkedList mylist) {
		this.mylist = mylist;
	}
	
}
