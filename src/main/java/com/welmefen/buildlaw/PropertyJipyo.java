/*
 * Shows statistical indicators fetched over HTTP from a remote indicator service, using three
 * spinners on a full-screen screen. The second spinner picks a class whose parenthesized id is
 * used to fetch a list of indicator names into the third spinner. Picking from the first or third
 * spinner stores the name in selectedName, opens dialog 1, then fetches detail values and an
 * explanation and writes both into the dialog's text view. Every fetch runs synchronously on the
 * UI thread, reads the whole XML body into a string, parses it with DOM and reads record fields by
 * child position under each items element. Text sizes scale with display density and with screen
 * width relative to a 480-pixel baseline.
 */
package com.welmefen.buildlaw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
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

/**
 * The listeners and loaders talk only through selectedName, selectedClass and resultText, so each
 * loader uses whatever the last listener stored.
 */
public class PropertyJipyo extends Activity {
	
    /**
     * Baseline for all width scaling; until onCreate reads the real display width, the factor
     * screenWidth/480 is exactly 1.
     */
    public int screenWidth  = 480;
    /**
     * Stays zero until onCreate sets it; every size formula divides by it.
     */
    public float density;


	/**
	 * Fills a spinner from a string-array resource through TextSpinnerAdapter, passing a scaled
	 * text size and a last argument of screenWidth*40/480. Example: textSizeDp 19, density 2.0,
	 * width 1080 gives 19/2*1.5 = 14.25, truncated to 14, then 14*1080/480 = 31, and the last
	 * argument is 1080*40/480 = 90.
	 */
	public void setupSpinner(int spinnerId, int arrayId, int textSizeDp) {
		Context ctx = getApplicationContext(); 
		Spinner spinner = (Spinner) findViewById(spinnerId);
		CharSequence[] items = ctx.getResources().getTextArray(arrayId);
		// The cast truncates before the width factor is applied, and multiply-then-divide is
		// integer arithmetic, so each step rounds down.
		int textSize = (int) (textSizeDp / density * 1.5f) * screenWidth / 480;
		
		TextSpinnerAdapter adapter = new TextSpinnerAdapter(
				PropertyJipyo.this,
				android.R.layout.simple_spinner_item,
				items,
				textSize,
				screenWidth * 40 / 480);
		spinner.setAdapter(adapter);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Window features must be requested before setContentView, so this has to come before the
    	// layout is set.
    	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_jipyo_view);

        WindowManager manager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        // Read before any sizing below, because setupSpinner and the text view both scale by
        // screenWidth/480.
        screenWidth = display.getWidth();

        Resources resources = getApplicationContext().getResources();
        // Must be set before the sizing calls; with the default 0 the division would give
        // infinity.
        density = resources.getDisplayMetrics().density;
        
    	// Only the first two spinners get fixed resources; the third is filled later by
    	// loadIndicatorList.
    	setupSpinner(R.id.sitename_spinner, R.array.jipyo_class, 19);
		setupSpinner(R.id.sitename_spinner2, R.array.jipyo_class2, 19);

		Spinner jipyoSpinner = (Spinner)findViewById(R.id.sitename_spinner);
		jipyoSpinner.setOnItemSelectedListener(new JipyoSpinnerListener());
		Spinner classSpinner = (Spinner)findViewById(R.id.sitename_spinner2);
		classSpinner.setOnItemSelectedListener(new ClassSpinnerListener());
		Spinner itemSpinner = (Spinner)findViewById(R.id.sitename_spinner3);
		itemSpinner.setOnItemSelectedListener(new ItemSpinnerListener());

		TextView text  = (TextView)findViewById(R.id.jipyoview);
		int size = 19;
		// Same formula as setupSpinner, applied to the main text view.
		text.setTextSize((int)(size/density*1.5f)*screenWidth/480);

		// network requests run on the UI thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
		// This runs at the end of onCreate, before any selection event can start a fetch, so the
		// synchronous loads are not rejected by the thread policy.
		StrictMode.setThreadPolicy(policy);

