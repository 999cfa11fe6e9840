/*
 * Supplies the host-side services that the network optimization module asks for through
 * KdsNetworkOptInitParams: result-to-map conversion, debug hooks, bridge calls, loggers,
 * experiment config, pre-connect and Klink messaging. Most methods read shared singletons at call
 * time, chiefly RuntimeHolder, MockSwitch and ExpConfigKt, so answers follow whatever those hold
 * when asked. Several paths go through the KrnNetPreRequestConfig from the runtime config, which
 * may be null; each such path checks it and then logs, returns null, returns a default or skips
 * the step. Getters that return a delegate build a new anonymous object on every call, and none of
 * these delegates keeps state of its own.
 */
package com.kuaishou.krn.prerequest;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.kuaishou.krn.experiment.ExpConfigKt;
import com.kuaishou.krn.instance.KrnReactInstance;
import app.bridge9.BridgeInvoker;
import com.kwai.kds.networkoptimize.NetworkOptConfig;
import com.kwai.kds.networkoptimize.prerequest.KdsPreRequestConfigParser;
import com.kwai.kds.networkoptimize.prerequest.PreRequestDataProvider;

import annotations.MaybeNull;

import bridgeapi.BridgeCallback;

import debuginfo.DebugInfoManager;

import app.context.AppContextHolder;
import runtime.RuntimeHolder;

import klink.KlinkProxyConfig;

import klinkmsg.KlinkResponse;

import kdslog.KdsLogger;

import krnconfig.KrnNetPreRequestConfig;
import krnconfig.SwitchConfig;

import krncontainer.KrnContainer;

import krnpage.KrnPageManager;

import kswitch.SwitchConfigRegistry;

import networkopt.KdsDebugDelegate;
import networkopt.KdsEventLogger;
import networkopt.KdsKlinkService;
import networkopt.KdsModuleContext;
import networkopt.KdsNetworkOptInitParams;
import networkopt.KdsPreConnectService;
import networkopt.KdsZenvoLioHelper;

import report.ReportLogger;

import com.google.gson.reflect.TypeToken;

import reflectutil.ReflectHelper;

import log.LogHelper;
import logging.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stat.StatLogger;

import okhttp3.Interceptor;
import okhttp3.Request;

import elvoto.BridgePromise;
import elvoto.EntryTagBuilder;
import elvoto.KrnModuleContext;

import mock.MockSwitch;

public final class KrnNetworkOptInitParams implements KdsNetworkOptInitParams {
    /**
     * Turns a bridge result into a String-keyed map in up to three tries: a WritableNativeMap is
     * copied with toHashMap, anything else is serialized with the runtime Gson and read back as
     * Map<String, Object>, and if that throws, result.toString() is parsed as JSON into a raw Map.
     * When both Gson attempts fail the error is logged and the empty HashMap created on entry is
     * returned, so callers get an empty map rather than an exception.
     */
    @Override
    public final Map<String, Object> convertResultToMap(Object result) {
        Map<String, Object> resultMap = new HashMap<>();
        // A WritableNativeMap already holds String-keyed data, so toHashMap is used directly and
        // no JSON round-trip is needed.
        if (result instanceof WritableNativeMap) {
            resultMap = ((WritableNativeMap) result).toHashMap();
        } else {
            // For a null result Gson writes "null" and reads it back as null, so null is returned
            // here instead of the empty map.
            Gson gson = RuntimeHolder.getInstance().getGson();
            try {
                // The anonymous TypeToken subclass keeps the generic Map<String, Object> type for
                // Gson, which a plain Map.class cannot express.
                Type type = new TypeToken<Map<String, Object>>() {}.getType();
                resultMap = gson.fromJson(gson.toJson(result), type);
            } catch (Exception e) {
                // Fallback for values whose Gson round-trip fails; it only succeeds when
                // toString() itself yields JSON object text.
                try {
                    resultMap = (Map<String, Object>) gson.fromJson(result.toString(), Map.class);
                } catch (Exception e2) {
                    Logger.error("KdsNetworkOptManager", "convertResultToMap fail: " + e2.getMessage(), e2);
                }
            }
        }
        return resultMap;
    }

