/*
 * Records user behaviour events into a shared in-memory queue capped at 100. trackLike delegates
 * to trackBehavior, which stamps the event with the current UTC time and wraps it in a TrackEvent.
 * The event is appended unless the upper-cased currentUserId is in allowedFeedTypes. Each step
 * first consults PatchProxy. A true result from an applyVoid call ends that step early, and any
 * apply result other than PatchProxyResult.class replaces the computed timestamp or skip flag. The
 * queue, its lock and the date format are static and shared across threads.
 */
package app.valmedex.track;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArrayDeque;
import kotlin.collections.SetsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.tarck.BehaviorType;
import com.velbeno.gifshow.valmedex.tarck.TrackEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexTracker {

    public static final ValmeDexTracker INSTANCE = new ValmeDexTracker();

    @Nullable
    public static String currentUserId;

    // The id of an item whose behaviour waits to be tracked; a large-card tap clears it.
    @Nullable
    public static String pendingItem;

    // Timestamps are formatted in UTC
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH) {{
        // The anonymous subclass's instance initializer sets the zone once, at construction.
        setTimeZone(TimeZone.getTimeZone("UTC"));
    }};

    // Bounded queue of collected events
    public static final ArrayDeque<TrackEvent> pendingEvents = new ArrayDeque<>();

    // Guards removal and appending on the queue
    public static final Object queueLock = new Object();

    /**
     * trackBehavior checks this set against currentUserId upper-cased with Locale.ROOT, so a
     * lower-case id matches an upper-case entry.
     */
    public static final Set<String> allowedFeedTypes = SetsKt.setOf(ValmeDexFeedTrackType.MY_PUBILSH.getValue(),
            ValmeDexFeedTrackType.MY_LIKE.getValue(),
            ValmeDexFeedTrackType.SEARCH_RESULT_ALL.getValue(),
            ValmeDexFeedTrackType.SEARCH_RESULT_SKIT.getValue(),
            ValmeDexFeedTrackType.SEARCH_RESULT_USER.getValue(),
            ValmeDexFeedTrackType.SEARCH_RESULT_MATERIAL.getValue(),
            ValmeDexFeedTrackType.ASSETS.getValue(),
            ValmeDexFeedTrackType.ASSET_DETAIL.getValue(),
            ValmeDexFeedTrackType.APP_PROFILE_SLIDE.getValue(),
            ValmeDexFeedTrackType.HISTORY_UPLOAD.getValue(),
            ValmeDexFeedTrackType.MOTION.getValue());

    /**
     * Tracks a like event.
     * @param itemId id of the liked item
     */
    public final void trackLike(@NotNull String itemId) {
        // A true return ends the call here, and nothing is tracked.
        if (PatchProxy.applyVoidOneRefs(itemId, this, ValmeDexTracker.class, "2")) {
            return;
        }
        trackBehavior(itemId, BehaviorType.LIKE);
    }

    public final void trackBehavior(String itemId, BehaviorType behaviorType) {
        if (PatchProxy.applyVoidTwoRefs(itemId, behaviorType, this, ValmeDexTracker.class, "9")) {
            return;
        }
        // Any result other than the PatchProxyResult.class sentinel is used as the timestamp.
        Object timestampResult = PatchProxy.apply(this, ValmeDexTracker.class, "11");
        String timestamp;
        if (timestampResult != PatchProxyResult.class) {
            timestamp = (String) timestampResult;
        } else {
            // SimpleDateFormat keeps mutable state and is not thread-safe, so formatting locks on
            // the shared instance.
            synchronized (TIME_FORMAT) {
                timestamp = TIME_FORMAT.format(new Date());
            }
        }
        String value = behaviorType.getValue();
        TrackEvent event = new TrackEvent(itemId, timestamp, value);
        // When this hook returns true, the event is built but neither checked nor queued.
        if (!PatchProxy.applyVoidOneRefs(event, this, ValmeDexTracker.class, "10")) {
            Object skipResult = PatchProxy.apply(this, ValmeDexTracker.class, "14");
            boolean skip;
            if (skipResult != PatchProxyResult.class) {
                skip = (Boolean) skipResult;
            } else {
                Set set = allowedFeedTypes;
                String str = currentUserId;
                String upperCase;
                if (str != null) {
                    // Locale.ROOT keeps the upper-casing independent of the device language; a
                    // null id stays null and is looked up as null.
                    upperCase = str.toUpperCase(Locale.ROOT);
                } else {
                    upperCase = null;
                }
                skip = CollectionsKt.contains(set, upperCase);
            }
            // Events are only queued when the current type is not in the set
            if (!skip) {
                synchronized (queueLock) {
                    ArrayDeque<TrackEvent> queue = pendingEvents;
                    // At the cap the oldest event is dropped first. With 100 queued, a new event
                    // evicts the head and the size stays 100.
                    if (queue.size() >= 100) {
                        queue.removeFirst();
                    }
                    queue.addLast(event);
                }
            }
        }
    }
}
