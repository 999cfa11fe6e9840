/*
 * Each invoke runs findViewById again with no caching here, so every call repeats the lookup in
 * the component's current view tree.
 */
package valmedex.omni.editor;

import com.velbeno.gifshow.image.KwaiImageView;

import com.kwai.kling.R;

import kotlin.jvm.functions.Function0;

/**
 * Lazily looks up the fourth identity thumbnail in the preview component.
 */
public final class PreviewImageProvider implements Function0<KwaiImageView> {
    public final ValmeDexOmniEditPreviewComponent component;

    public PreviewImageProvider(ValmeDexOmniEditPreviewComponent component) {
        this.component = component;
    }

    @Override
    public final KwaiImageView invoke() {
        // A missing id gives null, and the cast passes null through.
        return (KwaiImageView) this.component.findViewById(R.id.valmedex_preview_identity_4);
    }
}
