/*
 * Value holder for one action entry: icon resource, label, target task type and three flags. Its
 * Kotlin default-argument constructor uses a bit mask to choose which flags fall back to false.
 * equals and hashCode cover all six fields, and equals, hashCode and toString each first let a
 * patch hook return a result instead.
 */
package app.valmedex.entrance;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class QuavoZaAction {

    @NotNull
    public final String text;

    @NotNull
    public final ValmeDexCreatePageTaskType destination;

    public final boolean beta;
    /**
     * Mutable yet included in equals and hashCode, so a change while the object is a hash key
     * moves it to another bucket.
     */
    public boolean isNew;
    /**
     * Mutable and part of equality, the same as isNew.
     */
    public boolean showDescTip;
    public final int iconRes;


    @NotNull
    public final ValmeDexCreatePageTaskType getDestination() {
        return this.destination;
    }

    /**
     * Mask bits 8, 16 and 32 reset beta, isNew and showDescTip to false; other bits are ignored.
     * Example: mask 24 with showDescTip true gives beta false, isNew false and showDescTip true.
     */
    public QuavoZaAction(int iconRes, @NotNull String text, @NotNull ValmeDexCreatePageTaskType destination, boolean beta, boolean isNew, boolean showDescTip, int mask, DefaultConstructorMarker marker) {
        boolean betaValue;
        boolean isNewValue;
        if ((mask & 8) != 0) {
            betaValue = false;
        } else {
            betaValue = beta;
        }
        if ((mask & 16) != 0) {
            isNewValue = false;
        } else {
            isNewValue = isNew;
        }
        showDescTip = (mask & 32) != 0 ? false : showDescTip;

        // A null text or destination throws before any field is assigned.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.iconRes = iconRes;
        this.text = text;
        this.destination = destination;
        this.beta = betaValue;
        this.isNew = isNewValue;
        this.showDescTip = showDescTip;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    public boolean equals(@Nullable Object obj) {
        // A result other than the sentinel comes from a patch and decides equality without the
        // field checks.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, QuavoZaAction.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuavoZaAction)) {
            return false;
        }
        QuavoZaAction quavoZaAction = (QuavoZaAction) obj;
        if (this.iconRes != quavoZaAction.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, quavoZaAction.text)) {
            return false;
        }
        // Task types are compared by identity, which is exact for enum-like constants.
        if (this.destination != quavoZaAction.destination) {
            return false;
        }
        if (this.beta != quavoZaAction.beta) {
            return false;
        }
        if (this.isNew != quavoZaAction.isNew) {
            return false;
        }
        return this.showDescTip == quavoZaAction.showDescTip;
    }

    public int hashCode() {
        Object apply = PatchProxy.apply(this, QuavoZaAction.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Folds the fields with multiplier 31 in declaration order; it uses the same fields as
        // equals, so equal objects hash alike.
        return (((((((((Integer.hashCode(this.iconRes) * 31) + this.text.hashCode()) * 31) + this.destination.hashCode()) * 31) + Boolean.hashCode(this.beta)) * 31) + Boolean.hashCode(this.isNew)) * 31) + Boolean.hashCode(this.showDescTip);
    }

    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, QuavoZaAction.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Lists every field in constructor-argument order, in the data-class string format.
        return "QuavoZaAction(iconRes=" + this.iconRes + ", text=" + this.text + ", destination=" + this.destination + ", beta=" + this.beta + ", isNew=" + this.isNew + ", showDescTip=" + this.showDescTip + ')';
    }
}
