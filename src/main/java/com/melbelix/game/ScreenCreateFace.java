/*
 * Shows a single full-window splash image and, once a frame has passed, calls main.init(). The
 * constructor sizes a camera, a stage and a stretched background image to the window. Each frame,
 * update counts frames, and present clears to red and draws the image and then the stage.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class ScreenCreateFace extends Screen{
	/**
	 * Static and recreated by every constructor, so it holds the batch of the newest instance.
	 */
	public static SpriteBatch spritebatch;
	protected Stage stage;
	Image backgroundImage;
	OrthographicCamera guiCam;
	
	//加载开屏的屏幕，显示logo;
	//这里不需要加载资源的，只需要把整屏logo绘制上去就可以
	public ScreenCreateFace(Game game) {
		super(game);
		iFrame = 0;
		
		nwidth = Gdx.graphics.getWidth();
		nheight = Gdx.graphics.getHeight();
		stage = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
		guiCam = new OrthographicCamera(nwidth, nheight);
		// Centering the camera at half the window size puts world (0,0) at the bottom-left corner,
		// where the image is drawn. Integer division drops the half pixel on odd sizes, so 801
		// becomes 400.
		guiCam.position.set(nwidth / 2, nheight / 2, 0);
		spritebatch = new SpriteBatch();		
		
		Texture backgroundTexture = Assets.loadTexture("data/res/img/SoleBirdGame.png");
		TextureRegion backgroundRegion = new TextureRegion(backgroundTexture, 0, 0, backgroundTexture.getWidth(),
				backgroundTexture.getHeight());
		backgroundImage = new Image(backgroundRegion);
		// Scales the texture to fill the window exactly, so a 640x360 image on a 1280x720 window
		// gets scale 2 on both axes. Aspect ratio is not kept.
		backgroundImage.setScaleX((float) nwidth / backgroundTexture.getWidth());
		backgroundImage.setScaleY((float) nheight / backgroundTexture.getHeight());		
		
	}
	
	@Override
	public void init() {
	}
	
	@Override
	public void loadUIConf() {
		
	}
	
	int iFrame = 0;
	@Override
	public void update(float deltaTime) {
		// The first call sets iFrame to 1 and skips init. From the second call on, every call runs
		// main.init().
		iFrame+=1;
		// 画面显示过一帧后再初始化游戏
		if (iFrame>1)
		{
			main.init();
		}
		return;
	}

	int nwidth,nheight;
	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear (GL20.GL_COLOR_BUFFER_BIT);
	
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
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Only the stage is released here.
		stage.dispose();
	}

	/**
	 * These handlers are empty, so messages and the menu and back keys have no effect on this
	 * screen.
	 */
	@Override
	public void ShowMessage(String msg, Color color) {
	}

	@Override
	public void onKeyMenuTouch() {		
	}

	@Override
	public void onKeyBackTouch() {}

}
