/*
 * Holds one public contract record as plain strings and also fetches such records. The second
 * constructor builds a query URL from an operation name and a contract number, reads the whole XML
 * response, and walks the nodes returned for "items". It creates one new ContractInfo per child
 * element and appends it to the caller's list. Each record's fields are filled by position from
 * that element's child nodes. Network or URL failures show a toast and leave the list unchanged,
 * while XML parser errors are thrown to the caller.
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

/**
 * Every field is a String taken straight from response text, with no parsing, so amounts and dates
 * keep whatever format the service sends.
 */
public class ContractInfo {
    public String integratedContractNo; //통합계약번호
    public String businessDivisionName; //업무구분명
    public String confirmedContractNo; // 확정계약번호
    public String contractReferenceNo; //계약참조번호
    public String contractName; //계약명
    public String jointContract; //공동계약여부
    public String longTermContinuationDivision; //장기계속구분명
    public String contractDate; //계약체결일자
    public String contractPeriod; //계약기간
    public String legalBasisName; //근거법률명
    public String totalContractAmount; //총계약금액
    public String currentContractAmount; //금차계약금액
    public String guaranteeRate; //보증금률
    public String contractInfoUrl; //계약정보URL
    public String paymentDivisionName; //지급구분명
    public String requestNo; //요청번호
    public String noticeNo; //공고번호
    public String contractingAgencyCode;//계약기관코드
    public String contractingAgencyName; //계약기관명
    public String agencyJurisdictionName;//계약기관소관구분명
    public String agencyDepartmentName; //계약기관담당부서명
    public String managerName; //계약기관담당자명
    public String managerPhone; //계약기관담당자전화번호
    public String managerFax; //계약기관담당자팩스번호
    public String demandingAgencyList; //수요기관목록
    public String companyList; //업체목록
    public String contractDetailUrl; //계약상세정보URL
    public String creditorName; //채권자명
    public String legalBasisDetails;    //근거내역
    public String contractMethodName;    //계약체결방법명
    public String priceFluctuationCode;    //물가변동적용기준코드
    public String priceFluctuationName;    //물가변동적용기준명
    public String registrationDateTime;    //등록일시
    public String changeDateTime;    //변경일시

    /**
     * Sets every field to "" so code reading a record, such as the adapter's formatAmount and its
     * label lines, never meets null.
     */
    public ContractInfo() {
        integratedContractNo = "";
        businessDivisionName = "";
        confirmedContractNo = ""; // 확정계약번호
        contractReferenceNo = ""; //계약참조번호
        contractName = ""; //계약명
        jointContract = ""; //공동계약여부
        longTermContinuationDivision = ""; //장기계속구분명
        contractDate = ""; //계약체결일자
        contractPeriod = ""; //계약기간
        legalBasisName = ""; //근거법률명
        totalContractAmount = ""; //총계약금액
        currentContractAmount = ""; //금차계약금액
        guaranteeRate = ""; //보증금률
        contractInfoUrl = ""; //계약정보URL
        paymentDivisionName = ""; //지급구분명
        requestNo = ""; //요청번호
        noticeNo = ""; //공고번호
        contractingAgencyCode = "";//계약기관코드
        contractingAgencyName = ""; //계약기관명
        agencyJurisdictionName = "";//계약기관소관구분명
        agencyDepartmentName = ""; //계약기관담당부서명
        managerName = ""; //계약기관담당자명
        managerPhone = ""; //계약기관담당자전화번호
        managerFax = ""; //계약기관담당자팩스번호
        demandingAgencyList = ""; //수요기관목록
        companyList = ""; //업체목록
        contractDetailUrl = ""; //계약상세정보URL
        creditorName = ""; //채권자명
        legalBasisDetails = "";    //근거내역
        contractMethodName = "";    //계약체결방법명
        priceFluctuationCode = "";    //물가변동적용기준코드
        priceFluctuationName = "";    //물가변동적용기준명
        registrationDateTime = "";    //등록일시
        changeDateTime = "";    //변경일시
    }

