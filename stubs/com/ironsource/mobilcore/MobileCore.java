// Stand-in for ironSource MobileCore, an ad service that is not rebuilt: no network, no ad is drawn.
package com.ironsource.mobilcore;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/** An ad unit is ready for a trigger once loadAdUnit asked for it, and until it is shown. */
public class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		STICKEEZ, INTERSTITIAL
	}

	public enum AD_UNIT_TRIGGER {
		DEFAULT, GAME_LEVEL_END_WIN, GAME_LEVEL_END_LOSE
	}

	private static final Set<String> sReady = new HashSet<String>();
	private static boolean sStickeeShowing;

	public static void init(final Activity pActivity, final String pDevHash, final LOG_TYPE pLogType, final AD_UNITS... pAdUnits) {
	}

	public static boolean isReady(final AD_UNITS pAdUnit, final AD_UNIT_TRIGGER pTrigger) {
		return sReady.contains(pAdUnit + ":" + pTrigger);
	}

	public static void loadAdUnit(final AD_UNITS pAdUnit, final AD_UNIT_TRIGGER pTrigger) {
		sReady.add(pAdUnit + ":" + pTrigger);
	}

	public static void showStickee(final Activity pActivity, final AD_UNIT_TRIGGER pTrigger) {
		sStickeeShowing = sReady.remove(AD_UNITS.STICKEEZ + ":" + pTrigger) || sStickeeShowing;
	}

	public static void hideStickee() {
		sStickeeShowing = false;
	}

	/** Shows a ready interstitial, which the player closes at once. */
	public static void showInterstitial(final Activity pActivity, final AD_UNIT_TRIGGER pTrigger, final CallbackResponse pCallback) {
		if (sReady.remove(AD_UNITS.INTERSTITIAL + ":" + pTrigger) && pCallback != null) {
			pCallback.onConfirmation(pTrigger, CallbackResponse.TYPE.INTERSTITIAL_CLOSED);
		}
	}
}
