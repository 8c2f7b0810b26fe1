/*
 * Stand-in for the app's backend server, which cannot be had here. It answers every case of the
 * protocol the app speaks (see README) on com.sun.net.httpserver, from the data file beside it
 * (backend-data.json): filters, pages, times relative to now, the DES encryption of stream links
 * with the app's key, and a small HLS playlist behind each stream address are all computed from the
 * request. Tests start it in-process; `main` starts it on its own so a person can point a run at it.
 */
package com.galtaria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {
    /** The key and IV the app decrypts stream links with. */
    private static final String STREAM_KEY = "KEY_HERE";
    private static final int CHANNEL_PAGE = 12;
    private static final int SCHEDULE_PAGE = 10;

    private final JsonObject data;
    private final HttpServer server;
    private final List<String> streamRequests = new CopyOnWriteArrayList<>();
    private String version;
    private boolean norofireActive = true;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("backend-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        version = data.getAsJsonObject("version").get("version").getAsString();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts the server on loopback; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Arguments: the port (8089 unless given), then the version to answer, such as the app's 2.1.0. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        if (args.length > 1) {
            backend.serveVersion(args[1]);
        }
        System.out.println("Backend stand-in at " + backend.root() + " (-Dgaltaria.server=" + backend.root() + ")");
    }

    /** The root the app's galtaria.server setting points at, such as http://127.0.0.1:8089/. */
    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The version get_version_firestick answers; the data file's unless set here. */
    public void serveVersion(String version) {
        this.version = version;
    }

    /** Whether the Norofire versions of the data file answer as they are, or all inactive. */
    public void serveNorofireActive(boolean active) {
        this.norofireActive = active;
    }

    /** The stream addresses asked for so far, such as /stream/channel/2/1.m3u8, oldest first. */
    public List<String> streamRequests() {
        return streamRequests;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            params.putAll(parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/index.php")) {
                JsonObject answer = answerCase(params.getOrDefault("case", ""), params);
                if (answer == null) {
                    send(exchange, 404, "application/json", "{\"success\":0,\"msg\":\"unknown case\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/tv/index.php") && "get_noro_version_firestick".equals(params.get("case"))) {
                send(exchange, 200, "application/json", norofireVersions().toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/stream/")) {
                stream(exchange, path);
            } else if (path.startsWith("/files/")) {
                send(exchange, 200, "application/vnd.android.package-archive", new byte[64 * 1024]);
            } else if (path.endsWith(".png")) {
                send(exchange, 200, "image/png", image(path));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answerCase(String name, Map<String, String> params) {
        switch (name) {
            case "get_all_cats":
                return success(msg("category", data.getAsJsonArray("categories")));
            case "get_all_countries":
                return success(msg("countries", countries()));
            case "get_channel_by_country_id":
                return channelsByCountry(params);
            case "get_all_game_cats":
                return success(msg("game_category", data.getAsJsonArray("game_categories")));
            case "get_game_channel_by_catid":
                return gameChannels(params.getOrDefault("cat_id", "0"));
            case "get_all_match_types":
                return success(msg("match_types", matchTypes()));
            case "get_schedule_by_type":
                return schedules(params);
            case "chanel_epg":
                return channelGuides(params);
            case "epg":
                return guide(params.getOrDefault("channel", ""));
            case "get_valid_link_revision":
                return validLink(params.getOrDefault("channel_id", ""), params.getOrDefault("type", "channel"));
            case "get_channels_in_favourite":
                return favourites(params.getOrDefault("channel_id", "[]"));
            case "about":
                return success(msg("about", data.getAsJsonObject("about")));
            case "get_version_firestick": {
                JsonObject msg = data.getAsJsonObject("version").deepCopy();
                msg.addProperty("version", version);
                return success(msg);
            }
            case "get_announc": {
                JsonObject msg = new JsonObject();
                msg.addProperty("announc", data.get("announcement").getAsString());
                return success(msg);
            }
            case "search":
                return search(params.getOrDefault("search", ""));
            default:
                return null;
        }
    }

    // ---- channels ----

    private JsonArray countries() {
        TreeSet<String> names = new TreeSet<>();
        for (JsonElement channel : data.getAsJsonArray("channels")) {
            names.add(channel.getAsJsonObject().get("country").getAsString());
        }
        JsonArray countries = new JsonArray();
        for (String name : names) {
            JsonObject country = new JsonObject();
            country.addProperty("name", name);
            countries.add(country);
        }
        return countries;
    }

    private JsonObject channelsByCountry(Map<String, String> params) {
        String country = params.get("country");
        String category = params.get("cat_id");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            if ((country == null || country.equals(channel.get("country").getAsString()))
                    && (category == null || category.equals(channel.get("cat_id").getAsString()))) {
                matching.add(channelItem(channel));
            }
        }
        int page = parseInt(params.get("page"), 0);
        if (page >= 1) {
            matching = matching.subList(Math.min(matching.size(), CHANNEL_PAGE * (page - 1)), Math.min(matching.size(), CHANNEL_PAGE * page));
        }
        return listAnswer("channels", matching);
    }

    private JsonObject channelItem(JsonObject channel) {
        JsonObject item = new JsonObject();
        item.addProperty("pk_id", channel.get("pk_id").getAsString());
        item.addProperty("channel_name", channel.get("name").getAsString());
        item.addProperty("country", channel.get("country").getAsString());
        item.addProperty("img", "images/channel_imgs/" + slug(channel.get("name").getAsString()) + ".png");
        item.addProperty("link_to_play", "channel/" + channel.get("pk_id").getAsString());
        return item;
    }

    private JsonObject gameChannels(String categoryId) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("game_channels")) {
            JsonObject channel = element.getAsJsonObject();
            if (categoryId.equals("0") || categoryId.equals(channel.get("cat_id").getAsString())) {
                matching.add(gameChannelItem(channel));
            }
        }
        return listAnswer("channels", matching);
    }

    /** A game channel as lists show it; its sport stands as its category and, in schedules, as its country. */
    private JsonObject gameChannelItem(JsonObject channel) {
        String sport = nameOf("game_categories", channel.get("cat_id").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("pk_id", channel.get("pk_id").getAsString());
        item.addProperty("channel_name", channel.get("name").getAsString());
        item.addProperty("cat_name", sport);
        item.addProperty("country", sport);
        item.addProperty("img", "images/gameschannels_imgs/" + slug(channel.get("name").getAsString()) + ".png");
        item.addProperty("link_to_play", "game/" + channel.get("pk_id").getAsString());
        return item;
    }

    private String nameOf(String list, String id) {
        JsonObject entry = find(data.getAsJsonArray(list), id);
        return entry == null ? "" : entry.get("name").getAsString();
    }

    private JsonObject search(String term) {
        List<JsonObject> matching = new ArrayList<>();
        String wanted = term.trim().toLowerCase(Locale.ROOT);
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            if (!wanted.isEmpty() && channel.get("name").getAsString().toLowerCase(Locale.ROOT).contains(wanted)) {
                matching.add(channelItem(channel));
            }
        }
        return listAnswer("channels", matching);
    }

    private JsonObject favourites(String idList) {
        JsonArray differing = new JsonArray();
        for (String id : idList.replace("[", "").replace("]", "").split(",")) {
            String trimmed = id.trim();
            if (!trimmed.isEmpty() && find(data.getAsJsonArray("channels"), trimmed) == null
                    && find(data.getAsJsonArray("game_channels"), trimmed) == null) {
                differing.add(trimmed);
            }
        }
        return success(msg("differing_ids", differing));
    }

    // ---- streams ----

    /** The channel and its sources; type "game" looks among the game channels first, any other among the channels first. */
    private JsonObject playable(String id, String type) {
        JsonArray first = data.getAsJsonArray(type.equals("game") ? "game_channels" : "channels");
        JsonArray second = data.getAsJsonArray(type.equals("game") ? "channels" : "game_channels");
        JsonObject channel = find(first, id);
        return channel != null ? channel : find(second, id);
    }

    private JsonObject validLink(String id, String type) {
        JsonObject channel = playable(id, type);
        if (channel == null) {
            return listAnswer("channel", new ArrayList<>());
        }
        boolean game = channel.has("cat_id") && !channel.has("country");
        JsonArray sources = channel.getAsJsonArray("sources");
        JsonObject item = new JsonObject();
        item.addProperty("pk_id", id);
        item.addProperty("channel_name", channel.get("name").getAsString());
        item.addProperty("img", (game ? "images/gameschannels_imgs/" : "images/channel_imgs/") + slug(channel.get("name").getAsString()) + ".png");
        for (int source = 1; source <= 3; source++) {
            String url = source <= sources.size() ? root() + "stream/" + (game ? "game" : "channel") + "/" + id + "/" + source + ".m3u8" : "dummytext";
            item.addProperty(source == 1 ? "http_stream" : "http_stream" + source, encrypt(url));
        }
        String categoryId = channel.get("cat_id").getAsString();
        item.addProperty("cat_id", categoryId);
        item.addProperty("cat_name", nameOf(game ? "game_categories" : "categories", categoryId));
        item.addProperty("country", game ? "" : channel.get("country").getAsString());
        item.addProperty("link_to_play", (game ? "game/" : "channel/") + id);
        List<JsonObject> list = new ArrayList<>();
        list.add(item);
        return listAnswer("channel", list);
    }

    /** DES/CBC with the app's key as key and IV; the text is padded with n bytes of value n. */
    static String encrypt(String text) {
        try {
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            int padding = 8 - plain.length % 8;
            byte[] padded = new byte[plain.length + padding];
            System.arraycopy(plain, 0, padded, 0, plain.length);
            for (int i = plain.length; i < padded.length; i++) {
                padded[i] = (byte) padding;
            }
            byte[] key = STREAM_KEY.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** /stream/{channel|game}/{id}/{source}.m3u8: a live HLS playlist, or 404 for a source that is offline. */
    private void stream(HttpExchange exchange, String path) throws IOException {
        streamRequests.add(path);
        String[] parts = path.split("/");
        JsonObject channel = parts.length == 5 ? playable(parts[3], parts[2]) : null;
        int source = parts.length == 5 ? parseInt(parts[4].replace(".m3u8", ""), 0) : 0;
        if (channel == null || source < 1 || source > channel.getAsJsonArray("sources").size()
                || !channel.getAsJsonArray("sources").get(source - 1).getAsString().equals("live")) {
            send(exchange, 404, "text/plain", "stream offline".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long sequence = System.currentTimeMillis() / 6000;
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:" + sequence + "\n");
        for (long segment = sequence; segment < sequence + 3; segment++) {
            playlist.append("#EXTINF:6.0,\nsegment").append(segment).append(".ts\n");
        }
        send(exchange, 200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- schedules and guides ----

    private JsonArray matchTypes() {
        JsonArray types = new JsonArray();
        JsonArray listed = data.getAsJsonArray("match_types");
        for (int i = 0; i < listed.size(); i++) {
            JsonObject type = listed.get(i).getAsJsonObject().deepCopy();
            type.addProperty("pk_id", String.valueOf(i));
            types.add(type);
        }
        return types;
    }

    private JsonObject schedules(Map<String, String> params) {
        String type = params.getOrDefault("match_type", "0");
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("schedules")) {
            JsonObject schedule = element.getAsJsonObject();
            int typeIndex = schedule.get("type").getAsInt();
            if (!type.equals("0") && !type.equals(String.valueOf(typeIndex))) {
                continue;
            }
            JsonObject matchType = data.getAsJsonArray("match_types").get(typeIndex).getAsJsonObject();
            long start = now + schedule.get("start_minutes").getAsLong() * 60;
            long end = start + schedule.get("length_minutes").getAsLong() * 60;
            JsonObject item = new JsonObject();
            item.addProperty("pk_id", schedule.get("pk_id").getAsString());
            item.addProperty("team1", schedule.get("team1").getAsString());
            item.addProperty("img1", "images/team_imgs/" + slug(schedule.get("team1").getAsString()) + ".png");
            item.addProperty("team2", schedule.get("team2").getAsString());
            item.addProperty("img2", "images/team_imgs/" + slug(schedule.get("team2").getAsString()) + ".png");
            item.addProperty("category_name", matchType.get("name").getAsString());
            item.addProperty("series_type", schedule.get("series").getAsString());
            item.addProperty("start_time", start);
            item.addProperty("end_time", end);
            item.addProperty("is_live", start <= now && now <= end ? 1 : 0);
            item.addProperty("mtype_img", matchType.get("img").getAsString());
            JsonArray channels = new JsonArray();
            for (JsonElement id : schedule.getAsJsonArray("channels")) {
                JsonObject channel = find(data.getAsJsonArray("channels"), id.getAsString());
                channels.add(channel != null ? channelItem(channel) : gameChannelItem(find(data.getAsJsonArray("game_channels"), id.getAsString())));
            }
            item.add("channels", channels);
            matching.add(item);
        }
        matching.sort((a, b) -> Long.compare(a.get("start_time").getAsLong(), b.get("start_time").getAsLong()));
        int page = Math.max(1, parseInt(params.get("page"), 1));
        List<JsonObject> onPage = matching.subList(Math.min(matching.size(), SCHEDULE_PAGE * (page - 1)), Math.min(matching.size(), SCHEDULE_PAGE * page));
        return listAnswer("schedulers", onPage);
    }

    /** Programmes of an hour each, the first starting two hours before the current hour. */
    private JsonArray programmes(String channelId, boolean withSubTitle) {
        JsonArray programmes = new JsonArray();
        JsonArray listed = data.getAsJsonObject("programmes").getAsJsonArray(channelId);
        if (listed == null) {
            return programmes;
        }
        long hour = 3600_000L;
        long first = System.currentTimeMillis() / hour * hour - 2 * hour;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int i = 0; i < listed.size(); i++) {
            JsonArray programme = listed.get(i).getAsJsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("title", programme.get(0).getAsString());
            item.addProperty(withSubTitle ? "sub_title" : "description", programme.get(1).getAsString());
            item.addProperty("start", format.format(new Date(first + i * hour)));
            item.addProperty("stop", format.format(new Date(first + (i + 1) * hour)));
            programmes.add(item);
        }
        return programmes;
    }

    private JsonObject guide(String channelId) {
        JsonArray programmes = programmes(channelId, false);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", programmes.size() > 0 ? 1 : 0);
        answer.add("data", programmes);
        return answer;
    }

    private JsonObject channelGuides(Map<String, String> params) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : data.getAsJsonObject("programmes").keySet()) {
            JsonObject channel = find(data.getAsJsonArray("channels"), id);
            JsonObject row = new JsonObject();
            row.addProperty("channel_id", id);
            row.addProperty("name", channel.get("name").getAsString());
            row.addProperty("image", channelItem(channel).get("img").getAsString());
            row.add("epg", programmes(id, true));
            rows.add(row);
        }
        int limit = Math.max(1, parseInt(params.get("limit"), rows.size()));
        int page = Math.max(1, parseInt(params.get("page"), 1));
        JsonArray onPage = new JsonArray();
        rows.subList(Math.min(rows.size(), limit * (page - 1)), Math.min(rows.size(), limit * page)).forEach(onPage::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", onPage.size() > 0 ? 1 : 0);
        answer.add("data", onPage);
        return answer;
    }

    private JsonObject norofireVersions() {
        JsonArray versions = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("norofire_versions")) {
            JsonObject version = element.getAsJsonObject().deepCopy();
            version.addProperty("install_url", root() + "files/norofire_" + version.get("version").getAsString() + ".apk");
            if (!norofireActive) {
                version.addProperty("active", "0");
            }
            versions.add(version);
        }
        return success(versions);
    }

    // ---- helpers ----

    /** A solid image in a colour taken from its path, for channel logos, flags and the banner. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 54, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.55f, 0.75f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("pk_id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject success(JsonElement msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 1);
        answer.add("msg", msg);
        return answer;
    }

    private static JsonObject msg(String key, JsonElement value) {
        JsonObject msg = new JsonObject();
        msg.add(key, value);
        return msg;
    }

    /** success 0 with an empty list when nothing matches. */
    private static JsonObject listAnswer(String key, List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject answer = success(msg(key, array));
        answer.addProperty("success", items.isEmpty() ? 0 : 1);
        return answer;
    }

    private static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
