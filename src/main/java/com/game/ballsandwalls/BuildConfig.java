package com.game.ballsandwalls;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
