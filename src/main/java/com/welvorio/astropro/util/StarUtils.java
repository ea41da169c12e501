/*
 * Keeps a lazily filled static list of twelve sign entries, each with a start month and day and an
 * end month and day, and finds the entry whose range holds a given date. getStar fills the list on
 * first use, then scans it in StarType order and returns the first match. getMainStar reads the
 * list without filling it, so it returns null until getStar has run. showDialog is a standalone
 * helper that shows a one-button alert.
 */
package com.welvorio.astropro.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.welvorio.astropro.R;
import com.welvorio.astropro.entity.StarEntity;

import java.util.ArrayList;
import java.util.List;

public class StarUtils {
	private static StarUtils starUtils = new StarUtils();
	private static List<StarEntity> starList = new ArrayList<StarEntity>();

	private StarUtils() {

	}

	/**
	 * Creates an instance only when the field is null; the field is already set when the class
	 * loads.
	 */
	private static StarUtils getInstance() {
		if (starUtils == null) {
			starUtils = new StarUtils();
		}
		return starUtils;
	}

	/**
	 * The year is ignored; only the month and day are compared. Returns null if no entry matches,
	 * e.g. month 13.
	 */
	public static StarEntity getStar(int year, int month, int day) {
		StarEntity tempStar = null;
		initData();
		for (StarEntity se : starList) {
			if (isOk(se, month, day)) {
				tempStar = se;
				break;
			}
		}
		return tempStar;
	}

	/**
	 * The loop returns on its first pass, so the result is the first list element (the BAI_YANG
	 * entry once filled), or null while the list is empty.
	 */
	public static StarEntity getMainStar() {
		for (StarEntity se : starList) {
			return se;
		}
		return null;
	}

