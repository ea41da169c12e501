/*
 * Robolectric tests of the rules the app reads from its config: the parser files each ad and alert
 * tag under its getter, an ad counts as on only for "1", the alert timer file allows one alert per
 * 15000 seconds, and both the update dialog and the alert dialog refuse a link that is not a valid
 * url. Each test ends with Host.settle, so no thread started here posts to the main looper during
 * a later test.
 */
package com.welvorio.astropro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welvorio.astropro.ad.AdUtils;
import com.welvorio.astropro.ad.AlertDialogMsg;
import com.welvorio.astropro.ad.DialogType;
import com.welvorio.astropro.entity.AdEntity;
import com.welvorio.astropro.file.FileUtils;
import com.welvorio.astropro.parse.AlertAdEntity;
import com.welvorio.astropro.parse.ParserHandler;
import com.welvorio.astropro.parse.XMLDataParse;
import com.welvorio.astropro.update.UpdateManager;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigRulesTest {

	@After
	public void tearDown() throws Exception {
		// Waits for any started MainActivity, the config download and the ad and alert threads to
		// finish.
		Host.settle();
	}

	@Test
	public void parserKeepsEachAdAndAlertFieldUnderItsOwnName() throws Exception {
		Path xml = Files.createTempFile("config", ".xml");
		// The &amp; inside alert_url checks that entities are decoded, so the getter must return a
		// plain ampersand.
		Files.write(xml, ("<data><AD><interval>45</interval><google>0</google><iad>1</iad>"
				+ "<admob>1</admob><myad>0</myad></AD><alert><alert_url>http://a.example/u?a=1&amp;b=2</alert_url>"
				+ "<alert_title>T</alert_title><alert_msg>M</alert_msg><alert_interval>9</alert_interval>"
				+ "<alert_delay>3</alert_delay><alert_btn>1</alert_btn><alert_ver>2.0</alert_ver></alert>"
				+ "<myad_url>http://a.example/ad</myad_url></data>").getBytes(StandardCharsets.UTF_8));
		// A local file url is parsed, so no server is needed; the values are read back through
		// ParserHandler's static getters.
		XMLDataParse.Parser(xml.toUri().toString());
		AdEntity ad = ParserHandler.getCurrentAdEntity();
		assertEquals("45", ad.getInterval());
		assertEquals("0", ad.getGoogle());
		assertEquals("1", ad.getIad());
		assertEquals("1", ad.getAdmob());
		assertEquals("0", ad.getMyad());
		AlertAdEntity alert = ParserHandler.getCurrentAlertEntity();
		assertEquals("http://a.example/u?a=1&b=2", alert.getAlert_url());
		assertEquals("T", alert.getAlert_title());
		assertEquals("M", alert.getAlert_msg());
		assertEquals("9", alert.getAlert_interval());
		assertEquals("3", alert.getAlert_delay());
		// The alert_btn tag is read back through getBtnNum.
		assertEquals("1", alert.getBtnNum());
		assertEquals("2.0", alert.getAlert_ver());
		assertEquals("http://a.example/ad", ParserHandler.getMyAdUrl());
	}

	@Test
	public void anAdIsOpenOnlyAtOneAndAllAreClosedOnlyWithIadOffToo() {
		assertTrue(AdUtils.isAdOpens("1"));
		assertFalse(AdUtils.isAdOpens("0"));
		// Any value other than "1", such as "2", counts as off.
		assertFalse(AdUtils.isAdOpens("2"));
		AdEntity ad = new AdEntity();
		ad.setGoogle("0");
		ad.setMyad("0");
		ad.setAdmob("0");
		ad.setIad("1");
		// isAllAdClosed also checks iad, so an iad of "1" keeps the result false even with the
		// other three at "0".
		assertFalse(AdUtils.isAllAdClosed(ad));
		ad.setIad("0");
		assertTrue(AdUtils.isAllAdClosed(ad));
	}

	@Test
	public void alertComesOncePer15000Seconds() throws Exception {
		// The app's data folder is made here; deleting the timer file means the first check finds
		// no earlier alert.
		File timer = new File("/data/data/com.welvorio.astropro/alertTimer");
		timer.getParentFile().mkdirs();
		timer.delete();
		assertTrue(FileUtils.isTimeToAlert());
		// The first call records the time as well as allowing the alert, so an immediate repeat is
		// refused.
		assertFalse(FileUtils.isTimeToAlert());
		// Ages of 14999 and 15000 seconds straddle the limit: the first is still refused and the
		// second is allowed.
		for (long age : new long[] { 14999, 15000 }) {
			FileWriter writer = new FileWriter(timer);
			// The file holds a millisecond time as decimal text, here set the given number of
			// seconds in the past.
			writer.write(String.valueOf(System.currentTimeMillis() - age * 1000));
			writer.close();
			assertEquals(age >= 15000, FileUtils.isTimeToAlert());
		}
	}

	@Test
	public void updateIsOfferedForAnyOtherNonEmptyVersionAndRefusesABrokenLink() throws Exception {
		Host.serve("ads-off");
		MainActivity main = MainActivityTest.startMain(new Intent().putExtra("type", "2"));
		AlertAdEntity alert = ParserHandler.getCurrentAlertEntity();
		// The versions are compared as text: an empty version or one equal to the installed "1.0"
		// is not an update, while "1.0.0" and even the lower "0.9" are.
		String[][] cases = { { "1.0", "false" }, { "", "false" }, { "1.0.0", "true" }, { "0.9", "true" } };
		for (String[] c : cases) {
			alert.setAlert_ver(c[0]);
			assertEquals(c[0], Boolean.parseBoolean(c[1]), main.haveNewUpdate());
		}
		// A null version is not an update either.
		alert.setAlert_ver(null);
		assertFalse(main.haveNewUpdate());

		// The alert url from the ads-off config fails Utils.isValidURL, so Yes shows the error
		// toast and starts nothing.
		alert.setAlert_ver("2.0");
		new UpdateManager(main).checkUpdateInfo();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work so that the click's effects can be checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Error link url!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, MainActivityTest.nextStarted());
	}

	@Test
	public void alertOfOneOrTwoButtonsRefusesABrokenLink() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With one button the negative button is hidden; with two it is visible.
		for (int buttons = 1; buttons <= 2; buttons++) {
			// The text "not a link" fails the url check, so both layouts must answer Yes with the
			// error toast.
			new AlertDialogMsg(activity).showDialog("T", "M", buttons, DialogType.AD_TYPE, "not a link");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(buttons == 1 ? View.GONE : View.VISIBLE,
					dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Error link url!", ShadowToast.getTextOfLatestToast());
			assertEquals(null, shadowOf(activity).getNextStartedActivity());
		}
	}
}
