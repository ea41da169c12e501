/*
 * Named string constants shared by the app: two server addresses, a set of tab keys, and for the
 * myth, luck and matching pages a relative page path plus the keys for their choices.
 */
package com.welvorio.astropro.common;

public class Values {
	/**
	 * Holds no "?"; DownloadThread appends "?" and its query string itself.
	 */
	public static final String MAIN_URL = "http://astro.example/android.php";//主要的逻辑网页
	public static final String HOME_URL = "http://astro.example/";
	public static final String TAB_HOME = "tabHome";
	public static final String TAB_ITEM = "tab_touch";
	public static final String TAB_MES = "tabMes";
	public static final String TAB_STARS = "STARS";
	public static final String TAB_LUCK = "LUCK";
	public static final String TAB_SUPEI = "SUPEI";
	public static final String TAB_SETS = "SETS";
	public static final String TAB_SHENHUA = "SHENHUA";// 星座神话
	/**
	 * The page paths here end in "?", so any parameters must follow directly, with no second "?".
	 */
	public static final String SHENHUA_URL = "info.php?";
	// 运势查看
	public static final String LUCK_URL = "luck.php?";
	public static final String LUCK_TODAY="TODAY";//今天
	public static final String LUCK_TOMORROW = "TOMORROW";// 明天
	public static final String LUCK_WEEK = "WEEK";// 一周
	public static final String LUCK_MONTH = "MONTH";// 一月
	public static final String LUCK_YEAR = "YEAR";// 一年
	//mes匹配
	public static final String SUPEI_URL = "sp.php?";
	public static final String SUPEI_XUEXING = "XUEXING";
	public static final String SUPEI_SHENGXIAO = "SHENGXIAO";
	public static final String SUPEI_XINGZUO = "XINGZUO";
	public static final String SUPEI_WODESUPEI = "WODESUPEI";
	
}
