/*
 * Error callback for RxJava: each received Throwable is passed with a Context to
 * ExceptionHandler.handleException, and the no-argument constructor takes that Context from
 * AppContextHolder.
 */
package app.error;

import android.content.Context;

import app.context.AppContextHolder;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {
    public final Context mContext;

    public ErrorConsumer() {
        this(AppContextHolder.get().getContext());
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ExceptionHandler.handleException(this.mContext, th);
    }

    public ErrorConsumer(Context context) {
        this.mContext = context;
    }
}
