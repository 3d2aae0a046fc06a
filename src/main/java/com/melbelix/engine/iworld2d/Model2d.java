/*
 * Animates and draws a 2D model made of named links arranged as a tree, using the tracks, actions
 * and looks built from a template into a Model2dBuffer. Each update clears the links' incremental
 * data, advances every track bound to the current action, resets the links no track drives, pushes
 * rotation and then scale from parents to children, and checks whether a loop ended. draw walks
 * the same tree from the root. On the way it rebuilds missing or outdated texture regions through
 * the texture and clip managers and draws each visible link with the sprite batch. The link table,
 * keyed by link name, is the state shared by all these passes, and update does nothing unless the
 * inherited action state is on and the model is shown.
 */
package com.melbelix.engine.iworld2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.melbelix.engine.Obj2d;
import com.melbelix.engine.iworld2d.template.CModel2dTpl;
import com.melbelix.engine.iworld2d.template.CSpriteTplMgr;
import com.melbelix.engine.iworld2d.template.CTxgClipTpl;
import com.melbelix.engine.iworld2d.template.CTxgClipTplMgr;
import com.melbelix.engine.iworld2d.template.CTxgTplMgr;
import com.melbelix.engine.iworld2d.template.model2d.ActionBuffer;
import com.melbelix.engine.iworld2d.template.model2d.LinkBuffer;
import com.melbelix.engine.iworld2d.template.model2d.LooksBuffer;
import com.melbelix.engine.iworld2d.template.model2d.ModelBuffer;
import com.melbelix.engine.iworld2d.template.model2d.UnitBuffer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

public class Model2d extends Obj2d{
    
	Model2dBuffer buff = null;
	CModel2dTpl mtemplate = null;
	public String filename;

	SpriteBatch spritebatch;
	
	CTxgTplMgr txgtplmgr = null;
	CTxgClipTplMgr txgcliptplmgr = null;
	CSpriteTplMgr spritetplmgr = null;
	
	CSpriteMgr spritemgr = null;
	
	Iworld2d iworld2d;
	
	/**
	 * Takes its template and world from referModel, so referModel must be non-null, but uses the
	 * batch and managers passed in; init then builds this model's own buffer.
	 */
	public Model2d(String file,Model2d referModel,SpriteBatch spriteBatch,
			CTxgTplMgr txgTplMgr,CTxgClipTplMgr txgclipTplMgr,
			CSpriteTplMgr spriteTplMgr,CSpriteMgr spriteMgr)
	{
		
		filename = file;
		spritebatch = spriteBatch;
		txgtplmgr = txgTplMgr;
		txgcliptplmgr = txgclipTplMgr;
		spritetplmgr = spriteTplMgr;
		spritemgr = spriteMgr;
		mtemplate = referModel.mtemplate;
		iworld2d = referModel.iworld2d;
		
		this.init();
	}
	
	/**
	 * Takes the batch and every manager from the given world.
	 */
	public Model2d(String fileName,CModel2dTpl template,Iworld2d iworld2d)
	{
		
		filename = fileName;
		spritebatch = iworld2d.spritebatch;
		txgtplmgr = iworld2d.txgtplmgr;
		txgcliptplmgr = iworld2d.txgcliptplmgr;
		spritetplmgr = iworld2d.spritetplmgr;
		spritemgr = iworld2d.spritemgr;
		mtemplate = template;
		
		this.iworld2d = iworld2d;
		this.init();
	}
	
	@Override
	public void obj_init() {
		
	}
	
	public void init()
	{
		
		// Both constructors call this only after mtemplate and iworld2d are set, because the
		// buffer is built from them; calling it again replaces the buffer.
		buff = new Model2dBuffer(mtemplate,iworld2d);
	}
	
	@Override
	public void destroy() {
		super.destroy();
		
		buff.destroy();
	}
	
	public Model2dBuffer getModel2dBuffer()
	{
		return buff;
	}
	
	
	
	/**
	 * Returning false when there is no root link makes update skip the rest of the frame.
	 */
	private boolean ClearAllLinkData()
	{
		//清空所有Link的具有【增量】性质的数据
		LinkActiveBuffer rootLinkBuff = buff.getRootLinkBuffer();
		if(rootLinkBuff == null)
			return false;
		
		rootLinkBuff.ClearData(buff.getLinkTable());
		return true;
	}

