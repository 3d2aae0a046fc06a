package com.melbelix.shushan;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Network check shared by Main and GameAct; the callers show their own dialogs.
 */
public class NetManager {
	public static boolean hasInternet(Context context) {
		ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cwjManager.getActiveNetworkInfo() != null && cwjManager.getActiveNetworkInfo().isAvailable();
	}
}
