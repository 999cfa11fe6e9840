/*
 * Defines a tracked funnel: implementations supply a name and parameters, and the default methods
 * manage its record in the FunnelManager singleton. The manager's recordsByFunnel map and records
 * collection hold the shared state. isDetached reads the map, while discard and finish take the
 * record out of both. discard drops the record without reporting, and finish reports it first.
 * Both then delete the record file if it was persisted.
 */
package com.velbeno.gifshow.valmedex.funnel;

import android.os.Looper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import funneltask.DeleteDiscardedRecordTask;
import funneltask.DeleteFinishedRecordTask;

import java.lang.ref.WeakReference;

import com.google.gson.JsonObject;

public interface Funnel {
    String getName();

    JsonObject getParams();

    default boolean isReportable() {
        return true;
    }

    /**
     * @return Funnel生命周期类型
     */
    default FunnelLifecycle getLifecycle() {
        return FunnelLifecycle.AutoEnd; // 默认为自动调用结束
    }

    default void onResult(JsonObject params, int ret) {
    }

    default boolean isDetached() {
        FunnelManager manager = FunnelManager.getInstance();
        Object applyOneRefs = PatchProxy.applyOneRefs(this, manager, FunnelManager.class, "4");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // A funnel counts as detached once it has no record, for example after discard or finish
        // has run.
        return !manager.recordsByFunnel.containsKey(this);
    }

    default void discard() {
        FunnelManager manager = FunnelManager.getInstance();
        if (PatchProxy.applyVoidOneRefs(this, manager, FunnelManager.class, "11")) {
            return;
        }
        // Removing from the map first means a second call finds no record and returns here.
        FunnelManager.FunnelRecord record = manager.recordsByFunnel.remove(this);
        if (record == null) {
            return;
        }
        manager.records.remove(record);
        // The binding is held only weakly and may already be gone. When it is present, its
        // callback and owner are cleared.
        if (!PatchProxy.applyVoid(record, FunnelManager.FunnelRecord.class, "4")) {
            WeakReference<FunnelManager.RecordBinding> bindingRef = record.bindingRef;
            FunnelManager.RecordBinding binding = bindingRef == null ? null : bindingRef.get();
            if (binding != null) {
                binding.callback = null;
                binding.owner = null;
            }
        }
        if (record.persisted) {
            // 主线程上交给任务处理，否则直接删除记录文件
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                FunnelManager.postTask(new DeleteDiscardedRecordTask(manager, record), false);
            } else {
                manager.getRecordFile(record.dirName, record.fileName).delete();
            }
        }
    }

    default void finish() {
        FunnelManager manager = FunnelManager.getInstance();
        if (PatchProxy.applyVoidOneRefs(this, manager, FunnelManager.class, "10")) {
            return;
        }
        // Same removal as in discard, so a repeated finish call finds no record and returns.
        FunnelManager.FunnelRecord record = manager.recordsByFunnel.remove(this);
        if (record == null) {
            return;
        }
        manager.records.remove(record);
        // A null result skips the report, but the record is still removed and its file still
        // deleted.
        JsonObject params = manager.buildParams(this, record);
        if (params != null) {
            manager.report(record, this, params, true);
        }
        if (record.persisted) {
            // 主线程上交给任务处理，否则直接删除记录文件
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                FunnelManager.postTask(new DeleteFinishedRecordTask(manager, record), false);
            } else {
                manager.getRecordFile(record.dirName, record.fileName).delete();
            }
        }
    }
}
