/*
 * Observer that ignores the Integer it receives and, on every change, rebinds the title
 * component's publish button and then its share button.
 */
package valmedex.detail.component;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.DetailPageTitleComponent;

public final class RefreshObserver<T> implements Observer<Integer> {

    public final DetailPageTitleComponent titleComponent;

    public RefreshObserver(DetailPageTitleComponent detailPageTitleComponent) {
        this.titleComponent = detailPageTitleComponent;
    }

    @Override
    public void onChanged(Integer num) {
        if (PatchProxy.applyVoidOneRefs(num, this, RefreshObserver.class, "1")) {
            return;
        }
        // Any value set on the LiveData, including a repeat of the previous one, triggers both
        // rebinds.
        this.titleComponent.bindPublishButton();
        this.titleComponent.bindShareButton();
    }
}
