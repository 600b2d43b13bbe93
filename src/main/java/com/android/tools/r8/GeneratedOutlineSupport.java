package com.android.tools.r8;

import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import app.util.TextUtil;

/**
 * The outlined helpers BuildingLicensing calls; the shared ones are TextUtil's.
 */
public final class GeneratedOutlineSupport {
	private GeneratedOutlineSupport() {}

	public static DocumentBuilder A(TextView tv, String s) throws ParserConfigurationException {
		return TextUtil.A(tv, s);
	}

	public static NodeList B(DocumentBuilder db, InputSource in, String url, String tag) throws SAXException, IOException {
		return TextUtil.B(db, in, url, tag);
	}

	public static int b(Spinner spinner, String s) {
		return TextUtil.b(spinner, s);
	}

	public static int m(String a, String b) {
		return TextUtil.m(a, b);
	}

	public static String o(String a, String b, String c) {
		return TextUtil.o(a, b, c);
	}

	/** Prints label + value through the screen, then reads field next. */
	public static String f(com.welmefen.buildlaw.BuildingLicensing a, String label, String value, NodeList n, int next) {
		a.appendResultLine(label, value);
		return n.item(next).getTextContent();
	}

	/** Prints label + field first, then reads field next. */
	public static String u(NodeList n, int first, com.welmefen.buildlaw.BuildingLicensing a, String label, int next) {
		return f(a, label, n.item(first).getTextContent(), n, next);
	}

	public static String J(Spinner sigu, app.region.LawDongRepository repo, app.region.LawDongDbHelper db, String dong) {
		return TextUtil.J(sigu, repo, db, dong);
	}
}
