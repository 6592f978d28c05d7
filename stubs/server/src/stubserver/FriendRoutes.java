// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的好友 / 关注 / 粉丝 / 黑名单 / 访客的列表（PersonInfoBean、RecodeDataBean），拉黑与移出黑名单，
 * 好友申请（GroupBean；申请和回答都在对方的“好友通知”里通知）。关注、好友、黑名单、访客都在 State.relations
 * （关注和主页访问由首页区域写入）；好友申请在这里。列表最近的在前，page 从 1 开始，每页 rows（好友申请是 pageSize）条。
 */
final class FriendRoutes {

    /** 一条好友申请；state 1 待处理，2 已同意，3 已拒绝。 */
    private static final class Apply {
        String id;
        String from;
        String to;
        String content;
        long createTime = System.currentTimeMillis();
        int state = 1;
    }

    private final State state;
    private final Relations rel;
    private final List<Apply> applies = new ArrayList<>();

    private FriendRoutes(State state) {
        this.state = state;
        this.rel = state.relations;
    }

    static void install(Backend b) {
        FriendRoutes r = new FriendRoutes(b.state());
        State s = b.state();
        b.route("appUser/getMyFriend", req -> {
            Account me = s.requireUser(req);
            return r.people(req, me, r.rel.friends(me.id));
        });
        b.route("attentionList/selectMyA", req -> {
            Account me = r.user(req);
            return r.people(req, me, r.rel.follows(me.id));
        });
        b.route("attentionList/selectAMy", req -> {
            Account me = r.user(req);
            List<String> fans = new ArrayList<>();
            for (Account a : s.accounts()) {
                if (r.rel.follows(a.id).contains(me.id)) fans.add(a.id);
            }
            return r.people(req, me, fans);
        });
        b.route("blackList/selectAll", req -> {
            Account me = r.user(req);
            return r.people(req, me, r.rel.blacks(me.id));
        });
        b.route("blackList/add", req -> {
            Account me = r.user(req);
            Account other = r.other(req.str("blackId"));
            if (other == me) throw new ApiError(403, "不能拉黑自己");
            r.rel.blacks(me.id).add(other.id);
            return null;
        });
        b.route("blackList/delete", req -> {
            Account me = r.user(req);
            if (!r.rel.blacks(me.id).remove(req.str("blackId"))) throw new ApiError(403, "对方不在您的黑名单中");
            return null;
        });
        b.route("visitor/record", r::visits);
        b.route("lv2/friend/addFriend", r::addFriend);
        b.route("lv2/friend/getApplyList", r::applyList);
        b.route("lv2/friend/agreeApply", req -> r.answer(req, 2));
        b.route("lv2/friend/refuseApply", req -> r.answer(req, 3));
        // 未读的申请数没有界面读取（NotificationListActivity 无入口），这里只验登录
        b.route("userMassageList/clearFriendUnread", req -> {
            s.requireUser(req);
            return null;
        });
    }

    /** 表单接口的登录者在 id 字段里。 */
    private Account user(Req req) throws ApiError {
        Account a = state.session(req.str("id"), req.str("token"));
        if (a == null) throw new ApiError(402, "token已失效");
        return a;
    }

    private Account other(String id) throws ApiError {
        Account a = state.account(id);
        if (a == null) throw new ApiError(403, "用户不存在");
        return a;
    }

