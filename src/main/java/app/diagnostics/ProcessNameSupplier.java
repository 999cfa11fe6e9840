/*
 * Supplies a short label for the current process. It gives "main" for the main process and the
 * suffix after "<package>:" for a sub-process. It gives "unknow" when the name is missing, empty
 * or lacks that prefix.
 */
package app.diagnostics;

import com.velbeno.utility.SystemUtil;

import java.util.Objects;

import app.context.AppContextHolder;
import app.process.ProcessHolder;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessNameSupplier implements Function0 {

    public static final ProcessNameSupplier instance = new ProcessNameSupplier();

    @Override
    public final Object invoke() {
        boolean nameEmpty;
        SwitchStreamLogImpl logImpl = SwitchStreamLogImpl.INSTANCE;
        Objects.requireNonNull(ProcessHolder.INSTANCE);
        // The main-process check comes first, so the name lookup is skipped for the main process.
        if (SystemUtil.isMainProcess(AppContextHolder.getContext())) {
            return "main";
        }
        String processName = SystemUtil.getProcessName(AppContextHolder.getContext());

        // A null name and an empty name are handled alike.
        if (processName != null) {
            nameEmpty = processName.length() == 0;
        } else {
            nameEmpty = true;
        }
        if (!nameEmpty) {
            String packageName = AppContextHolder.getContext().getPackageName();
            // For example, package "com.example" and process "com.example:push" give "push". A
            // process named without that prefix falls through to the fallback.
            if (StringsKt.startsWith(processName, packageName + ":", false)) {
                String packageName1 = AppContextHolder.getContext().getPackageName();
                // Sub-process name is the part after "<package>:"
                String processSuffix = processName.substring(packageName1.length() + 1);
                Intrinsics.checkNotNullExpressionValue(processSuffix, "substring(...)");
                return processSuffix;
            }
        }
        // The fallback string is returned exactly as written.
        return "unknow";
    }
}
