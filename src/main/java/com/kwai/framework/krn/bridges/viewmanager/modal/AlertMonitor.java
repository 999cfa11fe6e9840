/*
 * Records timing for alert dialogs shown from JS in the shared AlertSessionManager.sessions list,
 * keyed by session ID. trackInit must come first: it returns its value to JS synchronously,
 * creating or reusing a session for a dialog and handing back its ID. trackFinishDraw and
 * trackRequestFinish then use that ID to find the session and fill in its draw time, request end
 * time and result code. While the alertMonitorEnabled flag is off, every method returns without
 * touching any session.
 */
package com.kwai.framework.krn.bridges.viewmanager.modal;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.kuaishou.krn.base.KrnBridge;

import annotations.KrnName;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kds.flags.FeatureFlags;

import debug.DebugFlags;

import alertmonitor.AlertSessionManager;

import alertmodel.AlertSession;

@KrnName(name = "AlertMonitor")
public class AlertMonitor extends KrnBridge {

    public AlertMonitor(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "AlertMonitor";
    }

    @ReactMethod
    public void trackFinishDraw(String sessionId, Double onFinishDrawTs) {
        if (!FeatureFlags.alertMonitorEnabled) {
            return;
        }
        // Timestamps arrive as Double milliseconds and are truncated, so 1500.9 becomes 1500; a
        // null timestamp is later replaced by the current time.
        Long finishDrawTs = onFinishDrawTs != null ? onFinishDrawTs.longValue() : null;
        if (sessionId != null) {
            AlertSession target = null;
            // Only the first session with a matching ID is used; an unknown ID leaves every
            // session unchanged.
            for (AlertSession session : AlertSessionManager.sessions) {
                if (Intrinsics.areEqual(session.sessionId, sessionId)) {
                    target = session;
                    break;
                }
            }
            // only the first finished draw of a session is recorded
            if (target != null && target.finishDrawTs == 0L) {
                target.finishDrawTs = finishDrawTs != null ? finishDrawTs.longValue() : System.currentTimeMillis();
            }
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String trackInit(String dialogId, Double onInitTs) {
        if (!FeatureFlags.alertMonitorEnabled) {
            // With monitoring off the caller gets an empty string rather than null.
            return "";
        }
        Long initTs = onInitTs != null ? onInitTs.longValue() : null;
        String sessionId = null;
        try {
            long initTime;
            if (initTs != null) {
                initTime = initTs;
            } else {
                initTime = System.currentTimeMillis();
            }
            // A null dialogId creates no session and the method returns null.
            if (dialogId != null) {
                List<AlertSession> sameDialogSessions = new ArrayList<>();
                for (AlertSession session : AlertSessionManager.sessions) {
                    if (Intrinsics.areEqual(session.dialogId, dialogId)) {
                        sameDialogSessions.add(session);
                    }
                }
                AlertSessionManager manager = AlertSessionManager.instance;
                // The ID is created before the duplicate check, so when an existing session is
                // reused this ID and newSession are discarded.
                sessionId = manager.createSessionId(dialogId, initTime);
                AlertSession newSession = new AlertSession();
                newSession.dialogId = dialogId;
                Intrinsics.checkNotNull(sessionId);
                newSession.sessionId = sessionId;
                newSession.onInitTs = initTime;
                if (!sameDialogSessions.isEmpty()) {
                    // a session of the same dialog with the same init time is reused
                    List<AlertSession> sameInitSessions = new ArrayList<>();
                    for (AlertSession session : sameDialogSessions) {
                        if (session.onInitTs == initTime) {
                            sameInitSessions.add(session);
                        }
                    }
                    if (sameInitSessions.isEmpty()) {
                        AlertSessionManager.instance.addSession(newSession);
                        return sessionId;
                    }
                    // For example, two calls for one dialog with the same init time both return
                    // the first session's ID, and only one session is stored.
                    return sameInitSessions.get(0).sessionId;
                }
                manager.addSession(newSession);
            }
        } catch (Throwable e) {
            if (DebugFlags.debugMode != 0) {
                e.printStackTrace();
            }
        }
        return sessionId;
    }

    @ReactMethod
    public void trackRequestFinish(String sessionId, Double requestEndTs, int resultCode) {
        if (!FeatureFlags.alertMonitorEnabled) {
            return;
        }
        Long requestEnd = requestEndTs != null ? requestEndTs.longValue() : null;
        Integer code = resultCode;
        if (sessionId != null) {
            AlertSession target = null;
            for (AlertSession session : AlertSessionManager.sessions) {
                if (Intrinsics.areEqual(session.sessionId, sessionId)) {
                    target = session;
                    break;
                }
            }
            if (target != null) {
                // Unlike the draw time, request end time and result code are overwritten on every
                // call for the session, so the last call wins.
                target.requestEndTs = requestEnd != null ? requestEnd.longValue() : System.currentTimeMillis();
                target.resultCode = code != null ? code.intValue() : 0;
            }
        }
    }
}
