/*
 * A BaseScrollView that reports its view name as KCMPHorizontalScrollView. The boolean flag goes
 * straight to the superclass, and the no-argument constructor passes mask 1, so the flag defaults
 * to false.
 */
package kcmp.scroll.bridge;

import com.kwai.kcmp.core.views.kcmp.scroll.BaseScrollView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KcmpHorizontalScrollView extends BaseScrollView {
    @Override
    @NotNull
    public String getViewName() {
        return "KCMPHorizontalScrollView";
    }

    public KcmpHorizontalScrollView(boolean flag) {
        super(flag);
    }

    public KcmpHorizontalScrollView(boolean flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of mask set means flag was left out, so false is used; for example, mask 1 with
        // flag true still gives false.
        this((mask & 1) != 0 ? false : flag);
    }

    public KcmpHorizontalScrollView() {
        this(false, 1, (DefaultConstructorMarker) null);
    }
}
