/*
 * Receives logging messages from the React Native side as JSON, dispatches them by method name in
 * interceptActivity, and turns each message's data object into a report event sent through the
 * Evmero singleton. Handlers read fields with empty, false or numeric defaults. They attach shared
 * reporting fields from buildCommonParams, and some attach page info built from a nested urlPage
 * object. Enum-typed fields arrive as constant names and are resolved reflectively by toEnumValue,
 * which falls back to a given number. setCurrentPage also posts a page-show task to the main
 * thread and notifies a bottom-sheet parent fragment through openCoPage. Handlers wrapped in try
 * swallow failures unless the debug flag is set.
 */
package evmero.bridge;

import util.MainThreadRunner;

import android.app.Activity;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.kuaishou.krn.context.KrnContext;
import com.kuaishou.krn.context.KrnContextUtils;

import com.kuaishou.krn.page.KrnFragment;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import com.kwai.evmero.Evmero;

import app.event.ActivityInterceptor;
import interceptor.LogBridgeBase;

import logging.KrnLogger;

import reportmodel.CommonParams;
import event.CustomProtoEvent;
import event.CustomStatEvent;
import event.ElementShowEvent;
import event.EntryPageEvent;
import event.ExceptionEvent;
import event.PageInfo;
import event.TaskEvent;

import config.AppConfig;

import com.google.gson.JsonObject;

import parse.JsonValues;

import app.log.report.LoginResultProvider;

import util.JsonUtils;
import reflect.FieldReader;

import message.MessageUtils;

import app.krn.container.BottomSheetCallbacks;

import provider.LazyValue;
import app.function.ValueProvider;

import container.PageContainer;

public final class ElvoToModule extends LogBridgeBase implements ActivityInterceptor {

    /**
     * Provider for the enableApiEventAddPage switch, wrapped in LazyValue.
     */
    public ValueProvider<Boolean> apiEventSwitch = LazyValue.of(ApiEventSwitch.INSTANCE);

    /**
     * Turns the bridge on globally only when AppConfig reports debug mode.
     */
    public ElvoToModule() {
        this(AppConfig.get().isDebugMode());
    }

    public ElvoToModule(boolean globalEnabled) {
        // The inherited container value set up here is the fallback that buildCommonParams uses
        // for the container field.
        super(globalEnabled, "REACT_NATIVE");
    }


    @Override
    public void addCustomEvent(JsonObject params) {
        try {
            // value falls back to an empty string, while key goes through requireString.
            String value = JsonUtils.getString(params, "value", "");
            String key = JsonValues.requireString(params, "key");
            Evmero.getInstance().logCustomEvent(key, value, true);
        } catch (Exception e) {
            AppConfig.get().isDebugMode();
            // Exceptions reach the caller only when debug is set; otherwise the event is dropped
            // with no trace.
            if (debug) {
                throw e;
            }
        }
    }


    @Override
    public void addCustomStatEvent(JsonObject params) {
        // Nothing here is caught, unlike in addCustomEvent, so any failure propagates out of
        // interceptActivity.
        String key = JsonValues.requireString(params, "key");
        String eventId = JsonUtils.getString(params, "eventId", "");
        Evmero evmero = Evmero.getInstance();
        CustomStatEvent.Builder builder = CustomStatEvent.builder();
        builder.eventId(eventId);
        builder.key(key);
        // The whole params object, serialized as JSON text, becomes the event value.
        builder.value(params.toString());
        builder.commonParams(buildCommonParams(params));
        evmero.v(builder.build());
    }

    @Override
    public void setCurrentPage(JsonObject params) {
        try {
            // The page value becomes ShowEventTask's eventId argument and identity becomes its
            // pageName argument. ShowEventTask writes them into the report's name and identity
            // fields respectively.
            String pageName = JsonUtils.getString(params, "page", "");
            String pageRefName = JsonUtils.getString(params, "identity", "");
            // Posting defers the page-show report to the main thread, while openCoPage runs right
            // away on the current thread without waiting for it.
            MainThreadRunner.post(new ShowEventTask(this, pageName, pageRefName, params));
            openCoPage(params);
        } catch (Exception e) {
            AppConfig.get().isDebugMode();
            if (debug) {
                throw e;
            }
        }
    }

