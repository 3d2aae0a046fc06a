/*
 * Pairs a name with a LinkedList of untyped elements; addElement appends, getList returns the list
 * field itself, and destroy empties it but keeps the name.
 */
package com.melbelix.engine.iworld2d;

import java.util.LinkedList;

public class NameBuffer 
{
	LinkedList mylist = null;
	String name;
	
	public NameBuffer( String name)
	{
		mylist = new LinkedList();
		this.name = name;
	}
	
	public void destroy( )
	{
		mylist.clear();		
	}
	
	public boolean addElement(Object element)
	{
		return mylist.add(element);
	}
	
	public LinkedList getList()
	{
		return mylist;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String  Name )
	{
		name = Name;
	}
}
