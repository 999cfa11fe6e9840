package app.repo;

import com.kwai.robust.PatchProxy;

import ph2.g_2;

import yi2.a_2;

import zh2.b2_2;

public final class FailureConsumer<T> implements g_2 {
    public final a_2<b2_2> $failed;

    public FailureConsumer(a_2<b2_2> failed) {
        this.$failed = failed;
    }

    @Override
    public void accept(Object o) {
        if (PatchProxy.applyVoidOneRefs((Throwable) o, this, FailureConsumer.class, "1")) {
            return;
        }
        // The Throwable is dropped, so failed runs without any detail of the error.
        this.$failed.invoke();
    }
}
