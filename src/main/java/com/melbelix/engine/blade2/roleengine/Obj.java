/*
 * Holds one role-engine object's state as package-visible fields, extending NameNode. The state
 * covers position, flight settings, type, template ID, level, display name and entity ID. The
 * accessors each read or assign a single field, with no validation or derived values.
 */
package com.melbelix.engine.blade2.roleengine;

import com.melbelix.engine.NameNode;

public class Obj extends NameNode {
	boolean m_bSkyObj; // 天空对象
	int m_nFlyHeight; // 飞行对象高度
	int m_nDistance; // 飞行对象当前帧离初始位置距离
	int m_nShowSkyIndex; // 飞天动作实际源文件帧读取索引
	int m_nDirCount; // 方向数
	String m_ResName;
	String m_ImgFile;
	int m_I;
	int m_Type;
	int m_Dir;
	int m_DirFrm;
	int m_Frame;
	int m_Z;
	int m_OldX;
	int m_OldY;
	int m_X;
	int m_Y;
	int m_Timer;
	int m_Interval;
	int m_OldX1;
	int m_OldY1;

	int m_State;
	int m_MapX;
	int m_MapY;
	int m_Radius;
	int m_Sex;
	int m_Alpha;
	boolean m_ShowCenter;

	int m_TemplateID; // 模板ID

	boolean m_bIsSelectable; // 是否可选择

	int m_Kind; // 种类

	int m_Level; // 等级

	public static int emDispNameLen = 32;
	String m_DispName;

	int m_unEntityID;
	public static int emFly_Speed = 2; // 每帧移动2个象素
	public static int emFly_Height = 64; // 默认飞高64

	public static int MAX_ACTION_IMAGE = 4;

	void SetEntityID(int unEntityID) {

	}

	int GetEntityID() {
		return m_unEntityID;
	}

	void SetTemplateID(int nTemplateID) {
		this.m_TemplateID = nTemplateID;
	}

	int GetTemplateID() {
		return m_TemplateID;
	}

	void SetLevel(int nLevel) {
		this.m_Level = nLevel;
	}

	void SetType(int nType) {
		this.m_Type = nType;
	}

	int GetType() {
		return m_Type;
	}

	/**
	 * The position getters return the current m_X, m_Y and m_Z, not the m_OldX/m_OldY copies kept
	 * alongside them.
	 */
	int GetPosX() {
		return m_X;
	}

	int GetPosY() {
		return m_Y;
	}

	int GetPosZ() {
		return m_Z;
	}

	int GetPosGridX() {
		return 0;
	}

	int GetPosGridY() {
		return 0;
	}
}
