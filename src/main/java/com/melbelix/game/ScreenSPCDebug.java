/*
 * A debug screen with five stacked buttons that change saved settings or the wizard's progress,
 * plus a back button that returns to the character menu. The constructor builds the layout and
 * attaches every click handler, and each handler plays the button click sound first. Three buttons
 * write 0, 1 or 2 into Settings.ad_pos and persist it right away. The other two call CWizard to
 * grant experience or a level. Each frame, update records the touch position, and present draws
 * the background and then the stage.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.melbelix.engine.music.CMusicEngine;
import com.melbelix.game.gamefunction.wizard.CWizard;

public class ScreenSPCDebug extends ScreenUI 
{
	final TextButton textButtonF1 = new TextButton("F1", 
			Assets.uiskin.get("ui", TextButton.TextButtonStyle.class));

	final TextButton textButtonF2 = new TextButton("F2", 
			Assets.uiskin.get("ui", TextButton.TextButtonStyle.class));
	
	final TextButton textButton1 = new TextButton("1", 
			Assets.uiskin.get("ui", TextButton.TextButtonStyle.class));

	final TextButton textButton2 = new TextButton("2", 
			Assets.uiskin.get("ui", TextButton.TextButtonStyle.class));

	final TextButton textButton3 = new TextButton("3", 
			Assets.uiskin.get("ui", TextButton.TextButtonStyle.class));

	
	public ScreenSPCDebug (Game g)
	{
		super(g, "data/res/img/background1.png");

		labelTitle.setText("DEBUG");		
		// Replaces the inherited back button with one using the dialogselect style, so the
		// listener below and the addActor call further down attach to this new instance.
		textButtonBack =  new TextButton("返回", 
				Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		
		// The five buttons form one column at x = 130, each 130 by 50, stepping down 60 units from
		// y = 420 to y = 180, which leaves a 10-unit gap between them.
		final int bWidth = 130;
		Screen.setRect(textButtonF1, bWidth, 420, bWidth, 50);
		Screen.setRect(textButtonF2, bWidth, 360, bWidth, 50);
		Screen.setRect(textButton1, bWidth, 300, bWidth, 50);
		Screen.setRect(textButton2, bWidth, 240, bWidth, 50);
		Screen.setRect(textButton3, bWidth, 180, bWidth, 50);
		
		setUIPosion();
		//设置响应函数
		 textButtonBack.addListener(new ClickListener() 
		 {
			 @Override
			 public void clicked( InputEvent event, float x, float y )
			 {
				 Gdx.app.log("Info", "textButtonBack 点击事件触发了");
				 CMusicEngine.OnButtonClick();
				 // A fresh ScreenSPCMainMenu is built on every return, so its constructor reloads
				 // the character values.
				 game.setScreen(new ScreenSPCMainMenu(game));
			 }
		});
		 
		textButtonF1.addListener(new ClickListener(){
		@Override
		public void clicked( InputEvent event, float x, float y )
		{
			CMusicEngine.OnButtonClick();
			Settings.ad_pos = 0;
			// Saving right after the assignment makes the chosen ad_pos value persist even if the
			// app is closed without another save.
			Settings.save();
		}
		});
		
		textButtonF2.addListener(new ClickListener(){
		@Override
		public void clicked( InputEvent event, float x, float y )
		{
			CMusicEngine.OnButtonClick();
			Settings.ad_pos = 1;
			Settings.save();
		}
		});
		
		textButton1.addListener(new ClickListener(){
			@Override
			public void clicked( InputEvent event, float x, float y )
			{
				CMusicEngine.OnButtonClick();
				// Grants a fixed 1000 experience per click, and repeated clicks add up.
				CWizard.GetExp(1000);
			}
		});
		
		textButton2.addListener(new ClickListener(){
			@Override
			public void clicked( InputEvent event, float x, float y )
			{
				CMusicEngine.OnButtonClick();
				CWizard.LevelUp(1);
			}
		});
		
		textButton3.addListener(new ClickListener(){
			@Override
			public void clicked( InputEvent event, float x, float y )
			{
				CMusicEngine.OnButtonClick();
				Settings.ad_pos = 2;
				Settings.save();
			}
		});		
		 stage.addActor(textButtonBack);
		 
		 stage.addActor(textButtonF1);
		 stage.addActor(textButtonF2);
		 
		 stage.addActor(textButton1);
		 stage.addActor(textButton2);
		 stage.addActor(textButton3);
		 
	}
	
	@Override
	public void loadUIConf()
	{	
		super.loadUIConf();
	}

	public static void setUIPosion()
	{
	}


	@Override
	public void update (float deltaTime)
	{	
		super.update(deltaTime);

        // The loop runs only for pointer 0, converting that touch from screen pixels into guiCam
        // world coordinates stored in touchPoint.
        if (Gdx.input.justTouched()) //判断是否手指点击
        {
        	//将屏幕坐标系转化为世界坐标系
        	for (int i =0; i < 1; i ++)
        	{
        		int x = Gdx.input.getX(i);
        		int y = Gdx.input.getY(i);
        		guiCam.unproject(touchPoint.set(x, y, 0));
        	}
        }
	}
	

	@Override
	public void present (float deltaTime)
	{
	    GL20 gl = Gdx.gl;
	    // Clears the screen to opaque red, which shows only where the background image does not
	    // cover it.
	    gl.glClearColor(1, 0, 0, 1);
	    gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    
		guiCam.update();
		spritebatch.setProjectionMatrix(guiCam.combined);
				
		// The background is drawn with blending off as an opaque layer. Blending is then turned on
		// for the stage's translucent widgets and turned off again afterwards.
		spritebatch.disableBlending();
		spritebatch.begin();
		backgroundImage.draw(spritebatch, 0);
		spritebatch.end();
		
		spritebatch.enableBlending();	
		spritebatch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		spritebatch.end();
		spritebatch.disableBlending();
	}

	@Override
	public void pause (){
		super.pause();
	}

	@Override
	public void resume () {
		super.resume();
	}

	@Override
	public void dispose () {
		super.dispose();
	}

	/**
	 * 返回键处理
	 */
	@Override
	public void onKeyBackTouch()
	{
		// The hardware back key does the same thing as the back button.
		game.setScreen(new ScreenSPCMainMenu(game));
	}
}
