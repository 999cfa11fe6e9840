// Stand-in for the IM SDK's user cache, which no registry serves: no IM service here, so it keeps
// the users it is given, by id; a user not given is not in the cache (null).
package usercache;

import com.kwai.user.base.chat.target.bean.UserSimpleInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserCache {
    private static final Map<String, UserSimpleInfo> users = new ConcurrentHashMap<>();

    private UserCache() {
    }

    public static UserSimpleInfo getUser(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public static void putUser(UserSimpleInfo user) {
        users.put(user.mId, user);
    }
}
