package app.building.partinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmefen.buildlaw.R;

import java.util.ArrayList;

public class PartDetailAdapter extends BaseAdapter  {
	public ArrayList<PartItem> items;
	public LayoutInflater inflater;

	public PartDetailAdapter(Context remoteContext, ArrayList<PartItem> items, int i, float f) {
		super();
		this.items = items;
		this.inflater = (LayoutInflater)remoteContext.
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int arg0) {
		return null;
	}
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	@Override
	public View getView(int arg0, View view, ViewGroup group) {
		if(view==null){
			view = inflater.inflate(R.layout.building_part_detail_list, group, false);
		}
		TextView tv1 = view.findViewById(R.id.updateview1);
		tv1.setText(items.get(arg0).name+"("+items.get(arg0).model+")");
		
		TextView tv3 = view.findViewById(R.id.updateview3);
		tv3.setText(items.get(arg0).title+"\n제조업체명 : "+items.get(arg0).manufacturer+
				"\n물품분류번호 : "+items.get(arg0).classCode+
				"\n물품식별번호 : "+items.get(arg0).partCode+
				"\n세부품명번호 : "+items.get(arg0).detailCode+
				"\n조달업체등록번호 : "+items.get(arg0).registrationCode+
				"\n삭제유무 : "+items.get(arg0).deleted+
				"\n사용여부 : "+items.get(arg0).used);

		WebView webview = view.findViewById(R.id.webview);
		webview.setWebViewClient(new SelfLoadWebClient());
		if(!items.get(arg0).url.equals("")){
			webview.setVisibility(View.VISIBLE);
			webview.loadUrl(items.get(arg0).url);
		} else webview.setVisibility(View.GONE);
		
    	return view;
	}	
	public class SelfLoadWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
