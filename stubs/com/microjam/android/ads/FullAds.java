// Stand-in for the interstitial ad networks: an ad caches at once and shows as a log line.
package com.microjam.android.ads;

import android.util.Log;

public abstract class FullAds {
	public interface Listener {
		void onFailed();
		void onClosed();
		void onCached();
	}

	private final String id;
	private Listener listener;
	private boolean autoLoad, cached;

	protected FullAds(String id) {
		this.id = id;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad) load();
	}

	public void load() {
		cached = true;
		if (listener != null) listener.onCached();
	}

	public void show() {
		if (!cached) return;
		cached = false;
		Log.i("FullAds", "ad shown: " + id);
		if (listener != null) listener.onClosed();
		if (autoLoad) load();
	}
}
