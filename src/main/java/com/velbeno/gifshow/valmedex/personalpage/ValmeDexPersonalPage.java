/*
 * Builds the personal page as a title bar over a recycler whose header is the user component and
 * whose rows are published works, all reading one shared view model. On creation it takes the user
 * id from the bundle and fetches that user's info into the shared user model. It then wires the
 * back action to close the host activity. It also makes a click on a published item open the feed
 * screen and move the tab model to the clicked position.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import api.KLingApi;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.valmedex.home.ValmeDexNavigator;

import valmedex.personalpage.PersonalPageViewModel;

import recycler.RecyclerComponent;

import network.ResponseMapper;

import app.valmedex.imagevideo.TitleBarComponent;

import app.usercenter.ErrorLogger;
import app.usercenter.ValmeDexUserComponent;
import app.usercenter.UserInfoConsumer;

@Keep
public final class ValmeDexPersonalPage extends FenmeRexPage<PersonalPageViewModel> {
    public final Bundle bundle;

    public ValmeDexPersonalPage(LifecycleOwner lifecycleOwner, Bundle bundle) {
        super(lifecycleOwner, PersonalPageViewModel.class);

        this.bundle = bundle;
    }

    public final Bundle getBundle() {
        return this.bundle;
    }

    @Override
    public void buildPage(PersonalPageViewModel viewModel) {
        addComponent(new TitleBarComponent(viewModel.getTitleModel()), R.id.valmedex_stub_page_tilte);
        addComponent(new RecyclerComponent<>(viewModel.getRecycleViewModel(), new PersonalRecycleFactory(viewModel)), R.id.valmedex_stub_recycleview);
        viewModel.getRecycleViewModel().setListProvider(new PersonalHeaderItems(viewModel));
    }

    @Override
    public int layoutId() {
        return 2131558749;
    }

    @Override
    public void onPageCreated(PersonalPageViewModel viewModel) {
        super.onPageCreated(viewModel);
        String userId = this.bundle.getString("user_id");
        // A missing user_id becomes an empty string, which is still stored on the view model and
        // sent to the user info request.
        String it = userId != null ? userId : "";
        viewModel.userId = it;
        // Load the user's profile into the header model.
        ValmeDexUserComponent.UserModel userModel = viewModel.userModel;
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // UserInfoConsumer fills userModel and ErrorLogger takes any error.
        KLingApi.getInstance().getUserInfo(it).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoConsumer(userModel), ErrorLogger.INSTANCE);
        viewModel.getTitleModel().setBackAction(new FenmeRexModel.Action() {
            @Override
            public void onAction(Object o) {
                // The page may no longer have an activity when back fires, so a null host is
                // ignored.
                GifshowActivity activity = ValmeDexPersonalPage.this.activity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        viewModel.getTitleModel().show();
        viewModel.getPublishModel().setItemClickAction(new FenmeRexModel.DataPairAction() {
            @Override
            public void onAction(Object first, Object second) {
                int position = ((Number) first).intValue();
                View view = (View) second;
                // first is the clicked position and second the clicked view; the feed opens before
                // the tab value is moved to that position.
                ValmeDexNavigator.instance.openFeedWithViewModel(ValmeDexPersonalPage.this.context(), "personal_page_publish_model", viewModel.getClass(), "publish_page", view, true);
                viewModel.getTabModel().getTabLive().setValue(position);
            }
        });
    }
}
