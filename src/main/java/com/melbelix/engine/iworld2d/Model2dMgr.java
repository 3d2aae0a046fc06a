/*
 * Keeps named Model2d instances in a table and orders them into five layers for updating and
 * drawing. add loads the template through the world's model template manager when needed and
 * stores a new Model2d. update rebuilds every layer list from the table, sorts each by descending
 * pos.y, and then updates the models in layer order. draw walks the same lists, skipping hidden
 * layers, so it uses the order from the last update. A non-null Rect limits both passes to models
 * whose pos lies inside it.
 */
package com.melbelix.engine.iworld2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.melbelix.engine.Rect;
import com.melbelix.engine.iworld2d.template.CModel2dTpl;
import com.melbelix.engine.iworld2d.template.CSpriteTplMgr;
import com.melbelix.engine.iworld2d.template.CTxgClipTplMgr;
import com.melbelix.engine.iworld2d.template.CTxgTplMgr;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

public class Model2dMgr 
{
	Hashtable<String,Model2d> ht;
	private int _id_ = 1000;
	
	//frome app root
	CTxgTplMgr txgtplmgr = null;
	CTxgClipTplMgr txgcliptplmgr = null;
	SpriteBatch spritebatch = null;
	CSpriteTplMgr spritetplmgr = null;
	CSpriteMgr spritemgr = null;
	Iworld2d iworld2d ;
	
	public Model2dMgr(SpriteBatch spriteBatch,CTxgTplMgr txgMgr,CTxgClipTplMgr txgclipMgr,CSpriteTplMgr spriteTplMgr,CSpriteMgr spriteMgr )
	{
		spritebatch = spriteBatch;
		txgtplmgr = txgMgr;
		txgcliptplmgr = txgclipMgr;
		spritetplmgr = spriteTplMgr;
		spritemgr = spriteMgr;
		init();
	}
	
	/**
	 * Only this constructor sets iworld2d, which add uses to reach the model template manager.
	 */
	public Model2dMgr(Iworld2d iw)
	{
		spritebatch =iw.spritebatch;
		txgtplmgr   = iw.txgtplmgr;
		txgcliptplmgr = iw.txgcliptplmgr;
		spritetplmgr= iw.spritetplmgr;
		spritemgr   = iw.spritemgr;
		iworld2d = iw;
		init();
	}
	
	private void init()
	{
		ht = new Hashtable<String, Model2d>();
				
		//init Layer List 
		layerlst = new LinkedList[LAYER_NUM];
		layervisiable = new boolean[LAYER_NUM];
			
		for (int i = 0; i<LAYER_NUM; i++)
		{
			layervisiable[i] = true;
		}
	}
	
	public  void destroy()
	{
		if( ht!=null )
		{
			ht.clear();
			// Only lists that already exist are cleared; the models themselves are not destroyed
			// here, unlike in del.
			for(int i=0;i<=LAYER_MAX;i++)
			{
				if( layerlst[i]!=null )
				layerlst[i].clear();
			}
		}
	}
		
	public void add(String ModelName,String FileName )
	{
		if( !ht.containsKey(ModelName))
		{
			// The template is loaded on first use, so later models with the same FileName find it
			// already in the template manager.
			if( !iworld2d.model2dtplmgr.has(FileName))
			{
				iworld2d .model2dtplmgr.add( FileName);
			}
			
			CModel2dTpl temple = iworld2d.model2dtplmgr.get(FileName);
			
			// If no template comes back, nothing is stored and has(ModelName) stays false.
			if(  temple!=null )				
			{
				ht.put(ModelName, new Model2d(FileName,temple,iworld2d));	
			}
		}
	}
	
	public Model2d get( String ModelName )
	{
		return (ht.containsKey(ModelName)==true)?ht.get(ModelName):null;
	}
	
	public boolean has(String ModelName)
	{
		return (ht.containsKey(ModelName)==true);		
	}
	
	public void del(String ModelName)
	{
		if( ht.containsKey(ModelName))
		{
			get(ModelName).destroy();			
			ht.remove(ModelName);
		}
	}
	
