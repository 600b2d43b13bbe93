/*
 * Fetches one page of construction records from a web service as XML, parses it, and turns each
 * record into a ConstructInfo added to a caller-supplied list. The fetching constructor does the
 * network read, the parsing and the list filling itself; the object it builds keeps only empty
 * fields and is not one of the records. Records are made with the int constructor and filled by
 * position from each item's child nodes. Network or encoding failures show a toast and return
 * early, adding nothing to the list.
 */
package app.construct;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import app.util.TextUtil;

public class ConstructInfo {
    public String endDate;
    public String name;
    public String company;
    public String supervisor;
    public String location;
    public String startDate;
    public String inspector;

    /**
     * Blocks while the whole response is read. operation is appended to the service path and page
     * becomes pageNo, so each call asks for at most 30 rows. Parser configuration and XML errors
     * are thrown to the caller rather than shown as a toast.
     */
    public ConstructInfo(String operation, ArrayList<ConstructInfo> list, long page, Activity activity) throws IOException, ParserConfigurationException, SAXException {
        endDate = "";
        name = "";
        company = "";
        supervisor = "";
        location = "";
        startDate = "";
        inspector = "";

        String sUrl = null;
        try {
            sUrl = "http://data.sisul.or.kr/AutoAPI/service/OpenDB/ConstructInfo/" + operation;
            sUrl += "?numOfRows=30&pageNo=" + page + "&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        String result = "";
        // The service key is masked before the URL is logged
        Log.e("sUrl", sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));

        URL url;
        try {
            // Get XML
            url = new URL(sUrl);
            URLConnection urlcon = url.openConnection();
            InputStream isn = urlcon.getInputStream();

            InputStreamReader isr = new InputStreamReader(isn, "UTF-8");

            BufferedReader reader = new BufferedReader(isr);
            String line;
            try (reader) {
                while ((line = reader.readLine()) != null) {
                    // Every line gets a trailing newline, so the text handed to the parser keeps
                    // its line breaks.
                    result = result + line + "\n";
                }
            }

            result = new String(result.getBytes("UTF-8"), "UTF-8");
            // EUC-KR round trip; the converted text is not used
            byte[] bytes = result.getBytes("EUC-KR");
            new String(bytes, "EUC-KR");
        } catch (MalformedURLException e) {
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

        DocumentBuilder db = dbf.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(result));

        // Each node returned for the items tag is walked, and each of its child nodes becomes one
        // record.
        NodeList itemLst = TextUtil.parseNodes(db, is, sUrl, "items");

        /* 여기서 원하는 엘리먼트를 추출한다. */
        String[] elements = new String[7];
        for(int i = 0; i < itemLst.getLength(); i++) {
            Node item = itemLst.item(i);

            NodeList itemElements = item.getChildNodes();
            for (int ie = 0; ie < itemElements.getLength(); ie++) {

                Node itemElement = itemElements.item(ie);

                NodeList fields = itemElement.getChildNodes();
                // Fields map by position among the first seven child nodes: 0 endDate, 1 name, 2
                // company, 3 supervisor, 4 location, 5 startDate, 6 inspector. Each slot is reset
                // to an empty string before reading, so a record with only three children gets
                // empty strings for the last four instead of values left over from the previous
                // record.
                for(int fi = 0; fi < elements.length; fi++) {
                    elements[fi] = "";

                    Node child = fields.item(fi);

                    if(child == null) continue;
                    elements[fi] = child.getTextContent();
                }
                // The int constructor leaves every field null; the empty-string defaults below are
                // overwritten straight away by the parsed values.
                ConstructInfo constructInfo = new ConstructInfo(0);
                constructInfo.endDate = "";
                constructInfo.name = "";
                constructInfo.company = "";
                constructInfo.supervisor = "";
                constructInfo.location = "";
                constructInfo.startDate = "";
                constructInfo.inspector = "";

                constructInfo.endDate = elements[0];
                constructInfo.name = elements[1];
                constructInfo.company = elements[2];
                constructInfo.supervisor = elements[3];
                constructInfo.location = elements[4];
                constructInfo.startDate = elements[5];
                constructInfo.inspector = elements[6];
                list.add(constructInfo);
            }
        }
    }

    /**
     * Gives a blank record with every field set to an empty string.
     */
    public ConstructInfo() {
        endDate = "";
        name = "";
        company = "";
        supervisor = "";
        location = "";
        startDate = "";
        inspector = "";
    }

    // Leaves the fields unset; the caller assigns them
    public ConstructInfo(int unused) {
    }
}
