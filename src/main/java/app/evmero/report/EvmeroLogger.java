/*
 * Turns names, maps and activities into report objects and routes them to one of the Evmero calls:
 * reportPageShow for pages, reportPageEvent for page events, reportEvent for element and stat
 * data, logCustomEvent or logCustomJsonEvent for key/value and JSON events, and reportException.
 * Map params become a JSON string through toParamsString, and pages built here also get the locale
 * and territory keys from withCommonParams. The Activity-based methods send nothing when the
 * activity is null or finishing, and attach a ReportContext built from the activity and
 * currentPage; reportElementContent reuses a cached one in currentContext.
 */
package app.evmero.report;

import android.app.Activity;
import android.util.Log;

import app.exception.LocaleUtils;

import com.kwai.evmero.Evmero;
import com.velbeno.utility.KLogger;

import reportdata.EventParams;
import reportdata.ReportContext;
import reportdata.ReportEventData;
import reportdata.ReportExceptionEvent;
import report.ReportPage;
import reportdata.ReportPageEvent;

import locale.LocaleFormatter;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that build report objects and hand them to Evmero. The last page is kept in
 * currentPage. When it is null, several methods first create a fallback page named "APP_GENERAL".
 */
public class EvmeroLogger {

    /**
     * Replaced by initPage and by reportBaseEvent, even when the Evmero call then throws; nothing
     * in this class sets it back to null.
     */
    public static ReportPage currentPage = null;

    /**
     * Set only by reportElementContent, which rebuilds it when its page id differs from the id of
     * currentPage; the other Activity-based methods build a fresh context on each call.
     */
    public static ReportContext currentContext = null;

    /**
     * The page code and action last recorded by recordPageCodeAndAction; both start empty.
     */
    public static String recentPageCode = "";

    public static String recentAction = "";

    public static ReportPage getPageInfo() {
        return currentPage;
    }

    /**
     * Overwrites both values together; getRecentNames returns them as a pair.
     */
    public static void recordPageCodeAndAction(String pageCode, String action) {
        recentPageCode = pageCode;
        recentAction = action;
    }

    public static kotlin.Pair<String, String> getRecentNames() {
        return new kotlin.Pair<>(recentPageCode, recentAction);
    }

    /**
     * Channel NATIVE, realtime, not urgent, sample ratio 1.0. Only initPage and createEvent use
     * these; the other builders here set just the realtime flag, or only the page name for the
     * exception event.
     */
    public static EventParams createDefaultParams() {
        EventParams.Builder newBuilder = EventParams.builder();
        newBuilder.setChannel("NATIVE");
        newBuilder.setRealtime(true);
        newBuilder.setUrgent(false);
        newBuilder.setSampleRatio(1.0f);
        return newBuilder.build();
    }

    /**
     * Always sends under the fixed name valmedex_vse_event with false as the third argument, where
     * reportEventParams passes true.
     */
    public static void reportVseEvent(JsonObject builder) {
        Evmero.getInstance().logCustomJsonEvent("valmedex_vse_event", builder, false);
    }

    public static void reportEvent(ReportPage kanaLog) {
        reportBaseEvent(kanaLog);
    }

    /**
     * No id is set on this page, unlike createEvent and createEventWithParams, and its params hold
     * only the common keys.
     */
    public static void initPage(String name) {
        ReportPage.Builder newBuilder = ReportPage.builder();
        newBuilder.name(name);
        newBuilder.eventParams(createDefaultParams());
        newBuilder.params(toParamsString(withCommonParams((Map<String, Object>) null)));
        currentPage = newBuilder.build();
        Evmero.getInstance().reportPageShow(currentPage);
    }

    /**
     * Copies the entries into a new map, so the caller's map is left unchanged, then puts locale
     * and territory, overwriting any entries with those keys. A null map gives a map with just
     * those two keys; territory is always CN.
     */
    public static Map<String, Object> withCommonParams(Map<String, Object> map) {
        HashMap hashMap = new HashMap();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        hashMap.put("locale", LocaleFormatter.format(LocaleUtils.getCurrentLocale()));
        LocaleFormatter.flush();
        hashMap.put("territory", "CN");
        return hashMap;
    }

    /**
     * Numbers stay JSON numbers and other values are stored as their toString. Any exception, such
     * as a null map or a null value reaching toString, is printed and the whole result becomes an
     * empty string rather than a partial object. Example: a=1 and b="x" give a JSON object with
     * "a":1 and "b":"x".
     */
    public static String toParamsString(Map<String, Object> map) {
        JsonObject builder = new JsonObject();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getValue() instanceof Number) {
                    builder.addProperty(entry.getKey(), (Number) entry.getValue());
                } else {
                    builder.addProperty(entry.getKey(), entry.getValue().toString());
                }
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A null name becomes empty; the id is the current time in milliseconds as a string.
     */
    public static ReportPage createEvent(String eventName) {
        ReportPage.Builder newBuilder = ReportPage.builder();
        newBuilder.id("" + System.currentTimeMillis());
        if (eventName == null) {
            eventName = "";
        }
        newBuilder.name(eventName);
        newBuilder.eventParams(createDefaultParams());
        newBuilder.params(toParamsString(withCommonParams((Map<String, Object>) null)));
        return newBuilder.build();
    }

