/*
 * Error handler for a task submission. It shows an error toast and dismisses the progress dialog,
 * then reports a failed SubmitCallbackData with a message and a task status taken from the error
 * when possible.
 */
package app.valmedex.ui2;

import app.valmedex.ValmeDexErrorKt;
import resource.ResourceUtils;
import response.Response2;
import com.valmedex.ValmeDexException;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.retrofit.model.KwaiException;
import io.reactivex.functions.Consumer;
import com.velbeno.gifshow.valmedex.model.TaskSubmitResponse;

public final class ProgressErrorConsumer<T> implements Consumer {
    public final ProgressFragment progressDialog;
    public final ValmeDexTaskSubmit.SubmitCallback callback;

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, ProgressErrorConsumer.class, "1")) {
            // The toast and the dismissal come before the callback, so the dialog is already gone
            // when the callback runs.
            ValmeDexErrorKt.showErrorToast(throwable);
            progressDialog.dismiss();
            boolean isValmeDexException = throwable instanceof ValmeDexException;
            TaskSubmitResponse submitResponse = null;
            KwaiException exception;
            // Any other throwable, such as an IOException, leaves exception null and ends with
            // UNKNOWN status.
            if (isValmeDexException) {
                exception = (ValmeDexException) throwable;
            } else {
                exception = null;
            }
            Response2 response;
            Object body;
            // The task status comes from the response body only when the error is a ValmeDexException
            // carrying a TaskSubmitResponse with a task. Otherwise the status is UNKNOWN.
            if (exception != null && (response = exception.mResponse) != null) {
                body = response.body();
            } else {
                body = null;
            }
            // instanceof is false for null, so a missing body, or a body of another type, leaves
            // submitResponse null.
            if (body instanceof TaskSubmitResponse) {
                submitResponse = (TaskSubmitResponse) body;
            }
            TaskSubmitResponse.Data data;
            ValmeDexTaskRecord task;
            int status;
            // Any null link among the response, its data and the task yields UNKNOWN status.
            if (submitResponse != null && (data = submitResponse.getData()) != null && (task = data.getTask()) != null) {
                status = task.getStatus();
            } else {
                status = ValmeDexStatus.UNKNOWN.getValue();
            }
            ValmeDexTaskSubmit.SubmitCallback callback = this.callback;
            // The resource string is the fallback text handed to getErrorMessage along with the
            // throwable.
            String fallbackMessage = ResourceUtils.getString(2131833199);
            String message = ValmeDexErrorKt.getErrorMessage(throwable, fallbackMessage);
            // Reported with success false and null in both remaining fields.
            callback.onResult(new ValmeDexTaskSubmit.SubmitCallbackData(false, message, null, status, null));
        }
    }

    public ProgressErrorConsumer(ProgressFragment progressDialog, ValmeDexTaskSubmit.SubmitCallback callback) {
        this.progressDialog = progressDialog;
        this.callback = callback;
    }
}
