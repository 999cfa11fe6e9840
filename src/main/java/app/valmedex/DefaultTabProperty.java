/*
 * Gson-mapped holder of the nullable "tabIndex" Integer, used as the property of DefaultTabData
 * and built the same way: the one-argument constructor, toString, hashCode and equals each defer
 * to a PatchProxy result whenever it is not the PatchProxyResult.class sentinel.
 */
package app.valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultTabProperty {
    @SerializedName("tabIndex")
    @Nullable
    public Integer tabIndex;

    public DefaultTabProperty() {
        this(null);
    }

    public DefaultTabProperty(@Nullable Integer tabIndex) {
        if (PatchProxy.applyVoidOneRefs(tabIndex, this, DefaultTabProperty.class, "1")) return;
        this.tabIndex = tabIndex;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, DefaultTabProperty.class, "4");
        return apply != PatchProxyResult.class ? (String) apply : "DefaultTabProperty(tabIndex=" + this.tabIndex + ')';
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, DefaultTabProperty.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        Integer num = this.tabIndex;
        // Integer.hashCode is the int value, so tabIndex 3 hashes to 3 and a null index hashes to
        // 0. An index of 0 therefore collides with null, and only equals tells the two apart.
        return num == null ? 0 : num.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, DefaultTabProperty.class, "6");
        // Intrinsics.areEqual compares the boxed values null-safely with equals, so two separate
        // Integer 500 objects count as equal.
        return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : this == other || ((other instanceof DefaultTabProperty) && Intrinsics.areEqual(this.tabIndex, ((DefaultTabProperty) other).tabIndex));
    }
}
