/*
 * Runs the end-of-battle result overlay through one live instance reached by the static sme.
 * ShowDialog picks success or failure from G.spc.isFailed() and starts a 30-frame fade-in, after
 * which on_dialog fills in the title, help text and two buttons. update advances the fade-in,
 * fade-out and touch frame counters once per call and tests taps against the buttons. A tap
 * records '0' or '1' in selectBtnSelectedFlag, and SkipDialog starts a 30-frame fade-out whose end
 * clears the dialog, restores play mode and camera, then replays, advances or leaves the map. draw
 * paints everything with the shared fadeValue alpha.
 */
package com.melbelix.game.gamefunction.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.melbelix.engine.Common;
import com.melbelix.engine.NameBuffer;
import com.melbelix.engine.iworld2d.Iworld2d;
import com.melbelix.game.Assets;
import com.melbelix.game.G;
import com.melbelix.game.OverlapTester;
import com.melbelix.game.Screen;
import com.melbelix.game.ScreenGame;
import com.melbelix.game.ScreenUI;
import com.melbelix.game.config.COMMON;
import com.melbelix.game.config.FONT;
import com.melbelix.game.config.IMG;
import com.melbelix.game.gamefunction.wizard.CWizard;
import com.melbelix.game.main;
import com.melbelix.game.renderengine.CRenderEngine;

/**
 * The inherited buffer's elements are cast to CDialogLine in clear and destroy, so every element
 * added to it must be one.
 */
public class CResultDialog extends NameBuffer {
	
	public static int DIALOG_STATE = 1;
	public static int SCROOL_STATE = 0;
	/**
	 * Only while state equals DIALOG_STATE does update test button taps and let the stage act.
	 */
	public static int state = DIALOG_STATE;
    /**
     * Whisper lines cap the backdrop at this alpha even when the fade has reached FADE_ALPHA_MAX,
     * the peak alpha of both fades.
     */
    public static final float WHISPER_ALPHA = 0.55f; 
    public static final float FADE_ALPHA_MAX = 0.85f; 
	
	public static Stage stage;
	public static Image backgroundImage;
	public static Image titlebackgroundImage;
	public static TextureRegion textureregionBack;
	public static Label labelWhisperContext;
	public static Label labelTitleContext;
	public static Label labelHelpContext;
	/**
	 * Set in the constructor, so the static methods and update act on the most recently
	 * constructed instance.
	 */
	public static CResultDialog sme;
	
	public int curDialogLineContextIndex;		//当前对话行的文字索引
	public CDialogLine curDialogLine;			//当前对话行
	
	
	public enum emResult{
		eSuccess,
		eFailed,
	}

	final String dialogfile = "data/dialog/dialog_edit.xml";
	private emResult eResult = emResult.eSuccess;
	/// 模式
	private boolean ModalLocked = false;//全局锁定
	
	int iFrame = 0;
	
	final int iScroolStepFrame = 100;
	final int iScroolScreenFrame = 120;
	int iScroolScreenFrameLeft = 0;
	
	/**
	 * These counts are frames, not seconds: each update call takes one off, whatever deltaTime is.
	 */
	final int iDialogFadeInFrame = 30;
	int iDialogFadeInFrameLeft = 0;
	
	final int iDialogFadeOutFrame = 30;
	int iDialogFadeOutFrameLeft = 0;
	
	final int iDialogTouchFrame = 30;
	int iDialogTouchFrameLeft = 0;
	
	private int scroolAble = 0;
	/**
	 * Shared alpha used by draw for the backdrop and for the whole stage, so labels and buttons
	 * fade together with the background.
	 */
	public static float fadeValue = 0f;
	public Vector3 vScroolPositon = new Vector3();		//当前随动世界坐标
	private Vector3 vScroolPositonTo = new Vector3();	//目的随动世界坐标
	private Vector3  vScroolPositonFrom = new Vector3();//起始随动世界坐标
	private Vector3 vScroolStep = new Vector3();		//随动步骤
	
