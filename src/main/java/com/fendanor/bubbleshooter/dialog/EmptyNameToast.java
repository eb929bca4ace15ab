/*
 * Runnable that shows a short toast with the enter_your_name text, using
 * BubbleShooterActivity.instance as context; SubmitButtonListener posts it through runOnUiThread
 * so the toast is created on the UI thread.
 */
package com.fendanor.bubbleshooter.dialog;

import android.widget.Toast;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.R;

class EmptyNameToast implements Runnable {

    final SubmitButtonListener submitListener;

    EmptyNameToast(SubmitButtonListener submitButtonListener) {
        this.submitListener = submitButtonListener;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(BubbleShooterActivity.instance, R.string.enter_your_name,
                Toast.LENGTH_SHORT);
        toast.show();
    }

}
