/*
 * Shows another user's published works as a Scrollable FenmeRexFragment backed by a
 * PersonalPageViewModel. onViewCreatedReady registers a shared key unique to the instance and
 * calls setFinishCallback, which refreshes the model's works recycle model and attaches an
 * OtherPublishedFinishListener to it. scrollToTop moves that same model's current position to 0.
 * It mirrors ValmeDexOtherLikeFragment_KMP, which reads its id from getArguments() and works on
 * the work list view model instead.
 */
package com.velbeno.gifshow.valmedex.my.kmp.guest;

import android.os.Bundle;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment2.Scrollable;

/**
 * Page for the user_id read from the bundle given to createPage.
 */
public final class ValmeDexOtherPublishedFragment_KMP extends FenmeRexFragment implements Scrollable {
    @NotNull
    public static final Companion companion = new Companion(null);

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        String str;
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexOtherPublishedFragment_KMP.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        // A null bundle or a missing user_id key falls through to an empty id: createPage(null)
        // yields OtherPublishedPage(this, ""), while a bundle whose user_id is "42" yields
        // OtherPublishedPage(this, "42").
        if (!(bundle == null || (str = bundle.getString("user_id")) == null)) {
            return new guestpage.OtherPublishedPage(this, str);
        }
        return new guestpage.OtherPublishedPage(this, "");
    }

    @Override
    public void setFinishCallback(@NotNull ValmeDexBaseFragment.FinishCallback callback) {
        ValmeDexPageViewModel model;
        if (PatchProxy.applyVoidOneRefs(callback, this, ValmeDexOtherPublishedFragment_KMP.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(callback, "callback");
        FenmeRexPage pageContent = getPage();
        if (pageContent != null) {
            model = pageContent.model();
        } else {
            model = null;
        }
        // A missing page or a model of another type leaves the callback unregistered, so it never
        // fires.
        if (model instanceof PersonalPageViewModel) {
            PersonalPageViewModel otherPublishedPageViewModel = (PersonalPageViewModel) model;
            // This works on getWorksRecycleModel rather than the work list used by the like
            // fragment; the refresh starts with FALSE, and the listener added next forwards its
            // result to onFinish.
            otherPublishedPageViewModel.getWorksRecycleModel().getRefreshCallback().accept(Boolean.FALSE);
            otherPublishedPageViewModel.getWorksRecycleModel().addOnceRefreshCallback(new OtherPublishedFinishListener<>(callback));
        }
    }

    @Override
    public void scrollToTop() {
        ValmeDexPageViewModel model;
        if (PatchProxy.applyVoid(this, ValmeDexOtherPublishedFragment_KMP.class, "2")) {
            return;
        }
        FenmeRexPage pageContent = getPage();
        if (pageContent != null) {
            model = pageContent.model();
        } else {
            model = null;
        }
        // The instanceof test on model() makes a missing page or another model type a no-op;
        // getCurrentPosition() itself is not null-checked here.
        if (model instanceof PersonalPageViewModel) {
            ((PersonalPageViewModel) model).getWorksRecycleModel().getCurrentPosition().setValue(0);
        }
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
        String pageTag;
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexOtherPublishedFragment_KMP.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreatedReady(view, bundle);
        pageTag = getPageTag();
        registerSharedKey(pageTag);
        // The list's first load: a refresh with no one waiting on it.
        setFinishCallback(() -> { });
    }

    @NotNull
    public final String getPageTag() {
        // The PatchProxy key here is "6", while the like fragment uses "5" for its getPageTag.
        Object apply = PatchProxy.apply(this, ValmeDexOtherPublishedFragment_KMP.class, "6");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Appending hashCode makes the tag differ per instance, e.g. hash 12345 gives
        // "ValmeDexOtherPublishedFragment_KMP12345".
        return "ValmeDexOtherPublishedFragment_KMP" + hashCode();
    }

    /**
     * Has no members; the marker constructor only delegates to the empty one that the static
     * companion field uses.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
