/*
 * Runs rounds of falling number bricks on AndEngine. onLoadScene builds a two-layer scene holding
 * a HUD, a preview brick and a falling brick. It also registers a repeating half-second timer that
 * calls fall, which moves the falling brick down a row until it rests on a brick or the floor,
 * then settles it and launches the next one. Touches to the left or right of the falling brick
 * step it one column. lastResult carries the answer of each stored brick from fall to
 * makeNextBrick.
 */
package com.obtaro.mathtetrislite;

import android.graphics.Color;
import android.graphics.Typeface;

import com.google.android.gms.ads.InterstitialAd;
import com.obtaro.mathtetris.hud.MHud;
import com.obtaro.mathtetris.mobj.Brick;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IOnSceneTouchListener {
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
    /**
     * Indexed [row][col], with row 0 at the top and null for an empty cell; a launched brick
     * starts at row -1, above the board.
     */
    Brick[][] board = new Brick[Brick.BOARD_ROWS][Brick.BOARD_COLS];

    private int gameMode;
    private int index;
    private int equations;
    /**
     * Answer of the brick that last stayed on the board; -1 until one has.
     */
    private int lastResult = -1;
    private TiledTextureRegion brickRegion;
    private TiledTextureRegion bombRegion;
    private Font font;
    private Scene scene;

    @Override
    public Engine onLoadEngine() {
        return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT,
                new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT)));
    }

    @Override
    public void onLoadResources() {
        BitmapTextureAtlas brickAtlas = new BitmapTextureAtlas(1024, 64);
        brickRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(brickAtlas, this, "gfx/brick.png", 0, 0, 12, 1);
        BitmapTextureAtlas bombAtlas = new BitmapTextureAtlas(64, 16);
        bombRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bombAtlas, this, "gfx/bomb.png", 0, 0, 3, 1);
        BitmapTextureAtlas fontAtlas = new BitmapTextureAtlas(256, 256);
        font = new Font(fontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, Color.BLACK);
        mEngine.getTextureManager().loadTextures(brickAtlas, bombAtlas, fontAtlas);
        mEngine.getFontManager().loadFont(font);
    }

    @Override
    public Scene onLoadScene() {
        gameMode = getIntent().getIntExtra(GAME_MODE, 0);
        scene = new Scene(2);
        scene.setOnSceneTouchListener(this);
        scene.registerUpdateHandler(new TimerHandler(0.5f, true, timerHandler -> fall()));

        admobInterstitialads = new InterstitialAd(this);
        hud = new MHud(font, this);
        hud.addToScene(scene, HUD_LAYER);

        // The preview and the falling brick are made once and reused: launchBrick copies into
        // fallingBrick instead of replacing it, so both stay attached to their layers.
        nextBrick = new Brick(BOARD_X, BOARD_Y, font, brickRegion, bombRegion);
        nextBrick.addToScene(scene, HUD_LAYER);
        fallingBrick = new Brick(BOARD_X, BOARD_Y, font, brickRegion, bombRegion);
        fallingBrick.addToScene(scene, BRICK_LAYER);
        // The preview must be filled before launchBrick copies it, and launchBrick then makes
        // another.
        makeNextBrick();
        launchBrick();
        return scene;
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {
        float left = fallingBrick.getX();
        if (event.isActionDown() && (event.getX() < left || event.getX() > left + Brick.CELL_WIDTH)) {
            // The column before the move, put back if the move is taken back.
            int col = fallingBrick.getCol();
            // Only the side counts, not the distance: with left at 100, a touch at 40 or at 0
            // moves one column left.
            fallingBrick.move(event.getX() < left ? -1 : 1);
            // A move into a cell that a brick holds is taken back
            if (fallingBrick.getRow() >= 0 && board[fallingBrick.getRow()][fallingBrick.getCol()] != null)
                fallingBrick.setCell(fallingBrick.getRow(), col);
        }
        return true;
    }

    private void makeNextBrick() {
        nextBrick.initBrick(gameMode, 1, 10, ++index);
        // Every FORCE_GENERATE-th equation answers the brick that last stayed, so a match is always coming
        if (nextBrick.getType() == Brick.EQUA && ++equations % Brick.FORCE_GENERATE == 0)
            nextBrick.createEquation10(gameMode, 1, 10, lastResult);
    }

    // The falling brick takes the next brick's place at the top, and a new next brick waits
    private void launchBrick() {
        fallingBrick.copyBrick(nextBrick);
        fallingBrick.launch();
        makeNextBrick();
    }

    private void fall() {
        Brick below = null;
        for (Brick[] line : board)
            for (Brick brick : line)
                if (brick != null && fallingBrick.collidesBrick(brick))
                    below = brick;
        // With neither a brick below nor the floor, the brick goes down a row and waits for the
        // next tick.
        if (below == null && !fallingBrick.reachBottom()) {
            fallingBrick.moveDown();
            return;
        }

        // Read now, because launchBrick reuses fallingBrick.
        int row = fallingBrick.getRow();
        int col = fallingBrick.getCol();
        int type = fallingBrick.getType();
        if (type != Brick.EQUA) {
            // A-B removes the brick it lands on, B-B up to two, C-B all of them; the bomb goes too
            int depth = type == Brick.C_BOMB ? Brick.BOARD_ROWS : type + 1;
            // r < BOARD_ROWS stops depth at the bottom; empty cells score nothing in removeBrick.
            for (int r = row + 1; r <= row + depth && r < Brick.BOARD_ROWS; r++)
                removeBrick(r, col);
            // The bomb scores 100 besides the 100 for each brick it removes.
            hud.addPoint(100);
        } else if (below != null && below.getResult() == fallingBrick.getResult()) {
            // A match scores 200: 100 from removeBrick and 100 here. The falling brick was never
            // stored, so nothing else is removed.
            removeBrick(row + 1, col);
            hud.addPoint(100);
        } else if (row < 0) {
            // The column is full: game over, and a new round
            for (Brick[] line : board)
                for (Brick brick : line)
                    scene.getChild(BRICK_LAYER).detachChild(brick);
            board = new Brick[Brick.BOARD_ROWS][Brick.BOARD_COLS];
            hud.reset();
        } else {
            // A new entity is needed because fallingBrick is reused; it takes the falling brick's
            // look and cell.
            Brick brick = new Brick(BOARD_X, BOARD_Y, font, brickRegion, bombRegion);
            brick.copyBrick(fallingBrick);
            brick.setCell(fallingBrick);
            brick.addToScene(scene, BRICK_LAYER);
            board[row][col] = brick;
            lastResult = brick.getResult();
        }
        launchBrick();
    }

    /**
     * Empty cells are skipped and score nothing; row and col must be inside board.
     */
    private void removeBrick(int row, int col) {
        if (board[row][col] != null) {
            scene.getChild(BRICK_LAYER).detachChild(board[row][col]);
            board[row][col] = null;
            hud.addPoint(100);
        }
    }
}