    /**
     * Each call returns a new delegate whose flags are read from MockSwitch at the moment they are
     * asked, so switch changes show up without rebuilding it.
     */
    @Override
    public final KdsDebugDelegate getDebugDelegate() {
        return new KdsDebugDelegate() {
            @Override
            public final boolean isMockEnabled() {
                return MockSwitch.getInstance().isMockEnabled();
            }

            @Override
            public final boolean isVerboseLogEnabled() {
                return MockSwitch.getInstance().isVerboseLogEnabled();
            }

            @Override
            public final boolean isDebugModeEnabled() {
                return MockSwitch.getInstance().isDebugModeEnabled();
            }

            @Override
            public final void addLogError(String value) {
                // The debug window class is reached by name through reflection, so when it is
                // absent or the call fails the exception is only logged and the entry is dropped.
                try {
                    ReflectHelper.invokeStatic("com.kwai.kds.watermark.KrnDebugPreRequestInfoManager", "addLogError", value);
                } catch (Exception e) {
                    Logger.error("KdsNetworkOptManager", "addErrorToDebugWindow fail: ", e);
                }
            }

            @Override
            public final void addLogInfo(String value) {
                try {
                    ReflectHelper.invokeStatic("com.kwai.kds.watermark.KrnDebugPreRequestInfoManager", "addLogInfo", value);
                } catch (Exception e) {
                    Logger.error("KdsNetworkOptManager", "addInfoToDebugWindow fail: ", e);
                }
            }

            // The toast uses the application context, is centred on screen, and lasts long in
            // debug mode but short otherwise.
            @Override
            public final void showToast(String text) {
                boolean isMode = MockSwitch.getInstance().isDebugModeEnabled();
                int duration = isMode ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(AppContextHolder.getContext(), text, duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

            @Override
            public final String getMockHost() {
                return MockSwitch.getInstance().getMockHost();
            }

            @Override
            public final String getDebugInfo() {
                // Debug info comes from the top container's React instance; no top container, no
                // React instance or no DebugInfoManager each give null.
                KrnPageManager page = EntryTagBuilder.Holder.INSTANCE;
                KrnContainer container = page.getTopContainer();
                KrnReactInstance reactInstance;
                DebugInfoManager debugInfoManager;
                if (container != null && (reactInstance = container.reactInstance) != null) {
                    debugInfoManager = reactInstance.getInstanceManager().debugSupport.getDebugInfoManager();
                } else {
                    debugInfoManager = null;
                }
                if (debugInfoManager == null) {
                    return null;
                }
                return debugInfoManager.getDebugInfo();
            }

            @Override
            public final void clearLogInfo() {
                try {
                    ReflectHelper.invokeStatic("com.kwai.kds.watermark.KrnDebugPreRequestInfoManager", "clearLogInfo");
                } catch (Exception e) {
                    Logger.error("KdsNetworkOptManager", "clearAndHideDebugWindow fail: ", e);
                }
            }
        };
    }

    /**
     * The KDS context is wrapped in a KrnModuleContext for the bridge, and the bridge outcome is
     * forwarded to the parser callback.
     */
    @Override
    public final void invokeBridge(KdsModuleContext context, final String moduleName, final String methodName,
            final String parameter, final KdsPreRequestConfigParser.RequestCallback callback) {
        BridgeInvoker.invoke(new KrnModuleContext(context), moduleName, methodName, parameter,
                new BridgeCallback<Object>() {
                    @Override
                    public void onFailure(int errorCode, @MaybeNull String errorMessage, @MaybeNull Bundle ext) {
                        // The bridge failure carries no Throwable, so null fills that argument
                        // while the code, message and extras pass through unchanged.
                        callback.onFailure(errorCode, errorMessage, null, ext);
                    }

                    @Override
                    public void onSuccess(@MaybeNull Object data) {
                        callback.onSuccess(data);
                    }
                });
    }

    /**
     * Returns null when the runtime has no KrnNetPreRequestConfig, so callers must cope with a
     * missing provider.
     */
    @Override
    public final PreRequestDataProvider getPreRequestDataProvider() {
        KrnNetPreRequestConfig krnNetPreRequestConfig = RuntimeHolder.getInstance().getConfig().getKrnNetPreRequestConfig();
        if (krnNetPreRequestConfig != null) {
            return krnNetPreRequestConfig.getPreRequestDataProvider();
        }
        return null;
    }

    @Override
    public final String getAppVersion() {
        return RuntimeHolder.getInstance().getHost().getAppVersion();
    }

    @Override
    public final KdsLogger getLogger() {
        // Maps e to LogHelper.error, i to LogHelper.info and w to LogHelper.warn, passing tag,
        // message and throwable through unchanged.
        return new KdsLogger() {
            @Override
            public final void e(String tag, String message, Throwable t) {
                LogHelper.error(tag, message, t);
            }

            @Override
            public final void i(String tag, String message) {
                LogHelper.info(tag, message);
            }

            @Override
            public final void w(String tag, String message, Throwable t) {
                LogHelper.warn(tag, message, t);
            }
        };
    }

    /**
     * Both the debug panel switch and the pre-request debug switch must be on; either one off
     * gives false.
     */
    @Override
    public final Boolean isDebugPanelEnabled() {
        return MockSwitch.getInstance().isDebugPanelEnabled() && MockSwitch.getInstance().isPreRequestDebugEnabled();
    }

    @Override
    public final KdsPreConnectService getPreConnectService() {
        return new KdsPreConnectService() {
            @Override
            public final void doPreConnect(ArrayList<String> preConnectUrls) {
                // The config is looked up on every doPreConnect call; without it the URLs are
                // dropped after an error log, otherwise they are handed on under the
                // "krnPreconnect" tag.
                KrnNetPreRequestConfig krnNetPreRequestConfig = RuntimeHolder.getInstance().getConfig().getKrnNetPreRequestConfig();
                if (krnNetPreRequestConfig == null) {
                    Logger.error("KdsNetworkOptManager", "KdsPreConnectService#doPreConnect: getKrnNetPreRequestConfig is null", null);
                    return;
                }
                krnNetPreRequestConfig.doPreConnect("krnPreconnect", preConnectUrls);
            }
        };
    }

    @Override
    public final KdsZenvoLioHelper getZenvoLioHelper() {
        return new KdsZenvoLioHelper() {
            // Looks up the mCurrentActivity field declared on ReactContext; a missing field is
            // logged and rethrown unchecked, so callers get a RuntimeException, never null. The
            // field is returned without setAccessible, so a caller that reads or writes it must
            // make it accessible itself.
            @Override
            public final Field getReactContextField() {
                try {
                    return ReactContext.class.getDeclaredField("mCurrentActivity");
                } catch (NoSuchFieldException e) {
                    Logger.error("KdsNetworkOptManager", "getReactContextField fail: " + e.getMessage(), e);
                    throw new RuntimeException(e);
                }
            }

            @Override
            public final Context createReactContext() {
                // A fresh ReactApplicationContext around the application context is built on every
                // call; nothing is cached.
                return new ReactApplicationContext(AppContextHolder.getContext());
            }

            // Calls the method named eventName on object by reflection, passing the converted
            // params plus a promise in the extra last slot, and maps the promise outcome onto the
            // listener. For two params the call gets three arguments: params[0], params[1] and the
            // promise.
            @Override
            public final void invokeWithPromise(Object object, String eventName, Object[] params,
                    final KdsPreRequestConfigParser.RequestCallback listener) {
                Object[] params_ = convertReadableMaps(params);
                int i = params.length;
                // params.length indexes the trailing slot that convertReadableMaps leaves empty,
                // so the promise is always the last argument.
                params_[i] = new BridgePromise() {
                    @Override
                    public final void reject(String code, String reason, Throwable e) {
                        // The reject code is parsed as a decimal int, so "404" becomes 404, while
                        // a non-numeric code makes reject throw NumberFormatException.
                        listener.onFailure(Integer.parseInt(code), reason, e, null);
                    }

                    @Override
                    public final void resolve(@MaybeNull Object obj) {
                        listener.onSuccess(obj);
                    }
                };

                // ReflectHelper picks the method from its name and these arguments; the listener
                // is reached only when the invoked method resolves or rejects the promise.
                ReflectHelper.invoke(object, eventName, params_);
            }

            // Works like invokeWithPromise, but the trailing argument is a React Callback whose
            // arguments go to the listener unchanged.
            @Override
            public final void invokeWithCallback(Object object, String eventName, Object[] params,
                    final KdsPreRequestConfigParser.InvokeCallback listener) {
                Object[] params_ = convertReadableMaps(params);
                int i = params.length;
                params_[i] = new Callback() {
                    @Override
                    public final void invoke(Object... args) {
                        listener.onInvoke(args);
                    }
                };
                ReflectHelper.invoke(object, eventName, params_);
            }

            // Copies params into an array with one extra trailing slot, turning maps marked "ReadableMap" into native maps
            public static Object[] convertReadableMaps(Object[] params) {
                // One slot longer than params so the caller can append a promise or callback; for
                // an empty params the result is a single null slot.
                Object[] params_ = new Object[params.length + 1];
                for (int i = 0; i < params.length; i++) {
                    // A map holding the "ReadableMap" key is treated as a request for a native
                    // map; the key is removed from the caller's own map before conversion, so
                    // passing the same map again no longer converts it.
                    if ((params[i] instanceof Map) && ((Map) params[i]).containsKey("ReadableMap")) {
                        ((Map) params[i]).remove("ReadableMap");
                        params_[i] = Arguments.makeNativeMap((Map<String, Object>) params[i]);
                    } else {
                        // Every other value, including maps without the key, is passed through as
                        // the same object.
                        params_[i] = params[i];
                    }
                }
                return params_;
            }

            // Null when the runtime has no KrnNetPreRequestConfig.
            @Override
            public final Activity getCurrentActivity() {
                KrnNetPreRequestConfig krnNetPreRequestConfig = RuntimeHolder.getInstance().getConfig().getKrnNetPreRequestConfig();
                if (krnNetPreRequestConfig != null) {
                    return krnNetPreRequestConfig.getCurrentActivity();
                }
                return null;
            }
        };
    }

    @Override
    public final KdsEventLogger getEventLogger() {
        return new KdsEventLogger() {
            @Override
            public final void logEvent(String category, String action, String label, long value, long intervalInMs) {
                StatLogger.Holder.INSTANCE.logEvent(category, action, label, value, intervalInMs);
            }
        };
    }

    /**
     * Each call returns a new config view whose getters mostly forward to ExpConfigKt; map getters
     * that take a SwitchObserver also register it for changes under their fixed key.
     */
    @Override
    public final NetworkOptConfig getNetworkOptConfig() {
        return new NetworkOptConfig() {
            // Reads the config value and, when an observer is given, registers it for switch changes
            public static Object getWithSwitchObserver(String key, SwitchObserver switchObserver, Type type, Object defaultValue) {
                // Starting from defaultValue means a throwing lookup leaves the default in place,
                // while a value that was read survives a later failure in observer registration.
                // Example: lookup throws gives defaultValue; lookup succeeds with a non-null
                // observer but no config gives the read value, an error log and no registration.
                Object result = defaultValue;
                try {
                    result = ExpConfigKt.getConfigValue(key, type, defaultValue);
                    if (switchObserver != null) {
                        KrnNetPreRequestConfig krnNetPreRequestConfig = RuntimeHolder.getInstance().getConfig().getKrnNetPreRequestConfig();
                        if (krnNetPreRequestConfig != null) {
                            krnNetPreRequestConfig.addSwitchObserve(key, switchObserver, type, defaultValue);
                        } else {
                            Logger.error("KdsNetworkOptManager", "addSwitchObserve(): getKrnNetPreRequestConfig is null", null);
                        }
                    }
                } catch (Exception e) {
                    // The error is logged without a Throwable, so only the exception's toString
                    // text is kept.
                    Logger.error("KdsNetworkOptManager", "get " + key + " Exception: " + e, null);
                }
                return result;
            }

            @Override
            public final boolean isPreRequestEnabled() {
                return ExpConfigKt.isPreRequestEnabled();
            }

            @Override
            public final <T> T getConfigValue(String key, Type type, T defaultValue) {
                return ExpConfigKt.getConfigValue(key, type, defaultValue);
            }

            // In a debug build the result is true only when MockSwitch's network-opt debug switch
            // is on, and false otherwise because the final check needs a non-debug build; in a
            // release build it follows the network-opt experiment. Example: debug with the switch
            // off gives false even when the experiment is on.
            @Override
            public final boolean isNetworkOptEnabled() {
                if (RuntimeHolder.getInstance().isDebug()) {
                    if (MockSwitch.getInstance().isNetworkOptDebugEnabled()) {
                        return true;
                    }
                }
                return (!RuntimeHolder.getInstance().isDebug() && ExpConfigKt.isNetworkOptExpEnabled());
            }

            @Override
            public final Map<String, Map<String, Object>> getOptimizeSwitchConfig(SwitchObserver switchObserver) {
                // Falls back to an immutable empty map, so callers must not modify what comes
                // back.
                return (Map<String, Map<String, Object>>) getWithSwitchObserver("KRNOptimizeUseKswtichConfig",
                        switchObserver, new TypeToken<Map<String, Map<String, Object>>>() {}.getType(),
                        Collections.emptyMap());
            }

            @Override
            public final boolean isResponseCheckEnabled() {
                return ExpConfigKt.isResponseCheckEnabled();
            }

            @Override
            public final boolean isKlinkProxyEnabled() {
                return ExpConfigKt.isKlinkProxyEnabled();
            }

            // Always true; unlike the other flags it reads no experiment value.
            @Override
            public final boolean isOptimizeEnabled() {
                return true;
            }

            @Override
            public final boolean isPreConnectEnabled() {
                return ExpConfigKt.isPreConnectEnabled();
            }

            @Override
            public final double getSampleRatio() {
                return ExpConfigKt.getFloatRatioConfig();
            }

            // The caller supplies the Gson type and the default, and the result is cast to a
            // String-to-String map, so that type must describe such a map.
            @Override
            public final Map<String, String> getPreRequestConfigMap(SwitchObserver switchObserver, Type type, Map<String, String> defaultValue) {
                return (Map<String, String>) getWithSwitchObserver("KrnPrerequestConfigMapKey",
                        switchObserver, type, defaultValue);
            }

            @Override
            public final boolean isSampleReportEnabled() {
                return ExpConfigKt.isSampleReportEnabled();
            }

            // Reads the Android pre-request business config without registering any observer, then
            // round-trips it through Gson so the value takes the declared Map<String,
            // ArrayList<Map<String, Object>>> shape.
            @Override
            public final Map<String, ArrayList<Map<String, Object>>> getPreRequestBusinessMap() {
                Type type = new TypeToken<Map<String, ArrayList<Map<String, Object>>>>() {}
                        .getType();
                Map<String, ArrayList<Map<String, Object>>> krnPrerequestBusObjectMap = Collections.emptyMap();
                try {
                    Object krnPreRequestBusObject = Collections.emptyMap();
                    try {
                        // A failed lookup is logged here and the empty map stays as the value, so
                        // the Gson step still runs.
                        krnPreRequestBusObject = ExpConfigKt.getConfigValue("KRNPreRequestForAndroid", type,
                                krnPreRequestBusObject);
                    } catch (Exception e) {
                        Logger.error("KdsNetworkOptManager", "get KRNPreRequestForAndroid Exception: " + e, null);
                    }
                    Gson gson = RuntimeHolder.getInstance().getGson();
                    krnPrerequestBusObjectMap = gson.fromJson(gson.toJson(krnPreRequestBusObject), type);
                } catch (Exception e) {
                    // Any failure in the conversion leaves the immutable empty map as the result.
                    Logger.error("KdsNetworkOptManager", "getPreRequestBusinessMap Exception: " + e, null);
                }
                return krnPrerequestBusObjectMap;
            }

            @Override
            public final Map<String, ArrayList<String>> getPreconnectConfigMap(SwitchObserver switchObserver, Type type, Map<String, ArrayList<String>> defaultValue) {
                return (Map<String, ArrayList<String>>) getWithSwitchObserver("KrnPreconnectConfigMapKey",
                        switchObserver, type, defaultValue);
            }

            @Override
            public final Map<String, ArrayList<String>> getKlinkProxyResponseCheckMap(SwitchObserver switchObserver, Type type, Map<String, ArrayList<String>> defaultValue) {
                return (Map<String, ArrayList<String>>) getWithSwitchObserver("KDSKlinkProxyResponseObjectCheckKey",
                        switchObserver, type, defaultValue);
            }

            // Unlike getWithSwitchObserver, the observer is passed on for "KDS_klink_proxy" with
            // no null check, and registration happens before the value is read.
            @Override
            public final KlinkProxyConfig getKlinkProxyConfig(SwitchObserver switchObserver, Type type, KlinkProxyConfig defaultValue) {
                KrnNetPreRequestConfig krnNetPreRequestConfig = RuntimeHolder.getInstance().getConfig().getKrnNetPreRequestConfig();
                if (krnNetPreRequestConfig != null) {
                    krnNetPreRequestConfig.addSwitchObserve("KDS_klink_proxy", switchObserver, type, defaultValue);
                } else {
                    Logger.error("KdsNetworkOptManager", "addSwitchObserve(): getKrnNetPreRequestConfig is null", null);
                }
                // The value comes from the switch registry for the application context, not from
                // ExpConfigKt; the type argument is used only for observer registration.
                SwitchConfig krnNetKlinkProxyConfig = SwitchConfigRegistry.getSwitchConfig(AppContextHolder.appContext);
                if (krnNetKlinkProxyConfig != null) {
                    KlinkProxyConfig klinkProxyConfig = krnNetKlinkProxyConfig.getValue(
                            null, "KDS_klink_proxy", defaultValue);
                    // A missing registry or a null stored value both fall through to defaultValue.
                    if (klinkProxyConfig != null) {
                        return klinkProxyConfig;
                    }
                }
                return defaultValue;
            }
        };
    }

    @Override
    public final Boolean isDebugMode() {
        return RuntimeHolder.getInstance().isDebug();
    }

    @Override
    public final Gson getGson() {
        return RuntimeHolder.getInstance().getGson();
    }

    /**
     * Each call builds a new service; preferences come from the host, and Klink sends go through
     * KrnNetPreRequestConfig.
     */
    @Override
    public final KdsKlinkService getKlinkService() {
        return new KdsKlinkService() {
            @Override
            public final SharedPreferences getSharedPreferences(String strPrefName, int iPrefMode) {
                return RuntimeHolder.getInstance().getHost().getSharedPreferences(strPrefName, iPrefMode);
            }

            @Override
            public final KlinkResponse syncSendMessage2Klink(Request request, Interceptor.Chain chain, int type, KlinkResponse response) {
                KrnNetPreRequestConfig krnNetPreRequestConfig = RuntimeHolder.getInstance().getConfig().getKrnNetPreRequestConfig();
                // Without the config no message is sent and null is returned, so callers must
                // treat null as no response.
                if (krnNetPreRequestConfig == null) {
                    Logger.error("KdsNetworkOptManager", "KdsKlinkService.syncSendMessage2Klink(): getKrnNetPreRequestConfig is null", null);
                    return null;
                }
                return krnNetPreRequestConfig.syncSendMessage2Klink(request, chain, type, response);
            }
        };
    }

    /**
     * ReportLogger takes the message first and the tag second, the reverse of this method's
     * parameter order.
     */
    @Override
    public final void reportLog(String tag, String message) {
        ReportLogger.log(message, tag);
    }
}
