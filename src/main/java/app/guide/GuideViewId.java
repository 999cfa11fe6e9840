package app.guide;

import org.jetbrains.annotations.NotNull;

import zi2.Intrinsics;

/**
 * Holds one view id string, fixed once constructed.
 */
public final class GuideViewId {

    @NotNull
    public final String guideViewId;

    public GuideViewId(@NotNull String guideViewId) {
        Intrinsics.p(guideViewId, "guideViewId");
        this.guideViewId = guideViewId;
    }

}
