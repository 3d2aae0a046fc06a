// Stand-in for the Youmi ad service: its SDK is not available, so no ads are fetched or shown.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	public static void init(Context context, String appId, String appSecret, int requestInterval, boolean testMode) {
	}
}
