// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;
	private float mWidth, mHeight;
	private float mRotation, mRotationCenterX, mRotationCenterY;
	private int mSourceBlendFunction, mDestinationBlendFunction;
	private boolean mIgnoreUpdate, mCullingEnabled;

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureRegion = pTextureRegion;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	/**
	 * This tests an axis-aligned box built from the position and size, and it ignores the value
	 * given to setRotation, unlike AndEngine, which tests the rotated shape.
	 */
	public boolean contains(final float pX, final float pY) {
		return pX >= this.mX && pX <= this.mX + this.mWidth && pY >= this.mY && pY <= this.mY + this.mHeight;
	}

	/** A touch inside a registered sprite; true ends the touch there. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
