/*
 * Updates one work card's like icon and count when a LikeEvent arrives; every event is logged, but
 * the views change only when the event's work id equals the card's work id.
 */
package com.velbeno.gifshow.valmedex.search.result;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import event.LikeEvent;

import io.reactivex.functions.Consumer;

import util.StringUtils2;

public final class LikeEventConsumer<T> implements Consumer {

    public final SearchBigUserComponent.SearchWorkItemComponent holder;

	public LikeEventConsumer(SearchBigUserComponent.SearchWorkItemComponent holder) {
		this.holder = holder;
	}

    @Override
    public void accept(Object obj) {

		LikeEvent event = (LikeEvent) obj;
		if (PatchProxy.applyVoidOneRefs(event, this, LikeEventConsumer.class, "1")) {
			return;
		}
		KLogger.f("ValmeDexUserLikeEvent", "likeWorkId:" + event.getWorkId() + ":workId:" + this.holder.work.getWorkId());
		if (StringUtils2.isEqual(this.holder.work.id(), event.getWorkId())) {
			// The icon and the count text both come from the event's starred flag and star count,
			// not from the card's data.
			this.holder.getMLikeIcon().setImageResource(event.getStarred() ? 2131232849 : 2131232854);
			this.holder.getMLikeCount().setText(String.valueOf(event.getStarNum()));
		}

    }
}
