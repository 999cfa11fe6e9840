/*
 * ShadowRenderer with a single string property, values. setValues sends it to the native side
 * through setProperty only when it differs from the stored value, so equal writes cost no bridge
 * call and no remeasure.
 */
package app.pager.props;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PagerValueProp extends ShadowRenderer {
    @Nullable
    public String values;

    public PagerValueProp(@NotNull String pagerId, int pagerIndex, @NotNull String viewName) {
        super(pagerId, pagerIndex, viewName);
    }

    public final void setValues(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "values");
        if (!Intrinsics.areEqual(this.values, value)) {
            setProperty("values", value);
            this.values = value;
        }
    }
}
