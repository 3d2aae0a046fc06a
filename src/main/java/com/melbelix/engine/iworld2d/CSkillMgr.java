/*
 * Keeps active CSkill effects in the inherited mylist. add creates a skill at a point only when
 * its template exists. Each update first destroys and removes skills whose time is over, then
 * advances the rest, and destroy tears down every skill before the base cleanup.
 */
package com.melbelix.engine.iworld2d;

import com.melbelix.engine.Pos;
import com.melbelix.engine.Rect;
import com.melbelix.engine.iworld2d.template.CDataStatic;

public class CSkillMgr extends com.melbelix.engine.NameBuffer
{

	public CSkillMgr(Iworld2d iworld2d)
	{
		this.iworld2d = iworld2d;
	}

	@Override
	public void destroy()
	{
		CSkill ptemnode = null;
		for (int nsize = mylist.size(), i=0; i < nsize ; i++)
		{
			ptemnode = (CSkill) mylist.get(i);
			ptemnode.destroy();
		}
		super.destroy();
	}
	/*
	 * 添加技能@add(模版文件, x坐标, y坐标)
	 */
	public boolean add(String skillname, float x, float y)
	{
		boolean bsuc = true;
		// An unknown skill name adds nothing and returns false.
		if (CDataStatic.staticSkillTpl.hasSkill(skillname) == true)
		{
			addElement(new CSkill(skillname, iworld2d, new Pos(x, y)));
		}
		else
		{
			bsuc = false;
		}

		return bsuc;
	}

	@Override
	public void update(float deltaTime)
	{
		int nsize = mylist.size();
		if (nsize == 0)
		{
			return;
		}

		CSkill ptemnode = null;
		for (int i=0; i < nsize ; i++)
		{
			ptemnode = (CSkill) mylist.get(i);
			if (ptemnode.isTimeOver())
			{
				ptemnode.destroy();
				// Decrementing i and nsize rechecks the index the next skill shifts into, so two
				// expired skills in a row are both removed.
				mylist.remove(i);
				i--;
				nsize--;
			}
		}

		nsize = mylist.size();
		// Runs only over survivors, so a finished skill gets no extra update after being
		// destroyed.
		for (int i=0; i < nsize ; i++)
		{
			ptemnode = (CSkill) mylist.get(i);
			ptemnode.update(deltaTime);
		}
	}

	public void update(float deltaTime, Rect rt_draw)
	{
		// Follows the same removal pass and update pass as update(float).
		int nsize = mylist.size();
		if (nsize == 0)
		{
			return;
		}

		CSkill ptemnode = null;
		for (int i=0; i < nsize ; i++)
		{
			ptemnode = (CSkill) mylist.get(i);
			if (ptemnode.isTimeOver())
			{
				ptemnode.destroy();
				mylist.remove(i);
				i--;
				nsize--;
			}
		}

		nsize = mylist.size();
		for (int i=0; i < nsize ; i++)
		{
			ptemnode = (CSkill) mylist.get(i);
			ptemnode.update(deltaTime);
		}
	}

	Iworld2d iworld2d;
}
