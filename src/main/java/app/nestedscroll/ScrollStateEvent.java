package app.nestedscroll;

import qj.c_2;

public final class ScrollStateEvent {
    @c_2("scrollState")
    public final int scrollState;

    /**
     * Any int is stored as given, with no range check.
     */
    public ScrollStateEvent(int scrollState) {
        this.scrollState = scrollState;
    }

}
