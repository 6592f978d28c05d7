// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

/**
 * 一个接口的处理：返回信封里的 data（Map / List / 小类，由 Gson 序列化；null = 无 data），
 * 或者一个 {@link Raw} 自己决定整个回应（下载文件、非标准信封）。
 */
@FunctionalInterface
public interface Handler {
    Object handle(Req req) throws ApiError;
}
