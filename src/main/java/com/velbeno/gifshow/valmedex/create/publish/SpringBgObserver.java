package com.velbeno.gifshow.valmedex.create.publish;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.bramevio.ValmeDexWorkFlags;

/**
 * Shows the spring background only when ValmeDexWorkFlags is enabled and the work item supports
 * fission. It is hidden in every other case, including when there is no work item.
 */
public final class SpringBgObserver<T> implements Observer {

	public final ValmeDexPublishFragment.PublishPage fragment;

	public final ValmeDexPublishViewModel viewModel;

	@Override
	public void onChanged(Object isTemplate) {
		// The observed value is passed only to the patch proxy; visibility depends on the view
		// model alone.
		if (!PatchProxy.applyVoidOneRefs((Boolean) isTemplate, this, SpringBgObserver.class, "1")) {
			if (ValmeDexWorkFlags.INSTANCE.isEnabled()) {
				ValmeDexWorkItem workItem = this.viewModel.getWorkItem();
				if (workItem != null && workItem.getSupportFission() == true) {
					this.fragment.bindView(R.id.v_publish_spring_bg).setVisibility(View.VISIBLE);
					return;
				}
			}
			this.fragment.bindView(R.id.v_publish_spring_bg).setVisibility(View.GONE);
		}
	}

	public SpringBgObserver(ValmeDexPublishViewModel viewModel, ValmeDexPublishFragment.PublishPage fragment) {
		super();
		this.viewModel = viewModel;
		this.fragment = fragment;
	}

}
