/*
 * Shows a like list as a Scrollable FenmeRexFragment built on LikePage and LikeViewModel. Once the
 * view is ready, it registers a fixed shared key and calls setFinishCallback, which refreshes the
 * view model's list with FALSE and attaches a MyLikeFinishListener that forwards the result to
 * onFinish. scrollToTop sets that same list's position to 0 through a second, LikePage-keyed
 * PatchProxy check.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import android.os.Bundle;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment2.Scrollable;

import com.velbeno.gifshow.valmedex.my.like.LikePage;
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel;

/**
 * Like-list page built without a user id.
 */
public final class ValmeDexMyLikeFragment_KMP extends FenmeRexFragment implements Scrollable {
    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexMyLikeFragment_KMP.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        // The bundle is ignored; each call builds a new LikePage bound to this fragment.
        return new LikePage(this);
    }

    @Override
    public void setFinishCallback(@NotNull ValmeDexBaseFragment.FinishCallback callback) {
        ValmeDexPageViewModel model;
        if (PatchProxy.applyVoidOneRefs(callback, this, ValmeDexMyLikeFragment_KMP.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(callback, "callback");
        FenmeRexPage pageContent = getPage();
        if (pageContent != null) {
            model = pageContent.model();
        } else {
            model = null;
        }
        // No page yet, or a model that is not a LikeViewModel, means no refresh and no listener,
        // so the callback never fires.
        if (model instanceof LikeViewModel) {
            LikeViewModel myLikePageViewModel = (LikeViewModel) model;
            // The refresh is requested with FALSE, then a MyLikeFinishListener is added to the
            // same list view model to call onFinish on its result.
            myLikePageViewModel.getListViewModel().getRefreshCallback().accept(Boolean.FALSE);
            myLikePageViewModel.getListViewModel().addOnceRefreshCallback(new MyLikeFinishListener<>(callback));
        }
    }

    @Override
    public void scrollToTop() {
        FenmeRexPage pageContent;
        // Only a LikePage is scrolled; no page or any other page type returns early.
        if (PatchProxy.applyVoid(this, ValmeDexMyLikeFragment_KMP.class, "3") || (pageContent = getPage()) == null || !(pageContent instanceof LikePage)) {
            return;
        }
        // The reset runs under LikePage's own PatchProxy key "4", with the page as receiver, after
        // the fragment's key "3" above.
        FenmeRexPage myLikePage = (LikePage) pageContent;
        // The model is cast without a check, so a LikePage must hold a LikeViewModel.
        if (!PatchProxy.applyVoid(myLikePage, LikePage.class, "4")) {
            ((LikeViewModel) myLikePage.model()).getListViewModel().getCurrentPosition().setValue(0);
        }
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexMyLikeFragment_KMP.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreatedReady(view, bundle);
        // Unlike the other-user fragments, the key here is a constant string, so every instance of
        // this fragment registers the same key.
        registerSharedKey("ValmeDexMyLikeFragment_KMP");
        // The list's first load: a refresh with no one waiting on it.
        setFinishCallback(() -> { });
    }
}
