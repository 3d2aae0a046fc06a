/*
 * Holds one model's runtime state, built from a CModel2dTpl. Action and look tables come straight
 * from the template, while track and link tables are rebuilt here with one active buffer per
 * template entry. Sprite-type links also get a CSprite attached. The constructors run init, which
 * fills tracks, then links, then resolves the root link by name, so the root lookup depends on the
 * link table already existing. destroy releases the track and link buffers. Lookups return null
 * for unknown names, and the enumeration order of the Hashtables is not defined.
 */
package com.melbelix.engine.iworld2d;

import com.melbelix.engine.iworld2d.template.CModel2dTpl;
import com.melbelix.engine.iworld2d.template.CSpriteTpl;
import com.melbelix.engine.iworld2d.template.CSpriteTplMgr;
import com.melbelix.engine.iworld2d.template.CTxgClipTplMgr;
import com.melbelix.engine.iworld2d.template.CTxgTplMgr;
import com.melbelix.engine.iworld2d.template.model2d.ActionBuffer;
import com.melbelix.engine.iworld2d.template.model2d.FrameBuffer;
import com.melbelix.engine.iworld2d.template.model2d.LinkBuffer;
import com.melbelix.engine.iworld2d.template.model2d.LooksBuffer;
import com.melbelix.engine.iworld2d.template.model2d.ModelBuffer;
import com.melbelix.engine.iworld2d.template.model2d.TrackBuffer;
import com.melbelix.engine.iworld2d.template.model2d.UnitBuffer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

class Model2dBuffer
{
	/**
	 * Action and look tables are not created here; init assigns whatever the template's getters
	 * return, and addActionBuffer and addLookBuffer insert into those same tables.
	 */
	Hashtable<String,ActionBuffer> htAction = null;
	Hashtable<String,LooksBuffer >htLook   = null;
	/**
	 * Track and link tables are built fresh by init, one active buffer per template entry, keyed
	 * by that entry's own name.
	 */
	Hashtable<String,TrackActiveBuffer>htTrack = null;
	Hashtable<String,LinkActiveBuffer>htLink  = null;
	/**
	 * Resolved from htLink by name in setRootLinkBuffer; stays null if no link has that name.
	 */
	LinkActiveBuffer rootlinkbuff = null;
	
	CTxgTplMgr txgtplmgr = null;
	CTxgClipTplMgr txgcliptplmgr = null;
	CSpriteTplMgr spritetplmgr = null;
	CSpriteMgr spritemgr = null;
	
	private Iworld2d iworld2d = null;
		
	CModel2dTpl mtemplate = null;
	/**
	 * The managers are copied from the world before init because addLinkBuffer needs spritetplmgr
	 * while init is running.
	 */
	public Model2dBuffer(CModel2dTpl template,Iworld2d iw)
	{
		txgtplmgr = iw.txgtplmgr;
		txgcliptplmgr = iw.txgcliptplmgr;
		spritetplmgr = iw.spritetplmgr;
		spritemgr = iw.spritemgr;
		iworld2d =iw;
		mtemplate = template;
		init();		
	}
	
	/**
	 * Takes the managers directly instead of a world, so iworld2d and mtemplate are left null.
	 */
	public Model2dBuffer(CTxgTplMgr txgTplMgr,CTxgClipTplMgr txgclipTplMgr,CSpriteTplMgr spriteTplMgr,CSpriteMgr spriteMgr )
	{
		txgtplmgr   = txgTplMgr;
		txgcliptplmgr = txgclipTplMgr;
		spritetplmgr= spriteTplMgr;
		spritemgr   = spriteMgr;
		init();
	}
	public void init()
	{
		// Built without a template, the buffer stays empty until one is set and init() runs again.
		if(mtemplate==null)return ;
		htAction = mtemplate.getActionTable();		
		htLook = mtemplate.getLookTable();
		htTrack = new Hashtable<String, TrackActiveBuffer>();
		htLink = new Hashtable<String, LinkActiveBuffer>();
		
		Hashtable<String,TrackBuffer> thtTrack = mtemplate.getTrackTable(); /*track 为模版对象*/
		Hashtable<String, LinkBuffer> thtLink =mtemplate.getLinkTable();   /*link 是模版对象 */
		// A null track table ends init here, so links and the root are not set up either; a null
		// link table likewise skips the root.
		if(thtTrack==null)return ;
		Enumeration<String> keys = thtTrack.keys();
		for(;keys.hasMoreElements();)
		{
			String key = keys.nextElement();
			TrackBuffer value = thtTrack.get(key);  /* 对象 */
			// Each template track gets its own TrackActiveBuffer, keyed by the template's
			// getName() rather than by the key it was stored under.
			addTrackBuffer(value);
		}
		
		if(thtLink==null)return ;
	    keys = thtLink.keys();
		for(;keys.hasMoreElements();)
		{
			String key = keys.nextElement();
			LinkBuffer value = thtLink.get(key);  /* 对象 */
			addLinkBuffer(value);
		}
		// Must come after the link loop, since the root is found by name in htLink; the template's
		// root is matched by name, not by reference.
		setRootLinkBuffer( mtemplate.getRootLinkBuffer().getName());
	}
	
