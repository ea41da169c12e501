/*
 * Shows a matching result page in a WebView, built from the selection extras of the launching
 * intent. onCreate shows a progress dialog, sets up the WebView and the ad strip, picks the URL
 * form from the supeitype extra and loads it. The WebChromeClient closes the dialog once progress
 * hits 100, and the WebViewClient keeps link taps in this view and replaces the whole web area
 * with a text message on a load error. The title comes from the titleName extra, and the back
 * image finishes the activity.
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

public class ShowSuPeiActivity extends Activity implements View.OnClickListener{
	WebView wv;
	WebView web = null;
	/**
	 * Result URL built in onCreate; inside the client callbacks the url parameter shadows this
	 * field.
	 */
	String url;
	LinearLayout adLayout = null;
	Handler handler = null;
	ImageView returnBtn = null;
	LinearLayout  webViewLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showsupei);
		MyApplication.getInstance().addActivity(this);
		//进度条
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setTitle("正在加载数据....");
		dialog.show();
		webViewLayout = (LinearLayout) findViewById(R.id.webviewLayout);

		final WebView webView = (WebView) findViewById(R.id.SuPeiWebView);
		TextView titleView =  (TextView)findViewById(R.id.supeiTitleText);

		//返回按钮
		returnBtn = (ImageView) findViewById(R.id.returnbtnForSupei);
		returnBtn.setOnClickListener(this);
		//防止webview 刚开始一瞬间是白色的
		webView.setBackgroundColor(Color.BLACK);

		WebSettings webSetting = webView.getSettings();
		webSetting.setAllowFileAccess(true);
		webSetting.setJavaScriptEnabled(true);
		webSetting.setBuiltInZoomControls(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); 

		Intent intent = getIntent();
		ShowAD();
		String type = intent.getStringExtra("supeitype");
		String left = intent.getStringExtra("supeileft");
		String right = intent.getStringExtra("supeiright");
		String myself = intent.getStringExtra("supeimyself");
		String titleName = intent.getStringExtra("titleName");
		titleView.setText(titleName);
		// The branch decides which extras are shifted by one. Type "1" passes left and right
		// unchanged, types "2" and "3" add 1 to both, and any other type keeps left and adds 1 to
		// right and myself. For example, type "4" with left "2", right "6" and myself "3" gives
		// "2", "7", "4". parseInt throws NumberFormatException if a shifted extra is missing or
		// not a number.
		if ("1".equals(type)) {
			url = URLUtils.getSuPeiUrl(type, left, right);
		} else if("2".equals(type)){
			url = URLUtils.getSuPeiUrl(type, String.valueOf( Integer.parseInt(left) +1), String.valueOf( Integer.parseInt(right) +1 ));
		} else if("3".equals(type)) {
			url = URLUtils.getSuPeiUrl(type, String.valueOf( Integer.parseInt(left) +1), String.valueOf( Integer.parseInt(right) +1));
		}else {
			url = URLUtils.getSuPeiUrl(type, left, String.valueOf( Integer.parseInt(right) + 1 ), String.valueOf( Integer.parseInt(myself) + 1));
		}
		//自己重写WebViewClient 
		webView.setWebViewClient(new WebViewClient() {
			//点击本程序url 不跳出别的内置浏览器
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				//重新导入网页
				view.loadUrl(url);
				// Returning true tells the WebView the host handled the navigation, so the link
				// opens here rather than in another app.
				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description,"");
				// This removes the WebView itself as well, so the message takes the place of the
				// page in the layout.
				webViewLayout.removeAllViews();
				TextView textView = new TextView(ShowSuPeiActivity.this);
				textView.setText("亲,页面无法显示，确认你的网络连接哦");
				webViewLayout.addView(textView);
			}


		});
		if(Utils.isValidURL(url)) {
			webView.loadUrl(url);
		} else {
			// With no load started, progress never reaches 100, so the dialog has to be dismissed
			// here instead.
			Toast.makeText(this, "网络地址不正确", Toast.LENGTH_LONG).show();
			dialog.dismiss();
		}
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// newProgress runs from 0 to 100.
				dialog.setProgress(newProgress);
				// Once a page loads, the loading dialog closes when progress reaches 100.
				if (newProgress == 100) {
					dialog.dismiss();
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}
	public void ShowAD() {
		AdView adView = (AdView) findViewById(R.id.adView);
		GoogleAdView googleAdView = (GoogleAdView) findViewById(R.id.googleAdview);
		adLayout = (LinearLayout) findViewById(R.id.adsLayouts);
		// Empties the ad strip before handing it, with both ad views found above and the current
		// ad entity, to ADMain.
		adLayout.removeAllViews();
		new ADMain(adLayout, adView, googleAdView, this, ParserHandler.getCurrentAdEntity());
	}
	//关闭按钮
	@Override
	public void onClick(View v) {
		// Only returnBtn registers this listener, so this is the back action.
		finish();
	}
}
