// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.opengl.vertex;

public class RectangleVertexBuffer {
	private final int mDrawType;
	private final boolean mManaged;
	private float mWidth, mHeight;

	public RectangleVertexBuffer(final int pDrawType, final boolean pManaged) {
		this.mDrawType = pDrawType;
		this.mManaged = pManaged;
	}

	public void update(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
