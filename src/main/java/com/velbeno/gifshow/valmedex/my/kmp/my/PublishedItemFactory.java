package com.velbeno.gifshow.valmedex.my.kmp.my;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.bramevio.ValmeDexPageJumper;
import app.video.picker.VideoPickerDialog;

/**
 * The published list's publish button: opens the module picker from the "Profile" source and
 * starts publishing with the picked parameters. The position is unused; without an activity the
 * click does nothing.
 */
public final class PublishedItemFactory implements FenmeRexModel.IntAction {
    public final ValmeDexMyPublishedFragment_KMP fragment;
    public final ValmeDexMyPublishedFragment_KMP.PublishedPage page;

    public PublishedItemFactory(ValmeDexMyPublishedFragment_KMP fragment, ValmeDexMyPublishedFragment_KMP.PublishedPage page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void acceptInt(int position) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        VideoPickerDialog.INSTANCE.show(activity, this.page.rootView(), "Profile",
                () -> this.page.doElementClickReport("MODULE_SELECT", new java.util.HashMap<>()),
                params -> ValmeDexPageJumper.publishLaunch$default(ValmeDexPageJumper.INSTANCE, activity, null, null, null, params, 14, null));
    }
}
