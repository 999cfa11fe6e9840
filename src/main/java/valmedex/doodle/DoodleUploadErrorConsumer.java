/*
 * Error handler for the doodle upload chain. It prints the stack trace only when
 * LogOptFlag.logOptFlag is non-zero, then resets the owner's loading state without closing the
 * page.
 */
package valmedex.doodle;

import app.startup2.LogOptFlag;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.doodle.ValmeDexOmniDoodleImageViewModel;

public final class DoodleUploadErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public final ValmeDexOmniDoodleImageViewModel owner;

    @Override
    public void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefs((Throwable) obj, this, DoodleUploadErrorConsumer.class, "1")) {
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            ((Throwable) obj).printStackTrace();
        }
        this.owner.resetLoading();
    }

    public DoodleUploadErrorConsumer(ValmeDexOmniDoodleImageViewModel valmeDexOmniDoodleImageViewModel) {
        this.owner = valmeDexOmniDoodleImageViewModel;
    }
}
