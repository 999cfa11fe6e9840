package app.bramevio;

import com.kwai.robust.PatchProxy;

/**
 * Forwards an error's message to the callback.
 */
public final class ErrorMessageConsumer<T> implements ph2.g_2 {
    public final yi2.l_2<String, zh2.b2_2> errorCallback;

    @SuppressWarnings("unchecked")
    public ErrorMessageConsumer(yi2.l_2<? super String, zh2.b2_2> function1) {
        this.errorCallback = (yi2.l_2<String, zh2.b2_2>) function1;
    }

    @Override
    public void accept(Object o) {
        Throwable thr = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(thr, this, ErrorMessageConsumer.class, "1")) {
            return;
        }
        yi2.l_2<String, zh2.b2_2> function1 = this.errorCallback;
        String message = thr.getMessage();
        // The callback never receives null. Errors without a message become "fail".
        if (message == null) {
            message = "fail";
        }
        function1.invoke(message);
    }
}
