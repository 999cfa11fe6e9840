package app.bramevio;

import com.kwai.robust.PatchProxy;

/**
 * Passes each received value to continuation.resumeWith, wrapped as a result by
 * zh2.u0_2.constructor_impl.
 */
public final class ResumeContinuationConsumer<T> implements ph2.g_2 {
    public final wj2.j_2<Object> continuation;

    public ResumeContinuationConsumer(wj2.j_2<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object value) {
        if (PatchProxy.applyVoidOneRefs(value, this, ResumeContinuationConsumer.class, "1")) {
            return;
        }
        ji2.d_2 continuation = this.continuation;
        zh2.u0_2.a_2 companion = zh2.u0_2.Companion;
        continuation.resumeWith(zh2.u0_2.constructor_impl(value));
    }
}
