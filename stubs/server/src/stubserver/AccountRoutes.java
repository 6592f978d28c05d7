// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 账号区域：密码登录（非常用设备 -> 407，改用短信验证码登录）、短信验证码、找回和修改密码、注册（含名片类型目录）、
 * 注销、游客列表、隐身模式、意见反馈。会话在 State（createAccount / login / issueToken / requireUser）。
 * 短信发不出去：发出的验证码打印到标准输出，并记在这里（测试用 {@link #lastCode} 读）。
 * app 请求登录和注册验证码时，手机号是用代码里的 RSA 公钥加密的；这里没有对应的私钥，读不出号码，
 * 所以这种验证码先不绑号码，第一次带明文手机号校验时绑定。找回密码的验证码请求发的是明文号码，直接绑定。
 */
public final class AccountRoutes {

    /** 一条发出的验证码；phone 为 null 表示号码是密文，还不知道。 */
    private static final class Code {
        final String purpose;
        final String code;
        String phone;
        boolean used;

        Code(String purpose, String code) {
            this.purpose = purpose;
            this.code = code;
        }
    }

    private static final Map<Backend, AccountRoutes> OF = Collections.synchronizedMap(new WeakHashMap<>());

    private final State state;
    private final Map<String, Object> cards;
    private final Map<String, Set<String>> devices = new HashMap<>();
    private final List<Code> codes = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final Random random = new Random();

    private AccountRoutes(State state) {
        this.state = state;
        cards = state.data().jsonObject("card_types.json");
    }

    /** 这个服务器的账号区域。 */
    public static AccountRoutes of(Backend b) {
        return OF.get(b);
    }

    static void install(Backend b) {
        AccountRoutes r = new AccountRoutes(b.state());
        OF.put(b, r);
        b.route("appUser/passwordLogin", r::login);
        b.route("lv2/appUser/getLoginCode", req -> r.sendCode("login", req));
        b.route("appUser/checkCodeLogin", r::codeLogin);
        b.route("lv2/appUser/getModifyCode", req -> r.sendCode("modify", req));
        b.route("lv2/appUser/checkModifyCode", req -> {
            r.check("modify", req.str("phone"), req.str("checkCode"));
            return null;
        });
        b.route("xj/appUser/forgetPassword", r::resetPassword);
        b.route("lv2/appUser/getRegisterCode", req -> r.sendCode("register", req));
        b.route("appUser/checkPhone", r::checkPhone);
        b.route("appUser/checkNick", req -> r.checkNick(req.str("nick")));
        b.route("lv2/makeFriendCard/getLikeTypeList2", req -> r.cards.get("types"));
        b.route("lv2/makeFriendCard/getSkillTypeList2", req -> r.cards.get("skills"));
        b.route("lv2/appUser/register", r::register);
        b.route("lv2/appUser/getTouristData", r::touristData);
        b.route("appUser/logOff", r::logOff);
        b.route("appUser/forgetPassword", r::changePassword);
        b.route("appUserDesc/setHide", req -> {
            r.state.requireUser(req).profile.put("hide", req.integer("hide", 0));
            return null;
        });
        b.route("feedback/addFeedback", r::feedback);
    }

    /** 账号登录过的设备（equipmentId）。空 = 还没有，下一次登录的设备就成为常用设备。 */
    public synchronized Set<String> devices(Account a) {
        return devices.computeIfAbsent(a.id, k -> new LinkedHashSet<>());
    }

    /** 最近发出的某种验证码（login / modify / register），没有则 null。 */
    public synchronized String lastCode(String purpose) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i).purpose.equals(purpose)) return codes.get(i).code;
        }
        return null;
    }

    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private synchronized Object login(Req req) throws ApiError {
        String phone = req.str("phone");
        String device = req.str("equipmentId", "");
        Account a = state.accountByPhone(phone);
        if (a != null && Objects.equals(a.password, req.str("password")) && !devices(a).isEmpty() && !devices(a).contains(device))
            throw new ApiError(407, "非常用设备登录，需要短信验证");
        a = state.login(phone, req.str("password"));
        devices(a).add(device);
        return a.userInfo();
    }

    private synchronized Object sendCode(String purpose, Req req) throws ApiError {
        String to = req.str("phone", "");
        if (to.isEmpty()) throw new ApiError(403, "手机号不能为空");
        Code c = new Code(purpose, String.valueOf(100000 + random.nextInt(900000)));
        if (to.matches("1\\d{10}")) c.phone = to;
        if (c.phone != null && purpose.equals("modify") && state.accountByPhone(c.phone) == null)
            throw new ApiError(403, "该手机号未注册");
        if (c.phone != null && purpose.equals("register") && state.accountByPhone(c.phone) != null)
            throw new ApiError(403, "该手机号已注册");
        codes.add(c);
        System.out.println("[stubserver] 短信验证码 " + c.code + "（" + purpose + "）发往 " + (c.phone != null ? c.phone : "加密的号码"));
        return null;
    }

    /** 找一条没用过、同用途、同号码（或号码未知）的验证码并绑定号码；没有 -> 403。 */
    private synchronized Code check(String purpose, String phone, String code) throws ApiError {
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code c = codes.get(i);
            if (!c.used && c.purpose.equals(purpose) && c.code.equals(code) && (c.phone == null || c.phone.equals(phone))) {
                c.phone = phone;
                return c;
            }
        }
        throw new ApiError(403, "验证码错误");
    }

    private Account registered(String phone) throws ApiError {
        Account a = state.accountByPhone(phone);
        if (a == null) throw new ApiError(403, "该手机号未注册");
        return a;
    }

    private synchronized Object codeLogin(Req req) throws ApiError {
        Account a = registered(req.str("phone"));
        check("login", a.phone, req.str("checkCode")).used = true;
        state.issueToken(a);
        devices(a).add(req.str("equipmentId", ""));
        return a.userInfo();
    }

    private synchronized Object resetPassword(Req req) throws ApiError {
        Account a = registered(req.str("phone"));
        String password = req.str("password", "");
        if (password.isEmpty()) throw new ApiError(403, "密码不能为空");
        check("modify", a.phone, req.str("checkCode")).used = true;
        a.password = password;
        state.issueToken(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appUserVO", a.appUser());
        m.put("appUserDesc", a.userDesc());
        return m;
    }

    private synchronized Object checkPhone(Req req) throws ApiError {
        if (state.accountByPhone(req.str("phone")) != null) throw new ApiError(403, "该手机号已注册");
        check("register", req.str("phone"), req.str("checkCode"));
        return null;
    }

    private Object checkNick(String nick) throws ApiError {
        if (nick == null || nick.trim().isEmpty()) throw new ApiError(403, "昵称不能为空");
        for (Account a : state.accounts()) {
            if (nick.equals(a.nick)) throw new ApiError(403, "该昵称已被使用");
        }
        return null;
    }

    private synchronized Object register(Req req) throws ApiError {
        String phone = req.str("phoneNum");
        String password = req.str("password", "");
        if (password.isEmpty()) throw new ApiError(403, "密码不能为空");
        Code c = check("register", phone, req.str("checkCode"));
        checkNick(req.str("nick"));
        Account a = state.createAccount(phone, password, req.integer("sex", 1), req.str("nick"));
        c.used = true;
        a.profile.put("age", req.integer("age", 18));
        a.profile.put("wechatState", req.integer("wechatState", 0));
        String[][] keys = {{"userHeads", "userheads"}, {"province", "province"}, {"city", "city"}, {"wechatNum", "wechatNum"},
                {"signature", "signature"}, {"hobby", "hobby"}, {"myType", "myType"}, {"likeType", "likeType"},
                {"makeFiendSkill", "makeFiendSkill"}, {"xiaoImg", "xiaoImg"}};
        for (String[] k : keys) {
            String v = req.str(k[0], "");
            if (!v.isEmpty()) a.profile.put(k[1], v);
        }
        // 交友名片那一步选的就是他的名片：我的类型、喜欢的类型、签名、类型图标、交友技能
        if (!req.str("myType", "").isEmpty()) {
            Map<String, Object> card = new LinkedHashMap<>();
            String[][] fields = {{"typeStr", "myType"}, {"title", "likeType"}, {"content", "signature"}, {"img", "xiaoImg"}, {"tagContent", "makeFiendSkill"}};
            for (String[] f : fields) card.put(f[0], req.str(f[1], ""));
            DynamicRoutes.publish(a, DynamicRoutes.CARD, card);
        }
        devices(a).add(req.str("equipmentId", ""));
        return null;
    }

    /** 游客看到的是所选性别的异性，新注册的在前，隐身的人不出现；按 page / pageSize 分页。 */
    private Object touristData(Req req) {
        int sex = req.integer("sex", 1);
        int size = Math.max(1, req.integer("pageSize", 10));
        int from = (Math.max(1, req.integer("page", 1)) - 1) * size;
        List<Map<String, Object>> list = new ArrayList<>();
        List<Account> all = state.accounts();
        Collections.reverse(all);
        for (Account a : all) {
            if (a.sex != 3 - sex || a.num("hide") == 1) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"userheads", "age", "province", "personalized", "video"}) {
                if (a.profile.containsKey(k)) m.put(k, a.profile.get(k));
            }
            m.put("nick", a.nick);
            m.put("sex", a.sex);
            m.put("onlineDesc", a.token != null ? "在线" : "离线");
            list.add(m);
        }
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    private synchronized Object logOff(Req req) throws ApiError {
        Account a = state.requireUser(req);
        if (!Objects.equals(a.password, req.str("password"))) throw new ApiError(403, "密码错误");
        state.removeAccount(a);
        devices.remove(a.id);
        return null;
    }

    private Object changePassword(Req req) throws ApiError {
        Account a = state.requireUser(req);
        if (!Objects.equals(a.password, req.str("oldPassword"))) throw new ApiError(403, "原密码错误");
        String password = req.str("password1", "");
        if (password.isEmpty() || !password.equals(req.str("password2"))) throw new ApiError(403, "两次密码不一致");
        a.password = password;
        return null;
    }

    private synchronized Object feedback(Req req) throws ApiError {
        Account a = state.session(req.str("initiatorId"), req.str("token"));
        if (a == null) throw new ApiError(402, "token已失效");
        if (req.str("content", "").trim().isEmpty()) throw new ApiError(403, "内容不能为空");
        feedbacks.add(new LinkedHashMap<>(req.params()));
        return null;
    }
}
