/*
 * Holds one high-scores row: a border image plus rank, name and score texts, all created at 0,0.
 * HighScoresScene calls layout to place them, then attachToScene, which passes the border and then
 * the three texts to that scene.
 */
package com.fendanor.bubbleshooter.scene.highscores;

import android.opengl.GLES20;

import com.fendanor.bubbleshooter.entity.ScoreText;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.BorderType;
import com.fendanor.bubbleshooter.shader.FontId;
import com.fendanor.bubbleshooter.shader.PlasmaTextureShaderProgram;

import org.andengine.c.f.f;
import org.andengine.f.b_2;

final class ScoreRow {

	private final f border;
	private final ScoreText rankText;
	private final ScoreText nameText;
	private final ScoreText scoreText;
	private final HighScoresScene scene;
	
	public ScoreRow(String rank, String name, String score, HighScoresScene scene){
		this.scene = scene;
		org.andengine.opengl.c.c.b borderTextureRegion = TextureManager.getInstance().getRowRegion(BorderType.ROW_BORDER);
		border = new f(0, 0, borderTextureRegion.b(), borderTextureRegion.c(), borderTextureRegion, TextureManager.vertexBufferObjectManager, PlasmaTextureShaderProgram.getInstance());
		border.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		org.andengine.opengl.a.f font = TextureManager.getInstance().getFont(FontId.MENU_FONT);
		rankText = new ScoreText(0, 0,	font, rank, new org.andengine.c.g.c(b_2.RIGHT), TextureManager.vertexBufferObjectManager);
		nameText = new ScoreText(0, 0, font, name, new org.andengine.c.g.c(b_2.CENTER), TextureManager.vertexBufferObjectManager);
		scoreText = new ScoreText(0, 0, font, score, new org.andengine.c.g.c(b_2.CENTER), TextureManager.vertexBufferObjectManager);
	}
	
	public void attachToScene(){
		this.scene.b(border);
		this.scene.b(rankText);
		this.scene.b(nameText);
		this.scene.b(scoreText);
	}

	public void layout(float rankX, float nameX, float scoreX, float y) {
		// The border is centred on the 800-wide layout and drawn 25 above the text line, so a row
		// at y 190 gets its border at 165.
		float x = (800.0F - border.l())/2;
		border.b(x, y - 25);

		// Rank and score are right-aligned by subtracting each text's l() from their column edge,
		// so rankX 97.1 and l() 20 give 77.1. The name starts exactly at nameX.
		x = rankX - rankText.l();
		rankText.b(x, y);
		nameText.b(nameX, y);
		x = scoreX - scoreText.l();
		scoreText.b(x, y);
	}
}
