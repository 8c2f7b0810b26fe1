/*
 * Forwards broadcasts carrying the custom update action to the UpdateLists callback given at
 * construction and ignores any other action the receiver gets.
 */
package com.galtaria.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateListsBroadcastReciever extends BroadcastReceiver {
    private final UpdateLists lists;
    public UpdateListsBroadcastReciever(UpdateLists lists) {
        this.lists = lists;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Constants.tvtap_CUSTOM_INTENT)) {
            lists.OnUpdate();
        }
    }
    public interface UpdateLists {
        void OnUpdate();
    }
}
