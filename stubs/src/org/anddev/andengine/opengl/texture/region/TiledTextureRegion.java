// Stand-in for AndEngine's TiledTextureRegion: a row of equal tiles that keeps the current tile
// index, so sprites sharing one region share that index.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion {
    private final int mTileWidth;
    private int mCurrentTileIndex;

    public TiledTextureRegion(int tileWidth) {
        mTileWidth = tileWidth;
    }

    public int getTileWidth() {
        return mTileWidth;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(int tileIndex) {
        mCurrentTileIndex = tileIndex;
    }

    @Override
    public TiledTextureRegion clone() {
        return new TiledTextureRegion(mTileWidth);
    }
}
