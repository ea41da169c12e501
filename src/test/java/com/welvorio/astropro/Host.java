package com.welvorio.astropro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import astroexample.AstroServer;

import com.welvorio.astropro.common.Values;
import com.welvorio.astropro.parse.XMLDataParse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * What the device and the network give the app here: astro.example's stand-in, reached through
 * the JVM's proxy setting, and the app's data folder that Android makes at install.
 */
public class Host {
	static AstroServer server;
	static Path config;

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
}
