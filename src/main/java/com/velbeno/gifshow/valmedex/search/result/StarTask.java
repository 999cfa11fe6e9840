package com.velbeno.gifshow.valmedex.search.result;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.bramevio.ValmeDexWorkUtil;

import yi2.l_2;

import zh2.b2_2;

/**
 * Sends the star feedback for one work; StarCallback applies the outcome.
 */
public final class StarTask implements Runnable {

    public final ValmeDexSkitWorkMixData workData;

    public final l_2<SearchBigUserComponent.SearchWorkItemComponent.LikeResult, b2_2> callback;

	public StarTask(ValmeDexSkitWorkMixData data, l_2<? super SearchBigUserComponent.SearchWorkItemComponent.LikeResult, b2_2> callback) {
		this.workData = data;
		// The cast only narrows the declared type; the callback is only ever invoked with a
		// LikeResult.
		this.callback = (l_2<SearchBigUserComponent.SearchWorkItemComponent.LikeResult, b2_2>) callback;
    }

    @Override
    public void run() {

		if (PatchProxy.applyVoid(this, StarTask.class, "1")) {
			return;
		}
		ValmeDexWorkUtil companion = ValmeDexWorkUtil.INSTANCE;
		companion.submitFeedback(this.workData, new StarCallback(this.workData, this.callback));

    }
}
