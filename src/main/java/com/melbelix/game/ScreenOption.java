/*
 * Settings screen with a sound checkbox and two sliders for music and sound volume, tied to
 * CMusicEngine.sme. The constructor stores the instance in the static sme, loads the widgets from
 * the current settings, and then calls setUIPosition. That method reads everything through sme, so
 * it must run after the assignment. Slider changes are scaled back to 0-1 and written at once, and
 * Back builds a new ScreenMainMenu.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.melbelix.engine.music.CMusicEngine;

public class ScreenOption extends ScreenUI {
	static public ScreenOption sme;
	
	final CheckBox checkBoxSound = new CheckBox("Sound Enable", Assets.uiskin.get("option",CheckBox.CheckBoxStyle.class));
	
	final Label labelMusic = new Label(" MusicVolume", Assets.uiskin.get("dialog",Label.LabelStyle.class));
	final Label labelSound = new Label("SoundVolume", Assets.uiskin.get("dialog",Label.LabelStyle.class));
	
	/**
	 * Horizontal sliders from 0 to 100 in steps of 1; the 0-1 volumes are shown multiplied by 100.
	 */
	final Slider sliderMusic = new Slider(0, 100, 1, false, Assets.uiskin.get("default",Slider.SliderStyle.class));
	final Slider sliderSound = new Slider(0, 100, 1, false, Assets.uiskin.get("default",Slider.SliderStyle.class));

	/**
	 * The last value seen by either slider listener; both sliders share it, and it starts at 0.
	 */
	float volume_pre = 0;
	

	public ScreenOption (Game game) {
        super(game);
        sme = this;
        
        labelTitle.setText("设置");

		textButtonBack = new TextButton("返回", Assets.uiskin.get("dialogselect",TextButton.TextButtonStyle.class));
        textButtonBack.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   		Gdx.app.log( "Info", "textButtonBack 点击事件触发了");
		   		CMusicEngine.OnButtonClick();
		   		game.setScreen(new ScreenMainMenu(game));
		       }
		});

		Screen.setRect(textButtonBack, 50, 50, 100, 50);
		stage.addActor(textButtonBack);	
		
		checkBoxSound.setChecked(Settings.soundEnabled);
		
		// The volume is scaled and clamped to 0-100: 0.75 gives 75, 1.3 gives 100 and -0.2 gives
		// 0.
		float value = Math.max(0, CMusicEngine.sme.getMusicVolume()*100);
		value = Math.min(value, 100);
		sliderMusic.setValue(value);
		
		value = Math.min(Math.max(0, CMusicEngine.sme.getSoundVolume()*100), 100);
		sliderSound.setValue(value);
		
		setUIPosition();
		
		checkBoxSound.addListener(new ClickListener() {
		    public void clicked (InputEvent event, float x, float y) {
		   		Gdx.app.log( "Info", "checkBoxSound 点击事件触发了");
		   		// Button's own click listener, added in its constructor, runs first and has
		   		// already toggled the box, so isChecked reads the new state.
		   		Settings.soundEnabled = checkBoxSound.isChecked();
		   		CMusicEngine.OnButtonClick();
		       }
		});
		

		sliderMusic.addListener(new ChangeListener() {
		       public void changed (ChangeEvent event, Actor actor) { float value = ((Slider) actor).getValue();
		   		Gdx.app.log( "musicSlider", "slider: " + value );

    			CMusicEngine.sme.setMusicVolume( value/100 );
    			
		   		// OnError is called only when the value differs from volume_pre. Because the two
		   		// sliders share volume_pre, the comparison is against the last value from either
		   		// slider.
		   		if( sme.volume_pre != value )
		   		{
		   			CMusicEngine.OnError( value/100 );
		   		}
		   		sme.volume_pre = value;
		       }
		});
		
		sliderSound.addListener(new ChangeListener() {
		       public void changed (ChangeEvent event, Actor actor) { float value = ((Slider) actor).getValue();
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
		// For an 800x480 screen the title asks for (399, 360), and the sliders get x 266 and width
		// 400, with music at y 180 and sound 50 lower at 130.
		Screen.setRect(sme.labelTitle, (sme.nwidth/3)*1.5f, (sme.nheight/2)*1.5f, sme.labelTitle.getWidth(), sme.labelTitle.getHeight());	
		
		int sliderx = (sme.nwidth/3);
		int slidery = (sme.nheight/3)+20;
		int sliderw = sme.nwidth/2;
		int sliderh = 50;
		
		Screen.setRect(sme.sliderMusic, sliderx, slidery, sliderw, sliderh);
		Screen.setRect(sme.sliderSound, sliderx, slidery-50, sliderw, sliderh);
		// Each label ends 10 px left of its slider, using the label's own width, and takes its y
		// from the slider after the slider has been placed.
		Screen.setRect(sme.labelMusic, sliderx-sme.labelMusic.getWidth()-10, sme.sliderMusic.getY(), sliderw, sliderh);
		Screen.setRect(sme.labelSound, sliderx-sme.labelSound.getWidth()-10, sme.sliderSound.getY(), sliderw, sliderh);
		
		// The checkbox's right edge lines up with the music slider's right edge, 80 px above that
		// slider.
		Screen.setRect(sme.checkBoxSound, sme.sliderMusic.getX()+sme.sliderMusic.getWidth()-sme.checkBoxSound.getWidth(), sme.sliderMusic.getY()+80, sme.checkBoxSound.getWidth(), sme.checkBoxSound.getHeight());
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
