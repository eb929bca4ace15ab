/*
 * Click handler for the about view's close button: it plays the BUTTON sound, then calls a() on
 * the AboutDialogFragment passed to its constructor.
 */
package com.fendanor.bubbleshooter.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.sound.SoundEffect;

class CloseButtonListener implements OnClickListener {

    final AboutDialogFragment dialog;

    CloseButtonListener(AboutDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playSound(SoundEffect.BUTTON);
        dialog.a();
    }

}
