/*
 * Mutable holder for one list value that adapts it to the ItemModel and DiffableItem interfaces.
 * Both diff checks delegate to the wrapped value when that value implements DiffableItem, and
 * every wrapper reports view type 0.
 */
package valmedex.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import listitem.DiffableItem;
import listitem.ItemModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ValueWrapper<Data> implements ItemModel, DiffableItem {

    @Nullable
    public Data value;

    @Nullable
    public final Data getValue() {
        return this.value;
    }

    public final void setValue(Data data) {
        this.value = data;
    }

    /**
     * Compares against the other wrapper's value, not the wrapper itself. The result is false when
     * other is not a ValueWrapper, when its value is null, or when this value is not a
     * DiffableItem. For example, a wrapper around DiffableItem a compared with a wrapper holding b
     * returns a.isSame(b).
     */
    @Override
    public boolean isSame(@NotNull Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, ValueWrapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(other, "other");
        ValueWrapper valueWrapper = other instanceof ValueWrapper ? (ValueWrapper) other : null;
        Object value = valueWrapper != null ? valueWrapper.value : null;
        if (value == null) {
            return false;
        }
        Data data = this.value;
        DiffableItem diffableItem = data instanceof DiffableItem ? (DiffableItem) data : null;
        return diffableItem != null && diffableItem.isSame(value);
    }

    /**
     * Follows the same rules as isSame but asks the value's isSameContent. Two wrappers therefore
     * count as equal in content only if the wrapped type implements DiffableItem.
     */
    @Override
    public boolean isSameContent(@NotNull Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, ValueWrapper.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(other, "other");
        ValueWrapper valueWrapper = other instanceof ValueWrapper ? (ValueWrapper) other : null;
        Object value = valueWrapper != null ? valueWrapper.value : null;
        if (value == null) {
            return false;
        }
        Data data = this.value;
        DiffableItem diffableItem = data instanceof DiffableItem ? (DiffableItem) data : null;
        return diffableItem != null && diffableItem.isSameContent(value);
    }

    /**
     * All wrappers share one view type, whatever Data is.
     */
    @Override
    public int recycleViewType() {
        return 0;
    }
}
