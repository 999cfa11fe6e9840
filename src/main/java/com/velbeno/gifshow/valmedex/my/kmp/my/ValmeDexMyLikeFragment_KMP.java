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

/**
 * Like-list page built without a user id; unlike the other pages here, isLazyLoad returns true.
 */
public final class ValmeDexMyLikeFragment_KMP extends FenmeRexFragment implements scroll.ScrollToTop {
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexMyLikeFragment_KMP.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        return new mypage.MyLikePage(this);
    }

    @Override
    public void refreshWithCallback(@NotNull ValmeDexBaseFragment.FinishCallback callback) {
        ValmeDexPageViewModel model;
        if (PatchProxy.applyVoidOneRefs(callback, this, ValmeDexMyLikeFragment_KMP.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(callback, "callback");
        FenmeRexPage pageContent = getComponentPage();
        if (pageContent != null) {
            model = pageContent.model();
        } else {
            model = null;
        }
        // If the page is not built yet or its model is another type, nothing is emitted and the
        // callback never finishes.
        if (model instanceof MyLikePageViewModel) {
            MyLikePageViewModel myLikePageViewModel = (MyLikePageViewModel) model;
            myLikePageViewModel.getRecycleViewModel().getRefreshEvent().emit(Boolean.FALSE);
            myLikePageViewModel.getRecycleViewModel().setOnRefreshFinishListener(new ValmeDexMyLikeFragment_KMP$MyLikeFinishListener<>(callback));
        }
    }

    @Override
    public void scrollToTop() {
        FenmeRexPage pageContent;
        // Only a MyLikePage is scrolled; no page or any other page type returns early.
        if (PatchProxy.applyVoid(this, ValmeDexMyLikeFragment_KMP.class, "3") || (pageContent = getComponentPage()) == null || !(pageContent instanceof mypage.MyLikePage)) {
            return;
        }
        FenmeRexPage myLikePage = (mypage.MyLikePage) pageContent;
        // The model is cast without a check, so a MyLikePage must hold a MyLikePageViewModel.
        if (!PatchProxy.applyVoid(myLikePage, mypage.MyLikePage.class, "4")) {
            ((MyLikePageViewModel) myLikePage.model()).getRecycleViewModel().getScrollPosition().setValue(0);
        }
    }

    @Override
    public void onPageViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexMyLikeFragment_KMP.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onPageViewCreated(view, bundle);
        // A fixed tag, unlike the pages that append hashCode, so every instance shares it.
        setPageTag("ValmeDexMyLikeFragment_KMP");
    }
}
