// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation {
		PORTRAIT
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
		this.mResolutionPolicy = pResolutionPolicy;
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TouchOptions getTouchOptions() {
		return this.mTouchOptions;
	}
}
