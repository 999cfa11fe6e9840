/*
 * Reacts to a history-selection event from the publish page: depending on the selected work and a
 * stored per-user flag, it either opens the template page and finishes the current activity, or
 * hands the work to the publish view model, as an item when one is attached or by loading its id
 * otherwise.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;

import io.reactivex.functions.Consumer;

import storage.KeyValueStore;

public final class HistorySelectConsumer<T> implements Consumer {

	public final ValmeDexPublishFragment.PublishPage fragment;

	@Override
	public void accept(Object event) {
		ValmeDexHistorySelectEvent historyEvent = (ValmeDexHistorySelectEvent) event;
		// Events whose source is not "Publish" are ignored, and a true PatchProxy result skips the
		// handling.
		if (!PatchProxy.applyVoidOneRefs(historyEvent, this, HistorySelectConsumer.class, "1") && Objects.equals(historyEvent.getEventFrom(), "Publish")) {
			ValmeDexWorkItem workItem = historyEvent.getWorkItem();
			// The flag key appends the current user's id, so each user has a separate flag, which
			// is false until stored.
			if ((workItem == null || workItem.canEnterTemplatePage())
					&& KeyValueStore.INSTANCE.getBoolean("effect_publish_template_creative" + QCurrentUser.me().getId(), false)) {
				ValmeDexPageJumper.openTemplatePage$default(ValmeDexPageJumper.INSTANCE, this.fragment.activity(), historyEvent.getWorkId(), historyEvent.getWorkItem(), null, null, 24, null);
				GifshowActivity activity = this.fragment.activity();
				// With no activity the jump still happens but nothing is finished.
				if (activity != null) {
					activity.finish();
				}
			} else if (historyEvent.getWorkItem() != null) {
				((ValmeDexPublishViewModel) this.fragment.model()).applyWorkItem(historyEvent.getWorkItem());
			} else if (historyEvent.getWorkId() != null) {
				String workId = historyEvent.getWorkId();
				if (workId != null) {
					ValmeDexPublishViewModel model = (ValmeDexPublishViewModel) this.fragment.model();
					ValmeDexWorkItem typeItem = historyEvent.getWorkItem();
					String creativeType;
					if (typeItem == null || (creativeType = typeItem.getCreativeType()) == null) {
						creativeType = "";
					}
					model.loadWork(workId);
				}
			}
		}
	}

	public HistorySelectConsumer(ValmeDexPublishFragment.PublishPage fragment) {
		super();
		this.fragment = fragment;
	}

}
