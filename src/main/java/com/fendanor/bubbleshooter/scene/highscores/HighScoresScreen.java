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
		// (screenHeight - 1280)/2 centres the 1280-tall layout vertically. For example,
		// screenHeight 1000 gives -140.
		scoresScene.b(0, (GameConstants.screenHeight - 1280.0F) / 2.0F);
		b(scoresScene);
	}
}
