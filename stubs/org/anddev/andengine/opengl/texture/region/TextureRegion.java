// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
	protected final Texture mTexture;
	protected final int mTexturePositionX, mTexturePositionY, mWidth, mHeight;

	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