    /**
     * The order matters: link data is cleared so only track values remain, tracks then write new
     * values, rotation and scale are then passed down the tree, and loop end is checked last; a
     * false result from the first two steps skips everything after it.
     */
    public void update(float deltaTime)
    {
    	
    	//未在播放，或已隐藏的模型，就不需要进行行为相关逻辑处理了
		if(action.state != Obj2dAction.ACTION_STATE_ON || is_hide())
		{
			return;
		}
		
    	/**清空所有之前对Link的操作影响，这样，就把Link的自身超驱情况消除，只剩下 动作Track 对link的驱动参数了**/
		if(!ClearAllLinkData())
		{
			return;
		}
    	
    	/**更新Action中每个Track的活动帧**/
    	if(!this.UpdateActionTrack(deltaTime))
    	{
    		return;
    	}
		
    	/**旋转，缩放和坐标变换是有父子关系的**/
    	/**先把Link的角度和位置更新了，渲染时再进行坐标计算**/
    	this.RotateLink(buff.getRootLinkBuffer());
    	
    	/**缩放LINK**/
    	this.ScaleLink(buff.getRootLinkBuffer());
    	
    	/**如果action的循环结束后，要置位动作停止标志位**/
    	this.LoopEndCheck(deltaTime);
    }
	
    
    private boolean UpdateActionTrack(float deltaTime)
    {
    	ActionBuffer actionbuff = buff.getActionBuffer(action.actionName);
		if(actionbuff == null)
		{
			return false;
		}
    
		//为了动画出相对合适的速度，需进行最大间隔限制 30毫秒
		if(deltaTime >= 30)
			deltaTime = 30;
		
		//被Track链接的Link名存入此队列，方便后续对其他Link的还原
		LinkedList trackedLinkList = new LinkedList();
		
		LinkedList lst = actionbuff.getMylist();
		int number = lst.size();
		
		//按照 Action中的LINK-TRACK关联数据依次进行Track 关键帧状态检测
		for(int i=0;i<number;i++)
		{
			ModelBuffer tmbuff = (ModelBuffer)lst.get(i);
			String temLinkName = tmbuff.getName();
			String temBindTrack = tmbuff.getBindTrack();
		
			TrackActiveBuffer trackbuff = buff.getTrackBuffer(temBindTrack);
			if(trackbuff != null)
			{
				if(Debug.DEBUG_DEFINED_Model2d)
				{
					System.out.println(temLinkName+" : "+trackbuff.getName()+" "+trackbuff.myacttiveframebuff.ntrackCurTime);
				}
    
				trackedLinkList.add(temLinkName);
			    if(trackbuff.Update(buff,temLinkName,deltaTime) == false)
			    {
			    	System.out.println("ERROR:  track update error on : "+trackbuff.getName());
			    }
			}
		}
		
		//未能被LINK关联到的【增量型】Link数据，进行数据还原
		this.UpdateNoneTrackLink(trackedLinkList);
		trackedLinkList.clear();		
		
		return true;
    }
    
    /*
     * 还原未被TRACK关联到的缩放数据，也包括其孩子LINK，一个一个还原
     * 
     */
    private void UpdateNoneTrackLink(LinkedList trackedLinkList)
	{
		// Adds the root name to the caller's list, which the caller clears afterwards; contains on
		// a LinkedList is linear, so this pass grows with links times tracked links.
		if(trackedLinkList != null)
		{
			//把Link的最父级也加入此队列，这样，父级Link也不会被下面的代码还原了！
			String rootname = buff.getRootLinkBuffer().getName();
			trackedLinkList.add(rootname);
			
			Hashtable<String,LinkActiveBuffer> htLink = buff.getLinkTable();
			
			if(htLink != null)
			{
				Enumeration<String> e2 = htLink.keys();  
				while (e2.hasMoreElements()) 
				{
					String key = e2.nextElement();
					if(!trackedLinkList.contains(key))
					{
						LinkActiveBuffer value = htLink.get(key);
						value.ResetData(buff.getLinkTable());
					}
				}
			}
		}
	}
    
