// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * 礼物、钻石、钱包、会员和支付：礼物目录（data/catalogue.json）、送礼（扣 profile.diamondNum，不够 405）、
 * 收到 / 送出的礼物、礼物兑换、钻石和收入明细、钻石换余额、提现、退款申请、查看微信（付钻石）、下单。
 * 余额 profile.balance 以元计（整数）。订单只建不付：这里没有支付宝 / 微信的服务，也没有支付回调，
 * 所以下单从不给会员、钻石或次数。
 */
public final class GiftRoutes {
    private static final Map<Backend, GiftRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    private final Backend backend;
    private final State state;
    private final List<Map<String, Object>> gifts = new ArrayList<>();
    private final Map<String, Object> catalogue;
    private final Map<String, List<Map<String, Object>>> received = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> sent = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> income = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> diaRecords = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> wechatSeen = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> cashes = new ArrayList<>();
    private final List<Map<String, Object>> refunds = new ArrayList<>();
    private long nextId = 1;

    @SuppressWarnings("unchecked")
    private GiftRoutes(Backend b) {
        backend = b;
        state = b.state();
        catalogue = state.data().jsonObject("catalogue.json");
        for (Object g : (List<Object>) catalogue.get("gifts")) gifts.add((Map<String, Object>) g);
    }

    /** 这个服务器上的礼物区数据（测试查订单、退款、提现用）。 */
    public static GiftRoutes of(Backend b) {
        return ALL.get(b);
    }

    static void install(Backend b) {
        GiftRoutes r = new GiftRoutes(b);
        ALL.put(b, r);
        b.route("gift/selectAll", req -> r.gifts(req, g -> true));
        b.route("gift/selectNew", req -> r.gifts(req, g -> Boolean.TRUE.equals(g.get("isNew"))));
        b.route("gift/selectVip", req -> r.gifts(req, g -> num(g, "state") == 1));
        b.route("gift/buy", r::buy);
        b.route("manGiftDepot/myGift", req -> page(list(r.received, r.user(req).id), req, "rows"));
        b.route("manGiftDepot/sended", req -> page(list(r.sent, r.user(req).id), req, "rows"));
        b.route("manGiftDepot/getPrice", req -> r.yuan(num(r.receivedGift(r.user(req), req), "price")));
        b.route("manGiftDepot/exchange", r::exchange);
        b.route("appUser/getMyBudget", req -> page(list(r.income, r.user(req).id), req, "rows"));
        b.route("lv2/diaConsRecord/appUserDiaConsRecord2", req -> page(list(r.diaRecords, r.user(req).id), req, "pageSize"));
        b.route("lv2/diaConsRecord/diaToMoney", r::diaToMoney);
        b.route("androidDiamondPackage/selectAll", req -> r.catalogue.get("diamondPackages"));
        b.route("drawCash/getBalance", r::balance);
        b.route("drawCash/add", r::cash);
        b.route("backMoney/add", r::refund);
        b.route("indent/add", r::order);
        b.route("appUser/viptime", req -> vipDays(r.user(req)));
        b.route("sayHello/getHelloPrice", r::helloPrice);
        b.route("lv2/appUser/seeTaContact", r::seeContact);
        b.route("lv2/diaConsRecord/seeTaWechat", r::payWechat);
    }

    // ---------------- 礼物 ----------------

