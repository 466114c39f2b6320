// Stand-in for AndEngine GLES1, which no registry serves: only what Balls and Walls calls; nothing is drawn.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY);
		this.mFont = pFont;
		this.mText = pText;
		this.mCharactersMaximum = pCharactersMaximum;
	}

	public String getText() {
		return this.mText;
	}

	public void setText(final String pText) {
		this.mText = pText;
	}
}
