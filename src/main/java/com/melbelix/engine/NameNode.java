/*
 * Holds one mutable name string; the no-argument constructor leaves it null.
 */
package com.melbelix.engine;

public class NameNode {
	public String m_acName;
	public NameNode() {
		
	}
	public NameNode(String Name) {
		this.SetName(Name);
	}
	public void SetName(String Name) {
		this.m_acName = Name;
	}
	public String GetName() {
		return this.m_acName;
	}
}
