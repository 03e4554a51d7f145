/*
 * Stand-in for the "NotesAPI" server that every screen of the app talks to (the real one is not
 * available here). It listens on 127.0.0.1, takes the parameters from the query string, a form
 * body or a JSON body, and answers application/json in UTF-8. Its data are the seed files in
 * stubs/server/data, loaded afresh by each instance, and what the app submits.
 */
package notesapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class NotesServer {
    public static final String BASE = "/NotesAPI";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** One endpoint: reads the request, returns the object sent back as JSON. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A request's parameters, the signed-in user behind its token, and its raw body. */
    public static class Request {
        public final Map<String, String> params;
        public final Map<String, Object> user;
        public final byte[] body;

        Request(Map<String, String> params, Map<String, Object> user, byte[] body) {
            this.params = params;
            this.user = user;
            this.body = body;
        }

        /** The parameter, or "" when absent. */
        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String user(String key) {
            Object v = user.get(key);
            return v == null ? "" : String.valueOf(v);
        }
    }

    private final HttpServer http;
    private final Path dataDir;
    private final Map<String, Endpoint> open = new HashMap<>();
    private final Map<String, Endpoint> signedIn = new HashMap<>();
    /** token -> user name; a new sign-in of a user drops the user's older token. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> lastParams = new ConcurrentHashMap<>();
    final Users users;
    public final FormStore forms;

    public static NotesServer start(int port) throws IOException {
        NotesServer server = new NotesServer(port, Paths.get(System.getProperty("notesapi.data", "stubs/server/data")));
        server.http.start();
        return server;
    }

    private NotesServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        users = new Users(this);
        forms = new FormStore(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(BASE + "/", this::serve);
        users.register();
        forms.register();
        HomeCommonApi.register(this);
        LeaveApi.register(this);
        OvertimeTripApi.register(this);
        AffairsBbsApi.register(this);
        QuyangApi.register(this);
        ElectricalSafetyApi.register(this);
    }

    /** The address the app's Services_Interface.setZSorTEST takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    public void stop() {
        http.stop(0);
    }

    /** An endpoint anyone may call. */
    public void open(String path, Endpoint endpoint) {
        open.put(BASE + path, endpoint);
    }

    /** An endpoint that answers code 9 unless the request's token is its user's current one. */
    public void signedIn(String path, Endpoint endpoint) {
        signedIn.put(BASE + path, endpoint);
    }

    /** The parameters of the last request to the path, e.g. "/notes2/notescreateQJ". */
    public Map<String, String> lastParams(String path) {
        return lastParams.get(BASE + path);
    }

    String newToken(String username) {
        tokens.values().removeIf(username::equals);
        String token = UUID.randomUUID().toString();
        tokens.put(token, username);
        return token;
    }

    /** Seed data: the JSON file of that name in the data folder. */
    public JsonElement data(String name) {
        try (Reader r = Files.newBufferedReader(dataDir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new IllegalStateException("seed data " + name, e);
        }
    }

    public static Map<String, Object> reply(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        Object out;
        int status = 200;
        try {
            Map<String, String> params = params(ex, body);
            lastParams.put(path, params);
            Endpoint e = open.get(path);
            if (e == null && path.startsWith(BASE + "/files/")) {
                e = r -> forms.file(path.substring((BASE + "/files/").length()));
            }
            Map<String, Object> user = null;
            if (e == null) {
                String name = tokens.get(params.getOrDefault("token", ""));
                user = name == null ? null : users.get(name);
                e = signedIn.get(path);
            }
            if (e != null && (user != null || !signedIn.containsKey(path))) {
                out = e.handle(new Request(params, user, body));
            } else if (user == null) {
                out = reply(9, "账号在其他设备登录，请重新登录！");
            } else {
                status = 404;
                out = reply(0, "no such endpoint: " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = reply(0, String.valueOf(e));
        }
        if (out == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (out instanceof byte[]) {
            send(ex, status, "image/jpeg", (byte[]) out);
        } else {
            send(ex, status, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") && text.trim().startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            parseQuery(text, p);
        }
        return p;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a comma list the app sends ("a,b,c"); "" gives an empty list. */
    public static List<String> list(String commaList) {
        return commaList.isEmpty() ? List.of() : List.of(commaList.split(",", -1));
    }
}
