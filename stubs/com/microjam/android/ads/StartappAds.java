// Stand-in for the Startapp interstitial ad: see FullAds.
package com.microjam.android.ads;

import android.app.Activity;

public class StartappAds extends FullAds {
	public StartappAds(Activity activity, String appId) {
		super(appId);
	}
}
