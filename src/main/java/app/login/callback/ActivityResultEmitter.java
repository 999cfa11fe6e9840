package app.login.callback;

import app.callback5.ActivityResultListener;
import android.content.Intent;
import reactive.ResultSubject;
import subject.EventSubject;

public final class ActivityResultEmitter implements ActivityResultListener {
    public final EventSubject emitter;

    public ActivityResultEmitter(EventSubject emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ResultSubject subject = this.emitter;
        if (subject != null) {
            subject.onNext(Boolean.TRUE);
        }
    }
}
