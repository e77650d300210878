// Stands in for the app's backend: answers each request from a data folder keyed by its route, and keeps what it was sent.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request's route is its {@code s} parameter (index.php?s=/WMHFriend/FriendGroup/hotSearch), or else its
 * path with the {@code act} parameter (/api/address2.php?act=login gives /api/address2.php/login). The answer
 * is the file data/&lt;route&gt;.json; a route with no file gets {"status":"0","info":"no data"}.
 */
public class BackendServer {

    /** One request as the server got it. */
    public static class Request {
        public final String route;
        public final Map<String, String> fields;

        Request(String route, Map<String, String> fields) {
            this.route = route;
            this.fields = fields;
        }
    }

    private final File dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer http;

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one) and gives the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::answer);
        http.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Writes the answer for a route into the data folder. */
    public void put(String route, String json) throws IOException {
        File file = dataFile(normal(route));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to a route, or null. */
    public Request last(String route) {
        route = normal(route);
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).route.equals(route)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** A route is named without a closing slash: /A/B/c/ and /A/B/c are one route. */
    private static String normal(String route) {
        return route.replaceAll("/+$", "");
    }

    private File dataFile(String route) {
        return new File(dataDir, route.replaceAll("^/+", "") + ".json");
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        Map<String, String> fields = new LinkedHashMap<>();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        // The Retrofit API's GET requests send their values in the query.
        for (Map.Entry<String, String> q : query.entrySet()) {
            if (!q.getKey().equals("s")) {
                fields.putIfAbsent(q.getKey(), q.getValue());
            }
        }
        String route = query.get("s");
        if (route == null) {
            String act = query.containsKey("act") ? query.get("act") : fields.get("act");
            route = exchange.getRequestURI().getPath() + (act == null ? "" : "/" + act);
        }
        route = normal(route);
        requests.add(new Request(route, fields));
        File file = dataFile(route);
        byte[] answer = file.isFile() ? Files.readAllBytes(file.toPath())
                : "{\"status\":\"0\",\"info\":\"no data\"}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts are kept with their value, file parts with their file name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            String file = attribute(head, "filename");
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            into.put(name, file != null ? file
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}
