// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 聊天区域：打招呼（能否聊天、预设招呼语、发招呼与每日次数、回复招呼、次数套餐）、客服列表和客服留言、IM 里显示的昵称头像，
 * 以及 IM 的服务端：app 的本地 IM（io.rong 替身）把发出的消息交来（im/send），这里排给收件人，收件人的 IM 来取（im/pull）。
 * 招呼语、每日免费次数、套餐、客服账号和客服留言来自 data/chat.json；客服账号在启动时建成普通账号。
 */
final class ChatRoutes {
    private final Backend b;
    private final State state;
    private final Map<String, Object> data;
    /** 客服账号 id */
    private final List<String> service = new ArrayList<>();
    /** 客服账号 id -> 它给新用户的留言 */
    private final Map<String, String> serviceMessages = new LinkedHashMap<>();
    /** "发起者>对方" -> 招呼内容 */
    private final Map<String, String> hellos = new LinkedHashMap<>();
    /** 对方回复过招呼的两人（两个方向都记），可以自由聊天 */
    private final Set<String> unlocked = new LinkedHashSet<>();
    /** "userId@日期" -> 当天已用的招呼次数 */
    private final Map<String, Integer> used = new HashMap<>();

    @SuppressWarnings("unchecked")
    private ChatRoutes(Backend b) throws ApiError {
        this.b = b;
        state = b.state();
        data = state.data().jsonObject("chat.json");
        for (Object o : (List<Object>) data.get("customerService")) {
            Map<String, Object> cs = (Map<String, Object>) o;
            // 性别 0：客服不出现在按性别列出的用户列表里
            Account a = state.createAccount(null, null, 0, (String) cs.get("nick"));
            a.profile.put("userheads", cs.get("userheads"));
            service.add(a.id);
            if (cs.get("message") != null) serviceMessages.put(a.id, (String) cs.get("message"));
        }
    }

    static void install(Backend b) {
        ChatRoutes r;
        try {
            r = new ChatRoutes(b);
        } catch (ApiError e) {
            throw new IllegalStateException(e);
        }
        b.route("sayHello/queryCanChat", req -> {
            Account me = b.state().requireUser(req);
            r.relation(me.id, req.str("otherId"));
            return null;
        });
        b.route("sayHelloAccoste/getSayHelloAccosteBySex", req -> r.helloTexts(b.state().requireUser(req)));
        b.route("sayHello/firstSayHello", req -> r.sayHello(b.state().requireUser(req), req.str("passiveId"), req.str("sayHelloContent")));
        b.route("sayHello/replySayHello2", req -> r.reply(b.state().requireUser(req), req.str("otherId")));
        b.route("sysUser/getCus", req -> r.customerService());
        // 匹配流程的客服留言：有留言的客服各给用户发一条
        b.route("lv2/kefu/getCustom", req -> {
            Account me = b.state().requireUser(req);
            r.serviceMessages.forEach((id, text) -> b.state().deliver(me.id, State.text("PRIVATE", id, id, text, null)));
            return null;
        });
        b.route("im/send", r::send);
        b.route("im/pull", req -> b.state().takeInbox(b.state().requireUser(req).id));
        b.route("appUser/getImage", req -> {
            Account a = b.state().account(req.str("userId"));
            return a == null ? null : r.person(a);
        });
    }

    private int free() {
        return ((Number) data.get("helloFree")).intValue();
    }

    /**
     * 两人的聊天关系，不能自由聊天时抛出：407 我拉黑了对方，408 对方拉黑了我，
     * 406 对方向我打过招呼、我可以回复，403 需要先打招呼。好友、客服、回复过招呼的两人，以及报名被同意的活动
     * 或报名了的约会的两方正常返回（200）。
     */
    private synchronized void relation(String me, String other) throws ApiError {
        if (state.account(other) == null) throw new ApiError(404, "用户不存在");
        Relations rel = state.relations;
        if (rel.blacks(me).contains(other)) throw new ApiError(407, "对方已被您拉黑");
        if (rel.blacks(other).contains(me)) throw new ApiError(408, "您已被对方拉黑");
        if (rel.friends(me).contains(other) || rel.enrolled(me).contains(other) || service.contains(other) || service.contains(me)
                || unlocked.contains(me + ">" + other)) return;
        if (hellos.containsKey(other + ">" + me)) throw new ApiError(406, "对方向您打了招呼");
        throw new ApiError(403, "只有报名活动或者加好友才可解锁聊天");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> helloTexts(Account me) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> bySex = (Map<String, Object>) data.get("helloTexts");
        for (Object text : (List<Object>) bySex.getOrDefault(String.valueOf(me.sex), new ArrayList<>())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("content", text);
            list.add(m);
        }
        return list;
    }

    /** 发招呼：会员不限次数，其他人每天 helloFree 次，用完 403。 */
    private synchronized Object sayHello(Account me, String other, String content) throws ApiError {
        if (content == null || content.trim().isEmpty()) throw new ApiError(400, "招呼内容不能为空");
        try {
            relation(me.id, other);
            return null;
        } catch (ApiError e) {
            if (e.status() != 403 && e.status() != 406) throw e;
        }
        String day = me.id + "@" + LocalDate.now();
        int n = used.getOrDefault(day, 0);
        if (me.num("vipState") < 2 && n >= free()) throw new ApiError(403, "今日打招呼次数已用完");
        used.put(day, n + 1);
        hellos.put(me.id + ">" + other, content);
        return null;
    }

    /** 回复对方的招呼后两人可以自由聊天；对方没打过招呼 -> 403。 */
    private synchronized Object reply(Account me, String other) throws ApiError {
        if (!hellos.containsKey(other + ">" + me.id)) throw new ApiError(403, "对方没有向您打招呼");
        unlocked.add(me.id + ">" + other);
        unlocked.add(other + ">" + me.id);
        return null;
    }

    /**
     * IM 发出的一条消息（字段同 State.imMessage）：单聊排给对方（他看到的会话是发送者），群聊（大厅 666 也是群）
     * 排给群里除发送者外的每个人；发送者在群里禁言中时拒绝（22408，即 IM 的 FORBIDDEN_IN_GROUP），谁也收不到。
     * 回答排给发送者的消息。
     */
    private Object send(Req req) throws ApiError {
        Account me = state.requireUser(req);
        Map<String, Object> m = new LinkedHashMap<>(req.params());
        m.remove("userId");
        m.remove("token");
        m.put("senderUserId", me.id);
        if ("GROUP".equals(m.get("type"))) {
            if (GroupRoutes.of(b).muted(req.str("targetId"), me.id)) throw new ApiError(22408, "您已被禁言");
            for (String id : GroupRoutes.of(b).members(req.str("targetId"))) {
                if (!id.equals(me.id)) state.deliver(id, m);
            }
        } else {
            m.put("targetId", me.id);
            state.deliver(req.str("targetId"), m);
        }
        return state.takeInbox(me.id);
    }

    private List<Map<String, Object>> customerService() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : service) list.add(person(state.account(id)));
        return list;
    }

    /** PersonInfoBean / UserHeadNameBean 的 id、昵称、头像。 */
    private Map<String, Object> person(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("userId", a.id);
        m.put("nick", a.nick);
        Object head = a.profile.get("userheads");
        m.put("headImage", head == null ? "" : b.absolute(head.toString()));
        return m;
    }
}
