/*
 * Hosts the libGDX game inside an Android activity and runs its ads. The game reports integer ids
 * through trackScreen and trackEvent. Each id is posted as an empty message to a handler, which
 * shows the Admob interstitial on 106, starts caching a Chartboost rewarded video on 107, and
 * exits on 105. The Chartboost delegate then closes the progress dialog and plays the video, or
 * shows a toast on failure. A completed video calls back into the game. Every activity lifecycle
 * step is passed to Chartboost before the superclass runs.
 */
package com.cytebex.mitoworld2018;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.microjam.android.ads.AdmobAds;
import com.microjam.android.ads.FullAds;
import com.microjam.android.ads.StartappAds;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {
	private static final String TAG = "SuperPlatformerAndroid";
	private static final String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";
	private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

	/**
	 * A Handler built without a Looper binds to the thread that creates the activity, so messages
	 * posted from game-thread tracker calls are handled on the UI thread, where views and ads can
	 * be touched.
	 */
	private Handler handler = new HandlerExtension();
	private RelativeLayout mainLayout;
	private SuperPlatformer game;
	private FullAds enterAds;
	private FullAds levelAds;
	private ProgressDialog progress;

	/**
	 * The callbacks use progress, which is assigned only at the end of onCreate; videos are
	 * requested only through the handler, after creation.
	 */
	private ChartboostDelegate cbDelegate =  new ChartboostDelegate() {

		public void didCacheRewardedVideo(String location) {
			super.didCacheRewardedVideo(location);
			Gdx.app.log(TAG, "Video Cached");
			// The dialog is dismissed before the video plays so it does not stay on screen behind
			// it.
			progress.dismiss();
			showRewardedVideo();
		}

		public void didCompleteRewardedVideo(String location, int reward) {
			super.didCompleteRewardedVideo(location, reward);
			Gdx.app.log(TAG, "Video Completed");
			Toast.makeText(getApplicationContext(), "Level unlocked", Toast.LENGTH_LONG).show();

			videoCompleted();
		}

		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
			super.didFailToLoadRewardedVideo(location, error);
			Gdx.app.log(TAG, "Video failed : " + error);
			progress.dismiss();
			Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();
		}

	};

	@Override
	protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


		// Android requires window features to be requested before setContentView, so this must
		// stay ahead of the layout setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		mainLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.main, null);
		setContentView(mainLayout);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;

        game = new SuperPlatformer (this);
        // initializeForView returns a View instead of taking over the whole window, so the game
        // can be placed inside the inflated layout.
        View gameView = initializeForView(game, config);
        mainLayout.addView(gameView);

		enterAds = new StartappAds(this, STARTAPP_ID);
		enterAds.setListener(new FullAds.Listener() {
			@Override
			public void onFailed() {}

			@Override
			public void onClosed() {
			}

			@Override
			public void onCached() {
				// The entry ad is shown as soon as it is cached; failures and closes are ignored.
				enterAds.show();
			}
		});
		enterAds.load();

		levelAds = new AdmobAds(this, ADMOB_INTERSTITIAL_ID);
		// With auto-load on, the next interstitial loads after each one, so repeated 106 ids can
		// each show an ad.
		levelAds.setAutoLoad(true);



		Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
		Chartboost.onCreate(this);
		// Auto-caching is off, so a rewarded video is fetched only when loadRewardedVideo asks for
		// one.
		Chartboost.setAutoCacheAds(false);
		Chartboost.setDelegate(cbDelegate);

		progress = new ProgressDialog(this);
		progress.setTitle("Loading");
		progress.setMessage("please wait .... ");
	}

	private void loadRewardedVideo() {
		Chartboost.cacheRewardedVideo("Game Over");
		// The dialog stays up until the delegate reports either a cached video or a load failure.
		progress.show();
	}

	private void showRewardedVideo() {
		Chartboost.showRewardedVideo("Game Over");
	}

	private void videoCompleted() {
		game.onVideoCompleted();
	}

	public void exitApp() {
		Gdx.app.log(TAG, "exit ");
		Gdx.app.exit();
	}


	@Override
	public void trackScreen(int id) {
		Gdx.app.log(TAG, "trackScreen, id="+id);
		handler.sendEmptyMessage(id);
	}

	@Override
	public void trackEvent(int id) {
		Gdx.app.log(TAG, "trackEvent, id="+id);
		// Screen ids and event ids go to the same handler, so they share one number space; ids
		// other than 105, 106 and 107 are only logged.
		handler.sendEmptyMessage(id);
	}

	@Override
	public void onBackPressed() {
		// Chartboost can consume the back press first, for example while an ad is open; only
		// otherwise does the activity handle it.
		if (! Chartboost.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onStart() {
		Chartboost.onStart(this);
		super.onStart();
	}

	@Override
	protected void onResume() {
		Chartboost.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		Chartboost.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		Chartboost.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Chartboost.onDestroy(this);
		super.onDestroy();
	}


	private final class HandlerExtension extends Handler {

		// msg.what carries the screen/event id passed to trackScreen/trackEvent
		@Override
		public void handleMessage(Message msg) {

			// The checks are separate ifs rather than else-ifs, but each id matches at most one
			// branch.
			if (msg.what == 106) {
                if (levelAds != null) {
					levelAds.show();
                }
            }
			if(msg.what == 107){
				loadRewardedVideo();
			}
			if (msg.what == 105) {
                exitApp();
			}
		}
	}
}
