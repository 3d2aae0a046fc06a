/*
 * Shows a red floating message on the screen from main.sme.getScreen(), or on ScreenGame's static
 * label when that is null, then forwards it to the Android side.
 */
package com.melbelix.game.config;

import com.badlogic.gdx.graphics.Color;
import com.melbelix.game.GameAndroidControler;
import com.melbelix.game.ScreenGame;
import com.melbelix.game.main;

public class MESSAGE {
	
	/**
	 * A null message returns before anything is shown or forwarded.
	 */
	public static void ShowMessageFlip(String message){
		if(message == null)
			return;
		
		if(main.sme.getScreen() != null)
			main.sme.getScreen().ShowMessage(message, Color.RED);
		else{
			ScreenGame.labelMessageFlip.setText(message);
			//飘动文字剩余显示帧数
			ScreenGame.nMessageFlipFrameLeft = ScreenGame.nMessageFlipFrame;
		}
		
		//Android通知
		GameAndroidControler.SendToAndroidMessage(0, message);
	}
	
	public static final String SPC_LEVEL_UP = "恭喜你升级了！！";
	public static final String GAME_MAGIC_2_BLOOD_SUCCESS = "消耗魔法%s 加血+hp %s";
	public static final String GAME_MAGIC_2_BLOOD_FAIL = "魔法不够不能加血";

}
