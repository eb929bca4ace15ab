package com.fendanor.bubbleshooter.scene.highscores;

import com.fendanor.bubbleshooter.GameConstants;
import com.fendanor.bubbleshooter.entity.PointEmitter;
import com.fendanor.bubbleshooter.scene.TimedScene;

public class HighScoresScreen extends TimedScene{
	
	private final HighScoresScene scoresScene;
	
	public HighScoresScreen() {
		super();
		this.b(new PointEmitter());
		scoresScene = new HighScoresScene(this);
		// (gameHeight - 1280)/2 centres the 1280-tall layout vertically in the camera. For example,
		// gameHeight 1422 gives 71.
		scoresScene.b(0, (GameConstants.gameHeight - 1280.0F) / 2.0F);
		b(scoresScene);
	}
}
