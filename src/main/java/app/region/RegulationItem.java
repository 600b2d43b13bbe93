package app.region;

import android.util.Log;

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
        Log.e("sUrl", sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(sUrl).openConnection().getInputStream(), "UTF-8"));
            StringBuilder xml = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                xml.append(line).append("\n");
            }
            reader.close();

            NodeList fields = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml.toString()))).getElementsByTagName("fields");
            // record children: 0 facility name, 1 procedure name, 2 link, 3 description
            for (int i = 0; i < fields.getLength(); i++) {
                NodeList records = fields.item(i).getChildNodes();
                for (int j = 0; j < records.getLength(); j++) {
                    NodeList values = records.item(j).getChildNodes();
                    items.add(new RegulationItem(textAt(values, 1), textAt(values, 2), textAt(values, 3)));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    private static String textAt(NodeList values, int index) {
        Node node = values.item(index);
        return node == null ? "" : node.getTextContent();
    }
}
