// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.entity;

public class Entity {
	protected float mX, mY;

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
