/*
 * Shows an AdMob banner in the shared layout. Each showAd call loads a fresh request into the
 * given AdView.
 */
package com.welvorio.astropro.ad.type;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class AdMobAd implements UFOAd {

	public AdView adView;
	public AdRequest adRequest;
	public boolean isShow = false;
	LinearLayout adMainLayout ;
	public AdMobAd(Activity activity, LinearLayout adMainLayout,
			AdView adView) {
		this.adView = adView;
		this.adMainLayout = adMainLayout;
		isShow = true;
		
		
	}

	@Override
	public void showAd() {
		if ( isShow ) {
			
			adRequest = new AdRequest();
			adView.loadAd(adRequest);
			// Clearing first leaves this banner as the layout's only child.
			adMainLayout.removeAllViews();
			adMainLayout.addView(adView);
		}

	}

}