    /**
     * Fires listener callbacks only when the action reports a loop end this frame: with
     * actionCycle 1 the per-loop callback runs every time, and with actionCycle 0 the first-loop
     * callback runs only when nLoopCount is 1; the loop amount is synced in both cases.
     */
    private void LoopEndCheck(float deltaTime)
    {
    	if(action.LoopEndCheck(deltaTime))
    	{
    		//每轮循环结束后的监听器回调
    		if(action.actionCycle == 1)
    			
    			this.ListenerPerLoopEndCall();
    		
    		//首次循环结束后的监听器回调
    		else if(action.actionCycle == 0 && action.nLoopCount == 1)
    			
    			this.ListenerFirstLoopEndCall();
    		
    		//设置Action模块的当前循环次数
    		setLoop_amount(action.nLoopCount);
    	}
    }
    
	/**
	 * Depth first over the children of rootLinkBuff. When the model scale or the child's scale is
	 * not 1, each grandchild gets DoScale with that child and the model scale. The child's scale
	 * is then multiplied by the model scale, so a link scale of 2 under a model scale of 0.5
	 * becomes 1, and the pass then recurses into the child.
	 */
	private void ScaleLink(LinkActiveBuffer rootLinkBuff)
    {
    	if(rootLinkBuff != null)
    	{
			LinkedList lst = rootLinkBuff.getMystaticbuffer().getMylist();
			int num = lst.size();
    
			for(int nIndex = 0;nIndex < num;nIndex++)
			{
				String linkname = (String)lst.get(nIndex);
	    
				LinkActiveBuffer tmbuff = buff.getLinkTable().get(linkname);
					
    			/**所有link的缩放，须在缩放link的子树对link缩放**/
    			if(this.scale.x != 1 || this.scale.y != 1 || tmbuff.fscalex != 1 || tmbuff.fscaley != 1)
    			{
    				//最开始的缩放数据在link中存着，后来再收到由track发来的新缩放数据，应先恢复开始link的缩放值，再生成新缩放值
	    
    				LinkedList lst2 = tmbuff.getMystaticbuffer().getMylist();
    				int num2 = lst2.size();
	    
    				for(int nIndex2 = 0;nIndex2 < num2;nIndex2++)
    				{
    					String linkname2 = (String)lst2.get(nIndex2);
	    
    					LinkActiveBuffer son = buff.getLinkTable().get(linkname2);
    					son.DoScale(tmbuff,this.scale.x,this.scale.y);
	    
    				}
    			}
    			/**model2d的缩放值乘上LINK自身缩放值，得到最终LINK缩放值**/
    			tmbuff.fscalex *= this.scale.x;
    			tmbuff.fscaley *= this.scale.y;
    			
    			//缩放还有子树的连带效果，所以对其子树个个检测
    			this.ScaleLink(tmbuff);
				
    		}
    	}
    	
    }
    
    /**
     * 更新开始的旋转数据都在link中保留，要把Action的旋转数据再叠加上，还一定要在link中保留！！
     * 
     */
    private void RotateLink(LinkActiveBuffer rootLinkBuff)
    {
    	if(rootLinkBuff != null)
    	{
			LinkedList lst = rootLinkBuff.getMystaticbuffer().getMylist();
			int num = lst.size();
    	    
			for(int nIndex = 0;nIndex < num;nIndex++)
			{
				String linkname = (String)lst.get(nIndex);
    	    	
    			LinkActiveBuffer tmbuff = buff.getLinkTable().get(linkname);
    	    	
    			/************根据link的坐标和旋转，偏移出对其的关联的子link的绝对坐标**************************************/
    			if(tmbuff.fdeltaRot != 0)
    			{
    				tmbuff.DoRot(buff.getLinkTable(),tmbuff);
    			}
    	    	
    			RotateLink(tmbuff);
    		}
    	}
    }
    
    
	/**
	 * Hidden models and models without a batch draw nothing; otherwise drawing starts from the
	 * root link.
	 */
	public void draw(float deltaTime)
    {
    	//已隐藏的Model，不再绘制
		if(is_hide() || spritebatch == null)
    		return;
    	
		LinkActiveBuffer root = buff.getRootLinkBuffer();
		if(root != null)
		{
    		this.DrawLinkNode(root);
    	}
    }
    
