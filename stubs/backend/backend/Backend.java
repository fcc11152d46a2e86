// Stand-in for the app's HTTP backend and payment servers (the real ones cannot be had here).
// One com.sun.net.httpserver server on 127.0.0.1, state in memory, seeded from stubs/backend/data.json.
// Routes:
//   POST /api/<Method>                  JSON body, as RetrofitClient.service sends it
//   GET  /api/getDetailedChart?...      query parameters
//   /app/api.php?action=<action>        payment API (get_upi_id, upload_receipt, submit_manual_payment)
//   GET  /pay/2.php?orderid=            payment status: pending unless a test marked the order paid
//   GET  /img/<name>.png                a generated solid-colour PNG; /img/qr_<order>.png: the order's qr_data as a QR code
//   POST /stub/<action>                 test-only calls (reset, pay, win, state, fail)
// Each route is a method below, registered in ROUTES by the static block of its area.
// Standalone: java -cp <test-classes>:<gson.jar>:<zxing core.jar> backend.Backend [port] [data.json]
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class Backend {

    /** What a handler gets: JSON body, form fields and query parameters in one object, plus multipart files. */
    public static final class Req {
        public final JsonObject p = new JsonObject();
        public final Map<String, byte[]> files = new HashMap<>();

        /** The value as text; "" when missing or JSON null. */
        public String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    public interface Handler {
        JsonObject handle(Req r);
    }

    /** Route key -> handler: "/api/<Method>", "/app/<action>", "/pay/2.php", "/stub/<action>". */
    static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    static final ZoneId IST = ZoneId.of("Asia/Kolkata");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH);

    private static HttpServer server;
    private static String dataPath = System.getProperty("selbelia.backend.data", "stubs/backend/data.json");

    // ---- state (all cleared by reset) ----
    static JsonObject data;                                    // data.json as loaded
    static final Map<String, JsonObject> users = new LinkedHashMap<>(); // token -> user
    static final Map<String, JsonObject> paidOrders = new HashMap<>(); // orderid -> {amount}
    static final Map<String, byte[]> receipts = new LinkedHashMap<>(); // filename -> bytes
    static JsonArray manualPayments = new JsonArray();
    static int counter;
    static final Map<String, String> orderUsers = new HashMap<>(); // orderid -> token of the user who ordered
    static final Map<String, String> orderQrData = new HashMap<>(); // orderid -> its qr_data
    static final Set<String> failing = new HashSet<>(); // route keys that answer HTTP 500 (/stub/fail)

    // ---------------------------------------------------------------- server

    public static synchronized int start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Backend::serve);
        server.start();
        return port();
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 1) dataPath = args[1];
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }

    static String base() {
        return "http://127.0.0.1:" + port();
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
                return;
            }
            Req r = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("multipart/")) parseMultipart(body, type, r);
            else if (text.trim().startsWith("{")) // JSON, whatever the Content-Type says (e.g. curl -d)
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> r.p.add(e.getKey(), e.getValue()));
            else parseForm(text, r.p);
            String key = path.equals("/app/api.php") ? "/app/" + r.s("action") : path;
            if (failing.contains(key)) throw new IllegalStateException(key + " is set to fail"); // answered 500 below
            Handler h = ROUTES.get(key);
            JsonObject answer;
            synchronized (Backend.class) {
                answer = h == null ? fail("Unknown request " + key) : h.handle(r);
            }
            boolean html = answer.has("html"); // a page (wallet block) rather than JSON
            send(ex, h == null ? 404 : 200, html ? "text/html; charset=utf-8" : "application/json",
                    (html ? answer.get("html").getAsString() : answer.toString()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", fail("Stand-in error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, JsonObject into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to r.p, file parts (with a filename) to r.files and their filename to r.p. */
    private static void parseMultipart(byte[] body, String type, Req r) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file == null) r.p.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            else {
                r.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                r.p.addProperty(name, file);
            }
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static synchronized byte[] png(String name) throws IOException {
        String qr = orderQrData.get(name.replace("qr_", "").replace(".png", ""));
        BitMatrix m;
        try {
            m = qr == null ? null : new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 256, 256);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        int w = m == null ? 64 : m.getWidth(), h = m == null ? 32 : m.getHeight();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, m == null ? rgb : m.get(x, y) ? 0 : 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers for handlers

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("msg", msg);
        return o;
    }

    /** The user a request's unique_token names, or null. */
    static JsonObject user(Req r) {
        return users.get(r.s("unique_token"));
    }

    static int wallet(JsonObject user) {
        return user.get("wallet").getAsInt();
    }

    /** Changes the wallet by amount (negative = debit) and records it in the transaction history. */
    static void addWallet(JsonObject user, int amount, String note) {
        user.addProperty("wallet", wallet(user) + amount);
        JsonObject t = new JsonObject();
        t.addProperty("amount", String.valueOf(Math.abs(amount)));
        t.addProperty("transaction_note", note);
        t.addProperty("amount_status", "1");
        t.addProperty("transaction_type", amount >= 0 ? "1" : "2");
        t.addProperty("insert_date", ZonedDateTime.now(IST).format(STAMP));
        user.getAsJsonArray("history").add(t);
    }

    /** A link from data.json: values starting with "/" are served by this stand-in. */
    static String link(String value) {
        return value.startsWith("/") ? base() + value : value;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject reset() throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get(dataPath))).getAsJsonObject();
        users.clear();
        paidOrders.clear();
        receipts.clear();
        manualPayments = new JsonArray();
        counter = 0;
        orderUsers.clear();
        orderQrData.clear();
        failing.clear();
        return ok("reset");
    }

    // ---------------------------------------------------------------- test-only calls (/stub/*)

    static {
        ROUTES.put("/stub/reset", r -> {
            try {
                return reset();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        ROUTES.put("/stub/pay", Backend::stubPay);
        ROUTES.put("/stub/win", Backend::stubWin);
        ROUTES.put("/stub/state", Backend::stubState);
        ROUTES.put("/stub/fail", Backend::stubFail);
    }

    /** {route}: that route key (e.g. "/api/refreshAmtApi") answers HTTP 500 until reset. */
    static JsonObject stubFail(Req r) {
        failing.add(r.s("route"));
        return ok("failing " + r.s("route"));
    }

    /** {orderid, amount[, unique_token]}: marks the order paid and credits, once, the user who ordered it. */
    static JsonObject stubPay(Req r) {
        String order = r.s("orderid");
        if (!paidOrders.containsKey(order)) {
            int amount = (int) Double.parseDouble(r.s("amount"));
            JsonObject paid = new JsonObject();
            paid.addProperty("amount", r.s("amount"));
            paidOrders.put(order, paid);
            JsonObject u = users.get(orderUsers.getOrDefault(order, r.s("unique_token")));
            if (u != null) addWallet(u, amount, "Points added (order " + order + ")");
        }
        return ok("paid");
    }

    /** {unique_token, game_name, digits, points, date}: records a win for that user. */
    static JsonObject stubWin(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        JsonObject win = new JsonObject();
        for (String k : new String[]{"game_name", "digits", "points", "date"}) win.addProperty(k, r.s(k));
        u.getAsJsonArray("wins").add(win);
        return ok("win recorded");
    }

    /** Everything the stand-in holds, for tests to check: users, manual payment requests, paid orders. */
    static JsonObject stubState(Req r) {
        JsonObject o = ok("state");
        JsonArray list = new JsonArray();
        users.values().forEach(list::add);
        o.add("users", list);
        o.add("manual_payments", manualPayments);
        o.add("paid_orders", new Gson().toJsonTree(paidOrders));
        return o;
    }

    // ---------------------------------------------------------------- account

    static {
        ROUTES.put("/api/registeruser", Backend::registeruser);
        ROUTES.put("/api/userlogin", Backend::userlogin);
        ROUTES.put("/api/updatefcm", Backend::updatefcm);
        ROUTES.put("/api/notificationsetting", Backend::notificationsetting);
        ROUTES.put("/api/apiCheckPinStatus", Backend::apiCheckPinStatus);
        ROUTES.put("/api/changeSecurityPin", Backend::changeSecurityPin);
        ROUTES.put("/api/apiAddUserBankDetails", Backend::apiAddUserBankDetails);
        ROUTES.put("/api/AddusernumberAPI", Backend::AddusernumberAPI);
        ROUTES.put("/api/CheckuserUpinumberAPI", Backend::CheckuserUpinumberAPI);
    }

    static JsonObject registeruser(Req r) {
        String mobile = r.s("mobile");
        for (JsonObject u : users.values())
            if (str(u, "mobile").equals(mobile)) return fail("Mobile number already registered");
        counter++;
        String token = "tok" + counter + "x" + Integer.toHexString((mobile + counter).hashCode());
        JsonObject u = new JsonObject();
        u.addProperty("user_id", String.valueOf(counter));
        u.addProperty("unique_token", token);
        u.addProperty("name", r.s("name"));
        u.addProperty("email", r.s("email"));
        u.addProperty("mobile", mobile);
        u.addProperty("password", r.s("password"));
        u.addProperty("security_pin", r.s("security_pin"));
        u.addProperty("notification_status", "1");
        u.addProperty("fcm_token", "");
        u.addProperty("wallet", 0);
        u.addProperty("paytm_number", "");
        u.addProperty("google_pay_number", "");
        u.addProperty("phone_pay_number", "");
        u.add("bank", new JsonObject());
        u.add("history", new JsonArray());
        u.add("bids", new JsonArray());
        u.add("wins", new JsonArray());
        users.put(token, u);
        int start = data.get("start_wallet").getAsInt();
        if (start > 0) addWallet(u, start, "Welcome bonus");
        JsonObject o = ok("Registration successful");
        o.addProperty("unique_token", token);
        o.addProperty("user_id", str(u, "user_id"));
        return o;
    }

    static JsonObject userlogin(Req r) {
        for (JsonObject u : users.values()) {
            if (!str(u, "mobile").equals(r.s("mobile"))) continue;
            if (!str(u, "password").equals(r.s("password"))) break;
            JsonObject o = ok("Login successful");
            o.addProperty("user_name", str(u, "name"));
            o.addProperty("unique_token", str(u, "unique_token"));
            o.addProperty("user_id", str(u, "user_id"));
            o.addProperty("mobile", str(u, "mobile"));
            o.addProperty("mobile_no", str(u, "mobile"));
            o.addProperty("notification_status", str(u, "notification_status"));
            return o;
        }
        return fail("Invalid mobile number or password");
    }

    static JsonObject updatefcm(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        u.addProperty("fcm_token", r.s("fcm_token"));
        return ok("Token updated");
    }

    static JsonObject notificationsetting(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        u.addProperty("notification_status", r.s("notification_status"));
        return ok("Notification setting saved");
    }

    static JsonObject apiCheckPinStatus(Req r) {
        return ok("PIN is set");
    }

    static JsonObject changeSecurityPin(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        if (!str(u, "security_pin").equals(r.s("old_pin"))) return fail("Old PIN is wrong");
        u.addProperty("security_pin", r.s("new_pin"));
        return ok("PIN changed");
    }

    static JsonObject apiAddUserBankDetails(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        JsonObject bank = new JsonObject();
        for (String k : new String[]{"bank_name", "branch_address", "ac_holder_name", "ac_number", "ifsc_code"})
            bank.addProperty(k, r.s(k));
        u.add("bank", bank);
        return ok("Bank details saved");
    }

    /** upi_type "1" paytm_no, "2" google_pay_no, "3" phon_pay_no; kept under the answer's key names. */
    static JsonObject AddusernumberAPI(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        switch (r.s("upi_type")) {
            case "1": u.addProperty("paytm_number", r.s("paytm_no")); break;
            case "2": u.addProperty("google_pay_number", r.s("google_pay_no")); break;
            default: u.addProperty("phone_pay_number", r.s("phon_pay_no"));
        }
        return ok("Number saved");
    }

    static JsonObject CheckuserUpinumberAPI(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"paytm_number", "google_pay_number", "phone_pay_number"}) d.addProperty(k, str(u, k));
        JsonArray list = new JsonArray();
        list.add(d);
        JsonObject o = ok("Payment details");
        o.add("payment_details", list);
        return o;
    }

    // ---------------------------------------------------------------- home, notices, contact

    static {
        ROUTES.put("/api/starlinegamedata", Backend::starlinegamedata);
        ROUTES.put("/api/SliderimageApi", Backend::SliderimageApi);
        ROUTES.put("/api/ContactusAPI", Backend::ContactusAPI);
        ROUTES.put("/api/refreshAmtApi", Backend::refreshAmtApi);
        ROUTES.put("/api/getWelcomeMessage", Backend::getWelcomeMessage);
        ROUTES.put("/api/getnotice", Backend::getnotice);
    }

    /** msg_status "1" (open) or "0": a game's fixed "status" in data.json, else now in IST between its times. */
    static JsonObject starlinegamedata(Req r) {
        LocalTime now = ZonedDateTime.now(IST).toLocalTime();
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            String open = str(g, "status");
            if (open.isEmpty()) {
                LocalTime from = LocalTime.parse(str(g, "open_time"), TIME);
                LocalTime to = LocalTime.parse(str(g, "close_time"), TIME);
                open = !now.isBefore(from) && now.isBefore(to) ? "1" : "0";
            }
            JsonObject o = new JsonObject();
            for (String k : new String[]{"game_id", "game_name", "open_time", "close_time", "open_result",
                    "close_result", "today_result", "yesterday_result"}) o.addProperty(k, str(g, k));
            o.addProperty("msg_status", open);
            o.addProperty("msg", open.equals("1") ? "Market Open" : "Market Closed");
            result.add(o);
        }
        JsonObject o = ok("Games");
        o.addProperty("web_galidessar_chart_url", link(str(data, "chart_url")));
        o.add("result", result);
        return o;
    }

    static JsonObject SliderimageApi(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("slider_images")) {
            JsonObject s = new JsonObject();
            s.addProperty("slider_image", base() + "/img/" + e.getAsString() + ".png");
            list.add(s);
        }
        JsonObject o = ok("Slider images");
        o.add("sliderdata", list);
        return o;
    }

    static JsonObject ContactusAPI(Req r) {
        JsonObject o = ok("Contact details");
        data.getAsJsonObject("contact").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonObject refreshAmtApi(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        JsonObject o = ok("Wallet");
        o.addProperty("wallet_amt", String.valueOf(wallet(u)));
        o.addProperty("whatsapp_text", str(data.getAsJsonObject("contact"), "whatsapp_text"));
        o.addProperty("home_text", str(data, "home_text"));
        data.getAsJsonObject("limits").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonObject getWelcomeMessage(Req r) {
        JsonObject o = ok("Welcome");
        o.addProperty("welcome_message", str(data, "welcome_message"));
        return o;
    }

    static JsonObject getnotice(Req r) {
        JsonObject o = ok("Notices");
        o.add("notices", data.getAsJsonArray("notices"));
        return o;
    }

    // ---------------------------------------------------------------- bids, wallet, charts

    static {
        ROUTES.put("/api/SubmitBidApi", Backend::SubmitBidApi);
        ROUTES.put("/api/walletTranHistoryApi", Backend::walletTranHistoryApi);
        ROUTES.put("/api/getDetailedChart", Backend::getDetailedChart);
    }

    /** Stores each bid of new_result.result for the user and takes totalbit from the wallet. */
    static JsonObject SubmitBidApi(Req r) {
        JsonObject nr = r.p.getAsJsonObject("new_result");
        JsonObject u = nr == null ? null : users.get(str(nr, "unique_token"));
        if (u == null) return fail("Invalid User!");
        int total = (int) Double.parseDouble(str(nr, "totalbit").isEmpty() ? "0" : str(nr, "totalbit"));
        if (total <= 0) return fail("No points to submit");
        if (wallet(u) < total) return fail("Insufficient balance");
        String date = str(nr, "bid_date").isEmpty() ? LocalDate.now(IST).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) : str(nr, "bid_date");
        for (JsonElement e : nr.getAsJsonArray("result")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("game_id", str(nr, "gameid"));
            b.addProperty("game_name", str(nr, "Gamename"));
            b.addProperty("pana", str(nr, "pana"));
            b.addProperty("bid_date", date);
            u.getAsJsonArray("bids").add(b);
        }
        addWallet(u, -total, "Bid on " + str(nr, "Gamename") + " (" + str(nr, "pana") + ")");
        return ok("Bid placed successfully");
    }

    static JsonObject walletTranHistoryApi(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        JsonArray newestFirst = new JsonArray();
        JsonArray history = u.getAsJsonArray("history");
        for (int i = history.size() - 1; i >= 0; i--) newestFirst.add(history.get(i));
        JsonObject o = ok(newestFirst.isEmpty() ? "No transactions" : "Transactions");
        o.add("transaction_history", newestFirst);
        return o;
    }

    /** month, year and category_id (one game) or game_id=all: {data:[{date "dd/MM/yy", games:[{gameId, gameName, openNumber}]}]}. */
    static JsonObject getDetailedChart(Req r) {
        String game = r.s("category_id").isEmpty() ? r.s("game_id") : r.s("category_id");
        String monthYear = String.format("/%02d/%02d", Integer.parseInt(r.s("month")), Integer.parseInt(r.s("year")) % 100);
        Map<String, String> names = new HashMap<>();
        for (JsonElement e : data.getAsJsonArray("games"))
            names.put(str(e.getAsJsonObject(), "game_id"), str(e.getAsJsonObject(), "game_name"));
        JsonArray days = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("chart")) {
            JsonObject day = e.getAsJsonObject();
            if (!str(day, "date").endsWith(monthYear)) continue;
            JsonArray games = new JsonArray();
            for (Map.Entry<String, JsonElement> res : day.getAsJsonObject("results").entrySet()) {
                if (!game.equals("all") && !game.equals(res.getKey())) continue;
                JsonObject g = new JsonObject();
                g.addProperty("gameId", res.getKey());
                g.addProperty("gameName", names.getOrDefault(res.getKey(), ""));
                g.addProperty("openNumber", res.getValue().getAsString());
                games.add(g);
            }
            if (games.isEmpty()) continue;
            JsonObject d = new JsonObject();
            d.addProperty("date", str(day, "date"));
            d.add("games", games);
            days.add(d);
        }
        JsonObject o = ok(days.isEmpty() ? "No results" : "Chart");
        o.add("data", days);
        return o;
    }

    // ---------------------------------------------------------------- payments (billing)

    static {
        ROUTES.put("/pay/2.php", Backend::paymentStatus);
        ROUTES.put("/app/get_upi_id", Backend::getUpiId);
        ROUTES.put("/app/upload_receipt", Backend::uploadReceipt);
        ROUTES.put("/app/submit_manual_payment", Backend::submitManualPayment);
    }

    /** "pending" for every order, unless a test marked it paid with /stub/pay. */
    static JsonObject paymentStatus(Req r) {
        JsonObject paid = paidOrders.get(r.s("orderid"));
        JsonObject o = new JsonObject();
        o.addProperty("status", paid == null ? "pending" : "success");
        o.addProperty("amount", paid == null ? "0" : str(paid, "amount"));
        return o;
    }

    static JsonObject getUpiId(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("upi_id", str(data, "upi_id"));
        return o;
    }

    /** Keeps the "receipt" part's bytes under a new name and answers that name. */
    static JsonObject uploadReceipt(Req r) {
        JsonObject o = new JsonObject();
        byte[] file = r.files.get("receipt");
        o.addProperty("status", file != null && file.length > 0);
        if (file == null || file.length == 0) {
            o.addProperty("message", file == null ? "No receipt received" : "The receipt file is empty");
            return o;
        }
        String name = "receipt_" + (receipts.size() + 1) + "_" + r.s("receipt");
        receipts.put(name, file);
        o.addProperty("filename", name);
        o.addProperty("message", "Receipt uploaded");
        return o;
    }

    /** Records a pending request (user_id is the app's token); nothing is credited. */
    static JsonObject submitManualPayment(Req r) {
        JsonObject req = new JsonObject();
        for (String k : new String[]{"user_id", "amount", "mobile", "receipt_filename"}) req.addProperty(k, r.s(k));
        req.addProperty("receipt_bytes", receipts.containsKey(r.s("receipt_filename")) ? receipts.get(r.s("receipt_filename")).length : 0);
        req.addProperty("status", "pending");
        manualPayments.add(req);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", "Payment request submitted; points are added after verification");
        return o;
    }

    // ---------------------------------------------------------------- wallet: gateway orders, payment page, withdrawals, transfers

    static {
        ROUTES.put("/api/createPaymentOrder", Backend::createPaymentOrder);
        ROUTES.put("/api/getUserBankDetails", Backend::getUserBankDetails);
        ROUTES.put("/api/withdrawRequestApi", Backend::withdrawRequestApi);
        ROUTES.put("/api/transferPointsApi", Backend::transferPointsApi);
        ROUTES.put("/pay/page.php", Backend::paymentPage);
        ROUTES.put("/pay/payment_success", Backend::paymentSuccessPage);
        ROUTES.put("/stub/payment_page", Backend::stubPaymentPage);
    }

    static int orderCount; // order ids stay unique across resets

    static int points(Req r, String key) {
        return r.s(key).matches("\\d{1,9}") ? Integer.parseInt(r.s(key)) : 0;
    }

    /** {enabled}: while true (until reset), createPaymentOrder answers a payment page (payment_url). */
    static JsonObject stubPaymentPage(Req r) {
        data.addProperty("payment_page", r.s("enabled").equals("true"));
        return ok("payment page " + r.s("enabled"));
    }

    /** {amount}: a new unpaid order for the user (UPI id, QR image and data), or its payment page. */
    static JsonObject createPaymentOrder(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        int amount = points(r, "amount");
        if (amount <= 0) return fail("Enter a valid amount");
        String order = "ORD" + (++orderCount);
        orderUsers.put(order, str(u, "unique_token"));
        String upi = str(data, "upi_id");
        JsonObject o = ok("Order created");
        o.addProperty("order_id", order);
        o.addProperty("upi_id", upi);
        o.addProperty("qr_code_url", base() + "/img/qr_" + order + ".png");
        orderQrData.put(order, "upi://pay?pa=" + upi + "&am=" + amount + "&cu=INR&tr=" + order);
        o.addProperty("qr_data", orderQrData.get(order));
        if (data.has("payment_page") && data.get("payment_page").getAsBoolean())
            o.addProperty("payment_url", base() + "/pay/page.php?orderid=" + order + "&amount=" + amount);
        return o;
    }

    /** The payment page: the order and a link to its success URL (following it pays nothing). */
    static JsonObject paymentPage(Req r) {
        String order = r.s("orderid").replaceAll("[^A-Za-z0-9]", "");
        JsonObject o = new JsonObject();
        o.addProperty("html", "<html><body><h3>Order " + order + ": pay Rs " + points(r, "amount") + " to "
                + str(data, "upi_id") + "</h3><a href=\"" + base() + "/pay/payment_success?orderid=" + order
                + "\">I have paid</a></body></html>");
        return o;
    }

    static JsonObject paymentSuccessPage(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("html", "<html><body><h3>Payment submitted</h3></body></html>");
        return o;
    }

    /** The bank details apiAddUserBankDetails saved, under bank_details. */
    static JsonObject getUserBankDetails(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        JsonObject bank = u.getAsJsonObject("bank");
        if (bank.size() == 0) return fail("No bank details saved");
        JsonObject o = ok("Bank details");
        o.add("bank_details", bank);
        return o;
    }

    /** {points, withdraw_method "1" Paytm "2" Google Pay "3" PhonePe "4" bank, withdraw_number}: taken from the wallet. */
    static JsonObject withdrawRequestApi(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        int points = points(r, "points");
        String method = r.s("withdraw_method");
        if (points <= 0) return fail("Enter valid points");
        if (!method.matches("[1-4]")) return fail("Select a withdraw method");
        if (method.equals("4") && !u.getAsJsonObject("bank").has("ac_number")) return fail("Add bank details first");
        if (!method.equals("4") && r.s("withdraw_number").isEmpty()) return fail("Enter the withdraw number");
        if (wallet(u) < points) return fail("Insufficient balance");
        String[] names = {"Paytm", "Google Pay", "PhonePe", "Bank"};
        addWallet(u, -points, "Withdrawal request (" + names[Integer.parseInt(method) - 1] + ")");
        return ok("Withdrawal request submitted");
    }

    /** {mobile, points}: moves points from the user to the registered user with that mobile. */
    static JsonObject transferPointsApi(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        int points = points(r, "points");
        if (points <= 0) return fail("Enter valid points");
        JsonObject to = null;
        for (JsonObject x : users.values()) if (str(x, "mobile").equals(r.s("mobile"))) to = x;
        if (to == null) return fail("No user with this mobile number");
        if (to == u) return fail("You cannot transfer points to yourself");
        if (wallet(u) < points) return fail("Insufficient balance");
        addWallet(u, -points, "Points transferred to " + str(to, "mobile"));
        addWallet(to, points, "Points received from " + str(u, "mobile"));
        return ok("Points transferred successfully");
    }

    // ---------------------------------------------------------------- profile area: profile, password, rates, how to play, referral

    static {
        ROUTES.put("/api/getUserProfile", Backend::getUserProfile);
        ROUTES.put("/api/updateUserProfile", Backend::updateUserProfile);
        ROUTES.put("/api/changePassword", Backend::changePassword);
        ROUTES.put("/api/getGameRates", Backend::getGameRates);
        ROUTES.put("/api/getHowToPlay", Backend::getHowToPlay);
        ROUTES.put("/api/getReferralCode", Backend::getReferralCode);
    }

    static JsonObject getUserProfile(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        JsonObject o = ok("Profile");
        o.addProperty("user_name", str(u, "name"));
        o.addProperty("email", str(u, "email"));
        o.addProperty("mobile", str(u, "mobile"));
        return o;
    }

    /** name (required) and email; the mobile number is the login and stays. */
    static JsonObject updateUserProfile(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        if (r.s("name").trim().isEmpty()) return fail("Name is required");
        u.addProperty("name", r.s("name"));
        u.addProperty("email", r.s("email"));
        return ok("Profile updated");
    }

    /** old_password must match; new_password is what userlogin checks from then on. */
    static JsonObject changePassword(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        if (!str(u, "password").equals(r.s("old_password"))) return fail("Old password is wrong");
        if (r.s("new_password").isEmpty()) return fail("New password is required");
        u.addProperty("password", r.s("new_password"));
        return ok("Password changed");
    }

    static JsonObject getGameRates(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("game_rates")) {
            JsonObject g = new JsonObject();
            g.addProperty("game_name", str(e.getAsJsonObject(), "name"));
            g.addProperty("game_rate", str(e.getAsJsonObject(), "rate"));
            list.add(g);
        }
        JsonObject o = ok("Game rates");
        o.add("game_rates", list);
        return o;
    }

    static JsonObject getHowToPlay(Req r) {
        JsonObject o = ok("How to play");
        o.addProperty("how_to_play", str(data, "how_to_play"));
        o.addProperty("video_link", link(str(data, "how_to_play_video")));
        return o;
    }

    /** "SEL" and the user's id in four digits. */
    static JsonObject getReferralCode(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        JsonObject o = ok("Referral code");
        o.addProperty("referral_code", String.format("SEL%04d", Integer.parseInt(str(u, "user_id"))));
        return o;
    }

    // ---------------------------------------------------------------- betting: bid and win history

    static {
        ROUTES.put("/api/getBidHistory", Backend::getBidHistory);
        ROUTES.put("/api/getWinHistory", Backend::getWinHistory);
    }

    /** The user's bids as SubmitBidApi stored them, newest first: {bid_history:[{game_name, pana, digits, points, session, bid_date}]}. */
    static JsonObject getBidHistory(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        JsonArray bids = u.getAsJsonArray("bids"), newestFirst = new JsonArray();
        for (int i = bids.size() - 1; i >= 0; i--) newestFirst.add(bids.get(i));
        JsonObject o = ok(newestFirst.isEmpty() ? "No Record Found" : "Bid history");
        o.add("bid_history", newestFirst);
        return o;
    }

    /** The user's wins (from /stub/win; no date = today) dated from start_date to end_date (dd/MM/yyyy, either may be ""), newest first. */
    static JsonObject getWinHistory(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail("Invalid User!");
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        LocalDate from = r.s("start_date").isEmpty() ? LocalDate.MIN : LocalDate.parse(r.s("start_date"), f);
        LocalDate to = r.s("end_date").isEmpty() ? LocalDate.MAX : LocalDate.parse(r.s("end_date"), f);
        Function<JsonElement, LocalDate> day = w -> str(w.getAsJsonObject(), "date").isEmpty()
                ? LocalDate.now(IST) : LocalDate.parse(str(w.getAsJsonObject(), "date"), f);
        JsonArray wins = u.getAsJsonArray("wins");
        List<JsonElement> found = new ArrayList<>();
        for (int i = wins.size() - 1; i >= 0; i--) {
            LocalDate d = day.apply(wins.get(i));
            if (!d.isBefore(from) && !d.isAfter(to)) found.add(wins.get(i));
        }
        found.sort(Comparator.comparing(day).reversed()); // by date; the same day keeps the latest recorded first
        JsonObject o = ok(found.isEmpty() ? "No Record Found" : "Win history");
        o.add("win_history", new Gson().toJsonTree(found));
        return o;
    }

    // ---------------------------------------------------------------- charts: notices

    static {
        ROUTES.put("/stub/notices", Backend::stubNotices);
    }

    /** {notices: [...]}: replaces the notices getnotice answers with (until reset). */
    static JsonObject stubNotices(Req r) {
        data.add("notices", r.p.getAsJsonArray("notices"));
        return ok("notices set");
    }
}
