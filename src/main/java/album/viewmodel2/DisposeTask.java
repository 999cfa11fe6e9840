package album.viewmodel2;

import nh2.b_2;
import ph2.a_2;
import zi2.l0_2;

/**
 * Clears this owner's loadingDisposable when run.
 */
public final class DisposeTask implements a_2 {
    public final ElveNorViewModel owner;

    @Override
    public final void run() {
        ElveNorViewModel elveNorViewModel = this.owner;
        l0_2.p(elveNorViewModel, "this$0");
        b_2 disposable = elveNorViewModel.loadingDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Nulling the field makes a second run a no-op.
        elveNorViewModel.loadingDisposable = null;
    }

    public DisposeTask(ElveNorViewModel owner) {
        this.owner = owner;
    }
}
