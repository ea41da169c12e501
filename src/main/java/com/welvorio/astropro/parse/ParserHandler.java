/*
 * SAX handler that copies text from ad and alert elements into new entity objects and remembers a
 * myad_url value. Each element's text is gathered in a buffer, and the top of the tag stack
 * decides which setter gets it. Results are kept in static fields, so they outlive the handler and
 * are read through the static getters after a parse; the next parse replaces them.
 */
package com.welvorio.astropro.parse;

import com.welvorio.astropro.entity.AdEntity;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ParserHandler extends DefaultHandler {
	/**
	 * Static, so values are shared by all instances and every parse overwrites them; null until
	 * the first ad tag is seen.
	 */
	private static AdEntity adEntity = null;
	private static AlertAdEntity alertEntity = null;
	// entity的属性
	public boolean isAd = false,isAlert=false;
	public static final String DATA = "data";
	public static final String NAME = "name";
	public static final String TITLE = "title";
	public static final String URL = "url";
	public static final String TIME = "time";
	public static final String MYAD_URL = "myad_url";// 自己的广告

	/**
	 * Local names of the open elements; the top is the tag whose text is arriving.
	 */
	public Stack<String> path = new Stack<String>();
	private String name = "";// name节点
	// 当前节点已收到的文本，解析器可能分几次送来
	private StringBuilder text = new StringBuilder();
	private static String myAdUrl;

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		path.push(localName);
		// Resetting on both start and end keeps only the text since the last tag boundary.
		text.setLength(0);
		if ("ad".equalsIgnoreCase(localName)) {
			isAd = true;
			// A fresh object per ad element; a later ad in the same document replaces the earlier
			// one.
			adEntity = new AdEntity();
		}
		if ("alert".equalsIgnoreCase(localName)) {
			isAlert = true;
			alertEntity = new AlertAdEntity();
		}

	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text is gathered in the buffer, so each call passes everything seen so far: "12" split
		// as "1" then "2" sets "1", then "12", which leaves the full value.
		String chars = text.append(ch, start, length).toString();
		String currentTag = path.peek();
		if (NAME.equalsIgnoreCase(currentTag)) {
			name = chars;
		}
		// 处理adEntity
		if (isAd && !isEmpty(chars)) {
			if ("interval".equalsIgnoreCase(currentTag)) {
				adEntity.setInterval(chars);
			} else if ("google".equalsIgnoreCase(currentTag)) {

				adEntity.setGoogle(chars);
			} else if ("iad".equalsIgnoreCase(currentTag)) {
				adEntity.setIad(chars);
			} else if ("admob".equalsIgnoreCase(currentTag)) {
				adEntity.setAdmob(chars);
			} else if ("myad".equalsIgnoreCase(currentTag)) {
				adEntity.setMyad(chars);
			}
		}

		// 处理 AlertadEntity
		if (isAlert && !isEmpty(chars)) {
			if ("alert_url".equalsIgnoreCase(currentTag)) {
				alertEntity.setAlert_url(chars);
			} else if ("alert_title".equalsIgnoreCase(currentTag)) {
				alertEntity.setAlert_title(chars);
			} else if ("alert_msg".equalsIgnoreCase(currentTag)) {
				alertEntity.setAlert_msg(chars);
			} else if ("alert_interval".equalsIgnoreCase(currentTag)) {
				alertEntity.setAlert_interval(chars);
			} else if ("alert_delay".equalsIgnoreCase(currentTag)) {

				alertEntity.setAlert_delay(chars);
			} else if ("alert_btn".equalsIgnoreCase(currentTag)) {

				alertEntity.setBtnNum(chars);
			} else if ("alert_ver".equalsIgnoreCase(currentTag)) {

				alertEntity.setAlert_ver(chars);
			}
		}
		// 处理其他的
		if ("myad_url".equalsIgnoreCase(currentTag)) {
			// Taken wherever the tag appears, inside or outside ad and alert.
			myAdUrl = chars;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// localName is filled because XMLDataParse turns namespace awareness on.
		path.pop();
		text.setLength(0);
		if ("ad".equalsIgnoreCase(localName)) {
			isAd = false;
		}

	}

	private boolean isEmpty(String str) {
		return (str == null || str.trim().length() == 0 || "\n".equals(str));
	}

	// 获得当前entity
	public static AdEntity getCurrentAdEntity() {
		return adEntity;
	}

	public static AlertAdEntity getCurrentAlertEntity() {
		return alertEntity;
	}

	public static String getMyAdUrl() {
		return myAdUrl;
	}

}