    private Object gifts(Req req, Predicate<Map<String, Object>> filter) throws ApiError {
        user(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : gifts) {
            if (!filter.test(g)) continue;
            Map<String, Object> gift = new LinkedHashMap<>(g);
            gift.put("image", backend.absolute(String.valueOf(g.get("image"))));
            list.add(gift);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("dataBeanList", page(list, req, "rows"));
        return bean;
    }

    private synchronized Object buy(Req req) throws ApiError {
        Account me = user(req);
        Map<String, Object> gift = null;
        for (Map<String, Object> g : gifts) {
            if (g.get("id").equals(req.str("giftId"))) gift = g;
        }
        Account to = state.account(req.str("targetId"));
        if (gift == null || to == null || to == me) throw new ApiError(403, "礼物或赠送对象不存在");
        if (num(gift, "state") == 1 && me.num("vipState") < 2) throw new ApiError(403, "会员礼物只有会员才能赠送");
        int price = num(gift, "price");
        spend(me, price, "送出礼物" + gift.get("name"));
        String image = backend.absolute(String.valueOf(gift.get("image")));
        Map<String, Object> got = record("name", gift.get("name"), "image", image, "price", price,
                "state", gift.get("state"), "nick", me.nick);
        got.put("id", String.valueOf(nextId++));
        list(received, to.id).add(0, got);
        list(sent, me.id).add(0, record("giftName", gift.get("name"), "giftImage", image, "price", price, "nick", to.nick));
        return null;
    }

    private Map<String, Object> receivedGift(Account me, Req req) throws ApiError {
        for (Map<String, Object> g : list(received, me.id)) {
            if (g.get("id").equals(req.str("giftId"))) return g;
        }
        throw new ApiError(403, "礼物不存在");
    }

    /** 收到的礼物：男士换回钻石，女士按钻石比例换成余额。 */
    private synchronized Object exchange(Req req) throws ApiError {
        Account me = user(req);
        Map<String, Object> gift = receivedGift(me, req);
        list(received, me.id).remove(gift);
        int price = num(gift, "price");
        if (me.sex == 1) {
            me.profile.put("diamondNum", me.num("diamondNum") + price);
            list(diaRecords, me.id).add(0, record("content", "兑换礼物" + gift.get("name"), "money", "+" + price));
        } else {
            addMoney(me, yuan(price), "兑换礼物" + gift.get("name"));
        }
        return null;
    }

    // ---------------- 钻石、余额、提现、退款 ----------------

    private synchronized Object diaToMoney(Req req) throws ApiError {
        Account me = user(req);
        int dia = req.integer("dia", 0);
        if (dia <= 0 || dia % 10 != 0) throw new ApiError(403, "只能输入10的整数倍哦");
        spend(me, dia, "钻石兑换余额");
        addMoney(me, yuan(dia), "钻石兑换余额");
        return null;
    }

    private Object balance(Req req) throws ApiError {
        Account me = user(req);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("money", String.valueOf(me.num("balance")));
        bean.put("position", String.valueOf(me.num("balance")));
        bean.put("dia", me.num("diamondNum"));
        bean.put("minDraw", state.prices.get("minDraw"));
        return bean;
    }

    private synchronized Object cash(Req req) throws ApiError {
        Account me = user(req);
        require(req, "name", "contentNum", "kind", "money");
        int money = req.integer("money", 0);
        int min = Integer.parseInt(String.valueOf(state.prices.get("minDraw")));
        if (money < min) throw new ApiError(403, "最低提现额度为" + min + "元");
        if (money > me.num("balance")) throw new ApiError(403, "余额不足");
        int rate = ((Number) state.prices.get(me.num("vipState") > 1 ? "vipWomenDrawRmb" : "womenDrawRmb")).intValue();
        me.profile.put("balance", me.num("balance") - money);
        list(income, me.id).add(0, record("content", "提现", "money", "-" + money));
        cashes.add(record("userId", me.id, "name", req.str("name"), "kind", req.str("kind"), "account", req.str("contentNum"),
                "money", money, "fee", money * rate / 100));
        return null;
    }

    private synchronized Object refund(Req req) throws ApiError {
        Account me = user(req);
        require(req, "name", "contentNum", "money", "backContent");
        if (req.integer("money", 0) <= 0) throw new ApiError(403, "退款金额不正确");
        refunds.add(record("userId", me.id, "type", req.str("type"), "kind", req.str("kind"), "account", req.str("contentNum"),
                "money", req.str("money"), "name", req.str("name"), "backContent", req.str("backContent")));
        return null;
    }

    // ---------------- 会员、打招呼次数、下单 ----------------

    /** 会员剩余天数：vipEnd（毫秒）之前的天数；会员而没有期限 = 8888（永久）；不是会员 = 0。 */
    private static Object vipDays(Account me) {
        if (me.num("vipState") < 2) return 0;
        Object end = me.profile.get("vipEnd");
        if (!(end instanceof Number)) return 8888;
        long left = ((Number) end).longValue() - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + 86_399_999L) / 86_400_000L);
    }

    private Object helloPrice(Req req) throws ApiError {
        if (state.session(req.str("id"), req.str("token")) == null) throw new ApiError(402, "token已失效");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("free", state.data().jsonObject("chat.json").get("helloFree"));
        bean.put("list", catalogue.get("helloPackages"));
        return bean;
    }

    /** 下单（ReqInfo 信封，status 是字符串）。价格要和服务器的价格表一致；订单只记下，始终未支付。 */
    private synchronized Object order(Req req) {
        Account me = state.session(req.str("userId"), req.str("token"));
        if (me == null) return reqInfo("402", "token已失效", null);
        String type = req.str("type", ""), kind = req.str("kind", ""), pay = req.str("transactionType", "");
        int price = req.integer("price", -1);
        Integer expected = expectedPrice(type, kind);
        if (!("1".equals(pay) || "2".equals(pay)) || price <= 0 || (expected != null && expected != price)) {
            return reqInfo("403", "订单信息有误", null);
        }
        String id = String.valueOf(nextId++);
        orders.add(record("indentId", id, "userId", me.id, "type", type, "kind", kind, "price", price,
                "transactionType", pay, "paid", false));
        Map<String, Object> data = new LinkedHashMap<>();
        if ("1".equals(pay)) {
            String biz = "{\"out_trade_no\":\"" + id + "\",\"total_amount\":\"" + price / 100.0 + "\",\"subject\":\"" + req.str("depict", "") + "\"}";
            data.put("orderString", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&version=1.0&biz_content="
                    + URLEncoder.encode(biz, StandardCharsets.UTF_8));
            data.put("91IndentId", id);
        } else {
            data.put("appid", state.config.get("wXKey"));
            data.put("partnerid", "1900000000");
            data.put("prepayid", "wx" + id);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("sign", "");
            data.put("indentId", id);
        }
        return reqInfo("200", "成功", data);
    }

    /** 服务器知道价格的订单类型：1 会员（kind 1/2/3/4/5/6）、2 钻石档位、8 注册费、11 打招呼次数档位。 */
    @SuppressWarnings("unchecked")
    private Integer expectedPrice(String type, String kind) {
        switch (type) {
            case "1":
                String[] vip = {null, "day2Vip", "monthVip", "quarterVip", "halfYearVip", "yearVip", "svip"};
                int k = kind.matches("[1-6]") ? Integer.parseInt(kind) : 0;
                return k == 0 ? -1 : ((Number) state.prices.get(vip[k])).intValue();
            case "2":
            case "11":
                for (Object o : (List<Object>) catalogue.get("2".equals(type) ? "diamondPackages" : "helloPackages")) {
                    Map<String, Object> p = (Map<String, Object>) o;
                    if (kind.equals(p.get("id"))) return num(p, "price");
                }
                return -1;
            case "8":
                return ((Number) state.prices.get("registerMoney")).intValue();
            default:
                return null;
        }
    }

    private static Raw reqInfo(String status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        return Raw.json(m);
    }

    // ---------------- 查看微信 ----------------

    /** 200 = 微信号（自己的、已付过的）；403 对方没设；406 对方不让看；407 要付钻石。 */
    private Object seeContact(Req req) throws ApiError {
        Account me = user(req);
        Account other = other(req);
        if (other.profile.get("wechatNum") == null || other.profile.get("wechatNum").toString().isEmpty()) {
            throw new ApiError(403, "对方还未设置微信");
        }
        if (other != me && other.num("wechatState") != 1) throw new ApiError(406, "对方不允许查看微信");
        if (other != me && !seen(me).contains(other.id)) throw new ApiError(407, "查看微信需要支付钻石");
        return other.profile.get("wechatNum");
    }

    private synchronized Object payWechat(Req req) throws ApiError {
        Account me = user(req);
        Account other = other(req);
        if (other.profile.get("wechatNum") == null || other.num("wechatState") != 1) throw new ApiError(406, "对方不允许查看微信");
        if (seen(me).add(other.id)) {
            int price = ((Number) state.prices.get(me.num("vipState") > 1 ? "lookWechatVipDia" : "lookWechatDia")).intValue();
            try {
                spend(me, price, "查看" + other.nick + "的微信");
            } catch (ApiError e) {
                seen(me).remove(other.id);
                throw e;
            }
            other.profile.put("diamondNum", other.num("diamondNum") + price);
            list(diaRecords, other.id).add(0, record("content", me.nick + "查看了你的微信", "money", "+" + price));
        }
        return other.profile.get("wechatNum");
    }

    // ---------------- 共用 ----------------

    private Account user(Req req) throws ApiError {
        return state.requireUser(req);
    }

    private Account other(Req req) throws ApiError {
        Account other = state.account(req.str("otherId"));
        if (other == null) throw new ApiError(403, "用户不存在");
        return other;
    }

    /** 扣钻石并记一笔；不够 -> 405。 */
    private void spend(Account me, int dia, String what) throws ApiError {
        if (me.num("diamondNum") < dia) throw new ApiError(405, "钻石余额不足");
        me.profile.put("diamondNum", me.num("diamondNum") - dia);
        list(diaRecords, me.id).add(0, record("content", what, "money", "-" + dia));
    }

    private void addMoney(Account me, int yuan, String what) {
        me.profile.put("balance", me.num("balance") + yuan);
        list(income, me.id).add(0, record("content", what, "money", "+" + yuan));
    }

    /** 钻石值多少元（globalScale = 一元兑的钻石数）。 */
    private int yuan(int dia) {
        return dia / ((Number) state.prices.get("globalScale")).intValue();
    }

    private static void require(Req req, String... names) throws ApiError {
        for (String n : names) {
            if (req.str(n, "").trim().isEmpty()) throw new ApiError(403, "请填写完整信息");
        }
    }

    private static <T> List<T> list(Map<String, List<T>> m, String id) {
        return m.computeIfAbsent(id, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** 我付过钱看过微信的人。 */
    private Set<String> seen(Account me) {
        return wechatSeen.computeIfAbsent(me.id, k -> Collections.synchronizedSet(new HashSet<>()));
    }

    private static Map<String, Object> record(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        m.put("createTime", String.valueOf(System.currentTimeMillis()));
        return m;
    }

    private static int num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
    }

    /** 第 page 页（从 1 起），每页 sizeField 条（默认 10）。 */
    private static <T> List<T> page(List<T> all, Req req, String sizeField) {
        int size = Math.max(1, req.integer(sizeField, 10));
        int from = (Math.max(1, req.integer("page", 1)) - 1) * size;
        synchronized (all) {
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    // ---------------- 测试读的状态 ----------------

    public synchronized List<Map<String, Object>> orders(String userId) {
        return filter(orders, userId);
    }

    public synchronized List<Map<String, Object>> cashes(String userId) {
        return filter(cashes, userId);
    }

    public synchronized List<Map<String, Object>> refunds(String userId) {
        return filter(refunds, userId);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> all, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) {
            if (userId.equals(m.get("userId"))) out.add(m);
        }
        return out;
    }
}
