/*
 * Formats pay SDK log lines and fans them out to Logger2, to the AggregateLogger batch, and to the
 * ESHOP custom stat event sent through the Velvara logger. logWithParams is the info path and
 * logError is the error path. debug, warn, logMap and the key/value helpers only assemble their
 * arguments and call one of these two. logError adds a Throwable's string and its first ten stack
 * frames to the params map. It then builds a LogEntry for AggregateLogger and a JSON message for
 * Logger2.error, and also reports that message when the Sentry switch is on.
 */
package app.pay2;

import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.velbeno.gateway.pay.api.PayManager;

import app.event.CustomStatEvent;
import app.event.EventLogger;
import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.Velvara;
import app.payutil.JsonHelper;
import app.payutil.JsonMaps;
import app.payutil.Logger2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class PayLogger {
    /**
     * A null-safe toString that returns the text null, so the helpers below never put a null value
     * into ImmutableMap.of, which rejects nulls.
     */
    public static String stringOf(Object obj){
        return obj == null ? "null" : obj.toString();
    }

    /**
     * Builds a CustomStatEvent named ESHOP, with the given name as its value, the content as its
     * type and Logger2's common params, and sends it through the Velvara logger.
     */
    public static void reportEshop(@androidx.annotation.NonNull String name, String content){
        EventLogger logger = Velvara.get().getLogger();
        CustomStatEvent.CustomStatEventBuilder builder = CustomStatEvent.newBuilder();
        builder.setCommonParams(Logger2.commonParams());
        builder.setValue(name);
        builder.setType(content);
        builder.setName("ESHOP");
        logger.sendRecord(builder.build());
    }

    /**
     * Takes the error path: logError with no throwable and no params, so the line goes to
     * Logger2.error and, when the Sentry switch is on, to reportEshop.
     */
    public static void debug(@androidx.annotation.NonNull String tag, String msg){
        logError(tag, msg, null, null);
    }

    /**
     * Takes the info path with no params.
     */
    public static void warn(@androidx.annotation.NonNull String tag, String msg){
        logWithParams(tag, msg, null);
    }

    public static void error(@androidx.annotation.NonNull String tag, String msg, Throwable th){
        logError(tag, msg, th, null);
    }

    public static void logMap(@androidx.annotation.NonNull String tag, String msg, Map<String, Object> map){
        logError(tag, msg, null, map);
    }

    /**
     * Produces the same JSON as formatLog with no keyLogId.
     */
    public static String formatMessage(@androidx.annotation.NonNull String tag, String msg, Map<String, Object> map){
        return formatLog(tag, msg, map, null);
    }

    public static void logWithParams(@androidx.annotation.NonNull String tag, String msg, Map<String, Object> map){
        // The entry is written to Logger2.info as Gson JSON before AggregateLogger writes or
        // buffers it.
        LogEntry entry = buildEntry(tag, msg, map);
        Logger2.info(JsonHelper.json.toJson(entry));
        AggregateLogger.getInstance().log(entry);
    }

    public static LogEntry buildEntry(@androidx.annotation.NonNull String tag, String msg, Map<String, Object> map){
        LogEntry logEntry = new LogEntry();
        // The timestamp has millisecond precision and uses Locale.CHINA. A new SimpleDateFormat is
        // created on each call, because that class must not be shared across threads.
        logEntry.ts = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date());
        logEntry.tag = tag;
        logEntry.msg = msg;
        // Without a map, paramJson stays null.
        if(map != null){
            logEntry.paramJson = JsonMaps.fromMap(map);
        }
        return logEntry;
    }

    public static void logError(@androidx.annotation.NonNull String tag, String msg, Throwable th, Map<String, Object> map){
        Map<String, Object> copy;
        // Only a throwable triggers the copy, so the caller's map is never mutated; this matters
        // because the helper methods pass immutable maps.
        if(th != null){
            // An empty message is replaced with the throwable's toString.
            if(TextUtils.isEmpty(msg)){
                msg = th.toString();
            }
            if(map == null){
                copy = new HashMap<>(4);
            } else {
                copy = new HashMap<>(map);
            }
            copy.put("Throwable", th.toString());
            JSONObject stackTrace = new JSONObject();
            // JSONObject.put declares JSONException. Any failure is swallowed, and the frames
            // added up to that point are kept.
            try {
                // Keep only the first ten frames.
                int count = 0;
                for(StackTraceElement stackTraceElement : th.getStackTrace()){
                    // count is incremented before it is used as a key, so frames are keyed 1 to
                    // 10; a trace with three frames gives keys 1, 2 and 3.
                    if(count >= 10){
                        break;
                    }
                    count++;
                    stackTrace.put(String.valueOf(count), "at " + stackTraceElement);
                }
            } catch(Throwable ignored){
            }
            // The frames are stored as a JSONObject value next to the Throwable string.
            copy.put("StackTrace", stackTrace);
            map = copy;
        }
        // The same map, now holding Throwable and StackTrace, feeds both the aggregate entry and
        // the formatted message.
        AggregateLogger.getInstance().log(buildEntry(tag, msg, map));
        String formatMessage = formatMessage(tag, msg, map);
        Logger2.error(formatMessage);
        // Only the ClientBusinessErrorLog report depends on the Sentry switch; Logger2.error runs
        // unconditionally.
        if(PayManager.getInstance().isEnableSentryLogger()) {
            reportEshop("ClientBusinessErrorLog", formatMessage);
        }
    }

    /**
     * Builds the JSON message from business, biz, tag and msg, adding params only when a map is
     * given. Any exception is swallowed, and the partly filled object is still returned.
     */
    public static String formatLog(@androidx.annotation.NonNull String tag, String msg, Map<String, Object> map, String keyLogId){
        JsonObject json = new JsonObject();
        try {
            json.addProperty("business", "KSPaySdk");
            json.addProperty("biz", "pay");
            json.addProperty("tag", tag);
            json.addProperty("msg", msg);
            if(map != null){
                json.add("params", JsonMaps.fromMap(map));
            }
            if(!TextUtils.isEmpty(null)){
                json.addProperty("keyLogId", (String) null);
            }
        } catch(Exception e){
        }
        return json.toString();
    }

    /**
     * Info log with a single pair; the value goes through stringOf, so a null becomes the text
     * null.
     */
    public static void logKeyValue(@androidx.annotation.NonNull String tag, String msg, @androidx.annotation.NonNull String key, Object obj){
        logWithParams(tag, msg, ImmutableMap.of(key, stringOf(obj)));
    }

    /**
     * Error-path version of logKeyValue. When th is non-null, logError copies the immutable map
     * before adding to it.
     */
    public static void errorKeyValue(@androidx.annotation.NonNull String tag, String msg, Throwable th, @androidx.annotation.NonNull String key, Object obj){
        logError(tag, msg, th, ImmutableMap.of(key, stringOf(obj)));
    }

    /**
     * If key2 equals key, ImmutableMap.of throws IllegalArgumentException before anything is
     * logged.
     */
    public static void logTwoKeyValues(@androidx.annotation.NonNull String tag, String msg, @androidx.annotation.NonNull String key, Object obj, @androidx.annotation.NonNull String key2, Object obj2){
        logWithParams(tag, msg, ImmutableMap.of(key, stringOf(obj), key2, stringOf(obj2)));
    }

    /**
     * As with the info version, equal keys make ImmutableMap.of throw before logError runs.
     */
    public static void errorTwoKeyValues(@androidx.annotation.NonNull String tag, String msg, Throwable th, @androidx.annotation.NonNull String key, Object obj, @androidx.annotation.NonNull String key2, Object obj2){
        logError(tag, msg, th, ImmutableMap.of(key, stringOf(obj), key2, stringOf(obj2)));
    }

    /**
     * All three keys must be distinct, or ImmutableMap.of throws IllegalArgumentException.
     */
    public static void errorThreeKeyValues(@androidx.annotation.NonNull String tag, String msg, Throwable th, @androidx.annotation.NonNull String key, Object obj, @androidx.annotation.NonNull String key2, Object obj2, @androidx.annotation.NonNull String key3, Object obj3){
        logError(tag, msg, th, ImmutableMap.of(key, stringOf(obj), key2, stringOf(obj2), key3, stringOf(obj3)));
    }
}
