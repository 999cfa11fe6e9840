/*
 * Turns a stream error into a Fail completion on the stored KSUploaderKitEventListener. The
 * message text is the ValmeDexException message, or "" otherwise.
 */
package app.valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexUploadErrorConsumer<T> implements Consumer {
    public final KSUploaderKitEventListener listener;

    public ValmeDexUploadErrorConsumer(KSUploaderKitEventListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, ValmeDexUploadErrorConsumer.class, "1")) {
            KSUploaderKitEventListener eventListener = this.listener;
            KSUploaderKitCommon.Status status = KSUploaderKitCommon.Status.Fail;
            // A null throwable throws here. Example: a ValmeDexException with message "Token
            // expired" reports onComplete(Fail, 0, "Token expired"), while an IOException reports
            // an empty message.
            Intrinsics.checkNotNull(throwable);
            eventListener.onComplete(status, 0, ValmeDexErrorKt.getErrorMessageOrDefault$default(throwable, (String) null, 1, (Object) null));
        }
    }
}
