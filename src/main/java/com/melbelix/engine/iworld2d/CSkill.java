/*
 * Plays one skill effect. The constructor copies the named skill template's nodes into a pending
 * list, and each update advances the skill clock and spawns a CSkillNode model for every node
 * whose start time has passed. Spawned nodes live in skilllist, which receives position and facing
 * changes; destroy deletes their models from the world. A non-looping skill is over once its clock
 * reaches the largest node time limit, which CSkillMgr checks before each update.
 */
package com.melbelix.engine.iworld2d;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.Obj2d;
import com.melbelix.engine.Pos;
import com.melbelix.engine.iworld2d.template.CDataStatic;
import com.melbelix.engine.iworld2d.template.CModel2dTpl;
import com.melbelix.engine.iworld2d.template.CSkillNodeTpl;
import com.melbelix.engine.iworld2d.template.CSkillTpl;

import java.util.LinkedList;

public class CSkill extends Obj2d
{
	public CSkill(String skillname, Iworld2d iworld2d, Pos pos)
	{
		super(skillname);
		this.iworld2d = iworld2d;
		setPos(pos);

		pskilltpl = CDataStatic.staticSkillTpl.getSkill(name);
		if (pskilltpl != null)
		{
			// Copies the template nodes into mylist, the pending queue that CheckNextNode drains
			// from the front; pnode is the next node due to start.
			int nsize = pskilltpl.getMylist().size();
			for (int i=0; i < nsize ; i++)
			{
				addElement(pskilltpl.getMylist().get(i));
			}

			pnode = (CSkillNodeTpl) mylist.get(0);
		}

		// Computed once here, so flimitTime stays fixed unless setFlimitTime is called later.
		getMaxTimeLimit();
	}

	@Override
	public void obj_init()
	{
		// Gives the skill its own pending list, so removing started nodes leaves the template's
		// list untouched.
		mylist = new LinkedList<Object>();
	}

	@Override
	public void destroy()
	{
		int nsize = skilllist.size();
		for (int i=0; i < nsize ; i++)
		{
			CSkillNode	ptem = skilllist.get(i);
			if (ptem.pmodel != null)
			{
				iworld2d.delModel2d(ptem.modelname);
			}
		}

		super.destroy();

		// skilllist is emptied only after its models are deleted, so later setPos or
		// setFaceDirection calls reach no models.
		skilllist.clear();
	}

	public void update(float deltaTime)
	{
		// The clock advances before the visibility check, so a hidden skill still runs out its
		// time and gets removed.
		setFcurTime(getFcurTime() + deltaTime);
		if ( bvisiable == false )
		{
			return;
		}

		if ( pnode == null )
		{
			return;
		}

		CheckNextNode();
	}

	private void CheckNextNode()
	{
		if (pnode == null || getFcurTime() < pnode.getNstarttime())
		{
			return;
		}

		// Index i stays 0 and each started node is taken with removeFirst, so nodes start in list
		// order. The loop stops at the first node not yet due, so a later node with an earlier
		// start waits behind it. E.g. start times 0, 0.2 and 0.5 at clock 0.3 spawn the first two
		// and leave pnode on the 0.5 node.
		for (int nsize = mylist.size(), i=0; nsize>0 ; nsize--)
		{
			CSkillNodeTpl	ptemnode = (CSkillNodeTpl) mylist.get(i);
			if (getFcurTime() >= ptemnode.getNstarttime())
			{
				ptemnode = (CSkillNodeTpl) mylist.removeFirst();

				// The file is added to the model template manager before the lookup; if no
				// template comes back, the node is dropped without a model.
				iworld2d.model2dtplmgr.add(ptemnode.getFilename());

				CModel2dTpl temple = iworld2d.model2dtplmgr.get(ptemnode.getFilename());
				if (temple != null)
				{
					skilllist.add(new CSkillNode(temple, this, ptemnode));
				}
			}
			else
			{
				break;
			}
		}

		if (mylist.size() > 0)
		{
			pnode = (CSkillNodeTpl) mylist.get(0);
		}
		else
		{
			pnode = null;
		}
	}

	public Pos	getPos()
	{
		return pos;
	}

	public void setPos(Pos pos)
	{
		this.pos = pos;

		int nsize = skilllist.size();
		for (int i=0; i < nsize ; i++)
		{
			CSkillNode	ptem = skilllist.get(i);
			if (ptem.pmodel != null)
			{
				// Each model is moved to the new position plus its own node offset.
				ptem.setPos(this);
			}
		}
	}

	public boolean isTimeOver()
	{
		// Looping skills never count as over here, whatever the clock says.
		if (isBloopable() == false && getFcurTime() >= getFlimitTime())
		{
			return true;
		}

		return false;
	}

	private void getMaxTimeLimit()
	{
		int nsize = pskilltpl.getMylist().size();
		for (int i=0; i < nsize ; i++)
		{
			CSkillNodeTpl	ptem = (CSkillNodeTpl) pskilltpl.getMylist().get(i);
			// Keeps the largest node limit, starting from 0. Limits 1.5 and 3.0 give 3.0, so a
			// non-looping skill ends once its clock reaches 3.0.
			if (ptem.getNmaxtimelimit() > getFlimitTime())
			{
				setFlimitTime(ptem.getNmaxtimelimit());
			}
		}
	}

	public float getFlimitTime()
	{
		return flimitTime;
	}

	public void setFlimitTime(float flimitTime)
	{
		this.flimitTime = flimitTime;
	}

	public boolean isBloopable()
	{
		return bloopable;
	}

	public void setBloopable(boolean bloopable)
	{
		this.bloopable = bloopable;
	}

	public void setFaceDirection(float dx)
	{
		// A dx of zero counts as facing right (1).
		if (dx < 0)
		{
			setiDir(-1);
		}
		else
		{
			setiDir(1);
		}

		int nsize = skilllist.size();
		for (int i=0; i < nsize ; i++)
		{
			CSkillNode	ptem = skilllist.get(i);
			if (ptem.pmodel != null)
			{
				Vector3 modelscale = ptem.pmodel.getScale();
				// Using the absolute x scale makes repeated calls stable instead of toggling. This
				// applies to every model, whereas CSkillNode.setFaceDirection also checks the
				// node's dirchangeable flag.
				ptem.pmodel.setScale(getiDir() * Math.abs(modelscale.x), modelscale.y);
			}
		}
	}

	public int getiDir()
	{
		return iDir;
	}

	public void setiDir(int iDir)
	{
		this.iDir = iDir;
	}

	public float getFcurTime()
	{
		return fcurTime;
	}

	public void setFcurTime(float fcurTime)
	{
		this.fcurTime = fcurTime;
	}

	java.util.LinkedList<CSkillNode> skilllist = new java.util.LinkedList<CSkillNode>();
	private Pos pos = new Pos();
	private boolean bvisiable = true;
	private boolean bloopable = false;
	private int iDir = 1;
	private float fcurTime = 0;
	private float flimitTime = 0;
	CSkillTpl pskilltpl = null;
	CSkillNodeTpl pnode = null;
	Iworld2d iworld2d;
}
