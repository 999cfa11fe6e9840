/*
 * Holds one bottom-bar entry: its id, icon and text resources, click listener and disabled state,
 * plus a label, disableMessage and the enabled and active flags, which are set after construction.
 * isDisabled reads disableInfo and disableMessage together. equals, hashCode and toString first
 * ask PatchProxy for a substitute result, and fall back to the field-based version when
 * PatchProxyResult.class comes back.
 */
package app.valmedex.assets;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BottomBarItem {

    @NotNull
    public final View.OnClickListener clickListener;
    public boolean enabled;
    public boolean active;
    public final int iconRes;
    public int disableInfo;

    @NotNull
    public final String itemId;

    @NotNull
    public String label;

    @NotNull
    public String disableMessage;

    public final int textRes;

    // Bit 0x10 of defaultMask resets disableInfo to its default of 0
    public BottomBarItem(String itemId, int iconRes, int textRes, View.OnClickListener onClickListener, int disableInfo, int defaultMask, DefaultConstructorMarker marker) {
        this.textRes = textRes;
        this.itemId = itemId;
        Intrinsics.checkNotNullParameter(itemId, "id");
        Intrinsics.checkNotNullParameter(onClickListener, "clickListener");
        // Any mask with this bit set zeroes the value: defaultMask 0x11 with disableInfo 5 stores
        // 0, while 0x01 keeps the caller's 5.
        if ((defaultMask & 16) != 0) {
            disableInfo = 0;
        }
        this.iconRes = iconRes;
        this.clickListener = onClickListener;
        this.disableInfo = disableInfo;
        // label and disableMessage start empty rather than null, so getLabel and the isBlank check
        // in isDisabled have a string to work on right after construction.
        this.label = "";
        this.disableMessage = "";
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    /**
     * Stores the argument in enabled; active is left unchanged.
     */
    public final void setSelected(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A nonzero disableInfo or a non-blank disableMessage disables the entry, as for
     * BottomManipulation.
     */
    public final boolean isDisabled() {
        return this.disableInfo != 0 || !StringsKt.isBlank(this.disableMessage);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // PatchProxy.applyOneRefs returns PatchProxyResult.class when it has no substitute; any
        // other value is cast and returned as the answer.
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, BottomBarItem.class, "9");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomBarItem)) {
            return false;
        }
        BottomBarItem bottomBarItem = (BottomBarItem) other;
        // Equality covers itemId, iconRes, textRes, clickListener and disableInfo only. Two items
        // that differ only in label, disableMessage, enabled or active compare equal and hash
        // alike.
        return Intrinsics.areEqual(this.itemId, bottomBarItem.itemId) && this.iconRes == bottomBarItem.iconRes && this.textRes == bottomBarItem.textRes && Intrinsics.areEqual(this.clickListener, bottomBarItem.clickListener) && this.disableInfo == bottomBarItem.disableInfo;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BottomBarItem.class, "8");
        // Folds the same fields as equals with multiplier 31. For itemId hash h, iconRes 1,
        // textRes 2, listener hash L and disableInfo 0, the value is (((h*31+1)*31+2)*31+L)*31,
        // and it wraps silently on int overflow.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (((((((this.itemId.hashCode() * 31) + Integer.hashCode(this.iconRes)) * 31) + Integer.hashCode(this.textRes)) * 31) + this.clickListener.hashCode()) * 31) + Integer.hashCode(this.disableInfo);
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BottomBarItem.class, "7");
        // The printed name differs from the class name, and label and disableMessage are not
        // printed.
        return apply != PatchProxyResult.class ? (String) apply : "DalriNorPageBottomBarItem(id=" + this.itemId + ", iconRes=" + this.iconRes + ", textRes=" + this.textRes + ", clickListener=" + this.clickListener + ", disableInfo=" + this.disableInfo + ')';
    }
}
