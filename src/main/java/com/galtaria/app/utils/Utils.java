package com.galtaria.app.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.galtaria.app.R;
import com.galtaria.app.ui.AppUpdateNewActivity;
import com.galtaria.app.utils.ApiClient.ApiManager;
import com.galtaria.app.utils.webservice.RequestResponseListener;
import com.google.android.material.snackbar.Snackbar;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * Shows a notification message in a screen's n_view card for ten seconds, the title in bold,
     * with a tone and a bar that runs down.
     */
    public static void showNotification(Context context, CardView nView, TextView nText, ProgressBar nProgress, String title, String message) {
        SpannableString spannableString = new SpannableString(title + message);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nText.setText(spannableString);
        nView.setVisibility(View.VISIBLE);
        playNotificationSound(context);

        ObjectAnimator animator = ObjectAnimator.ofInt(nProgress, "progress", 100, 0);
        animator.setDuration(10000); // Progress from 100 to 0 in 10 seconds
        animator.start();
        new Handler(Looper.getMainLooper()).postDelayed(()->{
            nView.setVisibility(View.INVISIBLE);
        },10000);
    }

    private static void playNotificationSound(Context context) {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.nn);
            mediaPlayer.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The version check of the start and of Settings: answers true with the server's version
     * message ({version, force_install, update_description}) when it names a version other than
     * this app's, false with it when it names this app's, and null (with no message) when the
     * server cannot be reached or answers nothing usable.
     */
    public static void checkVersion(Context context, RequestResponseListener<JSONObject> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("username", "-1");
        params.put(context.getString(R.string.mainP), getPayload(context));
        ApiManager.get().post(Constants.APIConstants.TAG_GET_VERSION,
                Generator(Constants.URL + Constants.APIConstants.TAG_GET_VERSION, "-1"), params, (isSuccess, response) -> {
                    JSONObject msg = null;
                    try {
                        if (isSuccess != null && isSuccess && response.getInt("success") > 0) {
                            msg = response.getJSONObject("msg");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    listener.onResult(msg == null ? null : !msg.optString("version").equals(Constants.VERSION_CODE), msg);
                });
    }

    /** Opens the app-update screen for the version message that checkVersion answered. */
    public static void openAppUpdate(Context context, JSONObject msg) {
        Intent intent = new Intent(context, AppUpdateNewActivity.class);
        intent.putExtra("force_install", msg.optString("force_install"));
        intent.putExtra("update_description", msg.optString("update_description"));
        intent.putExtra("version", msg.optString("version"));
        context.startActivity(intent);
    }
}
