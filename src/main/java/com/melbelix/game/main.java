/*
 * Game entry class shared by the platform launchers. The constructor stores the instance, the
 * Application and the request handler in static fields, and init later uses the stored instance to
 * finish startup. Startup loads settings, then assets, then G, and then replaces the start screen
 * from getStartScreen with the main menu.
 */
package com.melbelix.game;

import android.app.Application;

public class main extends Game {
	public static main         sme = null;
	public static Application  application = null;
	private static boolean     isInit       = false;
	private static boolean     haveInit     = false;

	private static IActivityRequestHandler myRequestHandler = null;
	public main(Application application,IActivityRequestHandler handler) {
		sme             = this;
		main.application = application;
		setMyRequestHandler(handler);
	}

	@Override
	public Screen getStartScreen() {
		return new ScreenCreateFace(this);
	}
	
	public static void  init() {
		// isInit marks a run in progress and haveInit a finished one, so repeated or reentrant
		// calls do nothing.
		if(!isInit && !haveInit){
			isInit = true;
			//加载配置数据
			Settings.load(); 
			//加载资源
			Assets.init();
			//初始化其它相应数据
			G.init();
			GameAndroidControler.SendToAndroidHideLoadingAD();
			sme.setScreen(new ScreenMainMenu(sme));
			isInit = false;
			haveInit = true;
		}
	}
	@Override
	public void create () {	
		super.create();		
	}
	
	@Override
	public void dispose () {	
		if (disposed)
			return;
		super.dispose();	

		// G is saved before it is shut down and destroyed, and assets are released last.
		G.save();
		G.on_game_end();
		G.destroy();
		Assets.destroy();
	}

	@Override
	public void resume () {
		Assets.resume();
		// Rereads the settings file, replacing the in-memory values with what was last saved.
		Settings.load();
		super.resume();
	}

	public static IActivityRequestHandler getMyRequestHandler() {
		return myRequestHandler;
	}

	public static void setMyRequestHandler(
			IActivityRequestHandler myRequestHandler) {
		main.myRequestHandler = myRequestHandler;
	}

}
