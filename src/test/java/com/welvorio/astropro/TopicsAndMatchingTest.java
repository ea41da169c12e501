/*
 * Covers the topics tab, the three pairing tabs and the my-match tab. Each test makes radio
 * choices and presses confirm, then checks either a toast with no started activity, or a result
 * activity's title and the URL its web view loaded. The static helpers pick a child of a radio
 * group, read a text, open the next started intent as a given class after checking its target, and
 * read a web view's last URL. The sign id, passed as "type", sets both the header picture and the
 * URLs.
 */
package com.welvorio.astropro;

import static com.welvorio.astropro.MainActivityTest.nextStarted;
import static com.welvorio.astropro.MainActivityTest.startMain;
import static com.welvorio.astropro.MainActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicsAndMatchingTest {

	@Before
	public void setUp() throws Exception {
		Host.serve("ads-off");
	}

	@After
	public void tearDown() throws Exception {
		Host.settle();
	}

	/**
	 * Clicks the child at this index, counting from 0 in layout order. That child must be a
	 * RadioButton.
	 */
	static void choose(Activity activity, int groupId, int index) {
		((RadioButton) ((RadioGroup) activity.findViewById(groupId)).getChildAt(index)).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Checks the target class before building the activity, so a wrong intent fails at this point.
	 */
	static Activity open(Class<? extends Activity> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String loaded(Activity activity, int webViewId) {
		return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
	}

	@Test
	public void topicsOfTheSignOpenTheChosenTopicPage() {
		// Each case holds a sign id, its header picture, a topic index and the title. Id 6 gives
		// picture (6 + 10) % 12 + 1 = 5, and info.php gets the sign as a and the index as o.
		Object[][] cases = { { "6", R.drawable.bg_nav_astro_5, 2, "狮子座档案" },
				{ "11", R.drawable.bg_nav_astro_10, 6, "摩羯座与其他星座关系" } };
		for (Object[] c : cases) {
			MainActivity main = startMain(new Intent().putExtra("type", (String) c[0]));
			((RadioButton) main.findViewById(R.id.radio_shenhua)).performClick();
			Activity topics = tab(main);
			assertEquals(c[1], SignScreensTest.picture(topics.findViewById(R.id.xingTopImage)));
			RadioGroup group = (RadioGroup) topics.findViewById(R.id.xingyue_RadioGroup);
			assertEquals(7, group.getChildCount());
			assertEquals(c[3], ((RadioButton) group.getChildAt((Integer) c[2])).getText().toString());

			choose(topics, R.id.xingyue_RadioGroup, (Integer) c[2]);
			topics.findViewById(R.id.xingyueSure).performClick();
			Activity page = open(ShowShenHuaActivity.class, nextStarted());
			assertEquals(c[3], text(page, R.id.shenhuaTitleText));
			assertTrue(loaded(page, R.id.ShenHuaWebView).startsWith(
					"http://astro.example/info.php?a=" + c[0] + "&o=" + c[2] + "&uid="));
			// The return button finishes the topic page.
			page.findViewById(R.id.returnbtn).performClick();
			assertTrue(page.isFinishing());
		}
	}

	@Test
	public void topicsWithoutChoiceToastAndMoreOpensTheGrid() {
		MainActivity main = startMain(new Intent().putExtra("type", "1"));
		((RadioButton) main.findViewById(R.id.radio_shenhua)).performClick();
		Activity topics = tab(main);
		// Pressing confirm with no choice only shows a toast.
		topics.findViewById(R.id.xingyueSure).performClick();
		assertEquals("亲,还没有选中哦", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());

		topics.findViewById(R.id.xingyueMore).performClick();
		Intent grid = nextStarted();
		assertEquals(GridActivityTest.class.getName(), grid.getComponent().getClassName());
		assertEquals("shenhua", grid.getStringExtra("main"));
	}

	@Test
	public void signAndAnimalPairsOpenTheirResults() {
		MainActivity main = startMain(new Intent().putExtra("type", "2"));
		((RadioButton) main.findViewById(R.id.radio_supei)).performClick();
		Activity supei = tab(main);
		assertEquals(R.drawable.bg_nav_astro_1, SignScreensTest.picture(supei.findViewById(R.id.supeiTopImage)));
		// Each case holds the tab's button, its supeitype, the title, the query and the toast for
		// a missing second choice. Signs pass their indices unchanged, so 2 and 6 give a=2&b=6.
		// Animals are shifted by one, so the same indices give a=3&b=7.
		Object[][] cases = { { R.id.supei_xingzuo, "1", "白羊座和狮子座的速配结果", "t=1&a=2&b=6&uid=", "亲,还没有选中星座哦" },
				{ R.id.supei_shengxiao, "2", "寅虎和午马的速配结果", "t=2&a=3&b=7&uid=", "亲,还没有选中生肖哦" } };
		for (Object[] c : cases) {
			((RadioButton) supei.findViewById((Integer) c[0])).performClick();
			Activity pair = tab(supei);
			assertEquals(c[1], pair.getIntent().getStringExtra("supeitype"));
			// Only the first group has a choice, so confirm shows a toast and starts nothing.
			choose(pair, R.id.supeitype_RadioGroupFirst, 2);
			pair.findViewById(R.id.supeitype_xingyueSure).performClick();
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
			assertNull(nextStarted());

			choose(pair, R.id.supeitype_RadioGroupSecond, 6);
			pair.findViewById(R.id.supeitype_xingyueSure).performClick();
			Activity result = open(ShowSuPeiActivity.class, nextStarted());
			assertEquals(c[2], text(result, R.id.supeiTitleText));
			assertTrue(loaded(result, R.id.SuPeiWebView).startsWith("http://astro.example/sp.php?" + c[3]));
		}
	}

	@Test
	public void bloodTypePairOpensItsResult() {
		MainActivity main = startMain(new Intent().putExtra("type", "2"));
		((RadioButton) main.findViewById(R.id.radio_supei)).performClick();
		((RadioButton) tab(main).findViewById(R.id.supei_xuexing)).performClick();
		// The pair screen sits two tabs deep: main, then the pairing tab, then the blood type tab.
		Activity pair = tab(tab(main));
		// Only the second group is chosen here, to check that a missing first choice also shows a
		// toast.
		choose(pair, R.id.supeixuexing_RadioGroupSecond, 3);
		pair.findViewById(R.id.supeixuexing_Sure).performClick();
		assertEquals("亲,没有选中血型哦", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());

		// Blood types are shifted by one, like animals: indices 2 and 3 give a=3&b=4, the AB and O
		// pair.
		choose(pair, R.id.supeixuexing_RadioGroupFirst, 2);
		pair.findViewById(R.id.supeixuexing_Sure).performClick();
		Activity result = open(ShowSuPeiActivity.class, nextStarted());
		assertEquals("AB型和O型的速配结果", text(result, R.id.supeiTitleText));
		assertTrue(loaded(result, R.id.SuPeiWebView).startsWith("http://astro.example/sp.php?t=3&a=3&b=4&uid="));
		result.findViewById(R.id.returnbtnForSupei).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void myMatchNeedsSignAnimalAndBloodType() {
		MainActivity main = startMain(new Intent().putExtra("type", "2"));
		((RadioButton) main.findViewById(R.id.radio_supei)).performClick();
		((RadioButton) tab(main).findViewById(R.id.supei_wodesupei)).performClick();
		Activity mine = tab(tab(main));
		// The left group is the sign, the center group the animal and the right group the blood
		// type. The center is left empty, so confirm shows a toast.
		choose(mine, R.id.myself_left, 0);
		choose(mine, R.id.myself_right, 2);
		mine.findViewById(R.id.myself_Sure).performClick();
		assertEquals("亲,还没有选中血型,星座和生肖哦！ ", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());

		// Center index 11 gives b=12 and right index 2 gives c=3, which is AB as in the blood pair
		// test. The left sign index 0 stays a=0, Aquarius.
		choose(mine, R.id.myself_center, 11);
		mine.findViewById(R.id.myself_Sure).performClick();
		Activity result = open(ShowSuPeiActivity.class, nextStarted());
		assertEquals("AB型 水瓶座 亥猪的速配结果", text(result, R.id.supeiTitleText));
		assertTrue(loaded(result, R.id.SuPeiWebView).startsWith("http://astro.example/sp.php?t=4&a=0&b=12&c=3&uid="));
	}
}
