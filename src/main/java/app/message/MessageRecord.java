/*
 * Holds one stored message and can also load many. The query constructor runs a SQL query on the
 * helper's database and appends one MessageRecord per result row to the given list, using the
 * array constructor for each row. The object created by the query constructor keeps only its
 * default field values.
 */
package app.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class MessageRecord {
    public int row_id = 0;

    public String title = "";
    public String message = "";
    public String image = "";
    public String userEmail = "";
    public String userPhone = "";
    public String saveDate = "";

    /**
     * values needs at least 6 entries in table column order: title, message, image, useremail,
     * userphone, save_date.
     */
    public MessageRecord(int row_id, String[] values){
        this.row_id = row_id;

        this.title = values[0];
        this.message = values[1];
        this.image = values[2];
        this.userEmail = values[3];
        this.userPhone = values[4];
        this.saveDate = values[5];
    }

    public MessageRecord(MessageDbHelper helper, ArrayList<MessageRecord> items, String query){
        SQLiteDatabase db = helper.getReadableDatabase();

        try{
            Cursor cursor = db.rawQuery(query, null);

            // When there are no rows, the cursor and database are closed and the list is left
            // unchanged.
            if (cursor.getCount() == 0){
                cursor.close();
                db.close();
                return ;
            }

            // One array is reused for every row. This works because the constructor copies each
            // element into its own fields before the next row overwrites the array.
            String[] values = new String[15];

            if (cursor.getCount() > 0){
                while(cursor.moveToNext()){
                    for (int i=0; i<6; i++)
                        values[i] = cursor.getString(i+1);
                    items.add(new MessageRecord(cursor.getInt(0), values));
                }
            }

            cursor.close();
        }catch (Exception e){
            return;
        }

        db.close();
    }
}
