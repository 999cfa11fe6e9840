package valmedex.omni.editor;

import android.view.View;

import com.kwai.kling.R;

import kotlin.jvm.functions.Function0;

/**
 * Lazily looks up the preview container (the tap area that opens the editor) in the preview component.
 */
public final class SubmitButtonProvider implements Function0<View> {
    public final ValmeDexOmniEditPreviewComponent component;

    public SubmitButtonProvider(ValmeDexOmniEditPreviewComponent component) {
        this.component = component;
    }

    @Override
    public final View invoke() {
        return this.component.findViewById(R.id.valmedex_preview_container);
    }
}
