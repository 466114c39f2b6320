// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.opengl.texture;

public class Texture {
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}
}
