/*
 * Provides the base for UI screens: a stage, a GUI camera matching the window in pixels, a sprite
 * batch shared by all screens, a background, a title and a timed message label. The constructor
 * runs init, records the background path and then calls loadUIConf. update counts frames, clears
 * the message when its countdown runs out, polls the MENU and BACK keys, and unprojects new
 * touches for subclasses to use.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.Align;

public class ScreenUI extends Screen {
	int nwidth;
	int nheight;
	OrthographicCamera guiCam;
	protected Stage stage;
	public static SpriteBatch spritebatch;
	int iFrame = 0;
	public TextButton textButtonBack;
	Vector3 touchPoint, touchPointPre;
	Image backgroundImage;
	/**
	 * The message stays on screen for this many update calls.
	 */
	final int nMessageFrame = 90;
	int nMessageFrameLeft = nMessageFrame;
	public Label labelTitle = new Label("Title",
			Assets.uiskin.get("title", Label.LabelStyle.class));
	public Label labelMessage = new Label("", Assets.uiskin.get("default20", Label.LabelStyle.class));
	String mbackground = null;
	public ScreenUI(Game game, String background) {
		super(game);
		// init must come first because loadUIConf adds actors to the stage it creates. A
		// subclass's loadUIConf runs here, before that subclass's own instance fields are
		// initialized.
		init();
		mbackground = background;
		loadUIConf();
	}
	public ScreenUI(Game game) {
		this(game, null);
	}
	
	@Override
	public void init() {
		nwidth = Gdx.graphics.getWidth();
		nheight = Gdx.graphics.getHeight();
		stage = new Stage(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()
				));
		guiCam = new OrthographicCamera(nwidth, nheight);
		// Centering the camera places the origin at the bottom-left corner, so world coordinates
		// match pixels.
		guiCam.position.set(nwidth / 2, nheight / 2, 0);
		guiCam.update();
		// The batch is shared by every screen, so the previous screen's one is released here.
		if (spritebatch != null) spritebatch.dispose();
		spritebatch = new SpriteBatch();
		touchPoint = new Vector3();
		touchPointPre = new Vector3();
	}
	@Override
	public void loadUIConf() {
		// A null or empty path falls back to the background image shared from Assets.
		if(mbackground != null && !mbackground.equals("")) {
			Texture backgroundTexture;
			backgroundTexture = Assets.loadTexture(mbackground);
			TextureRegion backgroundRegion = new TextureRegion(backgroundTexture, 0, 0, backgroundTexture.getWidth(),
					backgroundTexture.getHeight());				
			backgroundImage = new Image(backgroundRegion);
			// stretch the background over the whole screen
			backgroundImage.setScaleX((float)nwidth / backgroundTexture.getWidth());
			backgroundImage.setScaleY((float)nheight / backgroundTexture.getHeight());
		} else {
			backgroundImage = Assets.backgroundImage;
		}
		if(textButtonBack != null)
			Screen.setRect(textButtonBack, 50, 50, 100, 50);
		// The division is integer division first: with nwidth 800, 800 / 3 = 266, and 266 * 1.5 =
		// 399. The title sits three quarters of the way up the screen.
		Screen.setRect(labelTitle, nwidth / 3 * 1.5f, nheight / 2 * 1.5f,
				labelTitle.getWidth(), labelTitle.getHeight());
		Screen.setRect(labelMessage, 0, nheight / 2 - 30, nwidth, 50);
		labelMessage.setAlignment(Align.center);
		stage.addActor(labelTitle);
		stage.addActor(labelMessage);
		// Each newly built screen takes over input from the previous one.
		Gdx.input.setInputProcessor(stage);
	}
	@Override
	public void ShowMessage(String msg, Color color) {
		// Each new message restarts the 90-frame countdown.
		nMessageFrameLeft = nMessageFrame;
		labelMessage.setText(msg);
		labelMessage.setColor(color);
	}
	@Override
	public void update(float deltaTime) {
		iFrame ++;
		// clear the message once its display time has run out
		if (nMessageFrameLeft > 0) {
			nMessageFrameLeft--;
			if (nMessageFrameLeft <= 0) {
				labelMessage.setText("");
			}
		}
		// isKeyPressed is polled, so the handler runs on every frame the key is held, not just
		// once.
		if (Gdx.input.isKeyPressed(Input.Keys.MENU)) {
			onKeyMenuTouch();
		}
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			onKeyBackTouch();
		}
		if (Gdx.input.justTouched()) {
			// touchPoint is updated only when a touch begins.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		}
	}
	
	@Override
	public void present(float deltaTime) {
	}

	@Override
	public void pause() {
		Settings.save();
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		// Only the stage is released. The shared batch is disposed when the next screen runs init.
		stage.dispose();
	}
	@Override
	public void onKeyMenuTouch() {
		
	}
	@Override
	public void onKeyBackTouch() {
		// By default BACK returns to the main menu; subclasses can override this.
		game.setScreen(new ScreenMainMenu(game));
	}
}