	public void debug_printdata()
	{
		if( ht==null)return ;
		System.out.println("-----------------------Model2dMgr-----------------------------");
		Enumeration<String> keys = ht.keys();
		for(;keys.hasMoreElements();)
		{
			String key = keys.nextElement();
			System.out.println(""+key+"~~"+"|");
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	//// layer 
	public static final int LAYER_NUM = 5;
	public static final int LAYER_MIN = 0;
	public static final int LAYER_MAX = 4;
	public static final int LAYER_DEFAULT = 0;
	
	boolean layervisiable[];
	LinkedList layerlst[];
	/**
	 * Rebuilds all five lists on every call, so new, removed or re-layered models take effect at
	 * the next update; getLayer_id must be in 0..LAYER_MAX or the index throws.
	 */
	private void UpdateLayerSequence()
	{
		if( ht==null ) return ;
		
		int i = 0;
		for(i=0; i<=LAYER_MAX; i++)
		{
			if (layerlst[i] == null)
			{
				layerlst[i] = new LinkedList();				
			}
			layerlst[i].clear();
		}
		
		Enumeration<String> keys = ht.keys();
		for(;keys.hasMoreElements();)
		{
			String key = keys.nextElement();
			Model2d value = ht.get(key);
			layerlst[value.getLayer_id()].add(value);			
		}
		
		for(i=0;i<=LAYER_MAX; i++)
		{
			if (layerlst[i].size()>0)
			{
			   SortLayer(layerlst[i]);
			}			
		}
	}
		
	/**
	 * Selection sort by descending pos.y: each pass scans the remaining models, keeps the first
	 * one with the largest y (strict >), appends it and removes it. Example: y values 3, 7, 5 are
	 * picked as 7, then 5, then 3.
	 */
	private void SortLayer(LinkedList layerlst)
	{
		int i = 0;
		int nmaxindex = 0;
		
		if( layerlst==null ) return ;
		int  nsize   = layerlst.size();
		
		if( nsize<=0 )return ;
		
		LinkedList unitlst = new LinkedList();		
		LinkedList clonelst= (LinkedList)layerlst.clone();
		layerlst.clear();				
		Model2d max = (Model2d)clonelst.get(0);
		while( true)
		{
			Model2d model = (Model2d)clonelst.get(i);			 
			if( model.pos.y>max.pos.y)
			{
				max = model;
				nmaxindex = i;
			}
			
			if( i>=(nsize-1) )
			{
				layerlst.addLast(max);				
				clonelst.remove(nmaxindex);
				i=0;
				
				nsize = clonelst.size();
				if( nsize==0 )return ;		
				nmaxindex = 0;
				max  = (Model2d)clonelst.get(nmaxindex);
				continue;
			}			
			i++;
		}
		
	}
	
	public void update(float deltaTime,Rect rect )
	{
		int j = 0;			
		UpdateLayerSequence();
		// Layer 0 is updated first, and within a layer models go in descending pos.y; hidden
		// layers are still updated.
		for(int i=0; i<=LAYER_MAX; i++)
		{
			int  num = layerlst[i].size();
			for(j=0;j<num;j++)
			{  
				Model2d model = (Model2d)layerlst[i].get(j);
				if( model!=null)
				{
					if( rect!=null )
					{
						if( rect.InRect(model.pos) )
						model.update(deltaTime);
					}
					else
					{
						model.update(deltaTime);
					}
				}
			}
		}	
		
	}
	
	public void draw(float deltaTime,Rect rect)
	{
		if( ht==null )return;

		for( int i=0; i<=LAYER_MAX; i++)
		{
			if( layerlst[i]==null ) continue ; 
			if( layervisiable[i]==false ) continue ; 
			
			int  num = layerlst[i].size();
			for( int j=0;j<num;j++)
			{
				Model2d model = (Model2d)layerlst[i].get(j);
				if( model==null ) continue;
				// A loop limit of 0 means no limit; otherwise a model stops being drawn once its
				// loop amount reaches the limit, e.g. with a limit of 3 and an amount of 3 it is
				// skipped.
				if (model.getLoop_amount_limit()==0||model.getLoop_amount()<model.getLoop_amount_limit())
				{
					if( rect!=null )
					{
						if( rect.InRect(model.pos) )
						model.draw(deltaTime);
					}
					else
					{
						model.draw(deltaTime);
					}
				}
			}		
		}
	}
	
	/**
	 * layer must lie in LAYER_MIN..LAYER_MAX or the array index throws; visibility affects only
	 * draw.
	 */
	public  void setLayerShow( int layer) {  layervisiable[layer] = true;}
	public  void setLayerHide( int layer)  { layervisiable[layer] = false;}
	public  boolean isLayerVisiable( int layer){ return layervisiable[layer];}	
	
	//对象id产生
	public int createID()
	{
		// Post-increment, so the first call returns 1000, the next 1001, and so on.
		return _id_++;
	}

}
