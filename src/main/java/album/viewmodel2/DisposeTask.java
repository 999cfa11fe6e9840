/*
 * RxJava Action that cancels the owner's pending load and clears its loadingDisposable field.
 */
package album.viewmodel2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class DisposeTask implements Action {
    public final ElveNorViewModel owner;

    @Override
    public final void run() {
        ElveNorViewModel elveNorViewModel = this.owner;
        Intrinsics.checkNotNullParameter(elveNorViewModel, "this$0");
        Disposable disposable = elveNorViewModel.loadingDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Clearing after the dispose lets a repeated run skip the dispose; a field that is already
        // null simply stays null.
        elveNorViewModel.loadingDisposable = null;
    }

    public DisposeTask(ElveNorViewModel owner) {
        this.owner = owner;
    }
}
