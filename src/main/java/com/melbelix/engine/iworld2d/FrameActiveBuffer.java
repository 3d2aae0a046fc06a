/*
 * Plays one link's keyframe track and pushes the blended pose into the model's link tree.
 * setStaticTrackBuffer must be called first: it attaches the keyframes and resets the play state
 * according to the cycle type. Each Update then advances an integer clock in the current
 * direction, and finishLoop wraps, clamps or reverses the clock at either end. Update then finds
 * the keyframes on both sides of the clock, blends rotation, position, scale and colour between
 * them, and hands the result to LinkActiveBuffer.ComBineData. The public nTime and transform
 * fields are a separate frame record, which the two setter methods fill or add to.
 */
package com.melbelix.engine.iworld2d;

import com.badlogic.gdx.graphics.Color;
import com.melbelix.engine.iworld2d.template.model2d.FrameBuffer;
import com.melbelix.engine.iworld2d.template.model2d.TrackBuffer;

import java.util.LinkedList;

class FrameActiveBuffer extends com.melbelix.engine.NameBuffer {
	private TrackBuffer mystatictrackbuffer = null;	//轨迹静态数据buffer
	private int ntrackMaxTime;
	private int nbaseFrameIndex;				    //当前所处的frame ID
    /**
     * Track clock, in the same units as keyframe times; Update calls finishLoop whenever the clock
     * leaves the range 0 to the last keyframe time.
     */
    public int ntrackCurTime;					//记录当前所处的时间
    private int ndirection;						//记录播放的方向  1 正向 -1 反向
    private boolean bstop;	//是否停止播放track
    
	public FrameActiveBuffer(){
		super(null);
		nbaseFrameIndex = 0;
		ntrackMaxTime = 0;
		ntrackCurTime = 0;
		ndirection = 1;
		bstop = false;
	}
	
	public int nTime;                 //时间
    public float fRot;                //旋转角
    public float fx;                  //x坐标相对位置
    public float fy;                  //y坐标相对位置
    public float fscalex;             //x放大系数
    public float fscaley;             //y放大系数
    private Color color;
	
	//构造函数
	public FrameActiveBuffer(String sName,int Time,float Rot,float fposX,float fposY,float fscaleX,float fscaleY,Color ccolor){
		super(sName);
		nTime = Time;
		fRot = Rot;
		fx = fposX;
		fy = fposY;
		fscalex = fscaleX;
		fscaley = fscaleY;
		color = ccolor;
	}
	
	public void setStaticTrackBuffer(TrackBuffer staticTrackBuffer){
		if(staticTrackBuffer != null){
			mystatictrackbuffer = staticTrackBuffer;
			resetTrack();
		}
	}
	
	@Override
	public void destroy() {
		super.destroy();
	}
	
	//填充一帧动画信息
	public void setFrameActiveBuffer(int Time,float Rot,float fposX,float fposY,float fscaleX,float fscaleY,Color ccolor){
		nTime = Time;
		fRot = Rot;
		fx = fposX;
		fy = fposY;
		fscalex = fscaleX;
		fscaley = fscaleY;
		color = ccolor;
	}
	
	//叠加一帧动画信息
	public void CombineFrameActiveBuffer(int Time,float Rot,float fposX,float fposY,float fscaleX,float fscaleY){
		// Rotation, position and scale are summed, scale included, while the time is replaced.
		nTime = Time;
		fRot += Rot;
		fx += fposX;
		fy += fposY;
		fscalex += fscaleX;
		fscaley += fscaleY;
	}
	
	//设置当前动画帧ID
	public void setBaseFrameIndex(int nIndex){
		nbaseFrameIndex = nIndex;
	}
	
	//获取当前动画帧ID
	public int getBaseFrameIndex(){
		return nbaseFrameIndex;
	}
	
    //重新设置播放
	private void resetTrack(){
		//根据不同的循环类型做处理
		if(mystatictrackbuffer!=null){
			// Any cycle type other than these three strings leaves the play state unchanged. For
			// "none" the clock starts backwards, so the first Update takes it below zero and
			// finishLoop restarts it going forwards.
			if(mystatictrackbuffer.getCycleType().equals("loop")){  //循环
				nbaseFrameIndex = 0;
				ntrackCurTime = 0;
				ndirection = 1;
				bstop = false;
			}else if(mystatictrackbuffer.getCycleType().equals("none")){ //不循环
				nbaseFrameIndex = 0;
				ntrackCurTime = 0;
				ndirection = -1;
				bstop = false;
			}else if(mystatictrackbuffer.getCycleType().equals("turn_back")){ //回返
				nbaseFrameIndex = 0;
				ntrackCurTime = 0;
				ndirection = 1;
				bstop = false;
			}

		}
	}
	
	//轨迹播放完之后
	private void finishLoop(){
		if(mystatictrackbuffer.getCycleType().equals("loop")){  //循环
			nbaseFrameIndex = 0;
			ntrackCurTime = 0;
			ndirection = 1;
			bstop = false;
		}else if(mystatictrackbuffer.getCycleType().equals("none")){ //不循环
			// Below zero the clock restarts forwards from 0; past the end it is clamped to the
			// last keyframe time and reversed, so a "none" track plays forwards and backwards in
			// turn.
			if(ntrackCurTime<=0){
				nbaseFrameIndex = 0;
				ntrackCurTime = 0;
				ndirection = 1;
				bstop = false;
			}else{
				nbaseFrameIndex = 0;
				ntrackCurTime = getNtrackMaxTime();
				ndirection = -1;
				bstop = false;
			}
		}else if(mystatictrackbuffer.getCycleType().equals("turn_back")){ //回返
			nbaseFrameIndex = 0;
			ntrackCurTime = 0;
			ndirection = 1;
			bstop = true;
		}
	}
	
