package com.welvorio.astropro.url;

import android.widget.RadioButton;

public class RadioButtonUtils {
	public static String getRadioGroupCheckedButtonString(RadioButton[] radioOtos){
		if(radioOtos==null||radioOtos.length==0){
			return "";
		}
		for(RadioButton rb:radioOtos){
			if(rb.isChecked()){
				return rb.getText().toString();
			}
		}
		return "";
	}
}
