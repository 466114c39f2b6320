// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {
	/** Loads the typeface from the assets: a missing one fails. */
	public static Font createStrokeFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final float pSize,
			final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), pAssetPath), pSize, pColor);
	}
}
