/*
 * Finds the id of the sign for the device's current date, using StarUtils.getStar.
 */
package com.welvorio.astropro.file;

import com.welvorio.astropro.util.StarUtils;

import java.util.Calendar;

/**
 * The sign of today's date.
 */
public class NowStar {
	public int getNowStarId() {
		Calendar c = Calendar.getInstance();
		// Calendar counts months from zero, so one is added.
		return StarUtils.getStar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH)).getId();
	}
}
