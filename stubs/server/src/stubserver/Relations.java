// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** 用户之间的关系：关注、好友、黑名单、访客（各区域共用）。每个集合按加入先后排列。 */
public class Relations {
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> friends = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> blacks = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> visitors = new ConcurrentHashMap<>();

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

    /** 看过 userId 主页的人 */
    public synchronized Set<String> visitors(String userId) {
        return visitors.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }
}
