/*
 * Holds the text of an alert element's children as ParserHandler reads them. Each field matches
 * the tag with the same name, except btnNum, which comes from alert_btn. Values are kept as raw
 * strings; a tag that is absent or holds only whitespace leaves its field null.
 */
package com.welvorio.astropro.parse;

public class AlertAdEntity {
	private String alert_url;
	private String alert_title;
	private String alert_msg;
	/**
	 * Interval and delay stay unparsed; no unit is set here.
	 */
	private String alert_interval;
	private String alert_delay;
	/**
	 * Filled from the alert_btn tag.
	 */
	private String btnNum;//按钮数目
	private String alert_ver ;//版本号

	public String getAlert_ver() {
		return alert_ver;
	}

	public void setAlert_ver(String alert_ver) {
		this.alert_ver = alert_ver;
	}

	public String getAlert_url() {
		return alert_url;
	}

	public void setAlert_url(String alert_url) {
		this.alert_url = alert_url;
	}

	public String getAlert_title() {
		return alert_title;
	}

	public void setAlert_title(String alert_title) {
		this.alert_title = alert_title;
	}

	public String getAlert_interval() {
		return alert_interval;
	}

	public void setAlert_interval(String alert_interval) {
		this.alert_interval = alert_interval;
	}

	public String getAlert_delay() {
		return alert_delay;
	}

	public void setAlert_delay(String alert_delay) {
		this.alert_delay = alert_delay;
	}

	public String getBtnNum() {
		return btnNum;
	}

	public void setBtnNum(String btnNum) {
		this.btnNum = btnNum;
	}

	public String getAlert_msg() {
		return alert_msg;
	}

	public void setAlert_msg(String alert_msg) {
		this.alert_msg = alert_msg;
	}

}
