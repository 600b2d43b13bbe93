package com.welmefen.buildlaw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.message.TextSpinnerAdapter;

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

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PropertyJipyo extends Activity {
	
    public int screenWidth  = 480;
    public float density;


	public void setupSpinner(int spinnerId, int arrayId, int textSizeDp) {
		Context ctx = getApplicationContext(); 
		Spinner sitename_spinner = (Spinner) findViewById(spinnerId);
		CharSequence[] items = ctx.getResources().getTextArray(arrayId);
		int textSize = (int) (textSizeDp / density * 1.5f) * screenWidth / 480;
		
		TextSpinnerAdapter adapter = new TextSpinnerAdapter(
				PropertyJipyo.this,
				android.R.layout.simple_spinner_item,
				items,
				textSize,
				screenWidth * 40 / 480);
		sitename_spinner.setAdapter(adapter);
	}

	@Override
    public void onCreate(Bundle icicle) {
    	super.onCreate(icicle);
    	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_jipyo_view);

        WindowManager manager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        Display pd = manager.getDefaultDisplay();
        screenWidth = pd.getWidth();

        Resources resources = getApplicationContext().getResources();
        density = resources.getDisplayMetrics().density;
        
    	setupSpinner(R.id.sitename_spinner, R.array.jipyo_class, 19);
		setupSpinner(R.id.sitename_spinner2, R.array.jipyo_class2, 19);

		Spinner sitename_spinner = (Spinner)findViewById(R.id.sitename_spinner);
		sitename_spinner.setOnItemSelectedListener(new JipyoSpinnerListener());
		Spinner sitename_spinner2 = (Spinner)findViewById(R.id.sitename_spinner2);
		sitename_spinner2.setOnItemSelectedListener(new ClassSpinnerListener());
		Spinner sitename_spinner3 = (Spinner)findViewById(R.id.sitename_spinner3);
		sitename_spinner3.setOnItemSelectedListener(new ItemSpinnerListener());

		TextView text  = (TextView)findViewById(R.id.jipyoview);
		int size = 19;
		text.setTextSize((int)(size/density*1.5f)*screenWidth/480);

		// network requests run on the UI thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		StrictMode.setThreadPolicy(policy);

    	if(!isNetworkConnected()){
    		Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
    	}
	}

	public int scaleSize(int size){
		return (int)(size/density*1.5f);
	}

	public class ClassSpinnerListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
		        long arg3) {		
			
			Spinner sitename_spinner2 = (Spinner)findViewById(R.id.sitename_spinner2);
			selectedClass = sitename_spinner2.getSelectedItem().toString();
			if(!selectedClass.equals("기타 지표선택")){
			if(!isNetworkConnected()){
				Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
				return;
			}else{
				try {
					loadIndicatorList();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}
	public class JipyoSpinnerListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
		        long arg3) {

			Spinner sitename_spinner = (Spinner)findViewById(R.id.sitename_spinner);
			selectedName = sitename_spinner.getSelectedItem().toString();
			if(!selectedName.equals("부동산 지표선택")){
			if(!isNetworkConnected()){
				Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
				return;
			}else{
				try {
					showDialog(1);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				try {
					loadIndicatorDetail();
					loadIndicatorExplanation();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}
	public class ItemSpinnerListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
		        long arg3) {

			Spinner sitename_spinner = (Spinner)findViewById(R.id.sitename_spinner3);
			if(sitename_spinner == null || sitename_spinner.getSelectedItem() == null)
				return;
			
			if(sitename_spinner.getSelectedItem().equals("")){
				return;
			}
			selectedName = sitename_spinner.getSelectedItem().toString();
			
			if(!isNetworkConnected()){
				Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
				return;
			}else{
				try {
					showDialog(1);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				try {
					loadIndicatorDetail();
					loadIndicatorExplanation();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}
	public String selectedName = "";
	public String selectedClass = "";
	public boolean isNetworkConnected() {
    	ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    	if (info != null) {
    		int type = info.getType();
    		switch(type) {
    		case ConnectivityManager.TYPE_MOBILE:
    		case ConnectivityManager.TYPE_WIFI:
    		case ConnectivityManager.TYPE_WIMAX:
    			return true;
    		default :
    			break;
    		}
    	}
    	return false;
	}
    public void loadIndicatorDetail() throws IOException, ParserConfigurationException, SAXException{
    	String sUrl = "";
    	try {
	    	String sTemp1 = "YOUR_KOSIS_SERVICE_KEY";
	    	sTemp1 = URLEncoder.encode( sTemp1, "UTF-8");
	    	String sTemp2 = URLEncoder.encode(selectedName, "UTF-8");
	        sUrl = "http://kosis.kr/kosisapi/service/IndicatorService/IndDetailSearchRequest?STAT_JIPYO_NM="+sTemp2+"&RN=0&SRV_RN=1&serviceKey="+sTemp1;
    	} catch (UnsupportedEncodingException UEE) {
        	UEE.printStackTrace();
        	Toast.makeText(PropertyJipyo.this, UEE.getMessage(),Toast.LENGTH_LONG).show();
    	}


      	Log.e("sUrl_1",sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));
      	String sum = new String();
      	String xml_source = new String();
      	String temp = new String();
    	try {
    	      final URL url = new URL(sUrl);
    	      final URLConnection conn = url.openConnection();
    	      final InputStream in2 = conn.getInputStream();
    	      final InputStreamReader tmp = new InputStreamReader(in2,"UTF-8");
    	      try (final BufferedReader reader = new BufferedReader(tmp)) {
    	          while ((temp = reader.readLine()) != null)
    	          {
    	    	      sum += temp + "\n";
    	          }
    	      }
    	      xml_source = new String(sum.toString().getBytes("UTF-8"),"UTF-8");
    	      new String(xml_source.getBytes("EUC-KR"),"EUC-KR");
        }catch (MalformedURLException ue) {
        }catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
        }
        NodeList nodes;
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml_source)));
        document.setDocumentURI(sUrl);

    	NodeList list;

    	String text = "[" + selectedName + "]\n";
    	resultText.setText(text);
    	text = "";
		nodes = document.getElementsByTagName("items"); 
        for (int i = 0; i < nodes.getLength(); i++)
        {
        	list = nodes.item(i).getChildNodes();

            for (int j = 0; j < list.getLength(); j++)
            {
	        	NodeList items = list.item(j).getChildNodes();
	        	Node item;

                item = items.item(0);
                text = text + item.getTextContent() + " ";
                item = items.item(1);
                text = text + item.getTextContent() + " -> ";
                int sourceEnd = text.length();

                item = items.item(5);
                text = text + item.getTextContent() + "\n";
                SpannableString str = new SpannableString(text);

                str.setSpan(
                        new ForegroundColorSpan(0xFFFFFF00),
                        sourceEnd,
                        text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                
                resultText.append(str);
                text = "";
            }
        }
    }
    public void calcuclick(View v){
    	Intent intent;
    	
    	if(v.getId()==R.id.aruni_app){
    		if(!isNetworkConnected()){
    			Toast.makeText(PropertyJipyo.this, "와이파이등 네트워크와 연결하세요", Toast.LENGTH_SHORT).show();
    			return;
    		}
    		intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.welmefen.aruni"));
			startActivity(intent);
    	}
    }

	public void loadIndicatorExplanation() throws IOException, ParserConfigurationException, SAXException{
    	String sUrl = "";
    	try {
	    	String sTemp1 = "YOUR_KOSIS_SERVICE_KEY";
	    	sTemp1 = URLEncoder.encode( sTemp1, "UTF-8");
	    	String sTemp2 = URLEncoder.encode(selectedName, "UTF-8");
	        sUrl = "http://kosis.kr/kosisapi/service/IndExplanationService/IndAllExpSearchRequest?STAT_JIPYO_NM="+sTemp2+"&serviceKey="+sTemp1;
    	} catch (UnsupportedEncodingException UEE) {
        	UEE.printStackTrace();
        	Toast.makeText(PropertyJipyo.this, UEE.getMessage(),Toast.LENGTH_LONG).show();
    	}


      	Log.e("sUrl_2",sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));
      	String sum = new String();
      	String xml_source = new String();
      	String temp = new String();
    	try {
    	      final URL url = new URL(sUrl);
    	      final URLConnection conn = url.openConnection();
    	      final InputStream in2 = conn.getInputStream();
    	      final InputStreamReader tmp = new InputStreamReader(in2,"UTF-8");
    	      try (final BufferedReader reader = new BufferedReader(tmp)) {
    	          while ((temp = reader.readLine()) != null)
    	          {
    	    	      sum += temp + "\n";
    	          }
    	      }
    	      xml_source = new String(sum.toString().getBytes("UTF-8"),"UTF-8");
    	      new String(xml_source.getBytes("EUC-KR"),"EUC-KR");
        }catch (MalformedURLException ue) {
        }catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
        }
        NodeList nodes;
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml_source)));
        document.setDocumentURI(sUrl);

    	NodeList list;
    	String text;

    	
  	  	text = "[상세설명]\n";

    	resultText.append(text);
		nodes = document.getElementsByTagName("items"); 
        for (int i = 0; i < nodes.getLength(); i++)
        {
        	list = nodes.item(i).getChildNodes();
            for (int j = 0; j < list.getLength(); j++)
            {
	        	NodeList items = list.item(j).getChildNodes();
	        	Node item;

                item = items.item(1);
                text = "" + "[개념] " + item.getTextContent() + "\n";

                item = items.item(2);
                text = text + "[산정방식] " + item.getTextContent() + "\n";

                item = items.item(3);
                text = text + "[출처] " + item.getTextContent() + "\n";

                resultText.append(text);
            }
        }	
        
    }

	public void loadIndicatorList() throws IOException, ParserConfigurationException, SAXException{

    	Document doc;
    	String sUrl = "";
	  	String sTemp2;
    	try {
	    	String sTemp1 = "YOUR_KOSIS_SERVICE_KEY";
	    	sTemp1 = URLEncoder.encode( sTemp1, "UTF-8");
	    	sTemp2 = selectedClass.substring(selectedClass.lastIndexOf("(")+1,selectedClass.lastIndexOf(")"));
	        sUrl = "http://kosis.kr/kosisapi/service/IndicatorListService/IndicatorListSearchRequest?LIST_ID="+sTemp2+"&serviceKey="+sTemp1;
    	} catch (UnsupportedEncodingException UEE) {
        	UEE.printStackTrace();
        	Toast.makeText(PropertyJipyo.this, UEE.getMessage(),Toast.LENGTH_LONG).show();
    	}

      	Log.e("sUrl_3",sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));

      	String sum = new String();
      	String xml_source = new String();
      	String temp = new String();
    	try {
    	      final URL url = new URL(sUrl);
    	      final URLConnection conn = url.openConnection();
    	      final InputStream in2 = conn.getInputStream();
    	      final InputStreamReader tmp = new InputStreamReader(in2,"UTF-8");
    	      try (final BufferedReader reader = new BufferedReader(tmp)) {
    	          while ((temp = reader.readLine()) != null)
    	          {
    	    	      sum += temp + "\n";
    	          }
    	      }
    	      xml_source = new String(sum.toString().getBytes("UTF-8"),"UTF-8");
    	      new String(xml_source.getBytes("EUC-KR"),"EUC-KR");
        }catch (MalformedURLException ue) {
        }catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
        }
         NodeList nodes;
      	doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml_source)));
       	doc.setDocumentURI(sUrl);

       	NodeList list;

  		String[] items = null;
  		int textSize; 
   		Spinner sitename_spinner;
   		
    	nodes = doc.getElementsByTagName("items");
        for (int i = 0; i < nodes.getLength(); i++)
        {
        	list = nodes.item(i).getChildNodes();
        	items = new String[list.getLength()];
        	for (int j = 0; j < list.getLength(); j++)
            {
	        	NodeList items2 = list.item(j).getChildNodes();
	        	Node item;

                item = items2.item(3);
                items[j] = item.getTextContent();
          }
        	textSize = scaleSize(19) * screenWidth/480;
      		TextSpinnerAdapter adapter = new TextSpinnerAdapter(PropertyJipyo.this,android.R.layout.simple_spinner_item, items, textSize, screenWidth*40/480);
    		sitename_spinner = (Spinner)findViewById(R.id.sitename_spinner3);
    		sitename_spinner.setAdapter(adapter);
        }
	}
    public TextView resultText;
   
    public ScrollView m_in;
    @Override
     public Dialog onCreateDialog(int id) {
         LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
      // 여기서 팝업창을 직접 만들진않고 위에서 만든 레이아웃을 인플레이션한다.
     switch (id){
     case 1:
   	  m_in = (ScrollView)inflater.inflate(R.layout.aptbaseinfo_result_popup,null);
   	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
   		builder.setNegativeButton("확인",
   	            new DialogInterface.OnClickListener() {
   	        public void onClick(DialogInterface dialog, int which) {
   	        }
   	    });
   	   
   	   builder.setTitle("검색결과");
   	   builder.setView(m_in);
   	   
  	   AlertDialog alertDialog = builder.create();

     resultText = (TextView)m_in.findViewById(R.id.result_text); // 팝업창에있는 텍스트뷰와 연결
     return alertDialog;
     }
	return null;
     }

};
