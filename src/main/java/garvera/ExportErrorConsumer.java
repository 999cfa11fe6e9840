package garvera;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;

import ph2.g_2;

import zi2.l0_2;

public final class ExportErrorConsumer<T> implements g_2<Throwable> {
    public final GarveRaViewModel editor;

    public ExportErrorConsumer(GarveRaViewModel audioEditorViewModel) {
        this.editor = audioEditorViewModel;
    }

    @Override
    public final void accept(Throwable throwable) {
        // a hotfix patch may take over this call
        if (!PatchProxy.applyVoidOneRefs(throwable, this, ExportErrorConsumer.class, "1")) {
            l0_2.m(throwable);
            // Show the failure, then clear loading so cancel and confirm work again.
            ValmeDexErrorKt.showErrorToast(throwable);
            this.editor.setLoading(false);
        }
    }
}
