/*
 * Checks that without a network the launcher starts nothing and its login button opens an alert
 * that its OK button dismisses, and that once a network is on the same button starts GameAct.
 */
package com.melbelix.shushan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** L2: without a network Main stays and 登陆 explains why; with one, 登陆 starts GameAct. */
@RunWith(RobolectricTestRunner.class)
public class MainLoginTest {
	@Test
	public void loginNeedsNetwork() {
		MainLaunchTest.setNetwork(false);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertNull(shadowOf(main).getNextStartedActivity());

		View login = main.findViewById(R.id.btn_login);
		login.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有可用的网络", shadowOf(dialog).getTitle().toString());
		assertEquals("请开启GPRS或WIFI网络连接", shadowOf(dialog).getMessage().toString());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs pending work, so the dismissal shows in isShowing.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());

		// Only the network changes, and the same login view is clicked again.
		MainLaunchTest.setNetwork(true);
		login.performClick();
		assertEquals(GameAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
