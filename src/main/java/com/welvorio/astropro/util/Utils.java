package com.welvorio.astropro.util;

import android.webkit.URLUtil;

public class Utils {
	/**
	 * 检查URL合法性
	 * @param urlStr 要检验的url
	 * @return 合法为true
	 */
	public static boolean isValidURL(String urlStr) {
		return URLUtil.isValidUrl(urlStr);
	}

}
