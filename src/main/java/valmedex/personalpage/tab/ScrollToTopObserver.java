/*
 * Reacts to the model's scroll-to-top signal. When the signal carries true, every fragment in the
 * component's list that implements Scrollable is told to scroll to the top, and any other fragment
 * is passed over.
 */
package valmedex.personalpage.tab;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import java.util.Objects;

import app.fragment2.Scrollable;

/* compiled from: ValmeDexOtherTabComponent.kt */
public final class ScrollToTopObserver<T> implements Observer {
    public final OtherTabComponent tabComponent;

    public ScrollToTopObserver(OtherTabComponent otherTabComponent) {
        this.tabComponent = otherTabComponent;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // Only true triggers scrolling. False does nothing, and a null value throws when it is
        // unboxed.
        if (!PatchProxy.applyVoidOneRefs(bool, this, ScrollToTopObserver.class, "1") && bool.booleanValue()) {
            OtherTabComponent tabComponent = this.tabComponent;
            Objects.requireNonNull(tabComponent);
            if (!PatchProxy.applyVoid(tabComponent, OtherTabComponent.class, "12")) {
                // The list is read when the signal arrives, so it reflects the latest buildTabs;
                // for example, it includes both fragments when the like tab was built.
                for (FenmeRexFragment fenmeRexFragment : tabComponent.getFragments()) {
                    if (fenmeRexFragment instanceof Scrollable) {
                        ((Scrollable) fenmeRexFragment).scrollToTop();
                    }
                }
            }
        }
    }
}
