/*
 * Handles an error delivered to an RxJava Consumer on the omni page. Unless a patch proxy takes
 * the call, it dismisses the loading dialog and, if the page's activity is a FragmentActivity,
 * takes the task status from the error's response body and passes it with an error message to
 * handleSubmitResult. The status falls back to UNKNOWN's value.
 */
package app.tordafen;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import com.valmedex.ValmeDexException;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.retrofit.model.KwaiException;
import app.exception.AppContext;
import app.valmedex.ValmeDexErrorKt;
import app.valmedex.ui.LoadingDialogKt;
import response.Response2;
import io.reactivex.functions.Consumer;
import com.velbeno.gifshow.valmedex.model.TaskSubmitResponse;
import app.valmedex.ui2.ValmeDexTaskSubmit;

public final class OmniErrorDialogHandler<T>
implements Consumer {
    public final ValmeDexOmniPageViewModel page;

    public OmniErrorDialogHandler(ValmeDexOmniPageViewModel valmeDexOmniPageViewModel) {
        this.page = valmeDexOmniPageViewModel;
    }

    @Override
    public void accept(Object object) {
        // The delivered value must be a Throwable or this cast fails.
        Throwable throwable = (Throwable) object;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, OmniErrorDialogHandler.class, "1")) {
            LoadingDialogKt.dismissLoading(this.page.getActivity());
            Activity activity = this.page.getActivity();
            FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
            // A plain Activity or a null one skips result handling, though the loading dialog has
            // already been dismissed.
            if (fragmentActivity != null) {
                ValmeDexOmniPageViewModel page = this.page;
                // Only a ValmeDexException's response is inspected; any other throwable goes straight
                // to the unknown status.
                KwaiException exception = throwable instanceof ValmeDexException ? (ValmeDexException) throwable : null;
                Response2 response;
                Object body;
                // Both the exception and its response must be non-null; otherwise the body stays
                // null.
                if (exception != null && (response = exception.mResponse) != null) {
                    body = response.body();
                } else {
                    body = null;
                }
                // A body of any other type counts as absent.
                TaskSubmitResponse submitResponse = body instanceof TaskSubmitResponse ? (TaskSubmitResponse) body : null;
                // status of the failed task, if the server sent one
                TaskSubmitResponse.Data data;
                ValmeDexTaskRecord task;
                int status;
                // Every link must be present: a response whose data has no task still gives
                // UNKNOWN's value.
                if (submitResponse != null && (data = submitResponse.getData()) != null && (task = data.getTask()) != null) {
                    status = task.getStatus();
                } else {
                    status = ValmeDexStatus.UNKNOWN.getValue();
                }
                Object result = PatchProxy.apply(page, ValmeDexOmniPageViewModel.class, "2");
                // The submitter comes from the patch proxy if it answers, otherwise from the
                // current value of the page's shared flow.
                ValmeDexTaskSubmit taskSubmit = result != PatchProxyResult.class ? (ValmeDexTaskSubmit) result : (ValmeDexTaskSubmit) page.getSharedFlow().getValue();
                // This string resource is passed with the throwable to getErrorMessage to build
                // the text.
                String message = AppContext.getString(2131833199);
                taskSubmit.handleSubmitResult(fragmentActivity, false, ValmeDexErrorKt.getErrorMessage(throwable, message), null, status);
            }
        }
    }
}
