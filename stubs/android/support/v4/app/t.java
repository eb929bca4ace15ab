package android.support.v4.app;

/**
 * Stand-in for the support library's fragment manager, over the framework's fragment manager.
 */
@SuppressWarnings("deprecation")
public class t {
	private final android.app.FragmentManager fragmentManager;

	public t(android.app.FragmentManager pFragmentManager) {
		this.fragmentManager = pFragmentManager;
	}

	public android.app.FragmentManager getFragmentManager() {
		return fragmentManager;
	}
}
