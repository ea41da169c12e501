/*
 * Opens a stream to a URL, reads it as UTF-8 and runs a SAX parse with a new ParserHandler.
 * Nothing is returned; callers read the results from ParserHandler's static getters afterwards.
 * Network, setup and parse errors reach the caller, except the feature settings.
 */
package com.welvorio.astropro.parse;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XMLDataParse {
	public static void Parser(String strUrl) throws ParserConfigurationException,
			SAXException, IOException {
		URL url = new URL(strUrl);
		// A character stream is given, so the encoding in the XML declaration is not used.
		InputStreamReader is = new InputStreamReader(url.openStream(),"UTF-8");
		InputSource iSource = new InputSource(is);
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// 不解析外部实体
		try {
			// If the parser rejects a feature, the error is printed and parsing goes ahead with
			// that parser's defaults.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException | SAXException e) {
			e.printStackTrace();
		}
		SAXParser sp = factory.newSAXParser();

		// 解析构建默认的解析器对象并开始解析流
		XMLReader xmlReader = sp.getXMLReader();
		ParserHandler handler = new ParserHandler();
		xmlReader.setContentHandler(handler);

		try {
			xmlReader.parse(iSource);
		} finally {
			// Closes the reader whether the parse ends normally or throws.
			is.close();
		}
	}
}
