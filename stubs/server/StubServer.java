package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Backend stand-in: a small working replacement of the app's server, run in-process by the tests and the start
 * command. It answers {@code GET <HOST>?m=api&v=<dotted name>&...} (and the POST form calls) in the envelope
 * {"code":"200","message":...,"data":...}; a failure answers another code ("401" for a missing or unknown token,
 * "400" otherwise) with a Chinese message. A few names answer HTML pages for the app's web view instead. All state
 * is kept in memory; the catalogue comes from stubs/server/seed.json. Images under /img/ are drawn on request
 * (uploaded avatars are served as stored).
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One API name: returns the payload, an {@link Html} page or a {@link Redirect}; throws {@link Fail} to refuse. */
    interface Api {
        Object call(Req q);
    }

    /** A refused request: code and the message the app shows. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this("400", message);
        }
    }

    record Html(String html) {
    }

    record Redirect(String url) {
    }

    /** The parameters of one request (query and form fields). */
    static final class Req {
        final Map<String, String> p;
        final boolean wantsHtml;

        Req(Map<String, String> p, boolean wantsHtml) {
            this.p = p;
            this.wantsHtml = wantsHtml;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final HttpServer http;
    final String base;
    final JsonObject seed;
    final Map<String, Api> apis = new HashMap<>();
    final Catalogue catalogue;
    final Accounts accounts;
    final Orders orders;
    /** Each request's URL as it arrived, as a server's access log records it. */
    public final List<String> urls = new ArrayList<>();

    private StubServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        catalogue = new Catalogue(this);
        accounts = new Accounts(this);
        orders = new Orders(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port with a fresh state from the seed. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** Starts it at the port of the app's host setting (string resource "host" in src/main/res/values/strings.xml). */
    public static StubServer startAtHostSetting() throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string name=\"host\">([^<]+)</string>").matcher(xml);
        if (!m.find()) throw new IOException("no host setting in strings.xml");
        return start(URI.create(m.group(1).trim()).getPort());
    }

    public void stop() {
        http.stop(0);
    }

    /** The last captcha made for this mobile and not used yet (the stand-in sends no SMS; it also prints it). */
    public synchronized String captcha(String mobile) {
        return accounts.captchas.get(mobile);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                Map<String, String> p = new HashMap<>();
                urls.add(ex.getRequestURI().toString());
                form(ex.getRequestURI().getRawQuery(), p);
                if ("POST".equals(ex.getRequestMethod())) {
                    form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
                }
                String path = ex.getRequestURI().getPath();
                if (path.startsWith("/img/")) {
                    byte[] stored = accounts.avatars.get(path.substring(5));
                    send(ex, 200, stored != null ? "image/jpeg" : "image/png", stored != null ? stored : picture(path));
                    return;
                }
                Api api = "api".equals(p.get("m")) ? apis.get(p.getOrDefault("v", "")) : null;
                if (api == null) {
                    envelope(ex, "404", "接口不存在", null);
                    return;
                }
                String accept = ex.getRequestHeaders().getFirst("Accept");
                Object out;
                try {
                    out = api.call(new Req(p, accept != null && accept.contains("text/html")));
                } catch (Fail f) {
                    envelope(ex, f.code, f.getMessage(), null);
                    return;
                }
                if (out instanceof Html h) {
                    send(ex, 200, "text/html; charset=utf-8", h.html().getBytes(StandardCharsets.UTF_8));
                } else if (out instanceof Redirect r) {
                    ex.getResponseHeaders().set("Location", r.url());
                    send(ex, 302, "text/plain", new byte[0]);
                } else {
                    envelope(ex, "200", "成功", out);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void envelope(HttpExchange ex, String code, String message, Object data) throws IOException {
        Map<String, Object> body = map("code", code, "message", message, "data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A plain square in a colour of its own for every picture name of the catalogue. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- helpers shared by the areas ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page of a list: p counts from 1, number rows a page (15 when not sent). */
    static <T> List<T> page(List<T> all, Req q) {
        int number = Math.max(1, q.i("number", 15));
        int from = (Math.max(1, q.i("p", 1)) - 1) * number;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + number)));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(k);
        if (a != null) {
            for (JsonElement e : a) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Seed prices as the app's beans write them: "29.9", "89", "-1". */
    static String num(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A link the page offers; hrefs are absolute and written as they are, so a test can hand one to the web view. */
    static String link(String url, String text) {
        return "<p><a href=\"" + url.replace("\"", "%22") + "\">" + text + "</a></p>\n";
    }

    static Html page(String title, String body) {
        return new Html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head>\n<body><h3>" + esc(title) + "</h3>\n" + body + "</body></html>\n");
    }

    /** Registers a page name: a refusal answers a page too, since the web view shows it. */
    void pages(String v, Api a) {
        apis.put(v, q -> {
            try {
                return a.call(q);
            } catch (Fail f) {
                return refused(f.getMessage());
            }
        });
    }

    /** A page that answers a refused request: the message and a way back to the app. */
    Html refused(String message) {
        return page("提示", "<p>" + esc(message) + "</p>\n" + link(base + "backApp", "返回"));
    }
}
