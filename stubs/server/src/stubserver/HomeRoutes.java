// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 首页与个人页：我的主页、余额、他人主页（记访客）、关注/取消关注（非会员最多关注 20 人 -> 403）、
 * 首页用户列表、匹配列表、约会（lv2/dating/addDate 发布，存在发布者 profile 的 "dates" 里）、约会列表、约会详情和报名、
 * 在线心跳、位置上报、客服电话、来源调查。
 * 列表只列异性（约会列表按接口分男女）、不含双方拉黑的人，按请求里的省/市/年龄/身高筛选。
 * 位置在 profile 的 latitude/longitude；距离（米）只对双方都有位置的人给出，"附近"类列表只列这些人。
 */
public final class HomeRoutes {
    static final int FOLLOW_LIMIT = 20;
    private static final long ONLINE_MS = 5 * 60 * 1000L;

    private final State state;
    private final String customerPhone;

    private HomeRoutes(State state) {
        this.state = state;
        customerPhone = String.valueOf(state.data().jsonObject("home.json").get("customerPhone"));
    }

    static void install(Backend b) {
        HomeRoutes r = new HomeRoutes(b.state());
        b.route("lv2/appUser/xingBarMyPage", req -> {
            // MineInfoBean：资料加上自己的相册和视频（媒体区域放在 profile 里）
            Account me = r.state.requireUser(req);
            Map<String, Object> m = me.userInfo();
            m.put("albums", me.profile.getOrDefault("albums", new ArrayList<>()));
            m.put("userVideos", me.profile.getOrDefault("userVideos", new ArrayList<>()));
            return m;
        });
        b.route("lv2/appUser/xingBarOtherPage", r::otherPage);
        b.route("attentionList/add", req -> r.follow(req, true));
        b.route("attentionList/remove", req -> r.follow(req, false));
        b.route("lv2/appUser/getOverHead", req -> r.people(req, 1));
        b.route("userMassageList/getTongCity", req -> r.people(req, 2));
        b.route("lv2/appUser/getNewUser", req -> r.people(req, 3));
        b.route("lv2/appUser/miFriends2", r::match);
        String[] dates = {"getDateList", "getDateList2", "getDateList3", "getDateListGirl", "getDateListGirl2", "getDateListGirl3"};
        for (String p : dates) {
            int sort = Character.isDigit(p.charAt(p.length() - 1)) ? p.charAt(p.length() - 1) - '0' : 1;
            int sex = p.contains("Girl") ? 2 : 1;
            b.route("lv2/dating/" + p, req -> r.dates(req, sex, sort));
        }
        b.route("lv2/dating/addDate", req -> addDate(r.state, req));
        b.route("lv2/dating/getDateInfo", req -> dateInfo(r.state, req));
        Handler online = req -> {
            r.state.requireUser(req).profile.put("onlineTime", System.currentTimeMillis());
            return null;
        };
        b.route("appUserOnline/refresh", online);
        b.route("appUser/active", online);
        b.route("position/addPosition", req -> {
            Account me = r.state.requireUser(req);
            for (String k : new String[]{"latitude", "longitude", "address"}) {
                if (req.has(k)) me.profile.put(k, req.str(k));
            }
            return null;
        });
        b.route("appUser/getPhone", req -> {
            r.state.requireUser(req);
            return r.customerPhone;
        });
        b.route("appUser/getComeFrom", req -> {
            r.state.requireUser(req).profile.put("comeFrom", req.str("comeFrom"));
            return null;
        });
    }

    /**
     * 发布约会（ApiRequest.fabu 发来的 BaseModel）：type 是约会类型（"电影"、"吃饭"…，列表和详情页按它显示图标），
     * time 是约会的截止时间（毫秒）；过了截止时间约会就不再列出。
     */
    @SuppressWarnings("unchecked")
    private static synchronized Object addDate(State st, Req req) throws ApiError {
        Account me = st.requireUser(req);
        long end = req.lng("time", 0);
        if (empty(req.str("type")) || end <= System.currentTimeMillis()) throw new ApiError(403, "请选择约会类型和截止时间");
        List<Map<String, Object>> list = (List<Map<String, Object>>) me.profile.computeIfAbsent("dates", k -> new ArrayList<>());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dateId", me.id + "_" + (list.size() + 1));
        d.put("userId", me.id);
        d.put("type", req.str("type"));
        d.put("createTime", System.currentTimeMillis());
        d.put("endTime", end);
        d.put("enrolls", new LinkedHashMap<String, String>());
        list.add(d);
        return null;
    }

