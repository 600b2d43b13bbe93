/*
 * Shows questions and answers read from a local SQLite database. On creation it counts the rows of
 * build_QA_table; if the count is zero or the query fails, it copies the bundled raw database file
 * into the app's databases directory. Picking a spinner entry refills the categories list and
 * shows it in the main list. Tapping a category opens dialog 1 and fills qaItems with the rows for
 * that category's row_id, shown in a list inside the dialog. Both lists are instance fields that
 * are emptied and refilled on each event. showDialog must run before dialogLayout is read, because
 * onCreateDialog is what inflates it.
 */
package com.welmefen.buildlaw.qanda;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.qa.CategoryListAdapter;
import app.qa.QaDatabaseHelper;
import app.qa.QaEntry;
import app.qa.QaListAdapter;
import app.qa.QaTitleItem;
import app.message.TextSpinnerAdapter;

import com.welmefen.buildlaw.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class QandAActivity extends Activity
{
	public float	scale		= 1f;
	public LayoutInflater	inflater;
	public RelativeLayout  dialogLayout;
	
	public ArrayList<QaEntry> qaItems
									= new ArrayList<QaEntry>();
	/**
	 * Position in categories of the last tapped row; -1 until the first tap.
	 */
	public int selectedIndex	= -1;
	public int screenWidth		= 480;
	public float density;
	
	public ArrayList<QaTitleItem> categories
													= new ArrayList<QaTitleItem>();
	
	public QaDatabaseHelper	dbHelper;
	public SQLiteDatabase database;
	
	public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		this.requestWindowFeature (android.view.Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags (android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager manager = (WindowManager)getSystemService (Context.WINDOW_SERVICE);
        screenWidth			= manager.getDefaultDisplay().getWidth();
		// With scale at 1 this leaves the width unchanged; the scaled width drives the text and
		// row sizing below.
		screenWidth			= (int)(screenWidth * scale);
		
		DisplayMetrics metrics 	= QandAActivity.this.getApplicationContext ().getResources ().getDisplayMetrics ();
		density				= metrics.density;
		
		setContentView (R.layout.building_qanda);
		
		/* Qanda Database File Copy Function */
		dbHelper = new QaDatabaseHelper(this, null);
		database = dbHelper.getWritableDatabase ();
		
		boolean fileExists = true;
		
		try
		{
			String query = "select count(*) from build_QA_table;  ";
			Cursor cursor = database.rawQuery(query, null);
			
			cursor.moveToNext ();
			
			if(cursor.getInt(0) == 0) {
				// Covers both a missing and an empty table: either case leads to the copy below.
				fileExists = false;
			}
			cursor.close ();
		}
		catch (Exception ex) {
			Log.e  ("----", ex.getMessage ());
			// A query failure, such as a missing table, is treated like an empty table.
			fileExists = false;
		}
		
		if (!fileExists) {
			try
			{
				// The copy overwrites buildqa.db in this package's databases directory.
				String path = "/data/data/com.welmefen.buildlaw/databases/buildqa.db";
				
				Log.e ("backup target path", path);
				
				try (InputStream in = this.getResources ().openRawResource (R.raw.buildqa);
					 FileOutputStream out = new FileOutputStream (path)) {
					
					// A fixed buffer: available() may be 0, and a 0-byte read never reaches the end.
					byte[] buf = new byte[1024];
					// Kept only for the log line; it holds the size of the previous chunk.
					String lastRead = "0";
					while (true) {
						Log.e ("---", lastRead);
						int read = in.read (buf);
						// -1 marks the end of the raw resource; any other count is written out in
						// full.
						if (read == -1)
							break;
						out.write (buf, 0, read);
						lastRead = "" + read;
					}
				}
				// backup end
			}
			catch (FileNotFoundException e) {
				Log.e ("FileNotFoundException", e.getMessage ());
			}
			catch (IOException e) {
				Log.e ("IOException", e.getMessage ());
			}
		}

		inflater = (LayoutInflater)getSystemService (LAYOUT_INFLATER_SERVICE);
		
		ListView list = (ListView)findViewById (R.id.list1);
		list.setOnItemClickListener (new AdapterView.OnItemClickListener()
		{
			public void onItemClick (AdapterView<?> parent, View v, int position, long id)
			{
				selectedIndex = position;
				// For a managed dialog, onCreateDialog runs only on the first showDialog(1), so
				// dialogLayout is set then and the same layout is reused on later taps.
				showDialog(1);
				// Removing a list from itself empties it, so entries from an earlier tap do not
				// linger.
				qaItems.removeAll (qaItems);
				
				QaTitleItem item = categories.get (selectedIndex);
				StringBuilder query = new StringBuilder()
										.append(" SELECT * FROM build_QA_table ")
										.append(" WHERE row_id = ")
										.append(item.rowId)
										.append(" ")
										.append(" ;");
				// The new object is not kept; the code next reads qaItems as the entries for this
				// row_id.
				new QaEntry (dbHelper, qaItems, query.toString ());
				
				TextView contentTextView = (TextView)dialogLayout.findViewById(R.id.updateview1);
				
				// An empty result shows a toast and clears the dialog text, and the adapter below
				// then shows an empty list.
				if (qaItems.size() == 0) {
					Toast.makeText(QandAActivity.this, "Sorry!", Toast.LENGTH_SHORT).show ();
					contentTextView.setText("");
				}
				else {
					contentTextView.setText(qaItems.get(0).title);
				}
				
				ListView entryList = (ListView)dialogLayout.findViewById (R.id.list1);
				QaListAdapter entryAdapter = new QaListAdapter (QandAActivity.this, qaItems, screenWidth, density);
				entryList.setAdapter (entryAdapter);
			}
		});
		
		Context context = getApplicationContext ();
		Spinner spinner = (Spinner)findViewById (R.id.menu_spinner);
		CharSequence[] texts = context.getResources ().getTextArray (R.array.qanda_index);
		
		// The size scales linearly from a 480-pixel-wide baseline: density 2 gives (int)(21/2*1.5)
		// = 15, and a width of 720 makes that 15*720/480 = 22.
		int textSize = (int)(21 / density * 1.5f) * screenWidth / 480;
		// The row height is 40 pixels at a width of 480, so 60 at a width of 720.
		int rowHeight = screenWidth * 40/ 480;
		
		TextSpinnerAdapter adapter = new TextSpinnerAdapter (QandAActivity.this,
				android.R.layout.simple_spinner_item, texts, textSize, rowHeight);
		spinner.setAdapter (adapter);
		spinner.setOnItemSelectedListener (new MenuSelectionListener ());
		
	}
	
	public QandAActivity () {
		new DecelerateInterpolator ();
	}
	
	public Dialog onCreateDialog(int id) {
	      // Ids other than 1 return null.
	      Dialog dialog = null;

	      switch(id) {

	      case 1:
	          dialogLayout = (RelativeLayout)inflater.inflate(R.layout.building_qanda_desc,null);

	          AlertDialog.Builder builder = new AlertDialog.Builder (this);
	          builder.setView(dialogLayout);
		      dialog = builder.create ();
	    	 break;
	      default:
	    	  break;
	      }
	      return dialog; 
	}
	
	public void listOnClick (View v) {
		int viewid	= v.getId ();
		
	}
	
	public void onActivityResult (int requestCode, int resultCode, Intent data)
	{
	}
	
	public class MenuSelectionListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected (AdapterView<?> parent, View v, int position, long id)
		{
			Spinner spinner = (Spinner)findViewById (R.id.menu_spinner);
			// The selected spinner text is the filter that QaTitleItem receives for the
			// categories.
			String selectedItem = spinner.getSelectedItem ().toString ();
			
			ListView list = (ListView)findViewById (R.id.list1);
			categories.removeAll (categories);
			
			new QaTitleItem (dbHelper, categories, selectedItem);
			
			// The adapter is still replaced when nothing is loaded, so titles from the previous
			// selection disappear.
			if (categories.size () == 0) {
				Toast.makeText(QandAActivity.this, "자료를 가져오지 못하였습니다.", Toast.LENGTH_SHORT).show ();
			}
			
			CategoryListAdapter titlesAdapter = new CategoryListAdapter (QandAActivity.this,
					categories, screenWidth, density);

			list.setAdapter (titlesAdapter);
		}
		
		public void onNothingSelected (AdapterView<?> parent) {
		}
	}
	
}
