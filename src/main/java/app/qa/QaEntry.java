/*
 * Holds one Q&A entry's title, question and answer. The second constructor reads entries straight
 * from the database into a caller's list.
 */
package app.qa;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * One question and its answer. The loading constructor runs a "SELECT * FROM build_QA_table"
 * query (row_id, category, title, question, answer) and appends its rows to items.
 */
public class QaEntry {
    public String title = "";
    public String question = "";
    public String answer = "";

    public QaEntry(String title, String question, String answer) {
        this.title = title;
        this.question = question;
        this.answer = answer;
    }

    public QaEntry(QaDatabaseHelper helper, ArrayList<QaEntry> items, String query) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            // Columns 2, 3 and 4 are read by position, so query must return all five columns in
            // table order; a narrower SELECT would shift these reads or break them.
            items.add(new QaEntry(cursor.getString(2), cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
    }
}
