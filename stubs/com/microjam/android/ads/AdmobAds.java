// Stand-in for the Admob interstitial ad: see FullAds.
package com.microjam.android.ads;

import android.app.Activity;

public class AdmobAds extends FullAds {
	public AdmobAds(Activity activity, String adUnitId) {
		super(adUnitId);
	}
}
