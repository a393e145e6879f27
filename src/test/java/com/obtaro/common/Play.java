package com.obtaro.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.obtaro.mathtetris.mobj.Brick;
import com.obtaro.mathtetrislite.GameActivity;

import java.time.Duration;
import java.util.Arrays;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: Robolectric hosts the app as a device would. Run by `mvn test -Dtest=Play -Dmode=N`. */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Activity menu = start(shadowOf(splash).getNextStartedActivity());
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        int[] modes = {0, 1, 2, 3, 4, 10, 11};
        for (int i = 0; i < buttons.getChildCount(); i++)
            System.out.println("menu button: " + ((Button) buttons.getChildAt(i)).getText());
        buttons.getChildAt(Arrays.binarySearch(modes, Integer.getInteger("mode", 1))).performClick();

        Intent intent = shadowOf(menu).getNextStartedActivity();
        System.out.println("game mode " + intent.getIntExtra(GameActivity.GAME_MODE, -1));
        GameActivity game = (GameActivity) start(intent);
        for (int second = 1; second <= Integer.getInteger("seconds", 40); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            StringBuilder screen = new StringBuilder(second + "s:");
            for (int layer = 1; layer >= 0; layer--)
                for (int i = 0; i < game.getEngine().getScene().getChild(layer).getChildCount(); i++) {
                    Entity entity = game.getEngine().getScene().getChild(layer).getChild(i);
                    if (entity instanceof ChangeableText)
                        screen.append("  ").append(((ChangeableText) entity).getText());
                    else if (layer == 1)
                        screen.append("  next ").append(((Brick) entity).getEquation());
                    else
                        screen.append("  ").append(((Brick) entity).getEquation()).append(" @").append(((Brick) entity).getRow()).append(',').append(((Brick) entity).getCol());
                }
            System.out.println(screen);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
