/*
 * Creates GameAct under Robolectric with no network and checks the fullscreen window, that the
 * game view sits in the first layout, and that the activity's listener and request handler belong
 * to the game. It also checks that an ad view is the right-aligned last child of the second
 * layout, and that checkNet reports a network later while startNetEnable keeps the value from
 * creation.
 */
package com.melbelix.shushan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melbelix.GdxTestSupport;
import com.melbelix.game.Assets;
import com.melbelix.game.G;
import com.melbelix.game.main;

import net.youmi.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L4: GameAct goes fullscreen, puts the game view and the corner ad in place, samples the network once. */
@RunWith(RobolectricTestRunner.class)
public class GameActTest {
	@Test
	public void onCreateBuildsGameScreen() {
		// The network is off before creation, so the sample taken then is false.
		MainLaunchTest.setNetwork(false);
		GameAct act = Robolectric.buildActivity(GameAct.class).create().get();

		assertTrue(act.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		RelativeLayout layout1 = act.findViewById(R.id.relativeLayout1);
		assertSame(layout1, GameAct.gameView.getParent());
		assertSame(main.sme, act.getApplicationListener());
		assertSame(act, main.getMyRequestHandler());
		// G's statics build the dialogs from the skin, which needs GL: the view never gets a surface
		Gdx.gl = Gdx.gl20 = GdxTestSupport.mockGL();
		Assets.uiskin = new Skin(Gdx.files.internal("data/ui/uiskin.json"));
		assertTrue(G.isAndroid());

		RelativeLayout layout2 = act.findViewById(R.id.relativeLayout2);
		// The ad is taken as the last child of the second layout.
		View ad = layout2.getChildAt(layout2.getChildCount() - 1);
		assertTrue(ad instanceof AdView);
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);

		assertFalse(GameAct.startNetEnable);
		MainLaunchTest.setNetwork(true);
		assertTrue(act.checkNet());
		assertFalse(GameAct.startNetEnable);
	}
}
