/*
 * Shows a portrait splash image from the app's assets, then hands off to the menu activity; the
 * AndEngine base activity calls these four overrides to build and time the screen.
 */
package com.obtaro.splashscreen;

import android.app.Activity;

import com.obtaro.common.MenuActivity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class Splash extends BaseSplashActivity{

		@Override
		protected EngineOptions.ScreenOrientation getScreenOrientation() {
			return EngineOptions.ScreenOrientation.PORTRAIT;
		}
		
		@Override
		protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
			// The path is relative to the assets folder.
			return new AssetBitmapTextureAtlasSource(this, "gfx/splash/splash.png");
		}

		@Override
		protected float getSplashDuration() {
			// The base activity reads this as seconds.
			return 3f;
		}

		@Override
		protected Class<? extends Activity> getFollowUpActivity() {
			// Started once the splash time ends.
			return MenuActivity.class;
		}	

	}