	//--------------------------UI按钮--------------------------
	public static final TextButton buttonSelect0 = new TextButton("再来一次",
			Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
	/**
	 * Both buttons are static and built at class load, so Assets.uiskin must already hold the
	 * "dialogselect" style before this class is first used.
	 */
	public static final TextButton buttonSelect1 = new TextButton("角色界面",
			Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
	//----------------------------------------------------------
	/// 2dmodel 头像
	Iworld2d iworld2d;
	OrthographicCamera guiCam;
	Vector3 touchPoint;

	CHeadModel npcHeadModel;
	CHeadModel spcHeadModel;

	/**
	 * Holds ' ' until a button is tapped; ' ' matches neither branch in on_dialog_fadeout_end, so
	 * only the result-independent steps run.
	 */
	public static char selectBtnSelectedFlag = ' ';

	/**
	 * Gates stage.act in on_dialog_logic; set by showDialogBack and cleared by hideDialogPanel.
	 */
	public static boolean visiable = false;
	public static boolean npcvisiable = false;
	public static boolean spcvisiable = false;
	
	public int curDialogID;
	
	/**
	 * Needs Gdx.graphics ready, since every size here comes from the current window.
	 */
	public CResultDialog()
	{
		sme = this;
        float nwidth = Gdx.graphics.getWidth();
        float nheight = Gdx.graphics.getHeight();
        
		stage = new Stage(new StretchViewport(Gdx.graphics.getWidth() ,Gdx.graphics.getHeight()));
		iworld2d = new Iworld2d(main.application, new OrthographicCamera(G.cameraW, G.cameraH));
		// Centring the camera on half the window makes unproject map screen pixels to a
		// bottom-left origin, matching the stage layout the buttons are tested in.
		guiCam = new OrthographicCamera(nwidth, nheight);
		guiCam.position.set(nwidth / 2, nheight / 2 , 0);
		touchPoint = new Vector3();
		
		Texture  backgroundTexture = Assets.loadTexture("data/res/img/background.png");
		TextureRegion backgroundRegion = new TextureRegion(backgroundTexture, 0, 0, backgroundTexture.getWidth(), backgroundTexture.getHeight());
		backgroundImage = new Image(backgroundRegion);
		// Scales the full background texture to cover the whole window in both axes.
		backgroundImage.setScaleX(nwidth / backgroundTexture.getWidth());
		backgroundImage.setScaleY(nheight / backgroundTexture.getHeight());
		
		backgroundTexture = Assets.loadTexture(IMG.defaultDialogFailBackground);
		backgroundRegion = new TextureRegion(backgroundTexture, 0, 0, backgroundTexture.getWidth(), backgroundTexture.getHeight());
		titlebackgroundImage = new Image(backgroundRegion);
		titlebackgroundImage.setScaleX(nwidth / backgroundTexture.getWidth());
		// The title band spans the full width but is stretched or squeezed to 200 px tall.
		titlebackgroundImage.setScaleY(200f / backgroundTexture.getHeight());
		
		Texture  back = Assets.loadTexture(IMG.defaultDialogBackground);
		textureregionBack = new TextureRegion(back, 0, 0, back.getWidth(), back.getHeight());
		
		back = Assets.loadTexture(IMG.defaultDialogSuccessBackground);
		textureregionSuccessBack = new TextureRegion(back, 0, 0, back.getWidth(), back.getHeight());
		
		back = Assets.loadTexture(IMG.defaultDialogFailBackground);
		textureregionFailBack = new TextureRegion(back, 0, 0, back.getWidth(), back.getHeight());
		
        labelWhisperContext=new Label(new String(""),Assets.uiskin.get(FONT.getDialogFont(), Label.LabelStyle.class));
        labelWhisperContext.setWrap(true);
        labelWhisperContext.setAlignment(Align.center);
        
        labelTitleContext=new Label(new String(""),Assets.uiskin.get(FONT.getDialogFont(), Label.LabelStyle.class));
        labelTitleContext.setWrap(true);
        labelTitleContext.setAlignment(Align.center);
        
        labelHelpContext=new Label(new String(""),Assets.uiskin.get(FONT.getDialogFont(), Label.LabelStyle.class));
        labelHelpContext.setWrap(true);
        labelHelpContext.setAlignment(Align.center);
        
        buttonSelect0.setVisible(false);
        buttonSelect1.setVisible(false);
        
        // Actors draw in the order added, so the two images sit under the buttons and labels.
        stage.addActor(backgroundImage);
        stage.addActor(titlebackgroundImage);
        stage.addActor(buttonSelect0);
        stage.addActor(buttonSelect1);
        stage.addActor(labelWhisperContext);
        stage.addActor(labelTitleContext);
        stage.addActor(labelHelpContext);

        iworld2d.addModel2d("npc", "data/res/world2d/2dmodel/ui/dialogNpcFace.2dm");	//NPC
        npcHeadModel = new CHeadModel(iworld2d.getModel2d("npc"));
        
        iworld2d.addModel2d("spc", "data/res/world2d/2dmodel/ui/dialogSpcFace.2dm");	//SPC
        spcHeadModel = new CHeadModel(iworld2d.getModel2d("spc"));
	}
	
	/**
	 * Must run after the constructor, because setUIPosion reaches the head models through sme.
	 */
	public void init()
	{
		super.init();
		setUIPosion();
		hideDialogPanel();
	}
	
	/**
	 * Resets indices to -1 so no line is current, and clears each line before the base clear runs.
	 */
	public void clear()
	{
		curDialogID = -1;
		curDialogLine = null;
		curDialogLineContextIndex = -1;
		labelWhisperContext.setText("");
		labelTitleContext.setText("");
		labelHelpContext.setText("");
		
		int nsize = mylist.size();
		for(int i = 0; i < nsize; ++i)
		{
			CDialogLine line = (CDialogLine)getElement(i);
			line.clear();
		}
		super.clear();
	}
	
	/**
	 * Lines are destroyed before the base buffer, and the 2D world last.
	 */
	public void destroy()
	{
		curDialogLine = null;
		
		int nsize = mylist.size();
		for(int i = 0; i < nsize; ++i)
		{
			CDialogLine line = (CDialogLine)getElement(i);
			line.destroy();
		}	
		super.destroy();
		if(iworld2d != null)
		{
			iworld2d.destroy();
		}
	}
	

	/**
	 * Each call steps fade-in, then fade-out, then touch, so a fade-in ending in this call can
	 * start the touch timer that is stepped in the same call.
	 */
	public void update(float deltaTime) {
		guiCam.update();
		
		sme.iFrame++;
		//淡入
		if(sme.iDialogFadeInFrameLeft > 0)
		{
			sme.iDialogFadeInFrameLeft--;
			
			// After the first step left is 29, giving fadeValue 1/30 × 0.85 ≈ 0.028.
			sme.on_dialog_fadein_logic();
			
			//淡入结束
			if(sme.iDialogFadeInFrameLeft <= 0)
			{
				// Reached when left hits 0 and fadeValue is 0.85; on_dialog then shows the panel.
				sme.on_dialog_fadein_end();
			}
		}
		//淡出
		if(sme.iDialogFadeOutFrameLeft > 0)
		{
			sme.iDialogFadeOutFrameLeft--;
			sme.on_dialog_fadeout_logic();
			//淡出结束
			if(sme.iDialogFadeOutFrameLeft <= 0)
			{
				sme.on_dialog_fadeout_end();
			}
		}
		//触摸
		if(sme.iDialogTouchFrameLeft > 0)
		{
			sme.iDialogTouchFrameLeft--;
			sme.on_dialog_touch_logic();
			if(sme.iDialogTouchFrameLeft <= 0)
			{
				sme.on_dialog_touch_end();
			}
		}
		//对话
		if(state == DIALOG_STATE)
		{
			if (Gdx.input.justTouched()) {
				guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(), 0));
				// Both buttons are tested separately, and only while shown. Their rectangles sit 40 px
				// apart, so one touch hits at most one.
				if(buttonSelect0.isVisible() && OverlapTester.pointInRectangle(buttonSelect0,touchPoint.x,touchPoint.y)){
					OnSelectButtonClick(0);
				}
				if(buttonSelect1.isVisible() && OverlapTester.pointInRectangle(buttonSelect1,touchPoint.x,touchPoint.y)){
					OnSelectButtonClick(1);
				}
			}
			// Tap tests run before the stage acts, so a tap seen this frame closes the dialog
			// without waiting for stage animation.
			sme.on_dialog_logic(deltaTime);
		}
		// The head-model world updates every call, whatever the dialog state.
		sme.iworld2d.update(deltaTime,null);
	}
	public static TextureRegion textureregionSuccessBack;
	public static TextureRegion textureregionFailBack;
	/**
	 * Draw order is backdrop, result strip, stage actors, then the head models on top.
	 */
	public void draw(float deltaTime) {
		
		ScreenUI.spritebatch.enableBlending();
		ScreenUI.spritebatch.begin();
		if (textureregionBack != null && labelWhisperContext.isVisible()) {
			float fadevalue = fadeValue;
			if(curDialogLine != null && (curDialogLine.iType == CDialogLine.TYPE_WHISPER)){
				// The first test is covered by the second; in effect any fadeValue above 0.55,
				// e.g. 0.85, is drawn as 0.55 for whisper lines.
				if(fadeValue >= FADE_ALPHA_MAX || fadeValue > WHISPER_ALPHA){
					fadevalue = WHISPER_ALPHA;
				}
			}
			ScreenUI.spritebatch.setColor(1, 1, 1, fadevalue);
			ScreenUI.spritebatch.draw(textureregionBack,  0, 0, Common.WindowW, Common.WindowH);
		} else {
			ScreenUI.spritebatch.setColor(1, 1, 1, fadeValue);
			ScreenUI.spritebatch.draw(textureregionBack,  0, 0, Common.WindowW, Common.WindowH);
		}
		// 成功／失败背景
		if(textureregionSuccessBack != null && labelTitleContext.isVisible())
		{
			// The result strip is drawn at a fixed 0.2 alpha, not at fadeValue, and is 150 px tall
			// starting 50 px below mid-height.
			ScreenUI.spritebatch.setColor(1, 1, 1, 0.2f);
			if(sme.eResult == emResult.eSuccess){
				ScreenUI.spritebatch.draw(textureregionSuccessBack,  
						 0, Common.WindowH/2-50, Common.WindowW, 150);
			}else{
				ScreenUI.spritebatch.draw(textureregionFailBack,  
						 0, Common.WindowH/2-50, Common.WindowW, 150);
			}
		}
		ScreenUI.spritebatch.end();
		ScreenUI.spritebatch.disableBlending();
		
		// Setting the root's alpha fades every stage actor with the backdrop.
		stage.getRoot().getColor().a = fadeValue; stage.draw();
		
		sme.iworld2d.draw(deltaTime, null);
	}
	/**
	 * 显示结果窗口
	 */
	public static void ShowDialog()
	{
		// The result is fixed here at show time; later changes to G.spc do not affect an open
		// dialog.
		if(G.spc.isFailed()){
			sme.eResult = emResult.eFailed;
		}else{
			sme.eResult = emResult.eSuccess;
		}
		
		sme.on_dialog_fadein();
	}
	
