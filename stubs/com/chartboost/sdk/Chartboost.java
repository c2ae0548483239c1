// Stand-in for the Chartboost SDK: a rewarded video caches while the device is online and plays
// at once to its end; callbacks come later, on the main looper.
package com.chartboost.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final Set<String> cachedVideos = new HashSet<>();
	private static Activity activity;
	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.activity = activity;
	}

	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}
	public static void setAutoCacheAds(boolean autoCacheAds) {}

	// No view of the SDK's own is ever open.
	public static boolean onBackPressed() {
		return false;
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void cacheRewardedVideo(String location) {
		NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		if (network != null && network.isConnected()) {
			cachedVideos.add(location);
			post(() -> delegate.didCacheRewardedVideo(location));
		} else {
			post(() -> delegate.didFailToLoadRewardedVideo(location,
					CBError.CBImpressionError.INTERNET_UNAVAILABLE));
		}
	}

	public static void showRewardedVideo(String location) {
		if (cachedVideos.remove(location)) {
			post(() -> delegate.didCompleteRewardedVideo(location, 1));
		}
	}

	private static void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
