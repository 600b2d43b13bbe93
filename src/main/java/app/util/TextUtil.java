/*
 * Static helpers that fold repeated string joins, view text tests and XML parsing into single
 * calls. Several have a side effect before they return: newDocumentBuilder and resetText set a
 * view's text, and the appendLineAndReadNext family prints one line on the given screen and then
 * reads the text of another node from the same list. The XML path is to clear the output view
 * through newDocumentBuilder or resetAndParseItems, then have parseNodes parse a reply and pick
 * its elements by tag. No state is kept, and the private constructor stops instances.
 */
package app.util;

import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The app's small string, span and XML helpers.
 */
public final class TextUtil {
	private TextUtil() {}

	// ---- joins: a + b + c ----

	public static String concat(String a, String b, String c) {
		return a + b + c;
	}

	// ---- span end: where the value of concat(label, value, ...) ends ----

	public static int combinedLength(String a, String b) {
		// Sum of both lengths: for a label "주소 : " (5 characters) and a value "X" it returns 6,
		// the end of the value when the text starts at index 0.
		return a.length() + b.length();
	}

	// ---- builder tails: sb + a + b as a String ----

	public static String appendAll(StringBuilder sb, String a, String b) {
		// Appends into the caller's builder, so sb keeps a and b afterwards, and the returned
		// String is a snapshot of sb's whole content, not just a + b.
		return sb.append(a).append(b).toString();
	}

	public static String appendAll(StringBuilder sb, int a, String b) {
		return sb.append(a).append(b).toString();
	}

	// ---- builders the caller keeps appending to ----

	public static StringBuilder newBuilder(String s) {
		return new StringBuilder().append(s);
	}

	public static StringBuilder newBuilder(String a, String b) {
		return new StringBuilder().append(a).append(b);
	}

	public static String intWithSuffix(int n, String s) {
		// The int is turned into text by string concatenation, e.g. intWithSuffix(20, "건") gives
		// "20건".
		return n + s;
	}

	// ---- spinner and text view tests ----

	/** 0 when the spinner's selected item reads s. */
	public static int compareSelection(Spinner spinner, String s) {
		// A null selection makes toString throw NullPointerException; a non-zero result follows
		// String.compareTo ordering.
		return spinner.getSelectedItem().toString().compareTo(s);
	}

	public static boolean textEquals(TextView tv, String s) {
		// Compares the view's current text exactly, case and spaces included.
		return tv.getText().toString().equals(s);
	}

	// ---- XML ----

	/** Sets the text view's text (clearing an earlier message) and hands back a new builder. */
	public static DocumentBuilder newDocumentBuilder(TextView tv, String s) throws ParserConfigurationException {
		// The text is set before the factory is made, so the view is reset even when building the
		// parser throws ParserConfigurationException.
		tv.setText(s);
		return DocumentBuilderFactory.newInstance().newDocumentBuilder();
	}

	public static TextView resetText(TextView tv, String s) {
		tv.setText(s);
		return tv;
	}

	/** Parses the reply, records its address and returns the elements named tag. */
	public static NodeList parseNodes(DocumentBuilder db, InputSource in, String url, String tag) throws SAXException, IOException {
		Document doc = db.parse(in);
		// Records url as the document's URI; it plays no part in the tag lookup below.
		doc.setDocumentURI(url);
		// getElementsByTagName searches the whole tree in document order, so nested elements with
		// the same tag are returned too; a tag that is absent gives an empty list, not null.
		return doc.getElementsByTagName(tag);
	}

	/** For a text view already reset by resetText: a new builder, then as parseNodes above. */
	public static NodeList parseNodes(TextView tv, InputSource in, String url, String tag)
			throws ParserConfigurationException, SAXException, IOException {
		// tv is neither read nor changed; the result is the same as the DocumentBuilder overload
		// given a fresh builder.
		return parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(), in, url, tag);
	}

	/** Sets the text view's text, then parses the reply and returns its item elements. */
	public static NodeList resetAndParseItems(TextView tv, String s, InputSource in, String url)
			throws ParserConfigurationException, SAXException, IOException {
		// The view is reset before parsing, so a parse error leaves it showing s rather than older
		// output.
		return parseNodes(newDocumentBuilder(tv, s), in, url, "item");
	}

	// ---- caller-bound: print one line on the screen given, then read the next field ----

	public static String appendLineAndReadNext(com.welmefen.buildlaw.BuildingLicensing a, String label, String value, NodeList n, int next) {
		// It prints first and reads second, so when next is outside the list, item returns null
		// and getTextContent throws after the line is already on screen.
		a.appendResultLine(label, value);
		return n.item(next).getTextContent();
	}

	/** Prints label + field first, then reads field next. */
	public static String appendFieldAndReadNext(NodeList n, int first, com.welmefen.buildlaw.BuildingLicensing a, String label, int next) {
		// Example: first = 3, next = 4 prints label + the text of node 3 and returns the text of
		// node 4.
		return appendLineAndReadNext(a, label, n.item(first).getTextContent(), n, next);
	}

	public static String appendLineAndReadNext(com.welmefen.buildlaw.BuildingMaintenance a, String label, String value, NodeList n, int next) {
		a.appendResultLine(label, value);
		return n.item(next).getTextContent();
	}

	public static String appendLineAndReadNext(com.welmefen.buildlaw.LandUse a, String label, String value, NodeList n, int next) {
		// LandUse prints through appendColoredLine instead of appendResultLine; otherwise this
		// works like the overloads around it.
		a.appendColoredLine(label, value);
		return n.item(next).getTextContent();
	}

	public static String appendLineAndReadNext(com.welmefen.buildlaw.AptBaseInfo a, String label, String value, NodeList n, int next) {
		a.appendResultLine(label, value);
		return n.item(next).getTextContent();
	}

	// ---- region: the legal-dong code of a dong in the district the spinner shows, or null ----

	public static String getLegalDongCode(Spinner sigu, app.region.LawDongRepository repo, app.region.LawDongDbHelper db, String dong) {
		// The repository gets the dong first and the spinner's district second; a null selection
		// throws before the lookup.
		return repo.findDongCode(db, dong, sigu.getSelectedItem().toString());
	}

	// ---- caller-bound rows ----

	/** Appends "label value" as one row of the adapter's detail view and hands back a new builder. */
	public static StringBuilder addRowThenBuilder(app.bid.detail.NoticeDetailAdapter adapter, android.view.View v,
			String label, String value) {
		// The row is added first; the builder returned is empty and holds neither label nor value.
		adapter.appendLabeledRow(v, label, value);
		return new StringBuilder();
	}
}
