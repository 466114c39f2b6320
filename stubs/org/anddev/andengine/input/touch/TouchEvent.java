// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/** A touch in camera coordinates. */
public class TouchEvent {
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isActionDown() {
		return this.mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return this.mAction == MotionEvent.ACTION_UP;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
