/*
 * Supplies the ImageView under R.id.omni_edit_video_sound_checkbox from the OmniEditComponent,
 * looking it up again on each invoke().
 */
package valmedex.omni.editor;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class VideoSoundCheckboxProvider implements Function0 {
    public final OmniEditComponent component;

    public VideoSoundCheckboxProvider(OmniEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Under key "39", a result supplied by PatchProxy is cast to ImageView and returned,
        // skipping both the lookup and onMethodExit.
        Object applyOneRefs = PatchProxy.applyOneRefsWithListener(uiComponent, null, OmniEditComponent.class, "39");
        ImageView view;
        if (applyOneRefs != PatchProxyResult.class) {
            view = (ImageView)applyOneRefs;
        } else {
            view = (ImageView)uiComponent.findViewById(R.id.omni_edit_video_sound_checkbox);
            PatchProxy.onMethodExit(OmniEditComponent.class, "39");
        }
        return view;
    }
}
