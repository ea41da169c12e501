/*
 * Robolectric tests of MainActivity's start: which tab it opens from the type extra, from the
 * saved sign file or from neither, how the four radio buttons switch tabs, and that back asks
 * before exiting and confirming finishes the activity and its nested tabs. Each test first serves
 * the ads-off config and afterwards settles the app's threads; the static helpers here are also
 * used by the other test classes.
 */
package com.welvorio.astropro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() throws Exception {
		// Serves the ads-off config and removes the alert timer before each test.
		Host.serve("ads-off");
	}

	@After
	public void tearDown() throws Exception {
		Host.settle();
	}

	static MainActivity startMain(Intent intent) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Recorded so that Host.settle waits for this activity's config message after the test.
		Host.started.add(main);
		return main;
	}

	static Activity tab(Activity tabActivity) {
		// Returns the activity of the current tab; calling it on that activity reaches a tab
		// nested inside it.
		return ((android.app.TabActivity) tabActivity).getLocalActivityManager().getCurrentActivity();
	}

	/**
	 * Writes star/star.txt on external storage; its first comma field is the sign, so
	 * "3,1990,5,12" opens the sign tab with type 3.
	 */
	static void saveStar(String content) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "star");
		dir.mkdirs();
		FileWriter writer = new FileWriter(new File(dir, "star.txt"));
		writer.write(content);
		writer.close();
	}

	static Intent nextStarted() {
		// Each call takes and removes the next intent the application started, and returns null
		// when none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void opensOnLuckForTheTypeExtraBeforeTheSavedFile() throws Exception {
		saveStar("3,1990,5,12");
		// The type extra 7 takes precedence over the saved 3 and selects the luck tab, which
		// receives the same extra.
		MainActivity main = startMain(new Intent().putExtra("type", "7"));
		assertEquals("LUCK", main.getTabHost().getCurrentTabTag());
		Activity luck = tab(main);
		assertTrue(luck instanceof MainLucksActivity);
		assertEquals("7", luck.getIntent().getStringExtra("type"));
		// With a saved file present, no first-run screen is started.
		assertNull(nextStarted());
	}

	@Test
	public void opensOnTheSignOfTheSavedFile() throws Exception {
		saveStar("3,1990,5,12");
		MainActivity main = startMain(new Intent());
		assertEquals("3", tab(main).getIntent().getStringExtra("type"));
		assertNull(nextStarted());
	}

	@Test
	public void firstRunOpensMyStarAndShowsPisces() {
		// With no extra and no saved file, the tab gets type 1 and MyStar is started with type
		// "new".
		MainActivity main = startMain(new Intent());
		assertEquals("1", tab(main).getIntent().getStringExtra("type"));
		Intent myStar = nextStarted();
		assertEquals(MyStar.class.getName(), myStar.getComponent().getClassName());
		assertEquals("new", myStar.getStringExtra("type"));
	}

	@Test
	public void radioButtonsSwitchTheFourTabs() {
		MainActivity main = startMain(new Intent().putExtra("type", "2"));
		// Each row gives a radio button, the tab tag it must select and the activity class that
		// must run in that tab.
		Object[][] tabs = { { R.id.radio_stars, "STARS", GridActivityTest.class },
				{ R.id.radio_shenhua, "SHENHUA", MainXingYue.class },
				{ R.id.radio_supei, "SUPEI", MainSuPeiActivity.class },
				{ R.id.radio_luck, "LUCK", MainLucksActivity.class } };
		for (Object[] t : tabs) {
			((RadioButton) main.findViewById((Integer) t[0])).performClick();
			assertEquals(t[1], main.getTabHost().getCurrentTabTag());
			assertEquals(t[2], tab(main).getClass());
		}
	}

	@Test
	public void backAsksAndConfirmClosesEveryRegisteredActivity() {
		MainActivity main = startMain(new Intent().putExtra("type", "2"));
		int shown = ShadowDialog.getShownDialogs().size();
		// Back is pressed on two different tabs; each press must show exactly one more dialog and
		// leave MainActivity running.
		for (int radio : new int[] { R.id.radio_luck, R.id.radio_supei }) {
			((RadioButton) main.findViewById(radio)).performClick();
			main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(++shown, ShadowDialog.getShownDialogs().size());
			assertFalse(main.isFinishing());
		}
		// Taken before confirming, because this tab activity and the tab inside it must finish
		// too.
		Activity supei = tab(main);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出星座运势吗？", shadowOf(dialog).getMessage().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		// Confirming finishes the tab's activity and the activity nested in it, not only
		// MainActivity.
		assertTrue(supei.isFinishing());
		assertTrue(tab(supei).isFinishing());
	}
}
