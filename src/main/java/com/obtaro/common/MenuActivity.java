/*
 * Shows the mode menu, built in code: a vertical column of buttons, one per mode, each of which
 * starts GameActivity with that mode as the GAME_MODE extra.
 */
package com.obtaro.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obtaro.mathtetrislite.GameActivity;

public class MenuActivity extends Activity {
    // The game modes that Brick.initBrick knows, and the word on each one's button
    private static final int[] MODES = {0, 1, 2, 3, 4, 10, 11};
    /**
     * Read in step with MODES, so both arrays must keep one length and one order; index 5, for
     * example, labels mode 10 as "+ -".
     */
    private static final String[] WORDS = {"1 2 3", "+", "-", "x", "\u00F7", "+ -", "x \u00F7"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < MODES.length; i++) {
            final int mode = MODES[i];
            Button button = new Button(this);
            button.setText(WORDS[i]);
            button.setOnClickListener(v -> startActivity(new Intent(this, GameActivity.class).putExtra(GameActivity.GAME_MODE, mode)));
            menu.addView(button);
        }
        setContentView(menu);
    }
}
