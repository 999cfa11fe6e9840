/*
 * Applies the result of a star request to the work data and passes the new state on. A failed
 * request changes nothing. A successful one flips the starred flag, moves the star count by one in
 * the same direction, stores change_like as true, signals notifyItemChange, and calls the callback
 * with a LikeResult of the new count and flag.
 */
package com.velbeno.gifshow.valmedex.search.result;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.bramevio.ValmeDexWorkUtil;

import storage.KeyValueStore;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StarCallback implements ValmeDexWorkUtil.ResultCallback {
    public final ValmeDexSkitWorkMixData data;

    public final Function1<SearchBigUserComponent.SearchWorkItemComponent.LikeResult, Unit> callback;

	public StarCallback(ValmeDexSkitWorkMixData data, Function1<? super SearchBigUserComponent.SearchWorkItemComponent.LikeResult, Unit> callback) {
		this.data = data;
		// The cast lets a callback declared for a supertype of LikeResult be stored as one that
		// takes LikeResult.
		this.callback = (Function1<SearchBigUserComponent.SearchWorkItemComponent.LikeResult, Unit>) callback;
	}

	@Override
	public void onResult(boolean success) {

		if (PatchProxy.applyVoidBoolean(StarCallback.class, "1", this, success)) {
			return;
		}
		if (success) {
			// Flipped before the count is changed so the branch below reads the new state: an
			// unstarred work with 5 stars becomes starred with 6, and a starred one with 6 goes
			// back to 5.
			this.data.setStarred(!this.data.getStarred());
			if (this.data.getStarred()) {
				ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = this.data;
				valmeDexSkitWorkMixData.setStarNum(valmeDexSkitWorkMixData.getStarNum() + 1);
			} else {
				ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = this.data;
				valmeDexSkitWorkMixData2.setStarNum(valmeDexSkitWorkMixData2.getStarNum() - 1);
			}
			KeyValueStore.INSTANCE.put("change_like", Boolean.TRUE);
			this.data.getNotifyItemChange().setValue(Boolean.TRUE);

			Function1<SearchBigUserComponent.SearchWorkItemComponent.LikeResult, Unit> function1 = this.callback;
			SearchBigUserComponent.SearchWorkItemComponent.LikeResult likeResult =
					new SearchBigUserComponent.SearchWorkItemComponent.LikeResult(this.data.getStarNum(), this.data.getStarred());
			function1.invoke(likeResult);
		}


	}
}
