// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** 一个账号。token 是当前有效的会话（null = 未登录）；其余资料在 profile 里，由各区域读写。 */
public class Account {

    public final String id;
    public String phone;
    /** 按 app 发来的原样保存（明文或 app 算好的摘要），登录时原样比较。 */
    public String password;
    public String token;
    public int sex;
    public String nick;
    public final long createdAt = System.currentTimeMillis();
    public final Map<String, Object> profile = new LinkedHashMap<>();

    Account(String id, String phone, String password, int sex, String nick) {
        this.id = id;
        this.phone = phone;
        this.password = password;
        this.sex = sex;
        this.nick = nick;
        profile.put("userState", 1);
        profile.put("registerPay", 0);
        profile.put("vipState", 1);
        profile.put("vipLv", 0);
        profile.put("diamondNum", 0);
        profile.put("age", 18);
        // 认证状态：0 审核中，1 已认证，2 未通过，3 未认证（RenZhengActivity 的约定）
        profile.put("authRealPhoto", 3);
        profile.put("authVideo", 3);
        profile.put("authVoice", 3);
        profile.put("wechatState", 0);
    }

    public int num(String key) {
        Object v = profile.get(key);
        return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : Integer.parseInt(v.toString());
    }

    /** app 的 UserInfoBean.AppUserBean：账号字段加上 profile 里它认识的资料。 */
    public Map<String, Object> appUser() {
        Map<String, Object> m = pick("userheads", "bgImg", "age", "province", "city", "constellation", "personalized",
                "userState", "registerPay", "vipLv", "vipState", "diamondNum", "balance", "scale", "wechatNum", "wechatState");
        m.put("id", id);
        m.put("token", token);
        m.put("phoneNum", phone);
        m.put("nick", nick);
        m.put("sex", sex);
        return m;
    }

    /** app 的 UserInfoBean.UserDescBean；ryToken 是本地 IM 的令牌 "<id>:<token>"。 */
    public Map<String, Object> userDesc() {
        Map<String, Object> m = pick("bodyHeight", "bodyWeight", "education", "salary", "label", "hobby", "signature",
                "authRealPhoto", "authVideo", "authVoice");
        m.put("ryToken", id + ":" + token);
        return m;
    }

    /** app 的 UserInfoBean（登录、注册等的回答）。 */
    public Map<String, Object> userInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appUser", appUser());
        m.put("userDesc", userDesc());
        return m;
    }

    private Map<String, Object> pick(String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            if (profile.containsKey(k)) m.put(k, profile.get(k));
        }
        return m;
    }

    @Override
    public String toString() {
        return "Account{" + id + ", " + phone + ", " + nick + "}";
    }
}
