/*
 * Turns clicks on one View into an RxJava stream that emits the same Notification marker for each
 * click. Subscribing on the main thread installs a ClickListener, which serves as both the view's
 * click listener and the subscriber's Disposable, and disposing it removes the listener from the
 * view.
 */
package clicks;

import android.os.Looper;
import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;

public final class ViewClickObservable extends Observable<Object> {
    public final View view;

    public static final class ClickListener extends MainThreadDisposable implements View.OnClickListener {
        public final Observer<? super Object> observer;
        public final View view;

        public ClickListener(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        /**
         * Sets the view's listener to null even if a later subscription has already replaced this
         * one.
         */
        @Override
        public void onDispose() {
            this.view.setOnClickListener(null);
        }

        @Override
        public void onClick(View view) {
            if (!isDisposed()) {
                this.observer.onNext(Notification.INSTANCE);
            }
        }
    }

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        // Off the main thread, the observer still receives onSubscribe with an empty Disposable
        // before onError, because Rx observers expect onSubscribe first.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was "
                    + Thread.currentThread().getName()));
            return;
        }
        ClickListener clickListener = new ClickListener(this.view, observer);
        observer.onSubscribe(clickListener);
        this.view.setOnClickListener(clickListener);
    }
}
