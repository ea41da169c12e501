/*
 * Ad kinds share this type; showAd is called to display one.
 */
package com.welvorio.astropro.ad.type;

public interface UFOAd {

	public void showAd();

}
