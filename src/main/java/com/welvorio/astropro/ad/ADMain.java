package com.welvorio.astropro.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.welvorio.astropro.ad.type.AdMobAd;
import com.welvorio.astropro.ad.type.GoogleAd;
import com.welvorio.astropro.ad.type.MyAd;
import com.welvorio.astropro.ad.type.UFOAd;
import com.welvorio.astropro.entity.AdEntity;
import com.welvorio.astropro.parse.ParserHandler;
import com.google.ads.AdView;
import com.google.ads.GoogleAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rotates the enabled ad types through adMainLayout, switching to the next one every interval on a
 * background thread, until the activity is destroyed.
 */
public class ADMain implements Runnable {

	public Activity activity;

	AdView adView;
	GoogleAdView googleAdView;
	WebView myAdWebview = null;
	
	LinearLayout adMainLayout = null;
	Handler adHandler = null;
	List<UFOAd> adList = new ArrayList<UFOAd>();
	public UFOAd ufoAd;
	public ADMain(
			LinearLayout adMainLayout, 
			AdView adView, GoogleAdView googleAdView,
			Activity activity,
			AdEntity adEntity){
		this.activity = activity;
		this.adMainLayout = adMainLayout;
		this.adView = adView;
		this.googleAdView = googleAdView;
		
		if(adEntity==null){
			return;
		}
		if(AdUtils.isAllAdClosed(adEntity)){
			return; 
		}
		
		// Order of adding fixes the rotation order (AdMobAd, GoogleAd, MyAd); a message's what is
		// an index into adList.
		if(AdUtils.isAdOpens(adEntity.getAdmob())){
			ufoAd = new AdMobAd(this.activity, this.adMainLayout, adView);
			adList.add(ufoAd);
		}
		if(AdUtils.isAdOpens(adEntity.getGoogle())){
			ufoAd = new GoogleAd(this.activity, this.adMainLayout, googleAdView);
			adList.add(ufoAd);
		}
		
		if(AdUtils.isAdOpens(adEntity.getMyad())){
			ufoAd = new MyAd(this.activity, this.adMainLayout);
			adList.add(ufoAd);
		}
		// iAd has no implementation, the flag is only checked
		AdUtils.isAdOpens(adEntity.getIad());

		// This Handler binds to the constructing thread's Looper, so showAd runs on that thread,
		// not on the rotation thread.
		adHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// -1 means no ad: run() sends it when only iAd is on and the list is empty.
				if(msg.what != -1)
					adList.get(msg.what).showAd();
	            
			}
		};
		
		new Thread(this).start();
	}


	@Override
	public void run() {
		int flag = 0;
		while (!activity.isDestroyed()) {
			// Re-read every pass, so a changed interval applies from the next sleep.
			AdEntity adEntity = ParserHandler.getCurrentAdEntity();
			int adnum = adList.size();
			// flag wraps at the list size, e.g. with 3 ads the indices go 0, 1, 2, 0, ...
			if(flag>= adnum){
				flag=0;
			}
			Message m = new Message();
			m.what = adnum == 0 ? -1 : flag % adnum;
			adHandler.sendMessage(m);
			flag++;
			try {
				// interval is in seconds: "30" sleeps 30000 ms.
				Thread.sleep(Long.parseLong(adEntity
						.getInterval()) * 1000);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
	}

}
