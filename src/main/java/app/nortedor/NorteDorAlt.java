package app.nortedor;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.util.TextUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class NorteDorAlt {

    public String column0;
    public String column1;
    public String column2;
    public String column3;
    public String column4;
    public String column5;
    public String column6;
    public String column7;
    public String column8;
    public String column9;
    public String column10;
    public String column11;
    public String column12;
    public String column13;
    public String column14;
    public String column15;
    public String column16;
    public String column17;
    public String column18;
    public String column19;
    public String column20;
    public String column21;
    public String column22;
    public String column23;
    public String column24;
    public String column25;
    public String column26;
    public String column27;
    public String column28;
    public String column29;
    public String column30;
    public String column31;
    public String column32;
    public String column33;
    public String column34;
    public String column35;
    public String column36;
    public String column37;
    public String column38;
    public String column60;
    public String column61;
    public String column62;
    public String column63;
    public String column64;
    public String column65;
    public String column66;
    public String column67;
    public String column68;
    public String column69;
    public String column70;

    public NorteDorAlt() {
        column0 = "";
        column1 = "";
        column2 = "";
        column3 = "";
        column4 = "";
        column5 = "";
        column6 = "";
        column7 = "";
        column8 = "";
        column9 = "";
        column10 = "";
        column11 = "";
        column12 = "";
        column13 = "";
        column14 = "";
        column15 = "";
        column16 = "";
        column17 = "";
        column18 = "";
        column19 = "";
        column20 = "";
        column21 = "";
        column22 = "";
        column23 = "";
        column24 = "";
        column25 = "";
        column26 = "";
        column27 = "";
        column28 = "";
        column29 = "";
        column30 = "";
        column31 = "";
        column32 = "";
        column33 = "";
        column34 = "";
        column35 = "";
        column36 = "";
        column37 = "";
        column38 = "";
        column60 = "";
        column61 = "";
        column62 = "";
        column63 = "";
        column64 = "";
        column65 = "";
        column66 = "";
        column67 = "";
        column68 = "";
        column69 = "";
        column70 = "";
    }

    public NorteDorAlt(String operation, ArrayList<NorteDorAlt> results, String norteDorNo, Activity activity) throws IOException, ParserConfigurationException, SAXException {
        column0 = "";
        column1 = "";
        column2 = "";
        column3 = "";
        column4 = "";
        column5 = "";
        column6 = "";
        column7 = "";
        column8 = "";
        column9 = "";
        column10 = "";
        column11 = "";
        column12 = "";
        column13 = "";
        column14 = "";
        column15 = "";
        column16 = "";
        column17 = "";
        column18 = "";
        column19 = "";
        column20 = "";
        column21 = "";
        column22 = "";
        column23 = "";
        column24 = "";
        column25 = "";
        column26 = "";
        column27 = "";
        column28 = "";
        column29 = "";
        column30 = "";
        column31 = "";
        column32 = "";
        column33 = "";
        column34 = "";
        column35 = "";
        column36 = "";
        column37 = "";
        column38 = "";
        column60 = "";
        column61 = "";
        column62 = "";
        column63 = "";
        column64 = "";
        column65 = "";
        column66 = "";
        column67 = "";
        column68 = "";
        column69 = "";
        column70 = "";
        String encodedNoticeNo = URLEncoder.encode(norteDorNo, "UTF-8");
        String requestUrl;
        try {
            requestUrl = "http://apis.data.go.kr/1230000/PrvtBidNtceService/" + operation + "?" +
                    "inqryDiv=" +
                    URLEncoder.encode("4", "UTF-8") +
                    "&" +
                    "numOfRows=" +
                    URLEncoder.encode("10", "UTF-8") +
                    "&" +
                    "bidNtceNo=" +
                    encodedNoticeNo +
                    "&" +
                    "serviceKey=" +
                    URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }
        Log.e("sUrl", requestUrl.substring(0, requestUrl.indexOf("&serviceKey=")));
        String response;
        try {
            InputStream inputStream = new URL(requestUrl).openConnection().getInputStream();
            String text = "";
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    text = text + line + "\n";
                }
            }
            response = new String(text.toString().getBytes("UTF-8"), "UTF-8");
            new String(response.getBytes("EUC-KR"), "EUC-KR");
        } catch (MalformedURLException e) {
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e2) {
            e2.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }
        NodeList items = TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(), new InputSource(new StringReader(response)), requestUrl, "items");
        String[] values = new String[71];
        for (int i = 0; i < items.getLength(); i++) {
            NodeList childNodes = items.item(i).getChildNodes();
            for (int j = 0; j < childNodes.getLength(); j++) {
                NodeList fieldNodes = childNodes.item(j).getChildNodes();
                for (int k = 0; k < 71; k++) {
                    values[k] = "";
                    Node item = fieldNodes.item(k);
                    if (item != null) {
                        values[k] = item.getTextContent();
                    }
                }
                NorteDorAlt notice = new NorteDorAlt(0);
                notice.column0 = "";
                notice.column1 = "";
                notice.column2 = "";
                notice.column3 = "";
                notice.column4 = "";
                notice.column5 = "";
                notice.column6 = "";
                notice.column7 = "";
                notice.column8 = "";
                notice.column9 = "";
                notice.column10 = "";
                notice.column11 = "";
                notice.column12 = "";
                notice.column13 = "";
                notice.column14 = "";
                notice.column15 = "";
                notice.column16 = "";
                notice.column17 = "";
                notice.column18 = "";
                notice.column19 = "";
                notice.column20 = "";
                notice.column21 = "";
                notice.column22 = "";
                notice.column23 = "";
                notice.column24 = "";
                notice.column25 = "";
                notice.column26 = "";
                notice.column27 = "";
                notice.column28 = "";
                notice.column29 = "";
                notice.column30 = "";
                notice.column31 = "";
                notice.column32 = "";
                notice.column33 = "";
                notice.column34 = "";
                notice.column35 = "";
                notice.column36 = "";
                notice.column37 = "";
                notice.column38 = "";
                notice.column60 = "";
                notice.column61 = "";
                notice.column62 = "";
                notice.column63 = "";
                notice.column64 = "";
                notice.column65 = "";
                notice.column66 = "";
                notice.column67 = "";
                notice.column68 = "";
                notice.column69 = "";
                notice.column70 = "";
                notice.column0 = values[0];
                notice.column1 = values[1];
                notice.column2 = values[2];
                notice.column3 = values[3];
                notice.column4 = values[4];
                notice.column5 = values[5];
                notice.column6 = values[6];
                notice.column7 = values[7];
                notice.column8 = values[8];
                notice.column9 = values[9];
                notice.column10 = values[10];
                notice.column11 = values[11];
                notice.column12 = values[12];
                notice.column13 = values[13];
                notice.column14 = values[14];
                notice.column15 = values[15];
                notice.column16 = values[16];
                notice.column17 = values[17];
                notice.column18 = values[18];
                notice.column19 = values[19];
                notice.column20 = values[20];
                notice.column21 = values[21];
                notice.column22 = values[22];
                notice.column23 = values[23];
                notice.column24 = values[24];
                notice.column25 = values[25];
                notice.column26 = values[26];
                notice.column27 = values[27];
                notice.column28 = values[28];
                notice.column29 = values[29];
                notice.column30 = values[30];
                notice.column31 = values[31];
                notice.column32 = values[32];
                // Columns 33 and 40-59 are read but not kept.
                String ignored33 = values[33];
                notice.column33 = values[34];
                notice.column34 = values[35];
                notice.column35 = values[36];
                notice.column36 = values[37];
                notice.column37 = values[38];
                notice.column38 = values[39];
                String ignored40 = values[40];
                String ignored41 = values[41];
                String ignored42 = values[42];
                String ignored43 = values[43];
                String ignored44 = values[44];
                String ignored45 = values[45];
                String ignored46 = values[46];
                String ignored47 = values[47];
                String ignored48 = values[48];
                String ignored49 = values[49];
                String ignored50 = values[50];
                String ignored51 = values[51];
                String ignored52 = values[52];
                String ignored53 = values[53];
                String ignored54 = values[54];
                String ignored55 = values[55];
                String ignored56 = values[56];
                String ignored57 = values[57];
                String ignored58 = values[58];
                String ignored59 = values[59];
                notice.column60 = values[60];
                notice.column61 = values[61];
                notice.column62 = values[62];
                notice.column63 = values[63];
                notice.column64 = values[64];
                notice.column65 = values[65];
                notice.column66 = values[66];
                notice.column67 = values[67];
                notice.column68 = values[68];
                notice.column69 = values[69];
                notice.column70 = values[70];
                results.add(notice);
            }
        }
    }

    // Leaves every field unset.
    public NorteDorAlt(int ignored) {
    }
}
