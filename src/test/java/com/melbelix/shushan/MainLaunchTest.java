/*
 * Checks the launcher under Robolectric: with a connected Wi-Fi network set before setup, both
 * buttons show their texts and GameAct is the next activity started.
 */
package com.melbelix.shushan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** L1: the launcher shows its buttons and, with a network, starts GameAct at once. */
@RunWith(RobolectricTestRunner.class)
public class MainLaunchTest {
	static void setNetwork(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Passing null as the active network info makes the connectivity manager report no
		// network, and otherwise a connected Wi-Fi network is installed; the other launcher tests
		// reuse this.
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	@Test
	public void showsLayoutAndStartsGameAct() {
		setNetwork(true);
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		Button login = main.findViewById(R.id.btn_login);
		Button exit = main.findViewById(R.id.btn_exit);
		assertTrue(login.isShown() && exit.isShown());
		assertEquals("登陆", login.getText().toString());
		assertEquals("退出", exit.getText().toString());
		assertEquals(GameAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
