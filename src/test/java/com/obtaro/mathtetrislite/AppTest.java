/*
 * Robolectric tests of the splash, the mode menu and the game. Helpers drive the game by
 * main-looper time (idle), by touches sent to the content view at a scene x (touch), and by
 * waiting out landings (land, stack). The tests read GameActivity's package-private fields, such
 * as board, hud and fallingBrick, directly.
 */
package com.obtaro.mathtetrislite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.obtaro.common.MenuActivity;
import com.obtaro.mathtetris.mobj.Brick;
import com.obtaro.splashscreen.Splash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Must match MenuActivity's modes; index i also picks a label and an operator set in the
     * tests.
     */
    private static final int[] MODES = {0, 1, 2, 3, 4, 10, 11};

    private GameActivity game;

    private void start(Intent intent) {
        game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    private void start(int mode) {
        start(new Intent().setClassName("com.obtaro.mathtetrislite", GameActivity.class.getName()).putExtra(GameActivity.GAME_MODE, mode));
    }

    private static View content(android.app.Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void touch(float sceneX) {
        View view = content(game);
        // sceneX is scaled from the 480-wide scene to view pixels, which the engine's touch
        // scaling undoes; the game never reads y.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, sceneX * view.getWidth() / 480, 10, 0));
    }

    private void land() {
        // The do-while ticks at least once, since a fresh brick is already at row -1, and it stops
        // once the next brick is launched after a landing.
        do
            idle(500);
        while (game.fallingBrick.getRow() >= 0);
    }

    // Lands the falling brick in column 2, with an answer unlike that of the brick below it
    private void stack() {
        Brick top = null;
        // top ends as the highest brick in column 2, or null when that column is empty.
        for (Brick[] line : game.board)
            top = top == null ? line[2] : top;
        // top's answer mod 10 plus 1 never equals that answer (10 gives 1, 4 gives 5), so the
        // landing never matches; an empty column asks for 1.
        game.fallingBrick.createEquation(1, 1, 10, top == null ? 1 : top.getResult() % 10 + 1);
        land();
    }

    // Checks that the brick shows one of the given operators, or none, and that its value is its answer
    private static void assertEquation(String operators, Brick brick) {
        String equation = brick.getEquation();
        // For "12÷3" the operator is "÷" and the numbers are 12 and 3; a lone "7" has no operator,
        // so b becomes 1 and the value is 7.
        String operator = equation.replaceAll("\\d", "");
        String[] numbers = equation.split("\\D");
        int a = Integer.parseInt(numbers[0]);
        int b = numbers.length > 1 ? Integer.parseInt(numbers[1]) : 1;
        assertTrue(equation, operator.length() <= 1 && operators.contains(operator));
        assertTrue(equation, !operator.equals("\u00F7") || a % b == 0);
        assertEquals(equation, brick.getResult(), operator.equals("+") ? a + b : operator.equals("-") ? a - b
                : operator.equals("x") ? a * b : a / b);
    }

    @Test
    public void splashShowsItsImageInPortraitForThreeSecondsThenStartsTheMenu() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
        assertEquals(480, ((BitmapDrawable) ((ImageView) content(splash)).getDrawable()).getBitmap().getWidth());
        // Nothing has started at 2.9 s and the menu has started at 3 s, which pins the delay
        // between the two.
        idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertEquals(MenuActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachModeButtonStartsTheGameInItsMode() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        String[] words = {"1 2 3", "+", "-", "x", "\u00F7", "+ -", "x \u00F7"};
        // Each game is started so that its mode is read; the asserts after the loop see only the
        // last game, mode 11.
        for (int i = 0; i < MODES.length; i++) {
            Button button = (Button) ((ViewGroup) content(menu)).getChildAt(i);
            assertEquals(words[i], button.getText());
            button.performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            start(intent);
            assertEquals(MODES[i], intent.getIntExtra(GameActivity.GAME_MODE, -1));
        }
        assertEquals(0, game.hud.getScore());
        assertEquals(0, game.hud.getLevel());
        assertEquals(1, game.admobInterstitialads.shown);
        assertEquals(389, game.nextBrick.getX(), 0);
        assertEquals(-1, game.fallingBrick.getRow());
    }

    @Test
    public void brickFallsARowATickAndTouchSteersItUntilWallsAndBricks() {
        start(1);
        // One 500 ms tick takes the brick from row -1 to row 0.
        idle(500);
        assertEquals(0, game.fallingBrick.getRow());
        // The brick starts in column 2, so the third left touch meets the wall.
        for (int i = 0; i < 3; i++)
            touch(0);
        assertEquals(0, game.fallingBrick.getCol());
        land();
        // The next brick steps to column 1, then falls 15 ticks to row 14, beside the first brick
        // in column 0, so the left touch that follows is taken back.
        touch(0);
        idle(7500);
        assertEquals(14, game.fallingBrick.getRow());
        touch(0);
        assertEquals(1, game.fallingBrick.getCol());
        // Four right touches from column 1 stop at column 4, so the last one meets the wall.
        for (int i = 0; i < 4; i++)
            touch(479);
        assertEquals(4, game.fallingBrick.getCol());
    }

    @Test
    public void brickStaysWhereItLandsAndTheNextOneComesToTheTop() {
        start(1);
        String first = game.fallingBrick.getEquation();
        String next = game.nextBrick.getEquation();
        land();
        // The first brick rests at the bottom of column 2, and the preview has become the falling
        // brick.
        assertEquals(first, game.board[14][2].getEquation());
        assertEquals(next, game.fallingBrick.getEquation());
        stack();
        assertEquals(2, game.board[13][2].getCol());
    }

    @Test
    public void sameAnswerRemovesBothAndScores() {
        start(1);
        land();
        // Giving the falling brick the landed brick's equation makes the answers match: 100 for
        // the removal and 100 for the match.
        game.fallingBrick.copyBrick(game.board[14][2]);
        land();
        assertNull(game.board[14][2]);
        assertEquals(200, game.hud.getScore());
    }

    @Test
    public void bombsComeOnlyPastBrickThirtyAndClearOneTwoOrAllBricksBelowThem() {
        start(1);
        // i % 2 * 2 alternates between bricks 30 and 32, and neither may be a bomb.
        for (int i = 0; i < 100; i++) {
            game.nextBrick.initBrick(1, 1, 10, 30 + i % 2 * 2);
            assertEquals(Brick.EQUA, game.nextBrick.getType());
        }
        for (int i = 0; i < 3; i++)
            stack();
        // Bricks that column 2 keeps after each bomb: stack adds one and the bomb lands on it, so
        // 4 - 1, 4 - 2 and 3 - 3.
        int[] left = {3, 2, 0};
        for (int bomb = Brick.A_BOMB; bomb <= Brick.C_BOMB; bomb++) {
            while (game.nextBrick.getType() != bomb)
                game.nextBrick.initBrick(1, 1, 10, 33);
            stack();
            land();
            int count = 0;
            for (Brick[] line : game.board)
                count += line[2] == null ? 0 : 1;
            assertEquals(left[bomb], count);
        }
        // 900 is 100 for each of the 6 bricks removed plus 100 for each of the 3 bombs.
        assertEquals(900, game.hud.getScore());
    }

    @Test
    public void bricksShowTheirModesEquationAndForcedOnesTheAskedAnswer() {
        String[] operators = {"", "+", "-", "x", "\u00F7", "+-", "x\u00F7"};
        for (int i = 0; i < MODES.length; i++) {
            start(MODES[i]);
            for (int draw = 0; draw < 100; draw++) {
                game.nextBrick.initBrick(MODES[i], 1, 10, 1);
                assertEquation(operators[i], game.nextBrick);
                game.nextBrick.createEquation10(MODES[i], 1, 10, draw % 10 + 1);
                assertEquation(operators[i], game.nextBrick);
                assertTrue(MODES[i] == 0 || game.nextBrick.getResult() == draw % 10 + 1);
                game.nextBrick.createEquation(MODES[i], 1, 10, draw % 10 + 1);
                assertEquation(operators[i], game.nextBrick);
                assertTrue(MODES[i] == 0 || game.nextBrick.getResult() == draw % 10 + 1);
            }
        }
        start(1);
        // Six bricks fill rows 14 to 9, and the preview made after the sixth landing must answer
        // the sixth brick.
        for (int i = 0; i < 6; i++)
            stack();
        assertEquals(game.board[9][2].getResult(), game.nextBrick.getResult());
    }

    @Test
    public void fullColumnEndsTheRoundAndClearsBoardScoreAndLevel() {
        start(1);
        game.hud.addPoint(4900);
        assertEquals(0, game.hud.getLevel());
        // Crossing 5000 and 10000 at once raises one level
        game.hud.addPoint(10000);
        assertEquals(1, game.hud.getLevel());
        assertEquals(2, game.admobInterstitialads.shown);
        // Sixteen bricks overfill column 2, so the last one rests above the board and ends the
        // round.
        for (int i = 0; i < 16; i++)
            stack();
        for (Brick[] line : game.board)
            for (Brick brick : line)
                assertNull(brick);
        assertEquals(0, game.hud.getScore());
        assertEquals(0, game.hud.getLevel());
        assertEquals(3, game.admobInterstitialads.shown);
    }
}
