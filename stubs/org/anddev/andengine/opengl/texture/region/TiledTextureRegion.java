// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight,
			final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override
	public TiledTextureRegion clone() {
		return new TiledTextureRegion(this.mTexture, this.mTexturePositionX, this.mTexturePositionY, this.mWidth, this.mHeight,
				this.mTileColumns, this.mTileRows);
	}
}
