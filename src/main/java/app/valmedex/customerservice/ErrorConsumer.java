/*
 * RxJava error callback for the URL fetch. It drops the throwable and only tells the optional
 * completion listener that the fetch is over, so a failed fetch leaves the cached URL unchanged.
 */
package app.valmedex.customerservice;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final CustomerServiceUrlLoader.CompletionListener listener;

    public ErrorConsumer(CustomerServiceUrlLoader.CompletionListener listener) {
        this.listener = listener;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, ErrorConsumer.class, "1")) {
            return;
        }
        CustomerServiceUrlLoader.CompletionListener completionListener = this.listener;
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }
}
