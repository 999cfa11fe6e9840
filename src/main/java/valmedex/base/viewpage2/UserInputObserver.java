/*
 * Enables or disables swiping on the host pager according to each boolean the observed data emits.
 */
package valmedex.base.viewpage2;

import listitem.ItemModel;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class UserInputObserver<T extends ItemModel> implements Observer<Boolean> {
    public final ValmeDexViewPage2Component<T> host;

    public UserInputObserver(ValmeDexViewPage2Component<T> valmeDexViewPage2Component) {
        this.host = valmeDexViewPage2Component;
    }

    @Override
    public void onChanged(Boolean o) {
        Boolean userInputEnable = o;
        if (!PatchProxy.applyVoidOneRefs(userInputEnable, this, UserInputObserver.class, "1")) {
            ViewPager2 viewPager2 = this.host.mViewPage2;
            if (viewPager2 == null) {
                // Throws when the host's pager has not been set up, before the value is checked.
                Intrinsics.throwUninitializedPropertyAccessException("mViewPage2");
                viewPager2 = null;
            }
            // A null value throws here, leaving the pager's input setting unchanged.
            Intrinsics.checkNotNull(userInputEnable);
            viewPager2.setUserInputEnabled(userInputEnable.booleanValue());
        }
    }
}