    /**
     * currentPage is assigned before the send, so it holds the new page even if reportPageShow
     * throws, and the initPage fallback in the catch runs only when the page passed in was null.
     * The failure is reported as an exception event of type 2 whose text ends up as the stack
     * trace, then logged as a warning.
     */
    public static void reportBaseEvent(ReportPage kanaLog) {
        try {
            currentPage = kanaLog;
            Evmero.getInstance().reportPageShow(currentPage);
        } catch (Exception e) {
            if (currentPage == null) {
                initPage("APP_GENERAL");
            }
            Evmero instance = Evmero.getInstance();
            ReportExceptionEvent.Builder newBuilder = ReportExceptionEvent.builder();
            EventParams.Builder newBuilder2 = EventParams.builder();
            newBuilder2.setPageName("EvmeroLogger[logPageShow]");
            newBuilder.setEventParams(newBuilder2.build());
            newBuilder.setText(e.getMessage());
            newBuilder.setText(Log.getStackTraceString(e));
            newBuilder.setType(2);
            instance.reportException(newBuilder.build());
            Evmero.getInstance().logWarning("EvmeroLogger", e.toString());
        }
    }

    /**
     * Failures are not rethrown: the stack trace is printed and the message logged under the
     * reportCustomEvent tag.
     */
    public static void reportCustomEvent(String key, String value) {
        try {
            Evmero.getInstance().logCustomEvent(key, value, true);
        } catch (Exception e) {
            e.printStackTrace();
            KLogger.c("reportCustomEvent", e.getMessage());
        }
    }

    public static void reportEventParams(String event, JsonObject params) {
        Evmero.getInstance().logCustomJsonEvent(event, params, true);
    }

    /**
     * Sent with realtime params and no page context; currentPage is neither read nor created here.
     */
    public static void reportSimpleEvent(String name, String content) {
        ReportPageEvent.Builder newBuilder = ReportPageEvent.builder();
        newBuilder.setName(name);
        newBuilder.setContent(content);
        EventParams.Builder newBuilder2 = EventParams.builder();
        newBuilder2.setRealtime(true);
        newBuilder.setEventParams(newBuilder2.build());
        Evmero.getInstance().reportPageEvent(newBuilder.build());
    }

    /**
     * currentPage is created if missing but is not passed to reportEvent; the data is non-realtime
     * and sent without a context. A null map or null value gives empty content.
     */
    @Deprecated
    public static void reportStatEvent(String name, Map<String, Object> map) {
        if (currentPage == null) {
            initPage("APP_GENERAL");
        }
        ReportEventData.Builder newBuilder = ReportEventData.builder();
        newBuilder.setName(name);
        newBuilder.setContent(toParamsString(map));
        EventParams.Builder newBuilder2 = EventParams.builder();
        newBuilder2.setRealtime(false);
        newBuilder.setEventParams(newBuilder2.build());
        Evmero.getInstance().reportEvent(newBuilder.build());
    }

    /**
     * Same id scheme as createEvent, but the params hold the caller's entries plus the common
     * keys, realtime is false, and channel, urgent and sample ratio are left unset. Only builds
     * the page; nothing is sent here.
     */
    public static ReportPage createEventWithParams(String name, Map<String, Object> map) {
        ReportPage.Builder newBuilder = ReportPage.builder();
        newBuilder.id("" + System.currentTimeMillis());
        newBuilder.name(name);
        newBuilder.params(toParamsString(withCommonParams(map)));
        EventParams.Builder newBuilder2 = EventParams.builder();
        newBuilder2.setRealtime(false);
        newBuilder.eventParams(newBuilder2.build());
        return newBuilder.build();
    }

