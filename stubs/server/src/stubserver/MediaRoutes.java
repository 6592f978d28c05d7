// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 资料、微信、相册、视频相册、付费解锁、认证（照片/人脸/语音/视频），以及七牛上传的替身。
 * 上传：POST upload（七牛表单：token、key、file），存下字节，GET upload/&lt;bucket&gt;/&lt;key&gt; 取回。
 * 每个用户的相册和视频放在 Account.profile 的 "albums"、"userVideos"（PicBean / UserVideosBean 的样子），
 * 认证的文件地址放在 "realPhoto"、"voice"、"video"；认证状态 authXxx：0 审核中，1 已认证，3 未认证。
 */
final class MediaRoutes {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Backend b;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** "付款人>对方"：解锁过的视频相册、付费相册 */
    private final Set<String> videoUnlocks = ConcurrentHashMap.newKeySet();
    private final Set<String> albumUnlocks = ConcurrentHashMap.newKeySet();
    private final AtomicLong nextId = new AtomicLong(1);

    private MediaRoutes(Backend b) {
        this.b = b;
    }

    static void install(Backend b) {
        MediaRoutes r = new MediaRoutes(b);
        b.route("upload", r::upload);
        b.route("lv2/appUser/updateUserInfo", r::updateUserInfo);
        b.route("authHeadImage/addImage", req -> r.setFile(req, "image", "userheads", null));
        b.route("lv2/appUser/updateBgImage", req -> r.setFile(req, "image", "bgImg", null));
        b.route("lv2/appUser/updateSign", req -> r.setText(req, "content", "personalized", "签名不能为空哦"));
        b.route("appUserDesc/setWechat", req -> r.setText(req, "wechat", "wechatNum", "请填写微信号哦"));
        b.route("appUserDesc/wechatPay", r::wechatPay);
        b.route("album/getMyAlbum", req -> r.list(r.user(req), "albums"));
        b.route("album/addAlbum", r::addAlbum);
        b.route("album/deleteAlbum", req -> r.remove(req, "albums", req.str("id"), "照片不存在"));
        b.route("userVideo/addUserVideo", r::addVideo);
        b.route("userVideo/deleteUserVideo", req -> r.remove(req, "userVideos", req.str("videoId"), "视频不存在"));
        b.route("userVideo/viewTaVideo", r::taVideos);
        b.route("lv2/diaConsRecord/viewTaVideo", req -> r.unlock(req, r.videoUnlocks, "userVideo", 403));
        b.route("album/getTaAlbum", r::taAlbum);
        b.route("lv2/album/xingBarGetTaAlbum", req -> r.unlock(req, r.albumUnlocks, "album", 405));
        // 他人主页：相册（同 getTaAlbum）和视频（解锁视频相册后才给地址）；我的主页的在 HomeRoutes
        b.extendPages((req, owner, page) -> {
            Account me = r.user(req);
            if (me == owner) return;
            page.putAll(r.albums(me, owner));
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Map<String, Object> v : r.list(owner, "userVideos")) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (r.unlocked(me, owner, r.videoUnlocks)) m.put("video", v.get("video"));
                videos.add(m);
            }
            page.put("userVideos", videos);
        });
        b.route("authRealPhoto/addPhoto", req -> r.setFile(req, "photo", "realPhoto", "authRealPhoto"));
        b.route("lv2/appUser/autoAuthRealPhoto", r::faceCheck);
        b.route("authUserVoice/addVoice", req -> r.setFile(req, "voice", "voice", "authVoice"));
        b.route("authUserVideo/addVideo", req -> r.setFile(req, "video", "video", "authVideo"));
    }

    private Account user(Req req) throws ApiError {
        return b.state().requireUser(req);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(Account a, String key) {
        return (List<Map<String, Object>>) a.profile.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    // ---------------- 七牛上传 ----------------

    private Object upload(Req req) {
        Map<String, byte[]> parts = multipart(req);
        String bucket = parts.containsKey("token") ? bucketOf(new String(parts.get("token"), StandardCharsets.UTF_8)) : null;
        byte[] data = parts.get("file");
        if (bucket == null || data == null || data.length == 0) {
            return Raw.of(401, "application/json", "{\"error\":\"bad token or no file\"}".getBytes(StandardCharsets.UTF_8));
        }
        String hash = etag(data);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        files.put(bucket + "/" + key, data);
        b.route("upload/" + bucket + "/" + key, get -> Raw.bytes(data, "application/octet-stream"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("key", key);
        out.put("hash", hash);
        return Raw.of(200, "application/json", Backend.GSON.toJson(out).getBytes(StandardCharsets.UTF_8))
                .header("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
    }

    /** 上传凭证 "ak:sign:policy" 有效时返回 policy 的 bucket，否则 null（密钥同 app 的 xlgapp.qiniu.sk）。 */
    private static String bucketOf(String token) {
        // Only the signature and policy parts of the token are checked: any access key in the
        // first part is accepted, and the one secret comes from the property xlgapp.qiniu.sk
        // (default "local"). Qiniu instead looks up the signing secret by that access key.
        String[] t = token.split(":");
        if (t.length != 3) return null;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(System.getProperty("xlgapp.qiniu.sk", "local").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = Base64.getUrlEncoder().encodeToString(mac.doFinal(t[2].getBytes(StandardCharsets.UTF_8)));
            if (!sign.equals(t[1])) return null;
            Map<?, ?> policy = Backend.GSON.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), Map.class);
            if (((Number) policy.get("deadline")).longValue() < System.currentTimeMillis() / 1000) return null;
            // Only the deadline and the bucket part of the scope are read from the policy. With
            // Qiniu, a scope of "bucket:key" limits the upload to that one key, and fields such as
            // saveKey, fsizeLimit or returnBody change the stored key, the accepted size or the
            // reply. Here any key is stored under the bucket, and the reply is always just key and
            // hash.
            return String.valueOf(policy.get("scope")).split(":")[0];
        } catch (Exception e) {
            return null;
        }
    }

    /** 七牛小文件的 etag：0x16 加内容的 SHA-1，URL 安全 Base64。 */
    private static String etag(byte[] data) {
        try {
            // The prefix 0x16 and one SHA-1 over the whole content are used for every size.
            // Qiniu's etag uses this form only for files up to 4 MB. Larger files get the prefix
            // 0x96 followed by the SHA-1 of the concatenated SHA-1s of each 4 MB block, so big
            // uploads get a different hash here, and a different default key when no key is sent.
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] e = new byte[sha.length + 1];
            e[0] = 0x16;
            System.arraycopy(sha, 0, e, 1, sha.length);
            return Base64.getUrlEncoder().encodeToString(e);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static Map<String, byte[]> multipart(Req req) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = req.contentType();
        int i = type.indexOf("boundary=");
        if (i < 0) return parts;
        byte[] delim = ("--" + type.substring(i + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int head = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd);
            if (next < 0) break;
            Matcher m = PART_NAME.matcher(new String(body, head, headEnd - head, StandardCharsets.UTF_8));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** 请求里 &lt;prefix&gt;Addr（或 &lt;prefix&gt;）、Bucket、Key 指向一个已上传的文件时返回它的地址。 */
    private String uploaded(Req req, String prefix) throws ApiError {
        return uploaded(req.str(prefix + "Addr", req.str(prefix)), req.str(prefix + "Bucket"), req.str(prefix + "Key"));
    }

    private String uploaded(Object addr, Object bucket, Object key) throws ApiError {
        String file = bucket + "/" + key;
        if (addr == null || !files.containsKey(file) || !addr.toString().endsWith(file)) {
            throw new ApiError(403, "文件未上传，请重新上传");
        }
        return addr.toString();
    }

    // ---------------- 资料、微信 ----------------

    private Object updateUserInfo(Req req) throws ApiError {
        Account a = user(req);
        String nick = req.str("nick", "").trim();
        if (nick.isEmpty()) throw new ApiError(403, "昵称不能为空哦");
        a.nick = nick;
        a.profile.put("bodyHeight", req.integer("bodyHeight", 0));
        a.profile.put("bodyWeight", req.integer("bodyWeight", 0));
        for (String k : new String[]{"city", "constellation", "label"}) a.profile.put(k, req.str(k, ""));
        return a.userInfo();
    }

    /** 文件地址存到 profile[field]；认证类（authKey 不为 null）同时把状态置为 0 审核中。 */
    private Object setFile(Req req, String prefix, String field, String authKey) throws ApiError {
        Account a = user(req);
        a.profile.put(field, uploaded(req, prefix));
        if (authKey != null) a.profile.put(authKey, 0);
        return null;
    }

    private Object setText(Req req, String param, String field, String emptyMsg) throws ApiError {
        Account a = user(req);
        String text = req.str(param, "").trim();
        if (text.isEmpty()) throw new ApiError(403, emptyMsg);
        a.profile.put(field, text);
        return null;
    }

    private Object wechatPay(Req req) throws ApiError {
        Account a = user(req);
        int on = req.integer("wechatState", 0) == 1 ? 1 : 0;
        if (on == 1 && String.valueOf(a.profile.getOrDefault("wechatNum", "")).isEmpty()) {
            throw new ApiError(403, "您还没有设置微信哦！");
        }
        a.profile.put("wechatState", on);
        return null;
    }

    // ---------------- 相册、视频相册 ----------------

    private synchronized Object addAlbum(Req req) throws ApiError {
        Account a = user(req);
        List<Object> albums = req.list("albums");
        if (albums == null || albums.isEmpty()) throw new ApiError(403, "请选择照片");
        List<Map<String, Object>> mine = list(a, "albums");
        List<Map<String, Object>> added = new ArrayList<>();
        for (Object o : albums) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) o;
            int type = m.get("type") instanceof Number ? ((Number) m.get("type")).intValue() : 1;
            if (type == 3 && a.num("vipState") < 2) throw new ApiError(403, "开通会员才能上传付费照片哦");
            long count = mine.stream().filter(p -> ((Number) p.get("type")).intValue() == type).count()
                    + added.stream().filter(p -> ((Number) p.get("type")).intValue() == type).count();
            if (count >= 12) throw new ApiError(403, "最多上传12张照片哦");
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("id", String.valueOf(nextId.getAndIncrement()));
            pic.put("photo", uploaded(m.get("photoAddr"), m.get("photoBucket"), m.get("photoKey")));
            pic.put("type", type == 3 ? 3 : 1);
            pic.put("photoState", 0);
            added.add(pic);
        }
        mine.addAll(added);
        return null;
    }

    private synchronized Object addVideo(Req req) throws ApiError {
        Account a = user(req);
        List<Map<String, Object>> videos = list(a, "userVideos");
        if (videos.size() >= 3) throw new ApiError(403, "最多上传3个视频哦");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", String.valueOf(nextId.getAndIncrement()));
        v.put("video", uploaded(req, "video"));
        v.put("videoBucket", req.str("videoBucket"));
        v.put("videoKey", req.str("videoKey"));
        v.put("videoState", 0);
        videos.add(v);
        return v.get("id");
    }

    private synchronized Object remove(Req req, String key, String id, String missing) throws ApiError {
        if (!list(user(req), key).removeIf(m -> m.get("id").equals(id))) throw new ApiError(403, missing);
        return null;
    }

    // ---------------- 别人的视频相册、付费相册：钻石解锁 ----------------

    private Account other(Req req) throws ApiError {
        Account o = b.state().account(req.str("otherId"));
        if (o == null) throw new ApiError(406, "用户不存在");
        return o;
    }

    private boolean unlocked(Account me, Account other, Set<String> unlocks) {
        return me == other || unlocks.contains(me.id + ">" + other.id);
    }

    private synchronized Object taVideos(Req req) throws ApiError {
        Account me = user(req);
        Account other = other(req);
        if (!unlocked(me, other, videoUnlocks)) throw new ApiError(403, "解锁后才能观看TA的视频相册");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : list(other, "userVideos")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("video", v.get("video"));
            m.put("nick", other.nick);
            out.add(m);
        }
        return out;
    }

    private Object taAlbum(Req req) throws ApiError {
        return albums(user(req), other(req));
    }

    /** 相册（付费照片解锁后才给地址）和 isPay。 */
    private synchronized Map<String, Object> albums(Account me, Account other) {
        boolean paid = unlocked(me, other, albumUnlocks);
        List<Map<String, Object>> albums = new ArrayList<>();
        for (Map<String, Object> p : list(other, "albums")) {
            Map<String, Object> m = new LinkedHashMap<>(p);
            if (!paid && ((Number) p.get("type")).intValue() == 3) m.remove("photo");
            albums.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("albums", albums);
        out.put("isPay", paid ? 1 : 0);
        return out;
    }

    /** 价格 prices[&lt;what&gt;Dia]（会员 &lt;what&gt;VipDia）钻石；不够 -> tooFew。解锁过的不再收。 */
    private synchronized Object unlock(Req req, Set<String> unlocks, String what, int tooFew) throws ApiError {
        Account me = user(req);
        Account other = other(req);
        if (unlocked(me, other, unlocks)) return null;
        Object p = b.state().prices.get(what + (me.num("vipState") > 1 ? "VipDia" : "Dia"));
        int price = p instanceof Number ? ((Number) p).intValue() : 0;
        synchronized (me) {
            if (me.num("diamondNum") < price) throw new ApiError(tooFew, "您的钻石余额不足");
            me.profile.put("diamondNum", me.num("diamondNum") - price);
        }
        unlocks.add(me.id + ">" + other.id);
        return null;
    }

    // ---------------- 人脸活体：交过真人照片，且送来的是一张图片 ----------------

    private Object faceCheck(Req req) throws ApiError {
        Account a = user(req);
        if (a.profile.get("realPhoto") == null) throw new ApiError(403, "请先上传真人照片");
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(req.str("img", ""));
        } catch (IllegalArgumentException e) {
            img = new byte[0];
        }
        boolean jpeg = img.length > 2 && (img[0] & 0xff) == 0xff && (img[1] & 0xff) == 0xd8;
        boolean png = img.length > 4 && img[0] == (byte) 0x89 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
        if (!jpeg && !png) throw new ApiError(403, "未检测到人脸，请重新检测");
        a.profile.put("authRealPhoto", 1);
        return null;
    }
}
