/*
 * Mirrors a loading flag onto the publish page: true calls the refresh view's g(), shows the view
 * and blocks touches on the activity window, while false calls c(), hides the view and lets
 * touches through again.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class LoadingStateObserver<T> implements Observer {

	public final ValmeDexPublishFragment.PublishPage fragment;

	@Override
	public void onChanged(Object o) {
		Boolean isLoading = (Boolean) o;
		if (!PatchProxy.applyVoidOneRefs(isLoading, this, LoadingStateObserver.class, "1")) {
			ValmeDexPublishFragment.PublishPage publishPage = this.fragment;
			// Unboxing requires each emitted value to be a non-null Boolean.
			boolean bool = isLoading.booleanValue();
			if (!PatchProxy.applyVoidBoolean(ValmeDexPublishFragment.PublishPage.class, "4", publishPage, bool)) {
				if (bool) {
					publishPage.mRefreshView.g();
					publishPage.mRefreshView.setVisibility(View.VISIBLE);
					Activity activity = publishPage.fragment.getActivity();
					// A detached fragment or missing window skips the window flag but still
					// updates the view.
					if (activity != null) {
						Window window = activity.getWindow();
						if (window != null) {
							// FLAG_NOT_TOUCHABLE: block touches while loading
							window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
						}
					}
				} else {
					publishPage.mRefreshView.c();
					publishPage.mRefreshView.setVisibility(View.GONE);
					Activity activity2 = publishPage.fragment.getActivity();
					if (activity2 != null) {
						Window window2 = activity2.getWindow();
						if (window2 != null) {
							// Touch stays blocked until a false value arrives after a true one.
							window2.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
						}
					}
				}
			}
		}
	}

	public LoadingStateObserver(ValmeDexPublishFragment.PublishPage fragment) {
		super();
		this.fragment = fragment;
	}

}
