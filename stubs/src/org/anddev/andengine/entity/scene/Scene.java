// Stand-in for AndEngine's Scene: the given number of layers, and a listener for scene touches.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    public interface IOnSceneTouchListener {
        boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent);
    }

    private IOnSceneTouchListener mOnSceneTouchListener;

    public Scene(int layerCount) {
        for (int i = 0; i < layerCount; i++)
            attachChild(new Entity());
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
        mOnSceneTouchListener = listener;
    }

    /**
     * Throws with no listener set, where AndEngine returns false.
     */
    public boolean onSceneTouchEvent(TouchEvent sceneTouchEvent) {
        return mOnSceneTouchListener.onSceneTouchEvent(this, sceneTouchEvent);
    }
}
