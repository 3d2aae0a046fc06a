/*
 * Builds the About screen, with a title, a back button that opens a new ScreenMainMenu, and a
 * black text label whose layout depends on screen width. The constructor wires up the back button,
 * loadUIConf creates and places the label, and present draws the background image and then the
 * stage on every frame.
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

public class ScreenAbout extends ScreenUI{

	public ScreenAbout(Game game) {
		super(game);
		
		labelTitle.setText("关于");
		// The back button uses the skin's "dialogselect" style, and its click plays the button
		// sound before replacing the screen.
		textButtonBack = new TextButton("返回", Assets.uiskin.get("dialogselect", TextButton.TextButtonStyle.class));
		textButtonBack.addListener(new ClickListener() {
        	@Override
        	public void clicked (InputEvent event, float x, float y) {
        		Gdx.app.log("Info", "textButtonBack 点击事件触发了");
            	CMusicEngine.OnButtonClick();
            	game.setScreen(new ScreenMainMenu(game));
        	}
        });		
		Screen.setRect(textButtonBack, 50, 50, 100, 50);

		stage.addActor(textButtonBack);

	}
	
	/**
	 * Static, so it holds the label from the latest loadUIConf call; each call creates a new label
	 * and adds it to the stage.
	 */
	public static Label context_label;
	@Override
	public void loadUIConf() {
		super.loadUIConf();
		context_label = new Label("",Assets.uiskin.get("default", Label.LabelStyle.class));
		// Below 600 wide, the text is pinned near the top-left and the back button moves to the
		// bottom-right, so with WindowW 800 and a 100-wide button its x is 800-100-10 = 690. Wider
		// screens shift the text toward the middle and give it width G.cameraW.
		if (nwidth<600)
		{
			context_label.setX(50);
			context_label.setY(Common.WindowH-200);
			textButtonBack.setX(Common.WindowW - textButtonBack.getWidth() - 10);
			textButtonBack.setY(20);
		}
		else
		{
			context_label.setX(Common.WindowW/2 - 100);
			context_label.setY(Common.WindowH-270);
			context_label.setWidth(G.cameraW);
		}
		context_label.setColor(0, 0, 0, 1);
		stage.addActor(context_label);
		String strabout="这是一个仙侠风的游戏，但是作者定义其为屌丝仙侠爱情故事，所以这不是一个游戏，这是一个强大的游戏！" +
				"游戏素材取自暴走游戏，原汁原味的暴走风和曲折离奇的剧情将带给你一个别样的世界观。" +
				"作者呕心沥血只求给各位一个正品中国风暴走仙侠游戏。谢谢支持。\n\n开发制作：某作者\n邮件：author@mail.example";
		// The text goes to the label through StringParas.SetLabelText with 25 and two empty
		// strings, not through setText.
		StringParas.SetLabelText(context_label,strabout,25,"","");
	}
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	}
	
	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear (GL20.GL_COLOR_BUFFER_BIT);		
	
		guiCam.update();
		spritebatch.setProjectionMatrix(guiCam.combined);
		
		// The background is drawn with blending off, then blending is switched on for the stage
		// actors, and blending is left off after the frame.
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
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		super.dispose();
	}
		
	
}
