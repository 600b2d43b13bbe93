// Stand-in for Firebase JobDispatcher's JobService: a service that the dispatcher starts to run a
// job. The app's job does no work of its own.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JobService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stops at once; the real JobService hands the job to onStartJob and keeps running until
        // the job finishes.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
