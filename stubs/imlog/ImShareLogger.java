// Stand-in for the IM share log SDK, which no registry serves: no log service here, so it keeps
// what it is given (share packages reported, follow events) in memory, newest last.
package imlog;

import java.util.ArrayList;
import java.util.List;

import sharelog.SharePackage;

public class ImShareLogger {
    public static final List<SharePackage> reported = new ArrayList<>();
    public static final List<String> followEvents = new ArrayList<>();

    public static SharePackage buildSharePackage(String listId, int action) {
        SharePackage sharePackage = new SharePackage();
        sharePackage.listId = listId == null ? "" : listId;
        sharePackage.action = action;
        return sharePackage;
    }

    public static void report(SharePackage sharePackage) {
        synchronized (reported) {
            reported.add(sharePackage);
        }
    }

    public static void logFollow(String listId, String userId, int action, int reasonType, int position) {
        synchronized (followEvents) {
            followEvents.add("follow:" + listId + ":" + userId + ":" + action + ":" + reasonType + ":" + position);
        }
    }

    public static void logFollowClick(String userId, boolean cancel) {
        synchronized (followEvents) {
            followEvents.add("click:" + userId + ":" + cancel);
        }
    }
}