    /**
     * Used for its side effect: the parsed records go into list, while the object being built
     * keeps only empty fields. The network read blocks the calling thread until the response has
     * been read.
     */
    public ContractInfo(String operation, ArrayList<ContractInfo> list, String contractNo, Activity activity) throws IOException, ParserConfigurationException, SAXException {
        integratedContractNo = "";
        businessDivisionName = "";
        confirmedContractNo = ""; // 확정계약번호
        contractReferenceNo = ""; //계약참조번호
        contractName = ""; //계약명
        jointContract = ""; //공동계약여부
        longTermContinuationDivision = ""; //장기계속구분명
        contractDate = ""; //계약체결일자
        contractPeriod = ""; //계약기간
        legalBasisName = ""; //근거법률명
        totalContractAmount = ""; //총계약금액
        currentContractAmount = ""; //금차계약금액
        guaranteeRate = ""; //보증금률
        contractInfoUrl = ""; //계약정보URL
        paymentDivisionName = ""; //지급구분명
        requestNo = ""; //요청번호
        noticeNo = ""; //공고번호
        contractingAgencyCode = "";//계약기관코드
        contractingAgencyName = ""; //계약기관명
        agencyJurisdictionName = "";//계약기관소관구분명
        agencyDepartmentName = ""; //계약기관담당부서명
        managerName = ""; //계약기관담당자명
        managerPhone = ""; //계약기관담당자전화번호
        managerFax = ""; //계약기관담당자팩스번호
        demandingAgencyList = ""; //수요기관목록
        companyList = ""; //업체목록
        contractDetailUrl = ""; //계약상세정보URL
        creditorName = ""; //채권자명
        legalBasisDetails = "";    //근거내역
        contractMethodName = "";    //계약체결방법명
        priceFluctuationCode = "";    //물가변동적용기준코드
        priceFluctuationName = "";    //물가변동적용기준명
        registrationDateTime = "";    //등록일시
        changeDateTime = "";    //변경일시
        // This call sits outside the try block, so an encoding failure here is thrown to the
        // caller as an IOException instead of showing a toast.
        String encodedNo = URLEncoder.encode(contractNo, "UTF-8");
        String sUrl;
        try {
            // At most 10 rows are requested per call; the contract number and the key are
            // URL-encoded so reserved characters in them cannot break the query string.
            sUrl = "http://apis.data.go.kr/1230000/CntrctInfoService/" + operation +
                    "?inqryDiv=2&numOfRows=10&untyCntrctNo=" + encodedNo +
                    "&serviceKey=" + URLEncoder.encode("YOUR_SERVICE_KEY", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        // the service key is left out of the log
        Log.e("sUrl", sUrl.substring(0, sUrl.indexOf("&serviceKey=")));

        // Stays empty only if the response has no lines; every failure path below returns before
        // parsing.
        String text = "";
        try {
            URL url = new URL(sUrl);
            URLConnection connection = url.openConnection();
            InputStream is = connection.getInputStream();
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);

            String line = "";
            StringBuilder stringBuilder = new StringBuilder();

            // try-with-resources closes the BufferedReader, which also closes the reader and
            // stream it wraps, even when readLine throws.
            try (br) {
                while ((line = br.readLine()) != null) {
                    // A newline is put back after each line, so the parser sees the response text
                    // with its line breaks and a trailing newline.
                    stringBuilder.append(line + "\n");
                }
            }
            text = stringBuilder.toString();
            byte[] utf8Bytes = text.getBytes("UTF-8");
            text = new String(utf8Bytes, "UTF-8");
            byte[] eucKrBytes = text.getBytes("EUC-KR");
            new String(eucKrBytes, "EUC-KR");
        } catch (MalformedURLException e) {
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
            return;
        }
        // From here on, ParserConfigurationException and SAXException are not caught and reach the
        // caller, and list may then hold only some of the records.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = factory.newDocumentBuilder();
        StringReader stringReader = new StringReader(text);
        InputSource inputSource = new InputSource(stringReader);
        // body holds the nodes that TextUtil.parseNodes returns for the "items" tag; sUrl is
        // passed along with the input.
        NodeList body = TextUtil.parseNodes(documentBuilder, inputSource, sUrl, "items");
        // 34 is the number of fields below, and values[k] feeds the k-th field; this array is
        // shared by every record in the loop.
        int fieldCount = 34;
        String[] values = new String[fieldCount];
        // Three levels: each node in body, then each child element of that node as one record,
        // then that record's child nodes as its fields.
        for (int i = 0; i < body.getLength(); i++) {
            NodeList item = body.item(i).getChildNodes();
            for (int j = 0; j < item.getLength(); j++) {
                Node node = item.item(j);
                NodeList fields = node.getChildNodes();
                // Fields are matched by position, not by tag name. If the service reorders or adds
                // child nodes, the values shift into the wrong fields.
                for (int k = 0; k < fieldCount; k++) {
                    // Resetting each slot first stops a value from the previous record leaking
                    // into this one when this record has fewer child nodes.
                    values[k] = "";
                    // NodeList.item returns null for an index past the end, so a record with 30
                    // child nodes leaves values[30] to values[33] as "".
                    Node data = fields.item(k);
                    if (data != null)
                        values[k] = data.getTextContent();
                }
                // A fresh object for each record, so the entries added to list never share state
                // with each other or with this instance.
                ContractInfo contractInfo = new ContractInfo();
                contractInfo.integratedContractNo = ""; //통합계약번호
                contractInfo.businessDivisionName = "";
                contractInfo.confirmedContractNo = ""; // 확정계약번호
                contractInfo.contractReferenceNo = ""; //계약참조번호
                contractInfo.contractName = ""; //계약명
                contractInfo.jointContract = ""; //공동계약여부
                contractInfo.longTermContinuationDivision = ""; //장기계속구분명
                contractInfo.contractDate = ""; //계약체결일자
                contractInfo.contractPeriod = ""; //계약기간
                contractInfo.legalBasisName = ""; //근거법률명
                contractInfo.totalContractAmount = ""; //총계약금액
                contractInfo.currentContractAmount = ""; //금차계약금액
                contractInfo.guaranteeRate = ""; //보증금률
                contractInfo.contractInfoUrl = ""; //계약정보URL
                contractInfo.paymentDivisionName = ""; //지급구분명
                contractInfo.requestNo = ""; //요청번호
                contractInfo.noticeNo = ""; //공고번호
                contractInfo.contractingAgencyCode = "";//계약기관코드
                contractInfo.contractingAgencyName = ""; //계약기관명
                contractInfo.agencyJurisdictionName = "";//계약기관소관구분명
                contractInfo.agencyDepartmentName = ""; //계약기관담당부서명
                contractInfo.managerName = ""; //계약기관담당자명
                contractInfo.managerPhone = ""; //계약기관담당자전화번호
                contractInfo.managerFax = ""; //계약기관담당자팩스번호
                contractInfo.demandingAgencyList = ""; //수요기관목록
                contractInfo.companyList = ""; //업체목록
                contractInfo.contractDetailUrl = ""; //계약상세정보URL
                contractInfo.creditorName = ""; //채권자명
                contractInfo.legalBasisDetails = "";    //근거내역
                contractInfo.contractMethodName = "";    //계약체결방법명
                contractInfo.priceFluctuationCode = "";    //물가변동적용기준코드
                contractInfo.priceFluctuationName = "";    //물가변동적용기준명
                contractInfo.registrationDateTime = "";    //등록일시
                contractInfo.changeDateTime = "";    //변경일시
                // Example mapping: the first child node's text becomes integratedContractNo, the
                // eleventh (values[10]) becomes totalContractAmount, and the last (values[33])
                // becomes changeDateTime.
                contractInfo.integratedContractNo = values[0]; //통합계약번호
                contractInfo.businessDivisionName = values[1]; //업무구분명
                contractInfo.confirmedContractNo = values[2]; // 확정계약번호
                contractInfo.contractReferenceNo = values[3]; //계약참조번호
                contractInfo.contractName = values[4]; //계약명
                contractInfo.jointContract = values[5]; //공동계약여부
                contractInfo.longTermContinuationDivision = values[6]; //장기계속구분명
                contractInfo.contractDate = values[7]; //계약체결일자
                contractInfo.contractPeriod = values[8]; //계약기간
                contractInfo.legalBasisName = values[9]; //근거법률명
                contractInfo.totalContractAmount = values[10]; //총계약금액
                contractInfo.currentContractAmount = values[11]; //금차계약금액
                contractInfo.guaranteeRate = values[12]; //보증금률
                contractInfo.contractInfoUrl = values[13]; //계약정보URL
                contractInfo.paymentDivisionName = values[14]; //지급구분명
                contractInfo.requestNo = values[15]; //요청번호
                contractInfo.noticeNo = values[16]; //공고번호
                contractInfo.contractingAgencyCode = values[17];//계약기관코드
                contractInfo.contractingAgencyName = values[18]; //계약기관명
                contractInfo.agencyJurisdictionName = values[19];//계약기관소관구분명
                contractInfo.agencyDepartmentName = values[20]; //계약기관담당부서명
                contractInfo.managerName = values[21]; //계약기관담당자명
                contractInfo.managerPhone = values[22]; //계약기관담당자전화번호
                contractInfo.managerFax = values[23]; //계약기관담당자팩스번호
                contractInfo.demandingAgencyList = values[24]; //수요기관목록
                contractInfo.companyList = values[25]; //업체목록
                contractInfo.contractDetailUrl = values[26]; //계약상세정보URL
                contractInfo.creditorName = values[27]; //채권자명
                contractInfo.legalBasisDetails = values[28];    //근거내역
                contractInfo.contractMethodName = values[29];    //계약체결방법명
                contractInfo.priceFluctuationCode = values[30];    //물가변동적용기준코드
                contractInfo.priceFluctuationName = values[31];    //물가변동적용기준명
                contractInfo.registrationDateTime = values[32];    //등록일시
                contractInfo.changeDateTime = values[33];    //변경일시
                // Records are appended after whatever list already holds, in response order, so
                // the adapter shows them in the order the service returned.
                list.add(contractInfo);
            }
        }
    }

}
