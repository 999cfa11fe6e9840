package com.kwai.framework.player.core;

import app.player.log.PlayerLoggerWrapper;
import app.player2.PlayerLogger;

import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.video.wayne.player.logreport.DataReporter;

/**
 * Attached to a player to receive its playback report on release. The session values set through
 * eventSetter while playing (session id, resource, media type, duration) go out with the report.
 */
public class KpQosDataReporter implements DataReporter {
    public final PlayerLoggerWrapper eventSetter = new PlayerLoggerWrapper();

    @Override
    public void report(KwaiPlayerResultQos qos) {
        if (qos == null) {
            return;
        }
        PlayerLogger.getInstance().info("KpQosDataReporter", "session " + eventSetter.sessionUuid
                + " resource " + eventSetter.resourceId + " mediaType " + eventSetter.mediaType
                + " duration " + eventSetter.duration + " stat " + qos.briefVideoStatJson);
    }
}
