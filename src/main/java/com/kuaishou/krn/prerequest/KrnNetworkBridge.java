/*
 * Implements NetworkDelegate by handing the network-optimization layer small adapters over host
 * services: logging, trace collection, debug settings and a debug window reached by reflection,
 * feature flags and switch configs, shared preferences, reflective React Native method calls,
 * preconnect, and bridge calls. Each getter that returns an adapter type builds a new anonymous
 * instance on every call, and the adapters keep no state of their own. Many paths read
 * NetworkHooks from KrnManager's config. When it is absent they log an error and return null or do
 * nothing, so callers must handle those empty results.
 */
package com.kuaishou.krn.prerequest;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import yodaconfig.ConfigProvider;
import networkopt.DebugInfoProvider;
import networkopt.NetworkDelegate;
import networkopt.PreConnectHandler;
import networkopt.BridgeContext;
import networkopt.ZenvoLioHelper;
import networkopt.StorageProvider;
import networkopt.TraceSink;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.kuaishou.krn.KrnManager;
import app.bridge9.BridgeInvoker;

import app.bridge.NetworkHooks;
import hooks.SwitchProvider;

import optcallback.BridgeCallbacks.PromiseCallback;
import optcallback.BridgeCallbacks.ResultCallback;
import optcallback.ResponseCallback;

import app.bridge2.BridgeCallback;

import bridgeadapter.BridgeContextAdapter;
import bridgeadapter.PromiseAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.kwai.sdk.switchconfig.ConfigValue;

import okhttp3.Interceptor;
import okhttp3.Request;

import printer.LogPrinter;

import logging.LogSink;
import logging.KrnLogger;

import app.listener.CallbackRegistry;
import tracing.TraceEvent;

import app.log.Logger;

import krn.networkopt.NetworkOptMessage;

import app.flags.FeatureFlags;

import com.kuaishou.krn.context.KrnContext;

import requestinfo.RequestInfo;

import reflection.ReflectUtil;

import com.google.gson.reflect.TypeToken;

import appconfig.AppConfigHolder;

import krn.debug.DebugSettingsProvider;

public class KrnNetworkBridge implements NetworkDelegate {

    @Override
    public Gson getGson() {
        // Uses the manager's shared Gson, so conversions here and in toMap and
        // getPreRequestBusinessMap all use the same settings.
        return KrnManager.getInstance().getGson();
    }

    @Override
    public Logger getLogger() {
        // A new wrapper on every call that only forwards each level to the static LogSink methods.
        return new Logger() {
            @Override
            public void info(String tag, String msg) {
                LogSink.info(tag, msg);
            }

            @Override
            public void error(String tag, String msg, Throwable t) {
                LogSink.error(tag, msg, t);
            }

            @Override
            public void warn(String tag, String msg, Throwable t) {
                LogSink.warn(tag, msg, t);
            }
        };
    }

    @Override
    public TraceSink getTraceSink() {
        return new TraceSink() {
            @Override
            public void record(String name, String pipeline, String tag, long startNs, long endNs) {
                // Each record appends a TraceEvent to the traceEvents collection of the
                // CallbackRegistry singleton. The start and end times pass through unchanged.
                CallbackRegistry.getInstance().traceEvents.add(new TraceEvent(name, pipeline, tag, startNs, endNs));
            }
        };
    }

