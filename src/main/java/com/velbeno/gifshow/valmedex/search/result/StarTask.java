/*
 * Runnable that sends the star feedback for one work through ValmeDexWorkUtil.submitFeedback, with
 * a StarCallback that updates that work data and forwards the LikeResult.
 */
package com.velbeno.gifshow.valmedex.search.result;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.bramevio.ValmeDexWorkUtil;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StarTask implements Runnable {

    public final ValmeDexSkitWorkMixData workData;

    public final Function1<SearchBigUserComponent.SearchWorkItemComponent.LikeResult, Unit> callback;

	public StarTask(ValmeDexSkitWorkMixData data, Function1<? super SearchBigUserComponent.SearchWorkItemComponent.LikeResult, Unit> callback) {
		this.workData = data;
		this.callback = (Function1<SearchBigUserComponent.SearchWorkItemComponent.LikeResult, Unit>) callback;
    }

    @Override
    public void run() {

		if (PatchProxy.applyVoid(this, StarTask.class, "1")) {
			return;
		}
		ValmeDexWorkUtil companion = ValmeDexWorkUtil.INSTANCE;
		// One data object goes to both the request and the callback, so the callback changes the
		// same object that was submitted.
		companion.submitFeedback(this.workData, new StarCallback(this.workData, this.callback));

    }
}
