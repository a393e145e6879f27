/*
 * Plays the app from its launcher intent under Robolectric and prints what a player would see. It
 * waits out the splash, lists the menu buttons and clicks the one for system property mode
 * (default 1). Then, each second for the number of seconds in system property seconds (default
 * 40), it prints every HUD text and every brick, adding row and column for board bricks.
 */
package com.obtaro.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtaro.mathtetris.mobj.Brick;
import com.obtaro.mathtetrislite.GameActivity;

import java.time.Duration;
import java.util.Arrays;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start (see README.md): Robolectric runs the app as a device would
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Three seconds of main-looper time lets the splash start the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity menu = start(shadowOf(splash).getNextStartedActivity());
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++)
            System.out.println("menu: " + ((TextView) buttons.getChildAt(i)).getText());
        // binarySearch needs this list sorted, and the list must match the menu's modes; mode 10
        // gives button 5, while an unknown mode gives a negative index, for which getChildAt
        // returns null.
        buttons.getChildAt(Arrays.binarySearch(new int[] {0, 1, 2, 3, 4, 10, 11}, Integer.getInteger("mode", 1))).performClick();

        Scene scene = ((GameActivity) start(shadowOf(menu).getNextStartedActivity())).getEngine().getScene();
        for (int second = 1; second <= Integer.getInteger("seconds", 40); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String screen = second + "s: level, score, next";
            // Layer 1 is printed before layer 0; any child that is not a ChangeableText is cast to
            // Brick.
            for (int layer = 1; layer >= 0; layer--)
                for (int i = 0; i < scene.getChild(layer).getChildCount(); i++) {
                    Entity e = scene.getChild(layer).getChild(i);
                    screen += "  " + (e instanceof ChangeableText ? ((ChangeableText) e).getText() : ((Brick) e).getEquation()
                            + (layer == 0 ? " @" + ((Brick) e).getRow() + "," + ((Brick) e).getCol() : ""));
                }
            System.out.println(screen);
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // Loads the class the intent names and runs it through Robolectric's setup, from create to
        // resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
