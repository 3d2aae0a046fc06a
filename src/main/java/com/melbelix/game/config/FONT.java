/*
 * Picks the dialog font name: "default" when Common.WindowW is 640 or less, otherwise "dialog".
 */
package com.melbelix.game.config;

import com.melbelix.engine.Common;

public class FONT {
	public static String getDialogFont(){
		if(Common.WindowW <= 640)
		{
			return "default";
		}
		return "dialog";
	}
}
