/*
 * Receives changes to the load-trace list and stores the new list on SwitchManager.traceLoadList.
 */
package app.session;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.LogUtil2;

import config.ConfigCallback;

import kotlin.jvm.internal.Intrinsics;

public final class TraceListListener implements ConfigCallback {
    public final SwitchManager switchManager;

    public TraceListListener(SwitchManager switchManager) {
        this.switchManager = switchManager;
    }

    @Override
    public void onValueChanged(@NotNull String key, @Nullable Object value) {
        List traceList = (List) value;
        Intrinsics.checkParameterIsNotNull(key, "key");
        LogUtil2.logWarningTagged("SessionSwitchManager", "traceList onChanged, key:" + key + ", value:" + traceList);
        // A null value becomes an empty list, so the field is never set to null by a config
        // change.
        switchManager.traceLoadList = traceList == null ? CollectionsKt.emptyList() : traceList;
    }
}