    @Override
    public DebugInfoProvider getDebugInfoProvider() {
        return new DebugInfoProvider() {
            @Override
            public String getDebugTag() {
                return DebugSettingsProvider.getSettings().getTag();
            }

            @Override
            public boolean isDebugLogEnabled() {
                return DebugSettingsProvider.getSettings().isLogEnabled();
            }

            @Override
            public boolean isNetworkDebugEnabled() {
                return DebugSettingsProvider.getSettings().isNetworkDebug();
            }

            @Override
            public boolean isDebugWindowEnabled() {
                return DebugSettingsProvider.getSettings().isDebugWindowEnabled();
            }

            @Override
            public void clearAndHideDebugWindow() {
                try {
                    // The debug window class is reached only by name through reflection. If it or
                    // the method cannot be invoked, the exception is logged and the call does
                    // nothing more.
                    ReflectUtil.invokeStatic("com.kwai.kds.watermark.KrnDebugPreRequestInfoManager", "clearLogInfo");
                } catch (Exception e) {
                    KrnLogger.error("KdsNetworkOptManager", "clearAndHideDebugWindow fail: ", e);
                }
            }

            @Override
            public String getLastRequestInfo() {
                // Returns null when there is no current context, when its bridge is null, or when
                // no request info is recorded. Otherwise it returns the text held by the runtime's
                // debug holder.
                KrnContext context = KrnNetworkOptimizer.getInstance().getKrnContext();
                RequestInfo info = (context != null && context.getBridge() != null)
                        ? context.getRuntime().getDebugHolder().getRequestInfo()
                        : null;
                return info == null ? null : info.getInfo();
            }

            @Override
            public void addErrorToDebugWindow(String msg) {
                try {
                    // The message is passed as the single argument of the reflective call.
                    // Failures are logged the same way as in clearAndHideDebugWindow.
                    ReflectUtil.invokeStatic("com.kwai.kds.watermark.KrnDebugPreRequestInfoManager", "addLogError", msg);
                } catch (Exception e) {
                    KrnLogger.error("KdsNetworkOptManager", "addErrorToDebugWindow fail: ", e);
                }
            }

            @Override
            public void addInfoToDebugWindow(String msg) {
                try {
                    ReflectUtil.invokeStatic("com.kwai.kds.watermark.KrnDebugPreRequestInfoManager", "addLogInfo", msg);
                } catch (Exception e) {
                    KrnLogger.error("KdsNetworkOptManager", "addInfoToDebugWindow fail: ", e);
                }
            }

            @Override
            public void showToast(String msg) {
                // The toast is long while the debug window setting is on and short otherwise. It
                // is centered with zero offsets.
                int duration = DebugSettingsProvider.getSettings().isDebugWindowEnabled() ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(AppConfigHolder.getAppContext(), msg, duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        };
    }

    @Override
    public ConfigProvider getConfigProvider() {
        return new ConfigProvider() {
            @Override
            public boolean isEnableFlagO0() {
                return FeatureFlags.isEnableFlagO0();
            }

            @Override
            public double getApiSuccessLogRatio() {
                return FeatureFlags.getApiSuccessLogRatio();
            }

            @Override
            public boolean isPreRequestFlagEnabled() {
                // The flag value comes back as Object and is unboxed here, so it has to hold a
                // Boolean.
                return (boolean) FeatureFlags.preRequestFlag.getValue();
            }

            @Override
            public boolean isKlinkProxyFlagEnabled() {
                return (boolean) FeatureFlags.klinkProxyFlag.getValue();
            }

            @Override
            public boolean isPreconnectFlagEnabled() {
                return (boolean) FeatureFlags.preconnectFlag.getValue();
            }

            @Override
            public boolean isWatermarkFlagEnabled() {
                return (boolean) FeatureFlags.watermarkFlag.getValue();
            }

            @Override
            public boolean shouldUsePreRequest() {
                // There are two routes to true. One is local debug with KRN debug on. The other is
                // not local debug with both debugPreRequestFlag and KRN debug on. For example,
                // local debug with KRN debug off fails the first test and fails the second because
                // of the negation, giving false. KRN debug off always gives false.
                if (KrnManager.getInstance().isLocalDebug() && DebugSettingsProvider.getSettings().isKrnDebug()) {
                    return true;
                }
                return !KrnManager.getInstance().isLocalDebug()
                        && (boolean) FeatureFlags.debugPreRequestFlag.getValue()
                        && DebugSettingsProvider.getSettings().isKrnDebug();
            }

            @Override
            public Map<String, ArrayList<Map<String, Object>>> getPreRequestBusinessMap() {
                // This empty map is returned only when reading or converting the config throws.
                Map<String, ArrayList<Map<String, Object>>> map = Collections.emptyMap();
                try {
                    String prerequestType = "KRNPreRequestForAndroid";
                    // Builds the runtime Type for ArrayList<Map<String, Object>>, which then
                    // becomes the value type of the map type on the next line.
                    Type listType = TypeToken.getParameterized(ArrayList.class,
                            new TypeToken<Map<String, Object>>() {
                            }.getType()).getType();
                    Type type = TypeToken.getParameterized(Map.class, String.class, listType).getType();
                    // Read with a null ConfigKey, so no switch observer is registered. The value
                    // is serialized back to JSON and parsed again with the nested type, so the
                    // returned map has list-of-map values whatever the static type says.
                    Map<String, String> configMap = getConfigOrDefault(prerequestType, null, type, Collections.<String, String>emptyMap());
                    Gson gson = KrnManager.getInstance().getGson();
                    String json = gson.toJson(configMap);
                    Map<String, ArrayList<Map<String, Object>>> res = gson.fromJson(json, type);
                    return res;
                } catch (Exception e) {
                    KrnLogger.error("KdsNetworkOptManager", "getPreRequestBusinessMap Exception: " + e, null);
                }
                return map;
            }

            @Override
            public Map<String, Map<String, Object>> getOptimizeSwitchConfig(ConfigKey key) {
                String type = "KRNOptimizeUseKswtichConfig";
                Type map = TypeToken.getParameterized(Map.class, String.class,
                        new TypeToken<Map<String, Object>>() {
                        }.getType()).getType();
                // Values are maps of String to Object, and the default is an empty map. An
                // observer is registered through getConfigOrDefault only when key is non-null.
                return getConfigOrDefault(type, key, map, Collections.<String, Map<String, Object>>emptyMap());
            }

            @Override
            public <T> T getConfigValue(String key, Type type, T defaultVal) {
                return FeatureFlags.getConfigValue(key, type, defaultVal);
            }

            @Override
            public Map<String, ArrayList<String>> getPreconnectConfigMap(ConfigKey configKey, Type type, Map<String, ArrayList<String>> defaultValue) {
                // This getter and the two after it differ only in the config key. Each passes the
                // caller's type and default through getConfigOrDefault.
                return getConfigOrDefault("KrnPreconnectConfigMapKey", configKey, type, defaultValue);
            }

            @Override
            public Map<String, ArrayList<String>> getKlinkProxyResponseCheckMap(ConfigKey configKey, Type type, Map<String, ArrayList<String>> defaultValue) {
                return getConfigOrDefault("KDSKlinkProxyResponseObjectCheckKey", configKey, type, defaultValue);
            }

            @Override
            public Map<String, String> getPrerequestConfigMap(ConfigKey configKey, Type type, Map<String, String> defaultValue) {
                return getConfigOrDefault("KrnPrerequestConfigMapKey", configKey, type, defaultValue);
            }

            @Override
            public ConfigValue getKlinkProxyConfig(ConfigKey configKey, Type type, ConfigValue defaultValue) {
                // Unlike getConfigOrDefault, the observer is registered first and whether or not
                // configKey is null. The value is then read from the switch provider rather than
                // FeatureFlags.
                addSwitchObserve2("KDS_klink_proxy", configKey, type, defaultValue);
                // Falls back to the given default when no switch provider or no value is available
                SwitchProvider switchProvider = AppConfigHolder.sConfig.getProviders().getSwitchProvider();
                if (switchProvider != null) {
                    // The lookup passes null as its first argument and the caller's default as the
                    // fallback.
                    ConfigValue value = switchProvider.getSwitchValue(null, "KDS_klink_proxy", defaultValue);
                    if (value != null) {
                        defaultValue = value;
                    }
                }
                return defaultValue;
            }

            // Reads the value through FeatureFlags, then registers an observer only for a non-null
            // configKey. Registration is skipped if the read throws. Any exception, from the read
            // or the registration, is logged. The result keeps whatever was last assigned: the
            // default if the read failed, the read value otherwise.
            public final <T> T getConfigOrDefault(String key, ConfigKey configKey, Type type, T defaultValue) {
                T result = defaultValue;
                try {
                    result = FeatureFlags.getConfigValue(key, type, defaultValue);
                    if (configKey != null) {
                        addSwitchObserve2(key, configKey, type, defaultValue);
                    }
                } catch (Exception e) {
                    KrnLogger.error("KdsNetworkOptManager", "get " + key + " Exception: " + e, null);
                }
                return result;
            }

            public final <T> void addSwitchObserve2(String key, ConfigKey configKey, Type type, T defaultValue) {
                // Observation is handed entirely to NetworkHooks.fetchConfig. Without hooks
                // nothing is observed and only an error is logged.
                NetworkHooks hooks = KrnManager.getInstance().getConfig().getNetworkHooks();
                if (hooks != null) {
                    hooks.fetchConfig(key, configKey, type, defaultValue);
                } else {
                    KrnLogger.error("KdsNetworkOptManager", "addSwitchObserve(): getKrnNetPreRequestConfig is null", null);
                }
            }

            @Override
            public boolean isEnabled() {
                // Always reports this provider as enabled.
                return true;
            }
        };
    }

    @Override
    public StorageProvider getStorageProvider() {
        return new StorageProvider() {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                // Delegates to the manager's getSharedPreferences2 with the same name and mode.
                return KrnManager.getInstance().getSharedPreferences2(name, mode);
            }

            @Override
            public NetworkOptMessage interceptRequest(Request request, Interceptor.Chain chain, int index, NetworkOptMessage message) {
                NetworkHooks hooks = KrnManager.getInstance().getConfig().getNetworkHooks();
                // Without hooks this returns a null message instead of throwing, so callers must
                // handle null.
                if (hooks == null) {
                    KrnLogger.error("KdsNetworkOptManager", "KdsKlinkService.syncSendMessage2Klink(): getKrnNetPreRequestConfig is null", null);
                    return null;
                }
                // The request, chain, index and message are forwarded unchanged, and the hooks'
                // result is returned as is.
                return hooks.interceptRequest(request, chain, index, message);
            }
        };
    }

    @Override
    public ZenvoLioHelper getZenvoLioHelper() {
        return new ZenvoLioHelper() {
            @Override
            public Activity getCurrentActivity() {
                NetworkHooks hooks = KrnManager.getInstance().getConfig().getNetworkHooks();
                // Returns null when no hooks are configured.
                return hooks != null ? hooks.getActivity() : null;
            }

            @Override
            public Context getReactContext() {
                // Wraps the application context in a new ReactApplicationContext on every call, so
                // repeated calls never share an instance.
                return new ReactApplicationContext(AppConfigHolder.getAppContext());
            }

            @Override
            public Field getCurrentActivityField() {
                try {
                    // Looks up the ReactContext field by name without making it accessible. If the
                    // field does not exist, the error is logged and rethrown as an unchecked
                    // RuntimeException.
                    return ReactContext.class.getDeclaredField("mCurrentActivity");
                } catch (NoSuchFieldException e) {
                    KrnLogger.error("KdsNetworkOptManager", "getReactContextField fail: " + e.getMessage(), e);
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void invokeWithCallback(Object target, String method, Object[] args, ResultCallback callback) {
                // toNativeArgs leaves one empty slot at index args.length, and the callback fills
                // it. With two arguments, for example, the array has three entries and the
                // callback sits at index 2, so the target method must take its callback last.
                Object[] newArgs = toNativeArgs(args);
                // The React Callback's varargs array is handed to onResult as a whole.
                newArgs[args.length] = (Callback) args1 -> callback.onResult(args1);
                ReflectUtil.invokeMethod(target, method, newArgs);
            }

            @Override
            public void invokeWithPromise(Object target, String method, Object[] args, PromiseCallback callback) {
                Object[] newArgs = toNativeArgs(args);
                // The promise adapter fills the same trailing slot, turning resolve into onSuccess
                // and a rejection into onError.
                newArgs[args.length] = new PromiseAdapter() {
                    @Override
                    public void resolve(Object result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onReject(String code, String s, Throwable e, WritableMap map) {
                        // The rejection code is parsed as an integer, so a non-numeric code throws
                        // NumberFormatException here. The WritableMap is not forwarded, and null
                        // is passed in its place.
                        callback.onError(Integer.parseInt(code), s, e, null);
                    }
                };
                ReflectUtil.invokeMethod(target, method, newArgs);
            }

            // Copies the arguments into an array with one spare last slot, turning maps marked "ReadableMap" into native maps
            public final Object[] toNativeArgs(Object[] args) {
                int length = args.length;
                Object[] newArgs = new Object[length + 1];
                for (int i = 0; i < length; i++) {
                    // Only maps that contain the marker key are converted. The marker is removed
                    // from the caller's own map before conversion, so the input is changed. Every
                    // other argument is copied by reference.
                    if (args[i] instanceof Map && ((Map<?, ?>) args[i]).containsKey("ReadableMap")) {
                        ((Map<?, ?>) args[i]).remove("ReadableMap");
                        newArgs[i] = Arguments.makeNativeMap((Map<String, Object>) args[i]);
                    } else {
                        newArgs[i] = args[i];
                    }
                }
                return newArgs;
            }
        };
    }

    @Override
    public PreConnectHandler getPreConnectHandler() {
        return new PreConnectHandler() {
            @Override
            public void preConnect(ArrayList<String> preconnectHosts) {
                NetworkHooks hooks = KrnManager.getInstance().getConfig().getNetworkHooks();
                if (hooks == null) {
                    KrnLogger.error("KdsNetworkOptManager", "KdsPreConnectService#doPreConnect: getKrnNetPreRequestConfig is null", null);
                    return;
                }
                // The hosts are only handed to the hooks under the "krnPreconnect" key, and any
                // connecting is left to the hooks. Without hooks the list is dropped after
                // logging.
                hooks.putHeaderList("krnPreconnect", preconnectHosts);
            }
        };
    }

    @Override
    public String getAppVersion() {
        return KrnManager.getInstance().getCommonParams2().getAppVersion();
    }

    @Override
    public Boolean isDebugMode() {
        // True only when debug is on and the build is internal.
        return DebugSettingsProvider.getSettings().isDebugOn() && DebugSettingsProvider.getSettings().isInternalBuild();
    }

    @Override
    public ResponseCallback getResponseCallback() {
        NetworkHooks hooks = KrnManager.getInstance().getConfig().getNetworkHooks();
        // Returns null when no hooks are configured, so no response callback exists in that case.
        return hooks != null ? hooks.getResponseCallback() : null;
    }

    @Override
    public Boolean isLocalDebug() {
        return KrnManager.getInstance().isLocalDebug();
    }

    @Override
    public Map toMap(Object target) {
        // The result starts empty. A WritableNativeMap converts directly. Anything else goes
        // through a Gson round trip, and if that throws, target.toString() is parsed as JSON. If
        // both fail, the error is logged and the empty map is returned. A null target serializes
        // to the JSON literal null, which Gson parses back to null.
        Map<String, Object> res = new HashMap<>();
        if (target instanceof WritableNativeMap) {
            res = ((WritableNativeMap) target).toHashMap();
        } else {
            Gson gson = KrnManager.getInstance().getGson();
            try {
                String json = gson.toJson(target);
                res = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
            } catch (Exception e) {
                try {
                    res = gson.fromJson(target.toString(), Map.class);
                } catch (Exception e1) {
                    KrnLogger.error("KdsNetworkOptManager", "convertResultToMap fail: " + e1.getMessage(), e1);
                }
            }
        }
        return res;
    }

    @Override
    public void logEvent(String tag, String message) {
        // Forwards to the LogPrinter singleton without filtering.
        LogPrinter.instance.log(tag, message);
    }

    @Override
    public void callBridge(BridgeContext context, String pageName, String methodName, String params, PromiseCallback callback) {
        // Wraps the context in a BridgeContextAdapter and turns BridgeCallback results into
        // PromiseCallback calls. Errors carry no Throwable, but the metadata Bundle passes
        // through.
        BridgeInvoker.call(new BridgeContextAdapter(context), pageName, methodName, params, new BridgeCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage, Bundle metaData) {
                callback.onError(errorCode, errorMessage, null, metaData);
            }
        });
    }
}
