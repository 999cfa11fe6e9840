/*
 * Receives scroll notices: a general change, and each new offset with its info.
 */
package kcmp.scroll.callback;

import scrollstate.ScrollInfo;

public interface ScrollCallback {

    void notifyChanged();

    void onOffsetChanged(int offset, ScrollInfo info);
}
