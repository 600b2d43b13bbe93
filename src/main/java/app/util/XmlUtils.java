package app.util;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** XML helper; the same as TextUtil.B. */
public final class XmlUtils {
	private XmlUtils() {}

	public static NodeList parseNodes(DocumentBuilder db, InputSource in, String url, String tag) throws SAXException, IOException {
		return TextUtil.B(db, in, url, tag);
	}
}
