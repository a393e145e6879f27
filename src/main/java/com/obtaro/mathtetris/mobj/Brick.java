/*
 * Models one falling board brick: a sprite showing a number, an arithmetic equation or a bomb
 * label, plus the integer answer read back through getResult. Position is a row and column on a
 * BOARD_ROWS by BOARD_COLS grid of 70 by 40 pixel cells measured from x0,y0, and moves go through
 * setCell, which recomputes the pixel position. initBrick chooses between a bomb and an equation,
 * and createEquation and createEquation10 pick operands by operation code, optionally forcing the
 * answer. NUM_OF_SMALL_EQUATIONS is static, so its count of small products is shared by all
 * bricks.
 */
package com.obtaro.mathtetris.mobj;

import com.obtaro.common.util.MUtil;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;

public class Brick extends AnimatedSprite {
    // ---------------------------------------------
    // CONSTANTS
    // ---------------------------------------------
    
    private int first_element = 0;
    private int second_element = 0;
    
    /**
     * Counts multiply draws with an operand below the current limit. It is shared by every brick
     * and cleared once it passes 9.
     */
    public static int NUM_OF_SMALL_EQUATIONS = 0;
    
    public static final int BOARD_ROWS = 15;
    public static final int BOARD_COLS = 5;
    
    public static final int CELL_WIDTH = 70;
    public static final int CELL_HEIGHT = 40;

    public static final int A_BOMB = 0;
    public static final int B_BOMB = 1;
    public static final int C_BOMB = 2;
    public static final int EQUA = 3;
    public static final int FORCE_GENERATE = 4;
    public static final int SAFE_RANGE = 5;
    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    private int row;
    private int col;

    /**
     * Pixel position of cell row 0, column 0.
     */
    private float x0;
    private float y0;
    private int type;
    /**
     * Holds the answer of the shown equation, or the number itself for a plain brick. createBomb
     * leaves it unchanged.
     */
    private int result;
    public ChangeableText equation;

    private Random rand;
    private AnimatedSprite bomb;
    

    // ---------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------


    public Brick(float x0_, float y0_, Font font, TiledTextureRegion brickTexture, TiledTextureRegion bombTexture) {
    	// Each brick and its bomb use their own clone of the tiled region, so setting one sprite's
    	// tile does not change another's.
    	super(0, 0, brickTexture.clone());

        x0 = x0_;
        y0 = y0_;

        // Starts at the fixed preview spot rather than a grid cell. row and col stay 0 until
        // setCell runs.
        setToWaitPosition();

        rand = new Random();

        // Attach equation Text
        equation = new ChangeableText(10,  2, font, "", HorizontalAlign.CENTER, 20);
        attachChild(equation);
        
        // Attach bomb sprite
        bomb = new AnimatedSprite(0, 0, bombTexture.clone());
        attachChild(bomb);
        // The bomb icon stays hidden until initBrick or copyBrick chooses a bomb type.
        MUtil.freezeEntity(bomb);
    }

    public void addToScene(Scene scene, int layer)
    {
        scene.getChild(layer).attachChild(this);
    }

    // ---------------------------------------------
    // LOGICS
    // ---------------------------------------------
    public void setToWaitPosition()
    {
        setPosition(389, 72);
    }
    
    public void launch() {
    	// Row -1 puts the brick one cell above the top row, in the middle of the five columns, so
    	// y is y0 - 40.
    	setCell(-1, 2);
    }
    
    public void setCell(Brick brick)
    {
        setCell(brick.getRow(), brick.getCol());
    }

    public void setCell(int row_, int col_)
    {
        row = row_;
        col = col_;

        setBrickPosition();
    }

    public void setBrickPosition()
    {
        // For example, row 3, column 2 gives x0 + 140, y0 + 120.
        setPosition(x0 + col * CELL_WIDTH, y0 + row * CELL_HEIGHT);
    }

    public void move(int route)
    {
        // Any negative route moves left; zero or positive moves right. The column is clamped to
        // 0..4, so a move into a wall keeps the brick in place.
        if (route < 0)
            setCell(row, Math.max(0, col - 1));
        else
            setCell(row, Math.min(BOARD_COLS - 1, col + 1));
    }

