package com.obtaro.mathtetrislite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obtaro.mathtetris.mobj.Brick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private GameActivity start(int mode) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(GameActivity.GAME_MODE, mode);
        return Robolectric.buildActivity(GameActivity.class, intent.setClassName("com.obtaro.mathtetrislite", GameActivity.class.getName())).setup().get();
    }

    @Test
    public void gameScreenLoadsWithHudAndBricksInPlace() {
        GameActivity game = start(3);
        assertEquals(0, game.hud.getScore());
        assertEquals(0, game.hud.getLevel());
        assertEquals(1, game.admobInterstitialads.shown);
        assertEquals(389, game.nextBrick.getX(), 0);
        assertEquals(72, game.nextBrick.getY(), 0);
        assertEquals(-1, game.fallingBrick.getRow());
        assertEquals(2, game.fallingBrick.getCol());
        assertEquals(20 + 2 * Brick.CELL_WIDTH, game.fallingBrick.getX(), 0);
        assertTrue(game.fallingBrick.getEquation().length() > 0);
    }
}
