/*
 * Text screen for joining QQ groups, with a back button that returns to a new ScreenMainMenu. The
 * constructor builds and places the back button, and loadUIConf builds the text label, picks a
 * narrow or wide layout, and fills the text.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.melbelix.engine.Common;
import com.melbelix.engine.StringParas;
import com.melbelix.engine.music.CMusicEngine;

public class ScreenQQList extends ScreenUI {
	
	/**
	 * Static, and replaced each time loadUIConf runs.
	 */
	public static Label   context_label;

	public ScreenQQList (Game game) {
        super(game);

        labelTitle.setText("加入QQ群");
        
		textButtonBack = new TextButton("返回", Assets.uiskin.get("dialogselect",TextButton.TextButtonStyle.class));
		
		textButtonBack.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   		CMusicEngine.OnButtonClick();
		   		game.setScreen(new ScreenMainMenu(game));
		       }
		});

		// The back button is placed at (50, 50) here, but the narrow layout in loadUIConf moves it
		// to the bottom right, so its final spot is set by whichever runs last.
		Screen.setRect(textButtonBack, 50, 50, 100, 50);	

		stage.addActor(textButtonBack);	
    }

	@Override
	public void loadUIConf(){
		super.loadUIConf();
		
		context_label = new Label("", Assets.uiskin.get("default",Label.LabelStyle.class));
		
		// Narrow layout: the label goes to x 50 and y WindowH-200 (280 on a 480-high window), and
		// the back button sits 10 px from the right edge at y 20.
		if(nwidth < 600){
			context_label.setX(50);
			context_label.setY(Common.WindowH - 200);
			
			textButtonBack.setX(Common.WindowW - textButtonBack.getWidth() - 10);
			textButtonBack.setY(20);
		}
		else{
			// Wide layout: an 800x480 window puts the label at (300, 210), with its width taken
			// from G.cameraW.
			context_label.setX(Common.WindowW/2 - 100);
			context_label.setY(Common.WindowH - 270);
			context_label.setWidth(G.cameraW);
		}

		context_label.setColor(0, 0, 0, 1);
		
		stage.addActor(context_label);
		
		// The text is filled through StringParas.SetLabelText after the label is tinted opaque
		// black and added to the stage.
		StringParas.SetLabelText(context_label, "为方便大家交流吐槽，特建立蜀山问情的qq群，加群需要验证，验证信息写一条对该游戏的评价即可，请勿一人多群。\n蜀山问情1群：10000001\n蜀山问情2群：10000002\n群满群主会申高级群，有建议请电邮到：feedback@mail.example，就酱紫吧，颤抖吧屌丝！！！", 35, "", "");
	}
	@Override
	public void update (float deltaTime) {	
		super.update(deltaTime);
	}


	@Override
	public void present (float deltaTime) {
		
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
        spritebatch.begin();
        
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        
        
        spritebatch.end();
        spritebatch.disableBlending();
	}

	@Override
	public void pause () {
		super.pause();
	}

	@Override
	public void resume () {}

	@Override
	public void dispose () {
		super.dispose();
	}
}
