// Stand-in for the app's API server (not reachable here): a small HTTP server on this machine that
// speaks the protocol of the two AddShow classes and answers from data.json, the media/ folder and
// the state its requests build up (users, tokens, balances, counts, reports).
package apiserver;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.AndroidUtils;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.Security;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

/**
 * Endpoints are known by the encoded path of the address the app builds from the Constants byte
 * arrays (BASE_URL + the path of each TAG in AddShow.urlFor; a path shared by two tags, as
 * 100025/100026, is named by the larger tag). The ad module's requests come to the base path.
 * count() kinds: "view", "share", "like" for videos and "status_view", "status_share",
 * "status_like" for status videos; the value is the number of counted requests (replies show the
 * data file's starting value plus it). data.json and media/ are read from stubs/apiserver under the
 * working directory, or from the folder named by the system property "api.server.data".
 */
public class ApiServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject data;
    private final File media;
    private final Map<String, Integer> endpoints = new HashMap<>();
    private final String basePath;
    /** Media addresses (path and query) by what they serve: "media" for videos, "thumb" for thumbnails. */
    private final Map<String, String> mediaPrefixes = new HashMap<>();

    private final List<String> hits = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Set<String> liked = new HashSet<>();
    private final Map<String, User> usersByUdid = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private int lastUserId = 1000;

    private static class User {
        String id;
        String token;
        String udid;
        BigDecimal balance = new BigDecimal("0.00");
        int nextTask;
    }

    private ApiServer(int port) throws IOException {
        File dir = new File(System.getProperty("api.server.data", "stubs/apiserver"));
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(new File(dir, "data.json")), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        media = new File(dir, "media");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);

        HttpUrl base = HttpUrl.get(baseUrl());
        basePath = base.encodedPath();
        mediaPrefixes.put(target(base.resolve(AndroidUtils.urlOf(Constants.VIDEO_BASE))), "media");
        mediaPrefixes.put(target(base.resolve(AndroidUtils.urlOf(Constants.STATUS_VIDEO_BASE))), "media");
        mediaPrefixes.put(target(base.resolve(AndroidUtils.urlOf(Constants.VIDEO_THUMB))), "thumb");
        mediaPrefixes.put(target(base.resolve(AndroidUtils.urlOf(Constants.STATUS_VIDEO_THUMB) + "width=320&q=")), "thumb");
        try {
            Method urlFor = AddShow.class.getDeclaredMethod("urlFor", int.class);
            urlFor.setAccessible(true);
            List<Integer> tags = new ArrayList<>();
            for (Field field : Constants.class.getFields()) {
                if (field.getName().startsWith("TAG_") && field.getType() == int.class) {
                    tags.add(field.getInt(null));
                }
            }
            Collections.sort(tags);
            for (int tag : tags) {
                byte[] url = (byte[]) urlFor.invoke(new AddShow(), tag);
                if (url.length > 0) {
                    String path = AndroidUtils.urlOf(Constants.BASE_URL) + AndroidUtils.urlOf(url);
                    endpoints.put(base.resolve(path).encodedPath(), tag);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private static String target(HttpUrl url) {
        return url.encodedPath() + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery());
    }

    /** The tag of each handled request in order ("media" or "thumb" for a media GET, "unknown" otherwise). */
    public synchronized List<String> hits() {
        return new ArrayList<>(hits);
    }

    public synchronized int count(String kind, String postId) {
        Integer count = counts.get(kind + ":" + postId);
        return count == null ? 0 : count;
    }

    /** Each report as "tag:post_id:reason". */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized String balance(String userId) {
        User user = usersById.get(userId);
        return user == null ? null : user.balance.toPlainString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (exchange.getRequestMethod().equals("GET")) {
                String query = exchange.getRequestURI().getRawQuery();
                serveMedia(exchange, query == null ? path : path + "?" + query);
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = contentType != null && contentType.startsWith("multipart/form-data")
                    ? multipart(contentType, body) : form(new String(body, StandardCharsets.UTF_8));
            String key = exchange.getRequestHeaders().getFirst("session");
            key = key == null ? "" : key;
            Map<String, String> fields = pairs(Security.decrypt(orEmpty(form.get("data")), key), "::");
            Map<String, String> device = pairs(Security.decrypt(orEmpty(form.get("d_info")), key), "\\|\\|");
            String token = exchange.getRequestHeaders().getFirst("token");
            String reply;
            synchronized (this) {
                if (path.equals(basePath)) {
                    int tag = fields.containsKey("title") ? com.app.morfun.admodule.Constants.TAG_ADD_COIN
                            : com.app.morfun.admodule.Constants.TAG_INIT;
                    hits.add(String.valueOf(tag));
                    JsonObject json = tag == com.app.morfun.admodule.Constants.TAG_INIT
                            ? init(device.get("udid")) : adCoin(fields);
                    reply = Security.encrypt(json.toString(), com.app.morfun.admodule.Constants.REPLY_KEY);
                } else {
                    Integer tag = endpoints.get(path);
                    hits.add(tag == null ? "unknown" : String.valueOf(tag));
                    String replyKey = AndroidUtils.getSsn();
                    JsonObject json = answer(tag == null ? 0 : tag, fields, usersByToken.get(orEmpty(token)));
                    reply = replyKey + Security.encrypt(json.toString(), replyKey);
                }
            }
            send(exchange, 200, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveMedia(HttpExchange exchange, String target) throws IOException {
        String prefix = "";
        for (String candidate : mediaPrefixes.keySet()) {
            if (target.startsWith(candidate) && candidate.length() > prefix.length()) {
                prefix = candidate;
            }
        }
        String name = prefix.isEmpty() ? null : target.substring(prefix.length());
        File file = name == null || name.isEmpty() || name.contains("/") || name.contains("%") || name.startsWith(".")
                ? null : new File(media, name);
        synchronized (this) {
            hits.add(name == null ? "unknown" : mediaPrefixes.get(prefix));
        }
        if (file == null || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private JsonObject answer(int tag, Map<String, String> fields, User user) {
        switch (tag) {
            case Constants.TAG_GET_VIDEO:
                return list(videos("videos", fields.get("cat_id"), null), fields, "", "like", user);
            case Constants.TAG_SEARCH_VIDEO:
                return list(videos("videos", null, fields.get("q")), fields, "", "like", user);
            case Constants.TAG_GET_STATUS_VIDEO:
                return list(videos("status_videos", fields.get("cat_id"), null), fields, "status_", "likes", user);
            case Constants.TAG_SEARCH_STATUS_VIDEO:
                return list(videos("status_videos", null, fields.get("q")), fields, "status_", "likes", user);
            case Constants.TAG_GET_CATEGORY:
                return reply("1", null, data.get("video_categories"));
            case Constants.TAG_GET_VIDEO_CATEGORY:
            case Constants.TAG_GET_VIDEO_STATUS_CATEGORY:
                return reply("1", null, data.get("status_categories"));
            case Constants.TAG_VIEW_VIDEO:
                return countUp("videos", "view", fields.get("post_id"), user, "View counted");
            case Constants.TAG_SHARE_VIDEO:
                return countUp("videos", "share", fields.get("post_id"), user, "Share counted");
            case Constants.TAG_LIKE_VIDEO:
                return countUp("videos", "like", fields.get("post_id"), user, "Liked");
            case Constants.TAG_VIEW_STATUS_VIDEO:
                return countUp("status_videos", "status_view", fields.get("post_id"), user, "View counted");
            case Constants.TAG_SHARE_STATUS_VIDEO:
                return countUp("status_videos", "status_share", fields.get("post_id"), user, "Share counted");
            case Constants.TAG_LIKE_STATUS_VIDEO:
                return countUp("status_videos", "status_like", fields.get("post_id"), user, "Liked");
            case Constants.TAG_REPORT_VIDEO:
            case Constants.TAG_REPORT_STATUS_VIDEO:
                reports.add(tag + ":" + fields.get("post_id") + ":" + fields.get("reason"));
                return reply("1", "Report submitted", null);
            case Constants.TAG_ACTIVITY:
                return reply("1", "Activity noted", null);
            case Constants.TAG_GET_BALANCE: {
                if (user == null) {
                    return reply("0", "Login required", null);
                }
                JsonObject balance = new JsonObject();
                balance.addProperty("balance", user.balance.toPlainString());
                return reply("1", null, balance);
            }
            case Constants.TAG_ADD_COIN: {
                if (user == null) {
                    return reply("0", "Login required", null);
                }
                BigDecimal amount;
                try {
                    amount = new BigDecimal(orEmpty(fields.get("amount")));
                } catch (NumberFormatException e) {
                    return reply("0", "Invalid amount", null);
                }
                user.balance = user.balance.add(amount);
                JsonArray tasks = data.getAsJsonArray("next_tasks");
                JsonElement next = tasks.get(user.nextTask++ % tasks.size());
                return reply("1", fields.get("title") + " added", next);
            }
            case Constants.TAG_SETTING:
                return reply("1", null, data.get("settings"));
            default:
                return reply("0", "Unknown request", null);
        }
    }

    /** Ad module init: a device keeps its user; a new device gets a new user and token. */
    private JsonObject init(String udid) {
        User user = usersByUdid.get(orEmpty(udid));
        if (user == null) {
            user = new User();
            user.id = String.valueOf(++lastUserId);
            user.token = UUID.randomUUID().toString().replace("-", "");
            user.udid = orEmpty(udid);
            usersByUdid.put(user.udid, user);
            usersByToken.put(user.token, user);
            usersById.put(user.id, user);
        }
        JsonObject out = new JsonObject();
        out.addProperty("user_id", user.id);
        out.addProperty("name", "Guest " + user.id);
        out.addProperty("email", "guest" + user.id + "@localhost");
        out.addProperty("phone", "");
        out.addProperty("social_id", user.udid);
        out.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        out.addProperty("token", user.token);
        out.add("task", data.get("task"));
        return reply("1", "Welcome", out);
    }

    private JsonObject adCoin(Map<String, String> fields) {
        User user = usersById.get(orEmpty(fields.get("user_id")));
        if (user == null) {
            return reply("0", "Unknown user", null);
        }
        user.balance = user.balance.add(new BigDecimal(data.get("bonus").getAsString()));
        return reply("1", fields.get("title") + " added", null);
    }

    /** The posts of one category, or those whose title holds the query (case-insensitive). */
    private List<JsonObject> videos(String list, String catId, String query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject video = element.getAsJsonObject();
            if (catId != null ? video.get("cat_id").getAsString().equals(catId)
                    : video.get("title").getAsString().toLowerCase().contains(orEmpty(query).toLowerCase())) {
                out.add(video);
            }
        }
        return out;
    }

    private JsonObject list(List<JsonObject> videos, Map<String, String> fields, String kind, String likeKey, User user) {
        int size = data.get("page_size").getAsInt();
        int page;
        try {
            page = Math.max(0, Integer.parseInt(orEmpty(fields.get("page"))));
        } catch (NumberFormatException e) {
            page = 0;
        }
        JsonArray items = new JsonArray();
        for (int i = page * size; i < Math.min(videos.size(), (page + 1) * size); i++) {
            JsonObject video = videos.get(i);
            String id = video.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("title", video.get("title").getAsString());
            item.addProperty("media", video.get("media").getAsString());
            item.addProperty("thumb", video.get("thumb").getAsString());
            item.addProperty(likeKey, String.valueOf(video.get("like").getAsInt() + count(kind + "like", id)));
            item.addProperty("share", String.valueOf(video.get("share").getAsInt() + count(kind + "share", id)));
            item.addProperty("views", String.valueOf(video.get("views").getAsInt() + count(kind + "view", id)));
            item.addProperty("you_liked", user != null && liked.contains(user.id + ":" + kind + "like:" + id) ? "1" : "0");
            items.add(item);
        }
        return reply("1", null, items);
    }

    private JsonObject countUp(String list, String kind, String postId, User user, String msg) {
        if (videos(list, null, "").stream().noneMatch(v -> v.get("id").getAsString().equals(postId))) {
            return reply("0", "Unknown post", null);
        }
        counts.put(kind + ":" + postId, count(kind, postId) + 1);
        if (user != null && kind.endsWith("like")) {
            liked.add(user.id + ":" + kind + ":" + postId);
        }
        return reply("1", msg, null);
    }

    private static JsonObject reply(String status, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        if (msg != null) {
            out.addProperty("msg", msg);
        }
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }

    private static Map<String, String> pairs(String text, String separator) {
        Map<String, String> out = new HashMap<>();
        for (String pair : text.split(separator)) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return out;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return out;
    }

    /** The parts of a multipart/form-data body by name (a file part's bytes as text, unused). */
    private static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> out = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!boundary.find()) {
            return out;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (name.find()) {
                String value = part.substring(split + 4);
                value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                out.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
