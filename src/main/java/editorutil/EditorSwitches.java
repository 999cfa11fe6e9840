/*
 * Reads the editors' server switches from SwitchConfigManager: the three fields read theirs once,
 * on first use, and keep that value, while the navigation bar check reads its switch anew on every
 * call.
 */
package editorutil;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import editormodel.InputBoxConfig;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The server switches of the editors, read once. */
public final class EditorSwitches {
    public static final Lazy<Boolean> sDisableEditorOpt =
            LazyKt.lazy(() -> SwitchConfigManager.getInstance().getBooleanValue("disableEditorOpt", false));
    public static final Supplier<Boolean> sEnableFoldScreenAdpt = Suppliers.memoize(
            () -> SwitchConfigManager.getInstance().getBooleanValue("enableEditorFoldScreenAdapt", false));
    /**
     * The default given is null, so when the server has no such config this value is null and
     * callers must handle that.
     */
    public static final Lazy<InputBoxConfig> sInputBoxConfig = LazyKt.lazy(
            () -> SwitchConfigManager.getInstance().getValue("commentInputBoxConfig", InputBoxConfig.class, null));

    private EditorSwitches() {
    }

    /** Off: the keyboard height is first taken as the navigation bar's. */
    public static boolean isNavigationBarCheckDisabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("disableEditorNavigationBarCheck", false);
    }
}
