package com.welvorio.astropro.ad;

/**
 * Codes for ad combinations: 1 to 4 are single types, 0 closes all, 5 means all four. Multi-digit
 * codes list the single-type digits in ascending order, e.g. 134 is Google, AdMob and iad.
 */
public class AdsType {

	
	/**
	 * Google ad
	 */
	public static final int GOOGLE_AD = 1;
	
	/**
	 * MY ad
	 */
	public static final int MY_AD =2;
	
	/**
	 * AdMob
	 */
	public static final int ADMOB = 3;
	
	/**
	 * ios ad
	 */
	public static final int IAD = 4;
	
	
	/**
	 * close
	 */
	public static final int CLOSE = 0;
	
	/**
	 * all four 
	 */
	public static final int ALL_FOUR = 5;
	
	/**
	 * google ad, myad
	 */
	public static final int GOOGLE_MYAD = 12;
	
	/**
	 * google ad, AdMob
	 */
	public static final int GOOGLE_ADMOB = 13;
	
	/**
	 * google ad, iad
	 */
	public static final int GOOGLE_IAD = 14;
	
	/**
	 * google ad, AdMob, iad
	 */
	public static final int GOOGLE_ADMOB_IAD = 134;
	
	/**
	 * google ad, myad, AdMob
	 */
	public static final int GOOGLE_MYAD_ADMOB = 123;
	
	
	/**
	 * google ad, myad, iad
	 */
	public static final int GOOGLE_MYAD_IAD = 124;
	
	/**
	 * myad ad, AdMob
	 */
	public static final int MYAD_ADMOB = 23;
	
	/**
	 * myad ad, ad iad
	 */
	public static final int MYAD_IAD = 24;
	/**
	 * myad ad, AdMob, iad
	 */
	public static final int MYAD_ADMOB_IAD = 234;
	
	
}
