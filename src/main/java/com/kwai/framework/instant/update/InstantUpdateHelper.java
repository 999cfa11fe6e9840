package com.kwai.framework.instant.update;

import app.galterel.GalteRelData;
import app.galterel.GalteRelManager;
import app.galterel.UpdateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The instant-update store (the IOC table's class for GalteRelManager): the updates the core API
 * responses hand it, held per biz in memory. An update is kept when its version is above the one
 * held for its biz; the callbacks fetchUpdate registered for that biz then receive it.
 * fetchBizUpdate answers with what is held.
 */
public class InstantUpdateHelper implements GalteRelManager {

    private final Map<String, GalteRelData> updates = new HashMap<>();
    private final Map<String, List<UpdateCallback>> callbacks = new HashMap<>();

    @Override
    public void applyUpdate(GalteRelData updateData) {
        List<UpdateCallback> receivers;
        synchronized (this) {
            GalteRelData held = updates.get(updateData.biz);
            if (held != null && held.version >= updateData.version) {
                return;
            }
            updates.put(updateData.biz, updateData);
            receivers = new ArrayList<>(callbacks.getOrDefault(updateData.biz, new ArrayList<>()));
        }
        for (UpdateCallback callback : receivers) {
            callback.onUpdateReceived(updateData, updateData.biz);
        }
    }

    @Override
    public void applyUpdates(List<GalteRelData> list) {
        for (GalteRelData data : list) {
            applyUpdate(data);
        }
    }

    @Override
    public synchronized void clear() {
        updates.clear();
    }

    @Override
    public void fetchBizUpdate(String biz, UpdateCallback callback) {
        GalteRelData held = getBizData(biz);
        if (held != null) {
            callback.onUpdateReceived(held, biz);
        }
    }

    @Override
    public synchronized void fetchUpdate(String biz, UpdateCallback callback) {
        callbacks.computeIfAbsent(biz, key -> new ArrayList<>()).add(callback);
    }

    @Override
    public synchronized GalteRelData getBizData(String biz) {
        return updates.get(biz);
    }

    @Override
    public synchronized Map<String, Integer> getHoldVersions() {
        HashMap<String, Integer> versions = new HashMap<>();
        for (GalteRelData data : updates.values()) {
            versions.put(data.biz, data.version);
        }
        return versions;
    }

    /** Nothing is kept across starts, so there is nothing to load. */
    @Override
    public void load() {
    }

    @Override
    public synchronized void reset() {
        updates.clear();
        callbacks.clear();
    }
}
