/*
 * Ties one skill template node to a world model. The three-argument constructor creates a model
 * under a fresh numeric name and sets its type, layer and loop limit. It then places the model at
 * the skill position plus the node offset, faces it and starts the node's action. The two-argument
 * form only stores a given model and node, leaving myskill and modelname null.
 */
package com.melbelix.engine.iworld2d;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.Obj2d;
import com.melbelix.engine.iworld2d.template.CModel2dTpl;
import com.melbelix.engine.iworld2d.template.CSkillNodeTpl;

class CSkillNode
{
	public CSkillNode(Model2d model2d, CSkillNodeTpl pnode)
	{
		pmodel = model2d;
		ptplnode = pnode;
	}

	public CSkillNode(CModel2dTpl temple, CSkill cSkill, CSkillNodeTpl ptemnode)
	{
		myskill = cSkill;
		ptplnode = ptemnode;

		// The name from createID is what CSkill.destroy later passes to delModel2d.
		modelname = Integer.toString(cSkill.iworld2d.model2dmgr.createID());
		cSkill.iworld2d.model2dmgr.add(modelname, ptemnode.getFilename());
		pmodel = cSkill.iworld2d.model2dmgr.get(modelname);
		// If no model was created, pmodel stays null and CSkill skips this node in later position
		// and facing updates.
		if (pmodel != null && ptplnode != null)
		{
			pmodel.setObjModelType(Obj2d.ModelType.EmSkillModel);

			pmodel.set_layer(ptplnode.getNlayer());
			pmodel.setLoop_amount_limit(ptplnode.getNloopcoutlimit());

			setPos(cSkill);

			setFaceDirection();

			pmodel.change_looks(ptplnode.getLooks());
			pmodel.play_action(ptplnode.getAction(), ptplnode.getAction_speed(), null, null, 1, true);
		}
	}

	public void setPos(CSkill cSkill)
	{
		// E.g. a skill at (100, 50) with node offset (10, -5) puts the model at (110, 45).
		pmodel.pos.x = cSkill.getPos().x + ptplnode.getNoffsetx();
		pmodel.pos.y = cSkill.getPos().y + ptplnode.getNoffsety();
	}

	public void setFaceDirection()
	{
		// Nodes whose template disallows a direction change keep their current scale.
		if (pmodel == null || myskill == null || ptplnode == null || ptplnode.getDirchangeable() == false)
		{
			return;
		}

		Vector3 modelscale = pmodel.getScale();
		pmodel.setScale(myskill.getiDir() * Math.abs(modelscale.x), modelscale.y);
	}

	public String modelname;
	public Model2d pmodel;
	public CSkill myskill;
	public CSkillNodeTpl ptplnode;
}