	//更新动画信息
	public boolean Update(Model2dBuffer modelbuff,String linkName,float deltaTime){
		//首先获取该link的静态data
		LinkActiveBuffer temLinkBuff = modelbuff.getLinkBuffer(linkName);
		// Returns false only when the model has no link of that name; a hidden link keeps its
		// clock frozen and still reports success.
		if(temLinkBuff == null)return false;
		if(!temLinkBuff.bvisiable)return true;
		
		// The int += float assignment truncates: clock 10, direction 1 and delta 16.7 give 26.
		ntrackCurTime += ndirection*deltaTime;
		
		//判断是否超出播放范围
		if(ntrackMaxTime == 0)getNtrackMaxTime();
		// An empty track has a maximum of 0, so every Update on it goes through finishLoop.
		if(ntrackCurTime<0||ntrackCurTime>=getNtrackMaxTime()){
			//1. loop   2. none  3. 回返
			finishLoop();
		}
		
		int leftID = -1;
		int rightID = -1;
		
		LinkedList lst = mystatictrackbuffer.getMylist();
		int number = lst.size();
		// leftID ends as the last keyframe whose time is at or below the clock; the early break
		// relies on the keyframes being in ascending time order.
		for(int i=0; i<number; ++i){
			FrameBuffer temframe = (FrameBuffer)lst.get(i);
			
			if(ntrackCurTime < temframe.getTime()){
				break;
			}
			
			leftID = i;
		}
		// An empty track, or a time before the first keyframe, leaves no frame to apply.
		if(leftID < 0)return true;
		
		if(leftID +1 >= number)
			rightID = leftID;
		else
			rightID = leftID+1;
		
		FrameBuffer frameleft = (FrameBuffer)lst.get(leftID);
		FrameBuffer frameright = (FrameBuffer)lst.get(rightID);
		
		if(frameleft == null || frameright == null)return true;
		
		//获取更新数据
		float deltaRot 		= frameleft.getRot();
		float deltaX 		= frameleft.getX();
		float deltaY 		= frameleft.getY();
		float deltaScaleX 	= frameleft.getScaleX();
		float deltaScaleY 	= frameleft.getScaleY();
		// The colour stays opaque white unless two distinct keyframes are blended.
		Color deltaColor 	= new Color(1,1,1,1);
		
		float percentage = 0;  //右侧关键帧影响的比重
		// Example: left key at time 0 with rotation 0, right key at time 100 with rotation 90,
		// clock 25: percentage is 0.25 and rotation is 22.5. Two keys at the same time take the
		// left values unchanged.
		if(leftID!=rightID){
		float ft = frameright.getTime() - frameleft.getTime();
			if(ft>0.001){
				percentage = (ntrackCurTime - frameleft.getTime())/ft;
			}
			
			deltaScaleX += (frameright.getScaleX() - frameleft.getScaleX())*percentage;
			deltaScaleY += (frameright.getScaleY() - frameleft.getScaleY())*percentage;
			deltaRot 	+= (frameright.getRot() - frameleft.getRot())*percentage;
			deltaX 		+= (frameright.getX() - frameleft.getX())*percentage;
			deltaY 		+= (frameright.getY() - frameleft.getY())*percentage;
			getMiddleColor(frameleft.getColor(),frameright.getColor(),percentage,deltaColor);
		}
		
		LinkActiveBuffer linkbuffer = new LinkActiveBuffer(deltaRot,deltaX,deltaY,deltaScaleX,deltaScaleY,deltaColor);
		// The link is passed as both target and root, so the pose is applied to it and to every
		// descendant.
		temLinkBuff.ComBineData(modelbuff.getLinkTable(),temLinkBuff, linkbuffer);
		return true;
	}
	
	//求出左右两侧中间的颜色(percentage为右侧帧影响的比例)
	private void getMiddleColor(Color leftColor,Color rightColor,float percentage,Color middleColor)
	{
		// Computes left + (right - left) * percentage for each channel, using middleColor as
		// scratch space.
		middleColor.set(rightColor);
		
		//求差异 
		middleColor.r -= leftColor.r;
		middleColor.g -= leftColor.g;
		middleColor.b -= leftColor.b;
		middleColor.a -= leftColor.a;
		
		//增量百分比
		middleColor.r *= percentage;
		middleColor.g *= percentage;
		middleColor.b *= percentage;
		middleColor.a *= percentage;
		
		middleColor.add(leftColor);
	}

	public int getNtrackMaxTime() {
		// Reads the last keyframe's time and caches it in ntrackMaxTime on every call; a track
		// must already be attached.
		int nsize = mystatictrackbuffer.getMylist().size();
		if(nsize<=0){
			setNtrackMaxTime(0);
		}
		else{
			FrameBuffer temframe = (FrameBuffer)mystatictrackbuffer.getMylist().get(nsize-1);
			if(temframe != null)
				setNtrackMaxTime(temframe.getTime());
		}
		
		return ntrackMaxTime;
	}

	public void setNtrackMaxTime(int ntrackMaxTime) {
		this.ntrackMaxTime = ntrackMaxTime;
	}
}
