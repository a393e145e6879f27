/*
 * Static helpers that colour, hide and show, and centre AndEngine entities.
 */
package com.obtaro.common.util;

import android.graphics.Color;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;

public class MUtil {
    public static void setColor(Entity entity, int color) {
        // Each channel is scaled from 0–255 to 0–1 and alpha is dropped, so 0xFF8000 gives 1.0,
        // about 0.5 and 0.0.
        entity.setColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
    }

    // Hide the entity and stop updating it
    public static void freezeEntity(Entity entity) {
        entity.setVisible(false);
        entity.setIgnoreUpdate(true);
    }

    public static void unfreezeEntity(Entity entity) {
        entity.setVisible(true);
        entity.setIgnoreUpdate(false);
    }

    // Centre the text horizontally inside the given width
    public static void alignCenterX(ChangeableText text, float width) {
        // y is kept; a text wider than width gets a negative x.
        text.setPosition((width - text.getWidth()) / 2, text.getY());
    }
}
