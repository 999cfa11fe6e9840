/*
 * Sends one CustomProtoData as a stat package holding a custom proto event, through
 * Evmero.sendStatPackage with the data's event id and params. The sampling check on the params'
 * sample ratio runs first; an event it rejects is only written to the app logger and is never
 * built.
 */
package app.evmero.report;

import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import com.kwai.evmero.Evmero;

import reportdata.CustomProtoData;

import java.util.Objects;

import appconfig.AppConfigHolder;

import util.MainThreadRunner;

public final class CustomProtoEventTask implements Runnable {
    public final Evmero logger;
    public final CustomProtoData protoEvent;

    public CustomProtoEventTask(Evmero evmero, CustomProtoData customProtoData) {
        this.logger = evmero;
        this.protoEvent = customProtoData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Evmero evmero = this.logger;
        CustomProtoData customProtoData = this.protoEvent;
        // Throws NullPointerException when the task holds a null Evmero, before any sampling or
        // logging happens.
        Objects.requireNonNull(evmero);
        if (!MainThreadRunner.sample(customProtoData.getParams().getSampleRatio())) {
            AppConfigHolder.config.getLogger().info("Evmero", "Drop a CustomProtoEvent log, type: " + customProtoData.getType() + ", sampleRatio: " + customProtoData.getParams().getSampleRatio());
            return;
        }
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        statPackage.customProtoEvent = new ClientStat.CustomProtoEvent();
        statPackage.customProtoEvent.type = customProtoData.getType();
        // Type and payload are assigned as given, with no null defaulting, unlike the value in
        // CustomStatEventTask.
        statPackage.customProtoEvent.payload = customProtoData.getPayload();
        // The last argument of sendStatPackage is 1 for urgent params and 0 otherwise.
        evmero.sendStatPackage(statPackage, customProtoData.getEventId(), customProtoData.getParams(), customProtoData.getParams().isUrgent() ? 1 : 0);
    }
}
