/*
 * Player plugin that receives user actions and logs them with session context, but only while the
 * userActionEnabled flag is on and the session's player is in the error state. createState exposes
 * the plugin as the UserActionListener service. onUserAction gathers video statistics, bizFt and
 * bizType from the current session and packs them into a UserActionReportObj. It then posts a
 * ReportTask to the player kit log, and that task builds and writes the JSON.
 */
package app.report2;

import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.PlayerState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dispatch.ServiceBinding;
import app.session6.SessionInfo;
import gotham.playerkit.GothamCommonPlugins;
import kotlin.jvm.internal.Intrinsics;
import player.plugin.PlayerPlugin;
import player.session.PlayerSession;
import player.session.SessionManager;
import player.stats.SessionTimesTracker;
import playerkit.FeatureFlags;
import session.key.SessionKey;

public final class UserActionReporter extends PlayerPlugin implements UserActionListener {
    @Override // player.plugin.PlayerPlugin
    @Nullable
    public ServiceBinding<?> createState() {
        // Binds this instance to the UserActionListener interface key.
        return new ServiceBinding<>(UserActionListener.class, this);
    }

    @Override // app.report2.UserActionListener
    public void onUserAction(@NotNull String action, @Nullable String params) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Nothing happens while the userActionEnabled flag is off. The cast assumes the flag holds
        // a Boolean.
        if ((Boolean) FeatureFlags.userActionEnabled.getValue()) {
            boolean sessionActive = isSessionActive();
            String bizType = null;
            SessionInfo sessionInfo;
            IWaynePlayer iWaynePlayer;
            // The player is found only when the plugin's session is active and SessionManager
            // knows its SessionInfo. Otherwise it stays null and nothing is reported.
            if (sessionActive && (sessionInfo = SessionManager.INSTANCE.find(getSessionInfo())) != null) {
                iWaynePlayer = sessionInfo.getPlayer();
            } else {
                iWaynePlayer = null;
            }
            // Only player errors are reported
            if ((iWaynePlayer != null ? iWaynePlayer.getState() : null) == PlayerState.Error) {
                PlayerSession session = getSession();
                SessionTimesTracker tracker;
                String videoStatJson;
                // getStatistics is called with true to supply the video stats JSON. Without a
                // session or tracker the JSON is left null.
                if (session != null && (tracker = session.getTracker()) != null) {
                    videoStatJson = tracker.statCollector.getStatistics(true).videoStatJson;
                } else {
                    videoStatJson = null;
                }
                // bizFt and bizType are looked up separately through the session key. A missing
                // session, key or SessionInfo leaves that value null.
                PlayerSession session2 = getSession();
                String bizFt;
                if (session2 != null) {
                    SessionKey sessionKey = session2.sessionKey;
                    if (sessionKey != null) {
                        SessionInfo info = SessionManager.INSTANCE.find(sessionKey);
                        if (info != null) {
                            bizFt = info.bizFt;
                        } else {
                            bizFt = null;
                        }
                    } else {
                        bizFt = null;
                    }
                } else {
                    bizFt = null;
                }
                PlayerSession session3 = getSession();
                if (session3 != null) {
                    SessionKey sessionKey = session3.sessionKey;
                    if (sessionKey != null) {
                        SessionInfo info = SessionManager.INSTANCE.find(sessionKey);
                        if (info != null) {
                            bizType = info.bizType;
                        }
                    }
                }
                Long valueOf = System.currentTimeMillis();
                UserActionReportObj reportObj = new UserActionReportObj(bizFt, bizType, action, params, valueOf, videoStatJson);
                ReportTask reportTask = new ReportTask(reportObj);
                // ReportTask.run builds and writes the JSON whenever the player kit log runs the
                // posted task.
                GothamCommonPlugins.getPlayerKitLog().post(reportTask);
            }
        }
    }
}
