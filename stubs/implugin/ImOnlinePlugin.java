// Stand-in for the IM SDK's online-status plugin, which no registry serves: no IM connection
// here, so it answers the statuses it is given (online flag and text, by user id; none given,
// offline with no text) and logs no online groups unless told to.
package implugin;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public class ImOnlinePlugin {
    private final Map<String, Pair<Boolean, String>> statuses = new ConcurrentHashMap<>();
    public boolean groupOnlineLogEnabled;

    public boolean isGroupOnlineLogEnabled() {
        return groupOnlineLogEnabled;
    }

    public void putStatus(String userId, boolean online, String text) {
        statuses.put(userId, new Pair<>(online, text));
    }

    public Observable<Pair<Boolean, String>> observeOnlineStatus(String userId) {
        Pair<Boolean, String> status = statuses.get(userId);
        return Observable.just(status != null ? status : new Pair<>(Boolean.FALSE, ""));
    }
}
