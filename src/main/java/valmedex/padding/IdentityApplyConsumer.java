package valmedex.padding;

import com.velbeno.gifshow.valmedex.my.MyPageViewModel;

import io.reactivex.functions.Consumer;

/**
 * Takes the identity apply status of an applicant user: the expert-author entrance on the my page
 * shows while the user may still apply.
 */
public final class IdentityApplyConsumer implements Consumer<Boolean> {
    public final MyPageViewModel viewModel;

    public IdentityApplyConsumer(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Boolean canApply) {
        this.viewModel.getProfileState().getExportAuthorEvent().setValue(Boolean.TRUE.equals(canApply));
    }
}
