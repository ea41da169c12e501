package com.welvorio.astropro.entity;

public class AdEntity {
	private String interval;// 时长
	private String goole;// goole URL
	private String iad;
	private String admod;// admob url
	private String myad;// 我自己的广告

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public String getGoole() {
		return goole;
	}

	public void setGoole(String goole) {
		this.goole = goole;
	}

	public String getIad() {
		return iad;
	}

	public void setIad(String iad) {
		this.iad = iad;
	}

	public String getAdmod() {
		return admod;
	}

	public void setAdmod(String admod) {
		this.admod = admod;
	}

	public String getMyad() {
		return myad;
	}

	public void setMyad(String myad) {
		this.myad = myad;
	}

}
