/*
 * Opens the Q&A database after LawDongDbHelper.installBundled has put the bundled file in place.
 * The copy runs in the constructor, before any caller can open the database through this helper.
 */
package app.qa;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.region.LawDongDbHelper;

import com.welmefen.buildlaw.R;

/**
 * The bundled building-law Q&A database, buildqa.db, table build_QA_table (row_id, category,
 * title, question, answer). The bundled copy in R.raw.buildqa is put at the database path when no
 * database is there yet.
 */
public class QaDatabaseHelper extends SQLiteOpenHelper {
    public QaDatabaseHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, "buildqa.db", factory, 1);

        LawDongDbHelper.installBundled(context, "buildqa.db", R.raw.buildqa);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this from failing on, or touching, a copied table if onCreate runs
        // on the bundled file; after a failed copy it makes an empty table instead.
        db.execSQL("CREATE TABLE IF NOT EXISTS build_QA_table (row_id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, title TEXT, question TEXT, answer TEXT); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
