// Stand-in for the two servers the app calls, which can't be reached from here: the guideline API
// (Config.BASE_URL, paths under /api/), the doctor-registry lookup (Config.BASE_URL_DOCTOR,
// /bmdc/doctor) and the guideline image host (/image/). Its replies are computed from
// stubs/data/stg.json and from its own state: registered users, live tokens and feedback.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    private static final Path DATA = Paths.get("stubs", "data", "stg.json");
    private static final Path IMAGES = Paths.get("stubs", "images");
    /** Lists any caller may read; the others need a live token. */
    private static final String[] PUBLIC_LISTS = {"department", "division", "district", "upazila"};
    /** Keys of a user that the profile update may change. */
    private static final String[] EDITABLE = {"institution", "department", "designation", "mobile", "bmdc_no",
            "pds_code", "division", "district", "upazila"};
    private static final String[] REGISTRATION = {"fullname", "institution", "department", "designation", "mobile",
            "bmdc_no", "pds_code", "username", "password", "division", "district", "upazila"};

    private static StubServer running;

    private final HttpServer http;
    private JsonObject data;
    private JsonArray users;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final JsonArray feedback = new JsonArray();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        http.start();
    }

    /**
     * Starts the server once, on a free port of this machine, points the app's settings at it,
     * and gives it fresh state from the data file.
     */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer();
            String base = "http://127.0.0.1:" + running.http.getAddress().getPort() + "/";
            System.setProperty("stg.base.url", base + "api/");
            System.setProperty("stg.doctor.url", base);
            System.setProperty("stg.image.url", base + "image/");
        }
        running.reset();
        return running;
    }

    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        users = data.remove("users").getAsJsonArray();
        tokens.clear();
        while (feedback.size() > 0) {
            feedback.remove(0);
        }
    }

    public synchronized JsonObject user(String username) {
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Takes a list off the server, so that asking for it fails as a broken server would. */
    public synchronized void withdraw(String list) {
        data.remove(list);
    }

    public synchronized JsonArray feedback() {
        return feedback.deepCopy();
    }

    public synchronized boolean isLive(String token) {
        return tokens.containsKey(token);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean post = ex.getRequestMethod().equals("POST");
        Integer caller = tokens.get(token(ex));
        if (path.startsWith("/image/")) {
            Path file = IMAGES.resolve(path.substring("/image/".length())).normalize();
            if (!file.startsWith(IMAGES) || !Files.isRegularFile(file)) {
                send(ex, 404, message("No such image"));
                return;
            }
            byte[] bytes = Files.readAllBytes(file);
            ex.getResponseHeaders().set("Content-Type", path.toLowerCase().endsWith(".jpg") ? "image/jpeg" : "image/png");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } else if (post && path.equals("/bmdc/doctor")) {
            send(ex, 200, doctor(form(ex)));
        } else if (post && path.equals("/api/login")) {
            JsonObject body = body(ex);
            JsonObject user = user(string(body, "username"));
            if (user == null || !user.get("password").getAsString().equals(string(body, "password"))) {
                send(ex, 401, message("Invalid username or password"));
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("access_token", issue(user.get("id").getAsInt()));
            reply.addProperty("token_type", "bearer");
            reply.addProperty("user_id", user.get("id").getAsString());
            reply.addProperty("name", string(user, "fullname"));
            reply.addProperty("mobile", string(user, "mobile"));
            send(ex, 200, reply);
        } else if (post && path.equals("/api/create/app/user")) {
            JsonObject body = body(ex);
            if (string(body, "username").isEmpty() || string(body, "password").isEmpty()) {
                send(ex, 422, message("The username and password are required."));
            } else if (user(string(body, "username")) != null) {
                send(ex, 422, message("The username has already been taken."));
            } else {
                JsonObject user = new JsonObject();
                user.addProperty("id", users.size() == 0 ? 1 : users.get(users.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
                for (String key : REGISTRATION) {
                    user.addProperty(key, string(body, key));
                }
                users.add(user);
                send(ex, 200, message("User created successfully"));
            }
        } else if (caller == null && !isPublicList(path)) {
            send(ex, 401, message("Unauthenticated."));
        } else if (post && path.equals("/api/refresh")) {
            tokens.remove(token(ex));
            JsonObject reply = new JsonObject();
            reply.addProperty("token", issue(caller));
            send(ex, 200, reply);
        } else if (!post && path.equals("/api/get/app/users")) {
            JsonObject user = userById(query(ex).get("id"));
            if (user == null) {
                send(ex, 404, message("No such user"));
                return;
            }
            JsonObject profile = user.deepCopy();
            profile.remove("password");
            JsonObject reply = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(profile);
            reply.add("data", list);
            send(ex, 200, reply);
        } else if (post && path.startsWith("/api/app/user/update/")) {
            JsonObject user = userById(path.substring("/api/app/user/update/".length()));
            if (user == null) {
                send(ex, 404, message("No such user"));
                return;
            }
            JsonObject body = body(ex);
            for (String key : EDITABLE) {
                if (body.has(key)) {
                    user.add(key, body.get(key));
                }
            }
            send(ex, 200, message("Profile updated successfully"));
        } else if (post && path.equals("/api/create/feedback")) {
            JsonObject body = body(ex);
            if (string(body, "message").trim().isEmpty()) {
                send(ex, 422, message("The message is required."));
                return;
            }
            feedback.add(body);
            send(ex, 200, message("Feedback received"));
        } else if (!post && path.startsWith("/api/get/") && data.has(path.substring("/api/get/".length()))) {
            JsonObject reply = new JsonObject();
            reply.add("data", data.get(path.substring("/api/get/".length())));
            send(ex, 200, reply);
        } else {
            send(ex, 404, message("Not found"));
        }
    }

    private JsonObject doctor(Map<String, String> form) {
        String type = "1".equals(form.get("type")) ? "MBBS" : "2".equals(form.get("type")) ? "BDS" : "";
        JsonObject reply = new JsonObject();
        for (JsonElement doctor : data.getAsJsonArray("doctors")) {
            JsonObject d = doctor.getAsJsonObject();
            if (d.get("reg_ful_no").getAsString().equals(form.get("regno")) && d.get("reg_type").getAsString().equals(type)) {
                reply.addProperty("status", true);
                reply.add("data", d);
                return reply;
            }
        }
        reply.addProperty("status", false);
        return reply;
    }

    private static boolean isPublicList(String path) {
        for (String list : PUBLIC_LISTS) {
            if (path.equals("/api/get/" + list)) {
                return true;
            }
        }
        return false;
    }

    private String issue(int userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    private JsonObject userById(String id) {
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("id").getAsString().equals(id)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The token of an Authorization header "<type> <token>", or "" without one. */
    private static String token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header == null ? "" : header.substring(header.lastIndexOf(' ') + 1);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject body(HttpExchange ex) {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return pairs(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange ex) {
        return pairs(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> pairs(String encoded) {
        Map<String, String> pairs = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                pairs.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return pairs;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    private static void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
