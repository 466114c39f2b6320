// Stand-in for ironSource MobileCore, an ad service that is not rebuilt: no network, no ad is drawn.
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		INTERSTITIAL_CLOSED
	}

	void onConfirmation(MobileCore.AD_UNIT_TRIGGER pTrigger, TYPE pType);
}
