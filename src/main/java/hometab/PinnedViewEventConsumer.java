package hometab;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;

import io.reactivex.functions.Consumer;
import event.AccountChangeEvent;

/**
 * 设置状态栏状态
 */
public final class PinnedViewEventConsumer<T> implements Consumer {
    public final ValmeDexHomeTabFragment fragment;
    public final View view;

    public PinnedViewEventConsumer(ValmeDexHomeTabFragment valmeDexHomeTabFragment, View view) {
        this.fragment = valmeDexHomeTabFragment;
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        // Same as for reload events, but driven by AccountChangeEvent. An item of any other type fails
        // the cast with ClassCastException.
        if (!PatchProxy.applyVoidOneRefs((AccountChangeEvent) o, this, PinnedViewEventConsumer.class, "1")) {
            ValmeDexHomeTabFragment valmeDexHomeTabFragment = this.fragment;
            View view = this.view;
            valmeDexHomeTabFragment.updateViewVisibility(view);
        }
    }
}
