package com.fendanor.bubbleshooter.scene.level;

public final class LevelFormulas {
    /**
     * Fibonacci times 1000: levels 1 to 5 give 1000, 1000, 2000, 3000 and 5000. Level 0 or below
     * gives 1000.
     */
    public static int computeScore(int pLevel){
        int previous = 1;
        int current = 1;
        if(pLevel != 1)
            for(int i = 2; i < pLevel; i++){
                current = previous + current;
                previous = current - previous;
            }
        else current = 1;
        return current * 1000;
    }

    public static float computeSpeed(int pLevel){
        // Level 1 gives 8.4. It reaches 0 at level 15 and goes negative after that.
        return 9f - 0.6f * pLevel;
    }
}