	/**
	 * Destroys each track and link active buffer and then empties both tables; action and look
	 * tables are left as they are, and null tables are skipped.
	 */
	public void destroy()
	{
		if( htTrack!=null )
		{
			Enumeration<TrackActiveBuffer> elements = htTrack.elements();
			for(;elements.hasMoreElements();)
			{
				TrackActiveBuffer value = elements.nextElement();
				value.destroy();
			}
			htTrack.clear();
		}
		if( htLink != null )
		{
			Enumeration<LinkActiveBuffer>elements = htLink.elements();
			for(;elements.hasMoreElements();)
			{
				LinkActiveBuffer value = elements.nextElement();
				value.destroy();
			}
			htLink.clear();
		}		
	}
	
	public Hashtable<String,LinkActiveBuffer> getLinkTable()
	{
		return htLink;
	}
	//////////////////////////////////////////////////////////////
	//Action 
	public void addActionBuffer(String Name,int totalFrame)
	{
		// An action already stored under this name is kept, and the new totalFrame is ignored.
		if( !htAction.containsKey(Name) )
		{
			htAction.put(Name, new ActionBuffer(Name,totalFrame));
		}
	}
	
	public ActionBuffer  getActionBuffer(String Name)
	{
		return htAction.get(Name);
	}
	
	public void debug_action_printdata()
	{
		if( htAction==null)return ;
		System.out.println("-----------------------model htAcktion hash-----------------------------");
		Enumeration<String> keys = htAction.keys();
		for(;keys.hasMoreElements();)
		{
			String key = keys.nextElement();
			ActionBuffer value = htAction.get(key);
			System.out.println(""+key+"~~"+"|"+value.getName());
			
			//print mylist 
			LinkedList lst = value.getMylist();	
			int number = lst.size();
			for( int i=0;i<number;i++)
			{
				// List elements are cast to ModelBuffer, so any other type in an action's list
				// throws ClassCastException.
				ModelBuffer temp = (ModelBuffer)lst.get(i);
				System.out.println("    "+i+":"+temp.getName()+","+temp.getBindTrack());
			}
		}
	}
	
	//////////////////////////////////////////////////////////////
	//Look 
	public void addLookBuffer(String Name)
	{
		if( !htLook.containsKey(Name) )
		{
			htLook.put(Name, new LooksBuffer(Name));
		}
	}
	
	public LooksBuffer  getLookBuffer(String Name)
	{
		return htLook.get(Name);
	} 
	
	public void debug_look_printdata()
	{
		if( htLook==null)return ;
		System.out.println("-----------------------model htLook hash-----------------------------");
		Enumeration<String> keys = htLook.keys();
		for(;keys.hasMoreElements();)
		{
			String key = keys.nextElement();
			LooksBuffer value = htLook.get(key);
			System.out.println(""+key+"~~"+"|"+value.getName());
			
			//print mylist 
			LinkedList lst = value.getMylist();	
			int number = lst.size();
			for( int i=0;i<number;i++)
			{
				UnitBuffer temp = (UnitBuffer)lst.get(i);
				System.out.println("    "+i+":"+temp.getName()+","+temp.getVisiable());
			}
		}
	}
	
