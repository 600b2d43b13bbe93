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
 * The app's small string, span and XML helpers. Several names are kept for the same helper
 * because the screens call it under each of them.
 */
public final class TextUtil {
	private TextUtil() {}

	// ---- joins: a + b + c ----

	public static String concat(String a, String b, String c) {
		return a + b + c;
	}

	public static String concatThree(String a, String b, String c) {
		return concat(a, b, c);
	}

	public static String joinThree(String a, String b, String c) {
		return concat(a, b, c);
	}

	public static String joinLines(String a, String b, String c) {
		return concat(a, b, c);
	}

	public static String joinWithSeparator(String a, String b, String c) {
		return concat(a, b, c);
	}

	public static String o(String a, String b, String c) {
		return concat(a, b, c);
	}

	// ---- span end: where the value of concat(label, value, ...) ends ----

	public static int combinedLength(String a, String b) {
		return a.length() + b.length();
	}

	public static int concatLength(String a, String b) {
		return combinedLength(a, b);
	}

	public static int totalLength(String a, String b) {
		return combinedLength(a, b);
	}

	public static int labelValueEnd(String a, String b) {
		return combinedLength(a, b);
	}

	public static int valueEnd(String a, String b) {
		return combinedLength(a, b);
	}

	public static int spanEnd(String a, String b) {
		return combinedLength(a, b);
	}

	public static int m(String a, String b) {
		return combinedLength(a, b);
	}

	// ---- builder tails: sb + a + b as a String ----

	public static String appendAll(StringBuilder sb, String a, String b) {
		return sb.append(a).append(b).toString();
	}

	public static String appendPair(StringBuilder sb, String a, String b) {
		return appendAll(sb, a, b);
	}

	public static String appendSuffix(StringBuilder sb, String a, String b) {
		return appendAll(sb, a, b);
	}

	public static String appendWithSuffix(StringBuilder sb, String a, String b) {
		return appendAll(sb, a, b);
	}

	public static String appendToString(StringBuilder sb, String a, String b) {
		return appendAll(sb, a, b);
	}

	public static String q(StringBuilder sb, String a, String b) {
		return appendAll(sb, a, b);
	}

	public static String appendAndBuild(StringBuilder sb, String a, String b) {
		return appendAll(sb, a, b);
	}

	public static String appendAndBuild(StringBuilder sb, int a, String b) {
		return sb.append(a).append(b).toString();
	}

	// ---- builders the caller keeps appending to ----

	public static StringBuilder newBuilder(String s) {
		return new StringBuilder().append(s);
	}

	public static StringBuilder startBuilder(String s) {
		return newBuilder(s);
	}

	public static StringBuilder concat(String a, String b) {
		return new StringBuilder().append(a).append(b);
	}

	public static StringBuilder startBuilderWith(String a, String b) {
		return concat(a, b);
	}

	public static String intWithSuffix(int n, String s) {
		return n + s;
	}

	// ---- spinner and text view tests ----

	/** 0 when the spinner's selected item reads s. */
	public static int compareSelection(Spinner spinner, String s) {
		return spinner.getSelectedItem().toString().compareTo(s);
	}

	public static int compareSelected(Spinner spinner, String s) {
		return compareSelection(spinner, s);
	}

	public static int b(Spinner spinner, String s) {
		return compareSelection(spinner, s);
	}

	public static boolean textEquals(TextView tv, String s) {
		return tv.getText().toString().equals(s);
	}

	public static boolean isBlank(TextView tv, String s) {
		return textEquals(tv, s);
	}

	// ---- XML ----

	/** Sets the text view's text (clearing an earlier message) and hands back a new builder. */
	public static DocumentBuilder A(TextView tv, String s) throws ParserConfigurationException {
		tv.setText(s);
		return DocumentBuilderFactory.newInstance().newDocumentBuilder();
	}

	public static DocumentBuilder newDocumentBuilder(TextView tv, String s) throws ParserConfigurationException {
		return A(tv, s);
	}

	public static TextView resetText(TextView tv, String s) {
		tv.setText(s);
		return tv;
	}

	/** Parses the reply, records its address and returns the elements named tag. */
	public static NodeList B(DocumentBuilder db, InputSource in, String url, String tag) throws SAXException, IOException {
		Document doc = db.parse(in);
		doc.setDocumentURI(url);
		return doc.getElementsByTagName(tag);
	}

	public static NodeList parseNodes(DocumentBuilder db, InputSource in, String url, String tag) throws SAXException, IOException {
		return B(db, in, url, tag);
	}

	public static NodeList parseElements(DocumentBuilder db, InputSource in, String url, String tag) throws SAXException, IOException {
		return B(db, in, url, tag);
	}

	public static NodeList parseTagNodes(DocumentBuilder db, InputSource in, String url, String tag) throws SAXException, IOException {
		return B(db, in, url, tag);
	}

	public static NodeList parseItems(DocumentBuilder db, InputSource in, String url, String tag) throws SAXException, IOException {
		return B(db, in, url, tag);
	}

	public static NodeList getNodeList(DocumentBuilder db, InputSource in, String url, String tag) throws SAXException, IOException {
		return B(db, in, url, tag);
	}

	/** For a text view already reset by resetText: a new builder, then as B. */
	public static NodeList parseNodes(TextView tv, InputSource in, String url, String tag)
			throws ParserConfigurationException, SAXException, IOException {
		return B(DocumentBuilderFactory.newInstance().newDocumentBuilder(), in, url, tag);
	}

	/** Sets the text view's text, then parses the reply and returns its item elements. */
	public static NodeList B_prepare(TextView tv, String s, InputSource in, String url)
			throws ParserConfigurationException, SAXException, IOException {
		return B(A(tv, s), in, url, "item");
	}

	// ---- caller-bound: print one line on the screen given, then read the next field ----

	public static String g(com.welmefen.buildlaw.BuildingMaintenance a, String label, String value, NodeList n, int next) {
		a.appendResultLine(label, value);
		return n.item(next).getTextContent();
	}

	public static String appendField(com.welmefen.buildlaw.LandUse a, String label, String value, NodeList n, int next) {
		a.appendColoredLine(label, value);
		return n.item(next).getTextContent();
	}

	/** Prints label and value through the activity, then reads the text of the node at nextIdx. */
	public static String appendAndReadNext(com.welmefen.buildlaw.AptBaseInfo act, String label, String value, NodeList n, int nextIdx) {
		act.appendResultLine(label, value);
		return n.item(nextIdx).getTextContent();
	}

	// ---- region: the legal-dong code of a dong in the district the spinner shows, or null ----

	public static String J(Spinner sigu, app.region.LawDongRepository repo, app.region.LawDongDbHelper db, String dong) {
		return repo.findDongCode(db, dong, sigu.getSelectedItem().toString());
	}

	public static String getLegalDongCode(Spinner sigu, app.region.LawDongRepository repo, app.region.LawDongDbHelper db, String dong) {
		return J(sigu, repo, db, dong);
	}

	// ---- caller-bound rows ----

	/** Appends "label value" as one row of the adapter's detail view and hands back a new builder. */
	public static StringBuilder addRowThenBuilder(app.bid.detail.NoticeDetailAdapter adapter, android.view.View v,
			String label, String value) {
		adapter.appendLabeledRow(v, label, value);
		return new StringBuilder();
	}
}
