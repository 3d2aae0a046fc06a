/*
 * Holds the live pose of one node in a model's link tree, where each node's static LinkBuffer
 * lists its children by name and every node is looked up in one shared Hashtable. The recursive
 * ComBineData, ClearData and DoRot walk that tree downward from a root. ResetData starts a root
 * from its static pose, DoRot turns positions about the root, and DoScale derives scaled positions
 * from the root's scale. The six-argument constructor builds delta records with no static buffer;
 * these can be passed as deltas but cannot be walked or used as roots.
 */
package com.melbelix.engine.iworld2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.melbelix.engine.iworld2d.template.CTxgClipTpl;
import com.melbelix.engine.iworld2d.template.model2d.LinkBuffer;

import java.util.Hashtable;

class LinkActiveBuffer extends com.melbelix.engine.NameBuffer{
	private LinkBuffer mystaticbuffer = null;
	private Object combineobject = null;
	private CTxgClipTpl clipbuff = null;
	private TextureRegion textureregion = null;
	public float fRot = 0;
	/**
	 * Rotation from the last delta applied at the root; DoRot uses it as the turning angle.
	 */
	public float fdeltaRot = 0;
	public float fx = 0;
	public float fy = 0;
	public float fscalex = 1;
	public float fscaley = 1;
	public Color color = new Color(1,1,1,1);
	public int ncombinecout = 0;
	public boolean bvisiable = true;	//link可视属性
	public String filename;
	
	/**
	 * Once true, getX_ifornot_scaled and getY_ifornot_scaled return the scaled coordinates instead
	 * of fx and fy.
	 */
	private boolean bscaled = false;			//转换后的xy坐标是否已经生成
	public float fx_scaled = 0;
	public float fy_scaled = 0;
	
	public LinkActiveBuffer(float deltaRot,float deltaX,float deltaY,float deltaScaleX,float deltaScaleY,Color ccolor){
		super(null);
		fRot = deltaRot;
		fx = deltaX;
		fy = deltaY;
		fscalex = deltaScaleX;
		fscaley = deltaScaleY;
		if(ccolor!= null){
			color.set(ccolor);
		}
	}
	
	public LinkActiveBuffer(LinkBuffer template){
		super(null);
		setMystaticbuffer(template);
		init();
	}

	@Override
	protected void init(){
		LinkBuffer mytemplate = mystaticbuffer;
		if(mytemplate != null && mytemplate.getType() != LinkBuffer.TYPE_Sprite)
			mytemplate.getType();
	}
	
	
    //根据parent的缩放来计算本link的缩放
	public void DoScale(LinkActiveBuffer rootLinkBuff,float appendscalex,float appendscaley){
		fx_scaled = fx;
		fy_scaled = fy;
		
		//原点坐标
		if(rootLinkBuff != null){
			float originX = rootLinkBuff.fx;
			float originY = rootLinkBuff.fy;
		
			//相对原点坐标(相对每个link根路径为1的缩放坐标)
			float deltax = (fx-originX)*rootLinkBuff.fscalex*appendscalex;
			float deltay = (fy-originY)*rootLinkBuff.fscaley*appendscaley;
		
			//重新计算canvas状态下的值
			fx_scaled = rootLinkBuff.getX_ifornot_scaled()+deltax;
		    fy_scaled = rootLinkBuff.getY_ifornot_scaled()+deltay;
		
			bscaled = true;
		}
	}
	
	//按rootlink的fdeltaRot旋转本link及其子link(递归模式)
	public void DoRot(Hashtable<String,LinkActiveBuffer> htLink,LinkActiveBuffer rootLinkBuff){
		DoRot(rootLinkBuff, this);
		
		// Every child name must be present in htLink; unlike ClearData, this walk does not skip
		// missing entries.
		int num = mystaticbuffer.getMylist().size();
		for(int nIndex = 0 ; nIndex < num; ++nIndex)
		{
			String linkname = (String)mystaticbuffer.getMylist().get(nIndex);
			LinkActiveBuffer tmbuff = htLink.get(linkname);
			tmbuff.DoRot(htLink,rootLinkBuff);
		}
	}
	
	//绕rootlink的位置旋转本link的坐标
	public void DoRot(LinkActiveBuffer rootLinkBuff,LinkActiveBuffer linkBuffer){
		if(rootLinkBuff != null && rootLinkBuff.fdeltaRot != 0){
			float originX = rootLinkBuff.fx;
			float originY = rootLinkBuff.fy;
			
			float p1x = fx-originX;
			float p1y = fy-originY;
			
			float cos = MathUtils.cosDeg(rootLinkBuff.fdeltaRot);
			float sin = MathUtils.sinDeg(rootLinkBuff.fdeltaRot);

		
			// Example: 90 degrees takes an offset of (1, 0) to (0, -1); the root itself has a zero
			// offset and stays where it is.
			float x1 = cos * p1x + sin * p1y;
			float y1 = -sin * p1x + cos * p1y;
		
			fx = x1 + originX;
			fy = y1 + originY;	
		}
	}
	
