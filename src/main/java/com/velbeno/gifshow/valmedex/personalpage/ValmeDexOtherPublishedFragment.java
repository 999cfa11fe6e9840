/*
 * Tab fragment for published works that keeps no list of its own. scrollToTop and
 * setFinishCallback look up the parent fragment, require that parent's page to be a
 * ValmeDexPersonalPage, and act on that page's PersonalPageViewModel works list. createPage
 * returns a PersonalLikePage for this fragment. onViewCreatedReady calls setFinishCallback with an
 * empty callback, which requests a refresh on the parent's list and registers a
 * PublishedResultCallback. When the parent or its page does not match, both lookups end in null
 * and nothing happens.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.fragment2.Scrollable;

import valmedex.personal.like.PersonalLikePage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scrollable tab of published works whose list lives in the parent fragment's ValmeDexPersonalPage
 * model.
 */
public final class ValmeDexOtherPublishedFragment extends FenmeRexFragment implements Scrollable {
  /**
   * Holds no members. The DefaultConstructorMarker overload is the Kotlin-style constructor used
   * to build the static instance.
   */
  @NotNull
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }

  @Override
  public boolean handleBackPressed() {
    // Never consumes back presses and leaves them to the host.
    return false;
  }

  @Override
  public void scrollToTop() {
    FenmeRexFragment fragment;
    if (PatchProxy.applyVoid(this, ValmeDexOtherPublishedFragment.class, "2")) {
      return;
    }
    // Scrolling works only when the parent is a FenmeRexFragment whose page is a
    // ValmeDexPersonalPage. Otherwise the call does nothing.
    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof FenmeRexFragment) {
      fragment = (FenmeRexFragment) parentFragment;
    } else {
      fragment = null;
    }
    FenmeRexPage page = fragment == null ? null : fragment.getPage();
    if (page instanceof ValmeDexPersonalPage) {
      page = (ValmeDexPersonalPage) page;
    } else {
      page = null;
    }
    // Acts on the parent page's works list rather than on anything this tab's own page holds.
    PersonalPageViewModel model = page == null ? null : (PersonalPageViewModel) page.pageViewModel();
    if (model != null) {
      ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> worksRecycleModel = model.getWorksRecycleModel();
      if (worksRecycleModel != null) {
        MutableLiveData<Integer> scrollPosition = worksRecycleModel.getCurrentPosition();
        if (scrollPosition != null) {
          scrollPosition.setValue(Integer.valueOf(0));
        }
      }
    }
  }

  @Override
  @NotNull
  public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
    Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexOtherPublishedFragment.class, "1");
    if (applyOneRefs != PatchProxyResult.class) {
      return (FenmeRexPage) applyOneRefs;
    }
    // This fragment's own page is the PersonalLikePage built here, while the list it scrolls and
    // refreshes belongs to the parent's page.
    return new PersonalLikePage(this);
  }

  @Override
  public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
    // Unlike the like tab, no patch check, view null check or shared-key registration happens
    // before loading starts.
    super.onViewCreatedReady(view, bundle);
    // The list's own first load is off (the personal page refreshes its tabs), so the tab loads
    // its first page once its list is bound, as the page's refresh does.
    setFinishCallback(() -> { });
  }

  @Override
  public void setFinishCallback(@NotNull ValmeDexBaseFragment.FinishCallback finishCallback) {
    FenmeRexFragment fragment;
    if (PatchProxy.applyVoidOneRefs(finishCallback, this, ValmeDexOtherPublishedFragment.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(finishCallback, "callback");
    // Uses the same parent and page lookup as scrollToTop, so a missing parent or a page of
    // another type leaves the callback unregistered and never called.
    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof FenmeRexFragment) {
      fragment = (FenmeRexFragment) parentFragment;
    } else {
      fragment = null;
    }
    FenmeRexPage page = fragment == null ? null : fragment.getPage();
    if (page instanceof ValmeDexPersonalPage) {
      page = (ValmeDexPersonalPage) page;
    } else {
      page = null;
    }
    PersonalPageViewModel model = page == null ? null : (PersonalPageViewModel) page.pageViewModel();
    if (model != null) {
      // The refresh is requested on the parent's worksRecycleModel. The finishCallback, wrapped in
      // PublishedResultCallback, is then registered through addOnceRefreshCallback to run when
      // that refresh reports back.
      model.getWorksRecycleModel().getRefreshCallback().accept(Boolean.FALSE);
      model.getWorksRecycleModel().addOnceRefreshCallback(new PublishedResultCallback<>(finishCallback));
    }
  }
}
