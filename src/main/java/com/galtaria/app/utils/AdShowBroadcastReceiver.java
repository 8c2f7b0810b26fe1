/*
 * Starts AdShowService whenever a broadcast reaches this receiver, using a fresh explicit intent,
 * so nothing from the received intent is passed along.
 */
package com.galtaria.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdShowBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION = " com.livetv.android.apps.tvtap.utils.AdShowService";
    public static final int REQUEST_CODE = 381;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent in = new Intent(context, AdShowService.class);
        context.startService(in);
    }
}
