// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FontManager {
	private final List<Font> mFonts = new ArrayList<Font>();

	public void loadFonts(final Font... pFonts) {
		Collections.addAll(this.mFonts, pFonts);
	}
}