	@Override
	public void destroy() {
		super.destroy();
	}
	

	//清除动画数据(递归模式)
	public void ClearData(Hashtable<String,LinkActiveBuffer> htLink){
		int num = mystaticbuffer.getMylist().size();
		for(int nIndex = 0 ; nIndex < num; ++nIndex)
		{
			String linkname = (String)mystaticbuffer.getMylist().get(nIndex);
			LinkActiveBuffer tmbuff = htLink.get(linkname);
			if(tmbuff != null)
				tmbuff.ClearData(htLink);
		}
		// Children are cleared before this link, and colour and visibility are kept.
		ClearData();
	}
	
	//清除动画数据
	public void ClearData(){
		fRot = 0;
		fdeltaRot = 0;
		fx = 0;
		fy = 0;
		fscalex = 1;
		fscaley = 1;
		ncombinecout = 0;

		fx_scaled = 0;
		fy_scaled = 0;
		bscaled = false;
	}
	
	//配置动画数据(递归模式)
	public void ResetData(Hashtable<String,LinkActiveBuffer> htLink){
		float deltaRot = mystaticbuffer.getRot();
		float deltaX = mystaticbuffer.getX();
		float deltaY = mystaticbuffer.getY();
		float deltaScaleX = 1;
		float deltaScaleY = 1;
		Color deltaColor = new Color(1,1,1,1);
		
		// Starts the tree from the static rotation and position with unit scale and white colour,
		// with this link as the root.
		ComBineData(htLink,this,new LinkActiveBuffer(deltaRot,deltaX,deltaY,deltaScaleX,deltaScaleY,deltaColor));
	}
	
	//叠加数据(递归模式)
	public void ComBineData(Hashtable<String,LinkActiveBuffer> htLink,LinkActiveBuffer rootLinkBuff,LinkActiveBuffer deltaBuffer){
		// Every descendant is combined against the root, not its direct parent, and the root is
		// updated first. Example: root x 10 and delta x 5 give the root 15 and then every child
		// 20.
		ComBineData(rootLinkBuff,this,deltaBuffer);
		
		int num = mystaticbuffer.getMylist().size();
		for(int nIndex = 0 ; nIndex < num; ++nIndex)
		{
			String linkname = (String)mystaticbuffer.getMylist().get(nIndex);
			LinkActiveBuffer tmbuff = htLink.get(linkname);
			tmbuff.ComBineData(htLink,rootLinkBuff,deltaBuffer);
		}
	}
	
	//叠加数据
	public void ComBineData(LinkActiveBuffer rootLinkBuff,LinkActiveBuffer fatherLinkBuff,LinkActiveBuffer deltaBuffer){
		// Within the recursive walk the father is always the root, so fdeltaRot is set on every
		// node.
		if(rootLinkBuff.getMystaticbuffer().getName().equals(fatherLinkBuff.getMystaticbuffer().getName())){
			fdeltaRot 	= deltaBuffer.fRot;
		}
		
		//设置link的相对位置
		fx = fatherLinkBuff.fx + deltaBuffer.fx;
		fy = fatherLinkBuff.fy + deltaBuffer.fy;
		
		//设置旋转角
		fRot = fatherLinkBuff.fRot + deltaBuffer.fRot;
		
		//设置缩放比例 default:1 
		fscalex = fatherLinkBuff.fscalex * deltaBuffer.fscalex;
		fscaley = fatherLinkBuff.fscaley * deltaBuffer.fscaley;
		
		// The delta colour is copied over, not combined with the father's colour.
		color.set(deltaBuffer.color);
		
		// Counts the combines since the last ClearData.
		ncombinecout ++;
	}
	
	public CTxgClipTpl getClipbuff() {
		return clipbuff;
	}

	public void setClipbuff(CTxgClipTpl clipbuff) {
		this.clipbuff = clipbuff;
	}

	public TextureRegion getTextureregion() {
		return textureregion;
	}

	public void setTextureregion(TextureRegion textureregion) {
		this.textureregion = textureregion;
	}

	public float getX_ifornot_scaled()
	{
		return bscaled?fx_scaled:fx;
	}
	
	public float getY_ifornot_scaled()
	{
		return bscaled?fy_scaled:fy;
	}

	public Object getCombineobject() {
		return combineobject;
	}

	public void setCombineobject(Object combineobject) {
		this.combineobject = combineobject;
	}

	public LinkBuffer getMystaticbuffer() {
		return mystaticbuffer;
	}

	public void setMystaticbuffer(LinkBuffer mystaticbuffer) {
		this.mystaticbuffer = mystaticbuffer;
	}
}
