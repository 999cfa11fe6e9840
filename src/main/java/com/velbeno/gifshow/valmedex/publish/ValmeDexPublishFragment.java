/*
 * Hosts the publish screen as a fragment whose page is the inner PublishPage over
 * ValmeDexPublishViewModel. buildPage places the title, cover upload, description input, submit
 * button and detail components into their layout stubs and binds the refresh view and container.
 * onPageCreated then picks the work to edit from the host intent and wires each component's
 * listener to the view model. It also observes publish results and loading, and listens for
 * history selection events. onDestroy disposes that subscription and every request the view model
 * stored.
 */
package com.velbeno.gifshow.valmedex.publish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.library.widget.refresh.KwaiRefreshView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.Iterator;
import java.util.Objects;

import json.JsonSerializer;

import app.valmedex.publish.InputComponent;
import app.valmedex.publish.PromptExpandComponent;
import publishing.PublishTitleComponent;
import app.valmedex.publish.SubmitComponent;
import app.valmedex.publish.UploadComponent;

import app.valmedex.model.WorkItem;

public final class ValmeDexPublishFragment extends FenmeRexFragment {

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public FenmeRexPage<?> createPage(Bundle bundle) {
        return new ValmeDexPublishFragment.PublishPage(ValmeDexPublishViewModel.class);
    }

    /**
     * As an inner class, PublishPage reaches its fragment through getFragment, which the listeners
     * and observers use to find the host activity.
     */
    public final class PublishPage extends FenmeRexPage<ValmeDexPublishViewModel> {
        public KwaiRefreshView mRefreshView;
        public LinearLayout mLLContainer;
        /**
         * Holds the RxBus subscription made in onPageCreated so onDestroy can dispose it; it stays
         * null if that subscription was never made.
         */
        private io.reactivex.disposables.Disposable mHistorySelectDisposable;

        public PublishPage(Class<ValmeDexPublishViewModel> clazz) {
            super(ValmeDexPublishFragment.this, clazz);

        }

        public ValmeDexPublishFragment getFragment() {
            return ValmeDexPublishFragment.this;
        }

        @Override
        public int layoutId() {
            return 2131558752;
        }

        @Override
        public void buildPage(ValmeDexPublishViewModel viewModel) {
            PublishTitleComponent titleComponent = new PublishTitleComponent(viewModel.getTitleState());
            this.addComponent(titleComponent, R.id.valmedex_stub_publish_title);
            UploadComponent uploadComponent = new UploadComponent(viewModel.getCoverState());
            this.addComponent(uploadComponent, R.id.valmedex_stub_video_image);
            InputComponent inputComponent = new InputComponent(viewModel.getDescState());
            this.addComponent(inputComponent, R.id.valmedex_stub_desc_input);
            SubmitComponent submitComponent = new SubmitComponent(viewModel.getSubmitState());
            this.addComponent(submitComponent, R.id.valmedex_stub_submit_button);
            PromptExpandComponent detailComponent = new PromptExpandComponent(viewModel.detailState);
            this.addComponent(detailComponent, R.id.valmedex_stub_detail);
            // mRefreshView is assigned here and read later by LoadingVisibilityObserver, so
            // loading changes rely on buildPage having run.
            this.mRefreshView = (KwaiRefreshView) bindView(com.kwai.kling.R.id.refresh);
            this.mLLContainer = (LinearLayout) bindView(R.id.ll_container);
            this.mLLContainer.setOnClickListener(new HideKeyboardClickListener(this));
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // The null check covers a page destroyed before onPageCreated subscribed.
            if (this.mHistorySelectDisposable != null) {
                this.mHistorySelectDisposable.dispose();
            }
            // Every request the view model started, whether a work load, update or create, is
            // disposed here, so none of their callbacks reach the view model after the page is
            // gone; the list itself is not cleared.
            Iterator<io.reactivex.disposables.Disposable> iterator = ((ValmeDexPublishViewModel) this.model()).disposables2.iterator();

            while (iterator.hasNext()) {
                io.reactivex.disposables.Disposable it = iterator.next();
                it.dispose();
            }

        }

        /**
         * The work is picked in priority order. First comes a JSON "valmedex_work_data" extra, then a
         * "work_id" query parameter on the intent's URI.
         */
        @Override
        public void onPageCreated(ValmeDexPublishViewModel vm) {
            String workData;
            Uri data;
            super.onPageCreated(vm);

            Activity hostActivity = ValmeDexPublishFragment.this.getActivity();
            Intent intent;
            if (hostActivity == null || (intent = hostActivity.getIntent()) == null) {
                workData = null;
            } else {
                workData = intent.getStringExtra("valmedex_work_data");
            }
            // An empty extra counts as absent, so the code falls through to the URI check.
            boolean isWorkNull = (workData == null || workData.length() == 0);
            if (!isWorkNull) {
                // The JSON is parsed into a WorkItem and applied without any request, and
                // applyWork keeps it only if its status is unpublished.
                vm.applyWork(JsonSerializer.INSTANCE.fromJson(workData, WorkItem.class));
            } else {
                Activity it = ValmeDexPublishFragment.this.getActivity();
                if (it != null) {
                    Intent itIntent = it.getIntent();
                    if (itIntent != null) {
                       data = itIntent.getData();
                    } else {
                        data = null;
                    }
                } else {
                    data = null;
                }

                String workId;
                if (data != null) {
                    workId = data.getQueryParameter("work_id");
                } else {
                    workId = null;
                }
                boolean notValidId = (workId == null || kotlin.text.StringsKt.isBlank(workId));
                // A blank id or the literal text "null" is ignored, so the page opens with no work
                // and submit stays off until a work or draft is set.
                if (!notValidId && !Objects.equals(workId, "null")) {
                    vm.loadWork(workId);
                }
            }

            vm.getCoverState().listener = new UploadSourceMenuListener(this, ValmeDexPublishFragment.this);
            vm.getTitleState().getTitleLive().setValue(ValmeDexPublishFragment.this.getString(2131838058));
            vm.getTitleState().listener = new FinishActivityListener(ValmeDexPublishFragment.this);
            // The submit listener holds the view model rather than the page, so it decides between
            // update and create from currentWork at tap time.
            vm.getSubmitState().listener = new PublishSubmitListener(vm);
            // PublishResultObserver may finish the activity on Success, and
            // LoadingVisibilityObserver blocks window touches while loading is true.
            observeLiveData(vm.publishResult, new PublishResultObserver<>(vm, this));
            observeLiveData(vm.loading, new LoadingVisibilityObserver<>(this));
            // History events are delivered on the main thread, where the view model's LiveData
            // setValue calls must run.
            this.mHistorySelectDisposable = RxBus.INSTANCE.toObservable(ValmeDexHistorySelectEvent.class, RxBus.ThreadMode.MAIN, false).subscribe(new HistorySelectConsumer<>(this));
        }
    }
}
