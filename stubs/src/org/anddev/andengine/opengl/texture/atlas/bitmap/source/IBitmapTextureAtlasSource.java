// Stand-in for AndEngine's IBitmapTextureAtlasSource.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

/**
 * AndEngine's declares more methods.
 */
public interface IBitmapTextureAtlasSource {
    Bitmap onLoadBitmap(Bitmap.Config bitmapConfig);
}
