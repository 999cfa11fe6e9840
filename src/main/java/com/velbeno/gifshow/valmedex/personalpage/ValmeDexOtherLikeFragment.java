/*
 * Tab fragment for another user's liked works. createPage builds a LikePage from the user_id
 * argument, and the page's PersonalPageViewModel holds the liked-works list that this tab acts on.
 * scrollToTop sets that list's current position to 0. setFinishCallback passes false to the list's
 * refresh callback and then registers a LikeResultCallback wrapping the given finish callback.
 * onViewCreatedReady registers the fragment tag as a shared key and then calls setFinishCallback
 * with an empty callback. If getPage() is still null at that point, nothing loads.
 */
package com.velbeno.gifshow.valmedex.personalpage;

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

import app.fragment2.Scrollable;

import valmedex.personal.like.LikePage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexOtherLikeFragment extends FenmeRexFragment implements Scrollable {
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

  @NotNull
  public final String getFragmentTag() {
    Object apply = PatchProxy.apply(this, ValmeDexOtherLikeFragment.class, "5");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }
    // Appending hashCode keeps tags of separate instances apart in the usual case, so the shared
    // key each one registers does not clash with another's.
    return "ValmeDexOtherLikeFragment" + hashCode();
  }

  @Override
  public boolean handleBackPressed() {
    // Never consumes back presses and leaves them to the host.
    return false;
  }

  @Override
  public void scrollToTop() {
    if (PatchProxy.applyVoid(this, ValmeDexOtherLikeFragment.class, "2")) {
      return;
    }
    PersonalPageViewModel personalPageViewModel = null;
    // Does nothing when the page is missing. When the page exists, its pageViewModel() result is
    // cast to PersonalPageViewModel.
    FenmeRexPage page = getPage();
    if (page != null) {
      personalPageViewModel = (PersonalPageViewModel) page.pageViewModel();
    }
    if (personalPageViewModel != null) {
      ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> workListViewModel = personalPageViewModel.getWorkListViewModel();
      if (workListViewModel != null) {
        MutableLiveData<Integer> scrollPosition = workListViewModel.getCurrentPosition();
        if (scrollPosition != null) {
          scrollPosition.setValue(Integer.valueOf(0));
        }
      }
    }
  }

  @Override
  @NotNull
  public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
    Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexOtherLikeFragment.class, "1");
    if (applyOneRefs != PatchProxyResult.class) {
      return (FenmeRexPage) applyOneRefs;
    }
    Bundle arguments = getArguments();
    // Without arguments, or without a user_id entry, the LikePage gets a null id.
    return new LikePage(this, arguments == null ? null : arguments.getString("user_id"));
  }

  @Override
  public void setFinishCallback(@NotNull ValmeDexBaseFragment.FinishCallback finishCallback) {
    ValmeDexPageViewModel model;
    if (PatchProxy.applyVoidOneRefs(finishCallback, this, ValmeDexOtherLikeFragment.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(finishCallback, "callback");
    FenmeRexPage page = getPage();
    PersonalPageViewModel personalPageViewModel = null;
    if (page == null) {
      model = null;
    } else {
      // Unlike scrollToTop, this reads page.model() and checks its type, so a model of another
      // type is skipped instead of being cast.
      model = page.model();
    }
    if (model instanceof PersonalPageViewModel) {
      personalPageViewModel = (PersonalPageViewModel) model;
    }
    if (personalPageViewModel != null) {
      // The refresh is requested first and the callback added after. LikeResultCallback then calls
      // the finish callback whatever result the refresh reports.
      personalPageViewModel.getWorkListViewModel().getRefreshCallback().accept(Boolean.FALSE);
      personalPageViewModel.getWorkListViewModel().addOnceRefreshCallback(new LikeResultCallback<>(finishCallback));
    }
  }

  @Override
  public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
    if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexOtherLikeFragment.class, "4")) {
      return;
    }
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreatedReady(view, bundle);
    // Registers the tag built from hashCode before loading starts.
    registerSharedKey(getFragmentTag());
    // The list's own first load is off (the personal page refreshes its tabs), so the tab loads
    // its first page once its list is bound, as the page's refresh does.
    setFinishCallback(() -> { });
  }
}
