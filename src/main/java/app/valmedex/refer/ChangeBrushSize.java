/*
 * Value object carrying one brush size as a float, with equality, hashing and text form based on
 * that size alone. The constructor and the three Object methods first offer the call to
 * PatchProxy. They use its answer whenever it differs from PatchProxyResult.class, or, for the
 * constructor, whenever it returns true.
 */
package app.valmedex.refer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChangeBrushSize {
    public float size;

    public ChangeBrushSize(float size) {
        // If applyVoidFloat returns true, size is not assigned and stays 0.0f.
        if (PatchProxy.applyVoidFloat(ChangeBrushSize.class, "1", this, size)) {
            return;
        }
        this.size = size;
    }

    public final float getSize() {
        return this.size;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ChangeBrushSize.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeBrushSize)) {
            return false;
        }
        ChangeBrushSize changeBrushSize = (ChangeBrushSize) obj;
        // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        // This keeps equals consistent with Float.hashCode.
        return Float.compare(this.size, changeBrushSize.size) == 0;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, ChangeBrushSize.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return Float.hashCode(this.size);
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ChangeBrushSize.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "ChangeBrushSize(size=" + this.size + ")";
    }
}
