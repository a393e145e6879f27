// Stand-in for AndEngine's MathUtils: random numbers between two bounds, both included.
package org.anddev.andengine.util;

import java.util.Random;

public class MathUtils {
    private static final Random RANDOM = new Random();

    public static int random(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static float random(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }
}
