/*
 * Reloads the guest page's user info when an RxJava PageState event refers to the user that page
 * shows. The event id is turned into a string and compared with the view model's user id, and any
 * other id is ignored.
 */
package com.velbeno.gifshow.valmedex.my;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.session.PageState;

public final class PageRefreshConsumer<T> implements io.reactivex.functions.Consumer {
    public final GuestPageTopHalfComponent page;

    public PageRefreshConsumer(GuestPageTopHalfComponent page) {
        this.page = page;
    }

    @Override
    public void accept(Object o) {
        PageState it = (PageState) o;
        if (PatchProxy.applyVoidOneRefs(it, this, PageRefreshConsumer.class, "1")) {
            return;
        }
        // String.valueOf never yields null, so a null user id never matches.
        if (Intrinsics.areEqual(((GuestPageTopHalfComponent.GuestPageViewModel) this.page.getViewModel()).getUserId(), String.valueOf(it.getId()))) {
            ((GuestPageTopHalfComponent.GuestPageViewModel) this.page.getModel()).loadUserInfo(((GuestPageTopHalfComponent.GuestPageViewModel) this.page.getViewModel()).getUserId());
        }
    }
}
