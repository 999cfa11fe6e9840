/*
 * Signals a finished activity result by pushing Boolean.TRUE into the result subject of the
 * presenter reached through the handler's outer field; the codes and intent are not read.
 */
package app.login.callback;

import app.callback5.ActivityResultListener;
import android.content.Intent;

import com.velbeno.login.userlogin.presenter.ResultNotifyPresenter;

import io.reactivex.subjects.Subject;

public final class ActivityResultNotifier implements ActivityResultListener {
    public final ResultNotifyPresenter.ActivityResultHandler notifier;

    public ActivityResultNotifier(ResultNotifyPresenter.ActivityResultHandler notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ResultNotifyPresenter.ActivityResultHandler notifier = this.notifier;
        // The subject is looked up on each call rather than cached, so a subject assigned after
        // construction is still reached; a null subject skips the emission.
        Subject subject = notifier.outer.resultSubject;
        if (subject != null) {
            subject.onNext(Boolean.TRUE);
        }
    }
}
