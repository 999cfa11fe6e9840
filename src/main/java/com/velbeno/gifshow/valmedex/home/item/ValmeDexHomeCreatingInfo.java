/*
 * UI component for the home page's creating notice, a tappable row whose text comes from the
 * homepage hint request. CreatingInfoModel fetches the hint and stores it in notifyText.
 * onBindModel starts the first fetch, attaches NotifyTextObserver to show or hide the row and
 * CreatingInfoClickListener for taps, and reloads the hint on AccountHolder events and on each
 * resume of its lifecycle owner. mNotifyText is assigned in setupViews and written by
 * NotifyTextObserver.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import valmedex.model.StringResponse;

import app.valmedex.ValmeDexApiFactory;
import app.valmedex.component.BaseViewModel;


import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ResponseMapper;

import org.jetbrains.annotations.NotNull;

import schedulers.AppSchedulers;

import user.session.AccountHolder;

public final class ValmeDexHomeCreatingInfo extends ValmeDexUiComponent<ValmeDexHomeCreatingInfo.CreatingInfoModel> {

    /**
     * Assigned in setupViews; NotifyTextObserver sets its text whenever a non-empty notice
     * arrives.
     */
    public TextView mNotifyText;

    /**
     * View model holding the notice text; each successful fetch writes notifyText on the main
     * thread, and the component reacts through its observer.
     */
    public static final class CreatingInfoModel extends BaseViewModel {
        @NotNull
        public MutableLiveData<String> notifyText;

        @NotNull
        public final MutableLiveData<String> getNotifyText() {
            return this.notifyText;
        }

        public CreatingInfoModel() {
            if (!PatchProxy.applyVoid(this, CreatingInfoModel.class, "1")) {
                // Starts as an empty string rather than null, so the first observed value hides
                // the row and NotifyTextObserver's length check always has a string from this
                // default.
                this.notifyText = new MutableLiveData<>("");
            }
        }

        /**
         * Fetches on a background scheduler and delivers on the main thread, which
         * LiveData.setValue requires. Responses that are not successful, and failed requests,
         * leave the previous text unchanged.
         */
        public final void loadNotice() {
            if (!PatchProxy.applyVoid(this, CreatingInfoModel.class, "2")) {
                // ResponseMapper runs on the background scheduler before the switch to the main
                // thread. Bind, account events and resume each start their own request, so several
                // can overlap, and whichever success arrives last sets the text.
                ValmeDexApiFactory.getService().getHomepageHint().subscribeOn(AppSchedulers.background()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object obj) {
                        StringResponse stringResponse = (StringResponse) obj;
                        // getData is stored as is, so a successful response with an empty string
                        // hides the row.
                        if (!PatchProxy.applyVoidOneRefs(stringResponse, this, getClass(), "1") && stringResponse.isSuccess()) {
                            CreatingInfoModel.this.getNotifyText().setValue(stringResponse.getData());
                        }
                    }
                }, throwable -> { });
            }
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, ValmeDexHomeCreatingInfo.class, "2")) {
            this.mNotifyText = (TextView) findViewById2(R.id.valmedex_notify_text);
        }
    }

    public ValmeDexHomeCreatingInfo(@NotNull CreatingInfoModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getLayoutRes() {
        return 2131558851;
    }

    @Override
    public void onBindModel(@NotNull CreatingInfoModel data) {
        if (!PatchProxy.applyVoidOneRefs(data, this, ValmeDexHomeCreatingInfo.class, "1")) {
            // The fetch starts before the observer is attached; LiveData hands its latest value to
            // an observer once it is active, so a result set earlier still reaches
            // NotifyTextObserver.
            data.loadNotice();
            getRootView().setOnClickListener(new CreatingInfoClickListener(this));
            observe(data.getNotifyText(), new NotifyTextObserver<>(this));
            // Each AccountHolder event delivered through subscribeEvent starts another loadNotice.
            subscribeEvent(AccountHolder.class, new CreatingInfoRefreshConsumer<>(data));
            LifecycleOwner owner = getLifecycleOwner();
            // Without a lifecycle owner or lifecycle, no resume observer is added, and the notice
            // is fetched only on bind and on account events.
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(new CreatingNoticeResumeObserver(this));
                }
            }
        }
    }
}
