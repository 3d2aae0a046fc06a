/*
 * Desktop launcher. main creates one mainDesktop as the request handler and starts an LWJGL3
 * window of Common.WindowW by Common.WindowH running main.
 */
package com.melbelix.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.melbelix.engine.Common;

public class mainDesktop implements IActivityRequestHandler{
	static private mainDesktop application = null;

	public static void main (String[] args) {
		if(application == null) 
			application = new mainDesktop();
		// The Application argument is null here, so main.application stays null on desktop.
		Lwjgl3ApplicationConfiguration c = new Lwjgl3ApplicationConfiguration(); c.setTitle("game"); c.setWindowedMode(Common.WindowW, Common.WindowH); new Lwjgl3Application(new main(null,application), c);
	}

	@Override
	public void showAds(boolean show,ADType emType) {
	}

	@Override
	public void setAdShowPosition(ADPos emPos) {
	}

	/**
	 * Always reports the network as available. The ad and message requests do nothing on desktop.
	 */
	@Override
	public boolean checkNet() {
		return true;
	}

	@Override
	public void showMessage(int nMsgID, String strText) {

	}
}
