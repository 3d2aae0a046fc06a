package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.melbelix.engine.music.CMusicEngine;

/**
 * Settings screen. sme points at the newest instance; the static setUIPosition and the slider
 * listeners go through it.
 */
public class ScreenOption extends ScreenUI {
	static public ScreenOption sme;
	
	final CheckBox checkBoxSound = new CheckBox("Sound Enable", Assets.uiskin.getStyle("option",CheckBox.CheckBoxStyle.class),"soundCheck");
	
	final Label labelMusic = new Label(" MusicVolume", Assets.uiskin.getStyle("dialog",Label.LabelStyle.class),"musiclabel");
	final Label labelSound = new Label("SoundVolume", Assets.uiskin.getStyle("dialog",Label.LabelStyle.class),"musiclabel");
	
	final Slider sliderMusic = new Slider(0, 100, 1, Assets.uiskin.getStyle("default",Slider.SliderStyle.class), "music");
	final Slider sliderSound = new Slider(0, 100, 1, Assets.uiskin.getStyle("default",Slider.SliderStyle.class), "sound");

	float volume_pre = 0;
	

	public ScreenOption (Game game) {
        super(game);
        sme = this;
        
        labelTitle.setText("设置");

		textButtonBack = new TextButton("返回", Assets.uiskin.getStyle("dialogselect",TextButton.TextButtonStyle.class),"backButton");
        textButtonBack.setClickListener(new ClickListener() {
		    public void click (Actor actor, float x, float y) {
		   		Gdx.app.log( "Info", "textButtonBack 点击事件触发了");
		   		CMusicEngine.OnButtonClick();
		   		// Back builds a fresh main menu each time.
		   		game.setScreen(new ScreenMainMenu(game));
		       }
		});

		Screen.setRect(textButtonBack, 50, 50, 100, 50);
		stage.addActor(textButtonBack);	
		
		checkBoxSound.setChecked(Settings.soundEnabled);
		
		// Engine volumes run from 0 to 1. They are scaled and clamped into the 0 to 100 slider
		// range, so 0.75 becomes 75 and 1.2 becomes 100.
		float value = Math.max(0, CMusicEngine.sme.getMusicVolume()*100);
		value = Math.min(value, 100);
		sliderMusic.setValue(value);
		
		value = Math.min(Math.max(0, CMusicEngine.sme.getSoundVolume()*100), 100);
		sliderSound.setValue(value);
		
		setUIPosition();
		
		checkBoxSound.setClickListener(new ClickListener() {
		    public void click (Actor actor, float x, float y) {
		   		Gdx.app.log( "Info", "checkBoxSound 点击事件触发了");
		   		// The setting is stored before the click sound is requested.
		   		Settings.soundEnabled = checkBoxSound.isChecked();
		   		CMusicEngine.OnButtonClick();
		       }
		});
		

		sliderMusic.setValueChangedListener(new Slider.ValueChangedListener() {
		       public void changed (Slider slider, float value) {
		   		Gdx.app.log( "musicSlider", "slider: " + value );

    			CMusicEngine.sme.setMusicVolume( value/100 );
    			
		   		// volume_pre is shared by both sliders, so OnError is skipped only when the value
		   		// equals the last one set on either slider.
		   		if( sme.volume_pre != value )
		   		{
		   			CMusicEngine.OnError( value/100 );
		   		}
		   		sme.volume_pre = value;
		       }
		});
		
		sliderSound.setValueChangedListener(new Slider.ValueChangedListener() {
		       public void changed (Slider slider, float value) {
		   		Gdx.app.log( "soundSlider", "slider: " + value );

    			CMusicEngine.sme.setSoundVolume( value/100 );
    			
		   		if( sme.volume_pre != value )
		   		{
		   			CMusicEngine.OnError( value/100 );
		   		}
		   		sme.volume_pre = value;
		       }
		});
		
		stage.addActor(checkBoxSound);
		stage.addActor(labelMusic);
		stage.addActor(labelSound);
		stage.addActor(sliderMusic);
		stage.addActor(sliderSound);
    }
	
	public static void setUIPosition()
	{
		Screen.setRect(sme.labelTitle, (sme.nwidth/3)*1.5f, (sme.nheight/2)*1.5f, sme.labelTitle.width, sme.labelTitle.height);	
		
		// On 800x480 the sliders sit at x=266, 400 wide, with music at y=180 and sound 50 below.
		// Labels end 10 px left of the sliders, and the checkbox is right-aligned to the music
		// slider, 80 above it.
		int sliderx = (sme.nwidth/3);
		int slidery = (sme.nheight/3)+20;
		int sliderw = sme.nwidth/2;
		int sliderh = 50;
		
		Screen.setRect(sme.sliderMusic, sliderx, slidery, sliderw, sliderh);
		Screen.setRect(sme.sliderSound, sliderx, slidery-50, sliderw, sliderh);
		Screen.setRect(sme.labelMusic, sliderx-sme.labelMusic.width-10, sme.sliderMusic.y, sliderw, sliderh);
		Screen.setRect(sme.labelSound, sliderx-sme.labelSound.width-10, sme.sliderSound.y, sliderw, sliderh);
		
		Screen.setRect(sme.checkBoxSound, sme.sliderMusic.x+sme.sliderMusic.width-sme.checkBoxSound.width, sme.sliderMusic.y+80, sme.checkBoxSound.width, sme.checkBoxSound.height);
	}

	@Override
	public void update (float deltaTime) {
		super.update(deltaTime);
	}

	@Override
	public void present (float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        
		guiCam.update();
        spritebatch.setProjectionMatrix(guiCam.combined);
        
        spritebatch.disableBlending();
        spritebatch.begin();
        backgroundImage.draw(spritebatch, 0);
        spritebatch.end();
        
        
        spritebatch.enableBlending();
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

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		super.dispose();
	}
}
