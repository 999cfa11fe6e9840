/*
 * Forwards each non-empty query string the observed LiveData emits to the parent of the history
 * fragment, provided that parent implements HistorySelectListener.
 */
package com.velbeno.gifshow.valmedex.search.history;

import app.search.HistorySelectListener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class HistoryQueryObserver<T> implements Observer {

    public final ValmeDexSearchHistoryFragment fragment;

	public HistoryQueryObserver(ValmeDexSearchHistoryFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onChanged(Object o) {

		String str = (String) o;
		// When PatchProxy reports that it handled the call, the body below is skipped.
		if (!PatchProxy.applyVoidOneRefs(str, this, HistoryQueryObserver.class, "1")) {
			boolean isEmpty = true;
			if (!(str == null || str.length() == 0)) {
				isEmpty = false;
			}
			if (!isEmpty) {
				Fragment parentFragment = this.fragment.getParentFragment();
				// A missing parent, or one that is not a HistorySelectListener, gives null, so the
				// selection is dropped without error.
				HistorySelectListener callback =
						parentFragment instanceof HistorySelectListener ? (HistorySelectListener) parentFragment
								: null;
				if (callback != null) {
					callback.onHistorySelected(str);
				}
			}
		}
    }
}
