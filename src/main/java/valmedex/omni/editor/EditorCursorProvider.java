/*
 * Reports the text cursor of an OmniEditComponent's RichTextEditor as an Integer through
 * Function0.invoke, so a caller can read the position without holding the editor.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.item.view.RichTextEditor;

import kotlin.jvm.functions.Function0;

public final class EditorCursorProvider implements Function0<Integer> {
    public final OmniEditComponent component;

    public EditorCursorProvider(OmniEditComponent omniEditComponent) {
        this.component = omniEditComponent;
    }

    @Override
    public final Integer invoke() {
        OmniEditComponent omniEditComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(omniEditComponent, null, OmniEditComponent.class, "45");
        int cursor;
        if (result != PatchProxyResult.class) {
            cursor = ((Number) result).intValue();
        } else {
            RichTextEditor editor = omniEditComponent.getEditor();
            Object editorResult = PatchProxy.apply(editor, RichTextEditor.class, "6");
            // Either level can short-circuit: a component-level PatchProxy result wins, then an
            // editor-level one, and only when both return the PatchProxyResult.class sentinel is
            // getSelectionStart read.
            cursor = editorResult != PatchProxyResult.class ? ((Number) editorResult).intValue() : editor.getSelectionStart();
            PatchProxy.onMethodExit(OmniEditComponent.class, "45");
        }
        return cursor;
    }
}
