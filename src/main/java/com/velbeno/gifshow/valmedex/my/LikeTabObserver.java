/*
 * Watches a Boolean LiveData value and, on each change, finds the position of the tab whose
 * fragment is a ValmeDexMyLikeFragment in the page's tab model. It then posts that position with
 * the new value on RxBus as a StateHolder. The page is held so its MyPageViewModel is read on
 * every change, not once.
 */
package com.velbeno.gifshow.valmedex.my;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.like.ValmeDexMyLikeFragment;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import core.StateHolder;

import valmedex.tabs.ValmeDexTabComponent;

@SourceDebugExtension("SMAP\nValmeDexMyFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexMyFragment.kt\ncom/velbeno/gifshow/valmedex/my/ValmeDexMyFragment$mPage$1$onPageCreated$11\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,485:1\n388#2,7:486\n*S KotlinDebug\n*F\n+ 1 ValmeDexMyFragment.kt\ncom/velbeno/gifshow/valmedex/my/ValmeDexMyFragment$mPage$1$onPageCreated$11\n*L\n254#1:486,7\n*E\n")
public final class LikeTabObserver<T> implements Observer {
    public final FenmeRexPage page;

    public LikeTabObserver(FenmeRexPage valmeDexMyPage) {
        this.page = valmeDexMyPage;
    }

    @Override
    public void onChanged(Object o) {
        // Each emitted value is cast to Boolean, so a value of another type throws
        // ClassCastException here.
        Boolean isShow = (Boolean) o;
        // The body runs only when the patch proxy reports it did not handle the call.
        if (!PatchProxy.applyVoidOneRefs(isShow, this, LikeTabObserver.class, "1")) {
            List<ValmeDexTabComponent.TabItem> items = ((ValmeDexTabComponent.TabState) ((MyPageViewModel) this.page.model()).getTabModel().getUiData()).getItems();
            // Index of the last tab that shows the like list, or -1.
            ListIterator<ValmeDexTabComponent.TabItem> listIterator = items.listIterator(items.size());
            int likeTabIndex;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    likeTabIndex = -1;
                    break;
                }
                if (listIterator.previous().getFragment() instanceof ValmeDexMyLikeFragment) {
                    // The iterator starts past the end and walks backwards, so after previous()
                    // returns item i, nextIndex() is i. For three items with the like fragment at
                    // position 1, the loop checks 2, then 1, and yields 1.
                    likeTabIndex = listIterator.nextIndex();
                    break;
                }
            }
            RxBus rxBus = RxBus.INSTANCE;
            // A null value throws NullPointerException here, so nothing is posted for it.
            Intrinsics.checkNotNull(isShow);
            boolean booleanValue = isShow;
            rxBus.post(new StateHolder(likeTabIndex, booleanValue));
            return;
        }
    }
}
