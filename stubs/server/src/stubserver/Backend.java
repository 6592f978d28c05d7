// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * 后端替身：JDK HttpServer，只听 127.0.0.1。app 的 Retrofit 以 baseUrl() 为基址调相对路径
 * （如 "appVersion/getLastVersion"），这里按路径找 Handler，回 BaseEntity1 信封
 * {"status":200,"msg":"成功","data":...,"timestamps":毫秒}。
 * 测试：Backend b = Backend.start(0); ... b.stop();   命令行：java stubserver.Backend [port [dataDir]]
 */
public class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** 各区域注册自己的接口；新区域加在这里。 */
    private static final List<Consumer<Backend>> AREAS = Arrays.asList(
            VersionRoutes::install,
            ConfigRoutes::install,
            AccountRoutes::install,
            HomeRoutes::install,
            MediaRoutes::install,
            FriendRoutes::install,
            ChatRoutes::install,
            GroupRoutes::install,
            ActivityRoutes::install,
            DynamicRoutes::install,
            GiftRoutes::install);

    private static final int LOG_MAX = 2000;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastDone;
    private final List<Req> log = new ArrayList<>();
    private final State state;
    private HttpServer server;
    private ExecutorService pool;

    private Backend(Path dataDir) {
        state = new State(new DataFiles(dataDir));
        for (Consumer<Backend> area : AREAS) area.accept(this);
    }

    /** port 0 = 任一空闲端口；数据目录按 {@link DataFiles#defaultDir()} 找。 */
    public static Backend start(int port) {
        return start(port, null);
    }

    public static Backend start(int port, Path dataDir) {
        Backend b = new Backend(dataDir);
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** 相对本服务器的地址变成绝对地址；已是 http(s) 的原样返回。 */
    public String absolute(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return url;
        while (url.startsWith("/")) url = url.substring(1);
        return baseUrl() + url;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public State state() {
        return state;
    }

    /** 注册（或替换）一个接口；path 不带开头的 "/"。 */
    public Backend route(String path, Handler h) {
        routes.put(strip(path), h);
        return this;
    }

    /** 现在管这个接口的处理者（测试换掉它之后用来换回）。 */
    public Handler route(String path) {
        return routes.get(strip(path));
    }

    /** 给我的主页和他人主页的回答补字段（页面的主人是 appUser.id）：相册、动态、活动各由管它们的那组接口补。 */
    @SuppressWarnings("unchecked")
    Backend extendPages(PageExtension e) {
        for (String path : new String[]{"lv2/appUser/xingBarMyPage", "lv2/appUser/xingBarOtherPage"}) {
            Handler h = routes.get(path);
            route(path, req -> {
                Map<String, Object> page = (Map<String, Object>) h.handle(req);
                e.add(req, state.account((String) ((Map<String, Object>) page.get("appUser")).get("id")), page);
                return page;
            });
        }
        return this;
    }

    interface PageExtension {
        void add(Req req, Account owner, Map<String, Object> page) throws ApiError;
    }

    /** 收到过的请求（最近 LOG_MAX 个），测试用来查 app 调了什么。 */
    public List<Req> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void clearRequests() {
        synchronized (log) {
            log.clear();
        }
    }

    private static String strip(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("xingbar/")) p = p.substring("xingbar/".length());
        return p;
    }

    static Map<String, Object> envelope(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        m.put("timestamps", System.currentTimeMillis());
        return m;
    }

    /** 没有请求在处理，且最后一个请求结束已过 ms 毫秒（测试用来等回答落定）。 */
    public boolean quietFor(long ms) {
        return busy.get() == 0 && System.currentTimeMillis() - lastDone >= ms;
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = strip(ex.getRequestURI().getPath());
            byte[] body = ex.getRequestBody().readAllBytes();
            Req req;
            try {
                req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            } catch (JsonParseException e) {
                sendJson(ex, 400, envelope(400, "请求体不是JSON: " + e.getMessage(), null));
                return;
            }
            synchronized (log) {
                if (log.size() >= LOG_MAX) log.remove(0);
                log.add(req);
            }
            Handler h = routes.get(path);
            if (h == null) {
                sendJson(ex, 404, envelope(404, "接口不存在: " + path, null));
                return;
            }
            Object out;
            try {
                out = h.handle(req);
            } catch (ApiError e) {
                sendJson(ex, 200, envelope(e.status(), e.getMessage(), e.data()));
                return;
            }
            if (out instanceof Raw) {
                Raw r = (Raw) out;
                r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
                send(ex, r.httpStatus, r.contentType, r.body);
            } else {
                sendJson(ex, 200, envelope(200, "成功", out));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            sendJson(ex, 500, envelope(500, "服务器错误: " + t, null));
        } finally {
            ex.close();
            lastDone = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private static void sendJson(HttpExchange ex, int code, Object whole) throws IOException {
        send(ex, code, "application/json;charset=UTF-8", GSON.toJson(whole).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** 命令行：java stubserver.Backend [port(默认 8080，0 = 空闲端口) [dataDir]]，打印基址后一直运行。 */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = args.length > 1 ? Paths.get(args[1]) : null;
        Backend b = start(port, dir);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println(b.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }
}
