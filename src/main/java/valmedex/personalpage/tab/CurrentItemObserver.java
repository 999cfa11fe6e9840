/*
 * Keeps the view pager in step with an index value that OtherTabComponent observes from its page
 * view model. If the value differs from the pager's current page, the pager jumps there without
 * animation. If it already matches, only the tab labels are restyled.
 */
package valmedex.personalpage.tab;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.widget.CommonLogViewPager;

import kotlin.jvm.internal.Intrinsics;

/* compiled from: ValmeDexOtherTabComponent.kt */
public final class CurrentItemObserver<T> implements Observer {
    public final OtherTabComponent tabComponent;

    public CurrentItemObserver(OtherTabComponent otherTabComponent) {
        this.tabComponent = otherTabComponent;
    }

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        if (!PatchProxy.applyVoidOneRefs(num, this, CurrentItemObserver.class, "1")) {
            int currentItem = this.tabComponent.getViewPager().getCurrentItem();
            // A page change through setCurrentItem makes ViewPager call
            // TabPageChangeListener.onPageSelected, which highlights the tab itself. So
            // highlightTab is called directly only when the pager is already on that page.
            if (num == null || currentItem != num.intValue()) {
                CommonLogViewPager viewPager = this.tabComponent.getViewPager();
                Intrinsics.checkNotNull(num);
                viewPager.setCurrentItem(num.intValue(), false);
                return;
            }
            this.tabComponent.highlightTab(num.intValue());
        }
    }
}
