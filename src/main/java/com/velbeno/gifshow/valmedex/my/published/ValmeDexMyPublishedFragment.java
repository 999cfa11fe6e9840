/*
 * Hosts the published-works list as a single Page whose view model is a
 * ValmeDexMyPublishedPageViewModel. Page.buildPage adds the recycle view. Page.onPageCreated
 * subscribes this package's consumers to bus events and wires click, scroll and refresh callbacks
 * into the view model. Other pages ask for a reload by setting KeyValueStore flags; onResume turns
 * a flag into a scroll to top plus a refresh, then clears it. scrollToTop and Page.refresh both
 * reset the list by writing 0 to the recycle model's current position.
 */
package com.velbeno.gifshow.valmedex.my.published;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.ValmeDexMyWorkListHeadComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.asset.DownloadRecord;
import valmedex.asset.WorkRef;
import event.ItemInsertedEvent;
import event.ItemRemovedEvent;
import app.fragment2.Scrollable;
import user.session.AccountHolder;
import user.session.ReloadEvent;
import storage.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexMyPublishedFragment extends FenmeRexFragment implements Scrollable {
   @Override
   public void scrollToTop() {
      // Any null along the chain (no page, model, recycle model or position LiveData) makes this a
      // silent no-op. The cast assumes the page model is always a ValmeDexMyPublishedPageViewModel.
      if (!PatchProxy.applyVoid(this, ValmeDexMyPublishedFragment.class, "3")) {
         FenmeRexPage page = this.getCurrentPage();
         if (page != null) {
            ValmeDexPageViewModel pageViewModel = page.pageViewModel();
            if (pageViewModel != null) {
               ValmeDexMyPublishedPageViewModel viewModel = (ValmeDexMyPublishedPageViewModel) pageViewModel;
               ValmeDexRecycleViewModel recycleViewModel = viewModel.getRecycleModel();
               if (recycleViewModel != null) {
                  MutableLiveData scrollPosition = recycleViewModel.getCurrentPosition();
                  if (scrollPosition != null) {
                     // This write is all scrollToTop does; it starts no refresh and does not touch
                     // the data.
                     scrollPosition.setValue(0);
                  }
               }
            }
         }
      }
   }

   @Override
   public void onResume() {
      if (!PatchProxy.applyVoid(this, ValmeDexMyPublishedFragment.class, "2")) {
         // super.onResume runs first, and then at most one of the two flags is handled per resume.
         super.onResume();
         // flags stored by other pages ask this list to reload once it is shown again
         KeyValueStore store = KeyValueStore.INSTANCE;
         // Example: if both flags are true, this branch runs and clears only
         // refresh_my_publish_page. created_changed stays true and is handled on the next resume.
         if (store.getBoolean("refresh_my_publish_page", false)) {
            this.scrollToTop();
            FenmeRexPage page = this.getCurrentPage();
            if (page != null) {
               ValmeDexPageViewModel pageViewModel = page.pageViewModel();
               if (pageViewModel != null) {
                  ValmeDexMyPublishedPageViewModel viewModel = (ValmeDexMyPublishedPageViewModel) pageViewModel;
                  ValmeDexRecycleViewModel recycleViewModel = viewModel.getRecycleModel();
                  // A refresh is skipped while a load or refresh is already running, but the flag
                  // is still cleared below, so that request is dropped, not retried.
                  if (recycleViewModel != null && recycleViewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD
                        && recycleViewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.REFRESH) {
                     recycleViewModel.getRefreshCallback().accept(true);
                  }
               }
            }

            // Cleared even when no page or model was found.
            store.put("refresh_my_publish_page", false);
         } else if (store.getBoolean("created_changed", false)) {
            this.scrollToTop();
            FenmeRexPage page = this.getCurrentPage();
            if (page != null) {
               ValmeDexPageViewModel pageViewModel = page.pageViewModel();
               if (pageViewModel != null) {
                  ValmeDexMyPublishedPageViewModel viewModel = (ValmeDexMyPublishedPageViewModel) pageViewModel;
                  ValmeDexRecycleViewModel recycleViewModel = viewModel.getRecycleModel();
                  if (recycleViewModel != null) {
                     FenmeRexModel.Consumer refreshAction = recycleViewModel.getRefreshCallback();
                     if (refreshAction != null) {
                        refreshAction.accept(true);
                     }
                  }
               }
            }

            // Cleared whether or not a refresh was started.
            store.put("created_changed", false);
         }
      }
   }

   @Override
   @NotNull
   public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
      // On the default path the bundle is not read, and each call makes a new Page.
      Object result = PatchProxy.applyOneRefs(bundle, this, ValmeDexMyPublishedFragment.class, "1");
      return result != PatchProxyResult.class
         ? (FenmeRexPage) result
         : (FenmeRexPage) (new Page());
   }

   @Override
   public void setFinishCallback(@NotNull ValmeDexBaseFragment.FinishCallback callback) {
      if (!PatchProxy.applyVoidOneRefs(callback, this, ValmeDexMyPublishedFragment.class, "4")) {
         Intrinsics.checkNotNullParameter(callback, "callback");
         // getPage is used here, while scrollToTop and onResume use getCurrentPage.
         FenmeRexPage page = this.getPage();
         ValmeDexPageViewModel model = page != null ? page.model() : null;
         if (model instanceof ValmeDexMyPublishedPageViewModel) {
            ValmeDexMyPublishedPageViewModel viewModel = (ValmeDexMyPublishedPageViewModel) model;
            // Starts a refresh with false and then routes its result to the callback. Nothing
            // happens unless the model is a ValmeDexMyPublishedPageViewModel.
            viewModel.getRecycleModel().getRefreshCallback().accept(false);
            viewModel.getRecycleModel().addOnceRefreshCallback(new RefreshFinishCallback<>(callback));
         }
      }
   }

   @Override
   public boolean handleBackPressed() {
      return false;
   }

   /**
    * The Page is bound to the outer fragment and built for ValmeDexMyPublishedPageViewModel.
    * buildPage and onPageCreated receive that model and cast it without a check.
    */
   public final class Page extends FenmeRexPage {
      public Page() {
         super(ValmeDexMyPublishedFragment.this, ValmeDexMyPublishedPageViewModel.class);
      }

      @Override
      public void buildPage(ValmeDexPageViewModel model) {
         ValmeDexMyPublishedPageViewModel viewModel = (ValmeDexMyPublishedPageViewModel) model;
         if (!PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexMyPublishedFragment.Page.class, "1")) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            // The factory holds the same view model, so item components share its tab and content
            // filter models with the callbacks set in onPageCreated.
            ValmeDexRecycleViewComponent recycleViewComponent = new ValmeDexRecycleViewComponent<>(viewModel.getRecycleModel(), new ItemComponentFactory(viewModel));
            this.addComponent(recycleViewComponent, R.id.valmedex_view_stub_recycle_view);
         }
      }

      @Override
      public void onPageCreated(ValmeDexPageViewModel model) {
         ValmeDexMyPublishedPageViewModel viewModel = (ValmeDexMyPublishedPageViewModel) model;
         if (!PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexMyPublishedFragment.Page.class, "2")) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            // Each bus event type gets one consumer. Insert and remove events only notify a
            // position, and DownloadRecord updates an item's favored state. ReloadEvent clears the
            // list and goes home, AccountHolder sets the flag read in onResume, WorkRef calls the
            // init-load callback, and history selections open the template or detail page.
            this.observableRxEvent(ItemInsertedEvent.class, new AddEventConsumer<>(viewModel));
            this.observableRxEvent(ItemRemovedEvent.class, new UpdateEventConsumer<>(viewModel));
            this.observableRxEvent(DownloadRecord.class, new PositionUpdateConsumer<>(viewModel));
            this.observableRxEvent(ReloadEvent.class, new ReloadAndDismissConsumer<>(viewModel, ValmeDexMyPublishedFragment.this));
            this.observableRxEvent(AccountHolder.class, RefreshFlagConsumer.INSTANCE);
            this.observableRxEvent(WorkRef.class, new LoadStateConsumer<>(this));
            this.observableRxEvent(ValmeDexHistorySelectEvent.class, new HistorySelectConsumer<>(this));
            ValmeDexRecycleViewModel recycleViewModel = viewModel.getRecycleModel();
            FragmentRefreshListener refreshListener = new FragmentRefreshListener(ValmeDexMyPublishedFragment.this);
            // The listener calls the fragment's closeCallback when the recycle model runs it.
            recycleViewModel.addListener(refreshListener);
            ValmeDexMyPublishedFragment fragment = ValmeDexMyPublishedFragment.this;
            ItemClickCallback itemClickCallback = new ItemClickCallback<>(fragment, viewModel);
            PublishedItemClickListener publishClickListener = new PublishedItemClickListener(fragment, this);
            // The publish item click listener needs both the fragment and this Page.
            viewModel.getContentFilterModel().clickListener = publishClickListener;
            // The click callback is given to the tab model as its cover provider. On a tap, it
            // opens the feed and moves the feed model to the tapped position.
            viewModel.getTabModel().setCoverProvider(itemClickCallback);
            // Feed scrolls flow back here: the scroll callback writes the matching index into this
            // list's current position, shifted by one when a publish button item is present.
            viewModel.getFeedRecycleModel().setScrollCallback(new ItemCountCallback<>(viewModel));
         }
      }

      @Override
      public int layoutId() {
         return 2131558827;
      }

      @Override
      public void refresh() {
         if (!PatchProxy.applyVoid(this, ValmeDexMyPublishedFragment.Page.class, "3")) {
            // super.refresh runs first. Then the head filter is reset to ALL and the list position
            // to 0, so after a refresh the list shows the ALL selection from the top.
            super.refresh();
            ((ValmeDexMyPublishedPageViewModel) this.model()).getHeadModel().getSelectedValue().setValue(ValmeDexMyWorkListHeadComponent.SelectedType.ALL.getValue());
            ((ValmeDexMyPublishedPageViewModel) this.model()).getRecycleModel().getCurrentPosition().setValue(0);
         }
      }
   }
}
