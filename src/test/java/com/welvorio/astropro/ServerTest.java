/*
 * Robolectric tests that run the app against a local config server, reached through the JVM proxy
 * settings that Host installs. They cover the config download and its query, the rotating ad
 * strip, a config that arrives late, the in-house ad and its browser, and the alert and update
 * dialogs with their once-per-period rule. Downloads, ad rotation and alerts run on other threads,
 * so the helpers poll the main looper through Host.idleUntil. Every test ends with Host.settle so
 * that none of that work posts into a later test.
 */
package com.welvorio.astropro;

import static com.welvorio.astropro.MainActivityTest.nextStarted;
import static com.welvorio.astropro.MainActivityTest.startMain;
import static com.welvorio.astropro.MainActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.ads.AdView;
import com.google.ads.GoogleAdView;
import com.welvorio.astropro.ad.ADMain;
import com.welvorio.astropro.common.Values;
import com.welvorio.astropro.entity.AdEntity;
import com.welvorio.astropro.parse.DownloadThread;
import com.welvorio.astropro.parse.ParserHandler;
import com.welvorio.astropro.parse.XMLDataParse;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

	@After
	public void tearDown() throws Exception {
		Host.settle();
	}

	/**
	 * Returns the first showing AlertDialog whose title is exactly this text, or null; dismissed
	 * dialogs are skipped.
	 */
	static AlertDialog dialogTitled(String title) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && dialog.isShowing()
					&& title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	/**
	 * Waits up to five seconds for the ad strip to hold exactly one view of the given type, fails
	 * with the type's simple name otherwise, and returns that view.
	 */
	static View shownAd(MainActivity main, Class<?> type) throws Exception {
		LinearLayout strip = (LinearLayout) main.findViewById(R.id.adsLayouts);
		assertTrue(type.getSimpleName(), Host.idleUntil(
				() -> strip.getChildCount() == 1 && type.isInstance(strip.getChildAt(0)), 5000));
		return strip.getChildAt(0);
	}

	static int image(Activity activity, int id) {
		// Returns the resource id the image's drawable was created from, so the tests can tell
		// which arrow image is shown.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void mainActivityDownloadsTheConfig() throws Exception {
		Host.serve("ads-off");
		// Serving ads-off parses the off config first; the server then hands out ads-on, so the
		// ads can only turn on through MainActivity's own download.
		Files.copy(Paths.get("stubs/config/ads-on.xml"), Host.config, StandardCopyOption.REPLACE_EXISTING);
		startMain(new Intent().putExtra("type", "2"));
		// google reads "1" only once the downloaded config has been parsed.
		assertTrue(Host.idleUntil(() -> "1".equals(ParserHandler.getCurrentAdEntity().getGoogle()), 5000));
		String query = Host.server.getLastConfigQuery();
		// The request carries uid (which may be empty), the screen width and height, and version
		// 1.0, in that order.
		assertTrue(query, query.matches("uid=[^&]*&width=\\d+&height=\\d+&version=1\\.0"));
		AdEntity ad = ParserHandler.getCurrentAdEntity();
		assertEquals("1", ad.getInterval());
		assertEquals("1", ad.getMyad());
		assertEquals("1.1", ParserHandler.getCurrentAlertEntity().getAlert_ver());
		// The in-house ad url points at the server's own myad path, with the sale page as a
		// percent-encoded target parameter.
		assertEquals("http://127.0.0.1:" + Host.server.getPort()
				+ "/myad?target=http%3A%2F%2Fastro.example%2Fsale.html%3Fid%3D7", ParserHandler.getMyAdUrl());
	}

	@Test
	public void adsRotateInTheStripAndShowOnResultPages() throws Exception {
		Host.serve("ads-on");
		MainActivity main = startMain(new Intent().putExtra("type", "2"));
		// The strip rotates through AdView, GoogleAdView and the in-house WebView, then returns to
		// AdView; each is waited for in turn.
		AdView adMob = (AdView) shownAd(main, AdView.class);
		assertTrue(adMob.getText().toString().startsWith("AdMob ad"));
		shownAd(main, GoogleAdView.class);
		WebView myAd = (WebView) shownAd(main, WebView.class);
		// The in-house ad loads the url that ParserHandler holds.
		assertEquals(ParserHandler.getMyAdUrl(), shadowOf(myAd).getLastLoadedUrl());
		shownAd(main, AdView.class);

		// A result page has its own strip, which must fill within three seconds.
		Activity page = Robolectric.buildActivity(ShowShenHuaActivity.class,
				new Intent().putExtra("shenhuaid", "2").putExtra("shenhuatype", "0")).setup().get();
		LinearLayout strip = (LinearLayout) page.findViewById(R.id.adsLayouts);
		assertTrue(Host.idleUntil(() -> strip.getChildCount() == 1, 3000));
	}

	@Test
	public void adsStartWhenTheConfigComesLate() throws Exception {
		Host.serve("ads-on");
		Host.forgetAdSetting();
		String port = System.getProperty("http.proxyPort");
		// With the ad setting cleared and the proxy port set to 1, the app's own download cannot
		// reach the server, so MainActivity starts with no ad setting.
		System.setProperty("http.proxyPort", "1");
		MainActivity main = startMain(new Intent().putExtra("type", "2"));
		// Runs the looper for the full two seconds, since the condition never holds.
		Host.idleUntil(() -> false, 2000);
		System.setProperty("http.proxyPort", port);
		// The config then arrives through a direct parse, and the rotation must pick it up and
		// show the first ad.
		XMLDataParse.Parser(Values.MAIN_URL);
		shownAd(main, AdView.class);
	}

	@Test
	public void rotationWithOnlyIadOnShowsNothingAndEndsWithItsPage() throws Exception {
		Host.serve("ads-off");
		MainActivity main = startMain(new Intent().putExtra("type", "2"));
		// The first config must be handled and its download finished before the served file
		// changes, so the app's own fetch cannot read the edited text.
		Host.await(() -> main.adLayout != null && Host.running(DownloadThread.class).isEmpty(), "the config");
		// The edited config turns iad on and replaces the 30 at the start of interval with 1, so
		// the rotation passes often.
		Files.write(Host.config, new String(Files.readAllBytes(Paths.get("stubs/config/ads-off.xml")), "UTF-8")
				.replace("<iad>0</iad>", "<iad>1</iad>").replace("<interval>30", "<interval>1").getBytes("UTF-8"));
		XMLDataParse.Parser(Values.MAIN_URL);
		ActivityController<ShowShenHuaActivity> page = Robolectric.buildActivity(ShowShenHuaActivity.class,
				new Intent().putExtra("shenhuaid", "2").putExtra("shenhuatype", "0")).setup();
		Host.idleUntil(() -> false, 1500);
		// With only iad on, the rotation thread keeps running but adds nothing to the page's
		// strip.
		assertFalse(Host.running(ADMain.class).isEmpty());
		assertEquals(0, ((LinearLayout) page.get().findViewById(R.id.adsLayouts)).getChildCount());
		// Destroying the page must end its rotation thread within three seconds.
		page.pause().stop().destroy();
		assertTrue(Host.idleUntil(() -> Host.running(ADMain.class).isEmpty(), 3000));
	}

	@Test
	public void noAdsWhenTheConfigClosesThemAndNoUpdateForTheSameVersion() throws Exception {
		Host.serve("ads-off");
		MainActivity main = startMain(new Intent().putExtra("type", "2"));
		assertTrue(Host.idleUntil(() -> main.adLayout != null, 5000));
		// The ads-off config leaves the strip empty, and its version gives no update, so no update
		// dialog is shown.
		assertEquals(0, main.adLayout.getChildCount());
		assertFalse(main.haveNewUpdate());
		assertNull(dialogTitled("软件版本更新"));
	}

	@Test
	public void touchingTheInHouseAdOpensItsTargetInTheAdBrowser() throws Exception {
		Host.serve("ads-on");
		MainActivity main = startMain(new Intent().putExtra("type", "2"));
		WebView myAd = (WebView) shownAd(main, WebView.class);
		long now = SystemClock.uptimeMillis();
		// A down, a move and an up at the same point and time make one touch on the in-house ad.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			myAd.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
		}
		List<Intent> browsers = new ArrayList<Intent>();
		// Drains every started intent for the full two seconds and keeps those for
		// ADWebViewActivity, so a second launch would also be counted.
		Host.idleUntil(() -> {
			for (Intent started = nextStarted(); started != null; started = nextStarted()) {
				if (ADWebViewActivity.class.getName().equals(started.getComponent().getClassName())) {
					browsers.add(started);
				}
			}
			return false;
		}, 2000);
		assertEquals(1, browsers.size());
		// The browser receives the decoded target parameter of the myad url, not the myad url
		// itself.
		assertEquals("http://astro.example/sale.html?id=7", browsers.get(0).getStringExtra("url"));
	}

	@Test
	public void adBrowserFollowsHistoryRefreshesOpensAndCloses() {
		String url = "http://astro.example/sale.html?id=7";
		Activity browser = Robolectric.buildActivity(ADWebViewActivity.class, new Intent().putExtra("url", url))
				.setup().get();
		WebView web = (WebView) browser.findViewById(R.id.WebView);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertFalse(browser.findViewById(R.id.goback).isEnabled());
		assertEquals(R.drawable.myad_back_seleted, image(browser, R.id.goback));
		assertEquals(R.drawable.myad_forward_seleted, image(browser, R.id.goforward));

		// A link stays in the view; Robolectric's WebView keeps no history itself, so the two
		// pages it saw are pushed as Android's would record them.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://astro.example/next.html");
		assertEquals("http://astro.example/next.html", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).pushEntryToHistory(url);
		shadowOf(web).pushEntryToHistory("http://astro.example/next.html");
		// Progress 100 is reported after each history change, before the arrows are checked.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertTrue(browser.findViewById(R.id.goback).isEnabled());
		assertEquals(R.drawable.nyad_back, image(browser, R.id.goback));
		// Going back reaches the first page, which disables back and enables forward with its
		// other image.
		browser.findViewById(R.id.goback).performClick();
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertFalse(browser.findViewById(R.id.goback).isEnabled());
		assertTrue(browser.findViewById(R.id.goforward).isEnabled());
		assertEquals(R.drawable.myad_forward, image(browser, R.id.goforward));

		// Refresh hides the refresh button, shows the refreshing indicator and reloads the page;
		// the button returns at progress 100.
		browser.findViewById(R.id.refresh).performClick();
		assertEquals(View.VISIBLE, browser.findViewById(R.id.myad_refreshed).getVisibility());
		assertEquals(View.INVISIBLE, browser.findViewById(R.id.refresh).getVisibility());
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.VISIBLE, browser.findViewById(R.id.refresh).getVisibility());

		// This button starts a VIEW intent for the page's url, and the finished button closes the
		// browser.
		browser.findViewById(R.id.penSystemBrowser).performClick();
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
		browser.findViewById(R.id.finished).performClick();
		assertTrue(browser.isFinishing());
	}

	@Test
	public void adBrowserRefusesAnAddressThatIsNotHttp() {
		// A non-http address is refused with a toast, and the view loads nothing.
		Activity browser = Robolectric.buildActivity(ADWebViewActivity.class,
				new Intent().putExtra("url", "ftp://astro.example/sale")).setup().get();
		assertEquals("网络地址不正确", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf((WebView) browser.findViewById(R.id.WebView)).getLastLoadedUrl());
	}

	@Test
	public void alertAndUpdateOfferTheServedLinkOncePerPeriod() throws Exception {
		Host.serve("ads-on");
		startMain(new Intent().putExtra("type", "2"));
		// The alert shows by itself within five seconds of MainActivity starting, because serve
		// removed the alert timer.
		assertTrue(Host.idleUntil(() -> dialogTitled("星座运势新版本") != null, 5000));
		AlertDialog alert = dialogTitled("星座运势新版本");
		assertEquals("新版本已经发布，快来看看吧", shadowOf(alert).getMessage().toString());
		assertEquals(View.VISIBLE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		// Drains the intents started so far, so that the next one read is the alert's link.
		while (nextStarted() != null) {
		}
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the looper for 100 ms so the click's activity start is recorded.
		Host.idleUntil(() -> false, 100);
		assertEquals("http://astro.example/new.html", nextStarted().getDataString());

		// The update dialog for version 1.1 is showing as well, and its Yes opens the same link.
		AlertDialog update = dialogTitled("软件版本更新");
		assertTrue(shadowOf(update).getMessage().toString().contains("1.1"));
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idleUntil(() -> false, 100);
		assertEquals("http://astro.example/new.html", nextStarted().getDataString());

		// A second MainActivity started within the period shows no alert, because the first alert
		// wrote the timer.
		alert.dismiss();
		startMain(new Intent().putExtra("type", "2"));
		Host.idleUntil(() -> false, 3000);
		assertNull(dialogTitled("星座运势新版本"));
	}
}
