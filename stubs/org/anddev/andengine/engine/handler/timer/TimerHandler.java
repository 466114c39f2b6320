// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Calls its callback each time its seconds have passed; only once unless it repeats. */
public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsed += pSecondsElapsed;
		while (this.mSecondsElapsed >= this.mTimerSeconds && (this.mAutoReset || !this.mTimerCallbackTriggered)) {
			this.mSecondsElapsed -= this.mTimerSeconds;
			this.mTimerCallbackTriggered = true;
			this.mTimerCallback.onTimePassed(this);
		}
	}
}
