/*
 * Drives the activity under Robolectric and checks what it does from outside: which views it
 * builds, when it finishes, and which ads, dialogs, toasts and log lines follow the game's screen
 * and event ids. Ad and video results are read from the log lines and main-looper callbacks of the
 * stub SDKs.
 */
package com.cytebex.mitoworld2018;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	/**
	 * JUnit makes a new instance for each test, so each one starts with a fresh, fully set-up
	 * activity.
	 */
	private final ActivityController<SuperPlatformerAndroid> controller =
			Robolectric.buildActivity(SuperPlatformerAndroid.class).setup();
	private final SuperPlatformerAndroid activity = controller.get();

	/**
	 * Counts the captured log lines under a tag that contain the text; FullAds logs one "ad shown"
	 * line per shown ad.
	 */
	private static long logs(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
	}

	/**
	 * Runs every task waiting on the main looper, where the Chartboost stub posts its callbacks.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsWithTheGameViewAndTheEnterAd() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		RelativeLayout main = (RelativeLayout) content.getChildAt(0);
		assertTrue(main.getChildAt(0) instanceof GLSurfaceView);
		assertEquals(1, logs("FullAds", "YOUR_STARTAPP_APP_ID"));
	}

	@Test
	public void exitsOnId105Only() {
		activity.trackEvent(104);
		idle();
		assertFalse(activity.isFinishing());
		activity.trackEvent(105);
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void goesBackThroughPauseStopAndDestroy() {
		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}

	@Test
	public void showsALevelAdOnEachId106() {
		activity.trackScreen(106);
		activity.trackScreen(106);
		idle();
		assertEquals(2, logs("FullAds", "YOUR_ADMOB_INTERSTITIAL_ID"));
	}

	@Test
	public void aCompletedRewardedVideoUnlocksALevel() {
		activity.trackEvent(107);
		// Runs only the first queued task, so the dialog can be checked while it still shows;
		// idle() then runs the rest.
		shadowOf(Looper.getMainLooper()).runOneTask();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertEquals("Loading", shadowOf(progress).getTitle());
		assertTrue(progress.isShowing());
		idle();
		assertFalse(progress.isShowing());
		assertEquals("Level unlocked", ShadowToast.getTextOfLatestToast());
		assertEquals(1, logs("SuperPlatformer", "levels unlocked: 1"));
	}

	@Test
	public void theRewardedVideoFailsWithNoNetwork() {
		// With no active network, the Chartboost stub posts a load failure instead of caching the
		// video.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		activity.trackEvent(107);
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theBackKeyWithNoAdOpenFinishes() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
