// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** 用户之间的关系：关注、好友、黑名单、访客、报名（各区域共用）。每个集合按加入先后排列。 */
public class Relations {
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> friends = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> blacks = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> visitors = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> enrolled = new ConcurrentHashMap<>();
    /** "看的人>被看的人" -> 最近一次访问的时间（毫秒） */
    private final Map<String, Long> visitTimes = new ConcurrentHashMap<>();

    /** userId 关注的人 */
    public synchronized Set<String> follows(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** userId 的好友（双向，加好友时两边都加） */
    public synchronized Set<String> friends(String userId) {
        return friends.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** userId 拉黑的人 */
    public synchronized Set<String> blacks(String userId) {
        return blacks.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** 和 userId 之间有已同意的活动报名或约会报名的人（双向，两边都加），可以自由聊天 */
    public synchronized Set<String> enrolled(String userId) {
        return enrolled.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    public synchronized void enroll(String a, String b) {
        enrolled(a).add(b);
        enrolled(b).add(a);
    }

    /** 看过 userId 主页的人；add 记下访问时间，再次访问的人移到最后（最近） */
    public synchronized Set<String> visitors(String userId) {
        return visitors.computeIfAbsent(userId, k -> new LinkedHashSet<String>() {
            @Override
            public boolean add(String viewer) {
                visitTimes.put(viewer + ">" + k, System.currentTimeMillis());
                boolean again = remove(viewer);
                return super.add(viewer) && !again;
            }
        });
    }

    /** viewer 最近一次看 userId 主页的时间（毫秒），没看过为 0 */
    public long visitTime(String viewer, String userId) {
        Long t = visitTimes.get(viewer + ">" + userId);
        return t == null ? 0 : t;
    }
}
