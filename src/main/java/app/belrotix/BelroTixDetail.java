/*
 * Fetches one record's detail rows from the ArtKnwldgBildngService open API and turns each
 * returned row into a BelroTixDetail added to the caller's list. The four-argument constructor
 * does all the work: it builds the request URL from the operation name and seq, reads the whole
 * response as UTF-8 text, parses it as XML, then walks every row under the nodes found for the
 * name items. The object being constructed only acts as the loader and keeps its empty fields, so
 * results reach the caller through the list alone.
 */
package app.belrotix;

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

public class BelroTixDetail {
    public String seq;
    public String value;

    public BelroTixDetail(String operationName, ArrayList<BelroTixDetail> list, String seq, Activity activity)throws IOException,
            ParserConfigurationException, SAXException {
        this.seq = "";
        value = "";

        StringBuilder urlBuilder= null;
        try {
            String serviceKey = "YOUR_SERVICE_KEY";
            serviceKey = URLEncoder.encode(serviceKey, "UTF-8");

            urlBuilder = new StringBuilder("http://openapi.culture.go.kr/openapi/service/ArtKnwldgBildngService/" + operationName); /*URL*/
            urlBuilder.append("?numOfRows=30"); /*한 페이지 결과 수*/

            // String concatenation turns a null seq into the text null before encoding, so a null
            // seq is sent rather than throwing here.
            urlBuilder.append("&seq=" + URLEncoder.encode(seq+"", "UTF-8")); /*seq*/

            urlBuilder.append("&serviceKey=" + serviceKey); /*서비스키*/
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            // On any fetch failure a toast is shown and the list is left as it was; XML parse
            // failures further down propagate to the caller as exceptions instead.
            return;
        }

        // The serviceKey parameter is always appended, so indexOf finds its marker and substring
        // never receives -1.
        String sUrl = urlBuilder.toString();
        // logs the request without the service key
        Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));

        String result = "";
        String line;

        try {
            URL url = new URL(sUrl);
            URLConnection urlConnection = url.openConnection();
            InputStream inputStream = urlConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");

            try (BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                while ((line = bufferedReader.readLine()) != null) {
                    // readLine strips line endings, so each line is rejoined with a newline before
                    // the whole text goes to the parser.
                    result = result + line + "\n";
                }
            }
        } catch (MalformedURLException e) {
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();

            return;
        } catch (IOException e) {
            e.printStackTrace();

            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        Log.e("result", "");

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(result));

        NodeList items = app.util.TextUtil.parseNodes(db, is, sUrl, "items");

        String fields[] = new String[3];
        Node field;

        for (int i = 0; i < items.getLength(); i++) {
            Node item = items.item(i);
            NodeList nList = item.getChildNodes();
            for (int j = 0; j < nList.getLength(); j++) {
                NodeList nodes = nList.item(j).getChildNodes();

                // Only the first three child nodes of a row are read. Positions count every child
                // node, so the mapping depends on the values arriving in this order with nothing
                // between them. A row with fewer children leaves its missing slots as empty
                // strings.
                for (int k = 0; k < 3; k++) {
                    fields[k] = "";
                    field = nodes.item(k);
                    if(field!=null)
                        fields[k] = field.getTextContent();
                }

                BelroTixDetail detail =new BelroTixDetail();

                // column 1 is read but not stored
                detail.seq   = fields[0];
                detail.value = fields[2];

                list.add(detail);
            }
        }
    }
    public BelroTixDetail() {

    }
}
