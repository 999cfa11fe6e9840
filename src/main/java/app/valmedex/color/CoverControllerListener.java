package app.valmedex.color;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.utility.KLogger;

/**
 * Listens to the still cover of a skit work card. A cover that fails to load is logged with the
 * bound work's id; the card keeps its layout.
 */
public final class CoverControllerListener extends BaseControllerListener<ImageInfo> {
    public final SkitWorkCardComponent component;

    public CoverControllerListener(SkitWorkCardComponent component) {
        this.component = component;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) this.component.getData();
        KLogger.warn("SkitWorkCardComponent", "cover load failed, work " + (data == null ? null : data.id()), throwable);
    }
}
