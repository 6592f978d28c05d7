/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/** 用户与群组信息缓存。缓存里没有的用户问 UserInfoProvider，设置了缓存时把结果存下。 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> mUsers = new HashMap<>();
    private final Map<String, Group> mGroups = new HashMap<>();
    private RongIM.UserInfoProvider mProvider;
    private boolean mCacheUserInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        mProvider = provider;
        mCacheUserInfo = isCacheUserInfo;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            UserInfo cached = mUsers.get(userId);
            if (cached != null) {
                return cached;
            }
            provider = mProvider;
        }
        UserInfo info = provider == null ? null : provider.getUserInfo(userId);
        if (info != null && mCacheUserInfo) {
            setUserInfo(info);
        }
        return info;
    }

    public synchronized void setUserInfo(UserInfo info) {
        mUsers.put(info.getUserId(), info);
    }

    /**
     * Only the cache is read here, so a group never stored with setGroupInfo gives null and its
     * row falls back to the target id. IMKit asks the GroupInfoProvider registered through RongIM
     * when the group is not cached.
     */
    public synchronized Group getGroupInfo(String groupId) {
        return mGroups.get(groupId);
    }

    public synchronized void setGroupInfo(Group group) {
        mGroups.put(group.getId(), group);
    }
}
