/*
 * Shows a loading screen whose progress bar follows the map-loading values read from G. Each
 * update moves G on by the frame time and then moves the bar toward the current loading stage.
 */
package com.melbelix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.ProcessBar;
import com.melbelix.engine.Common;

public class ScreenMapLoading extends ScreenUI {
	static ProcessBar processbar;
	
	public ScreenMapLoading(Game game) {
		super(game,"data/res/img/background.png");

		labelTitle.setText("Loading……");

		processbar = new ProcessBar(0, 100, 1, Assets.uiskin.get("default",ProcessBar.ProcessBarStyle.class));
		
		// The bar spans WindowW-100 and is centred, so an 800-wide window gives width 700 at x 50.
		processbar.setWidth(Common.WindowW-100);
		processbar.setHeight(25);
		processbar.setX(Common.WindowW/2 - processbar.getWidth()/2);
		processbar.setY(Common.WindowH/4);
		processbar.setValue(0);
		
		stage.addActor(processbar);
		
	}
	
	@Override
	public void loadUIConf(){
		super.loadUIConf();
		
	}
	
	@Override
	public void onKeyBackTouch(){
    }
	
	@Override
	public void update (float deltaTime) {
		// deltaTime is multiplied by 1000 before it is passed to G.update.
		G.update(1000 * deltaTime);
		
		// guess is the bar's fraction plus 0.05. Example with the bar at 20, so guess is 0.25: if
		// game_map_loading_process is 0.4, the bar jumps to 40. If the process is 0.1 and the next
		// value is 0.5, the bar creeps to 25. If the next value is 0.22, the bar stays put.
		float guess = processbar.getProcessValue()/100 + (float)0.05;
		
		if(guess < G.game_map_loading_process){
			guess = G.game_map_loading_process;
			processbar.setValue(guess*100);
		}
		else if(guess < G.game_map_loading_process_next){
			processbar.setValue(guess*100);
		}
		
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
