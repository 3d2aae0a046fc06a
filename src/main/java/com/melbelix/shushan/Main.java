/*
 * Shows a launch screen with login and exit buttons. If the network is up at creation, it starts
 * GameAct straight away. Otherwise, pressing login checks again and either starts GameAct or shows
 * a dialog asking the user to enable GPRS or Wi-Fi.
 */
package com.melbelix.shushan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class Main extends Activity {
	
	public boolean netEnable = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// 定义组件
		LinearLayout linearLayout1;
		LinearLayout linearLayout2;
		Button btnLogin;
		Button btnExit;
		
		linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
		linearLayout2 = (LinearLayout) findViewById(R.id.linearLayout2);
		btnLogin = (Button) findViewById(R.id.btn_login);
		btnExit = (Button) findViewById(R.id.btn_exit);
		
		// 登陆按钮监听
		btnLogin.setOnClickListener(new btnLoginOnclick());
		btnExit.setOnClickListener(new btnExitOnclick());
		
		// Main is not finished after starting GameAct, so it stays underneath on the back stack.
		if( NetManager.hasInternet( this ))
		{
			Intent intent = new Intent();
			intent.setClass(Main.this, GameAct.class);
			//启动intent对应的ACTIVITY
			startActivity(intent);
		}
	}
	
	
	public void NewGame(){

		if( NetManager.hasInternet( this ))
		{
			Intent intent = new Intent();
			intent.setClass(Main.this, GameAct.class);
			//启动intent对应的ACTIVITY
			startActivity(intent);
		}
		else
		{
			// The dialog only closes itself, so the user can press login again once connected.
			AlertDialog.Builder b = new AlertDialog.Builder(this).setTitle(
				"没有可用的网络").setMessage(
				"请开启GPRS或WIFI网络连接");
	
			b.setPositiveButton("确定", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					dialog.cancel();
				}
			}).create();
			b.show();
		}
	}
	
	class btnLoginOnclick implements View.OnClickListener
	{
		public void onClick(View v) 
		{
			NewGame();
		}
	}
	
	class btnExitOnclick implements View.OnClickListener
	{
		public void onClick(View v) 
		{
			// Ends the whole process, not just this activity.
			System.exit(0);
		}
	}	
	
}
