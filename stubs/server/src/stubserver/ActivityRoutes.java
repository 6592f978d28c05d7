// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * 活动（约会）与聊天大厅。活动由发布者发布，有效期 LIFE；报名状态 1 待处理 2 已同意 3 已拒绝 4 已取消
 * 5 发布者已发起完成 6 已完成。报名的人在报名时冻结活动价格的钻石（profile diamondNum 减少），
 * 完成时转给发布者，被拒绝或取消时退回。一个活动同时只能有一个进行中（已同意）的报名。
 * 把活动发到大厅（群 666）要付 groupDate 钻石，发到小群免费。
 * 活动在列表里的状态（state）：0 无人报名 1 有人报名 2 进行中 3 已完成 4 已过期 5 已删除。
 * 评价双方各一次（gradeState 1 未评 2 已评）。报名和它的每次变化在另一方的“活动消息”里通知。
 * 目录（标签、玩法、钥匙套餐、快捷短语）在 data/activities.json。
 */
@SuppressWarnings("unchecked")
final class ActivityRoutes {
    static final long LIFE = 7L * 24 * 3600 * 1000;
    /** 报名状态变成下标值时，活动消息里操作者昵称后的话 */
    private static final String[] NOTICES = {"", "报名了您的活动", "同意了您的报名", "拒绝了您的报名", "取消了报名",
            "发起了活动完成，请您确认", "确认了活动完成"};

    private final State st;
    private final Map<String, Object> data;
    private final Map<String, Map<String, Object>> acts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> enrolls = new LinkedHashMap<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    /** 群 id -> 最近一条霸屏 */
    private final Map<String, Map<String, Object>> bapings = new LinkedHashMap<>();
    private long nextId = 1;

    private ActivityRoutes(State st) {
        this.st = st;
        data = st.data().jsonObject("activities.json");
    }

