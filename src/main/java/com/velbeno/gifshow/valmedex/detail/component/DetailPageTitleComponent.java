/*
 * Drives the detail page's title bar. On bind it wires the back, collect, download and more
 * buttons to listeners built on DetailViewModel. It also observes the current index, favourite
 * state and loading state, and registers PageTitleDestroyObserver on the lifecycle. The publish
 * and share buttons follow the current work: for running, failed or audio works they are dimmed
 * and their clicks only show toasts, through PublishClickListener and ShareClickListener.
 * Otherwise their clicks fire the model's cancelEvent or reportEvent. Every view field is set in
 * setupViews, and bind throws through Intrinsics if one is still null.
 */
package com.velbeno.gifshow.valmedex.detail.component;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.model.WorkItem;

import valmedex.detail.actions.ActionVisibilityObserver;
import valmedex.detail.actions.BackClickListener;
import valmedex.detail.actions.CollectClickListener;
import valmedex.detail.actions.CollectIconObserver;
import valmedex.detail.actions.DetailCountObserver;
import valmedex.detail.actions.DetailViewModel;
import valmedex.detail.actions.DownloadClickListener;
import valmedex.detail.actions.MoreMenuClickListener;
import valmedex.detail.actions.UrlMapper;

import kotlin.jvm.internal.Intrinsics;

import screen.ScreenUtils;

import share.ShareSheet;

public final class DetailPageTitleComponent extends ValmeDexUiComponent {
    public View mBackView;
    public ImageView mCollectView;
    public View mContentView;
    public View mDownloadView;
    public View mMoreView;
    /**
     * The same object passed to the superclass; the update methods read the current work from it.
     */
    public final DetailViewModel model;
    public ShareSheet sheet;
    public View mPublishView;
    public View mShareView;

    public DetailPageTitleComponent(DetailViewModel detailViewModel) {
        super(detailViewModel);
        Intrinsics.checkNotNullParameter(detailViewModel, "model");
        this.model = detailViewModel;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        DetailViewModel detailViewModel = (DetailViewModel) fenmeRexModel;
        Intrinsics.checkNotNullParameter(detailViewModel, "data");
        View contentView = this.mContentView;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentView");
            contentView = null;
        }
        ScreenUtils.adjust(contentView);
        detailViewModel.urlMapper = new UrlMapper(detailViewModel, this);
        View backView = this.mBackView;
        if (backView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackView");
            backView = null;
        }
        backView.setOnClickListener(new BackClickListener(detailViewModel));
        ImageView collectView = this.mCollectView;
        if (collectView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
            collectView = null;
        }
        collectView.setOnClickListener(new CollectClickListener(detailViewModel));
        View downloadView = this.mDownloadView;
        if (downloadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadView");
            downloadView = null;
        }
        downloadView.setOnClickListener(new DownloadClickListener(detailViewModel));
        // Both button states are computed from the work that is current at bind time.
        updatePublishButton();
        updateShareButton();
        observeData(detailViewModel.getCurrentIndexLiveData(), new DetailCountObserver<>(this));
        observeData(detailViewModel.getFavoredLiveData(), new CollectIconObserver<>(this));
        observeKlData(detailViewModel.getLoadingState4(), new ActionVisibilityObserver<>(this, detailViewModel));
        View moreView = this.mMoreView;
        if (moreView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMoreView");
            moreView = null;
        }
        moreView.setOnClickListener(new MoreMenuClickListener(this, detailViewModel));
        // The destroy observer is registered only when a lifecycle is available; without one, no
        // result event is posted.
        Lifecycle currentLifecycle = currentLifecycle();
        if (currentLifecycle != null) {
            currentLifecycle.addObserver(new PageTitleDestroyObserver(detailViewModel));
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558658;
    }

    @Override
    public void setupViews() {
        this.mBackView = findView(R.id.valmedex_detail_page_back);
        this.mCollectView = (ImageView) findView(R.id.valmedex_detail_page_collect);
        this.mMoreView = findView(R.id.valmedex_detail_page_more);
        this.mContentView = findView(R.id.valmedex_title_content);
        this.mShareView = findView(R.id.valmedex_title_btn_share);
        this.mPublishView = findView(R.id.valmedex_title_btn_publish);
        this.mDownloadView = findView(R.id.valmedex_title_btn_download);
    }

    /**
     * With no current work, the button is hidden and nothing else changes; with one, its alpha and
     * click behaviour are set from that work.
     */
    public final void updatePublishButton() {
        WorkItem currentWork = this.model.getCurrentWork();
        if (currentWork == null) {
            View publishView = this.mPublishView;
            if (publishView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                publishView = null;
            }
            publishView.setVisibility(View.GONE);
        }
        final WorkItem work = this.model.getCurrentWork();
        if (work != null) {
            View target = null;
            // Publishing is only possible for finished, non-audio works that allow it.
            if (!work.getAllowPublish() || work.isRunningStatus() || work.isFailureStatus() || work.isAudio()) {
                View dimmedView = this.mPublishView;
                if (dimmedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                    dimmedView = null;
                }
                // Dimmed buttons still take clicks; PublishClickListener explains the reason with
                // a toast.
                dimmedView.setAlpha(0.5f);
                View listenerView = this.mPublishView;
                if (listenerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                } else {
                    target = listenerView;
                }
                // Returns so that the enabled listener below never replaces the toast listener.
                target.setOnClickListener(new PublishClickListener(work, this));
                return;
            }
            View enabledView = this.mPublishView;
            if (enabledView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                enabledView = null;
            }
            // Resets the alpha in case an earlier call dimmed the button.
            enabledView.setAlpha(1.0f);
            View listenerView = this.mPublishView;
            if (listenerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
            } else {
                target = listenerView;
            }
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    FenmeRexModel.IntAction intAction;
                    WorkItem selectedWork = ((DetailViewModel) DetailPageTitleComponent.this.getViewModel()).getCurrentWork();
                    String publishStatus = selectedWork != null ? selectedWork.getPublishStatus() : null;
                    if (Intrinsics.areEqual(publishStatus, PublishStatus.UNPUBLISHED.getDesc()) && (intAction = ((DetailViewModel) DetailPageTitleComponent.this.getViewModel()).cancelEvent) != null) {
                        intAction.invoke(0);
                    }
                }
            });
        }
    }

    /**
     * Same pattern as updatePublishButton, but without the allow-publish check, so every finished
     * work that is not audio is enabled.
     */
    public final void updateShareButton() {
        WorkItem currentWork = this.model.getCurrentWork();
        if (currentWork == null) {
            View shareView = this.mShareView;
            if (shareView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShareView");
                shareView = null;
            }
            shareView.setVisibility(View.GONE);
        }
        WorkItem work = this.model.getCurrentWork();
        if (work != null) {
            View target = null;
            if (work.isRunningStatus() || work.isFailureStatus() || work.isAudio()) {
                View dimmedView = this.mShareView;
                if (dimmedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mShareView");
                    dimmedView = null;
                }
                dimmedView.setAlpha(0.5f);
                View listenerView = this.mShareView;
                if (listenerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mShareView");
                } else {
                    target = listenerView;
                }
                target.setOnClickListener(new ShareClickListener(work));
                return;
            }
            View listenerView = this.mShareView;
            if (listenerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShareView");
            } else {
                target = listenerView;
            }
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // Fires reportEvent with 0 when it is set; with no handler the click does
                    // nothing.
                    FenmeRexModel.IntAction intAction = DetailPageTitleComponent.this.model.reportEvent;
                    if (intAction != null) {
                        intAction.invoke(0);
                    }
                }
            });
        }
    }
}