    /**
     * Reads identity from the nested urlPage object and returns an empty string when urlPage is
     * absent.
     */
    public final String getIdentity(JsonObject res) {
        JsonObject clockResponse = res.getAsJsonObject("urlPage");
        if (clockResponse == null) {
            return "";
        }
        return JsonUtils.getString(clockResponse, "identity", "");
    }

    /**
     * Same lookup as getIdentity, but for the page field.
     */
    public final String getPage(JsonObject res) {
        JsonObject clockResponse = res.getAsJsonObject("urlPage");
        if (clockResponse == null) {
            return "";
        }
        return JsonUtils.getString(clockResponse, "page", "");
    }


    @Override
    public void addCustomProtoEvent(JsonObject params) {
        String eventId = JsonUtils.getString(params, "eventId", "");
        String description = JsonUtils.getString(params, "type", "");
        String payload = JsonUtils.getString(params, "payload", "");
        Evmero evmero = Evmero.getInstance();
        CustomProtoEvent.Builder builder = CustomProtoEvent.builder();

        builder.eventId(eventId);
        builder.type(description);
        // The payload must be Base64 text. Base64.decode throws IllegalArgumentException on bad
        // input, and nothing here catches it.
        builder.payload(Base64.decode(payload, Base64.DEFAULT));
        builder.commonParams(buildCommonParams(params));

        evmero.w(builder.build());
    }

    @Override
    public void addExceptionEvent(JsonObject params) {
        String eventId = JsonUtils.getString(params, "eventId", "");
        String exceptionType = JsonUtils.getString(params, "type", "");
        String messageParam = JsonUtils.getString(params, "message", "");
        ExceptionEvent.Builder builder = ExceptionEvent.builder();
        builder.eventId(eventId);
        builder.message(messageParam);
        // An empty or unknown type name resolves to 2 through toEnumValue.
        builder.type(toEnumValue(ClientStat.ExceptionEvent.Type.class, exceptionType, 2));
        builder.commonParams(buildCommonParams(params));
        final ExceptionEvent event = builder.build();
        Evmero.getInstance().reportException(event);
    }

    /**
     * Every field falls back to an empty string or false, except container, which falls back to
     * the inherited container. A null object yields a default-built CommonParams.
     */
    public CommonParams buildCommonParams(JsonObject clockResponse) {
        if (clockResponse == null) {
            return CommonParams.builder().build();
        }
        CommonParams.Builder builder = CommonParams.builder();
        builder.serviceName(JsonUtils.getString(clockResponse, "serviceName", ""));
        builder.subBiz(JsonUtils.getString(clockResponse, "subBiz", ""));
        builder.needEncrypt(JsonUtils.getBoolean(clockResponse, "needEncrypt", false));
        builder.realtime(JsonUtils.getBoolean(clockResponse, "realtime", false));
        builder.h5ExtraAttr(JsonUtils.getString(clockResponse, "h5ExtraAttr", ""));
        builder.container(JsonUtils.getString(clockResponse, "container", container));
        return builder.build();
    }

