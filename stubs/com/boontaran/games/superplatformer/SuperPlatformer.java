// Stand-in for the game itself, which comes from outside this project.
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends ApplicationAdapter {
	private int unlockedLevels;

	public SuperPlatformer(GameTracker tracker) {}

	/** The reward of a completed video: the next level is unlocked. */
	public void onVideoCompleted() {
		unlockedLevels++;
		Gdx.app.log("SuperPlatformer", "levels unlocked: " + unlockedLevels);
	}
}
