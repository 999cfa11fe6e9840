/*
 * Shows one user's like list as a Scrollable FenmeRexFragment on top of a PersonalPageViewModel.
 * createPage builds an OtherLikePage from the id found in getArguments(). Once the view is ready,
 * onViewCreatedReady registers a shared key from getPageTag and calls setFinishCallback, which
 * starts a refresh of the model's work list and attaches an OtherLikeFinishListener to it.
 * scrollToTop resets that same list's current position to 0. Most methods first offer the call to
 * PatchProxy and return early when it takes it.
 */
package com.velbeno.gifshow.valmedex.my.kmp.guest;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment2.Scrollable;

/**
 * Page for the user_id taken from the fragment arguments.
 */
public final class ValmeDexOtherLikeFragment_KMP extends FenmeRexFragment implements Scrollable {
    @NotNull
    public static final Companion companion = new Companion(null);

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        // Any result other than PatchProxyResult.class is returned as the page in place of
        // building one.
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexOtherLikeFragment_KMP.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        // The bundle parameter is ignored; with no arguments or no user_id key, the page gets a
        // null id.
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("user_id") : null;
        return new guestpage.OtherLikePage(this, string);
    }

    @Override
    public void setFinishCallback(@NotNull ValmeDexBaseFragment.FinishCallback callback) {
        ValmeDexPageViewModel model;
        if (PatchProxy.applyVoidOneRefs(callback, this, ValmeDexOtherLikeFragment_KMP.class, "3")) {
            return;
        }
        // checkNotNullParameter throws on a null callback before the page is read.
        Intrinsics.checkNotNullParameter(callback, "callback");
        FenmeRexPage pageContent = getPage();
        if (pageContent != null) {
            model = pageContent.model();
        } else {
            model = null;
        }
        // With no page yet, or a model of another type, nothing is refreshed or registered, so the
        // callback never fires.
        if (model instanceof PersonalPageViewModel) {
            PersonalPageViewModel likePageViewModel = (PersonalPageViewModel) model;
            // The refresh starts with FALSE before the listener is added; the
            // OtherLikeFinishListener then turns the work list's refresh result into
            // callback.onFinish().
            likePageViewModel.getWorkListViewModel().getRefreshCallback().accept(Boolean.FALSE);
            likePageViewModel.getWorkListViewModel().addOnceRefreshCallback(new OtherLikeFinishListener<>(callback));
        }
    }

    @Override
    public void scrollToTop() {
        FenmeRexPage pageContent;
        ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> recycleViewModel;
        MutableLiveData scrollPosition;
        // Returns without effect when PatchProxy takes the call or no page exists yet.
        if (PatchProxy.applyVoid(this, ValmeDexOtherLikeFragment_KMP.class, "2") || (pageContent = getPage()) == null) {
            return;
        }
        // The cast is unchecked, so the page's view model must be a PersonalPageViewModel; this
        // reads pageViewModel(), while setFinishCallback reads model().
        PersonalPageViewModel likePageViewModel = (PersonalPageViewModel) pageContent.pageViewModel();
        // Any null link in the chain ends the method with the position untouched; otherwise the
        // list moves to position 0.
        if (likePageViewModel != null && (recycleViewModel = likePageViewModel.getWorkListViewModel()) != null && (scrollPosition = recycleViewModel.getCurrentPosition()) != null) {
            scrollPosition.setValue(0);
        }
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
        String pageTag;
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexOtherLikeFragment_KMP.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        // The tag is registered only after super.onViewCreatedReady returns.
        super.onViewCreatedReady(view, bundle);
        pageTag = getPageTag();
        registerSharedKey(pageTag);
        // The list's first load: a refresh with no one waiting on it.
        setFinishCallback(() -> { });
    }

    @NotNull
    public final String getPageTag() {
        Object apply = PatchProxy.apply(this, ValmeDexOtherLikeFragment_KMP.class, "5");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Appending hashCode makes the tag differ per instance, e.g. hash 12345 gives
        // "ValmeDexOtherLikeFragment_KMP12345".
        return "ValmeDexOtherLikeFragment_KMP" + hashCode();
    }

    /**
     * Has no members; the static companion field holds one instance, built through the marker
     * constructor that delegates to the empty one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
