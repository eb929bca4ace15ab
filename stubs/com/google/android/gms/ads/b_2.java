package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request. It asks for nothing: no ad is loaded from anywhere.
 */
public class b_2 {
	public b_2() {
	}
}