    /**
     * Draws a link and then its children. An invisible link returns before the child loop, so its
     * whole subtree is skipped.
     */
    private void DrawLinkNode(LinkActiveBuffer fatherBuffer)
    {
    	if(spritebatch != null && fatherBuffer != null)
    	{
	    	//如果不可见，就忽略它，并忽略子孙link们不进行绘制
	    	if(fatherBuffer.bvisiable == false)
	    	{
	    		return;
	    	}

	    	//父节点绘制,需要检测其赋予的绘制数据是否有效，或是缺失
	    	LinkActiveBuffer actbuff = fatherBuffer;
    	    LinkBuffer stabuff = fatherBuffer.getMystaticbuffer();
	
	    	if(actbuff != null)
	    	{
	    		TextureRegion texRegion = actbuff.getTextureregion();
	    		CTxgClipTpl clip = actbuff.getClipbuff();
	    		
	    		// The cached region and clip are rebuilt when either is missing. Image links load
	    		// the texture named before the first '|' and use the full name as the clip key.
	    		// Sprite links use the sprite's texture file plus "|" plus the key frame at
	    		// action.fCurTime. Empty links resolve nothing and draw nothing, but their
	    		// children are still visited.
	    		if(texRegion == null || clip == null)
	    		{
	    			Texture tex = null;
	    			
	    			if(stabuff.getType() == LinkBuffer.TYPE_Image)
	    			{
	    				// The bar is escaped because split takes a regex; a name "a|b" loads
	    				// texture "a".
	    				String[] tokens = (stabuff.getFileName()).split("\\|");

    					tex = txgtplmgr.getTexture(tokens[0],true);
	    				if(tex != null)
	    					clip = txgcliptplmgr.getClipBuffer(stabuff.getFileName());
	    			}
	    			else if(stabuff.getType() == LinkBuffer.TYPE_Sprite)
	    			{
	    			
	    				CSprite sprite = ((CSprite)(actbuff.getCombineobject()));
	    				if(sprite != null)
	    				{
	    					tex = txgtplmgr.getTexture(sprite.getMystaticbuff().getTextureFile(),true);
	    					if(tex != null)
	    						clip = txgcliptplmgr.getClipBuffer(sprite.getMystaticbuff().getTextureFile()+"|"+sprite.getKeyFrame(action.fCurTime));
	    				}
	    			}
	    			else if(stabuff.getType() == LinkBuffer.TYPE_Empty)
	    			{
	    				//根节点啥都不需操作
	    			}
	    			
	    			if(tex != null && clip != null)
	    			{
	    			    texRegion = new TextureRegion(tex,clip.getX(),clip.getY(),clip.getWidth(),clip.getHeight());
		    			
	    			    actbuff.setClipbuff(clip);
		    			actbuff.setTextureregion(texRegion);
	    			}
	    		}
	    		else if(stabuff.getType() == LinkBuffer.TYPE_Sprite)
    			{    				
    				//Sprite的渲染只绘制 [帧动画] 类型
    				CSprite sprite = ((CSprite)(actbuff.getCombineobject()));
    				if(sprite != null && !clip.getTxgClipName().equals(sprite.getMystaticbuff().getTextureFile()+"|"+sprite.getKeyFrame(action.fCurTime)))
    				{
    					Texture tex = txgtplmgr.getTexture(sprite.getMystaticbuff().getTextureFile(),true);
    					if(tex != null)
    						clip = txgcliptplmgr.getClipBuffer(sprite.getMystaticbuff().getTextureFile()+"|"+sprite.getKeyFrame(action.fCurTime));
    					if(tex != null && clip != null)
    					{
    					    texRegion = new TextureRegion(tex,clip.getX(),clip.getY(),clip.getWidth(),clip.getHeight());
	    		    			
    					    actbuff.setClipbuff(clip);
    		    			actbuff.setTextureregion(texRegion);
    					}
    				}
    			}

	    		if(texRegion != null && clip != null)
	    		{
    			
    				float width = clip.getWidth();
    				float height = clip.getHeight();
	    		   
    				// Width, height and the two scales are swapped to match the 90 degree turn in
    				// the source images.
    				float width_dec = height;//因为初始的模型全部逆时针转了90 度
    				float height_dec = width;
    			
    				float scaleX_dec = actbuff.fscaley;
    				float scaleY_dec = actbuff.fscalex;

    	    		/**Model2d的LINK绘制时，原点的计算**/
    		    	
    	    		float originX = -(-stabuff.getKeyPointY() - (height / 2));
    		    	float originY = -(stabuff.getKeyPointX() - (width / 2));

    		    	// Subtracting the origin places the rotation origin at the model position plus
    		    	// the link's unscaled offset.
    		    	float drawx = pos.x + actbuff.getX_ifornot_scaled() - originX;
    				float drawy = pos.y + actbuff.getY_ifornot_scaled() - originY;

    				// A link rotation of 30 gives -120, but a mirrored link (negative x scale)
    				// gives -60, so mirrored links turn the other way.
    				float rotation_dec = -90-actbuff.fRot;
    			
    				if(actbuff.fscalex < 0)
    					rotation_dec = -90+actbuff.fRot;
    			
    				// When forced, the model colour overrides each link's own colour.
    				if(this.isForceUseObjColor())
    				{
    					spritebatch.setColor(this.color);
    				}
    				else
    				{
    					spritebatch.setColor(actbuff.color);
    				}
    	    			
    				spritebatch.draw(texRegion,
    						drawx,
    						drawy, 
    						originX, originY, //原点坐标是相对于图片的
    						width_dec, height_dec,
    						scaleX_dec, scaleY_dec,
    						rotation_dec, false);
	    		}
	    	}
	    	
	    	//递归画出LINK中所有的挂件
    		LinkedList lst = stabuff.getMylist();
    		int num = lst.size();
    		
			for(int nIndex=0;nIndex<num;nIndex++)
			{
				String linkname = (String)lst.get(nIndex);
	    		
				LinkActiveBuffer tmbuff = buff.getLinkTable().get(linkname);
	    		
	    		this.DrawLinkNode(tmbuff);
	    	}
    	}
    }
    