    /**
     * 约会详情（DateInfo）：约会的类型和时间，发布者的资料和相册里前三张不收费的照片，
     * 看的人自己的报名（enrollId；enrollState "0" 待处理，约会的报名没有别的状态）。
     */
    @SuppressWarnings("unchecked")
    private static synchronized Object dateInfo(State st, Req req) throws ApiError {
        Account me = st.requireUser(req);
        Map<String, Object> d = date(st, req.str("dateId"));
        Account owner = st.account((String) d.get("userId"));
        Map<String, Object> m = row(owner, "nick", "userheads", "sex", "age", "vipLv", "vipState");
        m.put("userId", owner.id);
        m.put("type", d.get("type"));
        m.put("createTime", String.valueOf(d.get("createTime")));
        m.put("outTime", String.valueOf(d.get("endTime")));
        List<Object> albums = new ArrayList<>();
        for (Map<String, Object> p : (List<Map<String, Object>>) owner.profile.getOrDefault("albums", new ArrayList<>())) {
            if (albums.size() < 3 && ((Number) p.get("type")).intValue() != 3) albums.add(p);
        }
        m.put("albums", albums);
        Object enrollId = enrolls(d).get(me.id);
        if (enrollId != null) {
            m.put("enrollId", enrollId);
            m.put("enrollState", "0");
        }
        return m;
    }

    /**
     * 报名约会：DateInfoActivity 的报名走 lv2/activity/diaEnrollActivity，带 dateId（ActivityRoutes 转到这里）。
     * 男士付价格表的 activityPrice 钻石（详情页报给他的价钱），不够 -> 405；每人一次，不能报名自己的或过期的约会。
     */
    static synchronized Object enrolDate(State st, Req req) throws ApiError {
        Account me = st.requireUser(req);
        Map<String, Object> d = date(st, req.str("dateId"));
        Map<String, String> enrolls = enrolls(d);
        if (me.id.equals(d.get("userId")) || ((Number) d.get("endTime")).longValue() <= System.currentTimeMillis())
            throw new ApiError(403, "不能报名自己的或已过期的约会");
        if (enrolls.containsKey(me.id)) throw new ApiError(403, "您已报名该约会");
        if (me.sex == 1) ActivityRoutes.pay(me, ((Number) st.prices.get("activityPrice")).intValue());
        enrolls.put(me.id, d.get("dateId") + "_" + (enrolls.size() + 1));
        st.relations.enroll(me.id, (String) d.get("userId"));
        return null;
    }

    /** 约会的报名：报名者 id -> 报名 id。 */
    @SuppressWarnings("unchecked")
    private static Map<String, String> enrolls(Map<String, Object> d) {
        return (Map<String, String>) d.get("enrolls");
    }

    /** 按 dateId（"发布者 id_序号"）找约会；没有 -> 403。 */
    private static Map<String, Object> date(State st, String id) throws ApiError {
        Account owner = st.account(id == null ? null : id.split("_")[0]);
        for (Map<String, Object> d : owner == null ? List.<Map<String, Object>>of() : datesOf(owner)) {
            if (d.get("dateId").equals(id)) return d;
        }
        throw new ApiError(403, "该约会不存在");
    }

    /** 用户发布过的约会（没有则空）。 */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> datesOf(Account a) {
        return (List<Map<String, Object>>) a.profile.getOrDefault("dates", new ArrayList<>());
    }

