/*
 * Creates start_check.db on first open with a single counter row, so readers find a row to update
 * from the very first start.
 */
package app.region;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the start counter that MainActivity.checkAndCountStart reads and advances: one row of
 * start_check_table whose third column, row_count, starts at 0.
 */
public class CountDbHelper extends SQLiteOpenHelper {
    public CountDbHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, "start_check.db", factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE start_check_table (row_id INTEGER PRIMARY KEY AUTOINCREMENT, row_type INTEGER, row_count INTEGER); ");
        // onCreate runs only when the database file is first made, so this seed row is inserted
        // once and not on every start.
        db.execSQL("INSERT INTO start_check_table (row_type, row_count) VALUES (?, ?)", new Object[] {0, 0});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
