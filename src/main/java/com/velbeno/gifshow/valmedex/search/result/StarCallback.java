package com.velbeno.gifshow.valmedex.search.result;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.bramevio.ValmeDexWorkUtil;

import storage.KeyValueStore;

import yi2.l_2;

import zh2.b2_2;

public final class StarCallback implements ValmeDexWorkUtil.ResultCallback {
    public final ValmeDexSkitWorkMixData data;

    public final l_2<SearchBigUserComponent.SearchWorkItemComponent.LikeResult, b2_2> callback;

	public StarCallback(ValmeDexSkitWorkMixData data, l_2<? super SearchBigUserComponent.SearchWorkItemComponent.LikeResult, b2_2> callback) {
		this.data = data;
		this.callback = (l_2<SearchBigUserComponent.SearchWorkItemComponent.LikeResult, b2_2>) callback;
	}

	@Override
	public void onResult(boolean success) {

		if (PatchProxy.applyVoidBoolean(StarCallback.class, "1", this, success)) {
			return;
		}
		// On failure, nothing changes and the callback is not invoked.
		if (success) {
			// The state is toggled first, and the new state picks the direction. Unstarred with 10
			// stars becomes starred with 11; starred with 11 becomes unstarred with 10.
			this.data.setStarred(!this.data.getStarred());
			if (this.data.getStarred()) {
				ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = this.data;
				valmeDexSkitWorkMixData.setStarNum(valmeDexSkitWorkMixData.getStarNum() + 1);
			} else {
				ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = this.data;
				valmeDexSkitWorkMixData2.setStarNum(valmeDexSkitWorkMixData2.getStarNum() - 1);
			}
			// "change_like" is set and notifyItemChange fires before the callback receives the new
			// count and state.
			KeyValueStore.INSTANCE.put("change_like", Boolean.TRUE);
			this.data.getNotifyItemChange().setValue(Boolean.TRUE);

			l_2<SearchBigUserComponent.SearchWorkItemComponent.LikeResult, b2_2> function1 = this.callback;
			SearchBigUserComponent.SearchWorkItemComponent.LikeResult likeResult =
					new SearchBigUserComponent.SearchWorkItemComponent.LikeResult(this.data.getStarNum(), this.data.getStarred());
			function1.invoke(likeResult);
		}


	}
}
