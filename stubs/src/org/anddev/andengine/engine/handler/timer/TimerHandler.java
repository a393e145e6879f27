// Stand-in for AndEngine's TimerHandler: calls back each time the given seconds have passed.
package org.anddev.andengine.engine.handler.timer;

public class TimerHandler {
    private final float mTimerSeconds;
    private final ITimerCallback mCallback;
    private float mSecondsElapsed;

    public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback callback) {
        mTimerSeconds = timerSeconds;
        mCallback = callback;
    }

    public void onUpdate(float secondsElapsed) {
        mSecondsElapsed += secondsElapsed;
        if (mSecondsElapsed >= mTimerSeconds) {
            mSecondsElapsed -= mTimerSeconds;
            mCallback.onTimePassed(this);
        }
    }
}
