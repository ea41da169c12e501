/*
 * Stand-in for the AdMob SDK's banner view, which can't be had here: no ad network is reached. It
 * is a view that layouts can hold, and it shows a plain word that says which ad is in the strip.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	private int requests;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("AdMob ad");
	}

	public void loadAd(AdRequest request) {
		requests++;
		setText("AdMob ad #" + requests);
	}
}
