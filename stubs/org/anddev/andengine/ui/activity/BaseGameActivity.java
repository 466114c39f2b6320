// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.onLoadComplete();
		// A plain view stands for the render surface: it only takes the touches.
		final View renderSurface = new View(this);
		renderSurface.setOnTouchListener(this.mEngine);
		this.setContentView(renderSurface);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	@Override
	public void finish() {
		this.mEngine.stop();
		super.finish();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}
}
