/*
 * Responds to each emitted value by opening the invite main page from the fragment's host
 * activity. The value is cast to PayConstants, which throws ClassCastException if another type is
 * emitted; nothing else from it is read.
 */
package com.velbeno.gifshow.valmedex.home;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.SourceDebugExtension;

import pay.gateway.PayConstants;

import io.reactivex.functions.Consumer;

@SourceDebugExtension("SMAP\nValmeDexHomeTabFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeTabFragment.kt\ncom/velbeno/gifshow/valmedex/home/ValmeDexHomeTabFragment$mPage$1$onPageCreated$3\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,477:1\n1#2:478\n*E\n")
public final class ActivityCallbackConsumer<T> implements Consumer {
    public final ValmeDexHomeTabFragment fragment;

    public ActivityCallbackConsumer(ValmeDexHomeTabFragment valmeDexHomeTabFragment) {
        this.fragment = valmeDexHomeTabFragment;
    }

    @Override
    public void accept(Object obj) {
        PayConstants payConstants = (PayConstants) obj;
        androidx.fragment.app.FragmentActivity hostActivity = this.fragment.getActivity();
        // getActivity() is null while the fragment is detached, and in that case the event is
        // dropped without navigating.
        if (hostActivity != null) {
            ValmeDexPageJumper.INSTANCE.openInviteMain(hostActivity);
        }
    }
}
