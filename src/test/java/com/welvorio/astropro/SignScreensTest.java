/*
 * Drives the sign screens under Robolectric: MyStar's date picker with its save and give-up
 * buttons, the twelve-sign grid tab, the five luck tabs with their web pages, and the luck page's
 * load-error and back-key paths. Each test starts MainActivity through the helpers shared from
 * MainActivityTest and reads the intents it starts, in order, through nextStarted. Pictures are
 * compared by the resource id a view's drawable was created from. Sign ids run from 0 to 11 and
 * travel as the string extra "type". A saved date lives in star/star.txt.
 */
package com.welvorio.astropro;

import static com.welvorio.astropro.MainActivityTest.nextStarted;
import static com.welvorio.astropro.MainActivityTest.saveStar;
import static com.welvorio.astropro.MainActivityTest.startMain;
import static com.welvorio.astropro.MainActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvorio.astropro.common.GridInfo;
import com.welvorio.astropro.file.FileUtils;

import java.io.File;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignScreensTest {

	/**
	 * Every test runs with the "ads-off" setting served, and tearDown calls Host.settle after
	 * every test.
	 */
	@Before
	public void setUp() throws Exception {
		Host.serve("ads-off");
	}

	@After
	public void tearDown() throws Exception {
		Host.settle();
	}

	/**
	 * Gives the R.drawable id that the view's background was created from. The view must have a
	 * background made from a resource.
	 */
	static int picture(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * Checks the intent's target class before building the activity, so a wrong next activity
	 * fails at this point.
	 */
	static MyStar openMyStar(Intent intent) {
		assertEquals(MyStar.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MyStar.class, intent).setup().get();
	}

	@Test
	public void myStarShowsTheSignOfTheDateAndSavesIt() {
		// With no "type" extra and nothing saved, the first activity MainActivity starts is
		// MyStar, and its picker opens at today's date.
		startMain(new Intent());
		MyStar myStar = openMyStar(nextStarted());
		DatePicker picker = (DatePicker) myStar.findViewById(R.id.date);
		Calendar today = Calendar.getInstance();
		assertEquals(today.get(Calendar.YEAR), picker.getYear());
		assertEquals(today.get(Calendar.MONTH), picker.getMonth());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());

		ImageView star = (ImageView) myStar.findViewById(R.id.starImageView);
		// Jan 25 is Aquarius, id 0, whose large picture is number (0 + 10) % 12 + 1 = 11. Apr 10
		// is Aries, id 2, whose picture is 1.
		picker.updateDate(1990, Calendar.JANUARY, 25);
		assertEquals(R.drawable.bg_astro_large_11, picture(star));
		picker.updateDate(1985, Calendar.APRIL, 10);
		assertEquals(R.drawable.bg_astro_large_1, picture(star));

		myStar.findViewById(R.id.myStarSure).performClick();
		// The saved line holds the sign id, the year, the zero-based month and the day, so Apr 10
		// 1985 gives "2,1985,3,10". MainActivity is then restarted with the sign id as "type".
		assertEquals("2,1985,3,10", new FileUtils().readFile("star", "star.txt"));
		Intent main = nextStarted();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("2", main.getStringExtra("type"));

		// Tapping the picture saves in the same way as the confirm button: Dec 30 is Capricorn, id
		// 11, stored with month 11.
		picker.updateDate(1985, Calendar.DECEMBER, 30);
		star.performClick();
		assertEquals("11,1985,11,30", new FileUtils().readFile("star", "star.txt"));
		assertEquals("11", nextStarted().getStringExtra("type"));
	}

	@Test
	public void giveUpSavesNothing() {
		startMain(new Intent());
		MyStar myStar = openMyStar(nextStarted());
		// Giving up returns to MainActivity with no sign extra and writes no star file to external
		// storage.
		myStar.findViewById(R.id.myStarGiveUp).performClick();
		Intent main = nextStarted();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertNull(main.getStringExtra("type"));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "star/star.txt").exists());
	}

	@Test
	public void gridShowsTwelveSignsAndOpensTheTappedOne() {
		MainActivity main = startMain(new Intent().putExtra("type", "4"));
		((RadioButton) main.findViewById(R.id.radio_stars)).performClick();
		GridView grid = (GridView) tab(main).findViewById(R.id.gridview);
		assertEquals(12, grid.getAdapter().getCount());
		// Cell 0 is Aquarius with picture 11. Grid positions follow the sign ids, while picture
		// numbers start at Aries.
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("水瓶座", ((TextView) cell.findViewById(R.id.itemText)).getText().toString());
		assertEquals(R.drawable.bt_astro_11,
				shadowOf(((ImageView) cell.findViewById(R.id.itemImage)).getDrawable()).getCreatedFromResId());

		// Each pair is a grid position and its picture. Position 2 (Aries) has bt_astro_1, and
		// position 11 (Capricorn) has (11 + 10) % 12 + 1 = 10.
		int[][] taps = { { 2, R.drawable.bt_astro_1 }, { 11, R.drawable.bt_astro_10 } };
		for (int[] tap : taps) {
			((RadioButton) main.findViewById(R.id.radio_stars)).performClick();
			assertEquals(tap[1], ((GridInfo) grid.getAdapter().getItem(tap[0])).getImage());
			// A tap restarts MainActivity with the tapped position as its sign and switches this
			// activity to the LUCK tab.
			grid.performItemClick(grid.getAdapter().getView(tap[0], null, grid), tap[0], tap[0]);
			Intent opened = nextStarted();
			assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals(String.valueOf(tap[0]), opened.getStringExtra("type"));
			assertEquals("LUCK", main.getTabHost().getCurrentTabTag());
		}
	}

	@Test
	public void gridsMyStarOpensMyStarAtTheSavedDateOrAsNew() throws Exception {
		// The MyStar intent that an empty start queues is taken off first, so the next intent read
		// is the one from the grid's my-star button.
		MainActivity first = startMain(new Intent());
		nextStarted();
		((RadioButton) first.findViewById(R.id.radio_stars)).performClick();
		tab(first).findViewById(R.id.mainMyStar).performClick();
		// Nothing has been saved yet, so MyStar is opened with type "new".
		assertEquals("new", openMyStar(nextStarted()).getIntent().getStringExtra("type"));

		// With "9,1992,9,30" saved, MyStar opens at Oct 30 1992, because month 9 is zero-based.
		// That date is sign id 9, whose picture is (9 + 10) % 12 + 1 = 8.
		saveStar("9,1992,9,30");
		MainActivity main = startMain(new Intent());
		((RadioButton) main.findViewById(R.id.radio_stars)).performClick();
		tab(main).findViewById(R.id.mainMyStar).performClick();
		MyStar myStar = openMyStar(nextStarted());
		DatePicker picker = (DatePicker) myStar.findViewById(R.id.date);
		assertEquals(1992, picker.getYear());
		assertEquals(9, picker.getMonth());
		assertEquals(30, picker.getDayOfMonth());
		assertEquals(R.drawable.bg_astro_large_8, picture(myStar.findViewById(R.id.starImageView)));
	}

	@Test
	public void luckShowsFiveTabsOfTheSign() {
		// Each row holds a sign id, its header picture and its web page background. Id 5 gives
		// picture (5 + 10) % 12 + 1 = 4, and id 0 gives 11.
		Object[][] signs = { { "5", R.drawable.bg_nav_astro_4, R.drawable.bg_webview_astro_4 },
				{ "0", R.drawable.bg_nav_astro_11, R.drawable.bg_webview_astro_11 } };
		for (Object[] sign : signs) {
			Activity lucks = tab(startMain(new Intent().putExtra("type", (String) sign[0])));
			assertEquals(sign[1], picture(lucks.findViewById(R.id.luckTopImage)));
			// Each luck tab loads luck.php with t set to d, w, m or y and with a set to the sign
			// id. The d parameter is 2 only for tomorrow.
			Object[][] tabs = { { R.id.lucks_today, "t=d&a=" + sign[0] + "&d=1&uid=" },
					{ R.id.lucks_tomorrow, "t=d&a=" + sign[0] + "&d=2&uid=" },
					{ R.id.lucks_week, "t=w&a=" + sign[0] + "&d=1&uid=" },
					{ R.id.lucks_month, "t=m&a=" + sign[0] + "&d=1&uid=" },
					{ R.id.lucks_year, "t=y&a=" + sign[0] + "&d=1&uid=" } };
			for (Object[] t : tabs) {
				((RadioButton) lucks.findViewById((Integer) t[0])).performClick();
				// The web page is the tab inside the luck tab, so a second tab lookup follows each
				// radio click.
				WebView web = (WebView) tab(lucks).findViewById(R.id.TodayLuckWebView);
				String url = shadowOf(web).getLastLoadedUrl();
				assertTrue(url, url.startsWith("http://astro.example/luck.php?" + t[1]));
				// Only the query prefix is fixed. The uid, width and height values are checked
				// only for being present.
				assertTrue(url, url.contains("&width=") && url.contains("&height="));
				assertEquals(sign[2], picture(web));
			}
		}
	}

	@Test
	public void luckAndTopicsWithoutASignExtraTakeTheSavedSign() throws Exception {
		// The saved sign is 3, whose picture number is (3 + 10) % 12 + 1 = 2. MainActivity gets
		// type 7, which would give 6, so the expected 2 shows that Luck and MainXingYue, built
		// without a sign extra, take the saved sign.
		saveStar("3,1990,5,12");
		startMain(new Intent().putExtra("type", "7"));
		Activity luck = Robolectric.buildActivity(Luck.class, new Intent().putExtra("lucktype", "d")
				.putExtra("dayType", "1")).setup().get();
		assertEquals(R.drawable.bg_webview_astro_2, picture(luck.findViewById(R.id.TodayLuckWebView)));
		Activity topics = Robolectric.buildActivity(MainXingYue.class).setup().get();
		assertEquals(R.drawable.bg_nav_astro_2, picture(topics.findViewById(R.id.xingTopImage)));
	}

	@Test
	public void luckLoadErrorShowsTheMessageAndBackAsks() {
		Activity lucks = tab(startMain(new Intent().putExtra("type", "3")));
		Activity luck = tab(lucks);
		WebView web = (WebView) luck.findViewById(R.id.TodayLuckWebView);
		// Error code -2 is WebViewClient.ERROR_HOST_LOOKUP. After it, the page layout holds one
		// child, a TextView with the message.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
		LinearLayout layout = (LinearLayout) luck.findViewById(R.id.webviewLayout);
		assertEquals(1, layout.getChildCount());
		assertEquals("亲,页面无法显示，确认你的网络连接哦", ((TextView) layout.getChildAt(0)).getText().toString());

		// The back key goes to the tab holder, not to the page, and it brings up a confirmation
		// AlertDialog.
		lucks.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确认退出？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
