/*
 * Handles a tap on an image in a horizontal image list. The click info's index picks an image from
 * the model's UI image list, and the watch page opens for that image, starting from the tapped
 * view. If PatchProxy returns anything other than PatchProxyResult.class, that value is returned
 * and the body is skipped.
 */
package app.valmedex.param;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList;

import app.bramevio.ValmeDexPageJumper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageClickHandler implements Function1 {
    @Override
    public final Object invoke(Object clickInfo) {
        ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel model = this.model;
        ValmeDexHorizontalImageList.ItemClickAction it = (ValmeDexHorizontalImageList.ItemClickAction) clickInfo;
        Object result = PatchProxy.applyTwoRefsWithListener(model, it, null, ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel.class, "3");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // Out-of-range indexes, negative ones included, do nothing and still return Unit.
            if (it.getIndex() >= 0 && it.getIndex() < ((ValmeDexHorizontalImageList.ImageListModel) model.getUiModel()).getImages().size()) {
                ValmeDexHorizontalImageList.ImageModel imageModel = (ValmeDexHorizontalImageList.ImageModel) ((ValmeDexHorizontalImageList.ImageListModel) model.getUiModel()).getImages().get(it.getIndex());
                Activity activity = model.getActivity();
                // Without an activity the tap is ignored.
                if (activity != null) {
                    // The video URL is the value read under "videoUrl" from the image's extras,
                    // cast to String.
                    ValmeDexPageJumper.openWatchWithDefaults$default(ValmeDexPageJumper.INSTANCE, activity, imageModel.getUrl(), (String) imageModel.getExtras().get("videoUrl"), it.getView(), it.getExtra(), imageModel.getMaskUrl(),
                            imageModel.getMaskColor(), false, 128, null);
                }
            }

            unit = Unit.INSTANCE;
            // onMethodExit is reached only on the path that ran the body.
            PatchProxy.onMethodExit(ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel.class, "3");
        }
        return unit;
    }
    public final ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel model;

    public ImageClickHandler(ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel model) {
        this.model = model;
    }

}
