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

public class ContractRecordLoader
{
	public String field1,field2,field3,field4,field5;
	public String field6,field7,field8,field9,field10;
	public String field11,field12,field13,field14,field15;
	public String field16,field17,field18,field19,field20;
	public String field21,field22,field23,field24,field25;
	public String field26,field27,field28,field29;
	public String field30,field31,field32,field33,field34;

	public ContractRecordLoader(String endpointMethod,ArrayList<ContractRecordLoader> result,String contractNumber,Activity activity) throws IOException, ParserConfigurationException, SAXException
	{
		field1="";field2="";field3="";field4="";field5="";
		field6="";field7="";field8="";field9="";field10="";
		field11="";field12="";field13="";field14="";field15="";
		field16="";field17="";field18="";field19="";field20="";
		field21="";field22="";field23="";field24="";field25="";
		field26="";field27="";field28="";field29="";
		field30="";field31="";field32="";field33="";field34="";

		BufferedReader reader;
		String sUrl=null;

		URL url=null;
		InputStream is=null;

		String unityContractNumber=java.net.URLEncoder.encode(contractNumber,"UTF-8");

		try
		{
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
			String jsonHtml="";
			try (reader) {
				while(true)
				{
					String line=reader.readLine();
					if(line==null)
					{
						responseText=new String(jsonHtml.toString().getBytes("UTF-8"),"UTF-8");
						// re-encoded copy is not used
						new String(responseText.getBytes("EUC-KR"),"EUC-KR");
						break;
					}
					jsonHtml=jsonHtml+line+"\n";
				}
			}
		}
		catch(MalformedURLException e)
		{
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}
		catch(IOException e)
		{
			e.printStackTrace();
			Toast.makeText(activity, "데이타를 가져오지 못하였습니다.", Toast.LENGTH_LONG).show();
			return;
		}

		NodeList items=TextUtil.parseNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder(),new InputSource(new StringReader(responseText)),sUrl,"items");

		String htmlcontent[]=new String[34];

		for(int i=0;i < items.getLength();i++)
		{
			NodeList current=items.item(i).getChildNodes();
			for(int j=0;j < current.getLength();j++)
			{
				NodeList childNodeList=current.item(j).getChildNodes();
				for(int z=0;z < htmlcontent.length;z++)
				{
					htmlcontent[z]="";
					Node nodeField=childNodeList.item(z);
					if(nodeField != null)
					{
						htmlcontent[z]=nodeField.getTextContent();
					}
				}
				ContractRecordLoader buildInfo=new ContractRecordLoader(0);
				buildInfo.field1="";
				buildInfo.field2="";
				buildInfo.field3="";
				buildInfo.field4="";
				buildInfo.field5="";
				buildInfo.field6="";
				buildInfo.field7="";
				buildInfo.field8="";
				buildInfo.field9="";
				buildInfo.field10="";
				buildInfo.field11="";
				buildInfo.field12="";
				buildInfo.field13="";
				buildInfo.field14="";
				buildInfo.field15="";
				buildInfo.field16="";
				buildInfo.field17="";
				buildInfo.field18="";
				buildInfo.field19="";
				buildInfo.field20="";
				buildInfo.field21="";
				buildInfo.field22="";
				buildInfo.field23="";
				buildInfo.field24="";
				buildInfo.field25="";
				buildInfo.field26="";
				buildInfo.field27="";
				buildInfo.field28="";
				buildInfo.field29="";
				buildInfo.field30="";
				buildInfo.field31="";
				buildInfo.field32="";
				buildInfo.field33="";
				buildInfo.field34="";
				buildInfo.field1=htmlcontent[0];
				buildInfo.field2=htmlcontent[1];
				buildInfo.field3=htmlcontent[2];
				buildInfo.field4=htmlcontent[3];
				buildInfo.field5=htmlcontent[4];
				buildInfo.field6=htmlcontent[5];
				buildInfo.field7=htmlcontent[6];
				buildInfo.field8=htmlcontent[7];
				buildInfo.field9=htmlcontent[8];
				buildInfo.field10=htmlcontent[9];
				buildInfo.field11=htmlcontent[10];
				buildInfo.field12=htmlcontent[11];
				buildInfo.field13=htmlcontent[12];
				buildInfo.field14=htmlcontent[13];
				buildInfo.field15=htmlcontent[14];
				buildInfo.field16=htmlcontent[15];
				buildInfo.field17=htmlcontent[16];
				buildInfo.field18=htmlcontent[17];
				buildInfo.field19=htmlcontent[18];
				buildInfo.field20=htmlcontent[19];
				buildInfo.field21=htmlcontent[20];
				buildInfo.field22=htmlcontent[21];
				buildInfo.field23=htmlcontent[22];
				buildInfo.field24=htmlcontent[23];
				buildInfo.field25=htmlcontent[24];
				buildInfo.field26=htmlcontent[25];
				buildInfo.field27=htmlcontent[26];
				buildInfo.field28=htmlcontent[27];
				buildInfo.field29=htmlcontent[28];
				buildInfo.field30=htmlcontent[29];
				buildInfo.field31=htmlcontent[30];
				buildInfo.field32=htmlcontent[31];
				buildInfo.field33=htmlcontent[32];
				buildInfo.field34=htmlcontent[33];
				result.add(buildInfo);
			}
		}
	}

	public ContractRecordLoader()
	{
		field1="";field2="";field3="";field4="";field5="";
		field6="";field7="";field8="";field9="";field10="";
		field11="";field12="";field13="";field14="";field15="";
		field16="";field17="";field18="";field19="";field20="";
		field21="";field22="";field23="";field24="";field25="";
		field26="";field27="";field28="";field29="";
		field30="";field31="";field32="";field33="";field34="";
	}

	// leaves all fields unset; the caller fills them
	public ContractRecordLoader(int unused)
	{
	}
}