	/// 淡入开始
	private void on_dialog_fadein()
	{
		iDialogFadeInFrameLeft = iDialogFadeInFrame;
		showDialogBack();
	}
	private void on_dialog_fadein_logic()
	{
		// Rises linearly from 0 to FADE_ALPHA_MAX: left 15 gives 15/30 × 0.85 = 0.425.
		fadeValue = (float)(iDialogFadeInFrame - sme.iDialogFadeInFrameLeft) / iDialogFadeInFrame * FADE_ALPHA_MAX;
	}
	private void on_dialog_fadein_end()
	{
		on_dialog();
	}
	private void on_dialog_fadeout()
	{
		iDialogFadeOutFrameLeft = iDialogFadeOutFrame;
	}
	private void on_dialog_fadeout_logic()
	{
		// Falls linearly: left 29 gives 0.822, left 0 gives 0, so the overlay ends fully
		// transparent.
		fadeValue = (float)(sme.iDialogFadeOutFrameLeft) / iDialogFadeOutFrame * FADE_ALPHA_MAX;
	}
	private void on_dialog_fadeout_end()
	{
		// Game state is restored first; on failure the saved data is rolled back before either
		// choice, so a retry starts from the pre-battle save.
		sme.on_dialog_end();
		if(sme.eResult == emResult.eSuccess){
			if(selectBtnSelectedFlag == '0'){		//再来一次
				CWizard.GoToMap(G.logic.promodule.nMapID);
			}else if(selectBtnSelectedFlag == '1'){	//下一关
				CWizard.PlayerGoNext();
			}
		}else{
			//失败
			CWizard.LoadRollBackData();
			if(selectBtnSelectedFlag == '0'){		//再来一次
				CWizard.GoToMap(G.logic.promodule.nMapID);
			}else if(selectBtnSelectedFlag == '1'){	//角色界面
				CWizard.ClearMapReturnSPCMenu();
			}
		}
		
		// Unlocking last lets OnTouchDialogPanel start the touch timer again the next time the
		// dialog is shown.
		sme.setModalLocked(false);
	}

