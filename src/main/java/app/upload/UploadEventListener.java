/*
 * Turns KSFileUploader callbacks into RxJava events on an ObservableEmitter, reusing one mutable
 * UploadState for every emission. Progress callbacks emit the state with progress from 0 to 99.
 * onComplete first ignores callbacks for another token. On success it sets progress to 100 and the
 * file key, then emits and completes; any other reason except a user stop signals an error.
 */
package app.upload;

import app.obretor.ObretorToken;
import io.reactivex.ObservableEmitter;
import app.startup2.LogOptFlag;
import util.StringUtils2;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.ks.ksuploader.KSUploaderEventListener;
import com.kwai.library.rickon.RxRickonException;
import com.velbeno.utility.Log;

public class UploadEventListener implements KSUploaderEventListener {
    public final ObservableEmitter emitter;

    public final ObretorToken token;

    public final UploadState uploadState;

    public UploadEventListener(UploadState uploadState2, ObservableEmitter e, ObretorToken r) {
        this.uploadState = uploadState2;
        this.emitter = e;
        this.token = r;
    }

    @Override
    public void onProgress(double progress, int bytesSent) {
        // For example, progress 0.5 gives (int)49.5 = 49 and 1.0 gives 99, so 100 is only ever set
        // in onComplete.
        UploadState uploadState = this.uploadState;

        // Capped at 99 until the upload reports success
        uploadState.progress = (int)(progress * 99.0);
        // The same UploadState object is emitted every time, so subscribers holding it see later
        // changes to its fields.
        this.emitter.onNext(this.uploadState);
    }

    @Override
    public void onComplete(KSUploaderCloseReason reason, long statsCode, String statsInfo, String modifyToken, String tokenType, long succeedBytes, String message) {
        // The callback's tokenType must equal this listener's token value; otherwise nothing is
        // emitted and the emitter stays open.
        if (!StringUtils2.isEqual(tokenType, this.token.value)) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.b("RxObretor", "uploadFileNoResume onComplete: not this token callback");
            }
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            Log.b("RxObretor", "uploadFileNoResume onComplete() called with: reason = [" + reason.name() + "], status = [" + statsCode + "], statsJson = [" + statsInfo + "], fileKey = [" + modifyToken + "], token = [" + tokenType + "], sentSize = [" + succeedBytes + "], errMsg = [" + message + "]");
        }
        if (reason == KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded) {
            UploadState uploadState = this.uploadState;

            uploadState.progress = 100;
            // The modifyToken argument becomes the fileKey, which subscribers read from the final
            // emission before completion.
            uploadState.fileKey = modifyToken;
            this.emitter.onNext(this.uploadState);
            this.emitter.onComplete();
        } else if (reason != KSUploaderCloseReason.KSUploaderCloseReason_StoppedByUser) {
            this.emitter.onError(new RxRickonException("download failed " + reason));
        }
    }
}
