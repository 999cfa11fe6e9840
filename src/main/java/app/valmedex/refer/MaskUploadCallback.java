/*
 * Receives the success flag of a mask export and passes the outcome to a waiting coroutine. On
 * failure it resumes the continuation with an empty string at once. On success it uploads the
 * exported file with type "mask" on the IO scheduler and hands the result to consumers on the main
 * thread, which resume the continuation and delete the file.
 */
package app.valmedex.refer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;

public final class MaskUploadCallback implements Function1 {
    public final CancellableContinuation<String> continuation;
    public final File maskFile;

    public MaskUploadCallback(CancellableContinuation<? super String> continuation, File maskFile) {
        this.continuation = (CancellableContinuation<String>) continuation;
        this.maskFile = maskFile;
    }

    @Override // functions.Function1
    public Object invoke(Object o) {
        Class<MaskUploadCallback> cls = MaskUploadCallback.class;
        // The argument is unboxed to a boolean here, so a null flag throws before PatchProxy is
        // consulted.
        boolean success = (Boolean) o;
        if (!PatchProxy.applyVoidBoolean(cls, "1", this, success)) {
            if (!success) {
                Continuation continuation = this.continuation;
                Result.Companion companion = Result.Companion;
                // Nothing was uploaded, so the caller receives an empty string in place of a URL.
                continuation.resumeWith("");
            } else {
                ValmeDexUploadFileUtil valmeDexUploadFileUtil = ValmeDexUploadFileUtil.INSTANCE;
                String absolutePath = this.maskFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                CancellableContinuation continuation;
                File file;
                // Both consumers get the same continuation and file, so whichever of them runs
                // resumes the caller and removes the file.
                ValmeDexUploadFileUtil.uploadFileWithType$default(valmeDexUploadFileUtil, absolutePath, "mask", null, 4, null).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MaskUploadSuccessConsumer(continuation = this.continuation, file = this.maskFile), new MaskUploadErrorConsumer(continuation, file));
            }
        }
        return Unit.INSTANCE;
    }
}
