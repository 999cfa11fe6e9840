package errortoast;

import android.app.Activity;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

import io.reactivex.functions.Consumer;

/** A request failed: the error is shown to the user as a toast through ExceptionHandler. */
public final class ToastErrorConsumer implements Consumer<Throwable> {
    public final Activity activity;

    public ToastErrorConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable e) {
        ExceptionHandler.handleException(activity, e);
    }
}
