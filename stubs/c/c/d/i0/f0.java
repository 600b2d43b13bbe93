// Stand-in for Firebase Storage's UploadTask under its obfuscated name: reads the file through the
// content resolver once its listeners are attached (on the main looper), reports progress per
// 256 KiB chunk, then stores it and completes with a snapshot (b_2) that carries its download
// link (c.a). n = total bytes.
package c.c.d.i0;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.CompletableTask;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

public class f0 extends CompletableTask<f0.b_2> {
    private static final int CHUNK = 256 * 1024;
    /** total bytes */
    public long n = -1;
    private final List<e_2<b_2>> progressListeners = new ArrayList<>();
    private final List<d_2<b_2>> pausedListeners = new ArrayList<>();

    /** store: (path, bytes) -> download link */
    public f0(String path, Uri file, BiFunction<String, byte[], String> store) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try (InputStream in = android.app.ActivityThread.currentApplication().getContentResolver().openInputStream(file)) {
                if (in == null) throw new java.io.FileNotFoundException(String.valueOf(file));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                byte[] bytes = out.toByteArray();
                n = bytes.length;
                for (long sent = Math.min(CHUNK, n); ; sent = Math.min(sent + CHUNK, n)) {
                    for (e_2<b_2> listener : progressListeners) listener.a(new b_2(this, sent, null));
                    if (sent >= n) break;
                }
                setResult(new b_2(this, n, new g_2(store.apply(path, bytes))));
            } catch (Exception e) {
                setException(e);
            }
        });
    }

    /** addOnProgressListener */
    public f0 addOnProgressListener(e_2<b_2> listener) {
        progressListeners.add(listener);
        return this;
    }

    /** addOnPausedListener: this upload is never paused. */
    public f0 addOnPausedListener(d_2<b_2> listener) {
        pausedListeners.add(listener);
        return this;
    }

    /** UploadTask.TaskSnapshot: b = bytes transferred, c = the stored file's metadata. */
    public static class b_2 {
        public final f0 this$0;
        public final long b;
        public final g_2 c;

        b_2(f0 task, long bytesTransferred, g_2 metadata) {
            this$0 = task;
            b = bytesTransferred;
            c = metadata;
        }
    }
}
