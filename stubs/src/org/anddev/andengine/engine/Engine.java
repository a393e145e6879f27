// Stand-in for AndEngine's Engine: holds the scene, updates it and hands it the view's touches,
// scaled to the camera's width. There is no GL and no render thread.
package org.anddev.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
    private final Camera mCamera;
    private Scene mScene;

    public Engine(EngineOptions engineOptions) {
        mCamera = engineOptions.getCamera();
    }

    public TextureManager getTextureManager() {
        return new TextureManager();
    }

    public FontManager getFontManager() {
        return new FontManager();
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene scene) {
        mScene = scene;
    }

    public void onUpdate(float secondsElapsed) {
        mScene.onUpdate(secondsElapsed);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return mScene.onSceneTouchEvent(new TouchEvent(event.getX() * mCamera.getWidth() / view.getWidth(), event.getAction()));
    }
}
