/*
 * Fetches one page of order-plan records for a single month from an XML web service and turns each
 * record into an OrderPlanItem with three text fields. The long constructor does all the work: it
 * builds the request URL, reads the whole response, parses it with DOM and appends a new item per
 * record to the caller's list, while the object under construction keeps empty fields. URL and I/O
 * failures show a toast and return before any item is added; parser exceptions are declared and
 * left to the caller.
 */
package app.orderplan;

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

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import app.util.TextUtil;

public class OrderPlanItem {
    public String workName;
    public String workType;
    public String orderPlanNo;

    /**
     * The same orderYm is sent as both the begin and end month, so the query always covers exactly
     * one month; pageNo picks which page of results.
     */
    public OrderPlanItem(String endPoint, ArrayList<OrderPlanItem> orderPlanItems, String orderYm, long pageNo, Activity activity) throws IOException, ParserConfigurationException, SAXException {
        workName = "";
        workType = "";
        orderPlanNo = "";
        String sUrl;
        // This encode sits outside the try below, so its UnsupportedEncodingException escapes
        // through the declared IOException.
        String yearMonth = URLEncoder.encode(orderYm, "UTF-8");

        try {
            // Asks for 30 rows per page, so a caller pages through a month by raising pageNo.
            sUrl = "http://apis.data.go.kr/1230000/OrderPlanSttusService/"
                    + endPoint
                    + "?inqryDiv=1"
                    + "&numOfRows=30"
                    + "&pageNo=" + pageNo
                    + "&orderBgnYm=" + yearMonth
                    + "&orderEndYm=" + yearMonth
                    + "&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // The service key is left out of the log
        Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));

        String response = "";
        try {
            URL url = new URL(sUrl);
            URLConnection connection = url.openConnection();
            InputStream is = connection.getInputStream();

            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String oneline;
            // Closing the reader also closes the wrapped stream from the connection.
            try (br) {
                // readLine strips line terminators, so each line gets "\n" back.
                while ((oneline = br.readLine()) != null) {
                    response = response + oneline + "\n";
                }
            }

            response = new String(response.getBytes("UTF-8"), "UTF-8");
            new String(response.getBytes("euc-kr"), "euc-kr");

        }catch (MalformedURLException e) {
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // The whole buffered response is parsed in one pass; nothing is parsed if the read above
        // failed, since that path already returned.
        NodeList itemsNodes = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(),
                new InputSource(new StringReader(response)), sUrl, "items");

        // One buffer reused for every record, holding work name, work type and plan number in that
        // order.
        String[] aStr = new String[3];

        for (int i = 0; i < itemsNodes.getLength(); i++) {

            NodeList itemNodes = itemsNodes.item(i).getChildNodes();

            for (int j = 0; j < itemNodes.getLength(); j++) {
                NodeList fieldNodes = itemNodes.item(j).getChildNodes();

                // Reset per record; without it a record missing a field would inherit the previous
                // record's value.
                aStr[2] = aStr[1] = aStr[0] = "";

                // Fields are read by fixed child position rather than by tag name; NodeList.item
                // returns null past the end, so shorter records keep "".
                Node workNameNode = fieldNodes.item(9);
                if (workNameNode != null) {
                    aStr[0] = workNameNode.getTextContent();
                }

                Node workTypeNode = fieldNodes.item(13);
                if (workTypeNode != null) {
                    aStr[1] = workTypeNode.getTextContent();
                }

                Node orderPlanNoNode = fieldNodes.item(56);
                if (orderPlanNoNode != null) {
                    aStr[2] = orderPlanNoNode.getTextContent();
                }

                // The int constructor leaves the fields unset, and they are filled just below.
                OrderPlanItem item = new OrderPlanItem(0);
                item.workName = "";
                item.workType = "";
                item.orderPlanNo = "";

                item.workName = aStr[0];
                item.workType  = aStr[1];
                item.orderPlanNo  = aStr[2];

                // Items are appended in document order, one per child node, after any the caller's
                // list already holds.
                orderPlanItems.add(item);
            }
        }
    }

    /**
     * Starts all fields as empty strings so callers never see null.
     */
    public OrderPlanItem() {
        workName = "";
        workType = "";
        orderPlanNo = "";
    }

    // Leaves the fields unset; the caller assigns them.
    public OrderPlanItem(int ignored) {}
}
