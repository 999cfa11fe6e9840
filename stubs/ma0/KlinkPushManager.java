// Stands in for the KOP SDK's link push manager, which the tree names only under an invented
// package: its listener keeps the commands of the KOP pushes it takes. The link delivers no push
// here.
package ma0;

import com.kwai.chat.sdk.signal.SignalManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KlinkPushManager {

    public static final KlinkPushManager INSTANCE = new KlinkPushManager();

    /** The commands of the pushes taken, in order. */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    public static final SignalManager.SignalListener pushListener = (command, payload) -> received.add(command);

    private KlinkPushManager() {
    }
}
