/*
 * Handles the ok button of the name-entry view. A non-empty name hides the keyboard, stores a
 * score row pairing the name with the current SettingKey.SCORE value, calls a() on the fragment
 * and moves to the SCOREWITHADS scene. An empty name posts EmptyNameToast on the UI thread
 * instead, leaving the dialog in place.
 */
package com.fendanor.bubbleshooter.dialog;

import android.content.ContentValues;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fendanor.bubbleshooter.manager.DatabaseHelper;
import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.sound.SoundEffect;

class SubmitButtonListener implements OnClickListener {

	final HighscoreDialogFragment dialog;
	final EditText nameField;
	final InputMethodManager inputMethodManager;

	SubmitButtonListener(HighscoreDialogFragment fragment,
			EditText nameField, InputMethodManager inputMethodManager) {
		this.dialog = fragment;
		this.nameField = nameField;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public void onClick(View v) {
		String playerName = nameField.getText().toString();
		SoundManager.getInstance().playSound(SoundEffect.BUTTON);
		// Only a zero-length name is rejected; a name made only of spaces has length 1 or more and
		// is saved as typed.
		if (playerName.length() > 0) {
			inputMethodManager.hideSoftInputFromWindow(
					nameField.getWindowToken(), 0);
			ContentValues values = new ContentValues();
			values.put("name", playerName);
			// The score saved is whatever PreferenceStore holds under SCORE at click time; the
			// name and value columns match the score table that DatabaseHelper.onCreate creates,
			// and loadHighscore later reads the largest value.
			values.put("value", PreferenceStore.getInstance()
					.getInt(SettingKey.SCORE));
			DatabaseHelper.getInstance().insertRow("score",
					null, values);
			dialog.a();
			SceneManager.getInstance().transitionTo(SceneType.SCOREWITHADS);
		} else {
			dialog.h().runOnUiThread(new EmptyNameToast(this));
		}
	}

}
