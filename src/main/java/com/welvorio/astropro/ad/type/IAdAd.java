/*
 * A UFOAd whose showAd does nothing and leaves the layout unchanged.
 */
package com.welvorio.astropro.ad.type;

public class IAdAd implements UFOAd {

	@Override
	public void showAd() {
	}

}
