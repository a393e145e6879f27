// Stand-in for AndEngine's Camera: only the size of the scene that the screen shows.
package org.anddev.andengine.engine.camera;

public class Camera {
    private final float mWidth;
    private final float mHeight;

    public Camera(float x, float y, float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
