/*
 * Listener for the modifier built in showGameOver. When a is called it first handles the text. It
 * then compares the stored SCORE with HIGHSCORE: a higher score opens the highscore dialog and
 * passes the countdown timer to scene.b, and anything else moves to MENUWITHADS. b does nothing.
 */
package com.fendanor.bubbleshooter.scene.level;

import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.scene.SceneType;

import org.andengine.f.h.e;

class GameOverListener implements org.andengine.c.a.f {
    final LevelScene scene;
    final org.andengine.c.g.b_2 gameOverText;

    GameOverListener(LevelScene scene, org.andengine.c.g.b_2 gameOverText) {
        this.scene = scene;
        this.gameOverText = gameOverText;
    }

    @Override
    public void b(e pModifier, Object pItem) {
    }

    @Override
    public void a(e pModifier,
    		Object pItem) {
    	gameOverText.t();
        if(gameOverText.k()){
            gameOverText.D();
        }
    	// The comparison is strict, so SCORE 5000 against HIGHSCORE 5000 skips the dialog and goes
    	// to the menu.
    	if(PreferenceStore.getInstance().getInt(SettingKey.SCORE) > PreferenceStore.getInstance().getInt(SettingKey.HIGHSCORE)){
    		scene.showDialog();
    		scene.b(scene.countdownTimer);
    	}else SceneManager.getInstance().transitionTo(SceneType.MENUWITHADS);
    }

}
