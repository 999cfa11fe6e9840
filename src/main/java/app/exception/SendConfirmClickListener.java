/*
 * Click handler for a confirm dialog. It starts a background coroutine that sends the given
 * content, shows a toast, and dismisses the dialog.
 */
package app.exception;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

import app.toast2.ToastUtil;
import async.DispatcherProvider;
import async.JobFactory;
import async.TaskScope;

public final class SendConfirmClickListener implements View.OnClickListener {
    public final String content;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        String str = this.content;
        AlertDialog alertDialog = this.dialog;
        Resources resource = AppContext.getResources2();
        // A fresh scope with its own job is created for each click, so the send does not depend on
        // any other scope.
        TaskScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(JobFactory.newJob(null, 1, null));
        // launch returns at once, so the toast and the dismissal below happen without waiting for
        // the send or its outcome.
        kotlinx.coroutines.BuildersKt.launch(scope, DispatcherProvider.getDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SendThrowableTask(resource, str, null, scope, null));
        ToastUtil.show(2131887156, "已发送", false);
        alertDialog.dismiss();
    }

    public SendConfirmClickListener(String content, AlertDialog dialog) {
        this.content = content;
        this.dialog = dialog;
    }
}
