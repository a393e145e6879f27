// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a tiled region sized from its asset.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
            int x, int y, int tileColumns, int tileRows) {
        // Ignores atlas and position; AndEngine places the asset there.
        return new TiledTextureRegion(new AssetBitmapTextureAtlasSource(context, assetPath).getWidth() / tileColumns);
    }
}
