/*
 * Shows a text AdSense ad in the shared layout. The constructor builds one spec from the constants
 * below and requests ads right away. Each showAd requests again with the same spec.
 */
package com.welvorio.astropro.ad.type;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;

public class GoogleAd implements UFOAd {
	public static final String CLIENT_ID = "ca-mb-app-pub-XXXXXXXXXXXXXXXX";
	public static final String KEYWORDS = "酒店,旅游";
	public static final String CHANNEL_ID = "XXXXXXXXXX";
	public static final String COMPANY_NAME = "Company Name";
	public static final String APP_NAME = "UFO";
	
	public GoogleAdView googleAdView;
	public boolean isShow = false;
	public AdSenseSpec adSenseSpec;
	LinearLayout adMainLayout ;
	public GoogleAd(Activity activity, LinearLayout adMainLayout , GoogleAdView googleAdView) {
		this.adMainLayout = adMainLayout;
		this.googleAdView = googleAdView;
		
		adSenseSpec = new AdSenseSpec(CLIENT_ID)
                .setCompanyName(COMPANY_NAME)
                .setAppName(APP_NAME)
                .setKeywords(KEYWORDS)
                .setChannel(CHANNEL_ID)
                .setAdType(AdSenseSpec.AdType.TEXT)
                .setWebEquivalentUrl("www.baidu.com")
                .setAdTestEnabled(false);
		
		// This first request happens before the view is in any layout; showAd repeats it each time
		// this ad is shown.
		googleAdView.showAds(adSenseSpec);
		isShow = true;
	}
	@Override
	public void showAd() {
		if(isShow){
			googleAdView.showAds(adSenseSpec);
			// Drops whichever ad was shown before, so the layout holds only this view.
			adMainLayout.removeAllViews();
			adMainLayout.addView(googleAdView);
			
		}

	}

}
