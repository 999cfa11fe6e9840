package guestpage;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import org.jetbrains.annotations.NotNull;

import valmedex.personal.like.ListItemFactory;

/**
 * Another user's published works, as the works tab of the engine's guest page: the works list of
 * the personal page model for the given user id.
 */
public final class OtherPublishedPage extends FenmeRexPage<PersonalPageViewModel> {
    @NotNull
    public final FenmeRexFragment fragment;
    @NotNull
    public final String userId;

    public OtherPublishedPage(@NotNull FenmeRexFragment fragment, @NotNull String userId) {
        super(fragment, PersonalPageViewModel.class);
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public int layoutId() {
        return R.layout.valme_dex_my_published_fragment_kmp;
    }

    @Override
    public void buildPage(@NotNull PersonalPageViewModel viewModel) {
        // The works list loads for this user id, so it is set before the list component is added.
        viewModel.userId = this.userId;
        addComponent(new ValmeDexRecycleViewComponent<>(viewModel.getWorksRecycleModel(), new ListItemFactory(viewModel)), R.id.containerView);
    }
}
