/*
 * Wraps a guide view identifier string that cannot change after construction; a null value is
 * rejected.
 */
package app.guide;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class GuideViewId {

    @NotNull
    public final String guideViewId;

    public GuideViewId(@NotNull String guideViewId) {
        Intrinsics.checkNotNullParameter(guideViewId, "guideViewId");
        this.guideViewId = guideViewId;
    }

}
