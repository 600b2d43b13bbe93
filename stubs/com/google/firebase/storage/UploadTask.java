// Stand-in for Firebase Storage's UploadTask: reads the file through the content resolver once its
// listeners are attached (on the main looper), reports progress per 256 KiB chunk, then stores it
// and completes with a snapshot that carries its download link (metadata.downloadUrl).
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.CompletableTask;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

public class UploadTask extends CompletableTask<UploadTask.TaskSnapshot> {
    private static final int CHUNK = 256 * 1024;
    public long totalByteCount = -1;
    private final List<OnProgressListener<TaskSnapshot>> progressListeners = new ArrayList<>();
    private final List<OnPausedListener<TaskSnapshot>> pausedListeners = new ArrayList<>();

    /** store: (path, bytes) -> download link */
    public UploadTask(String path, Uri file, BiFunction<String, byte[], String> store) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try (InputStream in = android.app.ActivityThread.currentApplication().getContentResolver().openInputStream(file)) {
                if (in == null) throw new java.io.FileNotFoundException(String.valueOf(file));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                byte[] bytes = out.toByteArray();
                totalByteCount = bytes.length;
                for (long sent = Math.min(CHUNK, totalByteCount); ; sent = Math.min(sent + CHUNK, totalByteCount)) {
                    for (OnProgressListener<TaskSnapshot> listener : progressListeners) listener.onProgress(new TaskSnapshot(this, sent, null));
                    if (sent >= totalByteCount) break;
                }
                setResult(new TaskSnapshot(this, totalByteCount, new StorageMetadata(store.apply(path, bytes))));
            } catch (Exception e) {
                setException(e);
            }
        });
    }

    public UploadTask addOnProgressListener(OnProgressListener<TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    /** This upload is never paused. */
    public UploadTask addOnPausedListener(OnPausedListener<TaskSnapshot> listener) {
        pausedListeners.add(listener);
        return this;
    }

    /** The upload's state: the bytes transferred, and the stored file's metadata once it is done. */
    public static class TaskSnapshot {
        public final UploadTask task;
        public final long bytesTransferred;
        public final StorageMetadata metadata;

        TaskSnapshot(UploadTask task, long bytesTransferred, StorageMetadata metadata) {
            this.task = task;
            this.bytesTransferred = bytesTransferred;
            this.metadata = metadata;
        }
    }
}
