// Stand-in for AndEngine's AssetBitmapTextureAtlasSource: reads the asset's width at once and its
// bitmap on demand; a missing asset fails.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final Context mContext;
    private final String mAssetPath;
    private final int mWidth;

    public AssetBitmapTextureAtlasSource(Context context, String assetPath) {
        mContext = context;
        mAssetPath = assetPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        mWidth = options.outWidth;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    public Bitmap onLoadBitmap(Bitmap.Config bitmapConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = bitmapConfig;
        return decode(options);
    }

    private Bitmap decode(BitmapFactory.Options options) {
        try (InputStream in = mContext.getAssets().open(mAssetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing asset: " + mAssetPath, e);
        }
    }
}
