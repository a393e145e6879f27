// Stand-in for AndEngine's TouchEvent: a touch at a scene x.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final float mX;
    private final int mAction;

    public TouchEvent(float x, int action) {
        mX = x;
        mAction = action;
    }

    public float getX() {
        return mX;
    }

    public boolean isActionDown() {
        return mAction == MotionEvent.ACTION_DOWN;
    }
}
