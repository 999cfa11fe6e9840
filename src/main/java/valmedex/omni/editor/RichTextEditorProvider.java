/*
 * Supplies the RichTextEditor found under R.id.rich_text_edit in the OmniEditComponent. It looks
 * the editor up again on every invoke() rather than keeping a reference.
 */
package valmedex.omni.editor;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.item.view.RichTextEditor;

import kotlin.jvm.functions.Function0;

public final class RichTextEditorProvider implements Function0 {
    public final OmniEditComponent component;

    public RichTextEditorProvider(OmniEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // A result other than PatchProxyResult.class replaces the lookup and is returned cast to
        // RichTextEditor.
        Object applyOneRefs = PatchProxy.applyOneRefsWithListener(uiComponent, null, OmniEditComponent.class, "27");
        RichTextEditor editor;
        if (applyOneRefs != PatchProxyResult.class) {
            editor = (RichTextEditor)applyOneRefs;
        } else {
            editor = (RichTextEditor)uiComponent.findViewById(R.id.rich_text_edit);
            // onMethodExit is reported only on the lookup path, under the same key "27" used on
            // entry.
            PatchProxy.onMethodExit(OmniEditComponent.class, "27");
        }
        return editor;
    }
}
