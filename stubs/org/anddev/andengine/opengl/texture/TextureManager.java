// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextureManager {
	private final List<Texture> mTextures = new ArrayList<Texture>();

	public void loadTextures(final Texture... pTextures) {
		Collections.addAll(this.mTextures, pTextures);
	}
}