    static void install(Backend b) {
        ActivityRoutes r = new ActivityRoutes(b.state());
        r.on(b, "lv2/activity/getUserLabel", req -> r.tags("userLabels"));
        r.on(b, "lv2/activity/getActivityLabel", req -> r.tags("activityLabels"));
        r.on(b, "lv2/activity/getActivityDesc", req -> {
            Map<String, Object> desc = (Map<String, Object>) r.data.get("desc");
            return one("content", desc.getOrDefault(req.str("activityType", ""), desc.get("默认")));
        });
        r.on(b, "lv2/activity/getCommentLabel", req -> {
            List<Object> records = new ArrayList<>();
            Object labels = ((Map<String, Object>) r.data.get("commentLabels")).get(String.valueOf((int) Double.parseDouble(req.str("level", "5"))));
            for (Object l : labels == null ? new ArrayList<>() : (List<?>) labels) records.add(one("content", l));
            return one("records", records);
        });
        r.on(b, "lv2/activity/getDatePrice", req -> {
            if (r.st.session(req.str("id"), req.str("token")) == null) throw new ApiError(402, "token已失效");
            return r.data.get("dateKeys");
        });
        r.on(b, "lv2/activity/addActivity", r::add);
        r.on(b, "lv2/activity/getActivityListNew", r::list);
        r.on(b, "lv2/activity/getActivityInfo", req -> {
            Account me = r.st.requireUser(req);
            Map<String, Object> a = r.act(req.str("activityId"));
            if ((boolean) a.get("deleted") || r.expired(a)) throw new ApiError(403, "该活动已过期");
            return r.actView(a, me);
        });
        r.on(b, "lv2/activity/getDateMine", req -> {
            Account me = r.st.requireUser(req);
            String owner = req.str("otherId", me.id);
            return page(req, r.acts.values(), a -> owner.equals(a.get("userId")) && !(boolean) a.get("deleted"), a -> r.actView(a, me));
        });
        r.on(b, "lv2/activity/getDateMine2", req -> {
            Account me = r.st.requireUser(req);
            return page(req, r.enrolls.values(), e -> me.id.equals(e.get("userId")), e -> r.enrollView(e, r.st.account(r.owner(e))));
        });
        r.on(b, "lv2/activity/getEnrollList", req -> {
            Account me = r.st.requireUser(req);
            Map<String, Object> a = r.act(req.str("activityId"));
            if (!me.id.equals(a.get("userId"))) throw new ApiError(403, "这不是您发布的活动");
            return page(req, r.enrolls.values(), e -> e.get("act") == a, e -> r.enrollView(e, r.st.account((String) e.get("userId"))));
        });
        r.on(b, "lv2/activity/getMyDateInfo", req -> {
            Account me = r.st.requireUser(req);
            Map<String, Object> e = r.enroll(req.str("enrollId"), me);
            return r.enrollView(e, r.st.account((String) e.get("userId")));
        });
        r.on(b, "lv2/activity/diaEnrollActivity", req -> req.has("dateId") ? HomeRoutes.enrolDate(r.st, req) : r.enrol(req));
        r.on(b, "lv2/activity/agreeEnroll", req -> r.move(req, "enrollId", true, 1, 2));
        r.on(b, "lv2/activity/refuseEnroll", req -> r.move(req, "enrollId", true, 1, 3));
        r.on(b, "lv2/activity/cancelEnroll", req -> r.move(req, "enrollId", false, 1, 4));
        r.on(b, "lv2/activity/startFinish", req -> r.move(req, "activityId", true, 2, 5));
        r.on(b, "lv2/activity/sureFinish", req -> r.move(req, "activityId", false, 5, 6));
        r.on(b, "lv2/activity/deleteActivity", req -> {
            Account me = r.st.requireUser(req);
            Map<String, Object> a = r.act(req.str("activityId"));
            if (!me.id.equals(a.get("userId"))) throw new ApiError(403, "这不是您发布的活动");
            for (Map<String, Object> e : r.enrolls.values()) {
                if (e.get("act") == a && (int) e.get("state") != 1 && (int) e.get("state") < 3) throw new ApiError(403, "活动进行中，不能删除");
            }
            for (Map<String, Object> e : r.enrolls.values()) {
                if (e.get("act") == a && (int) e.get("state") == 1) r.settle(e, 3);
            }
            a.put("deleted", true);
            return null;
        });
        r.on(b, "lv2/activity/addComment", r::comment);
        r.on(b, "lv2/activity/getCommentById", req -> {
            Account me = r.st.requireUser(req);
            return page(req, r.comments, c -> me.id.equals(c.get("otherId")), c -> c);
        });
        r.on(b, "lv2/activity/getCommentOther", req -> {
            r.st.requireUser(req);
            return page(req, r.comments, c -> req.str("otherId", "").equals(c.get("otherId")), c -> c);
        });
        r.on(b, "lv2/activity/getCommentInfo", req -> {
            r.st.requireUser(req);
            for (Map<String, Object> c : r.comments) {
                if (c.get("id").equals(req.str("gradeId"))) return c;
            }
            throw new ApiError(403, "该评价不存在");
        });
        r.on(b, "lv2/activity/getChatActivity", r::chatCard);
        r.on(b, "lv2/activity/sendDateMsg", req -> {
            Account me = r.st.requireUser(req);
            Map<String, Object> a = r.act(req.str("dateId"));
            if (!me.id.equals(a.get("userId")) || (boolean) a.get("deleted") || r.expired(a)) throw new ApiError(403, "该活动不能分享");
            if (GroupRoutes.HALL.equals(req.str("groupId"))) pay(me, ((Number) r.st.prices.get("groupDate")).intValue());
            return null;
        });
        // 个人页：发布的（未删除的）活动数，收到的评价算出的星级和印象标签
        b.extendPages((req, owner, page) -> {
            synchronized (r) {
                Map<String, Object> u = r.user(owner);
                page.put("activityNum", String.valueOf(r.acts.values().stream()
                        .filter(a -> owner.id.equals(a.get("userId")) && !(boolean) a.get("deleted")).count()));
                page.put("labelList", u.get("labelList"));
                page.put("userLevel", u.get("level"));
            }
        });
        // 聊天大厅（群 666）里大厅专有的接口；大厅里的身份和禁言（getDatingUserInfo）在 GroupRoutes
        r.on(b, "lv2/group/getBaping", req -> {
            r.st.requireUser(req);
            Map<String, Object> m = r.bapings.get(req.str("groupId", ""));
            if (m == null) throw new ApiError(201, "暂无霸屏消息");
            return m;
        });
        r.on(b, "lv2/group/sendBaping", req -> {
            Account me = r.st.requireUser(req);
            if (req.str("content", "").trim().isEmpty()) throw new ApiError(403, "霸屏内容不能为空");
            pay(me, ((Number) r.st.prices.get("bullyingScreen")).intValue());
            Map<String, Object> s = one("userId", me.id);
            s.put("content", req.str("content"));
            s.put("createTime", String.valueOf(System.currentTimeMillis()));
            Map<String, Object> m = one("appUser", me.appUser());
            m.put("groupUser", one("role", 1));
            m.put("bullyingScreen", s);
            r.bapings.put(req.str("groupId", ""), m);
            return null;
        });
        r.on(b, "lv2/group/getShuyu", req -> {
            if (r.st.session(req.str("adminId"), req.str("token")) == null) throw new ApiError(402, "token已失效");
            List<Object> records = new ArrayList<>();
            for (Object p : (List<?>) r.data.get("hallPhrases")) records.add(one("content", p));
            return one("records", records);
        });
    }

