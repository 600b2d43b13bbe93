package app.building.contract;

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

public class ContractEntry {
    public  String item00 = "", item01= "", item02= "", item03= "", item04 = "", item05= "", item06= "", item07= "",item08= "",         //계약건
            item09= "", item10= "", item11= "", item12= "", item13= "", item14= "", item15= "", item16= "", item17= "",
            item18= "", item19= "", item20= "", item21= "", item22= "", item23= "", item24= "", item25= "", item26= "", item27= "",
            item28= "", item29= "", item30= "", item31= "";

    public ContractEntry(String op, ArrayList<ContractEntry> items, String entryid, Activity act) throws IOException, ParserConfigurationException, SAXException {

        String out="";
        String en_id= URLEncoder.encode(entryid, "UTF-8"); //한글변환 % 문자열

        String sUrl= "http://apis.data.go.kr/1230000/CntrctInfoService/" + op + "?inqryDiv=2&numOfRows=10&untyCntrctNo="+en_id+"&serviceKey=";
        try{
            sUrl+= URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
        }
        catch(UnsupportedEncodingException e){
            e.printStackTrace();
            Toast.makeText(act, "데이타를 가져오지 못하였습니다.",Toast.LENGTH_LONG).show();
            return;
        }
        // the service key is left out of the log
        Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
        try {
            URL url = new URL(sUrl);
            InputStream is = url.openConnection().getInputStream();

            InputStreamReader isr = new InputStreamReader(is,"UTF-8");
            BufferedReader reader = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line;

            try (reader) {
                while ((line = reader.readLine()) != null) {
                    builder.append(line+"\n");
                }
            }
            out = builder.toString();
            out=new String(out.getBytes("UTF-8"),"UTF-8");
            new String(out.getBytes("EUC-KR"),"EUC-KR");

        } catch (MalformedURLException ex) {
            Toast.makeText(act, "데이타를 가져오지 못하였습니다.",Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(act, "데이타를 가져오지 못하였습니다.",Toast.LENGTH_LONG).show();
            return;
        }

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbFactory.newDocumentBuilder();
        InputSource is1 = new InputSource(new StringReader(out));
        NodeList nodeList=TextUtil.parseNodes(db, is1,sUrl,"items");
        String[] elm= new String[32];
        for(int i=0;i<nodeList.getLength();i++){
            Node item= nodeList.item(i);
            NodeList n_item = item.getChildNodes();
            for(int j=0;j<n_item.getLength();j++){
                NodeList nodes=n_item.item(j).getChildNodes();
                for(int k=0;k<32;k++) {
                    elm[k] = "";
                    Node nd = nodes.item(k);
                    if (nd != null) {
                        elm[k] = nd.getTextContent();
                    }
                }
                ContractEntry g = new ContractEntry();
                g.item00 = "";
                g.item01 = "";
                g.item02 = "";
                g.item03 = "";
                g.item04 = "";
                g.item05 = "";
                g.item06 = "";
                g.item07 = "";
                g.item08 = "";
                g.item09 = "";
                g.item10 = "";
                g.item11 = "";
                g.item12 = "";
                g.item13 = "";
                g.item14 = "";
                g.item15 = "";
                g.item16 = "";
                g.item17 = "";
                g.item18 = "";
                g.item19 = "";
                g.item20 = "";
                g.item21 = "";
                g.item22 = "";
                g.item23 = "";
                g.item24 = "";
                g.item25 = "";
                g.item26 = "";
                g.item27 = "";
                g.item28 = "";
                g.item29 = "";
                g.item30 = "";
                g.item31 = "";
                g.item00 = elm[0];
                g.item01 = elm[1];
                g.item02 = elm[2];
                g.item03 = elm[3];
                g.item04 = elm[4];
                g.item05 = elm[5];
                g.item06 = elm[6];
                g.item07 = elm[7];
                g.item08 = elm[8];
                g.item09 = elm[9];
                g.item10 = elm[10];
                g.item11 = elm[11];
                g.item12 = elm[12];
                g.item13 = elm[13];
                g.item14 = elm[14];
                g.item15 = elm[15];
                g.item16 = elm[16];
                g.item17 = elm[17];
                g.item18 = elm[18];
                g.item19 = elm[19];
                g.item20 = elm[20];
                g.item21 = elm[21];
                g.item22 = elm[22];
                g.item23 = elm[23];
                g.item24 = elm[24];
                g.item25 = elm[25];
                g.item26 = elm[26];
                g.item27 = elm[27];
                g.item28 = elm[28];
                g.item29 = elm[29];
                g.item30 = elm[30];
                g.item31 = elm[31];

                items.add(g);

            }

        }

    }

    public ContractEntry(){
        this.item00 = "";
        this.item01 = "";
        this.item02 = "";
        this.item03 = "";
        this.item04 = "";
        this.item05 = "";
        this.item06 = "";
        this.item07 = "";
        this.item08 = "";
        this.item09 = "";
        this.item10 = "";
        this.item11 = "";
        this.item12 = "";
        this.item13 = "";
        this.item14 = "";
        this.item15 = "";
        this.item16 = "";
        this.item17 = "";
        this.item18 = "";
        this.item19 = "";
        this.item20 = "";
        this.item21 = "";
        this.item22 = "";
        this.item23 = "";
        this.item24 = "";
        this.item25 = "";
        this.item26 = "";
        this.item27 = "";
        this.item28 = "";
        this.item29 = "";
        this.item30 = "";
        this.item31 = "";

    }

}
