// Stand-in for AndEngine's BaseGameActivity: loads engine, resources, scene and completion in turn,
// shows a view that hands touches to the engine, and updates it on the main Looper while resumed.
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
    private final Runnable mUpdate = this::update;
    private long mLastUpdate;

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
        // A plain View replaces AndEngine's GL render surface, so this stub draws nothing and only
        // passes touches to the engine.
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

    /**
     * This stub steps the engine through a main-Looper Handler every 20 ms, whereas AndEngine runs
     * updates on its own thread.
     */
    private void update() {
        long now = SystemClock.uptimeMillis();
        mEngine.onUpdate((now - mLastUpdate) / 1000f);
        mLastUpdate = now;
        mHandler.postDelayed(mUpdate, UPDATE_MILLIS);
    }
}
