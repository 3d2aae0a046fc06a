/*
 * Stores up to emMaxServiceCount positive service ids in a fixed array, with m_nServiceCount
 * marking how many leading slots are live; slots past the count are ignored, so Init and Free
 * clear the set by resetting the count alone.
 */
package com.melbelix.logic.pro;

public class CNpcService {
	public static int emMaxServiceCount = 32;
	
	private int m_nServiceCount;
	private int[] m_anServiceID = new int[emMaxServiceCount];

	CNpcService(){ Init(); }
	public void Init(){ 
		m_nServiceCount		= 0; 
	}
	public void Free(){ m_nServiceCount = 0; }
	
	/**
	 * Returns false for ids of zero or below and whenever all slots are taken, even for an id
	 * already held; otherwise an id already present returns true without a second copy.
	 */
	public boolean AddService(int nServiceID){
		boolean bResult						= false;
	
		if (nServiceID > 0 && m_nServiceCount < emMaxServiceCount){
			if (HasService(nServiceID)){
				bResult = true;
			}else{
				m_anServiceID[m_nServiceCount] = nServiceID;
				m_nServiceCount++;
				bResult = true;
			}
		}
		return bResult;
	}
	
	public boolean HasService(int nServiceID){
		boolean bResult = false;
		
		for (int i = 0; i < m_nServiceCount; i++){
			if (m_anServiceID[i] == nServiceID){
				bResult = true;
				break;
			}
		}
		return bResult;
	}
	
	public int GetMaxServiceID(){
		int nServiceID = 0;
		
		for (int i = 0; i < m_nServiceCount; i++){
			if (m_anServiceID[i] > nServiceID){
				nServiceID = m_anServiceID[i];
			}
		}
		return nServiceID;
	}
	
	public boolean RemoveService(int nServiceID){
		boolean bResult = false;
		
		for (int i = 0; i < m_nServiceCount; i++){
			if (m_anServiceID[i] == nServiceID){
				// Shifts later ids down one slot to keep order: removing 7 from [3, 7, 9] leaves
				// [3, 9] with count 2.
				for (int j = i; j < m_nServiceCount - 1; j++){
					m_anServiceID[j] = m_anServiceID[j+1];
				}
				m_nServiceCount--;
				bResult = true;
				break;
			}
		}
		return bResult;
	}
	
	public int GetServiceCount() { return m_nServiceCount; }

}
