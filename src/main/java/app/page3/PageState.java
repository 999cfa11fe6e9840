package app.page3;

import mh2.t_2;

/**
 * observeChanges leaves out the current value; observeState starts with it.
 */
public interface PageState {
    t_2<Boolean> observeChanges();

    boolean isShown();

    t_2<Boolean> observeState();
}
