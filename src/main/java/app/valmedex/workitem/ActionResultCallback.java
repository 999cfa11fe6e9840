/*
 * Receives the string a VideoPickerDialog reports as its pick result and hands it to
 * ValmeDexPageJumper.publishLaunch$default, together with the activity captured at construction.
 */
package app.valmedex.workitem;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

import app.video.picker.VideoPickerDialog;

public final class ActionResultCallback implements VideoPickerDialog.PickCallback {
    public final androidx.fragment.app.FragmentActivity fragment;

    public ActionResultCallback(androidx.fragment.app.FragmentActivity activity) {
        this.fragment = activity;
    }

    @Override
    public void onResult(String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, ActionResultCallback.class, "1")) {
            return;
        }
        // Only the activity and the picked string carry real values; the other arguments are null
        // or the fixed 14.
        ValmeDexPageJumper.publishLaunch$default(ValmeDexPageJumper.INSTANCE, this.fragment, null, null, null, str, 14, null);
    }
}
