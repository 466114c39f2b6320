// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private ColorBackground mBackground;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(final ColorBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void registerTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	/**
	 * Only the registered update handlers run, and attached children are never updated, unlike
	 * AndEngine, where updating a scene also updates its children.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}

	/** The touch areas, last registered first, then the scene's listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
			final Sprite area = this.mTouchAreas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
