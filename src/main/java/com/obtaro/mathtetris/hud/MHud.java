/*
 * Keeps the player's score and level and shows them as a red and a blue text on a scene layer.
 * Each addPoint call raises the score and, when the total crosses a multiple of LEVEL_UP, raises
 * the level by one. A level change also shows the activity's interstitial ad. reset zeroes both
 * and runs from the constructor, after gameActivity is assigned.
 */
package com.obtaro.mathtetris.hud;

import android.graphics.Color;

import com.obtaro.common.util.MUtil;
import com.obtaro.mathtetrislite.GameActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class MHud {
    /**
     * Points per level: a level is gained as the score passes 5000, 10000 and so on.
     */
    private static final int LEVEL_UP = 5000;
    public GameActivity gameActivity;

    private ChangeableText scoreText;
    private ChangeableText levelText;

    private int score;
    private int level;

    // ---------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------

    public MHud(Font mFont, GameActivity gameActivity_) {
        gameActivity = gameActivity_;

        // Text
        scoreText = new ChangeableText(385, 248, mFont, "", HorizontalAlign.CENTER, 20);
        levelText = new ChangeableText(388, 158, mFont, "", HorizontalAlign.CENTER, 20);

        MUtil.setColor(scoreText, Color.RED);
        MUtil.setColor(levelText, Color.BLUE);

        // Init numbers
        reset();
    }

    public void addToScene(Scene scene, int layer) {
    	scene.getChild(layer).attachChild(levelText);
    	scene.getChild(layer).attachChild(scoreText);
    }

    // ---------------------------------------------
    // LOGICS
    // ---------------------------------------------

    public void addPoint(int point)
    {
    	// The level-up test compares integer quotients before and after adding: 4900 plus 200
    	// gives 1 against 0, so one level is added. A gain spanning two thresholds still adds only
    	// one.
    	score += point;
    	updateScore(score);

    	//  Level up
    	if (score / LEVEL_UP > (score - point) / LEVEL_UP)
    		updateLevel(level + 1);
    }

    private void updateLevel(int level) 
    {
        this.level = level;
        // Shown one-based, so internal level 0 displays as 1.
        levelText.setText(""+(level + 1));
        
        // Runs on every level change, reset included, so gameActivity must be set before reset is
        // called.
        gameActivity.admobInterstitialads.show();
    }

    private void updateScore(int score)
    {
        this.score = score;
        scoreText.setText(""+score);
    }
    
    public int getScore() {
    	return score;
    }
    
    public int getLevel() {
    	return level;
    }
    
    public void reset()
    {
        updateLevel(0);
        updateScore(0);
    }   
}
