// Stands in for the log entry of the logging SDK's controller (com.kwai.component.logging), which
// no registry serves: it writes one message under a config to the Android log, tagged with the
// given tags, with the config's head event in front and the params after it.
package com.kwai.component.logging.controller;

import android.util.Log;

import java.util.Map;

public final class LogDispatcher {

    public static void log(KsLogConfig config, String[] tags, String msg, Throwable throwable,
            Map<String, String> params, Object extra) {
        String tag = tags == null || tags.length == 0 ? "KsLog" : String.join("/", tags);
        StringBuilder line = new StringBuilder();
        if (config != null && config.insertEvent == KsLogConfig.InsertEvent.HEAD && config.inserter != null) {
            line.append(config.inserter.insert()).append(' ');
        }
        line.append(msg);
        if (params != null && !params.isEmpty()) {
            line.append(' ').append(params);
        }
        Log.i(tag, line.toString(), throwable);
    }
}
