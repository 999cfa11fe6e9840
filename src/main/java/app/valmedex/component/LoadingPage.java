/*
 * A FenmeRexPage whose view model adds no members and whose buildPage only checks its argument, so
 * it contributes nothing beyond the constant returned by layoutId.
 */
package app.valmedex.component;

import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingPage extends FenmeRexPage<LoadingPage.PageViewModel> {


    public static final class PageViewModel extends ValmeDexPageViewModel {

    }

    public LoadingPage(@NotNull LifecycleOwner lifecycleOwner) {
        // Java requires the super call first, so a null lifecycleOwner reaches the superclass
        // before this null check.
        super(lifecycleOwner, LoadingPage.PageViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    @Override
    public void buildPage(LoadingPage.PageViewModel pageViewModel) {
        if (PatchProxy.applyVoidOneRefs(pageViewModel, this, LoadingPage.class, "1")) {
            return;
        }

        Intrinsics.checkNotNullParameter(pageViewModel, "viewModel");
    }

    @Override
    public int layoutId() {
        return 2131558790;
    }

}
