/*
 * Handles throttled taps on a work card's star control. It wraps the card in a FollowStateBinder,
 * which takes the LikeResult, and passes a StarTask for the card's work to
 * LoginHelper.requireLogin together with the application context. StarTask and StarCallback send
 * the request and apply its result.
 */
package com.velbeno.gifshow.valmedex.search.result;

import android.app.Application;
import android.view.View;

import app.bramevio.LoginHelper;
import app.search2.FollowStateBinder;

import app.context.AppContextHolder;

import card.anim.ThrottledClickListener;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Intrinsics;

public final class StarClickHandler extends ThrottledClickListener {
    public final SearchBigUserComponent.SearchWorkItemComponent holder;

	public StarClickHandler(SearchBigUserComponent.SearchWorkItemComponent holder) {
		this.holder = holder;
	}

    @Override
    public void onThrottledClick(View view) {

		if (PatchProxy.applyVoidOneRefs(view, this, StarClickHandler.class, "1")) {
			return;
		}

		SearchBigUserComponent.SearchWorkItemComponent targetCard = this.holder;
		ValmeDexSkitWorkMixData data = targetCard.work;
		// The binder is tied to this card, so the result returns to the same card that was tapped.
		FollowStateBinder callback = new FollowStateBinder(targetCard);
		// Stars the work once the user is logged in
		if (!PatchProxy.applyVoidTwoRefs(
				data, callback, targetCard, SearchBigUserComponent.SearchWorkItemComponent.class, "11")) {
			Intrinsics.checkNotNullParameter(data, "data");
			Intrinsics.checkNotNullParameter(callback, "callback");
			LoginHelper loginHelper = LoginHelper.INSTANCE;
			Application application = AppContextHolder.getAppContext();
			Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
			loginHelper.requireLogin(application, new StarTask(data, callback));
		}
    }
}
