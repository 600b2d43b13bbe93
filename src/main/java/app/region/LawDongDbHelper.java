/*
 * Makes sure law_dong.db exists before it is opened. The constructor copies the bundled file when
 * it is missing, and onCreate only adds an empty table if SQLite finds a fresh database.
 * QaDatabaseHelper uses installBundled in the same way for buildqa.db.
 */
package app.region;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welmefen.buildlaw.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens law_dong.db, the local table of legal dongs (law_dong_table: dong_code, dong_name). When
 * the file is absent it is first written from the bundled R.raw.law_dong, at this helper's own
 * database path, so every screen finds the table filled.
 */
public class LawDongDbHelper extends SQLiteOpenHelper {
    public LawDongDbHelper(Context context, SQLiteDatabase.CursorFactory factory){
        // Version 1, the user_version of the bundled file, so onCreate does not run on it.
        super(context, "law_dong.db", factory, 1);
        // The copy happens here because the super constructor does not open the database; the
        // first getReadableDatabase then opens the copied file.
        installBundled(context, "law_dong.db", R.raw.law_dong);
    }

    /**
     * Writes the bundled raw database at the app's database path of that name when no file is
     * there yet. On a failed copy the partial file is removed, so onCreate makes an empty table.
     */
    public static void installBundled(Context context, String name, int rawId) {
        File file = context.getDatabasePath(name);
        // An existing file is never overwritten, even an empty one made after an earlier failed
        // copy.
        if (file.exists()) return;
        // The databases directory may not exist before the first database is opened, and
        // FileOutputStream would fail without it.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } catch (IOException e) {
            // The screens' own copy then runs on the empty table.
            file.delete();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS law_dong_table (dong_code TEXT, dong_name TEXT); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
