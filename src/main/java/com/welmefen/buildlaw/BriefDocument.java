/*
 * Shows a web page passed in by intent in a WebView, using a title and URL from the extras. When
 * no mobile, Wi-Fi or WiMAX network is active, the activity warns and finishes; otherwise it loads
 * the page and makes the home button reload the same URL. BriefWebViewClient keeps followed links
 * inside this WebView.
 */
package com.welmefen.buildlaw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

public class BriefDocument extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
				
		//인텐트 내의 제목과 url 읽기
		Intent intent = getIntent();
		
		// getStringExtra returns null for a missing extra, which replaces the field's "" default.
		reportTitle = intent.getStringExtra("buildinginfo_report_title");		
		reportUrl = intent.getStringExtra("buildinginfo_report_url");
		
		Window window = getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// 단말기 화면 사이즈와 pixdensity 를 확인함
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int frameWidth = (display.getWidth());
		int frameHeight = (display.getHeight());
		Resources resources = this.getApplicationContext().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float density = metrics.density;
		
		setContentView(R.layout.realdocument_main);		
	
		//--인터넷 접속 가능 여부를 우선 확인한다		
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean networkAvailable = false;
		
		// Uses the same rule as AptBaseInfo.isNetworkConnected: only mobile, Wi-Fi and WiMAX count
		// as available.
		if(conMan.getActiveNetworkInfo() != null)
		{
			int type = conMan.getActiveNetworkInfo().getType();
			if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX)
			{
				networkAvailable = true;
			}
		}
		if (!networkAvailable)
		{
			Toast.makeText(this, "인터넷과 연결되어 있는지 확인하세요.", Toast.LENGTH_SHORT).show();
		}
				
		if(!networkAvailable)
		{
			// finish() does not end onCreate, so the return skips loadDocument and the button setup.
			finish();
			return;
		}
		//--------------------------
		
		loadDocument();
		
		Button btnHome = (Button) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				loadDocument();
			}
		});	
		
		// Thread policy is per thread, so on the UI thread this replaces AptBaseInfo's
		// permitNetwork policy until that activity's onCreate sets it again; penaltyLog only logs
		// violations.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
        .detectDiskReads()
        .detectDiskWrites()
        .detectNetwork()
        .penaltyLog()
        .build());
	}
		
	/**
	 * Each call sets the client and JavaScript setting again, reloads reportUrl from the start and
	 * shows the title in a toast.
	 */
	public final void loadDocument()
	{
		//인터넷 브라우저 보여주기
		WebView webView = (WebView)findViewById(R.id.web_view);		
		webView.setWebViewClient(new BriefWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(reportUrl);
		
		Toast.makeText(this, reportTitle, Toast.LENGTH_SHORT).show();		
	}	
	
	public static final int NONE = 0x0;
	public String reportTitle = "";
	public String reportUrl = "";
	
	public class BriefWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{			
			view.loadUrl(url);
			// Loading the URL here and returning true keeps link navigation in this WebView
			// instead of handing it to another app.
			return true;
		}
	}
}