    public void moveDown()
    {
        // There is no bounds or collision check here; callers test reachBottom and collidesBrick
        // first.
        setCell(row + 1, col);
    }

    public boolean reachBottom()
    {
        // The bottom row is 14; a brick launched at row -1 reaches it after 15 moveDown calls.
        return row >= BOARD_ROWS - 1;
    }

    public boolean collidesBrick(Brick brick)
    {
        // True only when the other brick sits exactly one row below in the same column, i.e. this
        // brick is resting on it.
        return brick.getRow() - row == 1 && brick.getCol() == col;
    }

    // --------------------------------------------
    // PROPERTIES
    // --------------------------------------------

    public int getRow()
    {
        return row;
    }

    public int getCol()
    {
        return col;
    }

    public void initBrick(int gameMode, int from_number, int range, int index)
    {
        // Check automatically bomb generated
        if (index % 3 == 0 && index > 30 && MathUtils.random(1, 10) >= 5)
        {
            // This branch is reached only for index above 30 that is a multiple of 3, and then on
            // 6 of the 10 draws. About 30% of these become C bombs, 30% B bombs and 40% A bombs.
            float chance = MathUtils.random(0.0f, 1.0f);
            if (chance > 0.7f)
            {
                // The bomb tile index equals the bomb's type code (A 0, B 1, C 2), the same
                // mapping copyBrick applies.
                createBomb(C_BOMB);
                MUtil.unfreezeEntity(bomb);
                bomb.setCurrentTileIndex(2);
            }
            else if (chance > 0.4f)
            {
                createBomb(B_BOMB);
                MUtil.unfreezeEntity(bomb);
                bomb.setCurrentTileIndex(1);
            }
            else
            {
                createBomb(A_BOMB);
                MUtil.unfreezeEntity(bomb);
                bomb.setCurrentTileIndex(0);
            }
        } else {
        	// createEquation never sets type, so EQUA is stored here before it runs.
        	type = EQUA;
            MUtil.freezeEntity(bomb);
            // 6:4 chance to keep the game mode or create a mix brick
	        if (MathUtils.random(0.0f, 1.0f) > 0.4f)
	        	createEquation(gameMode, from_number, range, -1);
	        else if (gameMode == 3 || gameMode == 4)
	        {
	        	// For multiply and divide modes, the mixed brick keeps only the answer. A 4x6 draw
	        	// displays "24", and result stays 24, so the shown number and the answer match.
	        	createEquation(gameMode, from_number, range, -1);
	        	first_element = result;
	        	equation.setText("" + first_element);
	        }
	        else
	        	createEquation(0, from_number, range, -1);
        }
    }

    /**
     * Sets type and label only; the parameter shadows the field, and the brick tile and result
     * stay as before.
     */
    private void createBomb(int type)
    {
        // Bomb type
        this.type = type;

        // Equation
        switch (type) {
            case B_BOMB:
                equation.setText("B-B");
                break;
            case C_BOMB:
                equation.setText("C-B");
                break;
            default:
                equation.setText("A-B");
        }

        // Re-centres the label horizontally within the brick width after its text changes.
        MUtil.alignCenterX(equation, mWidth);
    }

