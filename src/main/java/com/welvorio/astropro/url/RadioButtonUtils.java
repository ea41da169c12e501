/*
 * Returns the label text of the first checked radio button in the array, or an empty string if
 * none is checked.
 */
package com.welvorio.astropro.url;

import android.widget.RadioButton;

public class RadioButtonUtils {
	public static String getRadioGroupCheckedButtonString(RadioButton[] radioButtons){
		if(radioButtons==null||radioButtons.length==0){
			return "";
		}
		// The array is scanned in order, so if more than one button is checked, the earliest one
		// wins.
		for(RadioButton rb:radioButtons){
			if(rb.isChecked()){
				return rb.getText().toString();
			}
		}
		return "";
	}
}
