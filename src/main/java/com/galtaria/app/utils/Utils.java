package com.galtaria.app.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    private Utils() {
    }

    /**
     * The payload field of every request: Base64 of the app version and the device's Android id.
     */
    public static String getPayload(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String payload = Constants.VERSION_CODE + ":" + androidId;
        return Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The request token: md5 of the address and the suffix together.
     */
    public static String Generator(String url, String suffix) {
        return md5(url + suffix);
    }

    /**
     * Like Generator, with the payload appended before hashing.
     */
    public static String Generator2(Context context, String url, String suffix) {
        return md5(url + suffix + getPayload(context));
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows the string error<code> (251 no connection, 252 server error, 253 other) as a Toast.
     * An answer that arrives after its screen has gone has no activity to show it on.
     */
    public static void showError(Activity activity, int code) {
        if (activity == null) {
            return;
        }
        int message = activity.getResources().getIdentifier("error" + code, "string", activity.getPackageName());
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void showSnackBar(View view, String text) {
        if (view == null) {
            return;
        }
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }
}
