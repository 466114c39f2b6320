/*
 * Application-wide store for the running score, remaining lives, current level and an ads counter,
 * kept on the Android Application object, which the platform creates once per process.
 */
package com.game.ballsandwalls;

import android.app.Application;

public class BallsAndWalls extends Application {
	private int score = 0;
	private int live = 5;
	private int level = 0;
	private int ads = 0;

	public int getScore() {
		return score;
	}

	public void setScore(int _score) {
		this.score = _score;
	}

	public void addScore(int _score) {
		this.score += _score;
	}

	public int getLive() {
		return live;
	}

	public void setLive(int _live) {
		this.live = _live;
	}

	public void addLive() {
		this.live++;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int _level) {
		this.level = _level;
	}
	
	/**
	 * Reaching 63 wraps the level to 0 and resets score to 0 and lives to 5. Ads then counts only
	 * arrivals at level 2 or above, so the wrap does not add to it.
	 */
	public void nextLevel() {
		this.level++;
		if (this.level == 63) {
			this.level = 0;
			this.score = 0;
			this.live = 5;
		}
		if (this.level > 1) this.ads++;
	}
	
	public int getAds() {
		return this.ads;
	}
	
	public void setAds( int _ads) {
		this.ads = _ads;
	}
	
	public void plusAds() {
		this.ads++;
	}

}
