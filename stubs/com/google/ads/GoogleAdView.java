/*
 * Stand-in for the AdSense for Mobile SDK's view, which can't be had here: no ad network is
 * reached. It is a view that layouts can hold, and it shows a plain word that says which ad is in
 * the strip, with the spec's keywords.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GoogleAdView extends TextView {

	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Google ad");
	}

	public void showAds(AdSenseSpec spec) {
		setText("Google ad: " + spec.getKeywords());
	}
}