    /**
     * Operation codes are 1 plus, 2 minus, 3 multiply, 4 divide, 10 a random plus or minus, 11 a
     * random multiply or divide, and anything else a plain number. A force of 0 or more fixes the
     * answer; -1 lets it be drawn.
     */
    public void createEquation(int type, int from_number, int range, int force) {
    	int half_result;
    	int factor;
    	int limit = 1;
        // Texture + reset bomb type
        setCurrentTileIndex(MathUtils.random(0, 11));

        switch (type) {
            case 1: // Plus type
            // range must be positive. An unforced result lies in
            // from_number..from_number+range-1.
            if (force >= 0)
            	result = force;
            else 
            	result = rand.nextInt(range) + from_number;
            
            // nextInt needs result above 0. For result 7, a draw of 3 gives 3+4; second_element
            // lies in 1..result.
            first_element = rand.nextInt(result);
            second_element = result - first_element;
            equation.setText(first_element + "+" + second_element);

            break;
            case 2: // Minus type
            if (force >= 0)
            {
            	result = force;
            	// Here first_element lies in force..from_number+range-1, so second_element is
            	// never negative.
            	first_element = rand.nextInt(from_number + range - force) + force;
            	second_element = first_element - result;
            } else
            {
	            first_element = rand.nextInt(range) + from_number;
	            // second_element lies in 0..first_element-1, so result is 1..first_element, and
	            // first_element must be positive.
	            second_element = rand.nextInt(first_element);
	            result = first_element - second_element;
            }
            equation.setText(first_element + "-" + second_element);

            break;
            case 3: // Multiply type
            if (force >= 0)
            { 
		    	result = force;
		    	// Divisors up to half the answer are collected: 12 gives "1,2,3,4,6,". One is
		    	// picked, and its cofactor completes the product, e.g. 3x4.
		    	half_result = result/2;
		    	
		    	StringBuilder s = new StringBuilder();
		    	for(int i = 1; i <= half_result; i++)
				{
					if(result%i == 0)
					{
						s.append(i+",");
					}
				}
		    	String[] array = s.toString().split(",");
		    	// For a forced 1 the divisor list is empty and the split yields one empty string.
		    	// parseInt then throws, and the catch falls back to 1x1.
		    	try {
			    	first_element = Integer.parseInt(array[rand.nextInt(array.length)]);
			    	second_element = result/first_element;
		    	} catch (Exception e) {
		    		first_element = result;
		    		second_element = result/first_element;
		    	}
            } else{
        		// Operands below limit count as small: the limit is 1 normally and 3 once
        		// from_number + range exceeds 12.
        		if (from_number + range > 12){
        			limit = 3;
        		}
	            // first_element is 1..10.
	            first_element = rand.nextInt(10) + 1;
	            // With S = from_number + range, second_element lies in S-10..2S-12. For example,
	            // S = 15 gives 5..18.
	            second_element = rand.nextInt(from_number + range - 1) + (from_number + range - 10);
	            
	            if (first_element < limit || second_element < limit) {
	            	NUM_OF_SMALL_EQUATIONS ++;
	            }
	            
	            // Once four small draws are counted, every product until the counter clears gets
	            // one operand redrawn. first_element moves into limit+1..10 if it is small;
	            // otherwise second_element shifts up by limit. With limit 3 and S 15 that is 4..10
	            // or 8..18.
	            if (NUM_OF_SMALL_EQUATIONS >= 4) {
	            	if (first_element < limit)
	            		first_element = rand.nextInt(10-limit) + 1 + limit;
	            	else
	            		second_element = rand.nextInt(from_number + range - 1 - limit) + (from_number + range - 10 + limit);
	            }
	            
	            // The tenth small draw is still redrawn above, then the count restarts at 0.
	            if (NUM_OF_SMALL_EQUATIONS > 9)
	            	NUM_OF_SMALL_EQUATIONS = 0;
            
	          
	            result = first_element * second_element;
            }
            equation.setText(first_element + "x" + second_element);

            break;
            case 4: // Div type
            // Division is built from a product a x b = p and shown as p ÷ b = a or p ÷ a = b, so
            // it always divides exactly. A forced answer is kept as a, with a drawn b.
            createEquation(3, from_number, range, -1);
            if (force >= 0)
            	first_element = force;
            factor = first_element;
            // With 4x6 drawn, factor is 4 and the dividend 24, and the coin gives 24÷4 = 6 or 24÷6
            // = 4. Forcing 5 over a drawn 5x6 gives 30÷6 = 5. The nested multiply draw also feeds
            // NUM_OF_SMALL_EQUATIONS.
            half_result = first_element * second_element;

            first_element = half_result;
            if (force < 0 && rand.nextBoolean()) 
            {	
            	result = second_element;
            	second_element = factor; 
            }
            else 
            	result = factor;

            equation.setText(first_element + "\u00F7" + second_element);

            break;

            case 10: // Make only + và - type
                // force passes through, so a forced answer survives the random choice.
                createEquation(rand.nextInt(2)+1, from_number, range, force);
                break;

            case 11: // Make only x và ÷ type
                createEquation(3+rand.nextInt(2), from_number, range, force);
                break;

            default:
                // This covers type 0 and any unknown type: a plain number in
                // from_number..from_number+range-1.
                first_element = rand.nextInt(range) + from_number;
                result = first_element;
                equation.setText("" + first_element);
        }

        MUtil.alignCenterX(equation, mWidth);
    }
    
