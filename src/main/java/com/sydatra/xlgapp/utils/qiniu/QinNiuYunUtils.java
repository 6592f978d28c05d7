/*
 * Configures Qiniu uploads against an upload address read from a system property and signs upload
 * tokens locally. getInstance keeps one holder with its UploadManager and rebuilds it whenever the
 * property's value changes. Each build also rewrites the public static *_DNAME prefixes, so those
 * fields are null until getInstance has run and then reflect the latest upload address. getToken
 * signs a policy scoped to one bucket that expires an hour after it is issued.
 */
package com.sydatra.xlgapp.utils.qiniu;

import android.util.Base64;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 七牛上传。上传地址来自系统属性 xlgapp.upload.url（默认 https://upload.qiniup.com）；
 * 上传后的文件地址为 &lt;上传地址&gt;/&lt;bucket&gt;/&lt;key&gt;，即各 *_DNAME 常量加 key。
 * 上传凭证在本地签发：accessKey 取 xlgapp.qiniu.ak，secretKey 取 xlgapp.qiniu.sk（默认都是 local）
 */
public class QinNiuYunUtils {

    /**
     * bucket 名称：去掉 "love" 后转大写即为对应 *_DNAME 常量名（UpLoadUtils 按此反射取地址）
     */
    public static final String ICON = "loveicon";
    public static final String ALBUM = "lovealbum";
    public static final String AUDIO = "loveaudio";
    public static final String VIDEO = "lovevideo";
    public static final String DYNAMIC = "lovedynamic";
    public static final String DESTROYMSG = "lovedestroymsg";

    /**
     * 各 bucket 文件的访问前缀（末尾带 /），随上传地址设置更新
     */
    public static String ICON_DNAME;
    public static String ALBUM_DNAME;
    public static String AUDIO_DNAME;
    public static String VIDEO_DNAME;
    public static String DYNAMIC_DNAME;
    public static String DESTROYMSG_DNAME;

    private static final String DEFAULT_UPLOAD_URL = "https://upload.qiniup.com";
    /**
     * 凭证有效期（秒）
     */
    private static final long TOKEN_EXPIRES = 3600;

    private static QinNiuYunUtils instance;

    private final String uploadUrl;
    private final UploadManager uploadManager;

    private QinNiuYunUtils(String uploadUrl) {
        this.uploadUrl = uploadUrl;
        String domain = uploadUrl.replaceFirst("^[a-zA-Z]+://", "");
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{domain}))
                .useHttps(uploadUrl.startsWith("https://"))
                .build();
        uploadManager = new UploadManager(config);
        String base = uploadUrl + "/";
        ICON_DNAME = base + ICON + "/";
        ALBUM_DNAME = base + ALBUM + "/";
        AUDIO_DNAME = base + AUDIO + "/";
        VIDEO_DNAME = base + VIDEO + "/";
        DYNAMIC_DNAME = base + DYNAMIC + "/";
        DESTROYMSG_DNAME = base + DESTROYMSG + "/";
    }

    /**
     * 上传地址设置改变时重建
     */
    public static synchronized QinNiuYunUtils getInstance() {
        String url = uploadUrl();
        // Comparing against the normalised address means a changed property produces a new
        // UploadManager and new prefixes on the next call; synchronized stops two threads from
        // building at once.
        if (instance == null || !instance.uploadUrl.equals(url)) {
            instance = new QinNiuYunUtils(url);
        }
        return instance;
    }

    private static String uploadUrl() {
        String url = System.getProperty("xlgapp.upload.url", DEFAULT_UPLOAD_URL).trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    public UploadManager uploadManager() {
        return uploadManager;
    }

    /**
     * 上传凭证 "&lt;accessKey&gt;:&lt;sign&gt;:&lt;policy&gt;"：policy 为 {scope, deadline} 的 URL 安全 Base64，
     * sign 为用 secretKey 对 policy 做 HMAC-SHA1 后的 URL 安全 Base64
     */
    public String getToken(String bucket) {
        String accessKey = System.getProperty("xlgapp.qiniu.ak", "local");
        String secretKey = System.getProperty("xlgapp.qiniu.sk", "local");
        try {
            JSONObject policy = new JSONObject();
            policy.put("scope", bucket);
            // deadline is a Unix time in seconds: the current seconds plus TOKEN_EXPIRES.
            policy.put("deadline", System.currentTimeMillis() / 1000 + TOKEN_EXPIRES);
            String encodedPolicy = urlSafeBase64(policy.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The signature covers the encoded policy text, not the raw JSON, and uses the same
            // URL-safe encoding.
            String sign = urlSafeBase64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
            return accessKey + ":" + sign + ":" + encodedPolicy;
        } catch (JSONException | GeneralSecurityException e) {
            // Wrapped in an unchecked exception so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    private static String urlSafeBase64(byte[] data) {
        // NO_WRAP keeps line breaks out of the output, which would otherwise corrupt the
        // colon-joined token.
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
