/*
 * RxJava success callback for the customer-service URL fetch. It stores the response data in
 * KeyValueStore when data is present, then notifies the optional completion listener. The listener
 * is notified whether or not anything was stored.
 */
package app.valmedex.customerservice;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import valmedex.model.StringResponse;
import storage.KeyValueStore;

/**
 * Caches the fetched URL under "ValmeDexCustomerServiceUrl". Null data, or data failing the w3 check,
 * leaves any earlier cached value in place.
 */
public final class UrlResponseConsumer<T> implements Consumer<StringResponse> {
    public final CustomerServiceUrlLoader.CompletionListener listener;

    public UrlResponseConsumer(CustomerServiceUrlLoader.CompletionListener listener) {
        this.listener = listener;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(StringResponse urlResponse) {
        if (PatchProxy.applyVoidOneRefs(urlResponse, this, UrlResponseConsumer.class, "1")) {
            return;
        }
        String data = urlResponse.getData();
        boolean blank = true;
        // Data counts as present only when it is non-null and not blank. Whitespace-only data such
        // as "  " is skipped. Any string with a visible character is stored exactly as received,
        // without trimming.
        if (data != null && !kotlin.text.StringsKt.isBlank(data)) {
            blank = false;
        }
        if (!blank) {
            KeyValueStore.INSTANCE.putString("ValmeDexCustomerServiceUrl", urlResponse.getData());
        }
        CustomerServiceUrlLoader.CompletionListener completionListener = this.listener;
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }
}
