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
    }

    @Override
    public String toString() {
        return "Account{" + id + ", " + phone + ", " + nick + "}";
    }
}
