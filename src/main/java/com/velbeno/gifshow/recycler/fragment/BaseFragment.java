package com.velbeno.gifshow.recycler.fragment;

import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base fragment of the app's pages. It describes itself for logging (getPageId, getPageName,
 * getUrl; subclasses name theirs) and knows whether it is the selected page of its container: a
 * fragment counts as selected until its container, such as a tab layout, says otherwise. Its
 * lifecycle events are observable (RxFragment.lifecycle()).
 */
public class BaseFragment extends RxFragment {

    private final SelectionState selectionState = new SelectionState();

    public BaseFragment() {
    }

    public int getPageId() {
        return 0;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** The page's url for logging, or null. */
    public String getUrl() {
        return null;
    }

    /** The page's params for logging. */
    public String getPageParams() {
        return "";
    }

    public void setPageSelected(boolean selected) {
        selectionState.selected.onNext(selected);
    }

    public SelectionState selectionState() {
        return selectionState;
    }

    /** Whether the fragment is the selected page of its container. */
    public static final class SelectionState {
        final BehaviorSubject<Boolean> selected = BehaviorSubject.createDefault(Boolean.TRUE);

        public boolean isSelected() {
            return selected.getValue();
        }

        /** The current selection, then each change. */
        public Observable<Boolean> observeSelected() {
            return selected.distinctUntilChanged();
        }
    }
}
