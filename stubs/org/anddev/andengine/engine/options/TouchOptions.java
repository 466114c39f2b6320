// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.engine.options;

public class TouchOptions {
	private boolean mRunOnUpdateThread;

	public void setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		this.mRunOnUpdateThread = pRunOnUpdateThread;
	}

	public boolean isRunOnUpdateThread() {
		return this.mRunOnUpdateThread;
	}
}
