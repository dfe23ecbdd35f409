/*
 * Shows the main menu, labels its five text buttons in English or Amharic from a boolean kept in
 * shared preferences, and sends taps to the game, rating, sign-in and help dialogs. init must run
 * after setContentView because it looks views up, and it sets Engine.sharedPreferences, which
 * changeLanguage later writes to. Picking a language radio button saves the choice and restarts
 * the activity through refresh, so the labels are rebuilt from the stored value rather than
 * changed in place. A banner ad loads on creation, and the interstitial helpers load a full-screen
 * ad and poll once a second until one is shown.
 */
package com.valbeza.numberz;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import awash.eng.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.kskkbys.rate.RateThisApp;

public class MyMenu extends BaseGameActivity {
	/**
	 * Static, so it outlives any one menu instance; once displayInterstitial sets it, the
	 * one-second retry loop stops.
	 */
	public static boolean isShown;

	TextView start, rate, leaderboard, achievement, help;
	Typeface font;
	RadioGroup languageRadioGroup;
	RadioButton amh_radio;

	// Interstitial ad
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before content is set, which happens at
		// setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Disable automatic Google sign-in.
		getGameHelper().setMaxAutoSignInAttempts(0);
		super.onCreate(savedInstanceState);
		// Full-screen activity w/o notification bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.my_menu);
		// Runs after the layout is inflated because every findViewById in init would otherwise
		// return null; addOnClickListeners then uses the views init assigned.
		init();
		addOnClickListeners();
	}

	private void init() {
		initAds();
		start = (TextView) findViewById(R.id.playbutton);
		rate = (TextView) findViewById(R.id.ratebutton);
		leaderboard = (TextView) findViewById(R.id.legendsbutton);
		achievement = (TextView) findViewById(R.id.achievementbutton);
		help = (TextView) findViewById(R.id.helpbutton);
		// initialize shared preferences.
		Engine.sharedPreferences = getSharedPreferences(
				getApplicationContext().getPackageName(), MODE_PRIVATE);
		// Defaults to true, so a first launch with nothing stored shows English.
		Engine.isEng = Engine.sharedPreferences.getBoolean(Engine.isEng_Key,
				true);
		if (Engine.isEng)
			toEng();
		else
			toAmh();
		initRadios();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the rating-prompt check repeats each time the menu becomes
		// visible.
		RateThisApp.onStart(this);
		RateThisApp.showRateDialogIfNeeded(this);
	}

	private void toAmh() {
		start.setText("ጨዋታ");
		rate.setText("ድጋፍ");
		leaderboard.setText("አሸናፊዎች");
		achievement.setText("ሽልማቶች");
		help.setText("እርዳታ");
	}

	private void toEng() {
		start.setText("Play");
		rate.setText("Rate");
		leaderboard.setText("Leaderboard");
		achievement.setText("Achievements");
		help.setText("Help");
	}

	/**
	 * Requests a default ad into the AdView with the given id; the id must name an AdView in the
	 * current layout, or the cast or the null result fails.
	 */
	void loadAd(int adId) {
		AdView mAdView = (AdView) findViewById(adId);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	/**
	 * Called at the top of init, so the banner request starts before the buttons are looked up.
	 */
	private void initAds() {
		// Initializing Ads...
		MobileAds.initialize(getApplicationContext(),
				"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		// Loading Ads...
		loadAd(R.id.adView_bottom);
	}

	/**
	 * Posts displayInterstitial to a main-thread Handler 1000 ms later; with displayInterstitial
	 * this forms a polling loop.
	 */
	private void showInterestitial() 
	{
		// Show the ad after delay of 1 second
		Runnable r = new Runnable() {
			public void run() {
				displayInterstitial();
			}
		};

		new Handler().postDelayed(r, 1000);

	}

	/**
	 * Must run before displayInterstitial, which reads the interstitial field and calls isLoaded
	 * on it.
	 */
	void initInterstial() {
		interstitial = new InterstitialAd(MyMenu.this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

	}

	// Invoke displayInterstitial() when you are ready to display an
	// interstitial.
	public void displayInterstitial() 
	{
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				// If the ad loads 2.5 s in, the checks at 0, 1 and 2 s fail and schedule another
				// try, and the check at 3 s shows it and sets isShown.
				if (interstitial.isLoaded()) 
				{
					interstitial.show();
					isShown = true;
				}

				if (!isShown) {
					showInterestitial();
				}
			}
		});
	}

	private void initRadios() {
		languageRadioGroup = (RadioGroup) findViewById(R.id.language_radioGroup1);
		// Bundled font used so the Amharic label renders with glyphs the default typeface may
		// lack.
		font = Typeface.createFromAsset(getAssets(), "PGUNICODE1.TTF");
		amh_radio = (RadioButton) findViewById(R.id.amh_radio1);
		amh_radio.setTypeface(font);
		amh_radio.setText("አማርኛ");
		if (Engine.isEng)
			languageRadioGroup.check(R.id.eng_radio0);
		else
			languageRadioGroup.check(R.id.amh_radio1);
		// Attached after the initial check above, so setting the saved language does not fire
		// changeLanguage and restart the activity.
		languageRadioGroup
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkId) {
						// Any checked id other than the English button counts as Amharic.
						if (checkId == R.id.eng_radio0)
							changeLanguage(true);
						else
							changeLanguage(false);
					}

				});
	}

	void changeLanguage(boolean isEng) {
		// commit writes synchronously, so the restarted activity reads the new value in init.
		Engine.sharedPreferences.edit().putBoolean(Engine.isEng_Key, isEng)
				.commit();

		refresh();
	}

	/**
	 * Relaunches with the same intent and finishes this instance; passing 0, 0 removes the
	 * transition so the restart looks like an in-place relabel.
	 */
	void refresh() {
		Intent intent = getIntent();
		finish();
		startActivity(intent);
		MyMenu.this.overridePendingTransition(0, 0);
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	private void addOnClickListeners() {
		start.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MyMenu.this, Level.class);
				startActivity(intent);
				// Finishing here means Back from Level does not return to this menu instance.
				finish();
				MyMenu.this.overridePendingTransition(R.layout.fadein, R.layout.fadeout);
			}
		});
		rate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Engine.rate(MyMenu.this);
			}
		});
		leaderboard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the interactive sign-in flow only when no player is signed in.
				if (!isSignedIn()) {
					beginUserInitiatedSignIn();
				}
			}
		});
		achievement.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isSignedIn()) {
					beginUserInitiatedSignIn();
				}
			}
		});
		help.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads Engine.isEng at tap time, which matches the labels because a language
				// change restarts the activity.
				if (Engine.isEng)
					showHelpDialogEng();
				else
					showHelpDialogAmh();
			}
		});
	}

	public void showHelpDialogEng() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setMessage(Engine.helpTextEng);
		adb.setTitle("How to Play");
		adb.setIcon(android.R.drawable.ic_dialog_info);
		adb.create().show();

	}

	/**
	 * Uses a custom layout so the bundled font can be set on the Amharic help text, which the
	 * plain setMessage route of the English dialog does not allow.
	 */
	void showHelpDialogAmh() {
		View amhView = LayoutInflater.from(MyMenu.this).inflate(
				R.layout.amh_help_dialog, null);
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setView(amhView);

		TextView amhHelpText = (TextView) amhView.findViewById(R.id.help_text);
		Typeface font = Typeface
				.createFromAsset(getAssets(), "PGUNICODE1.TTF");
		amhHelpText.setTypeface(font);
		amhHelpText.setText(Engine.helpTextAmh);

		AlertDialog alertDialog = dialog.create();

		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
		// Back opens Engine's exit dialog instead of the default finish.
		Engine.showExitCustomDialog(this);
	}

}
