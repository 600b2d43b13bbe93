/*
 * Fetches the procedure references for one facility from the land-use guidance service. It appends
 * one RegulationItem per returned record to the caller's list, taking the procedure name, link and
 * description.
 */
package app.region;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import app.util.XmlUtils;

/*
 * One procedure reference of a facility (LuReglGuidanceService getLuProcRefAttrList):
 * the constructor given a list fetches the references of the facility and adds them to it
 */
public class RegulationItem {
    public String name = "";
    public String url = "";
    public String desc = "";

    public RegulationItem(String name, String url, String desc) {
        this.name = name;
        this.url = url;
        this.desc = desc;
    }

    // encodedFacilityName is already URL-encoded by the caller
    public RegulationItem(ArrayList<RegulationItem> items, String encodedFacilityName) throws UnsupportedEncodingException {
        String sUrl = "http://apis.data.go.kr/1611000/LuReglGuidanceService/attr/getLuProcRefAttrList"
                + "?numOfRows=100&reglFcltsNm=" + encodedFacilityName
                + "&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
        // The serviceKey value is masked in the logged URL.
        Log.e("sUrl", sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));

        // Fetch and parse errors are only printed, so items keeps whatever was added before the
        // failure and the caller sees no error. Only the encoding call above can throw.
        try {
            // record children: 0 facility name, 1 procedure name, 2 link, 3 description
            for (String[] values : XmlUtils.parseRecords(XmlUtils.readText(sUrl), "fields", 4)) {
                items.add(new RegulationItem(values[1], values[2], values[3]));
            }
        } catch (IOException | ParserConfigurationException | SAXException e) {
            e.printStackTrace();
        }
    }
}
