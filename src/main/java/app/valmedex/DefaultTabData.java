/*
 * Gson-mapped wrapper whose JSON key "property" holds a DefaultTabProperty. The one-argument
 * constructor and each of toString, hashCode and equals first ask PatchProxy for a replacement,
 * and run their own logic only when PatchProxy answers with the PatchProxyResult.class sentinel
 * (or false, for the constructor). Value semantics rest on the single property field, so two
 * instances that both hold null are equal and both hash to 0.
 */
package app.valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultTabData {
    @SerializedName("property")
    @Nullable
    public DefaultTabProperty property;

    public DefaultTabData() {
        // Delegates to the one-argument constructor, so a default instance also goes through the
        // PatchProxy check and ends up holding null.
        this(null);
    }

    public DefaultTabData(@Nullable DefaultTabProperty property) {
        // When PatchProxy reports that it handled the call, the assignment is skipped and property
        // keeps its default null.
        if (PatchProxy.applyVoidOneRefs(property, this, DefaultTabData.class, "1")) return;
        this.property = property;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, DefaultTabData.class, "4");
        // With no patch and a null property, the text is "DefaultTabData(property=null)".
        return apply != PatchProxyResult.class ? (String) apply : "DefaultTabData(property=" + this.property + ')';
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, DefaultTabData.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        DefaultTabProperty defaultTabProperty = this.property;
        return defaultTabProperty == null ? 0 : defaultTabProperty.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, DefaultTabData.class, "6");
        // The same reference is always equal. Otherwise, only a DefaultTabData whose property
        // passes Intrinsics.areEqual is equal.
        return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : this == other || ((other instanceof DefaultTabData) && Intrinsics.areEqual(this.property, ((DefaultTabData) other).property));
    }
}
