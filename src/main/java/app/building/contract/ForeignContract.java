/*
 * Queries a contract-information web service for one contract number and turns each record in the
 * XML reply into a ForeignContract appended to the caller's list. The four-argument constructor
 * does the whole job synchronously. It builds the request URL, reads the full response as UTF-8
 * text, hands it to TextUtil.parseNodes, and copies each record's child nodes by position into 34
 * string fields. URL and network failures end in a toast and an early return with the list
 * unchanged, while parser errors propagate to the caller.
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
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import app.util.TextUtil;

public class ForeignContract
{
	/**
	 * One public string per response field, read directly by ForeignContractAdapter; the order
	 * matches the positions 0 to 33 used when parsing.
	 */
	public String integratedContractNo,businessDivisionName,confirmedContractNo,contractReferenceNo,contractName;
	public String jointContract,longTermContinuationDivision,contractDate,contractPeriod,legalBasisName;
	public String totalContractAmount,totalContractCurrency,currentContractAmount,currentContractCurrency,guaranteeRate;
	public String contractInfoUrl,paymentDivisionName,requestNo,noticeNo,contractingAgencyCode;
	public String contractingAgencyName,agencyJurisdictionName,agencyDepartmentName,managerName,managerPhone;
	public String managerFax,demandingAgencyList,companyList,contractDetailUrl;
	public String creditorName,legalBasisDetails,contractMethodName,registrationDateTime,changeDateTime;

	public ForeignContract(String endpointMethod,ArrayList<ForeignContract> list,String contractNo,Activity activity) throws IOException, ParserConfigurationException, SAXException
	{
		// The instance being built keeps only these blanks; the fetched records go into list, not
		// into this object.
		integratedContractNo="";businessDivisionName="";confirmedContractNo="";contractReferenceNo="";contractName="";
		jointContract="";longTermContinuationDivision="";contractDate="";contractPeriod="";legalBasisName="";
		totalContractAmount="";totalContractCurrency="";currentContractAmount="";currentContractCurrency="";guaranteeRate="";
		contractInfoUrl="";paymentDivisionName="";requestNo="";noticeNo="";contractingAgencyCode="";
		contractingAgencyName="";agencyJurisdictionName="";agencyDepartmentName="";managerName="";managerPhone="";
		managerFax="";demandingAgencyList="";companyList="";contractDetailUrl="";
		creditorName="";legalBasisDetails="";contractMethodName="";registrationDateTime="";changeDateTime="";

		BufferedReader reader;
		String sUrl=null;

		URL url=null;
		InputStream is=null;

		// Encoded outside the try below, so an encoding failure here reaches the caller instead of
		// the toast; a space in the number, for example, becomes a plus sign.
		String unityContractNumber=java.net.URLEncoder.encode(contractNo,"UTF-8");

		try
		{
			// endpointMethod picks the operation path segment and the encoded contract number
			// fills untyCntrctNo. The encoded service key is always the last parameter, which the
			// log line below relies on when it cuts the URL at &serviceKey=.
			sUrl="http://apis.data.go.kr/1230000/CntrctInfoService/"+endpointMethod+"?inqryDiv=2&numOfRows=10&untyCntrctNo="+unityContractNumber+"&serviceKey="+java.net.URLEncoder.encode("YOUR_SERVICE_KEY","UTF-8");
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// the service key is left out of the log
		Log.e("sUrl",sUrl.substring(0,sUrl.indexOf("&serviceKey=")));

		String responseText;
		try
		{
			url=new URL(sUrl);
			is=url.openConnection().getInputStream();
			reader=new BufferedReader(new InputStreamReader(is,"UTF-8"));
			String response="";
			// Leaving this block closes the reader, and with it the connection's input stream,
			// whether the loop ends normally or a read fails.
			try (reader) {
				while(true)
				{
					String line=reader.readLine();
					if(line==null)
					{
						// responseText is assigned only here, at end of stream; every other way
						// out of this block is a catch that returns, so it is always set before
						// parsing.
						responseText=new String(response.toString().getBytes("UTF-8"),"UTF-8");
						// re-encoded copy is not used
						new String(responseText.getBytes("EUC-KR"),"EUC-KR");
						break;
					}
					// readLine drops the line terminator, so each line gets a newline back; a
					// reply of lines a and b is stored as a, newline, b, newline.
					response=response+line+"\n";
				}
			}
		}
		catch(MalformedURLException e)
		{
			// Like the IOException case, this returns before parsing, so list gets nothing added.
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		catch(IOException e)
		{
			e.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		// A fresh DocumentBuilder is made per call; ParserConfigurationException from
		// newDocumentBuilder is not caught, so it reaches the caller.
		NodeList items=TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(),new InputSource(new StringReader(responseText)),sUrl,"items");

		// One slot per field; the array is reused across records, but each slot is reset before it
		// is read, so a short record never inherits text from the one before.
		String values[]=new String[34];

		for(int i=0;i < items.getLength();i++)
		{
			// Each child of a node returned by parseNodes is treated as one contract record, and
			// that record's own children are its fields.
			NodeList current=items.item(i).getChildNodes();
			for(int j=0;j < current.getLength();j++)
			{
				NodeList childNodeList=current.item(j).getChildNodes();
				for(int z=0;z < values.length;z++)
				{
					values[z]="";
					// NodeList.item returns null for an index past the end, so a record with only
					// 30 children leaves values 30 to 33 empty, while children after the 34th are
					// ignored.
					Node nodeField=childNodeList.item(z);
					if(nodeField != null)
					{
						values[z]=nodeField.getTextContent();
					}
				}
				ForeignContract contract=new ForeignContract(0);
				contract.integratedContractNo="";
				contract.businessDivisionName="";
				contract.confirmedContractNo="";
				contract.contractReferenceNo="";
				contract.contractName="";
				contract.jointContract="";
				contract.longTermContinuationDivision="";
				contract.contractDate="";
				contract.contractPeriod="";
				contract.legalBasisName="";
				contract.totalContractAmount="";
				contract.totalContractCurrency="";
				contract.currentContractAmount="";
				contract.currentContractCurrency="";
				contract.guaranteeRate="";
				contract.contractInfoUrl="";
				contract.paymentDivisionName="";
				contract.requestNo="";
				contract.noticeNo="";
				contract.contractingAgencyCode="";
				contract.contractingAgencyName="";
				contract.agencyJurisdictionName="";
				contract.agencyDepartmentName="";
				contract.managerName="";
				contract.managerPhone="";
				contract.managerFax="";
				contract.demandingAgencyList="";
				contract.companyList="";
				contract.contractDetailUrl="";
				contract.creditorName="";
				contract.legalBasisDetails="";
				contract.contractMethodName="";
				contract.registrationDateTime="";
				contract.changeDateTime="";
				// The mapping is purely positional: child 0 goes to integratedContractNo and child
				// 33 to changeDateTime, with the two currency fields at 11 and 13. Reordering this
				// block, or receiving children in another order, puts text into the wrong fields.
				contract.integratedContractNo=values[0];
				contract.businessDivisionName=values[1];
				contract.confirmedContractNo=values[2];
				contract.contractReferenceNo=values[3];
				contract.contractName=values[4];
				contract.jointContract=values[5];
				contract.longTermContinuationDivision=values[6];
				contract.contractDate=values[7];
				contract.contractPeriod=values[8];
				contract.legalBasisName=values[9];
				contract.totalContractAmount=values[10];
				contract.totalContractCurrency=values[11];
				contract.currentContractAmount=values[12];
				contract.currentContractCurrency=values[13];
				contract.guaranteeRate=values[14];
				contract.contractInfoUrl=values[15];
				contract.paymentDivisionName=values[16];
				contract.requestNo=values[17];
				contract.noticeNo=values[18];
				contract.contractingAgencyCode=values[19];
				contract.contractingAgencyName=values[20];
				contract.agencyJurisdictionName=values[21];
				contract.agencyDepartmentName=values[22];
				contract.managerName=values[23];
				contract.managerPhone=values[24];
				contract.managerFax=values[25];
				contract.demandingAgencyList=values[26];
				contract.companyList=values[27];
				contract.contractDetailUrl=values[28];
				contract.creditorName=values[29];
				contract.legalBasisDetails=values[30];
				contract.contractMethodName=values[31];
				contract.registrationDateTime=values[32];
				contract.changeDateTime=values[33];
				// Records are appended in document order, and the caller's list is never cleared
				// here, so repeated calls accumulate results.
				list.add(contract);
			}
		}
	}

	/**
	 * Gives an instance whose fields all read as empty strings rather than null.
	 */
	public ForeignContract()
	{
		integratedContractNo="";businessDivisionName="";confirmedContractNo="";contractReferenceNo="";contractName="";
		jointContract="";longTermContinuationDivision="";contractDate="";contractPeriod="";legalBasisName="";
		totalContractAmount="";totalContractCurrency="";currentContractAmount="";currentContractCurrency="";guaranteeRate="";
		contractInfoUrl="";paymentDivisionName="";requestNo="";noticeNo="";contractingAgencyCode="";
		contractingAgencyName="";agencyJurisdictionName="";agencyDepartmentName="";managerName="";managerPhone="";
		managerFax="";demandingAgencyList="";companyList="";contractDetailUrl="";
		creditorName="";legalBasisDetails="";contractMethodName="";registrationDateTime="";changeDateTime="";
	}

	// leaves all fields unset; the caller fills them
	public ForeignContract(int unused)
	{
	}
}