    	// Only warns here; each listener checks the network again before fetching.
    	if(!isNetworkConnected()){
    		Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
    	}
	}

	/**
	 * Same density step as setupSpinner but without the width factor; callers multiply by
	 * screenWidth/480 themselves.
	 */
	public int scaleSize(int size){
		return (int)(size/density*1.5f);
	}

	/**
	 * Stores the class spinner's text in selectedClass and, unless it equals the fixed string
	 * compared here, rebuilds the third spinner through loadIndicatorList.
	 */
	public class ClassSpinnerListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
		        long id) {		
			
			Spinner classSpinner = (Spinner)findViewById(R.id.sitename_spinner2);
			selectedClass = classSpinner.getSelectedItem().toString();
			if(!selectedClass.equals("기타 지표선택")){
			if(!isNetworkConnected()){
				Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
				return;
			}else{
				// Checked exceptions are only printed; a runtime exception, such as the one
				// substring can throw in loadIndicatorList, is not caught here.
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
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}
	/**
	 * This listener and ItemSpinnerListener both write selectedName, so the loaders use whichever
	 * spinner fired last.
	 */
	public class JipyoSpinnerListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
		        long id) {

			Spinner jipyoSpinner = (Spinner)findViewById(R.id.sitename_spinner);
			selectedName = jipyoSpinner.getSelectedItem().toString();
			if(!selectedName.equals("부동산 지표선택")){
			if(!isNetworkConnected()){
				Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
				return;
			}else{
				try {
					// The dialog must exist before the loaders run, because onCreateDialog is what
					// assigns resultText. showDialog creates the dialog on first use and reuses it
					// afterwards, so resultText keeps pointing at the same view.
					showDialog(1);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				try {
					// Detail runs first because it calls setText and clears the previous result;
					// the explanation is then appended below it.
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
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}
	/**
	 * Handles the third spinner, whose entries come from loadIndicatorList, with the same
	 * dialog-then-load order as JipyoSpinnerListener.
	 */
	public class ItemSpinnerListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
		        long id) {

			Spinner itemSpinner = (Spinner)findViewById(R.id.sitename_spinner3);
			// Without an adapter or a selection, getSelectedItem returns null and nothing happens.
			if(itemSpinner == null || itemSpinner.getSelectedItem() == null)
				return;
			
			// An empty entry is skipped before anything is stored, so selectedName keeps its
			// previous value.
			if(itemSpinner.getSelectedItem().equals("")){
				return;
			}
			selectedName = itemSpinner.getSelectedItem().toString();
			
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
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}
	/**
	 * Written by the spinner listeners and read by the loaders; both start empty.
	 */
	public String selectedName = "";
	public String selectedClass = "";
	/**
	 * Returns true only when there is an active network of mobile, Wi-Fi or WiMAX type; any other
	 * type, or no active network, gives false.
	 */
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
    /**
     * Fetches detail records for selectedName and writes them into resultText, which showDialog(1)
     * must already have assigned.
     */
    public void loadIndicatorDetail() throws IOException, ParserConfigurationException, SAXException{
    	String sUrl = "";
    	try {
	    	String serviceKey = "YOUR_KOSIS_SERVICE_KEY";
	    	serviceKey = URLEncoder.encode( serviceKey, "UTF-8");
	    	// The name is URL-encoded because it may contain non-ASCII text and spaces.
	    	String indicatorName = URLEncoder.encode(selectedName, "UTF-8");
	        sUrl = "http://kosis.kr/kosisapi/service/IndicatorService/IndDetailSearchRequest?STAT_JIPYO_NM="+indicatorName+"&RN=0&SRV_RN=1&serviceKey="+serviceKey;
    	} catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
        	Toast.makeText(PropertyJipyo.this, e.getMessage(),Toast.LENGTH_LONG).show();
    	}


      	// The regex replaces everything after serviceKey= up to the next & with asterisks, so the
      	// key is not written to the log.
      	Log.e("sUrl_1",sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));
      	String response = new String();
      	String xml = new String();
      	String line = new String();
    	try {
    	      final URL url = new URL(sUrl);
    	      final URLConnection conn = url.openConnection();
    	      final InputStream in = conn.getInputStream();
    	      final InputStreamReader inputReader = new InputStreamReader(in,"UTF-8");
    	      try (final BufferedReader reader = new BufferedReader(inputReader)) {
    	          // Each line is appended with a newline, so the whole body is held in memory
    	          // before parsing.
    	          while ((line = reader.readLine()) != null)
    	          {
    	    	      response += line + "\n";
    	          }
    	      }
    	      xml = new String(response.getBytes("UTF-8"),"UTF-8");
        }catch (MalformedURLException ue) {
        }catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
        }
        NodeList nodes;
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
        document.setDocumentURI(sUrl);

    	NodeList records;

    	// setText with the bracketed name replaces any earlier result; everything after this is
    	// appended.
    	String text = "[" + selectedName + "]\n";
    	resultText.setText(text);
    	text = "";
		// Each items element holds records as child nodes, and each record's fields are read by
		// child index, so the response must keep that order.
		nodes = document.getElementsByTagName("items"); 
        for (int i = 0; i < nodes.getLength(); i++)
        {
        	records = nodes.item(i).getChildNodes();

            for (int j = 0; j < records.getLength(); j++)
            {
	        	NodeList fields = records.item(j).getChildNodes();
	        	Node field;

                field = fields.item(0);
                text = text + field.getTextContent() + " ";
                field = fields.item(1);
                text = text + field.getTextContent() + " -> ";
                // Marks where the third value starts. Example: fields "A" and "B" give "A B -> "
                // of length 7, so the yellow span runs from index 7 to the end, trailing newline
                // included.
                int sourceEnd = text.length();

                field = fields.item(5);
                text = text + field.getTextContent() + "\n";
                // Each record gets its own SpannableString, and text is reset afterwards so spans
                // never cover earlier records.
                SpannableString str = new SpannableString(text);

                str.setSpan(
                        new ForegroundColorSpan(Color.YELLOW),
                        sourceEnd,
                        text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                
                resultText.append(str);
                text = "";
            }
        }
    }
    /**
     * Acts only for the view with id aruni_app and only when a network is present, opening the
     * store page for the package named in the URI.
     */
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

	/**
	 * Fetches explanation records for selectedName and appends them after the detail text; unlike
	 * loadIndicatorDetail it never clears resultText.
	 */
	public void loadIndicatorExplanation() throws IOException, ParserConfigurationException, SAXException{
    	String sUrl = "";
    	try {
	    	String serviceKey = "YOUR_KOSIS_SERVICE_KEY";
	    	serviceKey = URLEncoder.encode( serviceKey, "UTF-8");
	    	String indicatorName = URLEncoder.encode(selectedName, "UTF-8");
	        sUrl = "http://kosis.kr/kosisapi/service/IndExplanationService/IndAllExpSearchRequest?STAT_JIPYO_NM="+indicatorName+"&serviceKey="+serviceKey;
    	} catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
        	Toast.makeText(PropertyJipyo.this, e.getMessage(),Toast.LENGTH_LONG).show();
    	}


      	// Same key masking as in loadIndicatorDetail, under its own log tag.
      	Log.e("sUrl_2",sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));
      	String response = new String();
      	String xml = new String();
      	String line = new String();
    	try {
    	      final URL url = new URL(sUrl);
    	      final URLConnection conn = url.openConnection();
    	      final InputStream in = conn.getInputStream();
    	      final InputStreamReader inputReader = new InputStreamReader(in,"UTF-8");
    	      try (final BufferedReader reader = new BufferedReader(inputReader)) {
    	          while ((line = reader.readLine()) != null)
    	          {
    	    	      response += line + "\n";
    	          }
    	      }
    	      xml = new String(response.getBytes("UTF-8"),"UTF-8");
        }catch (MalformedURLException ue) {
        }catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
        }
        NodeList nodes;
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
        document.setDocumentURI(sUrl);

    	NodeList records;
    	String text;

    	
  	  	text = "[상세설명]\n";

    	resultText.append(text);
		nodes = document.getElementsByTagName("items"); 
        for (int i = 0; i < nodes.getLength(); i++)
        {
        	records = nodes.item(i).getChildNodes();
            for (int j = 0; j < records.getLength(); j++)
            {
	        	NodeList fields = records.item(j).getChildNodes();
	        	Node field;

                field = fields.item(1);
                // Child positions 1, 2 and 3 of each record are shown with fixed labels; position
                // 0 is not read.
                text = "" + "[개념] " + field.getTextContent() + "\n";

                field = fields.item(2);
                text = text + "[산정방식] " + field.getTextContent() + "\n";

                field = fields.item(3);
                text = text + "[출처] " + field.getTextContent() + "\n";

                resultText.append(text);
            }
        }	
        
    }

	/**
	 * Fetches the indicator list for the class in selectedClass and installs the names as the
	 * third spinner's entries.
	 */
	public void loadIndicatorList() throws IOException, ParserConfigurationException, SAXException{

    	Document doc;
    	String sUrl = "";
	  	String listId;
    	try {
	    	String serviceKey = "YOUR_KOSIS_SERVICE_KEY";
	    	serviceKey = URLEncoder.encode( serviceKey, "UTF-8");
	    	// Takes the text between the last "(" and the last ")". Example: "Housing (A12)" gives
	    	// "A12". With no ")" the end index is -1 and substring throws
	    	// StringIndexOutOfBoundsException, which none of the catches here handle.
	    	listId = selectedClass.substring(selectedClass.lastIndexOf("(")+1,selectedClass.lastIndexOf(")"));
	        sUrl = "http://kosis.kr/kosisapi/service/IndicatorListService/IndicatorListSearchRequest?LIST_ID="+listId+"&serviceKey="+serviceKey;
    	} catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
        	Toast.makeText(PropertyJipyo.this, e.getMessage(),Toast.LENGTH_LONG).show();
    	}

      	Log.e("sUrl_3",sUrl.replaceAll("serviceKey=[^&]*", "serviceKey=***"));

      	String response = new String();
      	String xml = new String();
      	String line = new String();
    	try {
    	      final URL url = new URL(sUrl);
    	      final URLConnection conn = url.openConnection();
    	      final InputStream in = conn.getInputStream();
    	      final InputStreamReader inputReader = new InputStreamReader(in,"UTF-8");
    	      try (final BufferedReader reader = new BufferedReader(inputReader)) {
    	          while ((line = reader.readLine()) != null)
    	          {
    	    	      response += line + "\n";
    	          }
    	      }
    	      xml = new String(response.getBytes("UTF-8"),"UTF-8");
        }catch (MalformedURLException ue) {
        }catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(PropertyJipyo.this, "네크워크와 연결되었는지 확인하세요", Toast.LENGTH_SHORT).show();
        }
         NodeList nodes;
      	doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
       	doc.setDocumentURI(sUrl);

       	NodeList records;

  		String[] indicatorNames = null;
  		int textSize; 
   		Spinner itemSpinner;
   		
    	nodes = doc.getElementsByTagName("items");
        for (int i = 0; i < nodes.getLength(); i++)
        {
        	records = nodes.item(i).getChildNodes();
        	// The array is rebuilt and the adapter replaced for every items element, so with
        	// several such elements only the last one's names remain; with none, the spinner keeps
        	// its old entries.
        	indicatorNames = new String[records.getLength()];
        	for (int j = 0; j < records.getLength(); j++)
            {
	        	NodeList fields = records.item(j).getChildNodes();
	        	Node field;

                // Position 3 of each record becomes the spinner entry, which is later sent back as
                // selectedName.
                field = fields.item(3);
                indicatorNames[j] = field.getTextContent();
          }
        	// scaleSize applies the density step and the width factor is applied here, matching
        	// setupSpinner's formula.
        	textSize = scaleSize(19) * screenWidth/480;
      		TextSpinnerAdapter adapter = new TextSpinnerAdapter(PropertyJipyo.this,android.R.layout.simple_spinner_item, indicatorNames, textSize, screenWidth*40/480);
    		itemSpinner = (Spinner)findViewById(R.id.sitename_spinner3);
    		itemSpinner.setAdapter(adapter);
        }
	}
    /**
     * Assigned only in onCreateDialog, so it is null until dialog 1 has been created.
     */
    public TextView resultText;
   
    public ScrollView resultPopup;
    @Override
     public Dialog onCreateDialog(int id) {
         LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
      // 여기서 팝업창을 직접 만들진않고 위에서 만든 레이아웃을 인플레이션한다.
     switch (id){
     case 1:
   	  resultPopup = (ScrollView)inflater.inflate(R.layout.aptbaseinfo_result_popup,null);
   	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
   		builder.setNegativeButton("확인",
   	            new DialogInterface.OnClickListener() {
   	        public void onClick(DialogInterface dialog, int which) {
   	        }
   	    });
   	   
   	   builder.setTitle("검색결과");
   	   builder.setView(resultPopup);
   	   
  	   AlertDialog alertDialog = builder.create();

     // Looked up inside the popup rather than the activity layout, so the loaders write into the
     // dialog.
     resultText = (TextView)resultPopup.findViewById(R.id.result_text); // 팝업창에있는 텍스트뷰와 연결
     return alertDialog;
     }
	return null;
     }

};
