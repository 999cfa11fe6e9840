package published;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Moves the feed list of the view model to a fixed position whenever it is run.
 */
@SourceDebugExtension("SMAP\nRunnable.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Runnable.kt\nkotlinx/coroutines/RunnableKt$Runnable$1\n+ 2 ValmeDexMyPublishedPageViewModel.kt\ncom/velbeno/gifshow/valmedex/my/published/ValmeDexMyPublishedPageViewModel\n*L\n1#1,13:1\n183#2,2:14\n*E\n")
public final class SetPageValueRunnable implements Runnable {
    public final ValmeDexMyPublishedPageViewModel viewModel;
    public final int value;

    public SetPageValueRunnable(ValmeDexMyPublishedPageViewModel valmeDexMyPublishedPageViewModel, int value) {
        this.viewModel = valmeDexMyPublishedPageViewModel;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Returns early when PatchProxy.applyVoid returns true, leaving the count unchanged.
        if (PatchProxy.applyVoid(this, SetPageValueRunnable.class, "1")) {
            return;
        }
        // getFeedRecycleModel() is read at run time, not at construction.
        this.viewModel.getFeedRecycleModel().getCurrentPosition().setValue(this.value);
    }
}
