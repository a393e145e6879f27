// Stand-in for AndEngine's EngineOptions: the screen orientation and the camera.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

    private final Camera mCamera;

    /**
     * Only the camera is kept; AndEngine keeps all four.
     */
    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy, Camera camera) {
        mCamera = camera;
    }

    public Camera getCamera() {
        return mCamera;
    }
}
