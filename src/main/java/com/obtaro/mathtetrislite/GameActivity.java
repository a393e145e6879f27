package com.obtaro.mathtetrislite;

import android.graphics.Color;
import android.graphics.Typeface;

import com.google.android.gms.ads.InterstitialAd;
import com.obtaro.mathtetris.hud.MHud;
import com.obtaro.mathtetris.mobj.Brick;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
    public static final String GAME_MODE = "gameMode";

    private static final int CAMERA_WIDTH = 480;
    private static final int CAMERA_HEIGHT = 800;
    // Top left corner of the board, left of the HUD
    private static final float BOARD_X = 20;
    private static final float BOARD_Y = 180;
    private static final int BRICK_LAYER = 0;
    private static final int HUD_LAYER = 1;

    public InterstitialAd admobInterstitialads;
    MHud hud;
    Brick nextBrick;
    Brick fallingBrick;

    private int gameMode;
    private int index;
    private BitmapTextureAtlas brickAtlas;
    private BitmapTextureAtlas bombAtlas;
    private BitmapTextureAtlas fontAtlas;
    private TiledTextureRegion brickRegion;
    private TiledTextureRegion bombRegion;
    private Font font;
    private Scene scene;

    @Override
    public Engine onLoadEngine() {
        Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT,
                new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera));
    }

    @Override
    public void onLoadResources() {
        brickAtlas = new BitmapTextureAtlas(1024, 64);
        brickRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(brickAtlas, this, "gfx/brick.png", 0, 0, 12, 1);
        bombAtlas = new BitmapTextureAtlas(64, 16);
        bombRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bombAtlas, this, "gfx/bomb.png", 0, 0, 3, 1);
        fontAtlas = new BitmapTextureAtlas(256, 256);
        font = new Font(fontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, Color.BLACK);
        mEngine.getTextureManager().loadTextures(brickAtlas, bombAtlas, fontAtlas);
        mEngine.getFontManager().loadFont(font);
    }

    @Override
    public Scene onLoadScene() {
        gameMode = getIntent().getIntExtra(GAME_MODE, 0);
        scene = new Scene(2);

        admobInterstitialads = new InterstitialAd(this);
        hud = new MHud(font, this);
        hud.addToScene(scene, HUD_LAYER);

        nextBrick = new Brick(BOARD_X, BOARD_Y, font, brickRegion, bombRegion);
        nextBrick.addToScene(scene, HUD_LAYER);
        fallingBrick = new Brick(BOARD_X, BOARD_Y, font, brickRegion, bombRegion);
        fallingBrick.addToScene(scene, BRICK_LAYER);
        makeNextBrick();
        launchBrick();
        return scene;
    }

    @Override
    public void onLoadComplete() {
    }

    private void makeNextBrick() {
        nextBrick.initBrick(gameMode, 1, 10, ++index);
    }

    // The falling brick takes the next brick's place at the top, and a new next brick waits
    private void launchBrick() {
        fallingBrick.copyBrick(nextBrick);
        fallingBrick.lauch();
        makeNextBrick();
    }
}
