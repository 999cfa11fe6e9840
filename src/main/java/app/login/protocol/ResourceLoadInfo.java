/*
 * For each Boolean it receives, calls reload on the base presenter to redraw its checkbox, unless
 * PatchProxy handles the call.
 */
package app.login.protocol;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ResourceLoadInfo<T> implements Consumer {
    public final BaseProtocolPresenter presenter;

    public ResourceLoadInfo(BaseProtocolPresenter imageEditComponent) {
        this.presenter = imageEditComponent;
    }

    @Override
    public void accept(Object obj) {
        if (!PatchProxy.applyVoidOneRefs((Boolean) obj, this, ResourceLoadInfo.class, "1")) {
            this.presenter.reload();
        }
    }
}
