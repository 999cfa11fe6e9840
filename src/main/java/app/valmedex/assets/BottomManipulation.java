/*
 * Models one action in a work item's bottom toolbar: an id, icon and text resources, a layout
 * weight with secondary variants, a background, a publish type and a disabled state. bindStatus
 * recomputes disableInfo and disableMessage from a ValmeDexWorkItem, and isDisabled then reports
 * the outcome. Within this class only bindStatus resets those two fields, so it must run again
 * whenever the work item's status changes. equals, hashCode and toString go through PatchProxy
 * first and use the listed fields otherwise.
 */
package app.valmedex.assets;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BottomManipulation {

    @NotNull
    public final View.OnClickListener clickListener;

    @NotNull
    public String disableMessage;

    public int iconRes;

    public int secondaryIconRes;
    public int disableInfo;

    @NotNull
    public final String itemId;

    public int secondaryTextRes;

    public int textRes;

    /**
     * Neither weight is range-checked here; only weight takes part in equals and hashCode.
     */
    public int weight;
    public int secondaryWeight;
    public boolean active;
    public int backgroundRes;
    // How the publish button publishes: 1 as a template, 2 as a work.
    public int publishType;

    // Bit 0x20 of defaultMask resets disableInfo to its default of 0
    public BottomManipulation(String itemId, int iconRes, int textRes, int weight, View.OnClickListener onClickListener, int disableInfo, int defaultMask, DefaultConstructorMarker marker) {
        Intrinsics.checkNotNullParameter(itemId, "id");
        Intrinsics.checkNotNullParameter(onClickListener, "clickListener");
        // For example, defaultMask 0x20 with disableInfo 7 stores 0, while defaultMask 0x10 keeps
        // 7; other mask bits have no effect in this constructor.
        if ((defaultMask & 32) != 0) {
            disableInfo = 0;
        }
        this.itemId = itemId;
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.weight = weight;
        this.clickListener = onClickListener;
        this.disableInfo = disableInfo;
        // disableMessage starts empty. The secondary resources, secondaryWeight, backgroundRes and
        // publishType keep their zero defaults until a setter or a direct write changes them.
        this.disableMessage = "";
    }

    public final int getSecondaryIconRes() {
        return this.secondaryIconRes;
    }

    public final int getSecondaryTextRes() {
        return this.secondaryTextRes;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isDisabled() {
        Object apply = PatchProxy.apply(this, BottomManipulation.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Either field disables the action: a nonzero disableInfo, or a disableMessage failing the
        // StringsKt.isBlank check. A change to disableMessage alone leaves equal items equal.
        return this.disableInfo != 0 || !StringsKt.isBlank(this.disableMessage);
    }

    public final void setSecondaryIconRes(int i) {
        this.secondaryIconRes = i;
    }

    public final void setSecondaryTextRes(int i) {
        this.secondaryTextRes = i;
    }

    /**
     * textRes is part of equals and hashCode, so changing it while the item sits in a hash-based
     * set or map moves it to a different bucket.
     */
    public final void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public final void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public final void setSecondaryWeight(int i) {
        this.secondaryWeight = i;
    }

    @NotNull
    public final String getItemIdString() {
        return this.itemId;
    }

    public final void bindStatus(@Nullable ValmeDexWorkItem workItem) {
        // When PatchProxy reports that it handled the call, it returns true and both disable
        // fields keep their previous values.
        if (PatchProxy.applyVoidOneRefs(workItem, this, BottomManipulation.class, "3")) {
            return;
        }
        // Both fields are cleared first so that a state from an earlier call cannot linger. If no
        // condition below matches, the action ends up enabled.
        this.disableInfo = 0;
        this.disableMessage = "";
        // disableInfo holds the resource id explaining why the action is unavailable
        if (workItem.isRunningStatus()) {
            this.disableInfo = 2131831256;
        }
        // This check runs after the running check, so an item that is both running and failed ends
        // with the failure value. The MORE action is exempt and keeps whatever the running check
        // set.
        if (workItem.isFailureStatus() && !Intrinsics.areEqual(this.itemId, "MORE")) {
            this.disableInfo = 2131831226;
        }
        // Only PUBLISH picks up the item's message, and it goes into disableMessage rather than
        // disableInfo, so isDisabled turns true only if that message is not blank.
        if (!workItem.getAllowPublish() && Intrinsics.areEqual(this.itemId, "PUBLISH")) {
            this.disableMessage = workItem.getDisablePublishMessage();
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, BottomManipulation.class, "8");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomManipulation)) {
            return false;
        }
        BottomManipulation bottomManipulation = (BottomManipulation) other;
        // textRes and disableInfo are mutable yet included here, so setTextRes and bindStatus can
        // change whether two existing items compare equal.
        return Intrinsics.areEqual(this.itemId, bottomManipulation.itemId) && this.iconRes == bottomManipulation.iconRes && this.textRes == bottomManipulation.textRes && this.weight == bottomManipulation.weight && Intrinsics.areEqual(this.clickListener, bottomManipulation.clickListener) && this.disableInfo == bottomManipulation.disableInfo;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BottomManipulation.class, "7");
        // Folds itemId, iconRes, textRes, weight, clickListener and disableInfo with multiplier
        // 31, the same fields equals compares, which keeps equal items hashing alike.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (((((((((this.itemId.hashCode() * 31) + Integer.hashCode(this.iconRes)) * 31) + Integer.hashCode(this.textRes)) * 31) + Integer.hashCode(this.weight)) * 31) + this.clickListener.hashCode()) * 31) + Integer.hashCode(this.disableInfo);
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BottomManipulation.class, "6");
        // Prints the equality fields under a name that is not the class name; the secondary
        // values, publishType and disableMessage are not shown.
        return apply != PatchProxyResult.class ? (String) apply : "DalriNorPageBottomManipulation(id=" + this.itemId + ", iconRes=" + this.iconRes + ", textRes=" + this.textRes + ", weight=" + this.weight + ", clickListener=" + this.clickListener + ", disableInfo=" + this.disableInfo + ')';
    }
}
