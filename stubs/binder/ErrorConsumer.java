// Stand-in for the share lib's error consumer, which no registry serves: a failed section stream
// is logged and the panel keeps what it shows.
package binder;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        Log.w("SharePanel", "section stream failed", error);
    }
}
