/*
 * Wraps a Model2d and forwards visibility, layer, face image, position, scale, facing and
 * animations to it. Each call does nothing when the model is null, and getters return null or
 * false in that case. The wrapper keeps its own visible flag, the last x scale and the facing
 * sign.
 */
package com.melbelix.game.gamefunction.dialog;

import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.iworld2d.Model2d;

public class CHeadModel {
	/**
	 * Tracks the last show or hide call even when there is no model.
	 */
	public boolean visiable;
	private float fScale;
	/**
	 * Set to -1 or 1 by setFaceDirection.
	 */
	private int iDir;
	
	Model2d pmodel;
	
	public CHeadModel(Model2d model) {
		pmodel = model;
	}
	
	public void init() {
		
	}
	
	public void clear() {
		
	}
	
	public void destroy() {
		
	}
	
	public void hide() {
		visiable = false;
		if (pmodel != null) {
			pmodel.hide();
		}
	}
	
	public void show() {
		visiable = true;
		if (pmodel != null) {
			pmodel.show();
		}
	}
	
	public void setLayer(int layer) {
		if (pmodel != null) {
			pmodel.set_layer(layer);
		}
	}
	
	public void setFace(String facename) {
		if (pmodel != null) {
			pmodel.setLinkBufferStaticFilename("face", facename);
		}
	}
	
	public void setPosition(Vector3 vector3) {
		if (pmodel != null) {
			// Vector3.set copies the components, so later changes to the argument do not move the
			// model.
			pmodel.pos.set(vector3);
		}
	}
	
	public Vector3 getModelScale() {
		if (pmodel == null) {
			return null;
		}
		return pmodel.getScale();
	}
	
	public void setScale(float fscale) {
		if (pmodel != null) {
			// Scales multiply onto the current values, so they compound: x 2 then setScale(0.5)
			// gives 1, and calling it again gives 0.5. A negative x keeps its facing sign.
			float scale_x = pmodel.getScale().x * fscale;
			float scale_y = pmodel.getScale().y * fscale;
			pmodel.setScale(scale_x, scale_y);
			fScale = scale_x;
		}
	}
	
	public void setFaceDirection(float dx) {
		if (pmodel != null) {
			Vector3 mscale = pmodel.getScale();
			// A dx of zero counts as facing right.
			if (dx < 0.f) {
				iDir = -1;
			}
			else {
				iDir = 1;
			}
			// Keeps the x magnitude and sets only its sign, so x -1.5 with dx 3 becomes 1.5; y is
			// unchanged.
			pmodel.setScale(iDir*Math.abs(mscale.x), mscale.y);
		}
	}
	
	public void change_looks(String look_name) {
		if (pmodel != null) {
			pmodel.change_looks(look_name);
		}
	}
	
	public boolean play_action(String actionname, float _speed, Object callback, Object callback_para, int iLoop, boolean _cross) {
		if (pmodel == null) {
			return false;
		}
		return pmodel.play_action(actionname, _speed, callback, callback_para, iLoop, _cross);
	}
	
	public boolean play_action(String actionname) {
		// Defaults to speed 1, no callback, loop value 1 and cross set to true.
		return play_action(actionname, 1.f, null, null, 1, true);
	}
}
