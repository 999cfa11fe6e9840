/*
 * Stores a composable in a container's content field after null checks on both arguments. Nothing
 * is composed or rendered here.
 */
package kcmp.compose.scene;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class KCMPContainerKt {
    public static final void setContent(@NotNull ComposeActivityBase $this$setContent, @NotNull Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> content) {
        Intrinsics.checkNotNullParameter($this$setContent, "<this>");
        Intrinsics.checkNotNullParameter(content, "content");
        $this$setContent.content = content;
    }
}