    /**
     * Uses the same operation codes as createEquation and differs only when multiply has a forced
     * answer. The first factor is then the largest divisor no greater than 10, or no greater than
     * half the answer less one when that half is under 10. Other cases delegate to createEquation.
     */
    public void createEquation10(int type, int from_number, int range, int force) {
    	int half_result;
    	int factor;
         // Texture + reset bomb type
         setCurrentTileIndex(MathUtils.random(0, 11));
         switch (type) {
         case 1: // Plus type
         	createEquation(1, from_number, range, force);
         break;
         case 2: // Minus type
         	createEquation(2, from_number, range, force);
         break;
         case 3: // Multiply type
        	if(force >= 0)
        	{ 
        		result = force;
                half_result = result/2;
            	
                int x = 10;
                if (half_result < 10) {
                	x = half_result - 1;
                	if (x <= 0)
                		x = 1;
                }
                
            	// Counting down from x, 24 (x 10) stops at 8 for 8x3, and 7 (x 2) ends at 1x7. 1
            	// gives 1x1 because x is raised to 1.
            	for (int i = x; i >= 1; i--) {
				 	if(result%i == 0) {
					 	first_element = i;
					 	second_element = result/first_element;
				 		break;
				 	}
				}
        	} else
        		createEquation(3, from_number, range, force);
         	
        	// Rewrites the text for both branches; an unforced draw already set the same text
        	// inside createEquation.
        	equation.setText(first_element + "x" + second_element);
         break;
         case 4: // Div type
         // The unforced multiply ends in createEquation's draw, so division here is built exactly
         // as in createEquation.
         createEquation10(3, from_number, range, -1);
         if (force >= 0)
         	first_element = force;
         factor = first_element;
         half_result = first_element * second_element;

         first_element = half_result;
         if (force < 0 && rand.nextBoolean())
         { 
         	result = second_element; 
         	second_element = factor;
         }
         else  
         	result = factor;
 	    
         equation.setText(first_element + "\u00F7" + second_element);

         break;

         case 10: // Make only + và - type
             // Plus and minus are the same in both builders, so this goes straight to
             // createEquation.
             createEquation(rand.nextInt(2)+1, from_number, range, force);
             break;

         case 11: // Make only x và ÷ type
         	createEquation10(3+rand.nextInt(2), from_number, range, force);
         break;

         default:
             // Normal brick
             first_element = rand.nextInt(range) + from_number;
             result = first_element;
             equation.setText("" + first_element);
         }

        MUtil.alignCenterX(equation, mWidth);
    }

    public int getResult()
    {
        return result;
    }
    
    public int getType()
    {
        return type;
    }
    
    /**
     * Copies tile, answer, label, type and bomb icon from another brick; row, col and the operand
     * fields are not copied.
     */
    public void copyBrick(Brick brick)
    {
        setCurrentTileIndex(brick.getCurrentTileIndex());
        result = brick.getResult();
        equation.setText(brick.getEquation());
        MUtil.alignCenterX(equation, mWidth);
        type = brick.getType();
        switch (type) {
            case A_BOMB:
            	MUtil.unfreezeEntity(bomb);
            	bomb.setCurrentTileIndex(0);
            break;
            case B_BOMB:
            	MUtil.unfreezeEntity(bomb);
            	bomb.setCurrentTileIndex(1);
            break;
            case C_BOMB:
            	MUtil.unfreezeEntity(bomb);
            	bomb.setCurrentTileIndex(2);
            break;
            default:
            	MUtil.freezeEntity(bomb);
        	break;
        }
    }
    
    /**
     * Returns the label as shown, which is a bomb name for bomb bricks.
     */
    public String getEquation() {
    	return equation.getText();
    }
}
