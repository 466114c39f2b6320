// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
