package com.welvorio.astropro.url;

import com.welvorio.astropro.util.PhoneBaseUtils;

public class URLUtils {
	public static String getLuckUrl(String t, String a, String d) {
		String URL = "http://astro.example/luck.php?";
		URL += "t=" + t + "&a=" + a + "&d=" + d + "&"
				+ PhoneBaseUtils.getUid_Width_Higth();
		System.out.println("Urls is :" + URL);
		return URL;
	}

	public static String getShenHuaUrl(String a, String o) {
		String URL = "http://astro.example/info.php?";
		URL += "a=" + a + "&o=" + o + "&" + PhoneBaseUtils.getUid_Width_Higth();
		return URL;
	}

	public static String getSuPeiUrl(String t, String a, String b, String c) {
		String URL = "http://astro.example/sp.php?";
		URL += "t=" + t + "&a=" + a + "&b=" + b + "&c=" + c + "&"
				+ PhoneBaseUtils.getUid_Width_Higth();
		return URL;
	}
	
	public static String getSuPeiUrl(String t, String a, String b) {
		String URL = "http://astro.example/sp.php?";
		URL += "t=" + t + "&a=" + a + "&b=" + b + "&"
				+ PhoneBaseUtils.getUid_Width_Higth();
		return URL;
	}

}
