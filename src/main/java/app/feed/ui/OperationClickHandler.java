/*
 * Handles work-item events. An item click moves the page view model to the clicked position in the
 * grid and paged list models, then processes the index change. Any other event type throws
 * NoWhenBranchMatchedException.
 */
package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;
import com.velbeno.gifshow.valmedex.feed.item.VseParams;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import app.valmedex.workitem2.WorkItemComponent;

public final class OperationClickHandler implements Function1 {
  public final DetailFeedPageViewModel presenter;

  @Override
  public final Object invoke(Object obj) {
    WorkItemComponent.Model.Event event = (WorkItemComponent.Model.Event) obj;
    // A hotfix patch may take over this call
    Object proxyResult = PatchProxy.applyTwoRefsWithListener(this.presenter, event, null, DetailFeedPageViewModel.class, "12");
    if (proxyResult != PatchProxyResult.class) {
      return (Unit) proxyResult;
    }
    Intrinsics.checkNotNullParameter(event, "it");
    if (event instanceof WorkItemComponent.Model.Event.ItemClick) {
      // The grid position is written on every click, even when it already holds that value.
      this.presenter.gridListModel.getCurrentPosition().setValue(Integer.valueOf(((WorkItemComponent.Model.Event.ItemClick) event).getPosition()));
      Integer num = (Integer) this.presenter.pagedListModel.getCurrentPosition().getValue();
      int position = ((WorkItemComponent.Model.Event.ItemClick) event).getPosition();
      // The paged position and the CLICK operation type change only when the position differs. For
      // example, with current 3, a click on 3 skips both; with null or 2, it sets 3 and marks
      // CLICK.
      if (num == null || num.intValue() != position) {
        this.presenter.pagedListModel.getCurrentPosition().setValue(Integer.valueOf(((WorkItemComponent.Model.Event.ItemClick) event).getPosition()));
        this.presenter.adapterModel.setOperationType(VseParams.OperationType.CLICK);
      }
      // processIndexChange runs on every click, including a repeat click on the current position.
      this.presenter.processIndexChange(((WorkItemComponent.Model.Event.ItemClick) event).getPosition());
      PatchProxy.onMethodExit(DetailFeedPageViewModel.class, "12");
      return Unit.INSTANCE;
    }
    // onMethodExit is called before the throw, so this path also records the exit.
    NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
    PatchProxy.onMethodExit(DetailFeedPageViewModel.class, "12");
    throw noWhenBranchMatchedException;
  }

  public OperationClickHandler(DetailFeedPageViewModel detailFeedPageViewModel) {
    this.presenter = detailFeedPageViewModel;
  }
}
