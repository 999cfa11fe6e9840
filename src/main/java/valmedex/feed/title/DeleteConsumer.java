/*
 * Handles a delete response. Only when BaseResponse.isSuccess() is true does it mark the item
 * deleted, dispatch an AssetDeletedEvent to the title action's view model and post an
 * OmniDeleteEvent on RxBus; a failed response changes nothing.
 */
package valmedex.feed.title;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.util.rx.RxBus;

import valmedex.create.skill.OmniDeleteEvent;

import valmedex.model.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class DeleteConsumer<T> implements Consumer {
	public final ValmeDexWorkItem model;
	public final DetailTitleAction titleAction;

	public DeleteConsumer(ValmeDexWorkItem valmeDexWorkItem, DetailTitleAction dalriNorFeedPageCommonTitleAction) {
		this.model = valmeDexWorkItem;
		this.titleAction = dalriNorFeedPageCommonTitleAction;
	}

	@Override
	public void accept(Object o) {
		BaseResponse baseResponse = (BaseResponse) o;
		if (PatchProxy.applyVoidOneRefs(baseResponse, this, DeleteConsumer.class, "1")) {
			return;
		}
		if (baseResponse.isSuccess()) {
			// The deleted flag is set before either event goes out, so their receivers already see
			// the item marked as deleted.
			this.model.setDeleted(true);
			// Throws through Intrinsics if the title action was never bound to a view model.
			FenmeRexModel fenmeRexModel = this.titleAction.viewModel;
			if (fenmeRexModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				fenmeRexModel = null;
			}
			fenmeRexModel.dispatchIntent(new AssetDeletedEvent(this.model));
			RxBus.INSTANCE.post(new OmniDeleteEvent(this.model));
		}
	}
}
