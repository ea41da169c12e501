/*
 * Picks what Yes does in AlertDialogMsg: toast only, or also open the url.
 */
package com.welvorio.astropro.ad;

public enum DialogType {
	CONNON_TYPE, 
	AD_TYPE
}
