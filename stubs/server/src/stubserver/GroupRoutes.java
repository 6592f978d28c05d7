// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

/**
 * 群（lv2/group/*）、加群申请、群红包（lv2/redPackets/*）和群圈子的轮播图（data/circle-banners.json）。
 * 群状态 state：1 审核中（新建的群，审核是真服务器后台的事，这里由测试改成 2）、2 通过、3 未通过、5 已解散；
 * 列表只显示通过的群。外显 isInvisible：0 外显、1 隐藏（群主切换，隐藏的群不在群列表里）。
 * 身份 role：1 成员、2 管理员、3 群主，0 = 不在群里。开关 diaJoin / photoJoin：2 开、1 关。
 * 聊天大厅（群 666）人人可进，身份和禁言同别的群（大厅的管理员由后台设）；群主可付 minGroupDate 钻石把自己通过审核的群
 * 推荐到大厅（推荐消息由 app 自己发进大厅）。
 * 申请 state：1 待审核、2 同意、3 拒绝；申请通知群主和管理员，审核结果通知申请人（“群通知”）。
 * 红包的钻石发出时离开发送者的 diamondNum，打开的人随机分得，24 小时后过期。
 */
public final class GroupRoutes {
    private static final Map<State, GroupRoutes> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final long DAY = 24 * 3600 * 1000L;

    public static final class Group {
        public final String id;
        public final String ownerId;
        public final long createTime = System.currentTimeMillis();
        public String name, groupClass, heads, content;
        public int countNum, state = 1, diaJoin = 1, diaNum, photoJoin = 1, isGag, redNum, isInvisible;
        /** userId -> role，按加入先后 */
        public final Map<String, Integer> members = new LinkedHashMap<>();
        /** userId -> 禁言到（毫秒） */
        public final Map<String, Long> mutedUntil = new LinkedHashMap<>();

