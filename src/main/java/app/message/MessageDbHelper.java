/*
 * Creates the local SQLite database that holds received messages. It has one table with an
 * autoincrement row_id and twelve text columns, created by onCreate when the file is first opened
 * at version 1.
 */
package app.message;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageDbHelper extends SQLiteOpenHelper {
    public  MessageDbHelper(Context context, SQLiteDatabase.CursorFactory factory){
        super(context, "fcm_message_2.db", null,  1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // MessageRecord reads result columns by position. With SELECT *, column 0 is row_id and
        // columns 1 to 6 are title through save_date.
        db.execSQL("CREATE TABLE message_table (row_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, message TEXT, image TEXT, useremail TEXT, userphone TEXT, save_date TEXT, memo TEXT, item1 TEXT, item2 TEXT, item3 TEXT, item4 TEXT, item5 TEXT); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
