// Stand-in for AndEngine's Camera: only the width of the scene that the screen shows.
package org.anddev.andengine.engine.camera;

public class Camera {
    private final float mWidth;

    public Camera(float x, float y, float width, float height) {
        mWidth = width;
    }

    public float getWidth() {
        return mWidth;
    }
}