	/**
	 * Called only when the fade-in finishes, so text and buttons appear at full fade.
	 */
	private void on_dialog()
	{
		backgroundImage.setVisible(true);
		titlebackgroundImage.setVisible(true);
		if(sme.eResult == emResult.eSuccess)
		{
			titlebackgroundImage.setDrawable(new TextureRegionDrawable(textureregionSuccessBack));
			labelTitleContext.setColor(0,1,0,1);
			labelHelpContext.setColor(1,1,1,1);
			
			labelTitleContext.setText("成功");
			labelHelpContext.setText("新的战斗就在眼前，勇士，这个世界需要你！");
			
			buttonSelect0.setText("再来一次");
			buttonSelect1.setText("下一关");
		}else{
			titlebackgroundImage.setDrawable(new TextureRegionDrawable(textureregionFailBack));
			labelTitleContext.setColor(1,0,0,1);
			labelHelpContext.setColor(0,0,0,1);
			
			labelTitleContext.setText("失败");
			labelHelpContext.setText("真的勇士敢于面对淋漓的鲜血，少侠请重新来过。\n（存档会被回档到战斗之前）!");
			
			buttonSelect0.setText("再来一次");
			buttonSelect1.setText("角色界面");
		}
		sme.setLabelVisible(true);
		sme.setButtonVisible(true);
		// The fade-in counter is already 0 here, so the touch timer starts unless a touch timer is
		// running or the dialog is modal-locked.
		OnTouchDialogPanel();
	}
	private void on_dialog_logic(float deltaTime) {
		// stage.act runs only while visiable is true, so hidden actors get no animation time.
		if(visiable)stage.act(deltaTime);
	}
	private void on_dialog_end()
	{
		// clear empties the label text, which the next on_dialog refills.
		clear();
		//恢复到游戏状态
		ScreenGame.hideDialogPanel();
		G.changeGamePlayingMode(COMMON.GAME_PALYING_MODE_NONE);
		G.render.setCamera_state(CRenderEngine.CAMERA_STATE_FOCUS_SPC);
	}
	/**
	 * Restarts the 30-frame touch timer; its per-frame and end handlers currently do nothing.
	 */
	private void on_dialog_touch()
	{
		iDialogTouchFrameLeft = iDialogTouchFrame;
	}
	private void on_dialog_touch_logic()
	{
	}
	private void on_dialog_touch_end()
	{
	}

