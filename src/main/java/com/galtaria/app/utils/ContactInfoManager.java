/*
 * Loads the website, email and Telegram contact details from the server's about case and caches
 * them in Session, then reports through a callback whether usable data is available. A cached
 * result short-circuits the request unless forceRefresh is set, and an offline device fails at
 * once. Otherwise the result arrives in the ApiManager response lambda, which parses the reply and
 * stores it.
 */
package com.galtaria.app.utils;

import android.content.Context;

import com.galtaria.app.R;
import com.galtaria.app.utils.ApiClient.ApiManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to fetch and cache contact info from API
 */
public class ContactInfoManager {

    /**
     * Receives true when contact info is already cached or was freshly saved, and false when the
     * device is offline or the response is missing, unsuccessful or unparseable.
     */
    public interface ContactInfoCallback {
        void onCompleted(boolean success);
    }

    private ContactInfoManager() {
    }

    /**
     * callback may be null. When it is given, it is called once on the cached and offline paths
     * here, and otherwise from the response handler below.
     */
    public static void fetchContactInfo(Context context, boolean forceRefresh, ContactInfoCallback callback) {
        Session session = new Session(context);

        // If already fetched and not forcing refresh, return success
        if (!forceRefresh && session.isContactInfoFetched()) {
            if (callback != null) {
                callback.onCompleted(true);
            }
            return;
        }

        // Check internet
        if (!Constants.isInternetConnected(context)) {
            if (callback != null) {
                callback.onCompleted(false);
            }
            return;
        }

        // Prepare params
        Map<String, String> params = new HashMap<>();
        params.put("username", "-1");
        params.put(context.getString(R.string.mainP), Utils.getPayload(context));

        // Fetch from API
        ApiManager.get().post(
                Constants.APIConstants.TAG_ABOUT,
                Utils.Generator(Constants.URL + Constants.APIConstants.TAG_ABOUT, "-1"),
                params,
                (result, response) -> {
                    boolean success = false;
                    if (result != null && result && response != null) {
                        try {
                            // Only a positive success value counts. The about object is read from
                            // msg, and any absent field is stored as an empty string instead of
                            // causing a failure.
                            if (response.getInt("success") > 0) {
                                JSONObject jAbout = response.getJSONObject("msg")
                                        .getJSONObject(Constants.APIConstants.TAG_ABOUT);

                                String url = jAbout.optString("website_url", "");
                                String email = jAbout.optString("email", "");
                                String tg = jAbout.optString("telegram_url", "");

                                // saveContactInfo also sets the fetched flag, so later calls
                                // without forceRefresh return true without making a request.
                                session.saveContactInfo(url, email, tg);
                                success = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (callback != null) {
                        callback.onCompleted(success);
                    }
                }
        );
    }
}
