/*
 * Supplies the launch trace configuration as a one-shot Observable whose subscription work runs on
 * a background scheduler. Subscribing registers a LaunchTraceListener with TeldaTor. On the first
 * onStart, the listener unregisters itself and reads the "LaunchCfgOnlineSystrace" switch as a
 * string-keyed map. It then serializes that map to JSON, emits it and completes. Unlike the
 * push-based source, each subscription emits at most one value.
 */
package app.tti2;

import app.startup2.LogOptFlag;
import app.trace.config.LaunchConfigHandler;

import com.google.gson.internal.LinkedTreeMap;
import com.kwai.performance.fluency.tti.monitor.TTIData;
import com.kwai.performance.fluency.tti.monitor.TeldaTor;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.Log;

import io.reactivex.ObservableOnSubscribe;

import json.JsonSerializer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.jetbrains.annotations.NotNull;

import perf.tti.TtiReport;

import schedulers.AppSchedulers;

import com.google.gson.reflect.TypeToken;

public final class LaunchTraceConfigSource extends LaunchConfigHandler {
    @NotNull
    public static final Companion companion = new Companion();
    private static final String TAG = "AJJJOS";

    @Override
    @NotNull
    public Observable<String> getConfigKey() {
        return Observable.create(LaunchTTISubscriber.INSTANCE).subscribeOn(AppSchedulers.BACKGROUND);
    }

    public static final class LaunchTTISubscriber<T>
            implements ObservableOnSubscribe {
        public static final LaunchTTISubscriber INSTANCE = new LaunchTTISubscriber<>();

        public LaunchTTISubscriber() {
        }

        @Override
        public final void subscribe(@NotNull ObservableEmitter emitter) {
            final LaunchTraceListener launchTraceListener = new LaunchTraceListener(emitter);
            TeldaTor.registerLifecycleObserver(launchTraceListener);
        }

        public static final class LaunchTraceListener implements TeldaTor.TTILifecycleObserver {
            public final ObservableEmitter<String> emitter;

            public LaunchTraceListener(ObservableEmitter<String> emitter) {
                this.emitter = emitter;
            }

            @Override
            public void onAttributionUploaded(TTIData ttiData, TtiReport ttiReport) {
                // The callbacks other than onStart forward to the interface's default
                // implementations and emit nothing.
                TeldaTor.TTILifecycleObserver.DefaultImpls.onAttributionUploaded(this, ttiData, ttiReport);
            }

            @Override
            public void onLogUploaded(TTIData ttiData) {
                TeldaTor.TTILifecycleObserver.DefaultImpls.onLogUploaded(this, ttiData);
            }

            @Override
            public void onStop(TTIData ttiData) {
                TeldaTor.TTILifecycleObserver.DefaultImpls.onStop(this, ttiData);
            }

            @Override
            public void onStart(TTIData ttiData) {
                // Unregistering before reading ensures only the first start triggers a read for
                // this subscription.
                TeldaTor.unregisterLifecycleObserver(this);
                if (LogOptFlag.logOptFlag != 0) {
                    Log.debug(TAG, "KSwitchTraceConfigurator start listener");
                }
                try {
                    ConfigTypeToken configTypeToken = new ConfigTypeToken();
                    // The type token supplies the full generic map type for parsing, and a new
                    // empty map is passed as the default value.
                    LinkedTreeMap<String, Object> result = SwitchConfigManager.getInstance().getValue("LaunchCfgOnlineSystrace", configTypeToken.getType(), new LinkedTreeMap<String, Object>());
                    emitter.onNext(JsonSerializer.INSTANCE.toJson(result));
                    // Completing right after the single value ends the stream, so later switch
                    // changes are not delivered.
                    emitter.onComplete();
                } catch (Throwable error) {
                    // A failure in reading or serializing ends the stream without any value.
                    emitter.onError(error);
                }
            }

            /**
             * Subclassing TypeToken captures LinkedTreeMap<String, Object> with its type
             * arguments, which a plain class literal cannot express.
             */
            public static final class ConfigTypeToken extends TypeToken<LinkedTreeMap<String, Object>> {
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