	/**
	 * Placement uses window pixels with a bottom-left origin; the head models use centre-origin
	 * coordinates, so -W/2+60 puts the npc model 60 px from the left edge and 100 px up.
	 */
	public static void setUIPosion()
	{
		Screen.setRect(labelWhisperContext, Common.WindowW*0.1f, 200, Common.WindowW*0.85f, 200);
		float dialogheight = 200f;
		Screen.setRect(labelTitleContext, 0, Common.WindowH/2-dialogheight/4,Common.WindowW, dialogheight);
		// The help label starts 20 px below the title band: H/2 - 100 - 20.
		Screen.setRect(labelHelpContext, 0, Common.WindowH/2-dialogheight/2-20,Common.WindowW, dialogheight);
		sme.npcHeadModel.setPosition(new Vector3(-(Common.WindowW/2)+60, -(Common.WindowH/2)+100, 0));
		sme.spcHeadModel.setPosition(new Vector3(-(Common.WindowW/2)+Common.WindowW-100, -(Common.WindowH/2)+100, 0));
		
		float fBtnWidth = 120;
		float fBtnHeight = 50;
		// With width 120, buttonSelect0 spans W/2-140 to W/2-20; both buttons sit 120 px below
		// mid-height.
		Screen.setRect(buttonSelect0, Common.WindowW/2-fBtnWidth-20, Common.WindowH/2-120, fBtnWidth, fBtnHeight);
		Screen.setRect(buttonSelect1, Common.WindowW/2+20, buttonSelect0.getY(), fBtnWidth, fBtnHeight);
		// Centres the 200 px title band on mid-height.
		titlebackgroundImage.setY(Common.WindowH/2 - 100);
	}
	/**
	 * Hides panel parts but leaves fadeValue as is, so draw keeps painting the backdrop at the
	 * current alpha.
	 */
	public static void hideDialogPanel()
	{
		visiable = false;
		backgroundImage.setVisible(false);
		titlebackgroundImage.setVisible(false);
		sme.setLabelVisible(false);
		sme.setButtonVisible(false);
		sme.npcHeadModel.hide();
		sme.spcHeadModel.hide();
	}

