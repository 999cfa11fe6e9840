package app.evmero.report;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import com.kwai.evmero.Evmero;

import util.StringUtils2;

/**
 * Attaches the OAID to a launch event and reports it with 4 as the second argument of sendEvent.
 */
public final class LaunchEventTask implements Runnable {
    public final Evmero logger;
    public final ClientStat.LaunchEvent record;

    public LaunchEventTask(Evmero evmero, ClientStat.LaunchEvent launchEvent) {
        this.logger = evmero;
        this.record = launchEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Evmero evmero = this.logger;
        ClientStat.LaunchEvent launchEvent = this.record;
        // The caller's object is changed here, before the copy. A null OAID is stored as an empty
        // string.
        launchEvent.oaid = StringUtils2.nullToEmpty((String) evmero.getConfig().getOaidSupplier().get());
        // Report a copy made by a serialize/parse round trip
        byte[] byteArray = MessageNano.toByteArray(launchEvent);
        try {
            // If parsing fails, the original object, which already holds the OAID, is reported
            // instead.
            launchEvent = MessageNano.mergeFrom(new ClientStat.LaunchEvent(), byteArray);
        } catch (InvalidProtocolBufferNanoException unused) {
        }
        KeyConfigStore keyConfigStore = evmero.h;
        // Nothing is reported while evmero.h is null.
        if (keyConfigStore != null) {
            ClientLog.ReportEvent createDefaultEvent = keyConfigStore.createDefaultEvent();
            createDefaultEvent.statPackage = new ClientStat.StatPackage();
            createDefaultEvent.statPackage.launchEvent = launchEvent;
            evmero.sendEvent(createDefaultEvent, 4);
        }
    }
}
