// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 版本检查与安装包下载。appVersion/getLastVersion 是公开的（登录前 app 发固定的
 * userId "8886661" / token "YOUR_TOKEN"），回 VersionBean {version, isUpdate, url}。
 */
final class VersionRoutes {

    private VersionRoutes() {
    }

    static void install(Backend b) {
        b.route("appVersion/getLastVersion", req -> {
            State.Version v = b.state().version();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("version", v.version);
            bean.put("isUpdate", v.isUpdate);
            bean.put("url", b.absolute(v.url));
            return bean;
        });
        // 安装包：UpdateDialog 用流式 GET 下载 url
        String url = b.state().version().url;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            b.route(url, req -> Raw.bytes(b.state().apk(), "application/vnd.android.package-archive"));
        }
    }
}
