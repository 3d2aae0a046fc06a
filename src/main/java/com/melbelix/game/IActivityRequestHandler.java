/*
 * Callbacks that the platform layer supplies for ad visibility and placement, messages and network
 * checks.
 */
package com.melbelix.game;

public interface IActivityRequestHandler {
	public void showAds(boolean show,ADType  adType);
	public void setAdShowPosition(ADPos p);
	void showMessage(int nMsgID, String msg);
    boolean checkNet();

    public enum ADType{
		LoadingAD,//加载广告
		NormalAD//运行状态下广告
	}
	public enum ADPos{
		TOP_RIGHT,
		TOP_CENTER,
		BOTTOM_CENTER
	}
}
