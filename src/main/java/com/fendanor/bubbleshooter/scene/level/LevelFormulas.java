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
        // Level 1 gives 8.4. From level 14 on it stays at 0.6, so the row timer never reaches 0.
        return Math.max(9f - 0.6f * pLevel, 0.6f);
    }
}