        Group(String id, String ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    public static final class Apply {
        public final String id, groupId, userId, content;
        public final long createTime = System.currentTimeMillis();
        public int state = 1;

        Apply(String id, String groupId, String userId, String content) {
            this.id = id;
            this.groupId = groupId;
            this.userId = userId;
            this.content = content;
        }
    }

    public static final class Packet {
        public final String id, groupId, senderId, content;
        public final int price, num;
        public final long createTime = System.currentTimeMillis();
        /** userId -> 分得的钻石，按领取先后 */
        public final Map<String, Integer> taken = new LinkedHashMap<>();

        Packet(String id, String groupId, String senderId, int price, int num, String content) {
            this.id = id;
            this.groupId = groupId;
            this.senderId = senderId;
            this.price = price;
            this.num = num;
            this.content = content;
        }
    }

    private final State st;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<Apply> applies = new ArrayList<>();
    private final Map<String, Packet> packets = new LinkedHashMap<>();
    /** userId -> 上次清空群通知的时间 */
    private final Map<String, Long> cleared = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 1001;

    /** 公共约会大厅（app 里固定的群 "666"），人人可进，不在群列表里。 */
    static final String HALL = "666";

    private GroupRoutes(State st) {
        this.st = st;
        Group hall = new Group(HALL, "0");
        hall.name = "聊天大厅";
        hall.state = 2;
        hall.countNum = Integer.MAX_VALUE;
        groups.put(HALL, hall);
    }

    /** 某个后端替身上的群数据（测试用来布置和查看）。 */
    public static GroupRoutes of(Backend b) {
        return INSTANCES.get(b.state());
    }

    public synchronized Group create(Account owner, String name, String groupClass, int countNum, String heads, String content) {
        Group g = new Group(String.valueOf(nextId++), owner.id);
        g.name = name;
        g.groupClass = groupClass;
        g.countNum = countNum;
        g.heads = heads;
        g.content = content;
        g.members.put(owner.id, 3);
        groups.put(g.id, g);
        return g;
    }

    public synchronized List<Group> groups() {
        return new ArrayList<>(groups.values());
    }

    /** 群成员的 id（IM 的群消息排给他们）；没有这个群时为空。 */
    public synchronized List<String> members(String groupId) {
        Group g = groups.get(groupId);
        return g == null ? new ArrayList<>() : new ArrayList<>(g.members.keySet());
    }

    /** 这个群里 userId 是否在禁言中（IM 拒绝他的群消息）；没有这个群时为否。 */
    public synchronized boolean muted(String groupId, String userId) {
        Group g = groups.get(groupId);
        return g != null && muted(g, userId);
    }

    public synchronized List<Apply> applies() {
        return new ArrayList<>(applies);
    }

    public synchronized List<Packet> packets() {
        return new ArrayList<>(packets.values());
    }

    static void install(Backend b) {
        GroupRoutes r = new GroupRoutes(b.state());
        INSTANCES.put(b.state(), r);
        r.routes(b);
    }

    private interface Action {
        Object run(Req req, Account me) throws ApiError;
    }

    /** 登录用户（userId+token）调用的接口，整个处理在本对象的锁内。 */
    private void on(Backend b, String path, Action action) {
        b.route(path, req -> {
            Account me = st.requireUser(req);
            synchronized (this) {
                return action.run(req, me);
            }
        });
    }

    /** 管理别人的接口：操作者是 adminId（带 token），被管理的成员是 userId。 */
    private void onMember(Backend b, String path, int minRole, MemberAction action) {
        b.route(path, req -> {
            if (st.session(req.str("adminId"), req.str("token")) == null) throw new ApiError(402, "token已失效");
            synchronized (this) {
                Group g = group(req);
                String target = req.str("userId");
                int mine = role(g, req.str("adminId"));
                if (mine < minRole || mine <= role(g, target) || role(g, target) == 0) throw new ApiError(403, "没有权限");
                action.run(req, g, target);
                return null;
            }
        });
    }

    private interface MemberAction {
        void run(Req req, Group g, String target) throws ApiError;
    }

    private void routes(Backend b) {
        Object banners = st.data().json("circle-banners.json");
        on(b, "lv2/circleBanner/getCircleBanners", (req, me) -> banners);
        on(b, "lv2/group/getGroupList", (req, me) -> {
            String key = req.str("groupName", "");
            return page(req, groups.values().stream().filter(g -> g.state == 2 && g.isInvisible == 0 && !g.id.equals(HALL) && g.name.contains(key))
                    .sorted((x, y) -> Long.compare(y.createTime, x.createTime)).map(g -> bean(g, me.id)).collect(Collectors.toList()));
        });
        on(b, "lv2/group/getMyGroupList", (req, me) -> Collections.singletonMap("myC", groups.values().stream()
                .filter(g -> g.ownerId.equals(me.id)).map(g -> bean(g, me.id)).collect(Collectors.toList())));
        on(b, "lv2/group/getMyJoinGroupList", (req, me) -> page(req, groups.values().stream()
                .filter(g -> g.state == 2 && !g.id.equals(HALL) && role(g, me.id) > 0 && role(g, me.id) < 3).map(g -> bean(g, me.id)).collect(Collectors.toList())));
        // otherId 在里面的群（自己看自己时 otherId 就是自己），isJoin 是我在不在
        on(b, "lv2/group/getUserGroupList", (req, me) -> Collections.singletonMap("groupList", groups.values().stream()
                .filter(g -> g.state == 2 && !g.id.equals(HALL) && role(g, req.str("otherId", me.id)) > 0).map(g -> bean(g, me.id)).collect(Collectors.toList())));
        on(b, "lv2/group/getHomeDatingList", (req, me) -> Collections.singletonList(bean(groups.get(HALL), me.id)));
        on(b, "lv2/group/addGroup", (req, me) -> {
            if (!HALL.equals(req.str("groupId"))) throw new ApiError(403, "只有大厅可以直接进入");
            groups.get(HALL).members.putIfAbsent(me.id, 1);
            return null;
        });
        // 大厅里我的身份和发言状态 state：0 头像未审核（不能发言）、1 正常、2 被禁言；没进过成员表的按成员
        on(b, "lv2/group/getDatingUserInfo", (req, me) -> {
            Group g = group(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("role", Math.max(1, role(g, me.id)));
            m.put("state", me.profile.get("userheads") == null ? 0 : muted(g, me.id) ? 2 : 1);
            return m;
        });
        on(b, "lv2/group/shareGroup", (req, me) -> {
            if (!HALL.equals(req.str("groupId"))) throw new ApiError(403, "只能推荐到大厅");
            Group g = groups.get(req.str("minGroupId"));
            if (g == null || role(g, me.id) != 3 || g.state != 2) throw new ApiError(403, "只有通过审核的群才可以推荐到大厅哦");
            ActivityRoutes.pay(me, ((Number) st.prices.get("minGroupDate")).intValue());
            return null;
        });
        on(b, "lv2/group/checkManager", (req, me) -> {
            if (role(group(req), me.id) < 2) throw new ApiError(403, "不是管理员");
            return null;
        });
        on(b, "lv2/group/checkIsJoin", (req, me) -> {
            if (role(group(req), me.id) == 0) throw new ApiError(406, "您还没有加入该群");
            if (me.sex == 1 && me.num("vipState") < 2) throw new ApiError(405, "您的会员已到期，续费后才能进入群聊");
            return null;
        });
        on(b, "lv2/group/getGroupInfo", (req, me) -> {
            Group g = group(req);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("rongMinGroup", bean(g, me.id));
            info.put("adminList", users(g, 2));
            info.put("my", Collections.singletonMap("state", muted(g, me.id) ? 2 : 1));
            return info;
        });
        on(b, "lv2/group/getGroupUser", (req, me) -> users(member(group(req), me, 1), 1));
        on(b, "lv2/group/createGroup", (req, me) -> {
            if (me.num("vipState") < 2) throw new ApiError(403, "开通会员后才能创建群哦");
            int count = req.integer("countNum", 0);
            if (empty(req.str("minGroupName")) || empty(req.str("groupClass")) || empty(req.str("groupHeads")) || count <= 0)
                throw new ApiError(403, "请填写完整的群资料");
            return create(me, req.str("minGroupName"), req.str("groupClass"), count, req.str("groupHeads"), req.str("content")).id;
        });
        on(b, "lv2/group/updateGroupInfo", (req, me) -> {
            Group g = member(group(req), me, 2);
            if (!empty(req.str("minGroupName"))) g.name = req.str("minGroupName");
            if (!empty(req.str("groupClass"))) g.groupClass = req.str("groupClass");
            if (!empty(req.str("groupHeads"))) g.heads = req.str("groupHeads");
            if (!empty(req.str("content"))) g.content = req.str("content");
            return null;
        });
        on(b, "lv2/group/showGroup", (req, me) -> {
            Group g = member(group(req), me, 3);
            g.isInvisible = 1 - g.isInvisible;
            return null;
        });
        on(b, "lv2/group/upLevel", (req, me) -> {
            Group g = member(group(req), me, 3);
            if (req.integer("level", 0) <= g.countNum) throw new ApiError(403, "只能升级为更大的群");
            g.countNum = req.integer("level", 0);
            return null;
        });
        on(b, "lv2/group/setOpenRed", (req, me) -> {
            Group g = member(group(req), me, 2);
            if (req.integer("type", 1) == 2 && req.integer("dia", 0) <= 0) throw new ApiError(403, "请填写入群红包的钻石数");
            g.diaJoin = req.integer("type", 1);
            g.diaNum = req.integer("dia", g.diaNum);
            return null;
        });
        on(b, "lv2/group/setOpenPic", (req, me) -> {
            member(group(req), me, 2).photoJoin = req.integer("type", 1);
            return null;
        });
        on(b, "lv2/group/muteAll", (req, me) -> {
            member(group(req), me, 2).isGag = 1;
            return null;
        });
        on(b, "lv2/group/unmuteAll", (req, me) -> {
            member(group(req), me, 2).isGag = 0;
            return null;
        });
        on(b, "lv2/group/quitGroup", (req, me) -> {
            Group g = member(group(req), me, 1);
            if (role(g, me.id) == 3) throw new ApiError(403, "群主不能退群，可以解散该群");
            g.members.remove(me.id);
            return null;
        });
        on(b, "lv2/group/dissolveGroup", (req, me) -> {
            Group g = member(group(req), me, 3);
            g.state = 5;
            g.members.clear();
            return null;
        });
        onMember(b, "lv2/group/setManager", 3, (req, g, target) -> g.members.put(target, 2));
        onMember(b, "lv2/group/cancelManager", 3, (req, g, target) -> {
            if (role(g, target) != 2) throw new ApiError(403, "对方不是管理员");
            g.members.put(target, 1);
        });
        onMember(b, "lv2/group/removeMember", 2, (req, g, target) -> g.members.remove(target));
        // 撤回：群里每个人的 IM 里这条消息（msgUid）换成撤回通知
        onMember(b, "lv2/group/recallMsg", 2, (req, g, target) -> {
            Map<String, Object> recall = new LinkedHashMap<>();
            recall.put("operatorId", req.str("adminId"));
            recall.put("recallTime", System.currentTimeMillis());
            for (String id : g.members.keySet()) {
                st.deliver(id, State.imMessage("GROUP", g.id, target, "RC:RcNtf", recall, req.str("msgUid")));
            }
        });
        onMember(b, "lv2/group/muteMember", 2, (req, g, target) -> {
            int minutes = req.integer("time", -1);
            if (minutes < 0) throw new ApiError(403, "请选择禁言时长");
            g.mutedUntil.put(target, minutes == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + minutes * 60000L);
        });

        // ---------------- 加群 ----------------
        on(b, "lv2/group/joinGroup", (req, me) -> {
            Group g = joinable(req, me);
            if (me.sex == 1 ? g.diaJoin == 2 : g.photoJoin == 2) throw new ApiError(403, "该群设置了加入限制");
            for (Apply a : applies) {
                if (a.groupId.equals(g.id) && a.userId.equals(me.id) && a.state == 1) throw new ApiError(403, "您已申请过，请等待审核");
            }
            applies.add(new Apply(String.valueOf(nextId++), g.id, me.id, req.str("content")));
            g.members.forEach((id, role) -> {
                if (role >= 2) st.notice(id, "群通知", me.nick + "申请加入" + g.name, null);
            });
            return null;
        });
        on(b, "lv2/group/joinGroupBoy", (req, me) -> {
            Group g = joinable(req, me);
            if (me.sex != 1 || g.diaJoin != 2) throw new ApiError(403, "该群没有开启钻石入群");
            // 入群钻石做成一个红包发进群里，群里原有的每人一份
            Packet p = send(me, g, g.diaNum, Math.min(g.diaNum, g.members.size()), "大家好，新人多多关照哦");
            g.members.put(me.id, 1);
            g.redNum++;
            return p.id;
        });
        on(b, "lv2/group/joinGroupGirl", (req, me) -> {
            Group g = joinable(req, me);
            if (me.sex != 2 || g.photoJoin != 2) throw new ApiError(403, "该群没有开启照片入群");
            if (empty(req.str("applyPhoto"))) throw new ApiError(403, "群主设置必须发送一张照片才能加群哦");
            g.members.put(me.id, 1);
            return null;
        });
        on(b, "lv2/group/getApplyList", (req, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = applies.size() - 1; i >= 0; i--) {
                Apply a = applies.get(i);
                Group g = groups.get(a.groupId);
                if (a.userId.equals(me.id) || role(g, me.id) >= 2) list.add(applyBean(a, g));
            }
            return page(req, list);
        });
        on(b, "lv2/group/agreeApply", (req, me) -> {
            Apply a = pending(req, me);
            Group g = groups.get(a.groupId);
            if (g.members.size() >= g.countNum) throw new ApiError(403, "群人数已满");
            g.members.put(a.userId, 1);
            a.state = 2;
            st.notice(a.userId, "群通知", "您加入" + g.name + "的申请已通过", null);
            return null;
        });
        on(b, "lv2/group/refuseApply", (req, me) -> {
            Apply a = pending(req, me);
            a.state = 3;
            st.notice(a.userId, "群通知", "您加入" + groups.get(a.groupId).name + "的申请被拒绝了", null);
            return null;
        });
        on(b, "lv2/group/getUnreadNum", (req, me) -> applies.stream().filter(a -> a.state == 1
                && role(groups.get(a.groupId), me.id) >= 2 && a.createTime > cleared.getOrDefault(me.id, 0L)).count());
        on(b, "userMassageList/clearGroupUnread", (req, me) -> {
            cleared.put(me.id, System.currentTimeMillis());
            return null;
        });

        // ---------------- 红包 ----------------
        on(b, "lv2/redPackets/sendRedPacket", (req, me) -> {
            int price = req.integer("price", 0), num = req.integer("num", 0);
            if (num <= 0 || num > price) throw new ApiError(403, "每个红包至少1钻石哦");
            return send(me, member(group(req), me, 1), price, num, req.str("content")).id;
        });
        on(b, "lv2/redPackets/getRedPacketInfo", (req, me) -> packetBean(packet(req.str("packetsId")), me.id, null));
        on(b, "lv2/redPackets/grabRedEnvelope", (req, me) -> {
            Packet p = packet(req.str("packetId"));
            member(groups.get(p.groupId), me, 1);
            if (p.taken.containsKey(me.id)) throw new ApiError(403, "您已经领过这个红包了");
            if (p.taken.size() >= p.num) throw new ApiError(403, "红包已抢完");
            if (System.currentTimeMillis() - p.createTime > DAY) throw new ApiError(403, "红包已过期");
            int remaining = p.price - p.taken.values().stream().mapToInt(Integer::intValue).sum();
            int left = p.num - p.taken.size();
            int amount = left == 1 ? remaining : 1 + random.nextInt(Math.min(remaining - (left - 1), Math.max(1, 2 * remaining / left - 1)));
            p.taken.put(me.id, amount);
            me.profile.put("diamondNum", me.num("diamondNum") + amount);
            return packetBean(p, me.id, amount);
        });
    }

    // ---------------- 查找与检查 ----------------

    private Group group(Req req) throws ApiError {
        Group g = groups.get(req.str("groupId"));
        if (g == null || g.state == 5) throw new ApiError(403, "该群不存在或已解散");
        return g;
    }

    private static int role(Group g, String userId) {
        return g == null || userId == null ? 0 : g.members.getOrDefault(userId, 0);
    }

    /** 我在群里的身份至少是 minRole，否则 403。 */
    private static Group member(Group g, Account me, int minRole) throws ApiError {
        int role = role(g, me.id);
        if (role == 0) throw new ApiError(403, "您还没有加入该群");
        if (role < minRole) throw new ApiError(403, "没有权限");
        return g;
    }

    private Group joinable(Req req, Account me) throws ApiError {
        Group g = group(req);
        if (g.state != 2) throw new ApiError(403, "该群还没有通过审核");
        if (role(g, me.id) > 0) throw new ApiError(403, "您已经在群里了");
        if (g.members.size() >= g.countNum) throw new ApiError(403, "群人数已满");
        return g;
    }

    private Apply pending(Req req, Account me) throws ApiError {
        for (Apply a : applies) {
            if (a.id.equals(req.str("applyId"))) {
                member(groups.get(a.groupId), me, 2);
                if (a.state != 1) throw new ApiError(403, "该申请已处理");
                return a;
            }
        }
        throw new ApiError(403, "申请不存在");
    }

    private static boolean muted(Group g, String userId) {
        return g.mutedUntil.getOrDefault(userId, 0L) > System.currentTimeMillis();
    }

    private Packet send(Account me, Group g, int price, int num, String content) throws ApiError {
        ActivityRoutes.pay(me, price);
        Packet p = new Packet(String.valueOf(nextId++), g.id, me.id, price, Math.max(1, num), content);
        packets.put(p.id, p);
        return p;
    }

    private Packet packet(String id) throws ApiError {
        Packet p = packets.get(id);
        if (p == null) throw new ApiError(403, "红包不存在");
        return p;
    }

    // ---------------- app 的数据形状 ----------------

    /** GroupBean / GroupsInfoBeans.RongMinGroupBean / MyGroupListMangerBean.MyCBean */
    private static Map<String, Object> bean(Group g, String me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("minGroupName", g.name);
        m.put("groupClass", g.groupClass);
        m.put("groupHeads", text(g.heads));
        m.put("content", g.content);
        m.put("countNum", g.countNum);
        m.put("userNum", g.members.size());
        m.put("createTime", g.createTime);
        m.put("groupState", g.state);
        m.put("diaJoin", g.diaJoin);
        m.put("diaNum", g.diaNum);
        m.put("photoJoin", g.photoJoin);
        m.put("isGag", g.isGag);
        m.put("isInvisible", g.isInvisible);
        m.put("redNum", g.redNum);
        m.put("role", role(g, me));
        m.put("isJoin", role(g, me) > 0 ? 2 : 1);
        return m;
    }

    /** GroupUserBean（minRole 2 = 群主和管理员，群主在前） */
    private List<Map<String, Object>> users(Group g, int minRole) {
        List<Map<String, Object>> list = new ArrayList<>();
        g.members.entrySet().stream().filter(e -> e.getValue() >= minRole).sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> {
            Map<String, Object> m = user(e.getKey());
            m.put("role", e.getValue());
            list.add(m);
        });
        return list;
    }

