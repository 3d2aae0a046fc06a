/*
 * Hosts the libGDX game inside an Android activity. onCreate initialises the ad SDK, goes full
 * screen and inflates the layout. It then builds the game view from main and adds an ad banner at
 * the top right of the second relative layout. Last, it attaches the game view to the first layout
 * and samples network state. The activity is passed to main as its IActivityRequestHandler, so the
 * game calls back here to request ads, check the network and hand over message text.
 */
package com.melbelix.shushan;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.melbelix.game.IActivityRequestHandler;
import com.melbelix.game.main;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class GameAct extends AndroidApplication implements
		IActivityRequestHandler {
	// 广告窗口
	public static AdView adView;

	private String id = "YOUR_AD_ID";
	private boolean testMode = true;
	private int showTime = 30;
	public static View gameView;
	public static RelativeLayout layout;
	public static RelativeLayout layout1;
	public static RelativeLayout layout2;
	public static String msgContext = "";
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	public static boolean bAdViewSetUpSuccess = false;
	
	public static boolean startNetEnable = false;
	
	/**
	 * Ad show and hide requests arrive as message codes. Both cases break without further action.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS:
				break;
			case HIDE_ADS:
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AdManager.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);
		// Window features must be requested before setContentView below, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		setContentView(R.layout.gameact);

		// initializeForView returns the render view instead of making it the content, which lets
		// it sit inside the inflated layout.
		gameView = initializeForView(new main(getApplication(), this), new com.badlogic.gdx.backends.android.AndroidApplicationConfiguration());
		
		// layout and layout1 refer to the same RelativeLayout. The game view is added through
		// layout.
		layout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		layout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
		layout2 = (RelativeLayout) findViewById(R.id.relativeLayout2);
		
		AdView AdView1 = new AdView(this);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		p.addRule(RelativeLayout.ALIGN_TOP);
		// Add right top AdView
		layout2.addView(AdView1, p);

		SetViewToGame();
		
		// Network state is sampled once at creation and kept in a static field.
		startNetEnable = checkNet();
	}
	
	public static void SetViewToGame()
	{
		// Does nothing while either static is null. Calling it a second time would add a view that
		// already has a parent, which Android rejects with IllegalStateException.
		if(layout != null && gameView!= null)
		{
			layout.addView(gameView);
		}
	}

	@Override
	public void showAds(boolean show,IActivityRequestHandler.ADType emType) 
	{
		// A NormalAD request posts SHOW_ADS or HIDE_ADS according to show. A LoadingAD request
		// always posts SHOW_ADS and ignores show. Any other type posts nothing.
		if( emType == IActivityRequestHandler.ADType.NormalAD )	//普通广告
		{
			handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
		}
		else if( emType == IActivityRequestHandler.ADType.LoadingAD )	//加载广告
		{
			handler.sendEmptyMessage(SHOW_ADS);
		}
	}
	
	@Override
	public boolean checkNet()
	{
		return NetManager.hasInternet(this);
	}
	
	@Override
	public void showMessage( int nMsgID, String msg )
	{
		// Only the text is kept: nMsgID is ignored, and each call overwrites the previous message.
		// A null msg throws NullPointerException.
		msgContext = new String(msg);
	}
	
	@Override
	public void setAdShowPosition(IActivityRequestHandler.ADPos emPos) 
	{
	}
	
	private boolean CheckNetwork() 
	{
		boolean flag = NetManager.hasInternet(this);
		
		if (!flag) 
		{
			// When offline, shows a dialog offering the wireless settings screen. Either button
			// ends the process with System.exit(0), the confirm button only after launching
			// settings.
			AlertDialog.Builder b = new AlertDialog.Builder(this).setTitle(
				"没有可用的网络").setMessage(
				"请开启GPRS或WIFI网络连接\n(请谅解作者在游戏中放了绿色无毒的悬浮广告。)");
	
			b.setPositiveButton("确定", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					Intent mIntent = new Intent("/");
					ComponentName comp = new ComponentName(
						"com.android.settings",
						"com.android.settings.WirelessSettings");
					mIntent.setComponent(comp);
					mIntent.setAction("android.intent.action.VIEW");
					startActivityForResult(mIntent, 0);
					System.exit(0);
				}
			}).setNeutralButton("取消",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					dialog.cancel();
					System.exit(0);
				}
			}).create();
			b.show();
			
		}
		return flag;
	}
	
}
