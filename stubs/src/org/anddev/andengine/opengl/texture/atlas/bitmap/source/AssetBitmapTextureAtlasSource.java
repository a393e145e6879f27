// Stand-in for AndEngine's AssetBitmapTextureAtlasSource: the asset's bitmap, read at once, so that
// a missing asset fails.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final Bitmap mBitmap;

    public AssetBitmapTextureAtlasSource(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            mBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // AndEngine only logs this failure.
            throw new IllegalArgumentException("Missing asset: " + assetPath, e);
        }
    }

    public int getWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public Bitmap onLoadBitmap(Bitmap.Config bitmapConfig) {
        // Ignores the config; AndEngine decodes with it.
        return mBitmap;
    }
}
