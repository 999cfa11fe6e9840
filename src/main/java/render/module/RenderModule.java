/*
 * Contract for a render container: it resolves modules by name and extensions by class name, finds
 * views by id, and accepts event listeners, callbacks and a page listener. It routes module method
 * calls with parameters and an optional callback id, fires named events, and is driven through
 * whenReady, pause, resume and destroy. DefaultImpls carries the Kotlin-style default for
 * fireEvent's isGlobal.
 */
package render.module;

import android.view.View;

import com.kwai.kcmp.core.render.android.exception.KuiklyRenderModuleExportException;

import java.util.Map;

import media.ExifSegmentIdentifier;
import media.VideoFileLimit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.module.ModuleMethodInvoker;
import jalderel.JalderelBridge;
import callback.RenderCallback;
import event.RenderEventListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RenderModule {
    @Nullable
    <T extends ModuleMethodInvoker> T getModule(@NotNull String name) throws KuiklyRenderModuleExportException;

    @Nullable
    <T extends JalderelBridge> T getExtension(@NotNull String extensionClassName);

    @Nullable
    View findViewById(int id);

    void addEventListener(@NotNull RenderEventListener eventListener);

    void destroy();

    void whenReady(@NotNull Function0<Unit> callback);

    void pause();

    void resume();

    void addCallback(@NotNull RenderCallback callback);

    void setPageListener(@NotNull VideoFileLimit pageListener);

    void callModule(@NotNull ExifSegmentIdentifier fuzzyClassName, @NotNull String methodName, @NotNull String moduleName, @NotNull Map<String, ? extends Object> params, @Nullable String callbackId, @NotNull PageLifecycleListener pageListener);

    void fireEvent(@NotNull String eventName, @NotNull Map<String, ? extends Object> data, boolean isGlobal);

    public static final class DefaultImpls {
        /**
         * Bit value 4 in mask marks isGlobal as omitted and forces it to false; mask 0 passes the
         * given value through, and the trailing Object is ignored.
         */
        public static void fireEvent(RenderModule renderModule, String eventName, Map data, boolean isGlobal, int mask, Object unused) {
            if ((mask & 4) != 0) {
                isGlobal = false;
            }
            renderModule.fireEvent(eventName, data, isGlobal);
        }
    }
}
