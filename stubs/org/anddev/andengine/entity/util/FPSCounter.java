// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsed += pSecondsElapsed;
		this.mFrames++;
	}
}
