// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 一次请求。GET 查询串、表单字段(x-www-form-urlencoded)和 JSON 体(BaseModel 等)
 * 合并成一个 Map：JSON 的数字是 Long/Double，布尔是 Boolean，对象是 Map，数组是 List。
 */
public class Req {

    private final String method;
    private final String path;
    private final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final byte[] body;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private JsonElement json;

    /** path 不带开头的 "/"；query 可为 null。 */
    public Req(String method, String path, String query, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        if (headers != null) this.headers.putAll(headers);
        this.body = body == null ? new byte[0] : body;
        parseForm(query);
        String type = contentType().toLowerCase();
        String text = new String(this.body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || (!type.contains("form") && (text.startsWith("{") || text.startsWith("[")))) {
            if (!text.isEmpty()) {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) toJava(json);
                    params.putAll(m);
                }
            }
        } else if (type.contains("x-www-form-urlencoded") || (type.isEmpty() && text.contains("="))) {
            parseForm(text);
        }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                m.put(en.getKey(), toJava(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(toJava(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String s = p.getAsString();
            if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
                try {
                    return Long.parseLong(s);
                } catch (NumberFormatException ignored) {
                }
            }
            return p.getAsDouble();
        }
        return p.getAsString();
    }

    public String method() {
        return method;
    }

    /** 相对路径，如 "appVersion/getLastVersion"。 */
    public String path() {
        return path;
    }

    public Map<String, Object> params() {
        return Collections.unmodifiableMap(params);
    }

    /** 有这个字段且不为 null。 */
    public boolean has(String name) {
        return params.get(name) != null;
    }

    public Object get(String name) {
        return params.get(name);
    }

    /** 字段的文字形式；没有则 null。整数不带 ".0"，对象/数组是 JSON。 */
    public String str(String name) {
        Object v = params.get(name);
        if (v == null) return null;
        if (v instanceof String) return (String) v;
        if (v instanceof Double) {
            double d = (Double) v;
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
            return v.toString();
        }
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        return Backend.GSON.toJson(v);
    }

    public String str(String name, String def) {
        String s = str(name);
        return s == null ? def : s;
    }

    public int integer(String name, int def) {
        return (int) lng(name, def);
    }

    public long lng(String name, long def) {
        Object v = params.get(name);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        if (v instanceof String) {
            String s = ((String) v).trim();
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(s);
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }
        return def;
    }

    /** 嵌套对象（如 DynamicModel.trends）；没有或不是对象则 null。 */
    @SuppressWarnings("unchecked")
    public Map<String, Object> map(String name) {
        Object v = params.get(name);
        return v instanceof Map ? (Map<String, Object>) v : null;
    }

    /** 数组字段；没有或不是数组则 null。 */
    @SuppressWarnings("unchecked")
    public List<Object> list(String name) {
        Object v = params.get(name);
        return v instanceof List ? (List<Object>) v : null;
    }

    /** 解析过的 JSON 体（体不是 JSON 时为 null）。 */
    public JsonElement json() {
        return json;
    }

    public byte[] body() {
        return body;
    }

    public Map<String, List<String>> headers() {
        return Collections.unmodifiableMap(headers);
    }

    public String header(String name) {
        List<String> l = headers.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    public String contentType() {
        String t = header("Content-Type");
        return t == null ? "" : t;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params;
    }
}
