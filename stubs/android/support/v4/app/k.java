package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's dialog fragment, over the framework's dialog fragment. The
 * framework's onCreate and onCreateView go to a(Bundle) and a(LayoutInflater, ViewGroup, Bundle),
 * which the game overrides.
 */
@SuppressWarnings("deprecation")
public class k extends android.app.DialogFragment {

	public k() {
	}

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		a(pSavedInstanceState);
	}

	/** Creates the fragment; overriders call super.a. */
	public void a(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
		return a(pInflater, pContainer, pSavedInstanceState);
	}

	/** Creates the view; none by default. */
	public View a(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
		return super.onCreateView(pInflater, pContainer, pSavedInstanceState);
	}

	/** Sets the style and theme of the dialog. */
	public void a(int pStyle, int pTheme) {
		setStyle(pStyle, pTheme);
	}

	/** Sets whether the dialog can be cancelled. */
	public void b(boolean pCancelable) {
		setCancelable(pCancelable);
	}

	/** Dismisses the dialog. */
	public void a() {
		dismiss();
	}

	/** The activity the fragment is attached to. */
	public Activity h() {
		return getActivity();
	}

	/** A string resource. */
	public String a(int pResId) {
		return getString(pResId);
	}

	/** Starts an activity. */
	public void a(Intent pIntent) {
		startActivity(pIntent);
	}

	/** Shows the dialog, adding the fragment to the manager with a tag. */
	public void a(t pManager, String pTag) {
		show(pManager.getFragmentManager(), pTag);
	}
}
