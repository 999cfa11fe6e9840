package valmedex.omni.editor;

import android.widget.TextView;

import com.kwai.kling.R;

import kotlin.jvm.functions.Function0;

/**
 * Lazily looks up the prompt title text in the preview component.
 */
public final class PreviewTextProvider implements Function0<TextView> {
    public final ValmeDexOmniEditPreviewComponent component;

    public PreviewTextProvider(ValmeDexOmniEditPreviewComponent component) {
        this.component = component;
    }

    @Override
    public final TextView invoke() {
        return (TextView) this.component.findViewById(R.id.valmedex_preview_title);
    }
}
