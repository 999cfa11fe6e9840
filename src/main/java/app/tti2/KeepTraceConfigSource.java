/*
 * Supplies pushed trace configuration strings as an Observable whose subscription work runs on a
 * background scheduler. Each subscription registers a KeepTraceListener with TeldaTor. On the
 * first onStart callback, that listener unregisters itself and registers a SignalListener for the
 * "Push.Performance.Message" signal with SignalClient. The payload of each matching signal is
 * decoded as UTF-8 and emitted with onNext. Nothing in this class calls onComplete, so the stream
 * stays open until a thrown error ends it through onError.
 */
package app.tti2;

import app.signal.SignalReceiver;
import app.startup2.LogOptFlag;
import app.trace.config.KeepPushConfigHandler;

import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.performance.fluency.tti.monitor.TTIData;
import com.kwai.performance.fluency.tti.monitor.TeldaTor;
import com.velbeno.utility.Log;

import io.reactivex.ObservableOnSubscribe;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.jetbrains.annotations.NotNull;

import perf.tti.TtiReport;

import push.SignalService;

import schedulers.AppSchedulers;

import service.ServiceLocator;

public final class KeepTraceConfigSource extends KeepPushConfigHandler {
    @NotNull
    private static final String TAG = "AJJJOS";
    @NotNull
    public static final Companion companion = new Companion();

    public KeepTraceConfigSource() {
    }

    @Override
    @NotNull
    public Observable<String> getConfigKey() {
        // Observable.create runs the shared subscriber's subscribe once per subscriber.
        // subscribeOn moves that registration onto AppSchedulers.BACKGROUND instead of the
        // caller's thread.
        return Observable.create(KeepTTISubscriber.INSTANCE).subscribeOn(AppSchedulers.BACKGROUND);
    }

    public static final class KeepTTISubscriber<T>
            implements ObservableOnSubscribe {
        /**
         * The subscriber holds no state, so one instance serves every subscription; each subscribe
         * call builds its own listener bound to that call's emitter.
         */
        public static final KeepTTISubscriber INSTANCE = new KeepTTISubscriber<>();

        public KeepTTISubscriber() {
        }

        @Override
        public final void subscribe(@NotNull ObservableEmitter emitter) {
            final KeepTraceListener keepTraceListener = new KeepTraceListener(emitter);
            // Nothing is emitted until TeldaTor calls onStart on this listener.
            TeldaTor.registerLifecycleObserver(keepTraceListener);
        }

        public static final class KeepTraceListener implements TeldaTor.TTILifecycleObserver {
            public final ObservableEmitter<String> emitter;

            public KeepTraceListener(ObservableEmitter<String> emitter) {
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
                // Unregistering first means only the first onStart is handled, so later starts
                // don't add more signal listeners for the same subscription.
                TeldaTor.unregisterLifecycleObserver(this);
                if (LogOptFlag.logOptFlag != 0) {
                    Log.debug(TAG, "KeepTraceConfigurator start listener");
                }
                try {
                    SignalService signalService = (SignalService) ServiceLocator.get(-1989170423);
                    SignalListener signalListener = new SignalListener(emitter);
                    String[] signals = {"Push.Performance.Message"};
                    // A null service throws here, before any registration, and the catch turns
                    // that into onError. Registration itself goes through the SignalClient
                    // singleton.
                    Objects.requireNonNull(signalService);
                    SignalClient.getInstance().registerSignalListener(signalListener, signals);
                } catch (Throwable error) {
                    // Any failure while setting up the listener ends this subscription's stream.
                    emitter.onError(error);
                }
            }

            public static final class SignalListener
                    implements SignalReceiver {
                public final ObservableEmitter<String> emitter;

                public SignalListener(ObservableEmitter<String> emitter) {
                    this.emitter = emitter;
                }

                public final void onSignalReceive(String sender, String signal, byte[] payload) {
                    try {
                        if (LogOptFlag.logOptFlag != 0) {
                            Log.debug(TAG, "registerSignalListener recive signal");
                        }
                        // Signals with other names, or a null name, are ignored and logged rather
                        // than treated as errors.
                        if (signal == null || !signal.equals("Push.Performance.Message")) {
                            if (LogOptFlag.logOptFlag != 0) {
                                Log.debug(TAG, "signal == null || !signal.equals(\"Push.Performance.Message\")");
                            }
                            return;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        // UTF-8 is given explicitly, so decoding does not depend on the platform
                        // default. A null payload throws inside the try and becomes onError.
                        String result = new String(payload, charset);
                        if (LogOptFlag.logOptFlag != 0) {
                            Log.debug(TAG, "configJsonString:" + result);
                        }
                        // Each matching signal emits one string, and the stream stays open for
                        // further signals.
                        emitter.onNext(result);
                    } catch (Throwable error) {
                        // After onError, RxJava drops any later onNext on this emitter, so one bad
                        // signal stops all further updates.
                        emitter.onError(error);
                    }
                }
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
