/*
 * Fetches contract records for one contract number from a contract-information web service and
 * appends each as a GoodsContract to the caller's list. The four-argument constructor runs the
 * request synchronously: it encodes the number into the query, reads the whole UTF-8 reply, passes
 * it to TextUtil.parseNodes, and copies each record's first 32 child nodes by position into the
 * public fields. URL and network errors show a toast and return early with nothing added, while
 * parser errors are thrown to the caller. Unlike ForeignContract, this layout has no currency
 * fields, so its positions after 10 differ.
 */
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

public class GoodsContract {
    /**
     * Every field starts as an empty string, and GoodsContractAdapter reads them directly. The
     * fetching constructor's own instance keeps these blanks, because its results go into items.
     */
    public  String integratedContractNo = "", businessDivisionName= "", confirmedContractNo= "", contractReferenceNo= "", contractName = "", jointContract= "", longTermContinuationDivision= "", contractDate= "",contractPeriod= "",         //계약건
            legalBasisName= "", totalContractAmount= "", currentContractAmount= "", guaranteeRate= "", contractInfoUrl= "", paymentDivisionName= "", requestNo= "", noticeNo= "", contractingAgencyCode= "",
            contractingAgencyName= "", agencyJurisdictionName= "", agencyDepartmentName= "", managerName= "", managerPhone= "", managerFax= "", demandingAgencyList= "", companyList= "", contractDetailUrl= "", creditorName= "",
            legalBasisDetails= "", contractMethodName= "", registrationDateTime= "", changeDateTime= "";

