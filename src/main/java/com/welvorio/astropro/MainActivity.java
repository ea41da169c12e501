/*
 * Hosts the app's four tabs, switched from a radio group, and decides which sign code they
 * receive. onCreate starts a DownloadThread, takes "type" from the intent or the saved star file,
 * and opens MyStar when the file has no content. It builds the tabs and stores the tab host and
 * luck button in TabHostCache. A one-shot timer waits for ParserHandler's ad entity, then messages
 * a main-thread Handler that starts the alert ad thread, passes the ad views to ADMain and runs
 * the update check when haveNewUpdate says so. Back is intercepted to confirm before exiting
 * through MyApplication.
 */
package com.welvorio.astropro;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.welvorio.astropro.ad.ADMain;
import com.welvorio.astropro.ad.AlertAdvertise;
import com.welvorio.astropro.entity.AdEntity;
import com.welvorio.astropro.file.FileUtils;
import com.welvorio.astropro.parse.DownloadThread;
import com.welvorio.astropro.parse.ParserHandler;
import com.welvorio.astropro.update.UpdateManager;
import com.welvorio.astropro.util.PhoneBaseUtils;
import com.welvorio.astropro.util.TabHostCache;
import com.google.ads.AdView;
import com.google.ads.GoogleAdView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends TabActivity {
	private TabHost tabHost;
	private RadioGroup group;
	/**
	 * Reused as the LUCK tab's content intent.
	 */
	Intent mainLuckIntent = new Intent();
	Intent mainShenHuaIntent = new Intent();
	Intent intent;
	WebView web = null;

	LinearLayout adLayout = null;

	Handler handler = null;

	FileUtils fileUtil = new FileUtils();

	/**
	 * Same name and folder that GridActivityTest and Luck read.
	 */
	public static final String FILE_NAME = "star.txt";
	public static final String FILE_PATH = "star";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must come before setContentView, because Android rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		PhoneBaseUtils.setActivity(MainActivity.this);
		setContentView(R.layout.newtabhost);
		
		intent = getIntent();
		MyApplication.getInstance().addActivity(this);
		new Thread(new DownloadThread(this)).start();
		String type = intent.getStringExtra("type");
		// The file is only consulted when the extra is missing; an empty "type" string is passed
		// on unchanged.
		if(type == null){
			 String fileContent = fileUtil.readFile(FILE_PATH, FILE_NAME); 
			 // With no saved content, the tabs get "1" and MyStar opens on top flagged as new.
			 if(fileContent == null || fileContent.length() == 0 || "".equals(fileContent)){
				 type = "1";
				 Intent comingIntent = new Intent();
				comingIntent.putExtra("type", "new");
				comingIntent.setClass(MainActivity.this, MyStar.class);
				startActivity(comingIntent);
			 } else {
				 // Takes the sign code before the first comma, so "3,1990,5,12" gives "3".
				 String[] temp = fileContent.split(",");
				 type = temp[0];
			 }
		}
		group = (RadioGroup) this.findViewById(R.id.main_RadioGroup);

		tabHost = getTabHost();
		// The order of these addTab calls fixes tab indexes: STARS 0, LUCK 1, SHENHUA 2, SUPEI 3.
		// GridActivityTest selects a tab by number.
		tabHost.addTab(tabHost
				.newTabSpec("STARS")
				.setIndicator("STARS")
				.setContent(
						new Intent(this, GridActivityTest.class).putExtra(
								"main", intent.getStringExtra("main"))));
		tabHost.addTab(tabHost.newTabSpec("LUCK")
				.setIndicator("LUCK")
				.setContent(
						mainLuckIntent.setClass(this, MainLucksActivity.class)
								.putExtra("type", type)));

		tabHost.addTab(tabHost.newTabSpec("SHENHUA")
				.setIndicator("SHENHUA")
				.setContent(
						mainShenHuaIntent.setClass(this, MainXingYue.class)
								.putExtra("type", type)));

		tabHost.addTab(tabHost.newTabSpec("SUPEI")
				.setIndicator("SUPEI")
				.setContent(
						new Intent(this, MainSuPeiActivity.class).putExtra(
								"type", type)));

		tabHost.setCurrentTabByTag("LUCK");
		
		RadioButton luckRadioButton = (RadioButton)MainActivity.this.findViewById(R.id.radio_luck);
		// Stored so GridActivityTest can switch tabs and check the luck button from inside its
		// tab.
		TabHostCache.setTabHost(tabHost);
		TabHostCache.setLuck_radioButton(luckRadioButton);
		
		// Tabs change only through this listener, which maps each radio id to a tab tag.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radio_stars:
					tabHost.setCurrentTabByTag("STARS");
					break;
				case R.id.radio_luck:
					tabHost.setCurrentTabByTag("LUCK");
					break;
				case R.id.radio_shenhua:
					tabHost.setCurrentTabByTag("SHENHUA");
					break;
				case R.id.radio_supei:
					tabHost.setCurrentTabByTag("SUPEI");
					break;
				default:
					break;
				}
			}
		});
		// Created on the main thread in onCreate, so handleMessage runs there and may touch views;
		// the timer thread only sends to it.
		handler = new Handler() {

			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only what == 1 is handled, and the timer sends it once.
				if (msg.what == 1) {
					// 在这儿显示广告

					/* 以下数代码是用来弹出提示的广告信息 */
					AlertAdvertise adAlert = new AlertAdvertise(
							MainActivity.this);
					new Thread(adAlert).start();

					AdView adView = (AdView) MainActivity.this
							.findViewById(R.id.adView);
					GoogleAdView googleAdView = (GoogleAdView) MainActivity.this
							.findViewById(R.id.googleAdview);
					adLayout = (LinearLayout) MainActivity.this
							.findViewById(R.id.adsLayouts);
					// Cleared before ADMain receives the layout.
					adLayout.removeAllViews();

					new ADMain(adLayout, adView, googleAdView, MainActivity.this,
							ParserHandler.getCurrentAdEntity());

					/* 检测程序是否有更新 */
					if (haveNewUpdate()) {
						UpdateManager mUpdateManager = new UpdateManager(
								MainActivity.this);
						mUpdateManager.checkUpdateInfo();
					}

				}
			};
		};

		// 延迟1秒显示广告
		new Timer(true).schedule(new TimerTask() {
			// Runs once on the timer's daemon thread, 1000 ms after scheduling. It polls every
			// 100 ms until ParserHandler has an ad entity, and never sends the message if none
			// arrives.
			public void run() {
				AdEntity adEntity = ParserHandler.getCurrentAdEntity();
				while (adEntity == null) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						// An interrupted sleep is printed and polling continues.
						e.printStackTrace();
					}
					adEntity = ParserHandler.getCurrentAdEntity();
				}
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);

			}
		}, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Super sees every key first but back, so neither the default back handling nor a tab's own
	 * sees it. Only back is claimed: the first down (repeat 0) opens the exit dialog, and both down
	 * and up return true. Other keys return false.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK)
			super.dispatchKeyEvent(event);
		boolean handled = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				AlertDialog.Builder builderDialog = new AlertDialog.Builder(
						MainActivity.this);
				builderDialog.setMessage("确定要退出星座运势吗？");
				builderDialog.setTitle("退出");
				builderDialog.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Every activity in this document registers with
								// MyApplication.addActivity in its onCreate.
								MyApplication.getInstance().exit();
							}
						});
				builderDialog.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				AlertDialog dialog = builderDialog.create();
				dialog.show();
			}
			handled = true;
		}
		return handled;
	}

	/**
	 * Returns true only when an alert entity exists and its alert_ver is non-empty and differs
	 * from the installed version string. The comparison is plain string equality, so an older
	 * server version also counts: "1.2" against "1.10" gives true.
	 */
	public boolean haveNewUpdate() {
		boolean result = false;
		if (ParserHandler.getCurrentAlertEntity() != null) {
			String version = ParserHandler.getCurrentAlertEntity().getAlert_ver();
			if (version != null && version.length() != 0
					&& !version.equals(PhoneBaseUtils.getCurrentApplicationVersion(MainActivity.this))) {
				result = true;
			}
		}
		return result;
	}
}