    private Map<String, Object> user(String id) {
        Account a = st.account(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", id);
        m.put("nick", a == null ? "" : a.nick);
        m.put("userheads", a == null ? "" : text((String) a.profile.get("userheads")));
        m.put("vipLv", a == null ? 0 : a.num("vipLv"));
        m.put("vipState", a == null ? 1 : a.num("vipState"));
        return m;
    }

    private Map<String, Object> applyBean(Apply a, Group g) {
        Map<String, Object> m = user(a.userId);
        m.put("id", a.id);
        m.put("groupId", g.id);
        m.put("minGroupName", g.name);
        m.put("groupHeads", text(g.heads));
        m.put("content", a.content);
        m.put("createTime", a.createTime);
        m.put("state", a.state);
        return m;
    }

    /** RedPaperInfo；amount 不为 null 时 price 是这次分得的钻石 */
    private Map<String, Object> packetBean(Packet p, String me, Integer amount) {
        Map<String, Object> sender = user(p.senderId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("nick", sender.get("nick"));
        m.put("otherNick", sender.get("nick"));
        m.put("userheads", sender.get("userheads"));
        m.put("content", p.content);
        m.put("price", amount != null ? amount : p.price);
        m.put("num", p.num);
        m.put("receiveNum", p.taken.size());
        m.put("receivePrice", p.taken.values().stream().mapToInt(Integer::intValue).sum());
        m.put("isGet", p.taken.containsKey(me) ? 2 : 1);
        m.put("redState", p.taken.size() >= p.num ? 2 : System.currentTimeMillis() - p.createTime > DAY ? 3 : 1);
        m.put("redPacketsDetails", p.taken.entrySet().stream().map(e -> {
            Map<String, Object> d = user(e.getKey());
            d.put("price", e.getValue());
            return d;
        }).collect(Collectors.toList()));
        return m;
    }

    private static <T> List<T> page(Req req, List<T> all) {
        int size = Math.max(1, req.integer("pageSize", 10));
        int from = Math.max(0, (req.integer("page", 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
