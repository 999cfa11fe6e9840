/*
 * Sets the host pager's orientation from a boolean: true gives ViewPager2 orientation 0,
 * horizontal, and false gives 1, vertical.
 */
package valmedex.base.viewpage2;

import listitem.ItemModel;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class PageOrientationObserver<T extends ItemModel> implements Observer<Boolean> {
    public final ValmeDexViewPage2Component<T> host;

    public PageOrientationObserver(ValmeDexViewPage2Component<T> valmeDexViewPage2Component) {
        this.host = valmeDexViewPage2Component;
    }

    @Override
    public void onChanged(Boolean o) {
        Boolean isHorizontal = o;
        if (!PatchProxy.applyVoidOneRefs(isHorizontal, this, PageOrientationObserver.class, "1")) {
            ViewPager2 viewPager2 = this.host.mViewPage2;
            if (viewPager2 == null) {
                // Throws when the host's pager has not been set up.
                Intrinsics.throwUninitializedPropertyAccessException("mViewPage2");
                viewPager2 = null;
            }
            // A null value throws here when it is unboxed, after the pager lookup.
            viewPager2.setOrientation(!isHorizontal.booleanValue() ? 1 : 0);
        }
    }
}
