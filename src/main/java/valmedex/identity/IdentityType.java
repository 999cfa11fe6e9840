/*
 * One entry in the identity type filter: a display name, a mutable selection flag and the value
 * sent in intents. Equality and hashing include the selection flag, so both change when the entry
 * is selected or deselected.
 */
package valmedex.identity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IdentityType {
    @NotNull
    public final String showName;
    /**
     * Changed in place by TagClickListener; the adapter reads it on each rebind.
     */
    public boolean selected;
    @NotNull
    public final String value;

    public boolean equals(@Nullable Object obj) {
        // A non-marker result from PatchProxy is returned as the answer, and no fields are
        // compared.
        Object apply = PatchProxy.applyOneRefs(obj, this, IdentityType.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentityType)) {
            return false;
        }
        IdentityType identityType = (IdentityType) obj;
        if (!Intrinsics.areEqual(this.showName, identityType.showName)) {
            return false;
        }
        if (this.selected != identityType.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, identityType.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Object apply = PatchProxy.apply(this, IdentityType.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // For the name "a", not selected and an empty value, 97*31=3007, plus 1237 gives 4244,
        // times 31 gives 131564, plus 0 gives 131564.
        return this.value.hashCode() + ((Boolean.hashCode(this.selected) + (this.showName.hashCode() * 31)) * 31);
    }

    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, IdentityType.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "ValmeDexIdentityType(showName=" + this.showName + ", selected=" + this.selected + ", value=" + this.value + ')';
    }

    public IdentityType(@NotNull String str, boolean z, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(str, "showName");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.showName = str;
        this.selected = z;
        this.value = str2;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }
}
