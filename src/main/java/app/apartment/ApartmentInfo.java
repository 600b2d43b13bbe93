/*
 * Fetches one page of apartment records from a web service for a region code and appends them to
 * the caller's list, one ApartmentInfo each. The network constructor builds the request URL and
 * reads the whole response as UTF-8 text. It then cuts the text at the first JSON array and turns
 * each element into a ten-value array for the array constructor. Failures before parsing show a
 * toast and add nothing. Parsing failures are only logged, and any records already added stay in
 * the list. The object created by the network constructor keeps its empty field defaults.
 */
package app.apartment;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public class ApartmentInfo {
    public String name = "";
    public String address = "";
    public String completionDate = "";
    public String householdCount = "";
    public String supplyType = "";
    public String style = "";
    public String exclusiveArea = "";
    public String commonArea = "";

    /**
     * Expects at least ten values, in the order the network constructor builds them. Fewer values
     * throw ArrayIndexOutOfBoundsException.
     */
    public ApartmentInfo(String[] values){
        String institutionName = values[0];
        name = values[1];
        address = values[2];
        String parcelNumber = values[3];
        completionDate = values[4];
        householdCount = values[5];
        supplyType = values[6];
        style = values[7];
        exclusiveArea = values[8];
        commonArea = values[9];
    }

    public ApartmentInfo(String web, ArrayList<ApartmentInfo> list, String code, long startPage, Activity act) throws IOException, ParserConfigurationException, SAXException {
        // The first 2 chars become brtcCode and the next 3 become signguCode, e.g. "11110" gives
        // "11" and "110". Characters after the fifth are ignored. No code (a district the region
        // data does not hold) adds nothing, so the caller shows its message.
        if (code == null || code.length() < 5){
            return;
        }

        String areaCode = code.substring(0, 2);
        String signguCode = code.substring(2, 5);
        String serviceKey = "";

        String body = "", json = "";

        try {
            serviceKey = URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(act, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // For example, startPage 2 and code "11110" give
        // numOfRows=30&pageNo=2&brtcCode=11&signguCode=110, followed by the encoded key. Each call
        // therefore asks for at most 30 rows of one page.
        String sUrl = "https://data.myhome.go.kr/" + web + "?numOfRows=30&pageNo=" + startPage + "&brtcCode=" + areaCode + "&signguCode=" + signguCode + "&serviceKey=" + serviceKey;

        // the service key is masked in the log
        Log.e("sUrl", sUrl.replace(serviceKey, "***"));

        try {
            URL url = new URL(sUrl);
            URLConnection conn = url.openConnection();

            InputStream is = conn.getInputStream();
            InputStreamReader streamReader = new InputStreamReader(is, "UTF-8");
            // try-with-resources closes the reader, and through it the stream, even when readLine
            // throws. Lines are joined back together with "\n".
            try (BufferedReader reader = new BufferedReader(streamReader)) {

                while (true){
                    String line = reader.readLine();
                    if (line == null) break;
                    body += line + "\n";
                }
            }
            body = new String(body.toString().getBytes("UTF-8"), "UTF-8");
            new String(body.getBytes("EUC-KR"), "EUC-KR");


        } catch (MalformedURLException e) {
            Toast.makeText(act, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(act, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }


        try{
            // If the body has no "[{", indexOf gives -1 and substring throws. The catch below then
            // logs the error, so nothing is added. An empty "[]" array also ends up there, because
            // it contains no "[{".
            json = body.substring(body.indexOf("[{"), body.length());

            JSONArray arr = new JSONArray(json);

            if (arr.length() <= 0){
                return;
            }

            for (int i=0; i < arr.length(); i++){
                JSONObject obj = arr.getJSONObject(i);

                // The keys are listed in the same order the array constructor reads its indexes,
                // so reordering either side puts values in the wrong fields. A missing key makes
                // get throw, which stops the loop with the earlier rows already in the list.
                String[] values = new String[]{
                        obj.get("insttNm").toString(),
                        obj.get("hsmpNm").toString(),
                        obj.get("rnAdres").toString(),
                        obj.get("pnu").toString(),
                        obj.get("competDe").toString(),
                        obj.get("hshldCo").toString(),
                        obj.get("suplyTyNm").toString(),
                        obj.get("styleNm").toString(),
                        obj.get("suplyPrvuseAr").toString(),
                        obj.get("suplyCmnuseAr").toString(),
                };
                list.add(new ApartmentInfo(values));
            }

        }catch(Exception e){
            e.printStackTrace();
            Log.e("Json Error", e.getMessage());
        }
    }
}
