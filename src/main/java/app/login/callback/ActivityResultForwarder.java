/*
 * Reports any activity result by pushing Boolean.TRUE into the given RxJava subject; which request
 * finished, its result code and its intent are all ignored.
 */
package app.login.callback;

import app.callback5.ActivityResultListener;
import android.content.Intent;
import io.reactivex.subjects.Subject;

public final class ActivityResultForwarder implements ActivityResultListener {
    public final Subject emitter;

    public ActivityResultForwarder(Subject emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Subject subject = this.emitter;
        // Without a subject the callback does nothing.
        if (subject != null) {
            subject.onNext(Boolean.TRUE);
        }
    }
}