    private void on(Backend b, String path, Handler h) {
        b.route(path, req -> {
            synchronized (this) {
                return h.handle(req);
            }
        });
    }

    private Object add(Req req) throws ApiError {
        Account me = st.requireUser(req);
        int price = req.integer("price", 0);
        int type = req.integer("activityType", 0);
        if (type < 1 || price < 1 || req.str("content", "").trim().isEmpty()) throw new ApiError(403, "请填写完整的活动信息");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", String.valueOf(nextId++));
        a.put("userId", me.id);
        a.put("activityType", type);
        a.put("price", String.valueOf(price));
        a.put("timeType", req.integer("timeType", 2));
        a.put("activityTime", String.valueOf(req.integer("activityTime", 0)));
        for (String k : new String[]{"content", "label", "photo", "province", "city"}) a.put(k, req.str(k, ""));
        a.put("createTime", System.currentTimeMillis());
        a.put("deleted", false);
        acts.put((String) a.get("id"), a);
        return null;
    }

    private Object list(Req req) throws ApiError {
        Account me = st.session(req.str("userId"), req.str("token"));
        String city = req.str("city", ""), province = req.str("province", ""), lv = req.str("queryLv", "");
        int sex = req.integer("querySex", 0), type = req.integer("queryType", 0);
        return page(req, acts.values(), a -> {
            Account u = st.account((String) a.get("userId"));
            return state(a) < 2 && (city.isEmpty() || city.equals(a.get("city"))) && (province.isEmpty() || province.equals(a.get("province")))
                    && (sex == 0 || sex == u.sex) && (type == 0 || type == (int) a.get("activityType"))
                    && (lv.isEmpty() || lv.equals(u.profile.get("tagContent")));
        }, a -> actView(a, me));
    }

    private Object enrol(Req req) throws ApiError {
        Account me = st.requireUser(req);
        Map<String, Object> a = act(req.str("activityId"));
        if ((boolean) a.get("deleted") || expired(a) || state(a) > 1) throw new ApiError(403, "该活动已过期或已有人参加");
        if (me.id.equals(a.get("userId"))) throw new ApiError(403, "不能报名自己的活动");
        if (active(a, me.id) != null) throw new ApiError(403, "您已报名该活动");
        int price = Integer.parseInt((String) a.get("price"));
        pay(me, price);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", String.valueOf(nextId++));
        e.put("act", a);
        e.put("userId", me.id);
        e.put("state", 1);
        e.put("frozen", price);
        e.put("activityGradeState", 1);
        e.put("enrollGradeState", 1);
        e.put("createTime", System.currentTimeMillis());
        enrolls.put((String) e.get("id"), e);
        notice(e, me, 1);
        return null;
    }

    /**
     * 给报名另一方的活动消息；点击打开这条报名：extra 是报名 id，发给发布者的前面加 "my::"
     * （MyConversationClickListener 据此打开发布者看的页面）。
     */
    private void notice(Map<String, Object> e, Account me, int to) {
        boolean toOwner = !owner(e).equals(me.id);
        st.notice(toOwner ? owner(e) : (String) e.get("userId"), "活动消息", me.nick + NOTICES[to], (toOwner ? "my::" : "") + e.get("id"));
    }

    /** 报名状态 from -> to；byOwner: 由发布者（否则由报名者）操作。按报名 id 或活动 id（取该活动里状态为 from 的报名）。 */
    private Object move(Req req, String key, boolean byOwner, int from, int to) throws ApiError {
        Account me = st.requireUser(req);
        Map<String, Object> e = null;
        if (key.equals("enrollId")) {
            e = enroll(req.str(key), me);
        } else {
            for (Map<String, Object> x : enrolls.values()) {
                Map<?, ?> a = (Map<?, ?>) x.get("act");
                if (a.get("id").equals(req.str(key)) && (int) x.get("state") == from
                        && (byOwner ? a.get("userId") : x.get("userId")).equals(me.id)) e = x;
            }
            if (e == null) throw new ApiError(403, "该活动当前不能进行此操作");
        }
        if (!(byOwner ? owner(e) : e.get("userId")).equals(me.id) || (int) e.get("state") != from) throw new ApiError(403, "该报名当前不能进行此操作");
        if (to == 2 && state((Map<String, Object>) e.get("act")) > 1) throw new ApiError(403, "该活动已过期或已同意了其他人的报名");
        settle(e, to);
        notice(e, me, to);
        return null;
    }

