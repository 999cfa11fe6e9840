/*
 * Reacts to a ReloadEvent by emptying the published page's list and sending the user to the home
 * screen, with the activities above it cleared.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.SourceDebugExtension;

import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import app.bramevio.ValmeDexPageJumper;

import user.session.ReloadEvent;

import io.reactivex.functions.Consumer;

@SourceDebugExtension({"SMAP\nValmeDexMyPublishedFragment_KMP.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexMyPublishedFragment_KMP.kt\ncom/velbeno/gifshow/valmedex/my/kmp/my/ValmeDexMyPublishedFragment_KMP$Page$onPageCreated$4\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,177:1\n1#2:178\n*E\n"})
public final class PublishDismissHandler<T> implements Consumer {
    public final ValmeDexMyPublishedFragment_KMP $fragment;
    public final ValmeDexMyPublishedPageViewModel $pageModel;

    public PublishDismissHandler(ValmeDexMyPublishedPageViewModel myPublishedPageViewModel, ValmeDexMyPublishedFragment_KMP valmeDexMyPublishedFragment_KMP) {
        this.$pageModel = myPublishedPageViewModel;
        this.$fragment = valmeDexMyPublishedFragment_KMP;
    }

    @Override
    public void accept(Object obj) {
        if (!PatchProxy.applyVoidOneRefs((ReloadEvent) obj, this, PublishDismissHandler.class, "1")) {
            // The list is cleared first and unconditionally, so stale items are dropped even when
            // the fragment is no longer attached.
            this.$pageModel.getRecycleModel().clear();
            FragmentActivity activity = this.$fragment.getActivity();
            // getActivity returns null once the fragment is detached; then the list is still
            // cleared, but no navigation happens.
            if (activity != null) {
                ValmeDexPageJumper.INSTANCE.openHomeClearTop(activity);
            }
        }
    }
}
