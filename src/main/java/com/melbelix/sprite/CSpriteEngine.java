/*
 * Runs a list of sprites held in the inherited mylist, each cast to CSprite. update counts a frame
 * and calls each sprite's logic_frame, and draw calls each sprite's draw. clear and del call the
 * sprite's destroy, then CFactory.del with its iID, so a sprite leaves the list and the factory
 * together.
 */
package com.melbelix.sprite;

import com.melbelix.engine.NameBuffer;

public class CSpriteEngine extends NameBuffer {

	public int nBornNum = 0;// 精灵总的生成数量
	public int iFrame = 0; // 引擎执行了几帧

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void clear() {
		nBornNum = 0;
		iFrame = 0;
		// Every sprite is destroyed and dropped from CFactory before super.clear runs, while
		// mylist still holds them all.
		for (int i = 0; i < mylist.size(); i++) {
			CSprite spr = (CSprite) mylist.get(i);
			spr.destroy();// 执行精灵的死亡回调函数。
			CFactory.del(spr.iID);// 删除factory的精灵
		}
		super.clear();
	}

	@Override
	public void destroy() {
		clear();
		super.destroy();
	}

	@Override
	public void update(float deltaTime) {
		iFrame++;
		for (int i = 0; i < mylist.size(); i++) {
			CSprite spr = (CSprite) mylist.get(i);
			// logic update
			spr.logic_frame();
		}
	}

	public void draw(float deltaTime) {
		for (int i = 0; i < mylist.size(); i++) {
			CSprite spr = (CSprite) mylist.get(i);
			spr.draw();
		}
	}

	public Object add(Object element) {
		return super.addElement(element);
	}

	// 删除精灵，精灵在list中的索引变更
	public boolean del(int iID) {
		// Stops at the first sprite whose iID matches and returns at once, so the shifted indices
		// after remove are never visited; on a miss CFactory.del still runs and the result is
		// false.
		int nsize = mylist.size();
		for (int i = 0; i < nsize; i++) {
			// 查找actor ID 遍历精灵
			CSprite spr = (CSprite) mylist.get(i);
			if (spr.iID == iID) {
				spr.destroy();// 执行精灵的死亡回调函数。
				mylist.remove(i);// 删除list中的指针
				nsize--;// 精灵个数-1
				CFactory.del(iID);// 删除factory的精灵
				return true;
			}
		}
		// 列表中没有该精灵时，仍删除factory中的精灵
		CFactory.del(iID);// 删除factory的精灵
		
		return false;
	}

	// 根据精灵ID 获取精灵（遍历列表实现）
	public Object get(int iID) {
		for (int i = 0; i < mylist.size(); i++) {
			// 查找actor ID 遍历精灵
			CSprite spr = (CSprite) mylist.get(i);
			if (spr.iID == iID) {
				return spr;
			}
		}
		return null;
	}

	// 根据精灵模板名获取精灵
	public CSprite get(String templateName) {
		for (int i = 0; i < mylist.size(); i++) {
			// 按模板名遍历精灵
			CSprite spr = (CSprite) mylist.get(i);
			// Sprites without pentity or pTemplate are skipped instead of throwing; the first
			// match in list order wins.
			if (spr.pentity != null && spr.pentity.pTemplate != null
					&& spr.pentity.pTemplate.mTempName.equals(templateName)) {
				return spr;
			}
		}
		return null;
	}
	
	
}
