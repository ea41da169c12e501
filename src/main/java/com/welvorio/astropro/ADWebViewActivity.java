/*
 * Shows one web address from the "url" extra in an in-app WebView with back, forward, refresh,
 * open-in-browser and close buttons. onCreate binds the views and configures the WebView. It
 * installs a client that keeps link taps inside the view, and a chrome client that drives a
 * progress dialog and the refresh spinner. setEnable makes the back and forward buttons follow the
 * WebView's history; it runs at startup, after an in-view link and when progress reaches 100.
 * onClick tells the buttons apart by view id, and refresh and open-in-browser both reuse the
 * stored url field.
 */
package com.welvorio.astropro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class ADWebViewActivity extends Activity implements View.OnClickListener {

	private WebSettings webSetting = null;
	WebView web = null;

	LinearLayout adLayout = null;

	Handler handler = null;

	/**
	 * The WebView that all navigation and the toolbar buttons act on.
	 */
	private WebView webView = null;

	ImageView goBackView = null;
	ImageView goForwardView = null;
	ImageView refreshView = null;
	ImageView openSystemBrowserView = null;
	ImageView finishedView = null;
	ProgressBar progressBar = null;
	RelativeLayout refreshLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.adwebview);

		webView = (WebView) this.findViewById(R.id.WebView);

		goBackView = (ImageView) this.findViewById(R.id.goback);
		goForwardView = (ImageView) this.findViewById(R.id.goforward);
		refreshLayout = (RelativeLayout) this
				.findViewById(R.id.myad_ref_layout);
		refreshView = (ImageView) this.findViewById(R.id.refresh);
		progressBar = (ProgressBar) this.findViewById(R.id.myad_refreshed);
		openSystemBrowserView = (ImageView) this
				.findViewById(R.id.penSystemBrowser);
		finishedView = (ImageView) this.findViewById(R.id.finished);
		// All five buttons share this activity as their listener, so onClick has to tell them
		// apart by id.
		goBackView.setOnClickListener(this);
		goForwardView.setOnClickListener(this);
		refreshView.setOnClickListener(this);
		openSystemBrowserView.setOnClickListener(this);
		finishedView.setOnClickListener(this);

		webSetting = webView.getSettings();

		/*
		 * 设置浏览器是否允许browser访问WebView控件中的文件，默认为允许访问。恶意程序可以使用它来通过
		 * “file://”URLs访问本地敏感数据，若不需要用webView加载本地"file://"URLs页面，强烈推荐设为false；
		 */
		webSetting.setAllowFileAccess(false);

		webSetting.setJavaScriptEnabled(true);
		webSetting.setBuiltInZoomControls(true);
		// Pages start at 30 percent zoom, and the built-in zoom controls let the user scale from
		// there.
		webView.setInitialScale(30);
		/* 滚动条覆盖在内容之上 */
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		Intent intent = getIntent();
		// Stored in the field so onClick can reload it or hand it to the system browser; it is
		// null when the extra is absent.
		url = intent.getStringExtra("url");
		// The dialog is dismissed once onProgressChanged reports 100, or at once when the address
		// is refused.
		final ProgressDialog dialog = new ProgressDialog(ADWebViewActivity.this);
		dialog.setTitle("正在加载数据....");// 设置进度条标题
		dialog.show();
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps navigation inside this WebView.
				// setEnable runs right away, and it runs again once progress reaches 100.
				view.loadUrl(url);
				setEnable();
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});

		// Only http or https addresses are loaded. Anything else, including a missing extra, shows
		// a toast instead.
		if (URLUtil.isValidUrl(url) && URLUtil.isNetworkUrl(url)) {
			webView.loadUrl(url);
		} else {
			Toast.makeText(ADWebViewActivity.this, "网络地址不正确", Toast.LENGTH_LONG)
					.show();
			dialog.dismiss();
		}
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Mirrors the WebView's 0 to 100 progress into the dialog.
				dialog.setProgress(newProgress);
				if (newProgress == 100) {
                    try {
                    	// Swaps the spinner back for the refresh icon, undoing what a refresh
                    	// click does in onClick.
                    	progressBar.setVisibility(View.INVISIBLE);
            			refreshView.setVisibility(View.VISIBLE);
            					setEnable();
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
				super.onProgressChanged(view, newProgress);
			}
		});
		// Nothing is in the history yet, so both buttons start disabled with their "seleted"
		// images.
		setEnable();
	}

	/**
	 * Syncs each history button with canGoBack or canGoForward. A disabled button gets the
	 * "seleted" drawable, and an enabled one gets the normal drawable.
	 */
	public void setEnable() {
		if (!webView.canGoBack()) {
			goBackView.setEnabled(false);
			goBackView.setImageResource(R.drawable.myad_back_seleted);
		} else {
			goBackView.setImageResource(R.drawable.nyad_back);
			goBackView.setEnabled(true);
		}
		
		if (!webView.canGoForward()) {
			goForwardView.setEnabled(false);
			goForwardView.setImageResource(R.drawable.myad_forward_seleted);
		} else {
			goForwardView.setEnabled(true);
			goForwardView.setImageResource(R.drawable.myad_forward);
		}
	}

	String url = null;

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == goBackView.getId()) {
			// This only changes the forward image. The button stays enabled until setEnable runs
			// at the next progress of 100.
			goForwardView.setImageResource(R.drawable.myad_forward_seleted);
			System.out.println(webView.canGoBack());
			webView.goBack();
		} else if (viewId == goForwardView.getId()) {
			webView.goForward();
		} else if (viewId == refreshView.getId()) {
			progressBar.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.INVISIBLE);
			// Refresh reloads the address the activity was opened with, not the page currently
			// shown.
			webView.loadUrl(url);
		} else if (viewId == openSystemBrowserView.getId()) {
			// Without an address there is nothing to open.
			if (url != null) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		} else {
			// Any other id closes the activity; in this layout that is the finished view.
			finish();
		}
	}
}