    /**
     * Unlike toParamsString, null values are skipped. If an exception still occurs, the entries
     * added so far are kept and the event is sent anyway; a null map sends an empty JSON object.
     */
    public static void reportEventWithMap(String name, Map<String, Object> map) {
        JsonObject builder = new JsonObject();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    if (entry.getValue() instanceof Number) {
                        builder.addProperty(entry.getKey(), (Number) entry.getValue());
                    } else {
                        builder.addProperty(entry.getKey(), entry.getValue().toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        reportEventParams(name, builder);
    }

    public static void reportFlaggedEvent(String key, String value, boolean b) {
        Evmero.getInstance().logCustomEvent(key, value, b);
    }

    /**
     * Both this and reportPageEvent flatten the map first, so a null map or a null value sends an
     * empty string as content.
     */
    public static void reportElementEvent(Activity activity, String name, Map<String, Object> map) {
        reportElementContent(activity, name, toParamsString(map));
    }

    public static void reportPageEvent(Activity activity, String name, Map<String, Object> map) {
        reportPageContent(activity, name, toParamsString(map));
    }

    /**
     * Page events built here have type 1, while reportActivityEvent and reportPageShow use type 3;
     * a new context is built for every call.
     */
    public static void reportPageContent(Activity currentActivity, String name, String content) {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            if (currentPage == null) {
                initPage("APP_GENERAL");
            }
            ReportPageEvent.Builder newBuilder = ReportPageEvent.builder();
            newBuilder.setName(name);
            newBuilder.setContent(content);
            newBuilder.setType(1);
            EventParams.Builder newBuilder2 = EventParams.builder();
            newBuilder2.setRealtime(true);
            newBuilder.setEventParams(newBuilder2.build());
            Evmero instance = Evmero.getInstance();
            ReportPageEvent event = newBuilder.build();
            instance.reportPageEvent(event, ReportContext.builder().forPage(currentActivity, currentPage));
        }
    }

    public static void reportElementContent(Activity activity, String name, String content) {
        if (activity != null && !activity.isFinishing()) {
            if (currentPage == null) {
                initPage("APP_GENERAL");
            }
            ReportEventData.Builder newBuilder = ReportEventData.builder();
            newBuilder.setName(name);
            newBuilder.setContent(content);
            EventParams.Builder newBuilder2 = EventParams.builder();
            newBuilder2.setRealtime(false);
            newBuilder.setEventParams(newBuilder2.build());
            Evmero instance = Evmero.getInstance();
            ReportEventData event = newBuilder.build();
            // Rebuild the cached context when it is missing or belongs to another page
            if (currentContext == null && currentPage != null) {
                currentContext = ReportContext.builder().forPage(activity, currentPage);
            } else if (currentContext != null && currentPage != null && !currentContext.getPageId().equals(currentPage.getId())) {
                currentContext = ReportContext.builder().forPage(activity, currentPage);
            }
            instance.reportEvent(event, currentContext);
        }
    }

    /**
     * Builds a type 3 realtime page event from the flattened map and sends it with a new context
     * for the activity and currentPage, exactly as reportPageShow below does.
     */
    public static void reportActivityEvent(String name, Map<String, Object> map, Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            if (currentPage == null) {
                initPage("APP_GENERAL");
            }
            ReportPageEvent.Builder newBuilder = ReportPageEvent.builder();
            newBuilder.setName(name);
            newBuilder.setContent(toParamsString(map));
            newBuilder.setType(3);
            EventParams.Builder newBuilder2 = EventParams.builder();
            newBuilder2.setRealtime(true);
            newBuilder.setEventParams(newBuilder2.build());
            Evmero instance = Evmero.getInstance();
            ReportPageEvent event = newBuilder.build();
            instance.reportPageEvent(event, ReportContext.builder().forPage(activity, currentPage));
        }
    }

    /**
     * Neither calls Evmero.reportPageShow nor changes currentPage; it sends a page event of type
     * 3.
     */
    public static void reportPageShow(Activity activity, String name, Map<String, Object> map) {
        if (activity != null && !activity.isFinishing()) {
            if (currentPage == null) {
                initPage("APP_GENERAL");
            }
            ReportPageEvent.Builder newBuilder = ReportPageEvent.builder();
            newBuilder.setName(name);
            newBuilder.setContent(toParamsString(map));
            newBuilder.setType(3);
            EventParams.Builder newBuilder2 = EventParams.builder();
            newBuilder2.setRealtime(true);
            newBuilder.setEventParams(newBuilder2.build());
            Evmero instance = Evmero.getInstance();
            ReportPageEvent event = newBuilder.build();
            instance.reportPageEvent(event, ReportContext.builder().forPage(activity, currentPage));
        }
    }

    /** A realtime click on the named element, its params already a JSON string; sent without a page context. */
    public static void logClickEvent(String name, String params) {
        ReportEventData.Builder newBuilder = ReportEventData.builder();
        newBuilder.setName(name);
        newBuilder.setContent(params);
        EventParams.Builder newBuilder2 = EventParams.builder();
        newBuilder2.setRealtime(true);
        newBuilder.setEventParams(newBuilder2.build());
        Evmero.getInstance().reportEvent(newBuilder.build());
    }

    /** The named element was shown; its params are sent as a stat event. */
    public static void logShowEvent(String name, Map<String, Object> params) {
        // Goes through reportStatEvent, so the data is non-realtime and sent without a page
        // context.
        reportStatEvent(name, params);
    }
}
