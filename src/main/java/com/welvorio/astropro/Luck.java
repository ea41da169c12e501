/*
 * Shows the luck page for one sign in a WebView. The sign code comes from the "type" extra, else
 * the first field of the saved star file, else NowStar. That code chooses one of twelve
 * backgrounds, and together with "lucktype" and "dayType" it builds the address through
 * URLUtils.getLuckUrl. Links stay in the WebView, and a load error replaces the layout's contents
 * with a text message. onClick does nothing.
 */
package com.welvorio.astropro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvorio.astropro.file.FileUtils;
import com.welvorio.astropro.file.NowStar;
import com.welvorio.astropro.url.URLUtils;
import com.welvorio.astropro.util.Utils;

public class Luck extends Activity implements View.OnClickListener {

	/**
	 * Parent whose children are replaced by an error text when a page fails to load.
	 */
	LinearLayout webViewLayout;
	WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.luck);
		MyApplication.getInstance().addActivity(this);
		webViewLayout = (LinearLayout) this.findViewById(R.id.webviewLayout);
		WebView webView = (WebView) this.findViewById(R.id.TodayLuckWebView);
		WebSettings webSetting;
		
		webView.clearHistory();
		webView.setBackgroundColor(Color.TRANSPARENT);
		webSetting = webView.getSettings();
		/* 设置浏览器是否允许browser访问WebView控件中的文件，默认为允许访问 */
		webSetting.setAllowFileAccess(true);
		/* 设置WebView属性，能够执行Javascript脚本 */
		webSetting.setJavaScriptEnabled(true);
		webSetting.setBuiltInZoomControls(true);
		/* 滚动条覆盖在内容之上 */
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		Intent intent = getIntent();
		String luckType = intent.getStringExtra("lucktype");
		String dayType = intent.getStringExtra("dayType");
		/* 加载星座运势相关网址 */
		String starType = intent.getStringExtra("type");
		// Without a "type" extra, this falls back to the first field of the saved star file, then
		// to NowStar's current sign.
		if(starType == null || "".equals(starType)){
			FileUtils fileUtil = new FileUtils();
			boolean isFileExist = fileUtil.isFileExist(MainActivity.FILE_NAME, MainActivity.FILE_PATH);
			if(isFileExist){
				//有文件存在，文件中星座type
				starType = fileUtil.readFile(MainActivity.FILE_PATH, MainActivity.FILE_NAME).split(",")[0];
			} else {
				//当前星座
				NowStar star = new NowStar();
				// Converted to a string so both fallbacks give the same format as the extra.
				starType = String.valueOf(star.getNowStarId());
			}
		}
		// A code that is not numeric throws NumberFormatException here.
		int type = Integer.parseInt(starType);
		// Codes map to backgrounds with an offset: 0 gives astro_11, 1 gives astro_12, 2 gives
		// astro_1, and so on. This is the same pairing GridActivityTest uses for its buttons. A
		// code outside 0 to 11 leaves the transparent background.
		switch (type) {
		case 0:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_11);
			break;
		case 1:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_12);
			break;
		case 2:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_1);
			break;
		case 3:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_2);
			break;
		case 4:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_3);
			break;
		case 5:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_4);
			break;
		case 6:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_5);
			break;
		case 7:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_6);
			break;
		case 8:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_7);
			break;
		case 9:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_8);
			break;
		case 10:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_9);
			break;
		case 11:
			webView.setBackgroundResource(R.drawable.bg_webview_astro_10);
			break;
		default:
			break;
		}
		// The string code goes to URLUtils, not the parsed int.
		String url = URLUtils.getLuckUrl(luckType, starType, dayType);
		
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading here keeps every link inside this WebView.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, "");
				// After this, the error text is the only view in webViewLayout.
				webViewLayout.removeAllViews();
				TextView errorMsg = new TextView(Luck.this);
				errorMsg.setText("亲,页面无法显示，确认你的网络连接哦");
				webViewLayout.addView(errorMsg);
			}
		});

		// When Utils.isValidURL rejects the address, only a toast is shown and nothing loads.
		if (Utils.isValidURL(url)) {
			Toast.makeText(this, "正在加载。。。", Toast.LENGTH_LONG).show();
			webView.loadUrl(url);
		} else {
			Toast.makeText(this, "网络地址不正确", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
	}

}
