package app.qa;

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
 * The bundled building-law Q&A database, buildqa.db, table build_QA_table (row_id, category,
 * title, question, answer). The bundled copy in R.raw.buildqa is put at the database path when no
 * database is there yet.
 */
public class QaDatabaseHelper extends SQLiteOpenHelper {
    public QaDatabaseHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, "buildqa.db", factory, 1);

        File path = context.getDatabasePath("buildqa.db");
        if (!path.exists()) {
            path.getParentFile().mkdirs();
            try (InputStream in = context.getResources().openRawResource(R.raw.buildqa);
                 OutputStream out = new FileOutputStream(path)) {
                byte[] buf = new byte[8192];
                int read;
                while ((read = in.read(buf)) != -1) {
                    out.write(buf, 0, read);
                }
            } catch (IOException e) {
                path.delete();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS build_QA_table (row_id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, title TEXT, question TEXT, answer TEXT); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
