// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 动态（trends）、酒馆（bistro）、故事（story）、交友名片（card）和举报。
 * 帖子放在作者 Account.profile 的 "trends"/"bistro"/"story" 列表里，名片是 profile 的 "card"（见 publish，注册时由交友名片那一步生成）；
 * 每个帖子里有 "actions"（userId -> 1 赞 / 2 踩）、"coins"（投币记录）、"browse"（浏览数）和 "comments"
 * （评论与回复平铺：parentId 回复的是哪条，superId 挂在哪条顶层评论下，顶层为 "0"）。
 * 投币用钻石（profile 的 diamondNum），从投币人那里扣。举报记在举报人 profile 的 "reports"。
 * 帖子和评论的 id 全局唯一，所以按 id 找得到它属于哪种。
 */
public final class DynamicRoutes {
    public static final String TRENDS = "trends", BISTRO = "bistro", STORY = "story", CARD = "card";
    private static final String[] KINDS = {TRENDS, BISTRO, STORY, CARD};
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Object LOCK = new Object();

    private final State state;
    private final List<Map<String, Object>> notices;

    @SuppressWarnings("unchecked")
    private DynamicRoutes(State state) {
        this.state = state;
        notices = (List<Map<String, Object>>) state.data().jsonObject("dynamics.json").get("notices");
    }

