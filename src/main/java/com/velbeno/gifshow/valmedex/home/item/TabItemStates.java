package com.velbeno.gifshow.valmedex.home.item;

import androidx.lifecycle.MutableLiveData;

/**
 * State of the home tab page that account and reload events write.
 */
public final class TabItemStates {
    private TabItemStates() {
    }

    public static final class State {
        /** Set to true when the page's data must be fetched again (log-in, reload). */
        public final MutableLiveData<Boolean> refreshState = new MutableLiveData<>(Boolean.FALSE);

        public final MutableLiveData<Boolean> getRefreshState() {
            return this.refreshState;
        }
    }
}