    /**
     * Starts the inherited action, resets every link to its original state, then raises
     * action.fMaxTime to the largest max time of the tracks bound in this action; tracks of 500
     * and 800 give 800, and the value is never lowered. Returns false for a missing root or an
     * unknown action, even though the action has already been started.
     */
    public boolean play_action(String actionname,float speed,Object callback,Object args,int cycle,boolean reset_sp2_par)
    {
    	action.play_action(actionname,speed,callback,args,cycle,reset_sp2_par);
    	
    	LinkActiveBuffer root = buff.getRootLinkBuffer();
    	if(root == null)
    		return false;

    	/**一开始先令所有link处于原始状态**/
    	root.ClearData(buff.getLinkTable());
    	
    	ActionBuffer actionbuff = buff.getActionBuffer(action.actionName);
		if(actionbuff == null)
		{
			return false;
		}
    	
		LinkedList lst = actionbuff.getMylist();
		int number = lst.size();
		
		for(int i=0;i<number;i++)
		{
			ModelBuffer tmbuff = (ModelBuffer)lst.get(i);
			String temLinkName = tmbuff.getName();
			String temBindTrack = tmbuff.getBindTrack();
		
			TrackActiveBuffer trackbuff = buff.getTrackBuffer(temBindTrack);
			if(trackbuff != null)
			{
				//在播放开始之前，把这个Action关联的TRACK的最大帧数赋给MAX_TIME
				if(trackbuff.myacttiveframebuff.getNtrackMaxTime() > action.fMaxTime)
					action.fMaxTime = trackbuff.myacttiveframebuff.getNtrackMaxTime();
			}
		}
		
    	
    	return true;
    }
    
    public void stop_action()
    {
    	
    }
    
    public void change_speed_rate(int speed)
    {
    	
    }
    