    /**
     * Looks up the KRN context by rootTag and falls back to getKrnContext(null) when no context
     * matches. It notifies only when the context's container is a KrnFragment whose parent
     * fragment implements BottomSheetCallbacks.
     */
    public final void openCoPage(JsonObject params) {
        JsonObject urlPage = getContextParams(params);
        // -1 is used whenever the context params or their rootTag field are missing.
        int rootTag = urlPage != null ? JsonUtils.getInt(urlPage, "rootTag", -1) : -1;
        KrnContext context = KrnContextUtils.getKrnContextById(rootTag);
        if (context == null) {
            context = KrnContextUtils.getKrnContext(null);
        }
        BottomSheetCallbacks callback = null;
        if (context != null) {
            PageContainer pageContainer = context.getContainer();
            if (pageContainer instanceof KrnFragment) {
                Fragment parent = ((Fragment) pageContainer).getParentFragment();
                if (parent instanceof BottomSheetCallbacks) {
                    callback = (BottomSheetCallbacks) parent;
                }
            }
        }
        if (callback == null) return;
        // The co-page values come from the top-level params, not from urlPage. They are captured
        // as finals for the anonymous CoPageInfo.
        final String pageName = JsonUtils.getString(params, "page", "");
        final String identity = JsonUtils.getString(params, "identity", "");
        final boolean isCoPage = JsonUtils.getBoolean(params, "coPage", false);
        callback.onConfigChanged(new LoginResultProvider.CoPageInfo() {
            @Override
            public String getPageName() {
                return pageName;
            }

            @Override
            public String getPageIdentity() {
                return identity;
            }

            @Override
            public boolean isCoPage() {
                return isCoPage;
            }
        });
    }


    @Override
    public void setEntryTag(Activity activity, JsonObject params) {
        // Page and identity come from urlPage, so both are empty when urlPage is missing.
        String pageName = getPage(params);
        String pageRefName = getIdentity(params);
        PageInfo.Builder pageBuilder = PageInfo.builder();
        pageBuilder.page(pageName);
        pageBuilder.identity(pageRefName);
        PageInfo bridgeInfo = pageBuilder.build(activity);
        Evmero evmero = Evmero.getInstance();
        EntryPageEvent.Builder builder = EntryPageEvent.builder();
        builder.pageInfo(bridgeInfo);
        evmero.S(builder.build());
    }


    @Override
    public void addElementShowEvent(Activity activity, JsonObject clockResponse) {
        try {
            String action = JsonUtils.getString(clockResponse, "action", "");
            String eventId = JsonUtils.getString(clockResponse, "eventId", "");
            // params and contentPackage are read with getJsonString, while the other fields use
            // getString.
            String param = JsonUtils.getJsonString(clockResponse, "params", "");
            String contentPackage = JsonUtils.getJsonString(clockResponse, "contentPackage", "");

            String pageName = getPage(clockResponse);
            String pageRefName = getIdentity(clockResponse);
            PageInfo.Builder pageBuilder = PageInfo.builder();
            pageBuilder.page(pageName);
            pageBuilder.identity(pageRefName);
            PageInfo bridgeInfo = pageBuilder.build(activity);
            ElementShowEvent.Builder b = ElementShowEvent.builder();
            b.action(action);
            b.eventId(eventId);
            b.params(param);
            b.contentPackage(contentPackage);
            b.commonParams(buildCommonParams(clockResponse));
            ElementShowEvent event = b.build();
            Evmero.getInstance().reportEvent(event, bridgeInfo);
        } catch (Exception e) {
            // The error is logged only in debug mode and rethrown only when debug is set;
            // otherwise the event is lost.
            if (AppConfig.get().isDebugMode()) {
                KrnLogger.getInstance().error("ElvoToLogger", "", e);
            }
            if (debug) {
                throw e;
            }
        }
    }