	/**
	 * If month equals the start month, only date >= start day decides and the end month is never
	 * checked. Otherwise, if it equals the end month, date <= end day decides. Example: March 20
	 * fails BAI_YANG (month 3, 20 < 21), then matches SHUANG_YU through its end month 3 (20 <=
	 * 20). April 10 matches BAI_YANG through its end month 4 (10 <= 19).
	 */
	public static boolean isOk(StarEntity se, int month, int date) {
		if (month == se.getStartMonth()) {
			if (date >= se.getStartDay()) {
				return true;
			} else {
				return false;
			}
		}

		if (month == se.getEndMonth()) {
			if (date <= se.getEndday()) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * getStar depends on this build order, because it returns the first entry whose range matches.
	 */
	private static void initData() {
		// the list only needs to be filled once
		if (!starList.isEmpty()) {
			return;
		}
		StarEntity star;
		for (StarType type : StarType.values()) {
			star = new StarEntity();
			switch (type) {
			case BAI_YANG:
				star.setStarName("白羊座");
				// Ids do not follow list order: BAI_YANG is 2, the sequence runs up to MO_JIE at
				// 11, and SHUI_PING and SHUANG_YU take 0 and 1.
				star.setId(2);
				// The display name is the enum constant's own name, e.g. BAI_YANG.
				star.setDisplayName(StarType.BAI_YANG.name());
				star.setStartMonth(3);
				star.setEndMonth(4);
				star.setStartDay(21);
				star.setEndday(19);
				star.setPicId(R.drawable.bg_astro_large_1);
				starList.add(star);
				break;
			case JIN_NIU:
				star.setStarName("金牛座");
				star.setId(3);
				star.setDisplayName(StarType.JIN_NIU.name());
				star.setStartMonth(4);
				star.setEndMonth(5);
				star.setStartDay(20);
				star.setEndday(20);
				star.setPicId(R.drawable.bg_astro_large_2);
				starList.add(star);
				break;
			case SHANG_ZI:
				star.setStarName("双子座");
				star.setId(4);
				star.setDisplayName(StarType.SHANG_ZI.name());
				star.setStartMonth(5);
				star.setEndMonth(6);
				star.setStartDay(21);
				star.setEndday(21);
				star.setPicId(R.drawable.bg_astro_large_3);
				starList.add(star);
				break;
			case JU_XIE:
				star.setStarName("巨蟹座");
				star.setId(5);
				star.setDisplayName(StarType.JU_XIE.name());
				star.setStartMonth(6);
				star.setEndMonth(7);
				star.setStartDay(22);
				star.setEndday(22);
				star.setPicId(R.drawable.bg_astro_large_4);
				starList.add(star);
				break;
			case SHI_ZI:
				star.setStarName("狮子座");
				star.setId(6);
				star.setDisplayName(StarType.SHI_ZI.name());
				star.setStartMonth(7);
				star.setEndMonth(8);
				star.setStartDay(23);
				star.setEndday(22);
				star.setPicId(R.drawable.bg_astro_large_5);
				starList.add(star);
				break;
			case CHU_NV:
				star.setStarName("处女座");
				star.setId(7);
				star.setDisplayName(StarType.CHU_NV.name());
				star.setStartMonth(8);
				star.setEndMonth(9);
				star.setStartDay(23);
				star.setEndday(22);
				star.setPicId(R.drawable.bg_astro_large_6);
				starList.add(star);
				break;
			case TIAN_CHEN:
				star.setStarName("天秤座");
				star.setId(8);
				star.setDisplayName(StarType.TIAN_CHEN.name());
				star.setStartMonth(9);
				star.setEndMonth(10);
				star.setStartDay(23);
				star.setEndday(23);
				star.setPicId(R.drawable.bg_astro_large_7);
				starList.add(star);
				break;
			case TIAN_XIE:
				star.setStarName("天蝎座");
				star.setId(9);
				star.setDisplayName(StarType.TIAN_XIE.name());
				star.setStartMonth(10);
				star.setEndMonth(11);
				star.setStartDay(24);
				star.setEndday(22);
				star.setPicId(R.drawable.bg_astro_large_8);
				starList.add(star);
				break;
			case SHE_SHOU:
				star.setStarName("射手座");
				star.setId(10);
				star.setDisplayName(StarType.SHE_SHOU.name());
				star.setStartMonth(11);
				star.setEndMonth(12);
				star.setStartDay(23);
				star.setEndday(21);
				star.setPicId(R.drawable.bg_astro_large_9);
				starList.add(star);
				break;
			case MO_JIE:
				star.setStarName("摩羯座");
				star.setId(11);
				star.setDisplayName(StarType.MO_JIE.name());
				star.setStartMonth(12);
				// This is the only entry whose end month (1) is below its start month (12). isOk
				// handles it because it tests each month on its own: December 25 matches through
				// 25 >= 22, and January 10 through 10 <= 19.
				star.setEndMonth(1);
				star.setStartDay(22);
				star.setEndday(19);
				star.setPicId(R.drawable.bg_astro_large_10);
				starList.add(star);
				break;
			case SHUI_PING:
				star.setStarName("水瓶座");
				star.setId(0);
				star.setDisplayName(StarType.SHUI_PING.name());
				star.setStartMonth(1);
				star.setEndMonth(2);
				star.setStartDay(20);
				star.setEndday(18);
				star.setPicId(R.drawable.bg_astro_large_11);
				starList.add(star);
				break;
			case SHUANG_YU:
				star.setStarName("双鱼座");
				star.setId(1);
				star.setDisplayName(StarType.SHUANG_YU.name());
				star.setStartMonth(2);
				star.setEndMonth(3);
				star.setStartDay(19);
				star.setEndday(20);
				star.setPicId(R.drawable.bg_astro_large_12);
				starList.add(star);
				break;
			// No path reaches this while every StarType constant has a case; a new constant
			// without a case would add no entry.
			default:
				break;
			}
		}
	}

	/**
	 * Shows an alert with the app icon, the given title and message, and one positive button whose
	 * listener is empty, so tapping the button only closes the dialog.
	 */
	public static void showDialog(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				});
		builder.show();
	}
}
