/*
 * Shows a hint text on the home page and keeps it current. Binding fetches the hint through the
 * homepage hint API into the model's LiveData and observes that LiveData. It fetches again on each
 * AccountKey event and on every resume of the lifecycle owner, and it makes the whole root view a
 * shortcut to the my page. setupViews runs separately and finds the text view.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.widget.TextView;

import account.AccountKey;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.valmedex.ValmeDexApiFactory;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import valmedex.model.StringResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ResponseMapper;

import app.valmedex.component.BaseViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import io.reactivex.functions.Consumer;

public final class CreatingInfoComponent extends ValmeDexUiComponent {
    /**
     * Assigned in setupViews; null until then.
     */
    public TextView mNotifyText;

    /**
     * Holds the hint in LiveData that starts as an empty string, so observers get a non-null value
     * before the first response arrives.
     */
    public static final class CreatingInfoModel extends BaseViewModel {
        public final MutableLiveData<String> notifyText = new MutableLiveData<>("");

        public final MutableLiveData<String> getNotifyText() {
            return this.notifyText;
        }

        /**
         * Results are observed on the main thread because LiveData.setValue must be called there.
         * A failed request leaves the previous text unchanged.
         */
        public final void fetchNotifyText() {
            // The request runs on the io scheduler, and ResponseMapper transforms the raw response
            // before its success flag is checked.
            ValmeDexApiFactory.getService().getHomepageHint().subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    StringResponse workDataRequest = (StringResponse) obj;
                    // A response not marked successful is ignored, so only successful data
                    // replaces the current text.
                    if (workDataRequest.isSuccess()) {
                        CreatingInfoModel.this.getNotifyText().setValue(workDataRequest.getData());
                    }
                }
            }, throwable -> { });
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558786;
    }

    @Override
    public void setupViews() {
        this.mNotifyText = (TextView) findView(R.id.valmedex_notify_text);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        CreatingInfoModel creatingInfoModel = (CreatingInfoModel) fenmeRexModel;
        Intrinsics.checkNotNullParameter(creatingInfoModel, "data");
        // Fetching happens on every bind and again on each resume below, so a bind followed by one
        // resume issues two requests.
        creatingInfoModel.fetchNotifyText();
        // The root view is clickable as a whole and hands the tap to MyPageOpenClickListener.
        getRootView().setOnClickListener(new MyPageOpenClickListener(this));
        observe(creatingInfoModel.getNotifyText(), new NotifyTextObserver<>(this));
        // Each AccountKey event received while subscribed triggers a refresh through
        // CreatingInfoRefreshConsumer, which is given the model rather than the component.
        subscribeEvent(AccountKey.class, new CreatingInfoRefreshConsumer<>(creatingInfoModel));
        LifecycleOwner lifecycleOwner = getLifecycleOwner();
        // Without a lifecycle owner no resume observer is added, so the text is then fetched only
        // on bind and on account events.
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                // Each bind adds a new observer, so binding twice to the same owner makes every
                // resume fetch twice.
                lifecycle.addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onCreate(LifecycleOwner lifecycleOwner2) {
                        // This callback and the other non-resume callbacks only defer to the
                        // interface defaults, which do nothing.
                        DefaultLifecycleObserver.super.onCreate(lifecycleOwner2);
                    }

                    @Override
                    public void onDestroy(LifecycleOwner lifecycleOwner2) {
                        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner2);
                    }

                    @Override
                    public void onPause(LifecycleOwner lifecycleOwner2) {
                        DefaultLifecycleObserver.super.onPause(lifecycleOwner2);
                    }

                    // Refresh the notify text each time the page comes back.
                    @Override
                    public void onResume(LifecycleOwner lifecycleOwner2) {
                        // The model is read from getViewModel() at resume time rather than taken
                        // from the bind argument, so the fetch goes to whatever model the
                        // component holds then.
                        Intrinsics.checkNotNullParameter(lifecycleOwner2, "owner");
                        ((CreatingInfoModel) CreatingInfoComponent.this.getViewModel()).fetchNotifyText();
                    }

                    @Override
                    public void onStart(LifecycleOwner lifecycleOwner2) {
                        DefaultLifecycleObserver.super.onStart(lifecycleOwner2);
                    }

                    @Override
                    public void onStop(LifecycleOwner lifecycleOwner2) {
                        DefaultLifecycleObserver.super.onStop(lifecycleOwner2);
                    }
                });
            }
        }
    }

    public CreatingInfoComponent(CreatingInfoModel creatingInfoModel) {
        super(creatingInfoModel);
        // The null check runs after super, so a null model reaches the base constructor before
        // this throws.
        Intrinsics.checkNotNullParameter(creatingInfoModel, "model");
    }
}
