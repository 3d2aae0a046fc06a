/*
 * Forwards requests from the game to the platform request handler returned by
 * main.getMyRequestHandler. Each call is a no-op when no handler is set.
 */
package com.melbelix.game;

public class GameAndroidControler {

    public static void SendToAndroidHideLoadingAD() {
        if (main.getMyRequestHandler() != null)
            main.getMyRequestHandler().showAds(false, IActivityRequestHandler.ADType.LoadingAD);

    }

    public static void SendToAndroidADPositon(IActivityRequestHandler.ADPos emPos) {
        if (main.getMyRequestHandler() != null)
            main.getMyRequestHandler().setAdShowPosition(emPos);
    }

    public static void SendToAndroidMessage(int nMsgID, String msg) {
        if (main.getMyRequestHandler() != null)
            main.getMyRequestHandler().showMessage(nMsgID, msg);
    }

    /**
     * Without a handler, the network is reported as unavailable.
     */
    public static boolean CheckNet(){
        if (main.getMyRequestHandler() != null)
            return main.getMyRequestHandler().checkNet();
        return false;
    }

    //网络状态改变
    public static void OnAndroidNetStateNotice(){

    }
}
