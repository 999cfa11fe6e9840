/*
 * Runnable that builds one JSON record holding the run time, message, source and whether a mobile
 * network is connected. It sends that same string to the event log under the given tag and to the
 * account system's PhoneOneKeyLogin report. Any exception while building or sending is printed and
 * swallowed, so run never throws to its executor.
 */
package login4;

import util.InputUtils;

import android.content.Context;
import android.net.NetworkInfo;

import app.account.AccountSystem;

import app.exception.JsonBuilder;

import app.log.report.EventLogUtils;

public final class NetworkStatusLogTask implements Runnable {
    public final Context context;
    public final String message;
    public final String source;
    public final String tag;

    public NetworkStatusLogTask(Context context, String message, String source, String tag) {
        this.context = context;
        this.message = message;
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String message = this.message;
        String source = this.source;
        String tag = this.tag;
        try {
            String json;
            NetworkInfo activeNetworkInfo;
            // True when the active network is a connected mobile one (type 0). A null context
            // gives false.
            boolean isMobile = context != null && (activeNetworkInfo = InputUtils.getActiveNetworkInfo(context, 0)) != null && activeNetworkInfo.isConnected();
            JsonBuilder builder = JsonBuilder.create();
            // Time is taken when run executes, not at construction, so a delayed task records when
            // it actually ran.
            builder.putNumber("time", System.currentTimeMillis());
            builder.putString("msg", message);
            builder.putString("source", source);
            builder.putBoolean("isMobile", isMobile);
            json = builder.toString();
            // Both sinks get the identical string, and if logEvent throws, the account report is
            // skipped.
            EventLogUtils.logEvent(tag, json, 9);
            AccountSystem.getInstance().report("PhoneOneKeyLogin", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
