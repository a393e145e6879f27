// Stand-in for AndEngine's BaseSplashActivity: a plain Activity in the given orientation that shows
// the splash bitmap, then after the given seconds starts the follow-up activity and finishes.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public abstract class BaseSplashActivity extends Activity {
    protected abstract ScreenOrientation getScreenOrientation();

    protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

    protected abstract float getSplashDuration();

    protected abstract Class<? extends Activity> getFollowUpActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getScreenOrientation() == ScreenOrientation.PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // This stub shows the splash bitmap in an ImageView, unlike AndEngine, which draws it as a
        // sprite in an engine scene.
        ImageView splash = new ImageView(this);
        splash.setImageBitmap(onGetSplashTextureAtlasSource().onLoadBitmap(Bitmap.Config.ARGB_8888));
        setContentView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, getFollowUpActivity()));
            finish();
        }, (long) (getSplashDuration() * 1000));
    }
}
