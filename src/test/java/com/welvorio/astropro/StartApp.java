/*
 * Builds MainActivity with an optional "type" taken from the astro.type property and lets it run
 * for a while. It then prints the tab in front, the visible view tree, every activity the app
 * asked to start and each alert dialog still showing. Host.serve is given the config name before
 * MainActivity is built.
 */
package com.welvorio.astropro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, with astro.example's stand-in serving
 * stubs/config/${astro.config}.xml (ads-on unless set), runs it for ${astro.seconds} seconds and
 * prints what the screen shows. Not a test: see the README for its command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Host.serve(System.getProperty("astro.config", "ads-on"));
		Intent intent = new Intent();
		if (System.getProperty("astro.type") != null) {
			intent.putExtra("type", System.getProperty("astro.type"));
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// The condition never holds, so only the time limit ends the wait: astro.seconds times
		// 1000 ms, which is 4000 ms by default.
		Host.idleUntil(() -> false, Long.parseLong(System.getProperty("astro.seconds", "4")) * 1000);

		System.out.println("=== Tab in front: " + main.getTabHost().getCurrentTabTag());
		print(main.getWindow().getDecorView(), "");
		// Takes the started intents one at a time until null comes back, so each one is printed
		// once.
		for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			System.out.println("=== Started: " + started.getComponent() + " " + started.getExtras());
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Only alert dialogs still on screen are printed, because the shown list can also hold
			// dialogs that were already dismissed.
			if (dialog instanceof AlertDialog && dialog.isShowing()) {
				System.out.println("=== Dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " / "
						+ shadowOf((AlertDialog) dialog).getMessage());
			}
		}
	}

	private static void print(View view, String indent) {
		// A hidden view is skipped together with all its children. Each visible level adds one
		// space of indent.
		if (!view.isShown()) {
			return;
		}
		String name = view.getClass().getSimpleName();
		// A view that is none of the three kinds prints no line of its own, but its children are
		// still visited.
		if (view instanceof WebView) {
			System.out.println(indent + name + " loads " + shadowOf((WebView) view).getLastLoadedUrl()
					+ picture(view.getBackground()));
		} else if (view instanceof TextView) {
			System.out.println(indent + name + " \"" + ((TextView) view).getText() + "\"");
		} else if (view instanceof ImageView) {
			System.out.println(indent + name + picture(view.getBackground())
					+ picture(((ImageView) view).getDrawable()));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + " ");
			}
		}
	}

	private static String picture(Drawable drawable) {
		// Prints nothing when there is no drawable or when the drawable was not made from a
		// resource (id 0). Otherwise it prints text such as " picture bg_astro_large_1".
		int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		return id <= 0 ? "" : " picture " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
	}
}