	private void setLabelVisible(boolean visible)
	{
		labelTitleContext.setVisible(visible);
		labelHelpContext.setVisible(visible);
		labelWhisperContext.setVisible(visible);
	}
	private void setButtonVisible(boolean visible)
	{
		buttonSelect0.setVisible(visible);
		buttonSelect1.setVisible(visible);
	}
	public static void showDialogBack()
	{
		visiable = true;
	}
	/**
	 * Starts the touch timer only when the fade-in is over, no touch timer is running, and the
	 * dialog is not modal-locked.
	 */
	public static void OnTouchDialogPanel()
	{
		if(sme.iDialogFadeInFrameLeft <= 0	//动画结束
				&& sme.iDialogTouchFrameLeft <= 0	//触摸状态
				&& !sme.isModalLocked())//正常模式
			sme.on_dialog_touch();		  
	}
	/**
	 * Any index other than 0 or 1 leaves the flag unchanged but still closes the dialog.
	 */
	static void OnSelectButtonClick(int index){	//选择真实的按钮点击
		if( index == 0 ){
			selectBtnSelectedFlag = '0';
		}else if(index == 1){
			selectBtnSelectedFlag = '1';
		}
        //按键选择后直接跳过对话框 (SkipDialog hides the buttons)
        SkipDialog();
    }
    public boolean isModalLocked() {
		return ModalLocked;
	}
	public void setModalLocked(boolean modalLocked) {
		ModalLocked = modalLocked;
	}
    
    public static void SkipDialog() {
    	// Each call resets the fade-out to the full 30 frames, so a repeat call restarts it. The
    	// buttons are hidden however the dialog closes, so they take no tap until it shows again.
    	sme.setButtonVisible(false);
    	sme.on_dialog_fadeout();
	}
}
