/*
 * Caches one Activity in a static field and builds device query parameters from it: the telephony
 * device id and the default display's pixel width and height, joined as
 * uid=...&width=...&height=.... setActivity must run before getUid or getUid_Width_Height, because
 * they pass the cached Activity straight to the private helpers. Nothing is cached between calls,
 * so every call reads the values again. It also reads the installed app's version name from the
 * PackageManager.
 */
package com.welvorio.astropro.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class PhoneBaseUtils {
	private static Activity activityForCache;

	public static void setActivity(Activity activity) {
		activityForCache = activity;
	}

	private static String UID = "";

	private static String getPhoneUid(Activity activity) {
		TelephonyManager tm = (TelephonyManager) activity.getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String model = Build.MODEL;
		System.out.println("model:" + model);
		// On Android, getDeviceId needs the phone-state permission. The value is stored in UID as
		// well as returned.
		String imsi = tm.getDeviceId();
		UID = imsi;
		return imsi;
	}

	private static int getWidth(Activity activity) {
		DisplayMetrics metric = new DisplayMetrics();
		// Width and height each make their own getMetrics call, so one URL triggers two display
		// reads.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels; // 屏幕宽度（像素）
	}

	private static int getHeight(Activity activity) {
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.heightPixels; // 屏幕高度（像素）
	}

	public static String getUid() {
		return "uid=" + getPhoneUid(activityForCache);
	}

	public static String getUid_Width_Height() {
		return getUid()
				+ "&width="
				+ getWidth(activityForCache)
				+ "&height="
				+ getHeight(activityForCache);
	}
	
	public static String getCurrentApplicationVersion(Context context) {
		PackageManager manager = context.getPackageManager();
		// This fallback is returned when the package lookup throws NameNotFoundException.
		String version = "1.1";
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}
}
