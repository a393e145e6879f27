// Stand-in for AndEngine's BaseGameActivity: loads engine, resources, scene and completion in that
// order, shows one view that hands its touches to the engine, and runs the engine's updates on the
// main Looper from onResume to onPause.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {
    private static final long UPDATE_MILLIS = 20;

    protected Engine mEngine;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mLastUpdate;
    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            mEngine.onUpdate((now - mLastUpdate) / 1000f);
            mLastUpdate = now;
            mHandler.postDelayed(this, UPDATE_MILLIS);
        }
    };

    public abstract Engine onLoadEngine();

    public abstract void onLoadResources();

    public abstract Scene onLoadScene();

    public abstract void onLoadComplete();

    public Engine getEngine() {
        return mEngine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = onLoadEngine();
        onLoadResources();
        mEngine.setScene(onLoadScene());
        onLoadComplete();
        View view = new View(this);
        view.setOnTouchListener(mEngine);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLastUpdate = SystemClock.uptimeMillis();
        mHandler.postDelayed(mUpdate, UPDATE_MILLIS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mUpdate);
    }
}