    @Override
    public void addTaskEvent(Activity activity, JsonObject clockResponse) {
        try {
            String eventId = JsonUtils.getString(clockResponse, "eventId", "");
            String typeParam = JsonUtils.getString(clockResponse, "type", "");
            String action = JsonUtils.getString(clockResponse, "action", "");
            String contentPackage = JsonUtils.getJsonString(clockResponse, "contentPackage", "");
            String status = JsonUtils.getString(clockResponse, "status", "");
            String sessionId = JsonUtils.getString(clockResponse, "sessionId", "");
            String paramsParam = JsonUtils.getJsonString(clockResponse, "params", "");

            String pageName = getPage(clockResponse);
            String pageRefName = getIdentity(clockResponse);
            String operationType = JsonUtils.getString(clockResponse, "operationType", "");
            String operationDirection = JsonUtils.getString(clockResponse, "operationDirection", "");

            PageInfo.Builder pageBuilder = PageInfo.builder();
            pageBuilder.page(pageName);
            pageBuilder.identity(pageRefName);
            PageInfo bridgeInfo = pageBuilder.build(activity);
            TaskEvent.Builder b = TaskEvent.builder();
            b.action(action);
            b.eventId(eventId);
            b.params(paramsParam);
            b.contentPackage(contentPackage);
            // Each enum field has its own fallback when its name is empty or unknown: type 1,
            // status 0, operationType 1, operationDirection 0.
            b.type(toEnumValue(ClientEvent.TaskEvent.Type.class, typeParam, 1));
            b.status(toEnumValue(ClientEvent.TaskEvent.Status.class, status, 0));
            b.operationType(toEnumValue(ClientEvent.TaskEvent.OperationType.class, operationType, 1));
            b.operationDirection(toEnumValue(ClientEvent.TaskEvent.OperationDirection.class, operationDirection, 0));
            b.sessionId(sessionId);
            b.commonParams(buildCommonParams(clockResponse));
            TaskEvent event = b.build();
            Evmero.getInstance().reportPageEvent(event, bridgeInfo);
        } catch (Exception e) {
            if (AppConfig.get().isDebugMode()) {
                KrnLogger.getInstance().error("ElvoToLogger", "", e);
            }
            if (debug) {
                throw e;
            }
        }
    }

    /**
     * Reads a static field named enumName from target through FieldReader and casts it to int. Any
     * exception, from the lookup or from a cast of a non-Integer value, returns defaultValue. For
     * example, an empty exception type for ExceptionEvent.Type yields 2.
     */
    public final int toEnumValue(Class<?> target, String enumName, int defaultValue) {
        try {
            return (int) FieldReader.getStaticField(target, enumName);
        } catch (Exception e) {
            return defaultValue;
        }
    }


    /**
     * Returns true for every listed method, including those only acknowledged without reporting.
     * An unlisted method throws IllegalArgumentException.
     */
    @Override
    public boolean interceptActivity(Activity activity, String token, boolean isCacheOnly) {
        // Parsing sits outside any try, so a malformed token fails straight to the caller.
        JsonObject response = JsonUtils.parser.parse(token).getAsObject();
        String method = MessageUtils.getMethodName(response);
        JsonObject params = JsonUtils.getElement(response, "data").getAsObject();
        switch (method) {
            case "addExceptionEvent":
                addExceptionEvent(params);
                return true;

            case "setCurrentPage":
                // With isCacheOnly set, setCurrentPage is acknowledged but not run.
                if (!isCacheOnly) {
                    setCurrentPage(params);
                }
                return true;

            case "setEntryTag":
                // Routed through applyEntryTag with the REACT_NATIVE tag rather than calling
                // setEntryTag directly.
                applyEntryTag(activity, params, "REACT_NATIVE");
                return true;

            case "addCustomEvent":
                addCustomEvent(params);
                return true;

            // Acknowledged with no event sent, like closeCoPage and addStatEvent below.
            case "addRealShow":
                return true;

            case "addClick2":
                return true;

            case "addCustomStatEvent":
                addCustomStatEvent(params);
                return true;

            case "addCustomProtoEvent":
                addCustomProtoEvent(params);
                return true;

            case "addElementShowEvent":
                addElementShowEvent(activity, params);
                return true;

            case "addTaskEvent":
                addTaskEvent(activity, params);
                return true;

            case "closeCoPage":
                return true;

            case "addStatEvent":
                return true;

            default:
                throw new IllegalArgumentException("type don't exist mapping");
        }
    }
}
