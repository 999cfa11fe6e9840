/*
 * Turns a plain list of data into the wrapped items a recycler view model expects, and back again.
 * setDataList wraps each element in a ValueWrapper and replaces the list contents, getValueList
 * unwraps the current items, and moveItemToFront reorders them in place. The constructor turns off
 * load more, auto load more, refresh and the loading state, and sets a linear layout, so the list
 * shows only what setDataList provides.
 */
package app.valmedex.simplelist;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.ArrayList;
import java.util.List;

import valmedex.item.ValueWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 只展示一组数据的简单列表 ViewModel
 */
@SourceDebugExtension("SMAP\nValmeDexSimpleListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexSimpleListViewModel.kt\ncom/velbeno/gifshow/valmedex/base/simplelistview/ValmeDexSimpleListViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,72:1\n1863#2,2:73\n1863#2,2:75\n1863#2:77\n1864#2:79\n1863#2,2:80\n1#3:78\n*S KotlinDebug\n*F\n+ 1 ValmeDexSimpleListViewModel.kt\ncom/velbeno/gifshow/valmedex/base/simplelistview/ValmeDexSimpleListViewModel\n*L\n30#1:73,2\n44#1:75,2\n57#1:77\n57#1:79\n65#1:80,2\n*E\n")
public class SimpleListViewModel<DATA> extends ValmeDexRecycleViewModel<ValueWrapper<DATA>> {

    /**
     * 取出所有非空数据
     */
    @NotNull
    public final ArrayList<DATA> getValueList() {
        Object dataList = PatchProxy.apply(this, SimpleListViewModel.class, "3");
        if (dataList != PatchProxyResult.class) {
            return (ArrayList) dataList;
        }
        ArrayList<DATA> arr = new ArrayList<>();
        // Null values are skipped, so the result can be shorter than the item list and its indexes
        // need not match item positions. For example, items wrapping A, null and B give [A, B].
        for (ValueWrapper<DATA> valueWrapper : getDataList()) {
            DATA value = valueWrapper.getValue();
            if (value != null) {
                arr.add(value);
            }
        }
        return arr;
    }

    /**
     * 用数据列表替换当前内容
     *
     * @param dataList
     */
    public final void setDataList(@NotNull List<? extends DATA> dataList) {
        if (PatchProxy.applyVoidOneRefs(dataList, this, SimpleListViewModel.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // Every element is wrapped, nulls included, and the whole list replaces the current items
        // in one onRefreshResult call; a null load request skips the staleness check.
        ArrayList<ValueWrapper<DATA>> arr = new ArrayList<>();
        for (DATA obj : dataList) {
            ValueWrapper<DATA> params = new ValueWrapper<>();
            params.setValue(obj);
            arr.add(params);
        }
        onRefreshResult(arr, null);
    }

    /**
     * @param handler 为空时使用空实现
     */
    public SimpleListViewModel(@Nullable ListActionHandler handler) {
        // With no handler, a no-op handler is used that only checks the action is non-null, so
        // item events are accepted and ignored.
        super(handler == null ? new ListActionHandler() {
            @Override
            public void accept(ValmeDexRecycleViewModel.RecycleViewItem action) {
                if (PatchProxy.applyVoidOneRefs(action, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(action, "action");
            }
        } : handler);
        setLoadMoreEnabled(false);
        setAutoLoadMore(false);
        setRefreshEnabled(false);
        setLoadingEnabled(false);
        setLayoutConfig(new ValmeDexRecycleViewModel.LinearLayoutConfig(false));
    }

    /**
     * Both arguments are ignored and the call always goes to the one-argument constructor with a
     * null handler; the no-argument constructor relies on this.
     */
    public SimpleListViewModel(ListActionHandler listActionHandler, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(null);
    }

    public SimpleListViewModel() {
        this(null, 1, null);
    }

    /**
     * Moves the item at index to the front of the list and redraws the list.
     */
    public final void moveItemToFront(int index) {
        ArrayList<ValueWrapper<DATA>> data = getData();
        // remove returns the element, which is reinserted at index 0 while the rest shift right;
        // for example, [A, B, C] with index 2 becomes [C, A, B]. The index must be in 0..size-1,
        // or ArrayList.remove throws IndexOutOfBoundsException.
        data.add(0, data.remove(index));
        // A full data-changed notice is sent rather than a move, so the whole list redraws. Index
        // 0 still triggers it even though the order stays the same.
        notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
    }
}
