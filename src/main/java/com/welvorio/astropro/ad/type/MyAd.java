package com.welvorio.astropro.ad.type;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.welvorio.astropro.ADWebViewActivity;
import com.welvorio.astropro.parse.ParserHandler;

import java.net.URLDecoder;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * In-house ad: a WebView loads ParserHandler.getMyAdUrl(). A touch opens the target in
 * ADWebViewActivity.
 */
public class MyAd implements UFOAd {

	public WebView myAdWebview;
	public Activity activity;
	public boolean isShow = false;
	LinearLayout adMainLayout ;
	public MyAd(Activity activity, LinearLayout adMainLayout
			) {
		
		this.activity = activity;
		this.adMainLayout = adMainLayout;
		myAdWebview = new WebView(activity);
		myAdWebview.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Once per touch, at its first event. The request runs off the main thread; any
				// exception is printed, and no activity starts.
				if (event.getAction() != MotionEvent.ACTION_DOWN) {
					return false;
				}
				new Thread() {
					public void run() {
						try {
							DefaultHttpClient client = new DefaultHttpClient();
							// Requests the same ad url again to collect its cookies.
							HttpGet httpGet = new HttpGet(ParserHandler.getMyAdUrl());
							client.execute(httpGet);
							client.getConnectionManager().shutdown();

							// the target url comes back in the last cookie
							List<Cookie> listCookie = client.getCookieStore()
									.getCookies();
							String url = null;
							// With several cookies the last one wins. With none, url stays null and null
							// is passed as the extra.
							for (Cookie ck : listCookie) {
								url = URLDecoder.decode(ck.getValue());
							}

							Intent intent = new Intent();
							intent.putExtra("url", url);
							intent.setClass(MyAd.this.activity, ADWebViewActivity.class);

							MyAd.this.activity.startActivity(intent);
						} catch (Exception e) {

							e.printStackTrace();
						}
					}
				}.start();
				// Returning false lets the WebView still handle the touch.
				return false;
			}
		});
		isShow = true;

	}

	@Override
	public void showAd() {
		
		if( isShow ){
			// Returning true after loadUrl keeps link navigation inside this WebView instead of
			// handing it to another app.
			myAdWebview.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {

					view.loadUrl(url);
					return true;
				}

			});
			
			// The url is read on every call, so a changed ad url applies on the next rotation.
			myAdWebview.loadUrl(ParserHandler.getMyAdUrl());
			adMainLayout.removeAllViews();
			adMainLayout.addView(myAdWebview);
		}
		

	}

}
