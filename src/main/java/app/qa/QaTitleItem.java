/*
 * Holds a question's row_id and title. The second constructor fills a caller's list with the
 * titles of one category.
 */
package app.qa;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * One question title of a Q&A category. The loading constructor appends the titles of the given
 * category to items.
 */
public class QaTitleItem {
    public int rowId = 0;
    public String title = "";

    public QaTitleItem(int rowId, String title) {
        this.rowId = rowId;
        this.title = title;
    }

    public QaTitleItem(QaDatabaseHelper helper, ArrayList<QaTitleItem> items, String category) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // The category is bound as a parameter rather than spliced into the SQL text; an unknown
        // category adds nothing to items.
        Cursor cursor = db.rawQuery("SELECT row_id, title FROM build_QA_table WHERE category = ? ORDER BY row_id", new String[] {category});
        while (cursor.moveToNext()) {
            items.add(new QaTitleItem(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
    }
}
