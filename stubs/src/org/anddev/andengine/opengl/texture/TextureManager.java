// Stand-in for AndEngine's TextureManager: there is no GL, so there is nothing to load.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
    public void loadTextures(BitmapTextureAtlas... textures) {
    }
}
