// Stand-in for Firebase JobDispatcher's GooglePlayDriver under its obfuscated name. Play services'
// scheduler is not here: a job with the default trigger (now) is run at once by starting its
// JobService with the dispatcher's execute action.
package c.b.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    private final Context context;

    /** The driver's JobValidator: a job needs a service and a tag of at most 100 characters. */
    public final a0.JobValidator a = job -> {
        List<String> errors = new ArrayList<>();
        if (job.service == null || job.service.isEmpty()) errors.add("Service can't be empty");
        if (job.tag == null || job.tag.isEmpty()) errors.add("Tag can't be empty");
        else if (job.tag.length() > 100) errors.add("Tag must be shorter than 100");
        return errors;
    };

    public e_2(Context context) {
        this.context = context;
    }

    /** schedule: 0 = SCHEDULE_RESULT_SUCCESS, 2 = SCHEDULE_RESULT_NO_DRIVER_AVAILABLE (no such service). */
    public int a(l job) {
        Intent intent = new Intent(ACTION_EXECUTE).setComponent(new ComponentName(context, job.service)).putExtra("tag", job.tag);
        return context.startService(intent) != null ? 0 : 2;
    }
}
