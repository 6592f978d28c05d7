// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** 服务器的全部内存状态：账号与会话、版本信息、排给各用户的 IM 消息；各区域以后在这里加自己的数据。线程安全（同步方法）。 */
public class State {

    /** 用户之间的关系（关注、好友、黑名单、访客）。 */
    public final Relations relations = new Relations();
    /** 全局配置和价格表（data/config.json、data/prices.json，由 ConfigRoutes 装入）。 */
    public Map<String, Object> config;
    public Map<String, Object> prices;

    /** 最新版本（data/version.json）。 */
    public static class Version {
        public String version;
        /** 0 = 必须更新（app 弹更新框），1 = 可选。 */
        public int isUpdate;
        /** 下载地址，相对本服务器或绝对。 */
        public String url;
    }

    private final DataFiles data;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private long nextId = 10001;
    private final Version version = new Version();
    private byte[] apk;
    /** userId -> 排着等 IM（io.rong 替身）取走的消息：别人发来的和服务器的通知。 */
    private final Map<String, List<Map<String, Object>>> inbox = new HashMap<>();

    public State(DataFiles data) {
        this.data = data;
        Map<String, Object> v = data.jsonObject("version.json");
        version.version = String.valueOf(v.get("version") instanceof Number ? ((Number) v.get("version")).longValue() : v.get("version"));
        version.isUpdate = v.get("isUpdate") instanceof Number ? ((Number) v.get("isUpdate")).intValue() : Integer.parseInt(String.valueOf(v.get("isUpdate")));
        version.url = String.valueOf(v.get("url"));
    }

    public DataFiles data() {
        return data;
    }

    // ---------------- 账号与会话 ----------------

    /** 新账号，带新 id 和新 token（已登录）。手机号已注册 -> ApiError(403)。 */
    public synchronized Account createAccount(String phone, String password, int sex, String nick) throws ApiError {
        if (phone != null && accountByPhone(phone) != null) throw new ApiError(403, "该手机号已注册");
        Account a = new Account(String.valueOf(nextId++), phone, password, sex, nick);
        accounts.put(a.id, a);
        issueToken(a);
        return a;
    }

    /** 密码登录：发新 token，旧 token 作废。 */
    public synchronized Account login(String phone, String password) throws ApiError {
        Account a = accountByPhone(phone);
        if (a == null) throw new ApiError(403, "该手机号未注册");
        if (a.password == null || !a.password.equals(password)) throw new ApiError(403, "密码错误");
        issueToken(a);
        return a;
    }

    /** 给账号发新 token（验证码登录等也用它），旧的作废。 */
    public synchronized String issueToken(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        return a.token;
    }

    public synchronized void logout(Account a) {
        a.token = null;
    }

    /** 注销账号：从账号表删除，会话作废（之后按手机号登录 -> 403 未注册）。 */
    public synchronized void removeAccount(Account a) {
        accounts.remove(a.id);
        a.token = null;
    }

    public synchronized Account account(String id) {
        return id == null ? null : accounts.get(id);
    }

    public synchronized Account accountByPhone(String phone) {
        if (phone == null) return null;
        for (Account a : accounts.values()) {
            if (phone.equals(a.phone)) return a;
        }
        return null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** userId+token 是有效会话时返回账号，否则 null。 */
    public synchronized Account session(String userId, String token) {
        Account a = account(userId);
        if (a == null || a.token == null || !a.token.equals(token)) return null;
        return a;
    }

    /** 读请求里的 userId 和 token；不是有效会话 -> ApiError(402, "token已失效")。 */
    public Account requireUser(Req req) throws ApiError {
        Account a = session(req.str("userId"), req.str("token"));
        if (a == null) throw new ApiError(402, "token已失效");
        return a;
    }

    // ---------------- IM 消息 ----------------

    /** 排一条 IM 消息给 userId。 */
    public synchronized void deliver(String userId, Map<String, Object> message) {
        inbox.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
    }

    /** 取走排给 userId 的消息（im/send、im/pull 的回答）。 */
    public synchronized List<Map<String, Object>> takeInbox(String userId) {
        List<Map<String, Object>> list = inbox.remove(userId);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 一条 IM 消息，形状同 io.rong 替身的 im/send：会话 type（PRIVATE、GROUP、SYSTEM）和 targetId（收件人看到的会话），
     * 发送者，消息类型名，内容（内容类 encode() 的 JSON），发送时间和 UId。
     */
    public static Map<String, Object> imMessage(String type, String targetId, String sender, String objectName,
                                                Map<String, Object> content, String uId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("targetId", targetId);
        m.put("senderUserId", sender);
        m.put("objectName", objectName);
        m.put("content", Backend.GSON.toJson(content));
        m.put("sentTime", System.currentTimeMillis());
        m.put("uId", uId);
        return m;
    }

    /** 一条文字消息（extra 可为 null）。 */
    public static Map<String, Object> text(String type, String targetId, String sender, String text, String extra) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("content", text);
        content.put("extra", extra);
        return imMessage(type, targetId, sender, "RC:TxtMsg", content, UUID.randomUUID().toString());
    }

    /** 服务器的通知：系统会话 key（好友通知、群通知、活动消息）里给 userId 的一条文字，extra 供点击时用。 */
    public void notice(String userId, String key, String text, String extra) {
        deliver(userId, text("SYSTEM", key, key, text, extra));
    }

    // ---------------- 版本 ----------------

    /** 当前最新版本的副本。 */
    public synchronized Version version() {
        Version v = new Version();
        v.version = version.version;
        v.isUpdate = version.isUpdate;
        v.url = version.url;
        return v;
    }

    /** 测试用：改最新版本号和是否强制更新。 */
    public synchronized void setLatestVersion(String versionCode, int isUpdate) {
        version.version = versionCode;
        version.isUpdate = isUpdate;
    }

    /** 下载的安装包内容：data/app.apk，没有就是一段固定的字节。 */
    public synchronized byte[] apk() {
        if (apk == null) {
            apk = data.bytes("app.apk");
            if (apk == null) {
                apk = new byte[16 * 1024];
                for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + 7);
            }
        }
        return apk;
    }

    public synchronized void setApk(byte[] bytes) {
        apk = bytes;
    }
}
