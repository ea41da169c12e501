/*
 * A plain holder of one sign's values, each set through a setter; the date range runs from
 * startMonth and startDay to endMonth and endday, and starName and displayName can be set but have
 * no getter here.
 */
package com.welvorio.astropro.entity;

/**
 * One sign: its id (the codes of GridActivityTest), the first and last day of its dates and its
 * picture.
 */
public class StarEntity {
	private String starName;
	/**
	 * NowStar.getNowStarId returns this id for the sign that StarUtils.getStar gives for today's
	 * date.
	 */
	private int id;
	private String displayName;
	private int startMonth;
	private int endMonth;
	private int startDay;
	private int endday;
	private int picId;

	public void setStarName(String starName) {
		this.starName = starName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public int getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(int startMonth) {
		this.startMonth = startMonth;
	}

	public int getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(int endMonth) {
		this.endMonth = endMonth;
	}

	public int getStartDay() {
		return startDay;
	}

	public void setStartDay(int startDay) {
		this.startDay = startDay;
	}

	public int getEndday() {
		return endday;
	}

	public void setEndday(int endday) {
		this.endday = endday;
	}

	public int getPicId() {
		return picId;
	}

	public void setPicId(int picId) {
		this.picId = picId;
	}
}
