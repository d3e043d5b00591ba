package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The stand-in backend's view of one request: its path (without "v1/"), query, form fields, the JSON of the "data" field, uploaded files. */
public class Req {

    public final String path;
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> form = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    public JsonObject data = new JsonObject();

    Req(HttpExchange exchange, byte[] body) throws UnsupportedEncodingException {
        String p = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        path = p.startsWith("v1/") ? p.substring(3) : p;
        parse(exchange.getRequestURI().getRawQuery(), query);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            parse(new String(body, StandardCharsets.UTF_8), form);
        }
        String json = form.get("data");
        if (json != null && json.trim().startsWith("{")) {
            data = JsonParser.parseString(json).getAsJsonObject();
        }
    }

    /** A parameter from the query, the "data" JSON or the form, in that order; "" when absent. */
    public String p(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        JsonElement e = data.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return form.containsKey(name) ? form.get(name) : "";
    }

    /** The caller's user id, sent as userId (or userid). */
    public String user() {
        String id = p("userId");
        return id.isEmpty() ? p("userid") : id;
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, bytes);
                fileNames.put(name, fileName);
            } else if (name != null) {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        return i < 0 ? null : headers.substring(i + key.length() + 3, headers.indexOf('"', i + key.length() + 3));
    }
}
