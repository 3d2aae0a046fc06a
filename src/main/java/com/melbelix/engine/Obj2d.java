/*
 * Abstract base holding a 2D object's state: name, model type, animation data, position, scale,
 * colour, draw layer, visibility, pick flag and loop counters, mostly exposed through plain
 * getters and setters. Both constructors call the subclass's obj_init after the name is set, which
 * in Java runs before the subclass's own field initializers. The element list starts null, so
 * addElement, getElement and delElement need setMylist to supply a list first, while destroy skips
 * clearing when none is present.
 */
package com.melbelix.engine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.melbelix.engine.iworld2d.Model2dMgr;
import com.melbelix.engine.iworld2d.Obj2dAction;

import java.util.LinkedList;

public abstract class Obj2d {
	
	public enum ModelType {
		EmMapModel,
		EmNpcModel,
		EmSkillModel,
		EmNoneModel
	}

	protected LinkedList mylist = null;
	
	protected String name;
	
	//不用贴图的默认颜色 
	public boolean bForceObjColor;
	
	/**
	 * New objects default to the NPC model type.
	 */
	private ModelType emModelType = ModelType.EmNpcModel;  
	
	//动画数据
	public Obj2dAction action = new Obj2dAction();
	
	//世界坐标
	public Pos pos = new Pos();
	
	public Pos wpos = new Pos();

	/**
	 * setScale changes only x and y and always keeps z at 1.
	 */
	protected Vector3 scale = new Vector3(1.0f, 1.0f, 1.0f);
	
	//rgba
	public Color color = new Color();
	
	private int layer_id = 0;
	
	private boolean hide = false;
	
	private int loop_amount_limit = 0;
	
	private int loop_amount = 0;
	
	/**
	 * Picking starts disabled, the same state unset_pick restores.
	 */
	private Common.OBJ_PICK_FLAG empick = Common.OBJ_PICK_FLAG.emPickDisable;
	
	public Obj2d() {
		// Defaults the name to toString(), the class name and hash code unless overridden.
		name = toString();
		obj_init();
	}
	
	public Obj2d(String name)  {
		this.name = name;
		obj_init();
	}

	protected abstract void obj_init();
	
	public void destroy() {
		if(this.getMylist()!=null)
			this.getMylist().clear();
	}
  	
	/**
	 * Copies the components into this object's own Color instead of keeping the caller's instance.
	 */
	public void setColor(Color color)
	{
		this.color.set(color);
	}
  
  	public void setColor(float r, float g, float b, float a)
{
	   this.color.set(r,g,b,a);
}
  public boolean isForceUseObjColor()
  {
	  return this.bForceObjColor;
  }
  public void setForceUseObjColor(boolean bforce)
  {
	  this.bForceObjColor = bforce;
  }
  
  public void set_layer(int layer_id) {
	  // Caps the layer at Model2dMgr.LAYER_MAX with no lower bound, whereas setLayer_id stores any
	  // value unchanged.
	  this.layer_id = Math.min(layer_id, Model2dMgr.LAYER_MAX);
  }
  
  public void bring_to_front() {
	  this.layer_id = Model2dMgr.LAYER_MAX;
  }
  
  public void bring_to_back() {
	  this.layer_id = Model2dMgr.LAYER_MIN;
  }
  
  public void show() {
	  this.hide = false;
  }
  
  public void hide() {
	  this.hide = true;
  }
  
  public boolean is_hide() {
	  return this.hide;
  }
  
  public void set_pick(Common.OBJ_PICK_FLAG pick_flag) {
	  this.empick = pick_flag;
  }
  
  public void unset_pick() {
	  this.empick = Common.OBJ_PICK_FLAG.emPickDisable;
  }
  
  public void flush() {
	  
  }
  
  
  public int getLayer_id() {
	  return layer_id;
  }

  public void setLayer_id(int layer_id) {
	  this.layer_id = layer_id;
  }

  public void setScale(float scalex, float scaley) {
	  scale.set(scalex, scaley, 1);
  }
  
  public Vector3 getScale() {
	  return scale;
  }
  
  public int getLoop_amount_limit() {
      return loop_amount_limit;
  }


  public void setLoop_amount_limit(int loop_amount_limit) {
      this.loop_amount_limit = loop_amount_limit;
  }


  public int getLoop_amount() {
      return loop_amount;
  }


  public void setLoop_amount(int loop_amount) {
      this.loop_amount = loop_amount;
  }
	

	
	public boolean addElement(Object element) {
		return getMylist().add(element);
	}
	
	
	public Object getElement(int index) {
		// Throws for an out-of-range index, unlike NameBuffer.getElement which returns null.
		return getMylist().get(index);
	}
	
	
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


	public ModelType getObjModelType() {
		return emModelType;
	}


	public void setObjModelType(ModelType emModelType) {
		this.emModelType = emModelType;
	}
	
}
