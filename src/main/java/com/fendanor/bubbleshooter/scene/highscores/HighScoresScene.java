/*
 * Lays out the high-scores table on an 800-wide, 1280-tall layout: a centred title, column
 * headers, ten score rows and a back button near the bottom. addHeaders works out the column
 * positions and hands them to loadScores. loadScores reads the ten highest score values from the
 * database and fills any missing ranks with placeholder rows. The back button is also passed to
 * the owning HighScoresScreen and leads to the main menu through BackButtonListener.
 */
package com.fendanor.bubbleshooter.scene.highscores;

import android.database.Cursor;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.R;
import com.fendanor.bubbleshooter.entity.ScoreText;
import com.fendanor.bubbleshooter.entity.TextButton;
import com.fendanor.bubbleshooter.manager.DatabaseHelper;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.ButtonType;
import com.fendanor.bubbleshooter.shader.FontId;

import org.andengine.c.a_2;
import org.andengine.f.b_2;

public class HighScoresScene extends a_2{

	
	private final HighScoresScreen screen;

	public HighScoresScene(HighScoresScreen highScoresScreen) {
		super();
		this.screen = highScoresScreen;
		this.addHeaders(800);//width
		this.addBackButton(1280, 800);
	}
	
	/**
	 * Takes height before width, so the call above passes 1280 and 800. A 300 by 100 region puts
	 * the button at x 250, y 1160, which is 20 above the bottom.
	 */
	private void addBackButton(float height, float width) {
		org.andengine.opengl.c.c.b buttonTextureRegion = TextureManager.getInstance().getButtonRegion(ButtonType.BUTTON_MENU);
		float buttonWidth = buttonTextureRegion.b();
		float buttonHeight = buttonTextureRegion.c();
		org.andengine.opengl.a.f font = TextureManager.getInstance().getFont(FontId.MENU_FONT);
		
		TextButton backButton = new TextButton(
				(width  / 2) - (buttonWidth / 2),
				height - buttonHeight - 20, 
				buttonTextureRegion, TextureManager.vertexBufferObjectManager, BubbleShooterActivity.instance.getString(R.string.BACK), 
				font,
				SoundManager.getInstance());
		backButton.setClickListener(new BackButtonListener(this));
		b(backButton);
		this.screen.g(true);
		this.screen.h(true);
		this.screen.a(backButton);
	}

	private void loadScores(float rankX, float nameX, float scoreX){
		String query = DatabaseHelper.join("SELECT", "name", ",", "value", "FROM",
										"score",
										"ORDER BY",
										"value",
										"DESC",
										"LIMIT",
										"10");
		Cursor c = DatabaseHelper.getInstance().getReadableDatabase().rawQuery(query, null);
		// Ten slots match LIMIT 10 in the query. Slots the cursor leaves null are filled with
		// placeholders below.
		ScoreRow[] rows = new ScoreRow[10];
		if(c.moveToFirst()){
			int nmb = 1;
			do{
				String name = c.getString(0);
				String score = c.getString(1);
				rows[nmb - 1] = new ScoreRow(String.valueOf(nmb), name, score, this);
				nmb++;
			}while(c.moveToNext());
		}
		
		
		for(int i = 0; i < 10; ++i){
			if(rows[i] == null){
				String empty = BubbleShooterActivity.instance.getString(R.string.empty);
				rows[i] = new ScoreRow(String.valueOf(i+1), empty, empty, this);
			}
			// Rows start at y 190 and are 85 apart, so rank 10 sits at 955.
			rows[i].layout(rankX, nameX, scoreX, (i * 85) + 190);
			rows[i].attachToScene();
		}
		
		c.close();
	}
	
	private void addHeaders(float width){
		org.andengine.opengl.a.f font = TextureManager.getInstance().getFont(FontId.MENU_FONT);
		float titleY = 30;
		ScoreText highScores = new ScoreText(0, 0, font, BubbleShooterActivity.instance.getString(R.string.high_scores), new org.andengine.c.g.c(b_2.CENTER), TextureManager.vertexBufferObjectManager);
		ScoreText nmbTitle = new ScoreText(0, 0,	font, BubbleShooterActivity.instance.getString(R.string.number), new org.andengine.c.g.c(b_2.CENTER), TextureManager.vertexBufferObjectManager);
		ScoreText nameTitle = new ScoreText(0, 0, font, BubbleShooterActivity.instance.getString(R.string.name), new org.andengine.c.g.c(b_2.CENTER), TextureManager.vertexBufferObjectManager);
		ScoreText scoreTitle = new ScoreText(0, 0, font, BubbleShooterActivity.instance.getString(R.string.score), new org.andengine.c.g.c(b_2.RIGHT), TextureManager.vertexBufferObjectManager);
		
		float x = (width / 2) - (highScores.l()/2);
		highScores.b(x, titleY);
		
		// Left margin is width/14, about 57.1 for 800.
		x = width / 14;
		float columnX = x;
		
		float nmbWidth = nmbTitle.l();
		float nameWidth = nameTitle.l();
		float scoreWidth = scoreTitle.l();
		
		// margin is the gap between columns once the three header widths and a width/14 margin on
		// each side are taken out. With 800 and header widths 40, 80 and 100, it is about 232.9.
		// That gives headers at 57.1, 280 and 642.9, the last ending at 742.9, one side margin
		// from 800.
		float margin = ((width - nmbWidth - nameWidth - scoreWidth - 2 * columnX)/2);
		nmbTitle.b(columnX, 110);
		
		columnX = columnX + margin + nmbWidth;
		// The name header and every name cell start 50 to the left of the computed column.
		float nameX = columnX - 50;
		nameTitle.b(nameX, 110);
		
		columnX = columnX + margin + nameWidth;
		scoreTitle.b(columnX, 110);
		
		b(highScores);
		b(nmbTitle);
		b(nameTitle);
		b(scoreTitle);
		
		// ScoreRow right-aligns the rank and score cells against the right ends of the number and
		// score headers.
		loadScores(x + nmbWidth, nameX, columnX + scoreWidth);
	}
}
