/*
 * Mutable holder for ad settings, filled by ParserHandler from an ad element; each field takes the
 * text of the child tag with the same name.
 */
package com.welvorio.astropro.entity;

public class AdEntity {
	private String interval;// 时长
	private String google;// Google ad, "1" on
	/**
	 * Stays null when the iad tag is absent or holds only whitespace.
	 */
	private String iad;
	private String admob;// AdMob ad, "1" on
	private String myad;// 我自己的广告

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public String getGoogle() {
		return google;
	}

	public void setGoogle(String google) {
		this.google = google;
	}

	public String getIad() {
		return iad;
	}

	public void setIad(String iad) {
		this.iad = iad;
	}

	public String getAdmob() {
		return admob;
	}

	public void setAdmob(String admob) {
		this.admob = admob;
	}

	public String getMyad() {
		return myad;
	}

	public void setMyad(String myad) {
		this.myad = myad;
	}

}
