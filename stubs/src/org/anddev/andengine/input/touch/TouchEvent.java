// Stand-in for AndEngine's TouchEvent: a touch in scene coordinates.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final float mX;
    private final float mY;
    private final int mAction;

    public TouchEvent(float x, float y, int action) {
        mX = x;
        mY = y;
        mAction = action;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public boolean isActionDown() {
        return mAction == MotionEvent.ACTION_DOWN;
    }
}