    public GoodsContract(String operation, ArrayList<GoodsContract> items, String contractNo, Activity activity) throws IOException, ParserConfigurationException, SAXException {

        String out="";
        // Encoded before the try, so an UnsupportedEncodingException here reaches the caller
        // rather than the toast; a space in the number becomes a plus sign.
        String encodedNo= URLEncoder.encode(contractNo, "UTF-8"); //한글변환 % 문자열

        // operation chooses the endpoint path, and the query ends with serviceKey= so the encoded
        // key can be appended next; the log call below cuts the URL at that parameter.
        String sUrl= "http://apis.data.go.kr/1230000/CntrctInfoService/" + operation + "?inqryDiv=2&numOfRows=10&untyCntrctNo="+encodedNo+"&serviceKey=";
        try{
            sUrl+= URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
        }
        catch(UnsupportedEncodingException e){
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.",Toast.LENGTH_LONG).show();
            return;
        }
        // the service key is left out of the log
        Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));
        try {
            URL url = new URL(sUrl);
            // Opening the stream performs the request; a failure there is an IOException handled
            // below.
            InputStream is = url.openConnection().getInputStream();

            InputStreamReader isr = new InputStreamReader(is,"UTF-8");
            BufferedReader reader = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line;

            // Closing the reader at the end of this block also closes the InputStreamReader and
            // the connection stream beneath it.
            try (reader) {
                // readLine strips line terminators, so each line is stored with a newline
                // appended; an empty reply leaves out as an empty string.
                while ((line = reader.readLine()) != null) {
                    builder.append(line+"\n");
                }
            }
            out = builder.toString();
            out=new String(out.getBytes("UTF-8"),"UTF-8");
            new String(out.getBytes("EUC-KR"),"EUC-KR");

        } catch (MalformedURLException ex) {
            // On either failure the method returns before parsing, so items is left exactly as the
            // caller passed it.
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.",Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.",Toast.LENGTH_LONG).show();
            return;
        }

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // newDocumentBuilder can throw ParserConfigurationException, which is declared and not
        // caught, so it propagates out of the constructor.
        DocumentBuilder db = dbFactory.newDocumentBuilder();
        InputSource is1 = new InputSource(new StringReader(out));
        // The reply text, the request URL and the tag name items are handed to
        // TextUtil.parseNodes; the NodeList it returns drives the loops below.
        NodeList nodeList=TextUtil.parseNodes(db, is1,sUrl,"items");
        // Sized for the 32 fields of this class; the slots are reset for each record, so nothing
        // carries over from the record before.
        String[] values= new String[32];
        for(int i=0;i<nodeList.getLength();i++){
            Node item= nodeList.item(i);
            NodeList n_item = item.getChildNodes();
            for(int j=0;j<n_item.getLength();j++){
                // Each child of a returned node counts as one record, and that record's own child
                // nodes are read as its fields.
                NodeList nodes=n_item.item(j).getChildNodes();
                for(int k=0;k<32;k++) {
                    values[k] = "";
                    // NodeList.item gives null past the last index, so a record with 28 children
                    // fills values 0 to 27 and leaves 28 to 31 empty; children beyond the 32nd are
                    // ignored.
                    Node nd = nodes.item(k);
                    if (nd != null) {
                        values[k] = nd.getTextContent();
                    }
                }
                GoodsContract contract = new GoodsContract();
                contract.integratedContractNo = "";
                contract.businessDivisionName = "";
                contract.confirmedContractNo = "";
                contract.contractReferenceNo = "";
                contract.contractName = "";
                contract.jointContract = "";
                contract.longTermContinuationDivision = "";
                contract.contractDate = "";
                contract.contractPeriod = "";
                contract.legalBasisName = "";
                contract.totalContractAmount = "";
                contract.currentContractAmount = "";
                contract.guaranteeRate = "";
                contract.contractInfoUrl = "";
                contract.paymentDivisionName = "";
                contract.requestNo = "";
                contract.noticeNo = "";
                contract.contractingAgencyCode = "";
                contract.contractingAgencyName = "";
                contract.agencyJurisdictionName = "";
                contract.agencyDepartmentName = "";
                contract.managerName = "";
                contract.managerPhone = "";
                contract.managerFax = "";
                contract.demandingAgencyList = "";
                contract.companyList = "";
                contract.contractDetailUrl = "";
                contract.creditorName = "";
                contract.legalBasisDetails = "";
                contract.contractMethodName = "";
                contract.registrationDateTime = "";
                contract.changeDateTime = "";
                // Fields are mapped purely by position. Index 10 is totalContractAmount, 11
                // currentContractAmount and 12 guaranteeRate, while ForeignContract puts
                // currencies at 11 and 13, so the two classes place these values differently when
                // reading the same reply.
                contract.integratedContractNo = values[0];
                contract.businessDivisionName = values[1];
                contract.confirmedContractNo = values[2];
                contract.contractReferenceNo = values[3];
                contract.contractName = values[4];
                contract.jointContract = values[5];
                contract.longTermContinuationDivision = values[6];
                contract.contractDate = values[7];
                contract.contractPeriod = values[8];
                contract.legalBasisName = values[9];
                contract.totalContractAmount = values[10];
                contract.currentContractAmount = values[11];
                contract.guaranteeRate = values[12];
                contract.contractInfoUrl = values[13];
                contract.paymentDivisionName = values[14];
                contract.requestNo = values[15];
                contract.noticeNo = values[16];
                contract.contractingAgencyCode = values[17];
                contract.contractingAgencyName = values[18];
                contract.agencyJurisdictionName = values[19];
                contract.agencyDepartmentName = values[20];
                contract.managerName = values[21];
                contract.managerPhone = values[22];
                contract.managerFax = values[23];
                contract.demandingAgencyList = values[24];
                contract.companyList = values[25];
                contract.contractDetailUrl = values[26];
                contract.creditorName = values[27];
                contract.legalBasisDetails = values[28];
                contract.contractMethodName = values[29];
                contract.registrationDateTime = values[30];
                contract.changeDateTime = values[31];

                // Records are appended in document order, and items is not cleared here, so
                // calling again adds to what is already there.
                items.add(contract);

            }

        }

    }

    /**
     * Creates the blank record that the parsing loop fills; all 32 fields are empty strings.
     */
    public GoodsContract(){
        this.integratedContractNo = "";
        this.businessDivisionName = "";
        this.confirmedContractNo = "";
        this.contractReferenceNo = "";
        this.contractName = "";
        this.jointContract = "";
        this.longTermContinuationDivision = "";
        this.contractDate = "";
        this.contractPeriod = "";
        this.legalBasisName = "";
        this.totalContractAmount = "";
        this.currentContractAmount = "";
        this.guaranteeRate = "";
        this.contractInfoUrl = "";
        this.paymentDivisionName = "";
        this.requestNo = "";
        this.noticeNo = "";
        this.contractingAgencyCode = "";
        this.contractingAgencyName = "";
        this.agencyJurisdictionName = "";
        this.agencyDepartmentName = "";
        this.managerName = "";
        this.managerPhone = "";
        this.managerFax = "";
        this.demandingAgencyList = "";
        this.companyList = "";
        this.contractDetailUrl = "";
        this.creditorName = "";
        this.legalBasisDetails = "";
        this.contractMethodName = "";
        this.registrationDateTime = "";
        this.changeDateTime = "";

    }

}
