/*
 * Holds a TabHost, a type string and a RadioButton in static fields with plain getters and
 * setters, so one screen can store them and others read them later. Each getter returns null until
 * its setter has run.
 */
package com.welvorio.astropro.util;

import android.widget.RadioButton;
import android.widget.TabHost;

public class TabHostCache {
	/**
	 * These fields are package-private, so classes in this package can also read and write them
	 * directly.
	 */
	static TabHost tabhostCached;
	static String type;
	static RadioButton luck_radioButton;
	
	
	public static RadioButton getLuck_radioButton() {
		return luck_radioButton;
	}
	public static void setLuck_radioButton(RadioButton luck_radioButton) {
		TabHostCache.luck_radioButton = luck_radioButton;
	}
	public static void setTabHost(TabHost tabHost){
		tabhostCached=tabHost;
	}
	public static TabHost getTabHost(){
		return tabhostCached;
	}
	public static String getType() {
		return type;
	}
	public static void setType(String type) {
		TabHostCache.type = type;
	}
	
	
}