    /** 改报名状态；拒绝/取消退回冻结的钻石，完成时转给发布者。 */
    private void settle(Map<String, Object> e, int to) {
        e.put("state", to);
        if (to == 2) st.relations.enroll(owner(e), (String) e.get("userId"));
        int frozen = (int) e.get("frozen");
        Account back = to == 3 || to == 4 ? st.account((String) e.get("userId")) : to == 6 ? st.account(owner(e)) : null;
        if (back != null && frozen > 0) {
            back.profile.put("diamondNum", back.num("diamondNum") + frozen);
            e.put("frozen", 0);
        }
    }

    private Object comment(Req req) throws ApiError {
        Account me = st.requireUser(req);
        String other = req.str("otherId", "");
        for (Map<String, Object> e : enrolls.values()) {
            boolean mine = owner(e).equals(me.id) && e.get("userId").equals(other);
            if (((Map<?, ?>) e.get("act")).get("id").equals(req.str("activityId")) && (int) e.get("state") == 6
                    && (mine || e.get("userId").equals(me.id) && owner(e).equals(other))) {
                String grade = mine ? "activityGradeState" : "enrollGradeState";
                if ((int) e.get(grade) == 2) throw new ApiError(403, "您已经评价过了");
                e.put(grade, 2);
                Map<String, Object> c = actFields((Map<String, Object>) e.get("act"));
                c.putAll(user(me));
                c.put("id", String.valueOf(nextId++));
                c.put("otherId", other);
                c.put("level", (float) Double.parseDouble(req.str("level", "5")));
                for (String k : new String[]{"label", "content", "photo"}) c.put(k, req.str(k, ""));
                c.put("createTime", String.valueOf(System.currentTimeMillis()));
                comments.add(c);
                return null;
            }
        }
        throw new ApiError(403, "活动完成后才能评价");
    }

    /** 私聊页的活动卡片：我和对方之间最近的一条报名。 */
    private Object chatCard(Req req) throws ApiError {
        Account me = st.requireUser(req);
        String other = req.str("otherId", "");
        Map<String, Object> last = null;
        for (Map<String, Object> e : enrolls.values()) {
            if (e.get("userId").equals(me.id) && owner(e).equals(other) || e.get("userId").equals(other) && owner(e).equals(me.id)) last = e;
        }
        if (last == null) return null;
        Map<String, Object> a = (Map<String, Object>) last.get("act");
        Map<String, Object> act = actFields(a);
        act.put("id", a.get("id"));
        act.put("state", state(a));
        Map<String, Object> en = new LinkedHashMap<>();
        for (String k : new String[]{"id", "state", "activityGradeState", "enrollGradeState"}) en.put(k, last.get(k));
        Map<String, Object> m = one("activity2002", act);
        m.put("activity2002Enroll", en);
        m.put("otherUserheads", st.account(other).profile.get("userheads"));
        m.put("fabuType", last.get("userId").equals(me.id) ? 2 : 1);
        return m;
    }

    // ---------------------------------------------------------------- 视图

