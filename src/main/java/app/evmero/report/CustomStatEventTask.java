/*
 * Sends one CustomStatData as a report event whose stat package holds a key/value custom stat
 * event. The run samples on the params' ratio, builds the stat event, then asks
 * evmero.eventBuilder for a report event built from the same params, sets its event id and
 * attaches the package before calling Evmero.sendEvent.
 */
package app.evmero.report;

import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import com.kwai.evmero.Evmero;

import reportdata.CustomStatData;

import java.util.Objects;

import appconfig.AppConfigHolder;

import util.MainThreadRunner;

import sdkutil.EventIdUtils;
import util.StringUtils2;
import kanasreport.ReportEventBuilder;

public final class CustomStatEventTask implements Runnable {
    public final Evmero logger;
    public final CustomStatData statEvent;

    public CustomStatEventTask(Evmero evmero, CustomStatData customStatData) {
        this.logger = evmero;
        this.statEvent = customStatData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Evmero evmero = this.logger;
        CustomStatData customStatData = this.statEvent;
        // Fails fast with NullPointerException on a null Evmero, before sampling.
        Objects.requireNonNull(evmero);
        if (!MainThreadRunner.sample(customStatData.getParams().getSampleRatio())) {
            AppConfigHolder.config.getLogger().info("Evmero", "Drop a CustomStatEvent log, key: " + customStatData.getKey() + ", sampleRatio: " + customStatData.getParams().getSampleRatio());
            return;
        }
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        ClientStat.CustomStatEvent customStatEvent = new ClientStat.CustomStatEvent();
        customStatEvent.key = customStatData.getKey();
        // A null value is stored as an empty string; the key is assigned as given.
        customStatEvent.value = StringUtils2.nullToEmpty(customStatData.getValue());
        statPackage.customStatEvent = customStatEvent;
        ReportEventBuilder eventBuilder = evmero.eventBuilder;
        // The package is built before this check, so with a null evmero.eventBuilder it is simply discarded.
        if (eventBuilder != null) {
            // The same params drive sampling above, the report event's fields here and the urgent
            // flag below.
            ClientLog.ReportEvent createEvent = eventBuilder.build(customStatData.getParams());
            createEvent.eventId = EventIdUtils.toEventId(customStatData.getEventId());
            createEvent.statPackage = statPackage;
            // The second argument of sendEvent is 1 for urgent params and 0 otherwise.
            evmero.sendEvent(createEvent, customStatData.getParams().isUrgent() ? 1 : 0);
        }
    }
}
