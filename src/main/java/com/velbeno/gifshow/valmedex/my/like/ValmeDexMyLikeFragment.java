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

import tab.ScrollableTab;

/**
 * Tab fragment for liked works. Each action runs only when the page is a MyLikePage or its model a
 * MyLikePageViewModel; anything else is silently ignored.
 */
public final class ValmeDexMyLikeFragment extends FenmeRexFragment implements ScrollableTab {
    @Override
    public final void scrollToTop() {
        if (!PatchProxy.applyVoid(this, ValmeDexMyLikeFragment.class, "3")) {
            FenmeRexPage page = getComponentPage();
            if (page instanceof MyLikePage) {
                FenmeRexPage likePage = (MyLikePage) page;
                // A second proxy check, keyed to MyLikePage and "4", guards the scroll back to
                // position 0.
                if (!PatchProxy.applyVoid(likePage, MyLikePage.class, "4")) {
                    ((MyLikePageViewModel) likePage.model()).getRecycleViewModel().getScrollPosition().setValue(0);
                }
            }
        }
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public void loadWithCallback(@NotNull ValmeDexBaseFragment.OnFinishListener onFinishListener) {
        if (!PatchProxy.applyVoidOneRefs(onFinishListener, this, ValmeDexMyLikeFragment.class, "4")) {
            Intrinsics.checkNotNullParameter(onFinishListener, "callback");
            FenmeRexPage page = getComponentPage();
            ValmeDexPageViewModel model = page != null ? page.model() : null;
            // The refresh is posted first, then the finish listener is installed. If the model is
            // not a MyLikePageViewModel, the callback is never called.
            if (model instanceof MyLikePageViewModel) {
                ((MyLikePageViewModel) model).getRecycleViewModel().getRefreshEvent().post(Boolean.FALSE);
                ((MyLikePageViewModel) model).getRecycleViewModel().setLoadResultListener(new FinishCallback<>(onFinishListener));
            }
        }
    }

    @Override
    public void onPageViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        if (!PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexMyLikeFragment.class, "2")) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onPageViewCreated(view, bundle);
            setPageName("ValmeDexMyLikeFragment");
        }
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexMyLikeFragment.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        return new MyLikePage(this);
    }
}
