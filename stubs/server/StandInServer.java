package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONObject;

// Stand-in for the app's backend API and update file server (outside components): in-memory state on 127.0.0.1.
// Start: java server.StandInServer <port> (0 = any; prints the port). Paid access is off until /admin/subscription.
public final class StandInServer {
    // Private half of the update-signing pair; its public half is UpdateKeys.publicKey. Nothing else has it.
    private static final String UPDATE_KEY = "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQg9/srJPCFUEU6Z9hUd+k4aRtPyA1iYoJHjXcnkjt5eEShRANCAAQqkk8QpkjWlHqUAHhDpBUhBgI7HZZudjjsQMCtpVHaacFJiaXO6A1Mz4BRdeI5ykkWlgbKlDiKjxLekdBiEOaf";

    private final HttpServer http;
    private final Map<String, Account> accounts = new HashMap<>(); // by bearer (account secret or session token)
    private final List<JSONObject> events = new ArrayList<>();
    private final Map<String, Device> devices = new LinkedHashMap<>(); // by hwid
    private final SecureRandom random = new SecureRandom();
    private JSONObject subscription;
    private JSONArray locations = new JSONArray();
    private JSONObject reserve;
    private JSONObject update;
    private byte[] updateFile;
    private int checkinReward = 1;

    private static final class Device {
        long bytes;
        String app = "";
        long lastSeen;
    }

    private static final class Account {
        String passport;
        int fish, streak;
        LocalDate lastCheckin;
    }

