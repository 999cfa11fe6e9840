/*
 * Pairs a nullable value with a mutable selected flag, with equality and hashing over both. Each
 * method first asks PatchProxy. A result other than the PatchProxyResult.class sentinel, or a true
 * result from the void form, replaces the method's own behaviour.
 */
package app.selection;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableWrapper<T> {

    @Nullable
    public T data;
    public boolean selected;

    public SelectableWrapper(@Nullable T t, boolean selected) {
        // A true result here skips both assignments, leaving data null and selected false.
        if (PatchProxy.applyVoidObjectBoolean(SelectableWrapper.class, "1", this, t, selected)) {
            return;
        }
        this.data = t;
        this.selected = selected;
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    /**
     * Because selected takes part in equals and hashCode, changing it alters the hash of a wrapper
     * already stored in a hash-based set or used as a map key.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, SelectableWrapper.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectableWrapper)) {
            return false;
        }
        SelectableWrapper selectableWrapper = (SelectableWrapper) obj;
        // Intrinsics.areEqual treats two null data values as equal and otherwise uses data's own
        // equals.
        if (!Intrinsics.areEqual(this.data, selectableWrapper.data)) {
            return false;
        }
        return this.selected == selectableWrapper.selected;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, SelectableWrapper.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        T t = this.data;
        // Example: null data with selected true gives 0 * 31 + Boolean.hashCode(true) = 1231. With
        // selected false the result is 1237.
        return ((t == null ? 0 : t.hashCode()) * 31) + Boolean.hashCode(this.selected);
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, SelectableWrapper.class, "4");
        return apply != PatchProxyResult.class ? (String) apply : "SelectableWrapper(data=" + this.data + ", selected=" + this.selected + ')';
    }
}
