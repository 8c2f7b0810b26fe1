/*
 * Calls ApiManager.get().post against the test backend and records each callback's isSuccess and
 * response in shared fields, then waits until the callback has run. One test checks that a known
 * case answers true with its JSON. Another walks the other outcomes in turn: an unknown case gives
 * false with null, an HTML page on the backend's port gives false, a stopped server gives null,
 * and a restarted backend gives true again.
 */
package com.galtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galtaria.app.utils.ApiClient.ApiManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * answer[0] holds isSuccess and answer[1] the response of the latest post; each call
     * overwrites both.
     */
    private final Object[] answer = new Object[2];
    private boolean answered;

    @Before
    public void startBackend() throws Exception {
        TestBackend.get();
    }

    private void post(String caseName, Map<String, String> params) throws InterruptedException {
        // Cleared first so that waitFor cannot end on the previous call's answer.
        answered = false;
        ApiManager.get().post(caseName, "token", params, (isSuccess, response) -> {
            answer[0] = isSuccess;
            answer[1] = response;
            answered = true;
        });
        TestBackend.waitFor(() -> answered);
        assertEquals(true, answered);
    }

    @Test
    public void knownCaseAnswersTrueWithItsJson() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("page", "2");
        post("get_channel_by_country_id", params);
        assertEquals(true, answer[0]);
        JSONObject response = (JSONObject) answer[1];
        assertEquals(1, response.getInt("success"));
        assertEquals("13", response.getJSONObject("msg").getJSONArray("channels").getJSONObject(0).getString("pk_id"));
    }

    @Test
    public void httpErrorAndNonJsonAnswerFalseAndADownServerNull() throws Exception {
        post("no_such_case", new HashMap<>());
        assertEquals(false, answer[0]);
        assertNull(answer[1]);

        // stop returns the port the backend listened on, so the HTML server takes the same address
        // and post reaches it without any change.
        int port = TestBackend.stop();
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        html.createContext("/", exchange -> {
            byte[] body = "<html>maintenance</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        html.start();
        try {
            post("get_all_cats", new HashMap<>());
            assertEquals(false, answer[0]);
        } finally {
            html.stop(0);
        }

        // After html.stop nothing listens on that port, so the call cannot connect and isSuccess
        // is null.
        post("get_all_cats", new HashMap<>());
        assertNull(answer[0]);
        // get is called again, as in startBackend, and the next post must once more answer true.
        TestBackend.get();
        post("get_all_cats", new HashMap<>());
        assertEquals(true, answer[0]);
    }
}
