/*
 * Moves the host pager to a page index pushed by the model, jumping without animation, and ignores
 * indices outside the model's current data list.
 */
package valmedex.base.viewpage2;

import listitem.ItemModel;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PageSelectObserver<T extends ItemModel> implements Observer<Integer> {
    public final ReferListModel<T> model;
    public final ValmeDexViewPage2Component<T> host;

    public PageSelectObserver(ReferListModel<T> referListModel, ValmeDexViewPage2Component<T> valmeDexViewPage2Component) {
        this.model = referListModel;
        this.host = valmeDexViewPage2Component;
    }

    @Override
    public void onChanged(Integer o) {
        Integer pageSelect = o;
        // Only 0 to size - 1 is accepted: with 10 items, -1 and 10 are dropped. A null index
        // throws on unboxing after the patch check.
        if (!PatchProxy.applyVoidOneRefs(pageSelect, this, PageSelectObserver.class, "1") && pageSelect.intValue() >= 0 && pageSelect.intValue() < this.model.getDataList().size()) {
            ComponentAdapter<T> valmeDexRecycleViewAdapter = this.host.mAdapter;
            ViewPager2 viewPager2 = null;
            if (valmeDexRecycleViewAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                valmeDexRecycleViewAdapter = null;
            }
            // If the adapter already holds this position as selected, the pager is left alone, so
            // an index that echoes the current selection causes no page change.
            if (pageSelect.intValue() != valmeDexRecycleViewAdapter.getSelectedPosition()) {
                ViewPager2 pager = this.host.mViewPage2;
                if (pager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewPage2");
                } else {
                    viewPager2 = pager;
                }
                Intrinsics.checkNotNull(pageSelect);
                // false turns off the smooth scroll, so far pages are reached in one jump.
                viewPager2.setCurrentItem(pageSelect.intValue(), false);
            }
        }
    }
}
