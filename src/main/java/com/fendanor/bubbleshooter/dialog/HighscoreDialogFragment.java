/*
 * Builds the name-entry view shown for a new score: it inflates the layout, asks the
 * InputMethodManager from h() to force the soft keyboard, and gives the text field and that same
 * manager to a SubmitButtonListener on the ok button. All saving and validation happen in that
 * listener, not here.
 */
package com.fendanor.bubbleshooter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.k;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.fendanor.bubbleshooter.R;

public class HighscoreDialogFragment extends k {
    public static HighscoreDialogFragment newInstance() {
        return new HighscoreDialogFragment();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_highscore, container,
                false);
        EditText text = (EditText) root.findViewById(R.id.text);
        InputMethodManager inputMgr = (InputMethodManager) h()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state rather than only showing it;
        // SubmitButtonListener hides it again through the same manager once a name is accepted.
        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        Button button = (Button) root.findViewById(R.id.ok_button);
        button.setOnClickListener(new SubmitButtonListener(this, text,
                inputMgr));
        return root;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        a(STYLE_NO_FRAME, R.style.Dialog_No_Border);
        b(false);
    }
}
