/*
 * Gets XML from the data services and flattens it into tables of strings. fetchRecords builds the
 * request address, fetches the text with readText and hands it to parseRecords. A failure to
 * encode or to read becomes a toast and a null result, while parse errors are thrown to the
 * caller. Records are read by child position, not by element name.
 */
package app.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Fetching and reading the services' XML replies. */
public final class XmlUtils {
	private XmlUtils() {}

	/**
	 * Asks url + the encoded key + the service key, and returns the records under <items>, each as
	 * fieldCount strings read by child position ("" where the record has no such child); null, after
	 * a toast, when the reply can't be had.
	 */
	public static String[][] fetchRecords(String url, String key, int fieldCount, Activity activity)
			throws IOException, ParserConfigurationException, SAXException {
		String sUrl;
		try {
			// The encoded key is joined directly after url, so url must already carry the query up
			// to the point where the key's value belongs.
			sUrl = url + URLEncoder.encode(key, "UTF-8")
					+ "&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return null;
		}

		// the service key is left out of the log
		Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));

		String xml;
		try {
			xml = readText(sUrl);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return null;
		}
		return parseRecords(xml, "items", fieldCount);
	}

	/** The reply's text, read as UTF-8 lines. */
	public static String readText(String sUrl) throws IOException {
		StringBuilder reply = new StringBuilder();
		// try-with-resources closes the reader and the underlying stream even if a read fails, and
		// the IOException still reaches the caller.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(sUrl).openStream(), "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null; ) {
				// Each line gets a "\n" back, so a non-empty reply always ends with a newline and
				// an empty one gives "".
				reply.append(line).append("\n");
			}
		}
		return reply.toString();
	}

	/**
	 * The records under each element named tag, each as fieldCount strings read by child position
	 * ("" where the record has no such child).
	 */
	public static String[][] parseRecords(String xml, String tag, int fieldCount)
			throws ParserConfigurationException, SAXException, IOException {
		ArrayList<String[]> records = new ArrayList<>();
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getElementsByTagName(tag);
		for (int n = 0; n < nodes.getLength(); n++) {
			// Every child of a tag element becomes one record; when a child has fewer than
			// fieldCount children, item(k) returns null past the end and the slot stays "".
			NodeList parts = nodes.item(n).getChildNodes();
			for (int i = 0; i < parts.getLength(); i++) {
				// fields are read by their child position in the record
				NodeList fields = parts.item(i).getChildNodes();
				String[] record = new String[fieldCount];
				for (int k = 0; k < fieldCount; k++) {
					record[k] = "";
					Node field = fields.item(k);
					if (field != null) record[k] = field.getTextContent();
				}
				records.add(record);
			}
		}
		// A reply with no matching element gives a zero-length array, not null.
		return records.toArray(new String[0][]);
	}
}
