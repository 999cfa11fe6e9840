// Stand-in for the IM SDK's follow call, which no registry serves: no IM relation service here, so
// a follow is kept in memory (by user id) and answered as made, to the callback at once.
package followapi;

import java.util.LinkedHashSet;
import java.util.Set;

import follow.FollowRequest;

public final class FollowApi {
    private static final Set<String> followed = new LinkedHashSet<>();

    private FollowApi() {
    }

    public interface Callback {
        void onFollowed(FollowRequest request);

        void onFollowFailed(FollowRequest request, Throwable error);
    }

    public static void follow(FollowRequest request, Callback callback) {
        if (request.userId == null || request.userId.isEmpty()) {
            callback.onFollowFailed(request, new IllegalArgumentException("no user id"));
            return;
        }
        synchronized (followed) {
            followed.add(request.userId);
        }
        callback.onFollowed(request);
    }

    public static boolean isFollowed(String userId) {
        synchronized (followed) {
            return followed.contains(userId);
        }
    }
}
