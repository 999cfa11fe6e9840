/*
 * On a load error, resumes the stored continuation with null as its result and does not pass on
 * the Throwable; a true return from the patch proxy skips the resume.
 */
package valmedex.recycle.decoration;

import com.kwai.robust.PatchProxy;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import io.reactivex.functions.Consumer;

/**
 * 数据加载失败装饰，以kotlin Result的形式返回null结果
 *
 */
public final class ResumeOnError<T> implements Consumer {
    public final Continuation<T> continuation;

    @Override
    public void accept(Object t) {
        Throwable ex = (Throwable) t;
        if (PatchProxy.applyVoidOneRefs(ex, this, ResumeOnError.class, "1")) return;

        Continuation<T> continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // Passing null to resumeWith makes the awaiting coroutine continue with a null value.
        continuation.resumeWith(null);
    }

    public ResumeOnError(Continuation<? super T> continuation) {
        this.continuation = (Continuation<T>) continuation;
    }
}
