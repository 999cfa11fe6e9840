/*
 * Exposes one player session's timing statistics through the ExifSegmentIdentifier interface,
 * forwarding its timing, uuid and extra calls to the wrapped FeedItemComponent and its statistics.
 * Construction registers a FooterComponent built from this tracker in the component's callbacks,
 * and keeps only the name and hash of the PlayerSession. Custom play durations are tracked per tag
 * and, when removed, are measured against the statistics' playingTTS slices.
 */
package player.stats

import android.os.SystemClock
import com.kwai.library.kwaiplayerkit.framework.statistics.SessionTimesStatistics
import java.util.concurrent.CopyOnWriteArraySet
import playback.PlayerSession

class SessionTimesTracker(context: PlayerSession, session: FeedItemComponent) :
    ExifSegmentIdentifier {

    /**
     * This is a copy-on-write set, so adding the same callback twice keeps one entry, and changes
     * made during an iteration don't affect the iteration already running.
     */
    val callbacks = CopyOnWriteArraySet<SessionCallback>()
    val sessionCallback = FooterComponent(this)
    val session: FeedItemComponent
    val contextHash: Int
    val contextName: String

    init {
        contextName = context.name
        contextHash = context.hashCode()

        this.session = session
        this.session.callbacks.add(sessionCallback)
    }

    fun registerCallback(callback: SessionCallback) {
        callbacks.add(callback)
    }

    fun unregisterCallback(callback: SessionCallback?) {
        callbacks.remove(callback)
    }

    override fun setStartTime(timestamp: Long) {
        session.statistics.onStart(timestamp)
    }

    override fun markStart() {
        // Uses elapsedRealtime, so timestamps given to setStartTime match this clock only if they
        // come from the same source.
        session.statistics.onStart(SystemClock.elapsedRealtime())
    }

    override fun setUuid(uuid: String) {
        session.setUuid(uuid)
    }

    override fun getUuid(): String {
        return session.getUuid()
    }

    override fun getStatistics(finish: Boolean): PostMaskPresenter {
        return session.getStatistics(finish)
    }

    override fun getDefaultStatistics(): PostMaskPresenter {
        return getStatistics(true)
    }

    override fun putExtra(key: String, extra: Any): Any? {
        return session.putExtra(key, extra)
    }

    override fun getExtra(key: String): Any? {
        // Reads the statistics' extras map directly, while putExtra and removeExtra go through the
        // component.
        return session.statistics.extras[key]
    }

    override fun removeExtra(key: String): Any? {
        return session.removeExtra(key)
    }

    override fun trackCustomPlayDuration(tag: String): ActivityTagIcon {
        val statistics = session.statistics
        statistics.log("trackCustomPlayDuration $tag")
        // Get-or-create per tag, so repeated calls with one tag return the same action and its
        // slice set.
        var action = statistics.customTimeActionMap[tag]
        if (action == null) {
            action = ActivityTagIcon(TimeSliceSet())
            statistics.customTimeActionMap[tag] = action
        }
        return action
    }

    override fun removeCustomPlayDuration(tag: String): Long {
        val statistics = session.statistics
        var duration = 0L
        // Nothing has been tracked while the action map is still uncreated
        if (statistics.customTimeActionMapDelegate.isInitialized()) {
            val action = statistics.customTimeActionMap.remove(tag)
            if (action != null) {
                action.sliceSet.finish()
                // Only time inside both the tag's slices and playingTTS counts. For example, tag
                // slices 0–10 and playingTTS slices 5–15 give 5, and an unknown tag returns 0.
                val intersection = TimeSliceSet.calcIntersection(statistics.playingTTS, action.sliceSet)
                duration = intersection.duration
                statistics.log("removeTrackCustomPlayDuration $duration")
            }
        }
        return duration
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        session.statistics.trackingEnabled = enabled
    }

    override fun addStatisticsCallback(callback: SessionTimesStatistics.StatisticsCallback) {
        session.statistics.callbacks.add(callback)
    }

    override fun removeStatisticsCallback(callback: SessionTimesStatistics.StatisticsCallback) {
        session.statistics.callbacks.remove(callback)
    }

    interface SessionCallback {
        fun onSessionEvent(statistics: PostMaskPresenter)
    }

    companion object

}
