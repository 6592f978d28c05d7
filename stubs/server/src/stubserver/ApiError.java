// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

/**
 * 业务错误：Backend 把它写成信封 {"status":status,"msg":msg,"data":data}，HTTP 仍是 200
 * （业务码在信封里传递，例如 402 = token 失效，403/405/407 = 各接口自己的含义）。
 */
public class ApiError extends Exception {

    private final int status;
    private final Object data;

    public ApiError(int status, String msg) {
        this(status, msg, null);
    }

    public ApiError(int status, String msg, Object data) {
        super(msg);
        this.status = status;
        this.data = data;
    }

    public int status() {
        return status;
    }

    public Object data() {
        return data;
    }
}
