package com.melbelix.game;

import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.melbelix.engine.Common;

/**
 * Desktop request handler: ad and message requests do nothing, and the network always reports as
 * available.
 */
public class mainDesktop implements IActivityRequestHandler{
	static private mainDesktop application = null;

	public static void main (String[] args) {
		if(application == null) 
			application = new mainDesktop();
		// The Application argument is null here, so main.myapplicationy stays null on desktop.
		new JoglApplication(new main(null,application),"game", Common.WindowW, Common.WindowH,false);
	}

	@Override
	public void showAds(boolean show,ADType emType) {
	}

	@Override
	public void setAdShowPosition(ADPos emPos) {
	}

	@Override
	public boolean checkNet() {
		return true;
	}

	@Override
	public void showMessage(int nMsgID, String strText) {

	}
}
