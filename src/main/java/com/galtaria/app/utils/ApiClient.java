/*
 * Sends form POSTs to the server with OkHttp and hands each result to the caller on the main
 * thread. The listener gets (null, null) when no response came, (false, null) for a non-2xx status
 * or a body that is not JSON, and (true, json) otherwise, which is how callers tell a connection
 * error from a bad answer.
 */
package com.galtaria.app.utils;

import android.os.Handler;
import android.os.Looper;

import com.galtaria.app.utils.webservice.RequestResponseListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    private ApiClient() {
    }

    /**
     * Posts a case of the server's API as a form, off the main thread, and answers on the main
     * thread.
     */
    public static class ApiManager {
        private static ApiManager instance;
        /**
         * One client for every request, so OkHttp can reuse its connections and threads.
         */
        private final OkHttpClient client = new OkHttpClient();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        /**
         * synchronized so two threads asking first cannot build two instances.
         */
        public static synchronized ApiManager get() {
            if (instance == null) {
                instance = new ApiManager();
            }
            return instance;
        }

        /**
         * caseName may carry "&key=value" after the case. The token travels as the form field
         * "token" beside params.
         */
        public void post(String caseName, String token, Map<String, String> params, RequestResponseListener<JSONObject> listener) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            // Added after params, so a "token" key in params is sent as well, as a second field.
            form.add("token", token);
            Request request = new Request.Builder()
                    .url(Constants.URL + caseName)
                    .header("User-Agent", Constants.APIConstants.TAG_USER_AGENT)
                    .post(form.build())
                    .build();
            // enqueue runs the call on OkHttp's own threads, so post returns at once.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainHandler.post(() -> listener.onResult(null, null));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    JSONObject json = null;
                    // try-with-resources closes the response and its body on every path.
                    try (response) {
                        if (response.isSuccessful()) {
                            json = new JSONObject(response.body().string());
                        }
                    } catch (IOException | JSONException e) {
                        json = null;
                    }
                    // A final copy, since the lambda cannot capture json, which is assigned more
                    // than once.
                    JSONObject answer = json;
                    mainHandler.post(() -> listener.onResult(answer != null, answer));
                }
            });
        }
    }
}
