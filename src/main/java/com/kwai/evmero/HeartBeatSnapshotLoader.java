/*
 * Loads a saved heartbeat ReportEvent from preferences, through a single shared INSTANCE that is
 * used as a Callable. It returns null when the recorded heartbeat time is not positive or the
 * stored Base64 text is empty. Otherwise it decodes the text and parses the protobuf, logging any
 * failure and returning null in that case.
 */
package com.kwai.evmero;

import android.util.Base64;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.nano.ClientLog;

import java.util.concurrent.Callable;

import util.StringUtils2;
import kanasprefs.EvmeroConfigHolder;

/**
 * 如果存在保存的心跳Snapshot，则加载该Snapshot，读取后清除
 */
public final class HeartBeatSnapshotLoader implements Callable<ClientLog.ReportEvent> {

    public static final HeartBeatSnapshotLoader INSTANCE = new HeartBeatSnapshotLoader();

    @Override
    public final ClientLog.ReportEvent call() throws Exception {
        EvmeroConfigHolder evmeroConfigHolder = EvmeroConfigHolder.getInstance();
        if (evmeroConfigHolder.getHeartBeatTime() <= 0) {
            return null;
        }
        String snapshotText = evmeroConfigHolder.getPreferences().getString("heart_beat_snapshot", "");
        if (StringUtils2.isEmpty(snapshotText)) {
            return null;
        }
        ClientLog.ReportEvent snapshot = null;
        try {
            snapshot = MessageNano.mergeFrom(new ClientLog.ReportEvent(),
                Base64.decode(snapshotText, Base64.DEFAULT));
        } catch (Exception e) {
            Evmero.getInstance().getConfig().getExceptionLogger().log(e);
        } finally {
            // Runs even when decoding or parsing throws, so a corrupt snapshot is dropped instead
            // of failing again on every later call; the early null returns above do not clear it.
            evmeroConfigHolder.clearHeartBeatSnapshot();
        }
        return snapshot;
    }
}
