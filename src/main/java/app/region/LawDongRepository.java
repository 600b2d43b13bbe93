package app.region;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Reads law_dong_table. Each dong_name is "sido sigu dong" with the spinner labels, e.g.
 * "서울 종로구 청운동", so the labels the screens show are the keys.
 */
public class LawDongRepository {
    /** The dong spinner's items: "" (nothing chosen) first, then the dongs of the district. */
    public CharSequence[] dongNames = {""};

    /** Fills dongNames with the dongs of the given sido and sigu labels, in code order. */
    public void loadDongNames(LawDongDbHelper helper, String sido, String sigu){
        ArrayList<String> names = new ArrayList<String>();
        names.add("");
        String prefix = sido + " " + sigu + " ";
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT dong_name FROM law_dong_table WHERE dong_name LIKE ? ORDER BY dong_code; ",
                    new String[] { prefix + "%" });
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0).substring(prefix.length()));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dongNames = names.toArray(new CharSequence[0]);
    }

    /** The 10-digit legal-dong code of a dong in the given sigu label, or null when none is found. */
    public String findDongCode(LawDongDbHelper helper, String dong, String sigu){
        String code = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT dong_code FROM law_dong_table WHERE dong_name LIKE ? AND dong_name LIKE ? ORDER BY dong_code; ",
                    new String[] { "% " + sigu + " %", "% " + dong });
            if (cursor.moveToNext()) code = cursor.getString(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
}
