/*
 * Builds the about view: a label showing the app's version, a button that sends a market details
 * intent for a separate app id, and a close button handled by CloseButtonListener. Both buttons
 * play the BUTTON sound before acting. Building the view and handling clicks both read
 * BubbleShooterActivity.instance, so that field must be set by the time this fragment is shown.
 */
package com.fendanor.bubbleshooter.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.k;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.R;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.sound.SoundEffect;

public class AboutDialogFragment extends k implements OnClickListener {
    /**
     * Returns a fresh instance with no arguments bundle; the fragment declares no fields, so there
     * is nothing to pass in.
     */
    public static AboutDialogFragment newInstance() {
        return new AboutDialogFragment();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.dialog_about, container, false);
        // Stays the shown value when getPackageInfo throws NameNotFoundException, because
        // versionName is then never reassigned.
        String versionName = "1.0";
        PackageManager manager = BubbleShooterActivity.instance.getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(BubbleShooterActivity.instance.getPackageName(), 0);
            versionName = info.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        // The label text is whatever a(R.string.Version) returns, then a colon and a space, then
        // the version, for example the prefix followed by ": 1.0" when the lookup failed.
        TextView label = (TextView) root.findViewById(R.id.tvVersion);
        StringBuilder builder = new StringBuilder();
        builder.append(a(R.string.Version));
        builder.append(": ");
        builder.append(versionName);
        label.setText(builder.toString());

        Button button = (Button) root.findViewById(R.id.bBuyApp);
        // This fragment's own onClick is registered only on this button, so it never checks which
        // view was clicked.
        button.setOnClickListener(this);

        button = (Button) root.findViewById(R.id.close_button);
        button.setOnClickListener(new CloseButtonListener(this));

        return root;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        a(STYLE_NO_FRAME, R.style.Dialog_No_Border);
    }

    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playSound(SoundEffect.BUTTON);

        String url = "market://details?id=com.example.bubbleshooter.pro";
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse(url));
        // NEW_TASK and CLEAR_TOP are set on every API level; the stopped-packages flag is added
        // only from Honeycomb on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        } else {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // When no installed activity accepts the market URI, the ActivityNotFoundException is
        // caught and the tap ends after the button sound.
        try {
            a(marketIntent);
        } catch (ActivityNotFoundException e) {

        }
    }
}
