package com.welvorio.astropro.ad;

/**
 * Codes for ad combinations: 1 to 4 are single types, 0 closes all, 5 means all four. Multi-digit
 * codes list the single-type digits in ascending order, e.g. 134 is Google, ad mod and iad.
 */
public class AdsType {

	
	/**
	 * Google ad
	 */
	public static final int GOOOGLE_AD = 1;
	
	/**
	 * MY ad
	 */
	public static final int MY_AD =2;
	
	/**
	 * ad mod
	 */
	public static final int AD_MOD = 3;
	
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
	 * google ad, ad mod
	 */
	public static final int GOOGLE_ADMOD = 13;
	
	/**
	 * google ad, iad
	 */
	public static final int GOOGLE_IAD = 14;
	
	/**
	 * google ad, ad mod, iad
	 */
	public static final int GOOGLE_ADMOD_IAD = 134;
	
	/**
	 * google ad, myad, ad mod
	 */
	public static final int GOOGLE_MYAD_ADMOD = 123;
	
	
	/**
	 * google ad, myad, iad
	 */
	public static final int GOOGLE_MYAD_IAD = 124;
	
	/**
	 * myad ad, ad mod
	 */
	public static final int MYAD_ADMOD = 23;
	
	/**
	 * myad ad, ad iad
	 */
	public static final int MYAD_IAD = 24;
	/**
	 * myad ad, ad mod, iad
	 */
	public static final int MYMOD_ADMOD_IAD = 234;
	
	
}
