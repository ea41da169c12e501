/*
 * Reads the numeric on/off flags of an AdEntity; a flag counts as on only when it parses to
 * exactly 1.
 */
package com.welvorio.astropro.ad;

import com.welvorio.astropro.entity.AdEntity;

public class AdUtils {
	
	public static boolean isAdOpens(String adFlag){
		return Integer.parseInt(adFlag) == 1;
	}
	
	public static boolean isAllAdClosed(AdEntity adEntity ){
		// True when none of the four flags is 1; a null or non-numeric flag throws instead.
		return ( !isAdOpens(adEntity.getGoogle()) )
				&& ( !isAdOpens(adEntity.getMyad()) )
				&& ( !isAdOpens(adEntity.getAdmob()) )
				&& ( !isAdOpens(adEntity.getIad()) )
				;
		
	}

}
