/*
 * Installs Compose content on a container, wrapped in SetContentLambda under composable key
 * -174600110.
 */
package app.valmedex.kcmp;

import kcmp.compose.scene.KCMPContainerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ValmedexKcmpContainerKt {

    public static void setValmeDexContent(ValmedexKcmpContainer container, boolean enableKcmpTag, Function2 content, int mask, Object unused) {
        // Bit 0 of mask forces tagging on. Mask 1 with enableKcmpTag false still yields true,
        // while mask 0 keeps the passed value.
        boolean effectiveTag = (mask & 1) != 0 ? true : enableKcmpTag;
        Intrinsics.checkNotNullParameter(container, "<this>");
        Intrinsics.checkNotNullParameter(content, "content");
        KCMPContainerKt.setContent(container, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-174600110, true, new SetContentLambda(container, effectiveTag, content)));
    }
}
