/*
 * Sends a tap on a work card to the card's onLikeClickListener, along with the work id and the
 * work; with no listener set, the tap does nothing.
 */
package com.velbeno.gifshow.valmedex.search.result;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchBigUserComponent.SearchWorkItemComponent holder;

	public SearchResultClickListener(SearchBigUserComponent.SearchWorkItemComponent holder) {
		this.holder = holder;
	}

    @Override
    public final void onClick(View view) {
		if (PatchProxy.applyVoidOneRefs(view, this, SearchResultClickListener.class, "1")) {
			return;
		}
		// The id is read before the listener check, so work has to be set even when no listener
		// is.
		String id = this.holder.work.id();
		SearchBigUserComponent.OnFollowClickListener onFollowClickListener = this.holder.onLikeClickListener;
		if (onFollowClickListener != null) {
			SearchBigUserComponent.SearchWorkItemComponent searchWorkItemComponent = this.holder;
			onFollowClickListener.onClick(id, searchWorkItemComponent.work);
		}

    }
}
