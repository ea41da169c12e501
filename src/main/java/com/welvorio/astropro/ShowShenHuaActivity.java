/*
 * Shows one myth page in a WebView. It reads the id, type and title from the launching Intent,
 * builds the page address with URLUtils and loads it only if Utils.isValidURL accepts it. A
 * progress dialog covers the load and closes when progress reaches 100 or when the address is
 * rejected. A load error replaces the whole web area with a text message. ShowAD fills the ad
 * strip, and the return button closes the screen.
 */
package com.welvorio.astropro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvorio.astropro.ad.ADMain;
import com.welvorio.astropro.parse.ParserHandler;
import com.welvorio.astropro.url.URLUtils;
import com.welvorio.astropro.util.Utils;
import com.google.ads.AdView;
import com.google.ads.GoogleAdView;

/** 展示神话内容 **/
public class ShowShenHuaActivity extends Activity implements View.OnClickListener {
	
	WebView wv ,
			web = null;
	/**
	 * webViewLayout is the container that gets emptied and given an error message on a failed
	 * load; adLayout is the ad container that ShowAD refills.
	 */
	LinearLayout webViewLayout ,
				 adLayout = null;
	
	Handler handler = null;
	
	ImageView returnBtn = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.showshenhua);
		
		MyApplication.getInstance().addActivity(this);
		
		// The dialog is final so that both the anonymous progress client and the invalid-address
		// branch below can close it.
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setTitle("正在加载数据....");
		dialog.show();
		
		webViewLayout = (LinearLayout)findViewById(R.id.webviewLayout);
		WebView wv = (WebView)findViewById(R.id.ShenHuaWebView);
		//初始化返回按钮
		returnBtn = (ImageView)findViewById(R.id.returnbtn);
		returnBtn.setOnClickListener(this);
		
		//设置背景颜色
		wv.setBackgroundColor(Color.BLACK);
		//设置WebView属性，能够执行Javascript脚本
		WebSettings ws = wv.getSettings();
		// File access and JavaScript are both turned on for whatever page the built URL points to.
		ws.setAllowFileAccess(true);
		ws.setJavaScriptEnabled(true);	

	
		ws.setBuiltInZoomControls(false);
		
		//设置滚动条样式，覆盖在内容之上
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		
		//显示AD
		ShowAD();
		
		Intent it = this.getIntent();
		// These keys, including the spelling titileText, must match the ones the sender put in the
		// Intent; a missing extra comes back as null.
		String shenhuaType = it.getStringExtra("shenhuatype") ;
		String shenhuaid = it.getStringExtra("shenhuaid");
		
		String titleText = it.getStringExtra("titileText");
		
		TextView txtTextView = (TextView)findViewById(R.id.shenhuaTitleText);
		
		txtTextView.setText(titleText);
		
		// The id is passed before the type.
		String url = URLUtils.getShenHuaUrl(shenhuaid, shenhuaType) ;
	
		
		//设置Web客户端
		wv.setWebViewClient(new WebViewClient(){
			// Loading the link here and returning true keeps navigation inside this WebView rather
			// than passing it to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				//记得消耗掉repsone
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				
				super.onReceivedError(view, errorCode, description, "");
				
				// Removing all views drops the WebView itself, so the message is the only thing
				// left in the web area.
				webViewLayout.removeAllViews();
				TextView textView = new TextView(ShowShenHuaActivity.this);
				textView.setText("亲,页面无法显示，确认你的网络连接哦");	
				webViewLayout.addView(textView);
			
			}

		});
		
		// The page is loaded only if the built URL passes the check; otherwise a toast is shown
		// instead and the loading dialog closes.
		if (Utils.isValidURL(url)) {
			// Loading is asynchronous, so the progress client set below is already registered when
			// progress callbacks start arriving on this thread.
			wv.loadUrl(url);
		} else {
			Toast.makeText(this, "网络地址不正确", Toast.LENGTH_LONG).show();
			dialog.dismiss();
		}
		
		//设置Web显示进度
		wv.setWebChromeClient(new WebChromeClient(){
			// Once a page loads, the dialog closes when progress reaches 100.
			public void onProgressChanged(WebView view, int newProgress) {
				dialog.setProgress(newProgress);
				//当进度走到100的时候做自己的操作
				if (newProgress == 100) {
					dialog.dismiss();
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}
	
	/**
	 * 展示AD
	 */
	public void ShowAD(){
		
		// Both ad views and the container are looked up from the current layout and passed with
		// the current ad entity to a new ADMain, which is not stored in a field.
		AdView adView = (AdView)findViewById(R.id.adView);
		
		GoogleAdView googleAdView = (GoogleAdView)findViewById(R.id.googleAdview);
		
		adLayout = (LinearLayout)findViewById(R.id.adsLayouts);
		
		// Clearing first means ADMain starts from an empty container each time ShowAD runs.
		adLayout.removeAllViews();
		new ADMain(adLayout, adView, googleAdView, this, ParserHandler.getCurrentAdEntity());

	}

	@Override
	public void onClick(View arg0) 
	{
		// Only returnBtn registers this listener, so any click that reaches it closes the
		// activity.
		this.finish();
	}
}
