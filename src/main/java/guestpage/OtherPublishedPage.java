package guestpage;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.my.kmp.ValmeDexPersonalKCMPPage;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import org.jetbrains.annotations.NotNull;

import valmedex.personal.like.ListItemFactory;

/**
 * Another user's published works, as the works tab of the engine's guest page: the works list of
 * this tab's personal page model for the given user id.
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
        // The items take their taps and showings from the guest page above, when there is one: it
        // opens the detail feed on this tab's list and shows the follow prompt.
        PersonalPageViewModel itemsModel = viewModel;
        Fragment parent = this.fragment.getParentFragment();
        FenmeRexPage<?> parentPage = parent instanceof FenmeRexFragment ? ((FenmeRexFragment) parent).getPage() : null;
        if (parentPage instanceof ValmeDexPersonalKCMPPage) {
            itemsModel = (PersonalPageViewModel) parentPage.model();
        }
        addComponent(new ValmeDexRecycleViewComponent<>(viewModel.getWorksRecycleModel(), new ListItemFactory(itemsModel)), R.id.containerView);
    }
}
