package com.galtaria.app.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the ad service, which is not rebuilt here: started by AdShowBroadcastReceiver, it
 * marks the timer ad as pending in Session and stops. It shows no ad.
 */
public class AdShowService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Session(this).setIsTimerAdPending(true);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
