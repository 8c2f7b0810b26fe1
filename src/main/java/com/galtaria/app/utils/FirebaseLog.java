/*
 * Reports a screen_view analytics event to Firebase for a fragment, using the fragment's simple
 * class name as both the screen name and the screen class.
 */
package com.galtaria.app.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseLog {
    FirebaseAnalytics mFirebaseAnalytics;

    public FirebaseLog(Context context) {
        // The analytics instance is fetched once here and reused by every fragment call.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void fragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, fragment.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.getClass().getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