    private Object otherPage(Req req) throws ApiError {
        Account me = state.requireUser(req);
        Account other = existing(req.str("targetId"));
        if (state.relations.blacks(me.id).contains(other.id)) throw new ApiError(407, "对方已被您拉黑");
        if (state.relations.blacks(other.id).contains(me.id)) throw new ApiError(408, "您已被对方拉黑");
        if (!me.id.equals(other.id)) {
            synchronized (state.relations) {
                state.relations.visitors(other.id).remove(me.id);
                state.relations.visitors(other.id).add(me.id);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> user = other.appUser();
        for (String k : new String[]{"token", "phoneNum", "wechatNum", "diamondNum", "balance", "registerPay", "scale"}) {
            user.remove(k);
        }
        Map<String, Object> desc = other.userDesc();
        desc.remove("ryToken");
        m.put("appUser", user);
        m.put("userDesc", desc);
        m.put("hasAttention", state.relations.follows(me.id).contains(other.id) ? 1 : 0);
        return m;
    }

    private Object follow(Req req, boolean add) throws ApiError {
        Account me = state.session(req.str("id"), req.str("token"));
        if (me == null) throw new ApiError(402, "token已失效");
        Account other = existing(req.str("attentionId"));
        synchronized (state.relations) {
            Set<String> follows = state.relations.follows(me.id);
            if (!add) {
                if (!follows.remove(other.id)) throw new ApiError(403, "您还没有关注TA");
                return null;
            }
            if (me.id.equals(other.id)) throw new ApiError(400, "不能关注自己");
            if (follows.contains(other.id)) throw new ApiError(405, "已经关注过了");
            if (me.num("vipState") <= 1 && follows.size() >= FOLLOW_LIMIT)
                throw new ApiError(403, "只能关注" + FOLLOW_LIMIT + "位哦，成为会员无限关注");
            follows.add(other.id);
        }
        return null;
    }

    /** 首页用户：1 推荐（会员在前，再按最近在线），2 同城（按距离），3 新用户（最新注册在前）。 */
    private Object people(Req req, int type) throws ApiError {
        Account me = state.requireUser(req);
        String city = type == 2 && empty(req.str("city")) ? (String) me.profile.get("city") : null;
        List<Account> list = new ArrayList<>();
        for (Account a : candidates(me, req, me.sex == 1 ? 2 : 1)) {
            if (type != 2 || (distance(me, a) >= 0 && (city == null || city.equals(a.profile.get("city"))))) list.add(a);
        }
        if (type == 1) list.sort(Comparator.comparingInt((Account a) -> a.num("vipState")).reversed().thenComparing(HomeRoutes::onlineTime, Comparator.reverseOrder()));
        if (type == 2) list.sort(Comparator.comparingDouble(a -> distance(me, a)));
        if (type == 3) list.sort(Comparator.comparingLong((Account a) -> Long.parseLong(a.id)).reversed());
        List<Object> out = new ArrayList<>();
        for (Account a : page(list, req)) {
            Map<String, Object> m = row(a, "nick", "userheads", "sex", "age", "province", "personalized");
            m.put("id", a.id);
            if (type == 2) m.put("distance", String.valueOf(Math.round(distance(me, a))));
            m.put("onlineDesc", onlineDesc(onlineTime(a)));
            m.put("attention", state.relations.follows(me.id).contains(a.id));
            out.add(m);
        }
        return out;
    }

    /** 匹配列表：getType 1 按最近在线，其他按距离（只列有位置的人）。 */
    private Object match(Req req) throws ApiError {
        Account me = state.requireUser(req);
        boolean byOnline = "1".equals(req.str("getType"));
        List<Account> list = new ArrayList<>();
        for (Account a : candidates(me, req, me.sex == 1 ? 2 : 1)) {
            if (byOnline || distance(me, a) >= 0) list.add(a);
        }
        list.sort(byOnline ? Comparator.comparing(HomeRoutes::onlineTime, Comparator.reverseOrder()) : Comparator.comparingDouble(a -> distance(me, a)));
        List<Object> out = new ArrayList<>();
        for (Account a : page(list, req)) {
            Map<String, Object> m = row(a, "nick", "userheads", "sex", "province", "city", "vipLv", "vipState");
            m.put("userId", a.id);
            m.put("onlineTime", String.valueOf(onlineTime(a)));
            m.put("distance", String.valueOf(Math.max(0, Math.round(distance(me, a)))));
            int auth = a.num("authVideo") == 1 ? 1 : a.num("authRealPhoto") == 1 ? 2 : 0;
            m.put("authState", auth);
            m.put("authState2", auth);
            out.add(m);
        }
        return out;
    }

    /** 约会列表：sex 的用户发布的未过期约会；sort 1 最新发布，2 距离（只列有位置的），3 发布者最近在线。 */
    private Object dates(Req req, int sex, int sort) throws ApiError {
        Account me = state.requireUser(req);
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : candidates(me, req, sex)) {
            if (sort == 2 && distance(me, a) < 0) continue;
            for (Map<String, Object> d : datesOf(a)) {
                if (((Number) d.get("endTime")).longValue() <= now) continue;
                Map<String, Object> m = row(a, "nick", "age");
                m.put("id", a.id);
                m.put("dateId", d.get("dateId"));
                m.put("headImage", a.profile.get("userheads"));
                m.put("vip", a.num("vipState"));
                m.put("authVideo", a.profile.get("video"));
                m.put("distance", String.valueOf(Math.max(0, Math.round(distance(me, a)))));
                m.put("onlineTime", String.valueOf(onlineTime(a)));
                m.put("type", d.get("type"));
                m.put("createTime", String.valueOf(d.get("createTime")));
                m.put("endTime", String.valueOf(d.get("endTime")));
                list.add(m);
            }
        }
        String key = sort == 1 ? "createTime" : sort == 2 ? "distance" : "onlineTime";
        Comparator<Map<String, Object>> c = Comparator.comparingLong(m -> Long.parseLong((String) m.get(key)));
        list.sort(sort == 2 ? c : c.reversed());
        return page(list, req);
    }

    /** 除自己、隐身的人和双方拉黑的人以外、该性别、符合筛选条件的用户。 */
    private List<Account> candidates(Account me, Req req, int sex) {
        List<Account> out = new ArrayList<>();
        for (Account a : state.accounts()) {
            if (a == me || a.sex != sex || a.num("hide") == 1 || state.relations.blacks(me.id).contains(a.id) || state.relations.blacks(a.id).contains(me.id))
                continue;
            if (!same(req.str("province"), a.profile.get("province")) || !same(req.str("city"), a.profile.get("city")))
                continue;
            if (!within(a, "age", req.str("ageStart"), req.str("ageEnd")) || !within(a, "bodyHeight", req.str("heightStart"), req.str("heightEnd")))
                continue;
            out.add(a);
        }
        return out;
    }

    private Account existing(String id) throws ApiError {
        Account a = state.account(id);
        if (a == null) throw new ApiError(400, "用户不存在");
        return a;
    }

    private static boolean same(String want, Object have) {
        return empty(want) || want.equals(have);
    }

    private static boolean within(Account a, String key, String from, String to) {
        if (empty(from) && empty(to)) return true;
        if (!a.profile.containsKey(key)) return false;
        int v = a.num(key);
        return (empty(from) || v >= Integer.parseInt(from.trim())) && (empty(to) || v <= Integer.parseInt(to.trim()));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static <T> List<T> page(List<T> list, Req req) {
        int size = Math.max(1, req.integer("pageSize", 10));
        int from = Math.max(0, (req.integer("page", 1) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Map<String, Object> row(Account a, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            Object v = k.equals("nick") ? a.nick : k.equals("sex") ? a.sex : a.profile.get(k);
            if (v != null) m.put(k, v);
        }
        return m;
    }

    static long onlineTime(Account a) {
        Object t = a.profile.get("onlineTime");
        return t instanceof Number ? ((Number) t).longValue() : a.createdAt;
    }

    private static String onlineDesc(long time) {
        long min = (System.currentTimeMillis() - time) / 60000;
        if (System.currentTimeMillis() - time < ONLINE_MS) return "在线";
        if (min < 60) return min + "分钟前在线";
        if (min < 24 * 60) return min / 60 + "小时前在线";
        return min / (24 * 60) + "天前在线";
    }

    /** 两人距离（米）；有一方没有位置时 -1。 */
    private static double distance(Account a, Account b) {
        double[] p = position(a), q = position(b);
        if (p == null || q == null) return -1;
        double dLat = Math.toRadians(q[0] - p[0]), dLng = Math.toRadians(q[1] - p[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double[] position(Account a) {
        Object lat = a.profile.get("latitude"), lng = a.profile.get("longitude");
        if (lat == null || lng == null) return null;
        try {
            return new double[]{Double.parseDouble(lat.toString()), Double.parseDouble(lng.toString())};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
