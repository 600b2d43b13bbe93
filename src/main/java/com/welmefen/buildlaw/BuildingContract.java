/*
 * Shows a full-screen list in which tapping a row opens the link stored at the same index of
 * fileUrls, but only after it confirms that a Wi-Fi, WiMAX or mobile connection is active. A
 * button handler shows dialog 0 and then fills its label with printer setup steps. The dialog's
 * layout is inflated in onCreateDialog and kept in blankLayout, so showDialog must run before that
 * field is read.
 */
package com.welmefen.buildlaw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class BuildingContract extends Activity 
{
	/**
	 * Row N of the list opens fileUrls[N], so the list may hold at most these six rows; a tap on a
	 * seventh would throw ArrayIndexOutOfBoundsException.
	 */
	public String[] fileUrls = {
            "https://drive.google.com/file/d/FILE_ID_1/view?usp=sharing",
            "https://drive.google.com/file/d/FILE_ID_2/view?usp=sharing",
            "https://drive.google.com/file/d/FILE_ID_3/view?usp=sharing",
            "https://drive.google.com/file/d/FILE_ID_4/view?usp=sharing",
            "https://drive.google.com/file/d/FILE_ID_5/view?usp=sharing",
            "https://drive.google.com/file/d/FILE_ID_6/view?usp=sharing"
    };
	
	 /**
	  * Null until onCreateDialog builds dialog 0, and then holds that dialog's content view for
	  * mOnClick to fill.
	  */
	 public LinearLayout blankLayout;
	 public int selectedPosition = 0;

	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        // 상태바를 없애준다.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request above has to come before setContentView, or the platform throws;
        // this flag also hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    	
        int height = display.getHeight();
        int width = display.getWidth();
        
    	DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
    	float density = dm.density;
        
    	//화면 가로/세로가 결정 되었으므로 비로소 레이아웃을 인플레이션 시킴.
        setContentView(R.layout.buildingcontract);
        
        ListView listView = (ListView) findViewById(R.id.list1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BuildingContract.this.selectedPosition = position;
                String fileUrl = BuildingContract.this.fileUrls[position];

                ConnectivityManager connManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                boolean isMobileConnect = false;
                boolean isWifiConnect = false;

                // A null result means there is no active network, so both flags stay false and the
                // tap is refused.
                NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    int networkType = activeNetwork.getType();
                    // WiMAX counts as Wi-Fi here, but any other type, for example Ethernet, falls
                    // to default and also ends in the toast.
                    switch (networkType) {
                        case ConnectivityManager.TYPE_WIMAX:
                        case ConnectivityManager.TYPE_WIFI:
                            isWifiConnect = true;
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            isMobileConnect = true;
                            break;
                        default:
                            break;
                    }
                }

                if (!isMobileConnect && !isWifiConnect) {
                    Toast.makeText(BuildingContract.this, "와이파이등 네트워크와 연결하세요", Toast.LENGTH_SHORT).show();
                    return;
                }

                // ACTION_VIEW with an https URI lets the system choose an app that can display the
                // link, such as a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                // If no app can handle the intent, startActivity throws ActivityNotFoundException;
                // the catch absorbs it and the tap has no visible effect.
                try {
                    startActivity(intent);
                }
                catch(Exception e) {
                }
            }
        });
        

    }
	
	public void calcuclick(View v) 
	{		
	}
	
	public void mOnClick(View view) 
	{
		// Responds only to the info_manage_btn button; clicks from any other view are ignored.
		if(view.getId()==R.id.info_manage_btn)
		{
			// The first showDialog(0) calls onCreateDialog(0) at once, which sets blankLayout
			// before the lookup below, and later calls reuse the same dialog and layout.
			showDialog(0); //다이얼로그 보이기	
	        TextView labelText = (TextView) blankLayout.findViewById(R.id.start_label_text1);
	        String message = "1. 프린터를 켜세요.\n";
	        message += "2. PC에서 구글 크롬 브라우져를 여세요 (크롬 브라우져는 www.google.com/chrome에서 다운로드하세요)\n";
	        message += "3. 크롬 메뉴 (주소 입력 란 맨 우측에 있습니다.) 클릭하세요.\n";
	        message += "4. '설정'선택 후 하단에 '고급 설정 표시'를 클릭하세요\n";
	        message += "5. 'Google 클라우드 프린트' 라는 섹션을 찾으신 후 '관리'버튼을 누루고, 프린터를 추가하세요.\n";
	        labelText.setText(message);
		}
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
	
	@Override
	public Dialog onCreateDialog(int id) 
	{
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        switch(id)
        {
        case 0:       
            // No parent is passed, so the root's layout params are not applied; the builder places
            // this view inside the dialog.
            blankLayout = (LinearLayout) inflater.inflate(R.layout.blank, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The listener is empty because an AlertDialog button dismisses the dialog by itself.
            builder.setPositiveButton("확인",  new DialogInterface.OnClickListener() 
            {
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
				}
	        });
            builder.setTitle("클라우드 프린터 설정방법");
            builder.setView(blankLayout);
            AlertDialog alertDialog = builder.create();	        	       
            return alertDialog;
        // Only id 0 has a dialog, so every other id gets no dialog.
        default:
        	return null;
        }
	}
}
