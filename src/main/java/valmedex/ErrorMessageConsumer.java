package valmedex;

import com.kwai.robust.PatchProxy;

import ph2.g_2;

import yi2.l_2;

import zh2.b2_2;

/**
 * Passes a throwable's message to callback.
 */
public final class ErrorMessageConsumer<T> implements g_2 {

    public final l_2<String, b2_2> callback;

    public ErrorMessageConsumer(l_2<? super String, b2_2> function1) {
        this.callback = (l_2<String, b2_2>) function1;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(th, this, ErrorMessageConsumer.class, "1")) {
            return;
        }
        l_2<String, b2_2> function1 = this.callback;
        String message = th.getMessage();
        // A null message becomes "fail", so callback never receives null.
        if (message == null) {
            message = "fail";
        }
        function1.invoke(message);
    }
}