    static void install(Backend b) {
        DynamicRoutes r = new DynamicRoutes(b.state());
        on(b, "lv2/trends/addTrends2", r::addTrends);
        on(b, "lv2/trends/xingGetTrends", req -> r.list(r.user(req), TRENDS, null, req));
        on(b, "lv2/trends/xingGetMyTrends", req -> r.list(r.user(req), TRENDS, req.str("userId"), req));
        on(b, "lv2/trends/xingGetTaTrends", req -> r.list(r.user(req), TRENDS, req.str("targetId"), req));
        on(b, "trends/deleteTrends", req -> r.deletePost(req, TRENDS, "id"));
        on(b, "trendsUserAction/addAction", req -> r.laud(req, TRENDS, "trendsId", false));
        on(b, "trendsUserAction/deleteAction", req -> r.laud(req, TRENDS, "trendsId", true));
        on(b, "trends/addBrowse", req -> r.browse(req, TRENDS, "trendsId"));
        on(b, "trends/updateComplaint", req -> {
            Account me = r.state.session(req.str("initiatorId"), req.str("token"));
            if (me == null) throw new ApiError(402, "token已失效");
            return r.report(me, "post", req.str("trendsId"), null);
        });
        on(b, "trendsNotice/appGetTrendsNotice", r::notices);
        on(b, "complaint/addComplaint", req -> r.complaint(req, "user"));
        on(b, "complaint/addGroupComplaint", req -> r.complaint(req, "group"));
        String[][] kinds = {{TRENDS, "lv2/trends/", "trendsId"}, {BISTRO, "lv2/bistro/", "bistroId"},
                {STORY, "lv2/story/", "storyId"}, {CARD, "lv2/makeFriendCard/", "cardId"}};
        String[][] names = {
                {"getCommentByTrendsId", "addComment", "deleteComment", "getReplyForTrendsComment", "laudTrendsComment", "unLaudTrendsComment"},
                {"getComment", "addComment", "deleteComment", "getReplyForComment", "laudComment", "unLaudComment"},
                {"getComment", "addComment", "deleteComment", "getReplyForComment", "laudComment", "unLaudComment"},
                {"getCommentByCardId", "addFriendCardComment", "deleteCardComment", null, "laudCardComment", null}};
        for (int i = 0; i < kinds.length; i++) {
            String kind = kinds[i][0], p = kinds[i][1], idField = kinds[i][2];
            String[] n = names[i];
            on(b, p + n[0], req -> r.comments(req, kind, idField));
            on(b, p + n[1], req -> r.addComment(req, kind, idField));
            on(b, p + n[2], req -> r.deleteComment(req, kind));
            if (n[3] != null) on(b, p + n[3], r::replies);
            on(b, p + n[4], req -> r.laudComment(req, kind, n[5] == null ? null : false));
            if (n[5] != null) on(b, p + n[5], req -> r.laudComment(req, kind, true));
        }
        for (String[] k : new String[][]{{BISTRO, "lv2/bistro/", "bistroId", "Bistro", "miBistroId"}, {STORY, "lv2/story/", "storyId", "Story", "storyId"}}) {
            String kind = k[0], p = k[1], idField = k[2], name = k[3];
            on(b, p + "get" + name + "List", req -> r.list(r.user(req), kind, null, req));
            on(b, p + "get" + name + "ListById", req -> r.list(r.user(req), kind, req.str("otherId"), req));
            on(b, p + "laud" + name, req -> r.laud(req, kind, idField, false));
            on(b, p + "unLaud" + name, req -> r.laud(req, kind, idField, true));
            on(b, p + "get" + name + "Info", req -> r.browse(req, kind, idField));
            on(b, p + kind + "Coin", req -> r.coin(req, kind, idField));
            on(b, p + "getCoinList", req -> r.coinList(req, kind, idField));
            on(b, p + "delete" + name, req -> r.deletePost(req, kind, k[4]));
        }
        // 主页上的动态数和最新的至多三条动态（各取 id 和第一张图 image1）
        b.extendPages((req, owner, page) -> {
            List<Map<String, Object>> trends = posts(owner, TRENDS), latest = new ArrayList<>();
            page.put("trendsNum", String.valueOf(trends.size()));
            for (int i = trends.size() - 1; i >= 0 && latest.size() < 3; i--) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", trends.get(i).get("id"));
                t.put("image1", trends.get(i).get("image1"));
                latest.add(t);
            }
            page.put("trends", latest);
        });
        on(b, "lv2/makeFriendCard/getACard", req -> {
            Account me = r.user(req);
            Map<String, Object> card = card(r.state.account(req.str("otherId")));
            return card == null ? null : r.row(card, me);
        });
    }

    /** 所有接口串行处理（帖子分散在各账号里）。 */
    private static void on(Backend b, String path, Handler h) {
        b.route(path, req -> {
            synchronized (LOCK) {
                return h.handle(req);
            }
        });
    }

    /**
     * 作者发一个帖子（kind 为 TRENDS/BISTRO/STORY；CARD 换掉他原来的名片），fields 是帖子的字段
     * （content、title、site、image1..4、img、voice…）；返回这个帖子。
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> publish(Account a, String kind, Map<String, Object> fields) {
        synchronized (LOCK) {
            Map<String, Object> p = new LinkedHashMap<>(fields);
            p.put("id", String.valueOf(NEXT_ID.getAndIncrement()));
            p.put("kind", kind);
            p.put("userId", a.id);
            p.put("createTime", String.valueOf(System.currentTimeMillis()));
            p.put("actions", new LinkedHashMap<String, Integer>());
            p.put("coins", new ArrayList<Map<String, Object>>());
            p.put("comments", new ArrayList<Map<String, Object>>());
            p.put("browse", 0);
            if (CARD.equals(kind)) a.profile.put(CARD, p);
            else ((List<Map<String, Object>>) a.profile.computeIfAbsent(kind, k -> new ArrayList<Map<String, Object>>())).add(p);
            return p;
        }
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> posts(Account a, String kind) {
        synchronized (LOCK) {
            return new ArrayList<>((List<Map<String, Object>>) a.profile.getOrDefault(kind, new ArrayList<>()));
        }
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> card(Account a) {
        return a == null ? null : (Map<String, Object>) a.profile.get(CARD);
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> comments(Map<String, Object> post) {
        return (List<Map<String, Object>>) post.get("comments");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Integer> actions(Map<String, Object> item) {
        return (Map<String, Integer>) item.get("actions");
    }

    private Account user(Req req) throws ApiError {
        return state.requireUser(req);
    }

    // ---------------- 帖子 ----------------

    private Object addTrends(Req req) throws ApiError {
        Map<String, Object> t = req.map("trends");
        Account me = t == null ? null : state.session(String.valueOf(t.get("userId")), req.str("token"));
        if (me == null) throw new ApiError(402, "token已失效");
        if (me.sex == 1 && me.num("vipState") <= 1 && "2".equals(String.valueOf(state.config.get("isVipTrends"))))
            throw new ApiError(403, "目前发布动态只对会员开放");
        if (me.sex == 2 && me.num("authRealPhoto") != 1) throw new ApiError(403, "真人认证通过后才能发布动态");
        if (blank(t.get("content"))) throw new ApiError(400, "内容不能为空");
        if (blank(t.get("image1"))) throw new ApiError(400, "至少传一张图片");
        t.remove("userId");
        return row(publish(me, TRENDS, t), me);
    }

    /** 帖子列表，最新的在前（酒馆 sortType 2 按点赞数）；ownerId 为 null 时是所有人的（不含双方拉黑的、按 type 筛性别）。 */
    private Object list(Account me, String kind, String ownerId, Req req) throws ApiError {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Account a : state.accounts()) {
            if (ownerId != null ? !a.id.equals(ownerId) : blocked(me, a) || (req.integer("type", 0) > 0 && a.sex != req.integer("type", 0)))
                continue;
            all.addAll(posts(a, kind));
        }
        Comparator<Map<String, Object>> newest = Comparator.comparingLong(p -> Long.parseLong((String) p.get("id")));
        all.sort("2".equals(req.str("sortType")) ? Comparator.comparingInt(DynamicRoutes::lauds).thenComparing(newest).reversed() : newest.reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : page(all, req)) out.add(row(p, me));
        return out;
    }

    private Object deletePost(Req req, String kind, String idField) throws ApiError {
        Account me = user(req);
        Map<String, Object> p = post(kind, req.str(idField));
        if (!me.id.equals(p.get("userId"))) throw new ApiError(403, "只能删除自己发布的内容");
        state.account((String) p.get("userId")).profile.put(kind, remove(posts(me, kind), p));
        return null;
    }

    /** 赞（动态还有 action 2 踩）；cancel 取消。不能赞自己的，已赞过 405。 */
    private Object laud(Req req, String kind, String idField, boolean cancel) throws ApiError {
        Account me = user(req);
        Map<String, Object> p = post(kind, req.str(idField));
        Map<String, Integer> actions = actions(p);
        if (cancel) {
            if (actions.remove(me.id) == null) throw new ApiError(403, "您还没有点赞");
            return null;
        }
        if (me.id.equals(p.get("userId"))) throw new ApiError(403, "不能给自己点赞哦！");
        if (actions.containsKey(me.id)) throw new ApiError(405, "您已经点过了");
        actions.put(me.id, req.integer("action", 1));
        return null;
    }

    /** 看一次：浏览数加一，返回帖子。 */
    private Object browse(Req req, String kind, String idField) throws ApiError {
        Account me = user(req);
        Map<String, Object> p = post(kind, req.str(idField));
        p.put("browse", ((Number) p.get("browse")).intValue() + 1);
        return row(p, me);
    }

    /** 投币：dia 个钻石从投币人那里扣掉，记在帖子上。 */
    @SuppressWarnings("unchecked")
    private Object coin(Req req, String kind, String idField) throws ApiError {
        Account me = user(req);
        Map<String, Object> p = post(kind, req.str(idField));
        int dia = req.integer("dia", 0);
        if (dia <= 0) throw new ApiError(400, "请输入要投的钻石数");
        if (me.id.equals(p.get("userId"))) throw new ApiError(403, "不能给自己投币哦");
        if (me.num("diamondNum") < dia) throw new ApiError(405, "钻石不足，请先充值");
        me.profile.put("diamondNum", me.num("diamondNum") - dia);
        Map<String, Object> c = new LinkedHashMap<>(author(me));
        c.put("userId", me.id);
        c.put("coinCount", dia);
        c.put("createTime", String.valueOf(System.currentTimeMillis()));
        ((List<Map<String, Object>>) p.get("coins")).add(0, c);
        return null;
    }

    @SuppressWarnings("unchecked")
    private Object coinList(Req req, String kind, String idField) throws ApiError {
        user(req);
        return page((List<Map<String, Object>>) post(kind, req.str(idField)).get("coins"), req);
    }

    // ---------------- 评论 ----------------

    /** 顶层评论，最新的在前。 */
    private Object comments(Req req, String kind, String idField) throws ApiError {
        Account me = user(req);
        Map<String, Object> p = post(kind, req.str(idField));
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> c : comments(p)) {
            if ("0".equals(c.get("superId"))) top.add(0, c);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : page(top, req)) out.add(commentRow(p, c, me));
        return out;
    }

    /** 一条顶层评论下的回复，先回复的在前。 */
    private Object replies(Req req) throws ApiError {
        Account me = user(req);
        Map<String, Object>[] found = comment(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : comments(found[0])) {
            if (found[1].get("id").equals(c.get("superId"))) list.add(c);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : page(list, req)) out.add(commentRow(found[0], c, me));
        return out;
    }

    private Object addComment(Req req, String kind, String idField) throws ApiError {
        Account me = user(req);
        Map<String, Object> p = post(kind, req.str(idField));
        if (blank(req.str("content"))) throw new ApiError(400, "评论内容不能为空");
        String parentId = req.str("parentId", "0"), superId = req.str("superId", "0");
        if (!"0".equals(parentId) && find(comments(p), parentId) == null) throw new ApiError(400, "回复的评论不存在");
        if (!"0".equals(superId) && find(comments(p), superId) == null) throw new ApiError(400, "回复的评论不存在");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", String.valueOf(NEXT_ID.getAndIncrement()));
        c.put("userId", me.id);
        c.put("content", req.str("content"));
        c.put("img", req.str("img"));
        c.put("parentId", parentId);
        c.put("superId", "0".equals(superId) ? parentId : superId);
        c.put("createTime", String.valueOf(System.currentTimeMillis()));
        c.put("actions", new LinkedHashMap<String, Integer>());
        comments(p).add(c);
        return null;
    }

    /** 评论人或帖子作者可以删；删顶层评论时它的回复一起删。 */
    private Object deleteComment(Req req, String kind) throws ApiError {
        Account me = user(req);
        Map<String, Object>[] found = comment(req);
        if (!kind.equals(found[0].get("kind"))) throw new ApiError(400, "评论不存在");
        if (!me.id.equals(found[1].get("userId")) && !me.id.equals(found[0].get("userId")))
            throw new ApiError(403, "只能删除自己的评论");
        Object id = found[1].get("id");
        comments(found[0]).removeIf(c -> c == found[1] || id.equals(c.get("superId")));
        return null;
    }

    /** 评论点赞（action 1）或点踩（2）；cancel 为 null 时（名片）同一接口再点一次就取消。 */
    private Object laudComment(Req req, String kind, Boolean cancel) throws ApiError {
        Account me = user(req);
        Map<String, Object>[] found = comment(req);
        if (!kind.equals(found[0].get("kind"))) throw new ApiError(400, "评论不存在");
        Map<String, Integer> actions = actions(found[1]);
        int action = req.integer("action", 1);
        Integer had = actions.get(me.id);
        if (Boolean.TRUE.equals(cancel) || (cancel == null && had != null && had == action)) {
            if (had == null || had != action) throw new ApiError(403, "您还没有点过");
            actions.remove(me.id);
        } else {
            if (had != null) throw new ApiError(405, had == 1 ? "您已经点赞了哦" : "您已经点踩了哦");
            actions.put(me.id, action);
        }
        return null;
    }

    // ---------------- 举报、公告 ----------------

    private Object complaint(Req req, String type) throws ApiError {
        Account me = user(req);
        if (blank(req.str("targetId"))) throw new ApiError(400, "举报对象不存在");
        if (blank(req.str("type"))) throw new ApiError(400, "请选择举报理由");
        return report(me, type, req.str("targetId"), req.str("content"));
    }

    @SuppressWarnings("unchecked")
    private Object report(Account me, String type, String targetId, String content) throws ApiError {
        if ("post".equals(type)) post(null, targetId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", type);
        r.put("targetId", targetId);
        if (content != null) r.put("content", content);
        ((List<Object>) me.profile.computeIfAbsent("reports", k -> new ArrayList<>())).add(r);
        return null;
    }

    /** 公告（data/dynamics.json）：noticeClass 1 动态、2 酒馆、3 故事，最多 sysNum 条。 */
    private Object notices(Req req) throws ApiError {
        user(req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : notices) {
            if (out.size() < req.integer("sysNum", 3) && String.valueOf(n.get("noticeClass")).equals(req.str("noticeClass")))
                out.add(n);
        }
        return out;
    }

    // ---------------- 查找与输出 ----------------

    /** kind 的帖子（kind 为 null 时任一种）；没有 -> 400。 */
    private Map<String, Object> post(String kind, String id) throws ApiError {
        for (Account a : state.accounts()) {
            for (String k : KINDS) {
                if (kind != null && !kind.equals(k)) continue;
                List<Map<String, Object>> list = CARD.equals(k) ? (card(a) == null ? new ArrayList<>() : List.of(card(a))) : posts(a, k);
                Map<String, Object> p = find(list, id);
                if (p != null) return p;
            }
        }
        throw new ApiError(400, "内容不存在或已删除");
    }

    /** 请求里 commentId（有的页面拼成 commontId）那条评论：{帖子, 评论}。 */
    @SuppressWarnings("unchecked")
    private Map<String, Object>[] comment(Req req) throws ApiError {
        String id = req.has("commentId") ? req.str("commentId") : req.str("commontId");
        for (Account a : state.accounts()) {
            for (String k : KINDS) {
                List<Map<String, Object>> list = CARD.equals(k) ? (card(a) == null ? new ArrayList<>() : List.of(card(a))) : posts(a, k);
                for (Map<String, Object> p : list) {
                    Map<String, Object> c = find(comments(p), id);
                    if (c != null) return new Map[]{p, c};
                }
            }
        }
        throw new ApiError(400, "评论不存在或已删除");
    }

    /** 帖子的样子（DynamicDataBean 与 BaseBeanNew 的字段都有）。 */
    @SuppressWarnings("unchecked")
    private Map<String, Object> row(Map<String, Object> p, Account me) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : p.entrySet()) {
            if (!(e.getValue() instanceof List || e.getValue() instanceof Map) && !e.getKey().equals("browse")) m.put(e.getKey(), e.getValue());
        }
        m.putAll(author(state.account((String) p.get("userId"))));
        Integer action = actions(p).get(me.id);
        m.put("action", action == null ? 0 : action);
        m.put("laudCount", lauds(p));
        m.put("commentNum", comments(p).size());
        m.put("browseCount", p.get("browse"));
        int coins = 0;
        for (Map<String, Object> c : (List<Map<String, Object>>) p.get("coins")) coins += ((Number) c.get("coinCount")).intValue();
        m.put("coinCount", coins);
        return m;
    }

    /** PingLunBean 的样子；帖子 id 放在 trendsId（动态、酒馆）、storyId 或 cardId。 */
    private Map<String, Object> commentRow(Map<String, Object> p, Map<String, Object> c, Account me) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "userId", "content", "img", "createTime", "parentId"}) m.put(k, c.get(k));
        m.putAll(author(state.account((String) c.get("userId"))));
        String kind = (String) p.get("kind");
        m.put(STORY.equals(kind) ? "storyId" : CARD.equals(kind) ? "cardId" : "trendsId", p.get("id"));
        Map<String, Object> parent = find(comments(p), (String) c.get("parentId"));
        if (parent != null && !parent.get("id").equals(c.get("superId")))
            m.put("replyNick", state.account((String) parent.get("userId")).nick);
        Integer action = actions(c).get(me.id);
        m.put("action", action == null ? 0 : action);
        m.put("laudCount", actions(c).values().stream().filter(v -> v == 1).count());
        m.put("stampCount", actions(c).values().stream().filter(v -> v == 2).count());
        m.put("replyNum", comments(p).stream().filter(x -> c.get("id").equals(x.get("superId"))).count());
        return m;
    }

    private static Map<String, Object> author(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nick", a.nick);
        m.put("sex", a.sex);
        m.put("age", a.num("age"));
        m.put("headImage", a.profile.get("userheads"));
        m.put("userheads", a.profile.get("userheads"));
        m.put("isAuth2", a.num("authVideo") == 1 ? 1 : a.num("authRealPhoto") == 1 ? 2 : 0);
        return m;
    }

    private static int lauds(Map<String, Object> p) {
        return (int) actions(p).values().stream().filter(v -> v == 1).count();
    }

    private boolean blocked(Account me, Account a) {
        return state.relations.blacks(me.id).contains(a.id) || state.relations.blacks(a.id).contains(me.id);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> m : list) {
            if (m.get("id").equals(id)) return m;
        }
        return null;
    }

    private static List<Map<String, Object>> remove(List<Map<String, Object>> list, Map<String, Object> item) {
        list.remove(item);
        return list;
    }

    private static boolean blank(Object s) {
        return s == null || s.toString().trim().isEmpty();
    }

    /** page 从 1 起，每页 pageSize（表单接口叫 rows）条。 */
    private static <T> List<T> page(List<T> list, Req req) {
        int size = Math.max(1, req.integer("pageSize", req.integer("rows", 10)));
        int from = Math.max(0, (req.integer("page", 1) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
