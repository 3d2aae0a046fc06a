/*
 * Builds the main menu, with six buttons and a hidden three-widget prompt that asks before a new
 * game starts. The widgets come from loadUIConf and must exist before the constructor lays them
 * out, using two rows when nwidth is under 600 and one row otherwise. Continue and the prompt's OK
 * button both check the network and then call G.setScreen for the game screen, and they differ
 * only in the second argument. New and Cancel only show or hide the prompt, while the other
 * buttons switch screens or exit.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.melbelix.engine.music.CMusicEngine;
import com.melbelix.game.config.COMMON;

public class ScreenMainMenu extends ScreenUI {

	/**
	 * Static, so all menu instances share them; each run of loadUIConf replaces them, and the
	 * listeners read them when a click happens.
	 */
	static public TextButton	textButtonNew;
	static public TextButton	textButtonContinue;
	static public TextButton	textButtonOption;
	static public TextButton	textButtonAbout;
	static public TextButton	textButtonQQ;
	
	public Label labelNewCheck;
	public TextButton textButtonNewCheckOk;
	public TextButton textButtonNewCheckCancel;
	
	public ScreenMainMenu (Game game) {
        super(game, "data/res/img/background1.png");

        labelTitle.setText("蜀山问情");

		textButtonBack = new TextButton("退出", Assets.uiskin.get("dialogselect",TextButton.TextButtonStyle.class));

		// On an 800x480 screen this asks for about x 319 (integer 800/3 is 266, times 1.2) and y
		// 264 (240 times 1.1).
		Screen.setRect(labelTitle, (nwidth/3)*1.2f, (nheight/2)*1.1f, labelTitle.getWidth(), labelTitle.getHeight());	
		

		//按钮尺寸
		int bWidth = 100;
		// Narrow screens split the buttons into rows at y 100 and y 40 so that five 100-wide
		// buttons fit. The QQ button sits at nwidth-160, so on a 480-wide screen it starts at 320
		// and ends 10 px short of the edge.
		if(nwidth < 600){
			Screen.setRect(textButtonContinue, 100, 100, bWidth, 50);
			Screen.setRect(textButtonNew, 200, 100, bWidth, 50);
			Screen.setRect(textButtonOption, 100, 40, bWidth, 50);
			Screen.setRect(textButtonAbout, 200, 40, bWidth, 50);
			Screen.setRect(textButtonBack, 300, 40, bWidth, 50);
			Screen.setRect(textButtonQQ, nwidth-160, 10, 150, 50);
			
			// The prompt sits above the New button: for a button at y 100, nCheckY is 155 and the
			// label goes to 167.
			int nCheckY = (int)(textButtonNew.getY()+55);
			labelNewCheck.setX(textButtonContinue.getX());
			labelNewCheck.setY(nCheckY+12);
			// On narrow screens OK and Cancel form a row 30 px above the label, starting at
			// Continue's x, with Cancel placed right after OK's width.
			Screen.setRect(textButtonNewCheckOk, textButtonContinue.getX(), labelNewCheck.getY() + 30, bWidth, 50);
			Screen.setRect(textButtonNewCheckCancel, textButtonNewCheckOk.getX() + textButtonNewCheckOk.getWidth(), labelNewCheck.getY() + 30, bWidth, 50);
		}
		else{
			Screen.setRect(textButtonContinue, 100, 100, bWidth, 50);
			Screen.setRect(textButtonNew, 200, 100, bWidth, 50);
			Screen.setRect(textButtonOption, 300, 100, bWidth, 50);
			Screen.setRect(textButtonAbout, 400, 100, bWidth, 50);
			Screen.setRect(textButtonQQ, nwidth-160, 10, 150, 50);
			Screen.setRect(textButtonBack, 500, 100, bWidth, 50);	
			
			int nCheckY = (int)(textButtonNew.getY()+55);
			labelNewCheck.setX(textButtonContinue.getX());
			labelNewCheck.setY(nCheckY+12); 
			// Here OK shares the prompt row at nCheckY, moved right by the label's width so it
			// follows the text, and Cancel follows OK.
			Screen.setRect(textButtonNewCheckOk, textButtonContinue.getX() + labelNewCheck.getWidth(), nCheckY, bWidth, 50);
			Screen.setRect(textButtonNewCheckCancel, textButtonNewCheckOk.getX() + textButtonNewCheckOk.getWidth(), nCheckY, bWidth, 50);
		}

		labelNewCheck.setVisible(false);
		textButtonNewCheckOk.setVisible(false);
		textButtonNewCheckCancel.setVisible(false);

		textButtonContinue.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   	    Gdx.app.log( "Info", "textButtonContinue 点击事件触发了");
		   	    
		   	    CMusicEngine.OnButtonClick();
		   	    textButtonContinue.setChecked(false);
		   	    
		   	    // The game screen is entered only when GameAndroidControler.CheckNet returns true;
		   	    // otherwise a red message appears and the menu stays open.
		   	    if(GameAndroidControler.CheckNet())
		   	    {
		   	    	G.setScreen(COMMON.emScreen.SCREEN_GAME, 0);
		   	    	ShowMessage("正在加载游戏，请稍等……", Color.GREEN);
		   	    }
		   	    else
		   	    {
		   	    	ShowMessage("网络未开启，无法进行游戏，请确定开启网络再继续游戏。", Color.RED);
		   	    }
		       }
		});

		// New starts nothing itself; it only shows the prompt, and the game is started from the OK
		// listener.
		textButtonNew.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   		CMusicEngine.OnButtonClick();
		   		labelNewCheck.setVisible(true);
		   		textButtonNewCheckOk.setVisible(true);
		   		textButtonNewCheckCancel.setVisible(true);

				textButtonNew.setChecked(false);
		       }
		});

		textButtonOption.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   		Gdx.app.log( "Info", "textButtonOption 点击事件触发了");
		   		CMusicEngine.OnButtonClick();
				G.setScreen(COMMON.emScreen.SCREEN_MAIN_MENU_SETTING, 0);
		       }
		});

		textButtonAbout.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   		Gdx.app.log( "Info", "textButtonAbout 点击事件触发了");
		   		CMusicEngine.OnButtonClick();
				G.setScreen(COMMON.emScreen.SCREEN_MAIN_MENU_ABOUT, 0);
		       }
		});

		textButtonBack.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   		Gdx.app.log( "Info", "textButtonBack 点击事件触发了");
		   		CMusicEngine.OnButtonClick();
		   		// The game is disposed before Gdx.app.exit is asked to close the application.
		   		game.dispose();
				Gdx.app.exit();
		       }
		});
		
		// Same network check as Continue, but the game screen gets 1 as its second argument
		// instead of 0. The prompt is not hidden on this path.
		textButtonNewCheckOk.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   		CMusicEngine.OnButtonClick();
		   		
		   		textButtonNewCheckOk.setChecked(false);
			    if(GameAndroidControler.CheckNet())
			    {
			    	G.setScreen(COMMON.emScreen.SCREEN_GAME, 1);
			    	ShowMessage("正在加载游戏，请稍等……", Color.GREEN);
			    }
			    else
			    {
			    	ShowMessage("网络未开启，无法进行游戏，请确定开启网络再继续游戏。", Color.RED);
			    }
		       }
		});

		// Cancel hides all three prompt widgets again and changes nothing else.
		textButtonNewCheckCancel.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   		CMusicEngine.OnButtonClick();
		   		labelNewCheck.setVisible(false);
		   		textButtonNewCheckOk.setVisible(false);
		   		textButtonNewCheckCancel.setVisible(false);
		   		
		   		textButtonNewCheckCancel.setChecked(false);
		       }
		});
		
		textButtonQQ.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   		CMusicEngine.OnButtonClick();
		   		G.setScreen(COMMON.emScreen.SCREEN_MAIN_MENU_QQ, 0);
		       }
		});

		// 添加UI元素
		stage.addActor(textButtonNew);	
		stage.addActor(textButtonOption);
		stage.addActor(textButtonContinue);			
		stage.addActor(textButtonAbout);
		stage.addActor(textButtonQQ);
		stage.addActor(textButtonBack);
		
		// Scene2d draws actors in the order they are added and hit-tests the later ones first, so
		// adding the prompt last puts it above the buttons.
		stage.addActor(labelNewCheck);
		stage.addActor(textButtonNewCheckOk);
		stage.addActor(textButtonNewCheckCancel);
		
    }

	@Override
	public void init() {
		super.init();
	}

	/**
	 * Creates every menu widget except the exit button, after the base class's own setup; the
	 * constructor's layout and listeners rely on these already existing.
	 */
	@Override
	public void loadUIConf(){
		super.loadUIConf();
		
		
		textButtonContinue = new TextButton("继续", Assets.uiskin.get("dialogselect",TextButton.TextButtonStyle.class));
		textButtonNew = new TextButton("新游戏", Assets.uiskin.get("dialogselect",TextButton.TextButtonStyle.class));
		textButtonOption = new TextButton("设置", Assets.uiskin.get("dialogselect",TextButton.TextButtonStyle.class));
		textButtonAbout = new TextButton("关于", Assets.uiskin.get("dialogselect",TextButton.TextButtonStyle.class));
		textButtonQQ = new TextButton("加入QQ群", Assets.uiskin.get("dialogselect",TextButton.TextButtonStyle.class));

		labelNewCheck = new Label("新游戏将删除现有的存档重新开始，是否新建：", Assets.uiskin.get("default",Label.LabelStyle.class));
		textButtonNewCheckOk = new TextButton("确定", Assets.uiskin.get("dialogselect",TextButton.TextButtonStyle.class));
		textButtonNewCheckCancel = new TextButton("取消", Assets.uiskin.get("dialogselect",TextButton.TextButtonStyle.class));

	}
	@Override
	public void update (float deltaTime) {
		super.update(deltaTime);
	}

	/**
	 * Clears to opaque red, draws the background with blending off, then draws the stage in a
	 * second pass with blending on.
	 */
	@Override
	public void present (float deltaTime) {
		
		// 清除屏幕
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
		guiCam.update();
        spritebatch.setProjectionMatrix(guiCam.combined);
        
        spritebatch.disableBlending();
        spritebatch.begin();
        backgroundImage.draw(spritebatch, 0);
        spritebatch.end();
        
        
        spritebatch.enableBlending();
        // Blending is turned back on so that widget transparency shows over the background. The
        // stage is advanced by Gdx.graphics.getDeltaTime rather than the deltaTime argument.
        spritebatch.begin();
        
        //画各个UI元件动画
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        
        
        spritebatch.end();
        spritebatch.disableBlending();
	}

	@Override
	public void pause () {
		super.pause();
	}

	/**
	 * Empty, unlike pause, so the base class is not called on resume.
	 */
	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		super.dispose();
	}
}
