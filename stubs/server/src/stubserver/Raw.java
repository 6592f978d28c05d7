// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Handler 返回它时 Backend 不加信封，原样写出（文件下载、别的信封格式）。 */
public final class Raw {

    final int httpStatus;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Raw(int httpStatus, String contentType, byte[] body) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    /** 加一个回应头（如七牛上传要的 X-Reqid）。 */
    public Raw header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** 整个回应自己定：HTTP 状态、类型和内容。 */
    public static Raw of(int httpStatus, String contentType, byte[] body) {
        return new Raw(httpStatus, contentType, body);
    }

    public static Raw bytes(byte[] body, String contentType) {
        return new Raw(200, contentType, body);
    }

    /** 整个 JSON 由调用者给出（例如 ReqInfo 的 status 为字符串的信封）。 */
    public static Raw json(Object whole) {
        return new Raw(200, "application/json;charset=UTF-8",
                Backend.GSON.toJson(whole).getBytes(StandardCharsets.UTF_8));
    }
}