	//////////////////////////////////////////////////////////////
	//Track
	public void addTrackBuffer(String Name,String Type, String CycleType,String AccunType,String AttachType, boolean Init)
	{
		if( !htTrack.containsKey(Name) )
		{
			htTrack.put(Name, new TrackActiveBuffer(Name,Type,CycleType,AccunType,AttachType,Init));			
		}
	}
	
	/**
	 * A track already present under template.getName() is kept and this template is ignored.
	 */
	public void addTrackBuffer(TrackBuffer  template)
	{
		if( !htTrack.containsKey(template.getName()) )
		{
			htTrack.put(template.getName(),new TrackActiveBuffer(template));
		}
	}
		
	public TrackActiveBuffer  getTrackBuffer(String Name )
	{
		return htTrack.get(Name);
	}
		
	public void debug_track_printdata()
	{
		if( htTrack==null)return ;
		System.out.println("-----------------------model htTrack hash-----------------------------");
		Enumeration<String> keys = htTrack.keys();
		for(;keys.hasMoreElements();)
		{
			String key = keys.nextElement();
			TrackActiveBuffer value = htTrack.get(key);
			System.out.println(""+key+"~~"+"|"+value.getName()+"|"+value.getType()+"|"+value.getCycleType());
			
			//print mylist 
			LinkedList lst = value.getMylist();	
			int number = lst.size();
			for( int i=0;i<number;i++)
			{
				FrameBuffer temp = (FrameBuffer)lst.get(i);
				System.out.println("    "+i+":"+temp.getName()+","
									        +temp.getTime()+","
									        +temp.getRot()+","
									        +temp.getX()+","
									        +temp.getY()+","
									        +temp.getScaleX()+","
									        +temp.getScaleY()+","
									        +temp.getColor());
			}
		}
	}
	//////////////////////////////////////////////////////////////
	//Link
	public void addLinkBuffer(LinkBuffer template)
	{
		if( !htLink.containsKey(template.getName()) )
		{
			LinkActiveBuffer link = new LinkActiveBuffer(template);
			
			// type 1: sequence frame, type 2: sprite
			if( template.getType()==LinkBuffer.TYPE_Image)
			{
				
			}
			else if( template.getType()==LinkBuffer.TYPE_Sprite)
			{
				CSpriteTpl spritetpl = spritetplmgr.getSpriteBuffer(template.getFileName());
				link.setCombineobject(new CSprite(spritetpl));
			}	
			
			// The link is stored only after its combine object is attached, so a sprite link read
			// from htLink already has its CSprite.
			htLink.put(template.getName(), link);
		}
	}
	
	
	
	public LinkActiveBuffer getLinkBuffer(String Name)
	{
		return htLink.get(Name);
	}
		
	public void debug_link_printdata()
	{
		if( htLink==null)return ;
		System.out.println("-----------------------model htLinkhash-----------------------------");
		Enumeration<String> keys = htLink.keys();
		for(;keys.hasMoreElements();)
		{
			String key = keys.nextElement();
			LinkActiveBuffer value = htLink.get(key);
			System.out.println( ""+key+"~~"+","+value.getName()+",rot:"+value.fRot+",x:"+value.fx+",y:"+value.fy+",sclx:"+value.fscalex+",scly:"+value.fscaley+" "  );
		}
	}
	
	//////////////////////////////////////////////////////////////
	//Root Link
	public LinkActiveBuffer getRootLinkBuffer()
	{
		return  rootlinkbuff;
	}
	
	public void setRootLinkBuffer(String rootName)
	{
		// Replaces the root with the link of that name, or with null if htLink has none.
		rootlinkbuff = getLinkBuffer(rootName);
	}
	
	public LinkActiveBuffer getRootSonLinkBuffer(String Name)
	{ 
		// Gives null when no root is set or Name is the root's own name, otherwise
		// htLink.get(Name); e.g. with root "body", "body" yields null and "arm" yields the "arm"
		// link or null. Name must be non-null once a root is set.
		return (rootlinkbuff==null||Name.equals(rootlinkbuff.getName()))?null:htLink.get(Name);
	}
}
