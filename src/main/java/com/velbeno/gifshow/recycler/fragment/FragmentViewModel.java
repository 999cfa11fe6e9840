/*
 * Tracks five boolean show states of one BaseFragment as subjects indexed by the int constants,
 * all starting false. The constructor seeds SELECTED from the fragment's selection state and
 * recomputes on each selection change and on each resume or pause. update derives RESUMED,
 * USER_VISIBLE, PARENT_VISIBLE and the combined VISIBLE from the fragment's current lifecycle,
 * hint and parent.
 */
package com.velbeno.gifshow.recycler.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The show states of one fragment, each as a boolean stream: resumed, visible to the user (its
 * user-visible hint), its parent fragment shown, selected in its container, and visible, which
 * is all of these at once. The states follow the fragment's lifecycle and its selection.
 */
public class FragmentViewModel {
    public static final int RESUMED = 0;
    public static final int USER_VISIBLE = 1;
    public static final int PARENT_VISIBLE = 2;
    public static final int SELECTED = 3;
    public static final int VISIBLE = 4;

    public final BaseFragment fragment;
    private final BehaviorSubject<Boolean>[] states;

    @SuppressWarnings("unchecked")
    public FragmentViewModel(BaseFragment fragment) {
        this.fragment = fragment;
        this.states = new BehaviorSubject[VISIBLE + 1];
        for (int i = 0; i < states.length; i++) {
            states[i] = BehaviorSubject.createDefault(Boolean.FALSE);
        }
        states[SELECTED].onNext(fragment.selectionState().isSelected());
        // The selection stream replays its current value on subscribe, so update already runs once
        // during construction.
        fragment.selectionState().observeSelected().subscribe(selected -> {
            // SELECTED is set before update so that the VISIBLE computation reads the new
            // selection.
            states[SELECTED].onNext(selected);
            update();
        });
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // A change to hidden or to the user-visible hint is only picked up at the next
                // resume, pause or selection change.
                if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE) {
                    update();
                }
            }
        });
    }

    @NonNull
    public Observable<Boolean> observeState(int state) {
        // hide() gives callers a read-only stream, so they can observe but not push values; each
        // new subscriber first gets the current value.
        return states[state].hide();
    }

    public boolean getState(int state) {
        return states[state].getValue();
    }

    private void update() {
        boolean resumed = fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        Fragment parent = fragment.getParentFragment();
        // A top-level fragment counts its parent as visible; a nested one needs the parent resumed
        // and not hidden.
        boolean parentVisible = parent == null || (parent.isResumed() && !parent.isHidden());
        boolean userVisible = fragment.getUserVisibleHint();
        states[RESUMED].onNext(resumed);
        states[USER_VISIBLE].onNext(userVisible);
        states[PARENT_VISIBLE].onNext(parentVisible);
        // Any false input makes VISIBLE false: resumed, hint true, parent visible and not hidden
        // but unselected still gives false.
        states[VISIBLE].onNext(resumed && userVisible && parentVisible && !fragment.isHidden()
                && getState(SELECTED));
    }
}
