/*
 * Connects the detector to the host framework: each getter builds a new adapter that forwards
 * reports to KrnAnalytics, sends logs to KrnLog, reads view background colors, or answers device
 * checks from KrnManager's init parameters. createDetector and getFrequencyStrategy return new
 * DefaultWsdDetector and WsdFrequencyStrategy instances; the strategy holds the time-span
 * throttling rules. Nothing is cached between calls, so each getter returns a new object and
 * enablement is read again each time.
 */
package solnetec;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.react.views.view.ReactViewBackgroundDrawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import analytics.KrnAnalytics;

import init.EnvironmentInfo;

import krn.KrnManager;

import log.KrnLog;

import solnetec.BackgroundColorProvider;
import wsd.DeviceStatusProvider;
import wsd.FrequencyStrategy;
import app.report.Reporter;
import wsd.WsdConfigProvider;
import wsd.WsdDetector;
import solnetec.WsdLogger;

import wsdadapter.BackgroundColorAdapter;
import platform.bridge.LoggerAdapter;
import wsdadapter.ReporterAdapter;

import wsdimpl.DefaultWsdDetector;

public final class SolneTecDetectorConfig implements WsdConfigProvider {
    @Override
    @NotNull
    public ReporterAdapter getReporter() {
        // Each report call passes its key and value straight to KrnAnalytics, with no filtering or
        // renaming.
        return new ReporterAdapter(new Reporter() {
            @Override
            public void report(@NotNull String key, @NotNull String value) {
                KrnAnalytics.INSTANCE.report(key, value);
            }
        });
    }

    @Override
    @NotNull
    public LoggerAdapter getLogger() {
        // Only the tagged three-argument i, e and w go straight to KrnLog.info, error and warn.
        // The shorter overloads hand this logger to WsdLogger.DefaultImpls, so what they produce
        // depends on those defaults.
        return new LoggerAdapter(new WsdLogger() {
            @Override
            public void i(@NotNull String s) {
                WsdLogger.DefaultImpls.i(this, s);
            }

            @Override
            public void i(@Nullable String tag, @NotNull String s, @Nullable Throwable th) {
                KrnLog.info(tag, s, th);
            }

            @Override
            public void e(@Nullable String tag, @NotNull String s, @Nullable Throwable th) {
                KrnLog.error(tag, s, th);
            }

            @Override
            public void w(@Nullable String tag, @NotNull String s, @Nullable Throwable th) {
                KrnLog.warn(tag, s, th);
            }

            @Override
            public void i(@NotNull String s, @Nullable Throwable th) {
                WsdLogger.DefaultImpls.i(this, s, th);
            }

            @Override
            public void e(@NotNull String s) {
                WsdLogger.DefaultImpls.e(this, s);
            }

            @Override
            public void e(@NotNull String s, @Nullable Throwable th) {
                WsdLogger.DefaultImpls.e(this, s, th);
            }

            @Override
            public void w(@NotNull String s) {
                WsdLogger.DefaultImpls.w(this, s);
            }

            @Override
            public void w(@NotNull String s, @Nullable Throwable th) {
                WsdLogger.DefaultImpls.w(this, s, th);
            }
        });
    }

    @Override
    public boolean isEnabled() {
        // Queried on every call, so a change in KrnManager's enabled state is seen by the next
        // check.
        KrnManager krnManager = KrnManager.get();
        return krnManager.isEnabled();
    }

    @Override
    @NotNull
    public BackgroundColorAdapter getBackgroundColorAdapter() {
        return new BackgroundColorAdapter(new BackgroundColorProvider() {
            @Override
            public int getBackgroundColor(@NotNull View view) {
                Drawable drawable = view.getBackground();
                // Stays -1 when the background is null or is neither a ColorDrawable nor a
                // ReactViewBackgroundDrawable, since instanceof is false for null.
                int color = -1;
                if (drawable instanceof ColorDrawable) {
                    color = ((ColorDrawable) drawable).getColor();
                } else if (drawable instanceof ReactViewBackgroundDrawable) {
                    color = ((ReactViewBackgroundDrawable) drawable).g();
                }
                return color;
            }
        });
    }

    @Override
    @NotNull
    public WsdDetector createDetector() {
        return new DefaultWsdDetector();
    }

    @Override
    @NotNull
    public DeviceStatusProvider getDeviceStatusProvider() {
        return new DeviceStatusProvider() {
            @Override
            public boolean isSupported() {
                KrnManager krnManager = KrnManager.get();
                EnvironmentInfo krnInitParams = krnManager.getKrnInitParams();
                // Support is decided entirely by the init parameters that KrnManager holds at the
                // time of the call.
                return krnInitParams.isSupported();
            }

            // Allowed when the configured thermal status is missing, unparsable or not above the given one
            @Override
            public boolean isThermalStatusAllowed(int status) {
                boolean result = true;
                KrnManager krnManager = KrnManager.get();
                EnvironmentInfo krnInitParams = krnManager.getKrnInitParams();
                String thermalStatus = krnInitParams.getThermalStatus();
                if (thermalStatus != null) {
                    if (!(thermalStatus.length() == 0)) {
                        try {
                            // With a configured value of "2", a status of 3 gives 2 <= 3 and is
                            // allowed, while a status of 1 is not. A value such as "hot" throws
                            // NumberFormatException, which is logged and leaves result true.
                            result = Integer.parseInt(thermalStatus) <= status;
                        } catch (Throwable th) {
                            KrnLog.error("initializeWsd getThermalStatus: parse status exception for " + th.getLocalizedMessage(), th);
                        }
                    }
                }
                return result;
            }
        };
    }

    @Override
    @NotNull
    public FrequencyStrategy getFrequencyStrategy() {
        // Returns a new instance per call; the strategy has no fields, so instances behave the
        // same.
        return new WsdFrequencyStrategy();
    }
}
