/*
 * Opens the publish page from the fragment's host activity whenever the int action fires; the int
 * value itself is not read.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nValmeDexMyPublishedFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexMyPublishedFragment.kt\ncom/velbeno/gifshow/valmedex/my/published/ValmeDexMyPublishedFragment$Page$onPageCreated$jumpPublishAction$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,151:1\n1#2:152\n*E\n"})
public final class JumpPublishAction implements FenmeRexModel.IntAction {
    // Used only to reach the current activity at call time.
    public final ValmeDexMyPublishedFragment fragment;

    public JumpPublishAction(ValmeDexMyPublishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(int data) {
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity_2();
        // When no activity is returned the action does nothing, so no launch is attempted without
        // a context.
        if (activity != null) {
            ValmeDexPageJumper.publishLaunch$default(ValmeDexPageJumper.INSTANCE, activity, null, null, null, null, 4, null);
        }
    }
}
