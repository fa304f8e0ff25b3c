// Stand-in for the app's backend (https://location.example in app/api/ApiClient.java): serves every
// path of app.service.ApiService on a loopback port, in the envelope BaseResponseObserver reads
// ({"code":200,"msg":..,"data":..}; 10001 = not signed in), with a websocket beside it (StubSocket).
// Start: see the README (main below); in a test: new StubServer(0).start(), then url() / wsUrl().
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class StubServer {

    /** The work behind one path: uid is the signed-in user (-1 when the path needs no sign-in). */
    interface Handler {
        Object handle(int uid, StubParams p);
    }

    static class Route {
        final boolean signedIn;
        final Handler handler;

        Route(boolean signedIn, Handler handler) {
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    final int port;
    final Gson gson = new Gson();
    final Map<String, Route> routes = new HashMap<>();
    HttpServer http;
    StubSocket socket;
    StubStore store;
    ExecutorService executor;
    String host;

    /** port 0 picks a free one; the websocket always takes a free port of its own. */
    public StubServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("Stand-in backend for the location app");
        System.out.println("  api: " + server.url());
        System.out.println("  ws:  " + server.wsUrl());
        System.out.println("  app settings: -Dlocation.api.url=" + server.url() + " -Dlocation.ws.url=" + server.wsUrl());
        Thread.currentThread().join();
    }

    public StubServer start() throws IOException {
        File dir = dataDir();
        JsonObject settings = JsonParser.parseString(read(new File(dir, "app_settings.json"))).getAsJsonObject();
        JsonArray products = JsonParser.parseString(read(new File(dir, "vip_products.json"))).getAsJsonArray();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        host = loopback.getHostAddress();
        if (host.contains(":")) {
            host = "[" + host + "]";
        }
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        store = new StubStore(settings, products, url());
        socket = new StubSocket(new InetSocketAddress(loopback, 0), store);
        store.setPusher(socket);
        socket.start();
        try {
            if (!socket.started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("websocket did not start");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        routes();
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        try {
            if (socket != null) {
                socket.stop(1000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The base URL for ApiClient (location.api.url), ending in "/". */
    public String url() {
        return "http://" + host + ":" + http.getAddress().getPort() + "/";
    }

    /** The websocket URL for HeartbeatService (location.ws.url); the app appends "?uid=<id>". */
    public String wsUrl() {
        return "ws://" + host + ":" + socket.getPort() + "/wss";
    }

    /** Points the app at this server (the two settings, as system properties). */
    public StubServer pointApp() {
        System.setProperty("location.api.url", url());
        System.setProperty("location.ws.url", wsUrl());
        return this;
    }

    public StubStore store() {
        return store;
    }

    /** Tests only: the payment provider reports the order paid. */
    public void markPaid(String orderNo) {
        store.markPaid(orderNo);
    }

    /** The last login code the stand-in SMS gateway sent to this phone, or null. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /** The SOS texts sent so far. */
    public List<StubStore.SosRecord> sosRecords() {
        return store.sosRecords();
    }

    static File dataDir() {
        String given = System.getProperty("stub.data.dir");
        if (given != null) {
            return new File(given);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, "stubs/server/data");
            if (new File(candidate, "app_settings.json").isFile()) {
                return candidate;
            }
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/server/data not found (set -Dstub.data.dir)");
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    // ---- the paths of app.service.ApiService ----

    void route(String path, boolean signedIn, Handler handler) {
        routes.put("/" + path, new Route(signedIn, handler));
    }

    void routes() {
        StubStore s = store;
        route("api/user/sendCode", false, (uid, p) -> s.sendCode(p.str("phone_num"), p.integer("type")));
        route("api/user/login", false, (uid, p) -> s.login(p));
        route("api/user/info", true, (uid, p) -> s.getUserInfo(uid));
        route("api/user/byToken", false, (uid, p) -> s.getByToken(p.str("token")));
        route("api/user/deviceToken", true, (uid, p) -> s.uploadDeviceToken(uid, p.str("device_token"), p.str("mobile_name")));
        route("api/user/close", true, (uid, p) -> s.closeAccount(uid));
        route("api/user/queryPhone", false, (uid, p) -> s.queryPhone(p.str("phone_num")));

        route("api/care/addByPhone", true, (uid, p) -> s.addByPhone(uid, p.str("phone_num")));
        route("api/care/list", true, (uid, p) -> s.getCareList(uid));
        route("api/care/edit", true, (uid, p) -> s.editCareUser(uid, p.lng("care_id"), p.str("remark_name")));
        route("api/care/delete", true, (uid, p) -> s.deleteCareUser(uid, p.lng("care_id")));
        route("api/care/byId", true, (uid, p) -> s.getById(uid, p.integer("id")));
        route("api/care/page", true, (uid, p) -> s.getPage(uid, p.integer("page_id"), p.integer("page_size")));

        route("api/location/upload", true, (uid, p) -> s.uploadLocations(uid,
                p.values.has("location_data") && p.values.get("location_data").isJsonArray()
                        ? p.values.getAsJsonArray("location_data") : null));
        route("api/location/log", true, (uid, p) -> s.getLocationLog(uid, p.integer("care_uid"), p.lng("start_time"), p.lng("end_time"),
                p.integer("page_id"), p.integer("page_size")));

        route("api/reminder/set", true, (uid, p) -> s.setLocationReminder(uid, p));
        route("api/reminder/page", true, (uid, p) -> s.getReminders(uid, Math.max(1, p.integer("page_id"))));
        route("api/reminder/list", true, (uid, p) -> s.getReminders(uid, 0));
        route("api/reminder/messages", true, (uid, p) -> s.getRemindMessages(uid, p.integer("page_id")));
        route("api/message/list", true, (uid, p) -> s.getMessages(uid, p.integer("page_id")));
        route("api/message/action", true, (uid, p) -> s.sendActionMessage(uid, p.lng("care_id"), p.integer("is_read"),
                p.lng("msg_id"), p.integer("status")));

        route("api/sos/contacts", true, (uid, p) -> s.getSosContacts(uid));
        route("api/sos/add", true, (uid, p) -> s.addSosUser(uid, p.str("phone_num"), p.str("remark_name")));
        route("api/sos/delete", true, (uid, p) -> s.deleteSosUser(uid, p.integer("sos_id")));
        route("api/sos/send", true, (uid, p) -> s.sendSos(uid));

        route("api/vip/products", false, (uid, p) -> s.vipProducts());
        route("api/order/buy", true, (uid, p) -> s.buyVip(uid, p));
        route("api/order/find", true, (uid, p) -> s.findOrder(uid, p.str("order_no")));
        route("api/order/list", true, (uid, p) -> s.getOrderList(uid, p.integer("page_id"), p.integer("page_size")));
        route("api/refund/apply", true, (uid, p) -> s.applyRefund(uid, p, p.files));
        route("api/refund/get", true, (uid, p) -> s.getRefund(uid, p.lng("order_id"), p.lng("refund_id")));

        route("api/config/get", false, (uid, p) -> s.appConfig(p.integer("type")));
        route("api/config/list", false, (uid, p) -> s.appConfigs());
        route("api/config/advert", false, (uid, p) -> s.adverts());
        route("api/config/payButton", false, (uid, p) -> s.payButton());
        route("api/config/permission", false, (uid, p) -> s.appPermission());
    }

    // ---- HTTP ----

    void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/pay/")) {
                payPage(exchange, path.substring(5));
                return;
            }
            Route route = routes.get(path);
            if (route == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, envelope(404, "no such path: " + path, null));
                return;
            }
            JsonObject out;
            try {
                int uid = -1;
                if (route.signedIn) {
                    String auth = exchange.getRequestHeaders().getFirst("Authorization");
                    String token = auth == null ? "" : auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
                    uid = store.uidForToken(token);
                    if (uid < 0) {
                        throw StubStore.error(StubStore.CODE_UNAUTHORIZED, "登录已失效，请重新登录");
                    }
                }
                StubParams params = params(exchange);
                out = envelope(200, "ok", route.handler.handle(uid, params));
            } catch (StubStore.StubError e) {
                out = envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = envelope(500, "服务器错误: " + e, null);
            }
            System.out.println("[stub http] " + path + " -> " + out.get("code"));
            send(exchange, 200, out);
        } finally {
            exchange.close();
        }
    }

    JsonObject envelope(int code, String message, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", message);
        if (data != null) {
            out.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return out;
    }

    void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The stand-in payment page: it shows the order and never takes a payment. */
    void payPage(HttpExchange exchange, String orderNo) throws IOException {
        String state = store.orderState(orderNo);
        String html = "<html><head><meta charset=\"utf-8\"></head><body><p>"
                + (state == null ? "订单不存在" : orderNo + " " + state) + "</p></body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(state == null ? 404 : 200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    StubParams params(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        JsonObject values = new JsonObject();
        StubParams params = new StubParams(values);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, values);
        }
        if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    values.add(entry.getKey(), entry.getValue());
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), values);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type, params);
        }
        return params;
    }

    static void form(String text, JsonObject values) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.addProperty(key, value);
        }
    }

    /** multipart/form-data: text parts become values, file parts are listed in params.files. */
    static void multipart(byte[] body, String type, StubParams params) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (filename != null) {
                params.files.add(name + ":" + filename + ":" + content.length());
            } else {
                params.values.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
