// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class TiledSprite extends Sprite {
	private final RectangleVertexBuffer mVertexBuffer;
	private int mCurrentTileIndex;

	public TiledSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pWidth, pHeight, pTiledTextureRegion, null);
	}

	public TiledSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion,
			final RectangleVertexBuffer pVertexBuffer) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
		this.mVertexBuffer = pVertexBuffer;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	/**
	 * Kept in a field here; AndEngine keeps the index on the sprite's tiled texture region
	 * instead.
	 */
	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}
}