    private Map<String, Object> actFields(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"activityType", "price", "timeType", "activityTime", "content", "label", "photo", "province", "city"}) {
            m.put(k, a.get(k));
        }
        m.put("createTime", String.valueOf(a.get("createTime")));
        m.put("overTime", String.valueOf((long) a.get("createTime") + LIFE));
        return m;
    }

    /** 用户资料，加上收到的评价算出的星级和印象标签。 */
    private Map<String, Object> user(Account u) {
        Map<String, Object> m = one("userId", u.id);
        m.put("nick", u.nick);
        m.put("sex", u.sex);
        for (String k : new String[]{"userheads", "age", "authRealPhoto", "authVideo", "tagContent"}) m.put(k, u.profile.get(k));
        double sum = 0;
        LinkedHashSet<Object> labels = new LinkedHashSet<>();
        int n = 0;
        for (Map<String, Object> c : comments) {
            if (u.id.equals(c.get("otherId"))) {
                sum += ((Number) c.get("level")).doubleValue();
                n++;
                labels.add(c.get("label"));
            }
        }
        m.put("level", n == 0 ? 0 : sum / n);
        m.put("labelList", new ArrayList<>(labels));
        return m;
    }

    private Map<String, Object> actView(Map<String, Object> a, Account viewer) {
        Map<String, Object> m = actFields(a);
        m.putAll(user(st.account((String) a.get("userId"))));
        m.put("id", a.get("id"));
        m.put("state", state(a));
        m.put("isSign", viewer != null && active(a, viewer.id) != null ? 1 : 0);
        for (Map<String, Object> e : enrolls.values()) {
            if (e.get("act") == a && (int) e.get("state") == 6) m.put("enrollGradeState", e.get("activityGradeState"));
        }
        return m;
    }

    /** 一条报名：活动内容、shown 的资料（userId、nick…）、发布者资料（activityUserId…）、报名状态。 */
    private Map<String, Object> enrollView(Map<String, Object> e, Account shown) {
        Map<String, Object> a = (Map<String, Object>) e.get("act");
        Map<String, Object> m = actFields(a);
        Map<String, Object> p = user(st.account((String) a.get("userId")));
        m.put("activityUserId", p.get("userId"));
        m.put("activityNick", p.get("nick"));
        m.put("activityUserHeads", p.get("userheads"));
        m.put("activitySex", p.get("sex"));
        m.put("activityAge", p.get("age"));
        m.put("activityAuthRealPhoto", p.get("authRealPhoto"));
        m.put("activityAuthVideo", p.get("authVideo"));
        m.put("activityLevel", p.get("level"));
        m.put("activityLabelList", p.get("labelList"));
        m.putAll(user(shown));
        m.put("id", a.get("id"));
        m.put("enrollId", e.get("id"));
        int s = (int) e.get("state");
        m.put("signState", s);
        m.put("enrollGradeState", e.get("enrollGradeState"));
        m.put("createTime", String.valueOf(e.get("createTime")));
        m.put("state", (boolean) a.get("deleted") ? 5 : s == 1 && expired(a) ? 4 : s == 1 ? 1 : s == 2 || s == 5 ? 2 : s == 6 ? 3 : 0);
        return m;
    }

    // ---------------------------------------------------------------- 规则与查找

    private int state(Map<String, Object> a) {
        if ((boolean) a.get("deleted")) return 5;
        int best = 0;
        for (Map<String, Object> e : enrolls.values()) {
            if (e.get("act") != a) continue;
            int s = (int) e.get("state");
            best = Math.max(best, s == 6 ? 3 : s == 2 || s == 5 ? 2 : s == 1 ? 1 : 0);
        }
        return best < 2 && expired(a) ? 4 : best;
    }

    private boolean expired(Map<String, Object> a) {
        return (long) a.get("createTime") + LIFE < System.currentTimeMillis();
    }

    /** userId 在活动里未结束的报名（待处理、已同意、待确认完成）。 */
    private Map<String, Object> active(Map<String, Object> a, String userId) {
        for (Map<String, Object> e : enrolls.values()) {
            int s = (int) e.get("state");
            if (e.get("act") == a && userId.equals(e.get("userId")) && (s == 1 || s == 2 || s == 5)) return e;
        }
        return null;
    }

    private String owner(Map<String, Object> e) {
        return (String) ((Map<?, ?>) e.get("act")).get("userId");
    }

    private Map<String, Object> act(String id) throws ApiError {
        Map<String, Object> a = id == null ? null : acts.get(id);
        if (a == null) throw new ApiError(403, "该活动不存在");
        return a;
    }

    /** 报名，只有报名者和发布者可以看。 */
    private Map<String, Object> enroll(String id, Account me) throws ApiError {
        Map<String, Object> e = id == null ? null : enrolls.get(id);
        if (e == null || !me.id.equals(e.get("userId")) && !me.id.equals(owner(e))) throw new ApiError(403, "该报名不存在");
        return e;
    }

    /** 扣钻石；不够 -> 405。 */
    static void pay(Account a, int price) throws ApiError {
        if (a.num("diamondNum") < price) throw new ApiError(405, "您的钻石不足");
        a.profile.put("diamondNum", a.num("diamondNum") - price);
    }

    /** 一页，新的在前。 */
    private static <T> List<Object> page(Req req, Iterable<T> all, Predicate<T> keep, Function<T, Object> view) {
        int size = Math.max(1, req.integer("pageSize", 10)), skip = (Math.max(1, req.integer("page", 1)) - 1) * size;
        List<T> newest = new ArrayList<>();
        for (T t : all) newest.add(0, t);
        List<Object> out = new ArrayList<>();
        for (T t : newest) {
            if (keep.test(t) && skip-- <= 0 && out.size() < size) out.add(view.apply(t));
        }
        return out;
    }

    private List<Object> tags(String key) {
        List<Object> out = new ArrayList<>();
        for (Object t : (List<?>) data.get(key)) out.add(one("tagContent", t));
        return out;
    }

    private static Map<String, Object> one(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }
}
