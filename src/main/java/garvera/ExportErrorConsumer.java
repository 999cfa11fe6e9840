/*
 * Error path of the export request: it shows a toast for the failure and clears the editor's
 * loading flag, which lets a later confirm start a new export.
 */
package garvera;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ExportErrorConsumer<T> implements Consumer<Throwable> {
    public final GarveRaViewModel editor;

    public ExportErrorConsumer(GarveRaViewModel audioEditorViewModel) {
        this.editor = audioEditorViewModel;
    }

    @Override
    public final void accept(Throwable throwable) {
        // a hotfix patch may take over this call
        if (!PatchProxy.applyVoidOneRefs(throwable, this, ExportErrorConsumer.class, "1")) {
            Intrinsics.checkNotNull(throwable);
            ValmeDexErrorKt.showErrorToast(throwable);
            this.editor.setLoading(false);
        }
    }
}
