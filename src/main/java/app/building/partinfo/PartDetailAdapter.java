/*
 * Shows PartItem records as rows. Each row has a heading of name and model, a multi-line block of
 * labelled classification, identification, supplier and status fields, and an embedded web view of
 * the record's url. The web view is hidden when the url is empty. Otherwise it loads the page, and
 * SelfLoadWebClient keeps further link navigation inside the view.
 */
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

	public PartDetailAdapter(Context context, ArrayList<PartItem> items, int screenWidth, float density) {
		super();
		this.items = items;
		this.inflater = (LayoutInflater)context.
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View view, ViewGroup group) {
		// Only a null view inflates a new row. On every call the texts and the web view's
		// visibility are set again, so a recycled row does not show its earlier record's values.
		if(view==null){
			view = inflater.inflate(R.layout.building_part_detail_list, group, false);
		}
		TextView tv1 = view.findViewById(R.id.updateview1);
		tv1.setText(items.get(position).name+"("+items.get(position).model+")");
		
		TextView tv3 = view.findViewById(R.id.updateview3);
		tv3.setText(items.get(position).title+"\n제조업체명 : "+items.get(position).manufacturer+
				"\n물품분류번호 : "+items.get(position).classCode+
				"\n물품식별번호 : "+items.get(position).partCode+
				"\n세부품명번호 : "+items.get(position).detailCode+
				"\n조달업체등록번호 : "+items.get(position).registrationCode+
				"\n삭제유무 : "+items.get(position).deleted+
				"\n사용여부 : "+items.get(position).used);

		WebView webview = view.findViewById(R.id.webview);
		webview.setWebViewClient(new SelfLoadWebClient());
		// A record whose response had no url field keeps the default empty string, so its web view
		// is hidden instead of loaded.
		if(!items.get(position).url.equals("")){
			webview.setVisibility(View.VISIBLE);
			webview.loadUrl(items.get(position).url);
		} else webview.setVisibility(View.GONE);
		
    	return view;
	}	
	/**
	 * Loading the url in the same view and returning true keeps clicked links inside the row's web
	 * view.
	 */
	public class SelfLoadWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
