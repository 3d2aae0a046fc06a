/*
 * Holds one model's running copy of a track. Type, cycle, accumulation, attach and init values are
 * copied from a TrackBuffer template or passed in directly. The per-frame work happens in the
 * FrameActiveBuffer it owns, which receives the static template in init. Update passes the model
 * buffer, link name and delta time straight through and returns the frame buffer's result.
 */
package com.melbelix.engine.iworld2d;

import com.melbelix.engine.iworld2d.template.model2d.TrackBuffer;

/**
 * Per-model active track. It extends com.melbelix.engine.NameBuffer, not the class of that name in
 * this package. Per-frame work is delegated to myacttiveframebuff.
 */
class TrackActiveBuffer extends  com.melbelix.engine.NameBuffer
{
	private TrackBuffer mystaticbuffer = null;
	public FrameActiveBuffer myacttiveframebuff = new FrameActiveBuffer();	
	
	private String type;
	private String cycleType;
	private String accumType;
	private String attachType;
	private boolean bInit;
			
	public static final String CycleType_Loop     ="loop" ;
	public static final String CycleType_None     ="none";
	public static final String CycleType_TurnBack ="turn_back";  
	

	public TrackActiveBuffer(TrackBuffer template)
	{
		super(template.getName());	
		type = template.getType();
		cycleType = template.getCycleType();
		accumType = template.getAccumType();
		attachType= template.getAttachType();
		bInit     = template.getInit();
		
		// Stored before init() so that init can pass the template on to the frame buffer.
		setMystaticbuffer(template);
		init();			
	}
	
	
	public TrackActiveBuffer(String sName,String Type, String CycleType,String AccunType,String AttachType,boolean Init)
	{
		super(sName);
		type    = Type;
		cycleType  =CycleType;
		accumType = AccunType;
		attachType = AttachType;
		bInit = Init;
		// No template is set on this path, so init hands the frame buffer a null static track.
		init();			
	}
	
	@Override
	protected void init()
	{
		//myacttiveframebuff로 구성되어 ㅣㅆㄴ ㅁ실제 갱신을 담당하는 거임,local static을 가지고 있다.
		myacttiveframebuff.setStaticTrackBuffer(mystaticbuffer);
	}
	
	@Override
	public void destroy( )
	{
		// Only the inherited state is cleared; myacttiveframebuff is not reset here.
		super.destroy();		
	}
	
	public FrameActiveBuffer getFrameActiveBuffer()
	{
		return myacttiveframebuff;
	}
	
	public boolean Update(Model2dBuffer modelbuff,String linkName,float deltaTime)
	{
		return myacttiveframebuff.Update(modelbuff,linkName,deltaTime);
	}
	
	
	public String getType()
	{
		return type;
	}
	
	public String getCycleType()
	{
		return cycleType;
	}
	
	public String getAccumType()
	{
		return accumType;
	}
	
	public String getAttachType()
	{
		return attachType;
	}
	
	public boolean getInit()
	{
		return bInit;
	}

	public TrackBuffer getMystaticbuffer() {
		return mystaticbuffer;
	}

	public void  setMystaticbuffer(TrackBuffer mystaticbuffer) {
		this.mystaticbuffer = mystaticbuffer;
	}
    
	

}
