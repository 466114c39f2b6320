// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.opengl.texture;

public class BuildableTexture extends Texture {
	public BuildableTexture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}
}
