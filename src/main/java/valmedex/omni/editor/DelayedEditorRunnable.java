/*
 * Runnable that, when run, asks the given component's editor to show the soft keyboard, unless the
 * PatchProxy call reports it handled the run first.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;

public final class DelayedEditorRunnable implements Runnable {
    public final OmniEditComponent component;

    public DelayedEditorRunnable(OmniEditComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, DelayedEditorRunnable.class, "1")) {
            return;
        }
        this.component.getEditor().showKeyboard();
    }
}
