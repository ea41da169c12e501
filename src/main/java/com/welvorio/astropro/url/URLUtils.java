/*
 * Builds GET URLs for three endpoints on one host by joining the caller's values as given, with no
 * URL encoding. Each URL then gets the uid, width and height pairs from PhoneBaseUtils, so
 * PhoneBaseUtils.setActivity must already have been called.
 */
package com.welvorio.astropro.url;

import com.welvorio.astropro.util.PhoneBaseUtils;

public class URLUtils {
	public static String getLuckUrl(String t, String a, String d) {
		String url = "http://astro.example/luck.php?";
		// The trailing & joins the device pairs, giving e.g.
		// t=1&a=2&d=3&uid=...&width=480&height=800.
		url += "t=" + t + "&a=" + a + "&d=" + d + "&"
				+ PhoneBaseUtils.getUid_Width_Height();
		System.out.println("Urls is :" + url);
		return url;
	}

	public static String getShenHuaUrl(String a, String o) {
		String url = "http://astro.example/info.php?";
		url += "a=" + a + "&o=" + o + "&" + PhoneBaseUtils.getUid_Width_Height();
		return url;
	}

	public static String getSuPeiUrl(String t, String a, String b, String c) {
		String url = "http://astro.example/sp.php?";
		url += "t=" + t + "&a=" + a + "&b=" + b + "&c=" + c + "&"
				+ PhoneBaseUtils.getUid_Width_Height();
		return url;
	}
	
	/**
	 * Same as the four-argument overload, but without the c parameter.
	 */
	public static String getSuPeiUrl(String t, String a, String b) {
		String url = "http://astro.example/sp.php?";
		url += "t=" + t + "&a=" + a + "&b=" + b + "&"
				+ PhoneBaseUtils.getUid_Width_Height();
		return url;
	}

}
