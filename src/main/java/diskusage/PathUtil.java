/*
 * Rewrites absolute paths by swapping the internal or external data root for a short alias. The
 * two prefixes start at typical Android defaults and are overwritten by checkAndStartMonitor.
 */
package diskusage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nPathUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PathUtil.kt\ncom/velbeno/gifshow/performance/monitor/io/diskuseage/PathUtil\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,23:1\n1#2:24\n*E\n")
public final class PathUtil {
    @NotNull
    public static final PathUtil instance = new PathUtil();
    @NotNull
    public static String userDataPrefix = "/data/user/0";
    @NotNull
    public static String sdcardDataPrefix = "/storage/emulated/0/Android/data";

    @NotNull
    public final String mapPath(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // The internal prefix is checked first, case-sensitively. With the defaults,
        // "/data/user/0/pkg/a" becomes "/inner/pkg/a", and a path containing neither prefix comes
        // back unchanged.
        return StringsKt.contains(path, userDataPrefix, false) ? StringsKt.replace(path, userDataPrefix, "/inner", false) : StringsKt.replace(path, sdcardDataPrefix, "/sdcard", false);
    }
}
