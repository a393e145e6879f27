// Stand-in for AndEngine's Font: no glyph texture, only the Paint that measures text.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
    private final Paint mPaint = new Paint();

    public Font(BitmapTextureAtlas texture, Typeface typeface, float size, boolean antiAlias, int color) {
        mPaint.setTypeface(typeface);
        mPaint.setTextSize(size);
    }

    public int getStringWidth(String text) {
        return (int) mPaint.measureText(text);
    }
}
