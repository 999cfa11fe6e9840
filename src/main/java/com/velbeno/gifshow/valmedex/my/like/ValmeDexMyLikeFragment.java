package com.velbeno.gifshow.valmedex.my.like;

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

/**
 * Tab fragment for liked works. Each action runs only when the page is a LikePage or its model a
 * LikeViewModel; anything else is silently ignored.
 */
public final class ValmeDexMyLikeFragment extends FenmeRexFragment implements Scrollable {
    @Override
    public final void scrollToTop() {
        if (!PatchProxy.applyVoid(this, ValmeDexMyLikeFragment.class, "3")) {
            FenmeRexPage page = getPage();
            if (page instanceof LikePage) {
                FenmeRexPage likePage = (LikePage) page;
                // A second proxy check, keyed to LikePage and "4", guards the scroll back to
                // position 0.
                if (!PatchProxy.applyVoid(likePage, LikePage.class, "4")) {
                    ((LikeViewModel) likePage.model()).getListViewModel().getCurrentPosition().setValue(0);
                }
            }
        }
    }

    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public void setFinishCallback(@NotNull ValmeDexBaseFragment.FinishCallback onFinishListener) {
        if (!PatchProxy.applyVoidOneRefs(onFinishListener, this, ValmeDexMyLikeFragment.class, "4")) {
            Intrinsics.checkNotNullParameter(onFinishListener, "callback");
            FenmeRexPage page = getPage();
            ValmeDexPageViewModel model = page != null ? page.model() : null;
            // The refresh is posted first, then the finish listener is installed. If the model is
            // not a LikeViewModel, the callback is never called.
            if (model instanceof LikeViewModel) {
                ((LikeViewModel) model).getListViewModel().getRefreshCallback().accept(Boolean.FALSE);
                ((LikeViewModel) model).getListViewModel().addOnceRefreshCallback(new com.velbeno.gifshow.valmedex.my.like.FinishCallback(onFinishListener));
            }
        }
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
        if (!PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexMyLikeFragment.class, "2")) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreatedReady(view, bundle);
            // The feed opened from a liked item finds this page's view models under this key.
            registerSharedKey("ValmeDexMyLikeFragment");
            // The list's own first load is off (the my page refreshes its tabs), so the tab loads
            // its first page once its list is bound, as the page's refresh does.
            setFinishCallback(() -> { });
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Back presses are never consumed here.
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexMyLikeFragment.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        return new LikePage(this);
    }
}
