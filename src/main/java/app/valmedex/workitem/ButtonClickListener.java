/*
 * Handles taps on the publish tip's button and picks one of two paths from the tip model's
 * visibility flag. When the flag is true and the component still has an activity, it shows a
 * VideoPickerDialog with a ModuleSelectRunnable for the component and an ActionResultCallback for
 * the activity. Otherwise it opens the image-to-video create page with the publish source.
 */
package app.valmedex.workitem;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import app.bramevio.ValmeDexPageJumper;

import app.video.picker.VideoPickerDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final PublishTipComponent component;

    public ButtonClickListener(PublishTipComponent publishTipComponent) {
        this.component = publishTipComponent;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ButtonClickListener.class, "1")) {
            return;
        }
        PublishTipComponent component = this.component;
        Objects.requireNonNull(component);
        // The component's work runs only when PatchProxy.applyVoid returns false for the component
        // under key 3.
        if (!PatchProxy.applyVoid(component, PublishTipComponent.class, "3")) {
            // Intrinsics.areEqual counts a null flag as not TRUE, so an unset flag takes the
            // create-page branch.
            if (Intrinsics.areEqual(((PublishTipComponent.PublishTipModel) component.getModel()).getVisibleLiveData().getValue(), Boolean.TRUE)) {
                androidx.fragment.app.FragmentActivity activity = component.getActivity();
                // With no activity the tap does nothing, and the create page is not opened in its
                // place.
                if (activity != null) {
                    VideoPickerDialog.INSTANCE.show(activity, component.getRootView(), "Profile",
                            new ModuleSelectRunnable(component), new ActionResultCallback(activity));
                }
            } else {
                ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, component.context(),
                        ValmeDexCreatePageTaskType.ImageToVideo, ValmeDexCreatePageSource.Publish,
                        null, false, null, null, 120, null);
            }
        }
    }
}
