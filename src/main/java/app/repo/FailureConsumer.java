/*
 * RxJava error handler that forwards any stream error to a no-argument failed callback, so the
 * Throwable itself reaches no caller.
 */
package app.repo;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FailureConsumer<T> implements Consumer {
    public final Function0<Unit> $failed;

    public FailureConsumer(Function0<Unit> failed) {
        this.$failed = failed;
    }

    @Override
    public void accept(Object o) {
        if (PatchProxy.applyVoidOneRefs((Throwable) o, this, FailureConsumer.class, "1")) {
            return;
        }
        this.$failed.invoke();
    }
}
