/*
 * Holds one parsed prompt segment: its type, the source text, names, network and local resources,
 * the character range it matched and the index of the task input it refers to. The constructor
 * fills defaults from a bit mask before its null checks. equals, hashCode and toString first let
 * PatchProxy return a substitute result. When it does not, they fall back to field-by-field
 * versions that compare, hash and print the same seven fields.
 */
package quanotro;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlQuanoTroType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuanoTroItem {
    @NotNull
    public final List<Integer> localResource;

    @NotNull
    public final List<String> names;

    @NotNull
    public final String originStr;

    @NotNull
    public final List<String> networkResource;

    @NotNull
    public final IntRange range;

    /**
     * Position of the matching task input, or -1 when no input matched or the default was
     * requested.
     */
    public final int tagIndex;

    @NotNull
    public final KlQuanoTroType type;

    /**
     * Each set bit in defaultsMask replaces one argument with its default: 4 names, 8
     * networkResource and 16 localResource (each an empty list), 32 range (the empty range) and 64
     * tagIndex (-1). For example, the mask 28 used for unknown segments is 4+8+16, so the three
     * lists become empty while range and tagIndex are kept as passed. The null checks run after
     * the defaults, so a null list is accepted only when its bit is set.
     */
    public QuanoTroItem(KlQuanoTroType type, String originStr, List names, List networkResource, List localResource, IntRange range, int tagIndex, int defaultsMask, DefaultConstructorMarker marker) {
        if ((defaultsMask & 4) != 0) {
            names = CollectionsKt.emptyList();
        }
        if ((defaultsMask & 8) != 0) {
            networkResource = CollectionsKt.emptyList();
        }
        List<Integer> resolvedLocalResource;
        if ((defaultsMask & 16) != 0) {
            resolvedLocalResource = CollectionsKt.emptyList();
        } else {
            resolvedLocalResource = localResource;
        }
        if ((defaultsMask & 32) != 0) {
            range = IntRange.Companion.getEMPTY();
        }
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(originStr, "originStr");
        Intrinsics.checkNotNullParameter(names, "names");
        Intrinsics.checkNotNullParameter(networkResource, "networkResource");
        Intrinsics.checkNotNullParameter(resolvedLocalResource, "localResource");
        Intrinsics.checkNotNullParameter(range, "range");
        this.type = type;
        this.originStr = originStr;
        this.names = names;
        this.networkResource = networkResource;
        this.localResource = resolvedLocalResource;
        this.range = range;
        this.tagIndex = (defaultsMask & 64) != 0 ? -1 : tagIndex;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A result other than the PatchProxyResult.class sentinel is returned as is; the sentinel
        // means there is no substitute, so the normal comparison runs.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, QuanoTroItem.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this != obj) {
            if (!(obj instanceof QuanoTroItem)) {
                return false;
            }
            QuanoTroItem quanoTroItem = (QuanoTroItem) obj;
            // Two items are equal only when all seven fields match; type is compared by reference,
            // the other objects with areEqual.
            if (this.type != quanoTroItem.type || !Intrinsics.areEqual(this.originStr, quanoTroItem.originStr) || !Intrinsics.areEqual(this.names, quanoTroItem.names) || !Intrinsics.areEqual(this.networkResource, quanoTroItem.networkResource) || !Intrinsics.areEqual(this.localResource, quanoTroItem.localResource) || !Intrinsics.areEqual(this.range, quanoTroItem.range) || this.tagIndex != quanoTroItem.tagIndex) {
                return false;
            }
            return true;
        }
        return true;
    }

    @NotNull
    public final List<String> getNames() {
        return this.names;
    }

    @NotNull
    public final List<String> getNetworkResource() {
        return this.networkResource;
    }

    @NotNull
    public final IntRange getRange() {
        return this.range;
    }

    public final int getTagIndex() {
        return this.tagIndex;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, QuanoTroItem.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Combines the same seven fields as equals in the usual multiply-by-31 chain, so equal
        // items get equal hashes.
        return (((((this.type.hashCode() * 31 + this.originStr.hashCode()) * 31 + this.names.hashCode()) * 31 + this.networkResource.hashCode()) * 31 + this.localResource.hashCode()) * 31 + this.range.hashCode()) * 31 + Integer.hashCode(this.tagIndex);
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, QuanoTroItem.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The printed label is KlQuanoTroItem, not this class's name.
        StringBuilder builder = new StringBuilder("KlQuanoTroItem(type=");
        builder.append(this.type);
        builder.append(", originStr=");
        builder.append(this.originStr);
        builder.append(", names=");
        builder.append(this.names);
        builder.append(", networkResource=");
        builder.append(this.networkResource);
        builder.append(", localResource=");
        builder.append(this.localResource);
        builder.append(", range=");
        builder.append(this.range);
        builder.append(", tagIndex=");
        builder.append(this.tagIndex);
        builder.append(')');
        return builder.toString();
    }
}
