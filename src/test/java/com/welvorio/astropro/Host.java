package com.welvorio.astropro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import astroexample.AstroServer;

import com.welvorio.astropro.ad.ADMain;
import com.welvorio.astropro.ad.AlertAdvertise;
import com.welvorio.astropro.common.Values;
import com.welvorio.astropro.parse.DownloadThread;
import com.welvorio.astropro.parse.ParserHandler;
import com.welvorio.astropro.parse.XMLDataParse;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the device and the network give the app here: astro.example's stand-in, reached through
 * the JVM's proxy setting, and the app's data folder that Android makes at install.
 */
public class Host {
	static AstroServer server;
	static Path config;
	static final List<MainActivity> started = new ArrayList<MainActivity>();

	/** Serves stubs/config/NAME.xml as astro.example's config, and reads it once as the app does. */
	static void serve(String name) throws Exception {
		if (server == null) {
			config = Files.createTempFile("astro", ".xml");
			server = new AstroServer(config, 0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		}
		Files.copy(Paths.get("stubs/config", name + ".xml"), config, StandardCopyOption.REPLACE_EXISTING);
		XMLDataParse.Parser(Values.MAIN_URL);
		new File("/data/data/com.welvorio.astropro").mkdirs();
		new File("/data/data/com.welvorio.astropro/alertTimer").delete();
	}

	/** Runs the main looper, as Android would, until done holds or the time is up. */
	static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/**
	 * Lets what the test's activities set going end inside the test, so that none of it posts to the
	 * main looper during a later test: each MainActivity's config message is handled, the downloads
	 * end, each alert is woken to post now, and each ad rotation (which runs till its activity is
	 * destroyed) ends on the next pass, finding no ad setting.
	 */
	static void settle() throws Exception {
		for (MainActivity main : started) {
			await(() -> main.adLayout != null, "MainActivity's config message");
		}
		started.clear();
		await(() -> running(DownloadThread.class).isEmpty(), "the config download");
		for (Thread thread : running(ADMain.class)) {
			thread.setUncaughtExceptionHandler((t, e) -> { });
		}
		forgetAdSetting();
		for (Thread thread : running(AlertAdvertise.class)) {
			thread.interrupt();
		}
		await(() -> running(ADMain.class).isEmpty() && running(AlertAdvertise.class).isEmpty(), "the ads and alerts");
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clears the ad setting that ParserHandler holds, as before any config has come. */
	static void forgetAdSetting() throws Exception {
		Field adEntity = ParserHandler.class.getDeclaredField("adEntity");
		adEntity.setAccessible(true);
		adEntity.set(null, null);
	}

	static void await(BooleanSupplier done, String what) throws InterruptedException {
		if (!idleUntil(done, 60000)) {
			throw new AssertionError(what + " did not end within a minute");
		}
	}

	/** The app's threads that run code of type, and any that have not begun to run code yet. */
	static List<Thread> running(Class<?> type) {
		List<Thread> threads = new ArrayList<Thread>();
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			boolean match = entry.getValue().length == 0
					&& entry.getKey().getThreadGroup() == Thread.currentThread().getThreadGroup();
			for (StackTraceElement frame : entry.getValue()) {
				match |= frame.getClassName().equals(type.getName());
			}
			if (match) {
				threads.add(entry.getKey());
			}
		}
		return threads;
	}
}
