/*
 * Answers the region screens' lookups. loadDongNames fills the dong spinner from law_dong_table,
 * and findDongCode turns the chosen labels into a legal-dong code. fetchAptList uses that code to
 * query the apartment-list service and fills the parallel aptNames and aptCodes arrays. Each
 * method replaces its public fields whole, so readers should take them after the call returns.
 */
package app.region;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.util.TextUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads law_dong_table. Each dong_name is "sido sigu dong" with the spinner labels, e.g.
 * "서울 종로구 청운동", so the labels the screens show are the keys.
 */
public class LawDongRepository {
    /** The dong spinner's items: "" (nothing chosen) first, then the dongs of the district. */
    public CharSequence[] dongNames = {""};

    /** Fills dongNames with the dongs of the given sido and sigu labels, in code order. */
    public void loadDongNames(LawDongDbHelper helper, String sido, String sigu){
        ArrayList<String> names = new ArrayList<String>();
        names.add("");
        // The trailing space makes the LIKE match only names of exactly this sigu. Its length is
        // also what substring strips, so "서울 종로구 청운동" becomes "청운동".
        String prefix = sido + " " + sigu + " ";
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT dong_name FROM law_dong_table WHERE dong_name LIKE ? ORDER BY dong_code; ",
                    new String[] { prefix + "%" });
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0).substring(prefix.length()));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assigned after the catch, so a database error still leaves a one-item array holding only
        // the blank entry.
        dongNames = names.toArray(new CharSequence[0]);
    }

    /** The 10-digit legal-dong code of a dong in the given sigu label, or null when none is found. */
    public String findDongCode(LawDongDbHelper helper, String dong, String sigu){
        String code = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Both patterns must match. For sigu 종로구 and dong 청운동 they are "% 종로구 %" and "% 청운동",
            // and the lowest matching dong_code is returned when several rows qualify.
            Cursor cursor = db.rawQuery("SELECT dong_code FROM law_dong_table WHERE dong_name LIKE ? AND dong_name LIKE ? ORDER BY dong_code; ",
                    new String[] { "% " + sigu + " %", "% " + dong });
            if (cursor.moveToNext()) code = cursor.getString(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /** The apartment spinner's items: "아파트선택" first, then the complexes of the dong; null when none were fetched. */
    public CharSequence[] aptNames;

    /** The kaptCode of each aptNames item ("" for the first). */
    public String[] aptCodes;

    /** Fills aptNames and aptCodes with the apartment complexes of the dong, by its legal-dong code. */
    public void fetchAptList(LawDongDbHelper helper, String dong, String sigu)
            throws ParserConfigurationException, SAXException, IOException {
        // Cleared first, so a missing code, an empty reply or an exception leaves null rather than
        // the previous dong's list.
        aptNames = null;
        aptCodes = null;
        String code = findDongCode(helper, dong, sigu);
        if (code == null) return;

        String sUrl = "http://apis.data.go.kr/1613000/AptListService1/getLegaldongAptList?bjdCode=" + code
                + "&numOfRows=1000&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
        Log.e("sUrl", sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));

        // Connection and parse errors are not caught here and reach the caller.
        InputSource source = new InputSource(new InputStreamReader(new URL(sUrl).openConnection().getInputStream(), "UTF-8"));
        NodeList items = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(), source, sUrl, "item");
        if (items.getLength() == 0) return;

        // One extra slot holds the prompt at index 0, so spinner position i maps straight to
        // aptCodes[i]; with 3 items, both arrays have length 4.
        CharSequence[] names = new CharSequence[items.getLength() + 1];
        String[] codes = new String[items.getLength() + 1];
        names[0] = "아파트선택";
        codes[0] = "";
        for (int i = 0; i < items.getLength(); i++) {
            // These defaults keep an item with no kaptName or kaptCode child as an empty string
            // instead of null; only the direct children of each item are checked.
            names[i + 1] = "";
            codes[i + 1] = "";
            NodeList fields = items.item(i).getChildNodes();
            for (int j = 0; j < fields.getLength(); j++) {
                Node field = fields.item(j);
                if ("kaptName".equals(field.getNodeName())) names[i + 1] = field.getTextContent();
                if ("kaptCode".equals(field.getNodeName())) codes[i + 1] = field.getTextContent();
            }
        }
        // Both arrays are published together, only after the loop completes.
        aptNames = names;
        aptCodes = codes;
    }
}
