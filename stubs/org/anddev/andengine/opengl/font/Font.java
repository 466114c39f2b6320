// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	private final Texture mTexture;
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final int pColor) {
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mColor = pColor;
	}
}
