// Stand-in for Firebase JobDispatcher's GooglePlayDriver. Play services' scheduler is not here: a
// job with the default trigger (now) is run at once by starting its JobService with the
// dispatcher's execute action.
package com.firebase.jobdispatcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class GooglePlayDriver {
    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    private final Context context;

    /** A job needs a service and a tag of at most 100 characters. */
    public final JobValidator validator = job -> {
        List<String> errors = new ArrayList<>();
        if (job.service == null || job.service.isEmpty()) errors.add("Service can't be empty");
        if (job.tag == null || job.tag.isEmpty()) errors.add("Tag can't be empty");
        else if (job.tag.length() > 100) errors.add("Tag must be shorter than 100");
        return errors;
    };

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    /** 0 = SCHEDULE_RESULT_SUCCESS, 2 = SCHEDULE_RESULT_NO_DRIVER_AVAILABLE (no such service). */
    public int schedule(Job job) {
        Intent intent = new Intent(ACTION_EXECUTE).setComponent(new ComponentName(context, job.service)).putExtra("tag", job.tag);
        return context.startService(intent) != null ? 0 : 2;
    }
}
