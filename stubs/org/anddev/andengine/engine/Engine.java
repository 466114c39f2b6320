// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/** Steps on the main looper every STEP_MILLIS while started. */
public class Engine implements Runnable, View.OnTouchListener {
	/**
	 * Each step passes this fixed 0.02 seconds as the elapsed time, whatever the real delay was;
	 * AndEngine instead measures the time between updates.
	 */
	private static final long STEP_MILLIS = 20;

	private final EngineOptions mEngineOptions;
	/**
	 * Steps run on the main looper, unlike AndEngine, which runs updates on its own update thread,
	 * so here a touch and a step cannot run at the same time.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private Scene mScene;
	private boolean mRunning;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mHandler.postDelayed(this, STEP_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this);
	}

	/** One step: the runnables queued so far, then the update handlers, the engine's and the scene's. */
	@Override
	public void run() {
		final float secondsElapsed = STEP_MILLIS / 1000f;
		final List<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}
		this.mScene.onUpdate(secondsElapsed);
		if (this.mRunning) {
			this.mHandler.postDelayed(this, STEP_MILLIS);
		}
	}

	/** A touch on the render surface, in view pixels, reaches the scene in camera coordinates. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final Camera camera = this.mEngineOptions.getCamera();
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(),
				camera.getMinX() + pMotionEvent.getX() * camera.getWidth() / pView.getWidth(),
				camera.getMinY() + pMotionEvent.getY() * camera.getHeight() / pView.getHeight());
		if (this.mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			this.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					Engine.this.mScene.onSceneTouchEvent(touchEvent);
				}
			});
		} else {
			this.mScene.onSceneTouchEvent(touchEvent);
		}
		return true;
	}
}