    /**
     * An unknown look name changes nothing. Otherwise every link is made visible first. A unit
     * marked visible then shows only its own link, while a unit marked hidden hides its link and
     * the whole subtree. Units are applied in list order, so a later visible unit can show a link
     * that an earlier one hid.
     */
    public void change_looks(String look_name)
    {
    	LooksBuffer looks = buff.getLookBuffer(look_name);
    	if(looks != null)
    	{
    		//首先着重对link进行Visiable的处理
    		this.SetLooksToLinkNode(buff.getRootLinkBuffer(),true);
    		
    		LinkedList lst = looks.getMylist();
			int num = lst.size();
    
			for(int nIndex = 0;nIndex < num;nIndex++)
			{
	     		UnitBuffer unit = (UnitBuffer)lst.get(nIndex);
	     		
	     		if(unit != null)
	     		{
	     			LinkActiveBuffer link = buff.getLinkTable().get(unit.getName());
	     			if(link != null)
	     			{
	     				if(unit.getVisiable() == true)
	     				{
	     					link.bvisiable = unit.getVisiable();
	     				}
	     				else
	     				{
		     				this.SetLooksToLinkNode(link,false);
	     				}
	     			}
	     		}
			}
    	}
    }
    
    /**
     * Sets the same visibility on a link and, recursively, on all its descendants.
     */
    private void SetLooksToLinkNode(LinkActiveBuffer rootLinkBuff,boolean visiable)
    {
    	if(rootLinkBuff != null)
    	{
    		rootLinkBuff.bvisiable = visiable;
    		
			LinkedList lst = rootLinkBuff.getMystaticbuffer().getMylist();
			int num = lst.size();
    
			for(int nIndex = 0;nIndex < num;nIndex++)
			{
				String linkname = (String)lst.get(nIndex);
	    	    
				LinkActiveBuffer sonlink = buff.getLinkTable().get(linkname);
				
				this.SetLooksToLinkNode(sonlink,visiable);
				
			}
		}
    }
    
    /**
     * "look", "action", "track" or "link" prints one table; any other name prints all four.
     */
    public void debug_printdata(String buffername)
    {
    	if(buffername.equals("look"))
    	{
    		buff.debug_look_printdata();
    	}
    	else if(buffername.equals("action"))
    	{
    		buff.debug_action_printdata();
    	}
    	else if(buffername.equals("track"))
    	{
    		buff.debug_track_printdata();
    	}
    	else if(buffername.equals("link"))
    	{
    		buff.debug_link_printdata();
    	}
    	else
    	{
    		buff.debug_look_printdata();
    		buff.debug_action_printdata();
    		buff.debug_track_printdata();
    		buff.debug_link_printdata();
    	}
    }
    
    /**
     * Changing a link's file name clears its cached clip and region so the next draw rebuilds them
     * from the new name; setting the same name keeps the cache.
     */
    public void setLinkBufferStaticFilename(String linkname,String filename)
    {
    	LinkActiveBuffer activebuff = buff.getLinkBuffer(linkname);
    	if(activebuff != null)
    	{
    		LinkBuffer staticbuff = activebuff.getMystaticbuffer(); 
        	if(staticbuff != null)
        	{
        		if(!staticbuff.getFileName().equals(filename))
        		{
        			staticbuff.setFileName(filename);
					activebuff.setClipbuff(null);
					activebuff.setTextureregion(null);
        		}
        	}
    	}
    }
    
    
/*********************回调，监听器模块*************************/
	private Model2dListener modellistener;
	
   
	public Model2dListener getModellistener() {
		return modellistener;
	}

	public void setModellistener(Model2dListener modellistener) {
		this.modellistener = modellistener;
	}
	
    //创建回调
    public void ListenerCreateCall(Object... params)
    {
    	// The params are ignored; with no listener set, this does nothing.
    	if(this.modellistener != null)
    		modellistener.create();
    }
    
    //释放回调
    public void ListenerDisposeCall(Object... params)
    {
    	if(this.modellistener != null)
    		modellistener.dispose();
    }
    
    //动画首次播放循环结束后的回调
    public void ListenerFirstLoopEndCall()
    {
    	if(this.modellistener != null)
    		modellistener.firstloopend();
    }
    
    //动画每次循环结束后的回调
    public void ListenerPerLoopEndCall()
    {
    	if(this.modellistener != null)
    		modellistener.perloopend();
    }
    
}
