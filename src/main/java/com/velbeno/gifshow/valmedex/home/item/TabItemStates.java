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
        /** The membership text shown on the page; cleared on reload. */
        public final MutableLiveData<String> text = new MutableLiveData<>("");

        public final MutableLiveData<Boolean> getRefreshState() {
            return this.refreshState;
        }

        public final MutableLiveData<String> getText() {
            return this.text;
        }
    }
}
