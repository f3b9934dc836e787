/*
 * Moves a point at a constant velocity inside a 320 by 480 area, reversing the matching velocity
 * component and clamping the coordinate whenever it crosses an edge.
 */
package com.talnenia.dr;

import java.util.Random;

public class Marble {
    public float x, y;
    float dirX, dirY;
    static final Random rand = new Random();
	
    public Marble() {
        this.x = rand.nextFloat() * 320;
        this.y = rand.nextFloat() * 480;
        this.dirX = 100;
        this.dirY = 100;
    }
    
    /**
     * Position advances by velocity times deltaTime, so dirX 100 with deltaTime 0.5 moves x by 50.
     */
    public void update(float deltaTime) { 
        x = x + dirX * deltaTime;
        y = y + dirY * deltaTime;
        
        // Clamping back to the edge keeps the next step from starting outside the area.
        if(x < 0) {
            dirX = -dirX; 
            x = 0;
        }
        
        if(x > 320) {
            dirX = -dirX;
            x = 320;
        }
        
        if(y < 0) {
            dirY = -dirY;
            y = 0;
        }
        
        if(y > 480) {
            dirY = -dirY;
            y = 480;
        }
    }
}
