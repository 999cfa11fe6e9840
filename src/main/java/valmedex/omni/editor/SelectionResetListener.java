/*
 * The marker argument is ignored; the editor is fetched from the component at call time, so the
 * cursor moves in whichever editor the component holds when this runs.
 */
package valmedex.omni.editor;

import com.velbeno.gifshow.valmedex.create.omni.item.view.RichTextEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Puts the editor's cursor back at the end of the prompt.
 */
public final class SelectionResetListener implements Function1<OmniEditComponent.DefaultMarker, Unit> {
    public final OmniEditComponent component;

    public SelectionResetListener(OmniEditComponent component) {
        this.component = component;
    }

    @Override
    public Unit invoke(OmniEditComponent.DefaultMarker marker) {
        RichTextEditor editor = this.component.getEditor();
        // A single offset collapses any selection to a cursor; the input text's length is the
        // offset just past its last character.
        editor.getMEditText().setSelection(editor.getInputText().length());
        return Unit.INSTANCE;
    }
}
