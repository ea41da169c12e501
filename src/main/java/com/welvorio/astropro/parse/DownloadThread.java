/*
 * Runnable that requests the main page once, with device and version query parameters, and hands
 * the URL to XMLDataParse. The parsed results stay in ParserHandler's static fields; errors are
 * only printed.
 */
package com.welvorio.astropro.parse;

import android.content.Context;
import android.os.Handler;

import com.welvorio.astropro.common.Values;
import com.welvorio.astropro.util.PhoneBaseUtils;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class DownloadThread implements Runnable {
	public boolean download = true;
	public Handler handler = null;
	public Context context;

	public DownloadThread(Context context) {
		this.context = context;
	}

	@Override
	public void run() {

		while (download) {
			try {
				// Builds MAIN_URL?<device part>&version=<app version>.
				String url=Values.MAIN_URL+"?"+PhoneBaseUtils.getUid_Width_Height()
						+"&version="+PhoneBaseUtils.getCurrentApplicationVersion(context);
				XMLDataParse.Parser(url);
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Cleared after the first attempt whether it failed or not, so the loop runs once;
			// clearing it before run starts skips the request.
			download = false;
		}
	}

}
