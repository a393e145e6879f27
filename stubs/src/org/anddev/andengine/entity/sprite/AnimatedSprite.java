// Stand-in for AndEngine's AnimatedSprite: as wide as one tile, showing its region's current tile.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Takes its width from the region's tile width once, at construction; reading or setting the tile
 * index goes to the region.
 */
public class AnimatedSprite extends Entity {
    protected float mWidth;
    private final TiledTextureRegion mTextureRegion;

    public AnimatedSprite(float x, float y, TiledTextureRegion tiledTextureRegion) {
        super(x, y);
        mTextureRegion = tiledTextureRegion;
        mWidth = tiledTextureRegion.getTileWidth();
    }

    public int getCurrentTileIndex() {
        return mTextureRegion.getCurrentTileIndex();
    }

    public void setCurrentTileIndex(int tileIndex) {
        mTextureRegion.setCurrentTileIndex(tileIndex);
    }
}
