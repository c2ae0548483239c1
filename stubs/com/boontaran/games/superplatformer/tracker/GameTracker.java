// Stand-in for the game itself: how it reports its screens and events by id.
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
	void trackScreen(int id);
	void trackEvent(int id);
}
