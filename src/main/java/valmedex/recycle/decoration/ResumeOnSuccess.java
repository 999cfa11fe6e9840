/*
 * Bridges an RxJava success callback into a suspended coroutine: the stored continuation resumes
 * with the loaded PagedList as its result. A true return from the patch proxy skips the resume.
 */
package valmedex.recycle.decoration;

import com.kwai.robust.PatchProxy;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import listitem.ItemModel;
import paging.PagedList;

import io.reactivex.functions.Consumer;

/**
 * 数据加载完成装饰，数据以kotlin Result的形式返回，consume结果
 *
 */
public final class ResumeOnSuccess<T> implements Consumer {
    public final Continuation<T> continuation;

    @Override
    public void accept(Object o) {
        PagedList<ItemModel> result = (PagedList<ItemModel>) o;
        if (PatchProxy.applyVoidOneRefs(result, this, ResumeOnSuccess.class, "1")) return;

        Continuation<T> continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // The PagedList goes straight to resumeWith, which Kotlin's inline Result class treats as
        // a successful value.
        continuation.resumeWith(result);
    }

    public ResumeOnSuccess(Continuation<? super T> continuation) {
        this.continuation = (Continuation<T>) continuation;
    }
}
