// Stand-in for AndEngine's BitmapTextureAtlas: there is no GL texture behind it.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
    public BitmapTextureAtlas(int width, int height) {
    }
}
