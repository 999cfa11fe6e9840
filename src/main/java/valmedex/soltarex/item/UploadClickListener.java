/*
 * Click handler of the upload entry. When the model's favored value is exactly false, it opens
 * media selection in the host activity and reports a GO_TO_UPLOAD click.
 */
package valmedex.soltarex.item;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quararo.post.bridge.SelectVideoFun;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;

import kotlin.jvm.internal.Intrinsics;

public final class UploadClickListener implements View.OnClickListener {
    public final UploadEntryComponent.UploadEntryModel viewModel;
    public final UploadEntryComponent component;

    public UploadClickListener(UploadEntryComponent.UploadEntryModel uploadEntryModel, UploadEntryComponent uploadEntryComponent) {
        this.viewModel = uploadEntryModel;
        this.component = uploadEntryComponent;
    }

    @Override
    public final void onClick(View view) {
        UploadEntryComponent uploadEntryComponent = this.component;
        UploadEntryComponent.UploadEntryModel uploadEntryModel = this.viewModel;
        if (PatchProxy.applyVoidOneRefs(view, this, UploadClickListener.class, "1")) {
            return;
        }
        // Because this compares against Boolean.FALSE with Intrinsics.areEqual, a null or true
        // value makes the click do nothing, including sending no report.
        if (Intrinsics.areEqual(uploadEntryModel.getFavored().getValue(), Boolean.FALSE)) {
            FragmentActivity activity = uploadEntryComponent.getActivity();
            if (activity != null) {
                // Selection starts only with a live activity and no PatchProxy override on the
                // model; VideoSelectCallback receives the chosen media.
                if (!PatchProxy.applyVoidOneRefs(activity, uploadEntryModel, UploadEntryComponent.UploadEntryModel.class, "3")) {
                    SelectVideoFun.INSTANCE.selectVideo(1, activity, null, new VideoSelectCallback(uploadEntryModel), null);
                }
            }
            // The click is reported even when no activity was available, with an empty parameter
            // map.
            uploadEntryComponent.reportElementClick("GO_TO_UPLOAD", new java.util.HashMap<>());
        }
    }
}
