/*
 * Holds one location engine, picked by a normalized provider name, and a callback manager, and
 * registers itself with the global MapLocationManager while in use. The constructor and setOption
 * go through switchProvider, which builds an engine only once the manager is initialized and
 * passes the old engine's started state on to the new one. addCallback stores a callback record
 * and calls startRequest, which registers the requester and restarts the engine with the option's
 * interval and mode. Removing the last callback stops the engine and unregisters the requester.
 */
package location.sdk;

import android.os.Looper;
import android.os.SystemClock;

import app.startup2.LogOptFlag;

import com.velbeno.plugin.tencent.map.LocationCallbackManager;
import com.velbeno.plugin.tencent.map.MapLocationManager;
import com.velbeno.utility.Log;

import java.util.Objects;

public final class LocationRequester implements LocationSource {
    public static final String TAG = "x";

    /**
     * 定位引擎
     */
    public LocationEngine engine;

    /**
     * 定位回调管理器
     */
    public final LocationCallbackManager callbackManager;

    /**
     * 当前定位服务提供商
     */
    public volatile String providerName = "amap";

    /**
     * 回调处理线程Looper
     */
    public final Looper looper;

    @androidx.annotation.NonNull
    public final LocationParams option;

    /**
     * switchProvider runs last because the engine constructors receive this requester, the
     * callback manager and the looper, which must already be assigned.
     */
    public LocationRequester(@androidx.annotation.NonNull LocationParams option, Looper looper) {
        this.callbackManager = new LocationCallbackManager();
        this.option = option;
        this.looper = looper;
        switchProvider(option.getProvider());
    }

    @Override
    public boolean isStarted() {
        return engine != null && engine.isStarted();
    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    @androidx.annotation.NonNull
    public LocationParams getOption() {
        return option;
    }

    @Override
    public boolean isValid() {
        return option != null && looper != null;
    }

    /**
     * 从全局定位器管理类中删除当前请求器
     */
    public final void unregisterRequester() {
        MapLocationManager.getInstance().recordRequesterRemove(this);
    }

    /**
     * 开启定位请求
     */
    @Override
    public void startRequest() {
        if (LogOptFlag.logOptFlag != 0) {
            Log.info(TAG, "slr - recordStartRequest");
        }

        MapLocationManager.getInstance().recordRequesterAdd(this);
        // 每次都强制触发一次更新
        if (engine != null) {
            // Runs on every call, even if the engine is already started, using whatever interval
            // and mode the shared option holds now; without an engine it does nothing.
            engine.start(option.getInterval(), option.getMode());
        }
    }

    @Override
    public void updateLocation(LocationInfo location) {
        // The location is cached in the callback manager even when there is no engine to forward
        // it to.
        callbackManager.lastLocation = location;
        if (engine != null) {
            engine.updateLocation(location);
        }
    }

    @Override
    public void setOption(LocationParams option) {
        if (null == option) {
            return;
        }

        // Fields are copied into the final option object. With the provider unchanged,
        // switchProvider does nothing, so a new interval or mode reaches the engine only on the
        // next startRequest.
        Objects.requireNonNull(this.option);
        this.option.provider  = option.provider;
        this.option.mode  = option.mode;
        this.option.interval  = option.interval;
        this.option.extras  = option.extras;
        switchProvider(option.getProvider());
    }

    @Override
    public void addCallback(LocationCallback callback, boolean onceOnly) {
        final long startTimeRealMs = SystemClock.elapsedRealtime();
        final long requestId = RequestIds.counter.getAndIncrement();
        LocationCallbackManager manager = this.callbackManager;
        // A null callback is replaced by a DefaultCallback, so a key is still stored and the
        // request still starts.
        LocationCallback finalCallback = callback == null ? new LocationCallbackManager.DefaultCallback(null) : callback;
        boolean firstCallback = manager.callbacks.size() == 0;
        LocationCallbackManager.CallbackKey<LocationCallback> callbackWrapper = new LocationCallbackManager.CallbackKey<>(finalCallback);
        manager.callbacks.put(callbackWrapper,
                new LocationCallbackManager.CallbackRecord(onceOnly, requestId, startTimeRealMs, firstCallback));
        this.startRequest();
    }

    @Override
    public void removeCallback(LocationCallback callback) {
        if (callback != null) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.info(TAG, "slr - interruptRequest - removeCallback");
            }
            // A new key is built around the callback, so removal matches only if CallbackKey
            // equality follows the wrapped callback; the engine keeps running here.
            callbackManager.callbacks.remove(new LocationCallbackManager.CallbackKey(callback));
        }
    }

    @Override
    public void unregisterCallback(LocationCallback callback) {
        if (callback != null) {
            removeCallback(callback);
            if (callbackManager.callbacks.isEmpty()) {
                if (engine != null) {
                    engine.stop();
                }
                unregisterRequester();
            }
            return;
        }
        // A null callback means remove everything: stop the engine, clear all callbacks and
        // unregister.
        if (engine != null) {
            engine.stop();
        }
        callbackManager.callbacks.clear();
        unregisterRequester();
    }

    @Override
    public void stopRequest() {
        unregisterRequester();
    }

    /**
     * 切换数据源
     *
     * @param targetProvider 目标数据源
     */
    public final void switchProvider(String targetProvider) {
        String provider = LocationTypeUtils.normalize(targetProvider);
        // A rebuild happens when there is no engine yet or the normalized provider changed. Since
        // a failed build leaves engine null, each later call with any provider tries again.
        if (engine == null || !this.providerName.equals(provider)) {
            this.providerName = provider;
            provider = this.providerName;
            final LocationCallbackManager manager = this.callbackManager;
            final Looper currentLooper = this.looper;
            final LocationRequester params = this;
            final MapLocationManager mapLocationManager = MapLocationManager.getInstance();
            final boolean isInited = mapLocationManager.isInited();
            BaseLocationEngine locationEngine = null;
            // If the manager is not initialized, or the type is not amap, system or tencent,
            // locationEngine stays null, yet the old engine is still stopped and dropped below.
            if (isInited) {
                final String type = LocationTypeUtils.normalize(provider);
                switch (type) {
                    case "amap":
                        locationEngine = new AmapLocationEngine(params, manager, currentLooper);
                        break;
                    case "system":
                        locationEngine = new SystemLocationEngine(params, manager, currentLooper);
                        break;
                    case "tencent":
                        locationEngine = new TencentLocationEngine(params, manager, currentLooper);
                        break;
                    default:
                        break;
                }
            }
            final LocationEngine oldEngine = this.engine;
            // The started state is read before stop() so the new engine is started only if the old
            // one was running.
            final boolean wasStarted = oldEngine != null && oldEngine.isStarted();
            if (oldEngine != null) {
                oldEngine.stop();
            }
            this.engine = locationEngine;
            if (wasStarted && this.engine != null) {
                this.engine.start(option.getInterval(), option.getMode());
            }
        }
    }
}
