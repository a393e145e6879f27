// Stand-in for AndEngine's FontManager: there is no GL, so there is nothing to load.
package org.anddev.andengine.opengl.font;

public class FontManager {
    public void loadFont(Font font) {
    }
}