    /** ids 按加入先后排列；回答最近的在前、按 page/rows 取一页的 PersonInfoBean。 */
    private List<Map<String, Object>> people(Req req, Account me, Collection<String> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : page(req, "rows", reversed(ids))) {
            Account a = state.account(id);
            if (a == null) continue;
            Map<String, Object> m = brief(a);
            m.put("userId", a.id);
            m.put("userHand", a.profile.get("userheads"));
            m.put("age", a.num("age"));
            m.put("isMutual", rel.follows(me.id).contains(a.id) && rel.follows(a.id).contains(me.id) ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    /** type 1 谁看过我，type 2 我看过谁（RecodeDataBean，visitorTime 是毫秒）。 */
    private Object visits(Req req) throws ApiError {
        Account me = state.requireUser(req);
        boolean mine = "2".equals(req.str("type"));
        List<String> ids = new ArrayList<>();
        if (mine) {
            for (Account a : state.accounts()) {
                if (rel.visitors(a.id).contains(me.id)) ids.add(a.id);
            }
            ids.sort((x, y) -> Long.compare(rel.visitTime(me.id, x), rel.visitTime(me.id, y)));
        } else {
            ids.addAll(rel.visitors(me.id));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : page(req, "rows", reversed(ids))) {
            Account a = state.account(id);
            Map<String, Object> m = brief(a);
            m.put("visitorTime", String.valueOf(mine ? rel.visitTime(me.id, a.id) : rel.visitTime(a.id, me.id)));
            out.add(m);
        }
        return out;
    }

    private Object addFriend(Req req) throws ApiError {
        Account me = state.requireUser(req);
        Account other = other(req.str("otherId"));
        if (other == me) throw new ApiError(403, "不能添加自己为好友");
        if (rel.friends(me.id).contains(other.id)) throw new ApiError(403, "你们已经是好友了");
        if (rel.blacks(me.id).contains(other.id)) throw new ApiError(403, "对方已被您拉黑，若想继续了解请到好友-黑名单中移除");
        if (rel.blacks(other.id).contains(me.id)) throw new ApiError(403, "您已被对方拉黑了,无法继续沟通哦");
        synchronized (applies) {
            for (Apply a : applies) {
                if (a.state == 1 && a.from.equals(me.id) && a.to.equals(other.id)) throw new ApiError(403, "您已提交申请，等待对方回应");
            }
            Apply a = new Apply();
            a.id = String.valueOf(applies.size() + 1);
            a.from = me.id;
            a.to = other.id;
            a.content = req.str("content");
            applies.add(a);
        }
        state.notice(other.id, "好友通知", me.nick + "请求添加您为好友", null);
        return null;
    }

    /** 我发出的和发给我的申请（GroupBean）：userId 是申请人，otherParty* 是相对我的另一方。 */
    private Object applyList(Req req) throws ApiError {
        Account me = state.requireUser(req);
        List<Apply> mine = new ArrayList<>();
        synchronized (applies) {
            for (Apply a : applies) {
                if (a.from.equals(me.id) || a.to.equals(me.id)) mine.add(a);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Apply a : page(req, "pageSize", reversed(mine))) {
            Account other = state.account(a.from.equals(me.id) ? a.to : a.from);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("userId", a.from);
            m.put("content", a.content);
            m.put("createTime", a.createTime);
            m.put("state", a.state);
            m.put("otherPartyId", other.id);
            m.put("otherPartyNick", other.nick);
            m.put("otherPartyHead", other.profile.get("userheads"));
            out.add(m);
        }
        return out;
    }

    /** 被申请人同意（2，双方成为好友）或拒绝（3）一条待处理的申请。 */
    private Object answer(Req req, int result) throws ApiError {
        Account me = state.requireUser(req);
        synchronized (applies) {
            for (Apply a : applies) {
                if (!a.id.equals(req.str("applyId"))) continue;
                if (!a.to.equals(me.id)) throw new ApiError(403, "无权处理该申请");
                if (a.state != 1) throw new ApiError(403, "该申请已处理");
                a.state = result;
                if (result == 2) {
                    rel.friends(a.from).add(a.to);
                    rel.friends(a.to).add(a.from);
                }
                state.notice(a.from, "好友通知", me.nick + (result == 2 ? "同意了" : "拒绝了") + "您的好友申请", null);
                return null;
            }
        }
        throw new ApiError(403, "申请不存在");
    }

    private static Map<String, Object> brief(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("nick", a.nick);
        m.put("headImage", a.profile.get("userheads"));
        m.put("sex", a.sex);
        m.put("province", a.profile.get("province"));
        m.put("city", a.profile.get("city"));
        return m;
    }

    private static <T> List<T> reversed(Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    private static <T> List<T> page(Req req, String sizeField, List<T> all) {
        int size = Math.max(1, req.integer(sizeField, 10));
        int from = (Math.max(1, req.integer("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }
}
