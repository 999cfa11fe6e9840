/*
 * Finishes the activity given at construction and ignores the int passed to acceptInt.
 */
package com.velbeno.gifshow.valmedex.assets.detail.watchpage;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

/** The watch page title's back: closes the page's activity. */
public final class WatchPageCallback implements FenmeRexModel.IntAction {
    public final GifshowActivity activity;

    public WatchPageCallback(GifshowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void acceptInt(int i) {
        // The constructor accepts a null activity, and then the action does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
