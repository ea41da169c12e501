/*
 * Stand-in for the AdSense for Mobile SDK's request settings, which can't be had here: it keeps
 * what the app sets, for GoogleAdView to show.
 */
package com.google.ads;

public class AdSenseSpec {
	public enum AdType {
		TEXT
	}

	private String keywords;

	public AdSenseSpec(String clientId) {
	}

	public AdSenseSpec setCompanyName(String companyName) {
		return this;
	}

	public AdSenseSpec setAppName(String appName) {
		return this;
	}

	public AdSenseSpec setKeywords(String keywords) {
		this.keywords = keywords;
		return this;
	}

	public String getKeywords() {
		return keywords;
	}

	public AdSenseSpec setChannel(String channel) {
		return this;
	}

	public AdSenseSpec setAdType(AdType adType) {
		return this;
	}

	public AdSenseSpec setWebEquivalentUrl(String url) {
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean enabled) {
		return this;
	}
}