    public StandInServer(int port) throws Exception {
        setSubscription(false, 0, 0);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.base());
    }

    // ---- state set by tests (the same as the /admin endpoints) ----

    public synchronized void setSubscription(boolean active, long limit, long used) throws Exception {
        subscription = new JSONObject().put("active", active).put("limit", limit).put("used", used);
    }

    /** Locations as the API sends them: [{id, n, cc, k, enabled, load, full, backup, eps: [{protocol, host, port, ...}]}]. */
    public synchronized void setLocations(JSONArray list) {
        locations = list;
    }

    /** The reserve relay the API hands out: {host, port, username, password, peerAddress, peerPort, tunnelKey}. */
    public synchronized void setReserve(JSONObject creds) {
        reserve = creds;
    }

    /** A new account; its secret is its bearer. */
    public synchronized String createAccount() {
        String secret = token();
        accounts.put(secret, new Account());
        return secret;
    }

    /** Offers an update: the file is served at /files/update-<version>.apk, the metadata signed. */
    public synchronized void setUpdate(String version, byte[] file, String notes, String level) throws Exception {
        String sha = hex(MessageDigest.getInstance("SHA-256").digest(file));
        String payload = "android|" + version + "|" + sha + "|" + file.length + "|" + level;
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(UPDATE_KEY))));
        signer.update(payload.getBytes(StandardCharsets.UTF_8));
        updateFile = file;
        update = new JSONObject().put("version", version).put("url", base() + "/files/update-" + version + ".apk")
                .put("size", file.length).put("sha256", sha).put("notes", notes).put("level", level)
                .put("sig", Base64.getEncoder().encodeToString(signer.sign()));
    }

    /** The signed metadata of the offered update, as the API sends it. */
    public synchronized JSONObject update() throws Exception {
        return new JSONObject(update.toString());
    }

    public synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] in = ex.getRequestBody().readAllBytes();
            JSONObject body = in.length > 0 ? new JSONObject(new String(in, StandardCharsets.UTF_8)) : new JSONObject();
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            synchronized (this) {
                String hwid = ex.getRequestHeaders().getFirst("x-hwid");
                if (hwid != null && path.startsWith("/api/")) {
                    Device d = devices.computeIfAbsent(hwid, h -> new Device());
                    String app = ex.getRequestHeaders().getFirst("x-app");
                    d.app = app != null ? app : d.app;
                    d.lastSeen = System.currentTimeMillis() / 1000;
                }
                route(ex, method, path, body, hwid);
            }
        } catch (Exception e) {
            try {
                send(ex, 400, new JSONObject().put("error", "Плохой запрос: " + e.getMessage()));
            } catch (Exception ignored) {
                // the answer was already under way
            }
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path, JSONObject body, String hwid) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Account acc = auth != null && auth.startsWith("Bearer ") ? accounts.get(auth.substring(7)) : null;
        String key = method + " " + path;
        switch (key) {
            case "POST /api/auth/passport": {
                String t = token();
                Account a = new Account();
                a.passport = body.getString("key");
                accounts.put(t, a);
                send(ex, 200, new JSONObject().put("token", t));
                return;
            }
            case "POST /admin/subscription":
                setSubscription(body.optBoolean("active"), body.optLong("limit"), body.optLong("used"));
                send(ex, 200, subscription);
                return;
            case "POST /admin/locations":
                setLocations(body.getJSONArray("locations"));
                send(ex, 200, new JSONObject().put("count", locations.length()));
                return;
            case "POST /admin/reserve":
                setReserve(body);
                send(ex, 200, body);
                return;
            case "POST /admin/account":
                send(ex, 200, new JSONObject().put("secret", createAccount()));
                return;
            case "POST /admin/update":
                setUpdate(body.getString("version"), Base64.getDecoder().decode(body.getString("file")), body.optString("notes"), body.optString("level", "normal"));
                send(ex, 200, update);
                return;
            case "POST /admin/usage":
                devices.computeIfAbsent(body.getString("hwid"), h -> new Device()).bytes += body.getLong("bytes");
                send(ex, 200, new JSONObject());
                return;
            case "GET /admin/events":
                send(ex, 200, new JSONObject().put("events", new JSONArray(events)));
                return;
            case "GET /support": case "GET /tariffs": case "GET /cabinet":
                send(ex, 200, new JSONObject().put("page", path.substring(1)));
                return;
            default:
        }
        if (acc == null) {
            send(ex, 401, new JSONObject().put("error", "Войди заново"));
            return;
        }
        switch (key) {
            case "GET /api/app": {
                JSONObject r = new JSONObject().put("subscription", subscription).put("locations", locations);
                if (auth != null) r.put("token", auth.substring(7));
                if (update != null) r.put("update", update);
                send(ex, 200, r);
                return;
            }
            case "GET /api/game": {
                JSONArray ach = new JSONArray()
                        .put(achievement("\uD83D\uDC1F", "Первая рыбка", "Погладь Васю", acc.fish > 0))
                        .put(achievement("\uD83D\uDD25", "Неделя", "7 дней подряд", acc.streak >= 7));
                send(ex, 200, new JSONObject().put("fish", acc.fish).put("streak", acc.streak)
                        .put("checkedInToday", LocalDate.now().equals(acc.lastCheckin)).put("achievements", ach)
                        .put("rules", new JSONObject().put("checkin", checkinReward)));
                return;
            }
            case "POST /api/game/checkin": {
                LocalDate today = LocalDate.now();
                if (today.equals(acc.lastCheckin)) {
                    send(ex, 409, new JSONObject().put("error", "Сегодня Васю уже гладили"));
                    return;
                }
                acc.streak = today.minusDays(1).equals(acc.lastCheckin) ? acc.streak + 1 : 1;
                acc.lastCheckin = today;
                acc.fish += checkinReward;
                send(ex, 200, new JSONObject().put("fish", acc.fish).put("streak", acc.streak));
                return;
            }
            case "POST /api/events":
                events.add(body.put("hwid", hwid));
                send(ex, 200, new JSONObject());
                return;
            case "GET /api/keys": {
                // keys: traffic per device; devices: who connected (name, platform, appVersion, lastSeenAt)
                JSONArray keys = new JSONArray();
                JSONArray seen = new JSONArray();
                long total = 0;
                for (Map.Entry<String, Device> e : devices.entrySet()) {
                    Device d = e.getValue();
                    keys.put(new JSONObject().put("name", e.getKey()).put("bytes", d.bytes));
                    String[] app = d.app.split("/", 2);
                    seen.put(new JSONObject().put("name", e.getKey()).put("platform", app[0].equals("a") ? "android" : app[0])
                            .put("appVersion", app.length > 1 ? app[1] : "").put("lastSeenAt", java.time.Instant.ofEpochSecond(d.lastSeen).toString()));
                    total += d.bytes;
                }
                send(ex, 200, new JSONObject().put("keys", keys).put("days", new JSONArray().put(total)).put("devices", seen));
                return;
            }
            case "GET /api/key":
                send(ex, 200, new JSONObject().put("key", unsignedKey()));
                return;
            case "POST /api/reserve":
                if (reserve == null || !subscription.optBoolean("active")) {
                    send(ex, 503, new JSONObject().put("error", "Резервный канал недоступен"));
                    return;
                }
                send(ex, 200, reserve);
                return;
            default:
                send(ex, 404, new JSONObject().put("error", "Нет такого адреса: " + path));
        }
    }

    private static JSONObject achievement(String emoji, String title, String text, boolean earned) throws Exception {
        return new JSONObject().put("emoji", emoji).put("title", title).put("text", text)
                .put("earnedAt", earned ? (Object) LocalDate.now().toString() : JSONObject.NULL);
    }

    /**
     * A key in the licence shape signed with a throwaway key made here: the server holds no licence key,
     * so what it hands out is refused by the app's check.
     */
    private String unsignedKey() throws Exception {
        JSONObject p = new JSONObject().put("v", 1).put("exp", System.currentTimeMillis() / 1000 + 86400)
                .put("iat", System.currentTimeMillis() / 1000).put("locs", locations);
        Deflater d = new Deflater(9, true);
        d.setInput(p.toString().getBytes(StandardCharsets.UTF_8));
        d.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) out.write(buf, 0, d.deflate(buf));
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(out.toByteArray());
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        g.initialize(new ECGenParameterSpec("secp256r1"));
        Signature s = Signature.getInstance("SHA256withECDSA");
        s.initSign(g.generateKeyPair().getPrivate());
        s.update(payload.getBytes(StandardCharsets.UTF_8));
        return "vasya1." + payload + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(s.sign());
    }

    /** The update file, with Range: bytes=N- (206 / 416). */
    private void serveFile(HttpExchange ex, String path) throws Exception {
        byte[] file;
        synchronized (this) {
            file = update != null && update.getString("url").endsWith(path) ? updateFile : null;
        }
        if (file == null) {
            send(ex, 404, new JSONObject().put("error", "Нет файла"));
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        long start = 0;
        if (range != null && range.startsWith("bytes=")) {
            String from = range.substring(6, range.indexOf('-'));
            start = from.isEmpty() ? 0 : Long.parseLong(from);
            if (start >= file.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (file.length - 1) + "/" + file.length);
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(range != null ? 206 : 200, file.length - start);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(file, (int) start, (int) (file.length - start));
        }
    }

    private static void send(HttpExchange ex, int code, JSONObject body) throws Exception {
        byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
