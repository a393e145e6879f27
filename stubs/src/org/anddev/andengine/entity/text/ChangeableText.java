// Stand-in for AndEngine's ChangeableText: its text, and its width as its font measures it.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Entity {
    private final Font mFont;
    private String mText;

    /**
     * Alignment and the character cap are ignored here, unlike in AndEngine.
     */
    public ChangeableText(float x, float y, Font font, String text, HorizontalAlign horizontalAlign, int charactersMaximum) {
        super(x, y);
        mFont = font;
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public float getWidth() {
        return mFont.getStringWidth(mText);
    }
}
