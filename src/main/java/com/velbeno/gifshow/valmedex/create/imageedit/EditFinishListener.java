/*
 * Closes the edit page's host activity when an int callback fires, ignoring the int itself;
 * acceptInt and accept behave the same.
 */
package com.velbeno.gifshow.valmedex.create.imageedit;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class EditFinishListener implements FenmeRexModel.IntAction {

    @Override
    public final void acceptInt(int value) {
        accept(value);
    }

    public final void accept(int value) {
        GifshowActivity activity = this.page.activity();
        // The page may have no activity, for example once it is detached, and then nothing is
        // finished.
        if (activity != null) {
            activity.finish();
        }

    }

    public final ValmeDexImageEditFragment.EditPage page;

    public EditFinishListener(ValmeDexImageEditFragment.EditPage page) {
        this.page = page;
    }
}
