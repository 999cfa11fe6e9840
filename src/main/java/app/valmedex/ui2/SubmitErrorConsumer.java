/*
 * Handles a failed task submission on the RxJava error path that
 * ValmeDexTaskSubmit.requestGenerateWork sets up. It first dismisses the shared progress dialog,
 * then branches on the error type. A price mismatch opens a confirmation dialog whose positive
 * button runs a ForceSubmitTask built from the original task info, the submitter and the callback.
 * Other errors become a failed SubmitCallbackData passed to the callback. The params map is read
 * only for its "taskInfo" entry.
 */
package app.valmedex.ui2;

import android.app.Activity;

import com.valmedex.ValmeDexException;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.retrofit.model.KwaiException;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import app.exception.AppContext;
import app.insets.ConfirmDialogListener;
import app.insets.ValmeDexUtils;
import app.valmedex.ValmeDexErrorKt;
import com.kwai.library.widget.popup.dialog.KSDialog;
import response.Response2;
import app.startup2.LogOptFlag;
import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;
import valmedex.model.WorkHistoryItem;
import valmedex.model.WorkTaskResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitErrorConsumer<T> implements Consumer {
    public final ProgressFragment progressFragment;
    public final ValmeDexTaskSubmit taskSubmit;
    public final HashMap<String, Object> params;
    public final ValmeDexTaskSubmit.SubmitCallback submitCallback;

    public SubmitErrorConsumer(ProgressFragment progressFragment, ValmeDexTaskSubmit valmeDexTaskSubmit, HashMap<String, Object> params, ValmeDexTaskSubmit.SubmitCallback submitCallback) {
        this.progressFragment = progressFragment;
        this.taskSubmit = valmeDexTaskSubmit;
        this.params = params;
        this.submitCallback = submitCallback;
    }

    @Override
    public void accept(Object obj) {
        // RxJava delivers here the Throwable that ended the submit stream, including one thrown
        // while the response was being mapped.
        Throwable throwable = (Throwable) obj;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, SubmitErrorConsumer.class, "1")) {
            // Dismissing comes first so the progress dialog closes on every path, including a
            // SocketTimeoutException cause, which takes neither branch below.
            this.progressFragment.dismiss();
            // The stack trace is printed only when LogOptFlag.logOptFlag is nonzero.
            if (LogOptFlag.logOptFlag != 0) {
                throwable.printStackTrace();
            }
            // checkNotNull throws a NullPointerException on a null throwable before any error type
            // is read.
            Intrinsics.checkNotNull(throwable);
            // Only an exact match of the error type with "TASK.TaskPriceNotMatch" leads to the
            // confirmation dialog.
            boolean areEqual = Intrinsics.areEqual(ValmeDexErrorKt.getErrorType2(throwable), "TASK.TaskPriceNotMatch");
            ValmeDexTaskInfo valmeDexTaskInfo = null;
            WorkTaskResponse workTaskResponse = null;
            if (areEqual) {
                // The server price changed: ask the user to confirm a forced resubmission.
                Activity activity = ActivityContext.getInstance().getCurrentActivity();
                ValmeDexTaskSubmit valmeDexTaskSubmit = this.taskSubmit;
                // A current activity must exist; a null activity throws here instead of showing
                // the dialog.
                Intrinsics.checkNotNull(activity);
                String content = ValmeDexErrorKt.getErrorMessageOrDefault$default(throwable, null, 1, null);
                Object taskInfo = this.params.get("taskInfo");
                // If params has no ValmeDexTaskInfo, as with the empty map from the default bridge, a
                // null task is still passed on to ForceSubmitTask.
                if (taskInfo instanceof ValmeDexTaskInfo) {
                    valmeDexTaskInfo = (ValmeDexTaskInfo) taskInfo;
                }
                ValmeDexTaskSubmit.SubmitCallback callback = this.submitCallback;
                // If PatchProxy handles ValmeDexTaskSubmit "7", no dialog is built here; otherwise
                // the ValmeDexUtils "13" check below gets the same chance.
                if (!PatchProxy.applyVoidFourRefs(activity, content, valmeDexTaskInfo, callback, valmeDexTaskSubmit, ValmeDexTaskSubmit.class, "7")) {
                    ValmeDexUtils valmeDexUtils = ValmeDexUtils.INSTANCE;
                    String title = AppContext.string(2131831334);
                    String confirmText = AppContext.string(2131839658);
                    String cancelText = AppContext.string(R.string.cancel);
                    ForceSubmitTask forceSubmitTask = new ForceSubmitTask(valmeDexTaskInfo, valmeDexTaskSubmit, callback);
                    if (!PatchProxy.isSupport(ValmeDexUtils.class) || !PatchProxy.applyVoid(new Object[]{activity, title, content, confirmText, cancelText, forceSubmitTask}, valmeDexUtils, ValmeDexUtils.class, "13")) {
                        // The dialog can be dismissed with back but not by touching outside it.
                        // Only the positive button gets a listener, a ConfirmDialogListener
                        // wrapping the ForceSubmitTask.
                        KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
                        dialogBuilder.addConfig(new DialogStyleConfig());
                        dialogBuilder.addConfig(new DialogAnimationConfig());
                        dialogBuilder.setViewCreator(new PopupInterface.LayoutViewCreator(2131558786));
                        dialogBuilder.setCancelable(true);
                        dialogBuilder.setCanceledOnTouchOutside(false);
                        dialogBuilder.setTitle(title);
                        dialogBuilder.setContent(content);
                        dialogBuilder.setPositiveText(confirmText);
                        dialogBuilder.setNegativeText(cancelText);
                        dialogBuilder.setPositiveListener(new ConfirmDialogListener(forceSubmitTask));
                        dialogBuilder.show();
                    }
                }
            } else if (!(throwable.getCause() instanceof SocketTimeoutException)) {
                // This branch builds the failure report for every error type other than the price
                // mismatch.
                KwaiException kwaiException = null;
                // Only a ValmeDexException can carry a WorkTaskResponse body. Any other throwable
                // reports UNKNOWN status.
                if (throwable instanceof ValmeDexException) {
                    kwaiException = (ValmeDexException) throwable;
                }
                Response2 response;
                Object body;
                // A ValmeDexException still reports UNKNOWN when its mResponse is null, when the
                // body is not a WorkTaskResponse, or when that response has no work task item.
                // Assigning it to a KwaiException variable relies on ValmeDexException being a
                // KwaiException.
                if (kwaiException != null && (response = kwaiException.mResponse) != null) {
                    body = response.body();
                } else {
                    body = null;
                }
                if (body instanceof WorkTaskResponse) {
                    workTaskResponse = (WorkTaskResponse) body;
                }
                WorkHistoryItem workTaskItem;
                int status;
                if (workTaskResponse != null && (workTaskItem = workTaskResponse.getWorkTaskItem()) != null) {
                    status = workTaskItem.getStatus();
                } else {
                    status = ValmeDexStatus.UNKNOWN.getValue();
                }
                ValmeDexTaskSubmit.SubmitCallback callback = this.submitCallback;
                String fallbackMessage = AppContext.string(2131833199);
                // The result is always unsuccessful, with no task and no work ids. The message
                // comes from getErrorMessage, with the resource string as its second argument.
                ValmeDexTaskSubmit.SubmitCallbackData submitCallbackData = new ValmeDexTaskSubmit.SubmitCallbackData(false, ValmeDexErrorKt.getErrorMessage(throwable, fallbackMessage), null, status, null);
                String errorCode = ValmeDexErrorKt.getErrorType2(throwable);
                // errorType is assigned after construction because the constructor fixes its
                // initial value; if PatchProxy handles "1", that initial value stays.
                if (!PatchProxy.applyVoidOneRefs(errorCode, submitCallbackData, ValmeDexTaskSubmit.SubmitCallbackData.class, "1")) {
                    submitCallbackData.errorType = errorCode;
                }
                callback.onResult(submitCallbackData);
            }
        }
    }
}
