/*
 * Shows the splash layout for 1.5 seconds, sets Engine.sharedPreferences, then opens MyMenu and
 * finishes. The activity is its own Runnable; it is wrapped in a Thread that is only posted to a
 * main-thread Handler, so run executes on the main thread.
 */
package com.valbeza.numberz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import awash.eng.R;

public class Splash extends Activity implements Runnable 
{
	static Thread gameThread;
	Handler handler;
	@Override
	public void onCreate(Bundle savedInstancdeState) 
	{
		super.onCreate(savedInstancdeState);
		// Requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		Engine.sharedPreferences = 
				getSharedPreferences(
						getApplicationContext().getPackageName(), MODE_PRIVATE);
		
		setContentView(R.layout.splash);
		gameThread = new Thread(this);
		//Show the splash screen for 1500 milliseconds and then open the main menu, unless the
		//splash is closed first.
		handler = new Handler();
		handler.postDelayed(gameThread, 1500);
		
	}
	
	@Override
	protected void onDestroy() 
	{
		// Drops the pending launch, so a splash closed within 1500 ms does not open the menu.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public void run() 
	{
		startActivity(new Intent(Splash.this, MyMenu.class));
		// Finishing after the launch keeps Back in the menu from returning to the splash.
		finish();
		Splash.this.overridePendingTransition(R.layout.fadein, R.layout.fadeout);
	}

	
}
