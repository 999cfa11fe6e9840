/*
 * Builds the title bar of the asset detail page: setupViews looks up the back, collect, more,
 * content, share, publish and download views, and onBindModel then wires their click listeners and
 * subscribes observers to the AssetDetailViewModel's live values. updatePublishButton and
 * updateShareButton recompute two buttons from the model's current work, hiding, dimming or fully
 * enabling each. Every view field is assigned only in setupViews, so any method that reads one
 * before setupViews runs throws an uninitialized-property exception.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.internal.Intrinsics;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import screen.DisplayUtils;

import app.valmedex.detail.AssetDetailViewModel;
import app.valmedex.detail.CollectStateObserver;
import app.valmedex.detail.ComponentRefreshObserver;
import app.valmedex.detail.DownloadVisibilityObserver;
import searchhistory.ExpandClickListener;
import valmedex.feed.title.FavoriteClickListener;
import app.valmedex.detail.InfoClickListener;
import valmedex.detail.component.MoreMenuClickListener;
import app.valmedex.detail.WorkIdMatchListener;

import app.valmedex.widget.PopupMenu;

public final class DalriNorPageTitle extends ValmeDexUiComponent {
    public View backView;
    public ImageView collectView;
    public View contentView;
    public View downloadView;
    public PopupMenu helper;
    public View moreView;
    /**
     * This is the same object handed to super, kept with its concrete type so the update methods
     * can read getCurrentWork and the callbacks without casting.
     */
    public final AssetDetailViewModel model;
    public View publishView;
    public View shareView;

    public DalriNorPageTitle(AssetDetailViewModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    @Override
    public void setupViews() {
        this.backView = findView(R.id.valmedex_detail_page_back);
        this.collectView = (ImageView) findView(R.id.valmedex_detail_page_collect);
        this.moreView = findView(R.id.valmedex_detail_page_more);
        this.contentView = findView(R.id.valmedex_title_content);
        this.shareView = findView(R.id.valmedex_title_btn_share);
        this.publishView = findView(R.id.valmedex_title_btn_publish);
        this.downloadView = findView(R.id.valmedex_title_btn_download);
    }

    /**
     * Publish has three states: hidden with no current work, half alpha with the work's own
     * listener when publishing is disallowed or the work is running, failed or audio, and fully
     * opaque otherwise; for example, an allowed, finished, non-audio work gets alpha 1.0.
     */
    public final void updatePublishButton() {
        View view = null;
        // With no work only the visibility changes, and any listener attached on an earlier call
        // stays on the view.
        if (this.model.getCurrentWork() == null) {
            View hidden = this.publishView;
            if (hidden == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                hidden = null;
            }
            hidden.setVisibility(View.GONE);
        }
        ValmeDexWorkItem work = this.model.getCurrentWork();
        if (work != null) {
            // Any one of these four conditions dims the button, but it stays visible and
            // clickable, passing the click to PublishClickListener along with the work captured
            // now.
            if (!work.getAllowPublish() || work.isRunningStatus() || work.isFailureStatus() || work.isAudio()) {
                View dimmed = this.publishView;
                if (dimmed == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                    dimmed = null;
                }
                dimmed.setVisibility(View.VISIBLE);
                dimmed.setAlpha(0.5f);
                View target = this.publishView;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                } else {
                    view = target;
                }
                view.setOnClickListener(new PublishClickListener(work, this));
                // Returning here keeps the enabled branch below from overwriting the alpha and the
                // listener.
                return;
            }
            View enabled = this.publishView;
            if (enabled == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
                enabled = null;
            }
            enabled.setVisibility(View.VISIBLE);
            enabled.setAlpha(1.0f);
            View target = this.publishView;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishView");
            } else {
                view = target;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The work is read again when the click happens, so a selection change made
                    // after this method ran is seen by the click.
                    ValmeDexWorkItem currentWork = ((AssetDetailViewModel) DalriNorPageTitle.this.getBizModel()).getCurrentWork();
                    // Only unpublished works may be published from the title bar
                    if (Intrinsics.areEqual(currentWork != null ? currentWork.getPublishStatus() : null, PublishStatus.UNPUBLISHED.getDesc())) {
                        FenmeRexModel.IntAction refreshCallback = ((AssetDetailViewModel) DalriNorPageTitle.this.getBizModel()).refreshCallback;
                        if (refreshCallback != null) {
                            refreshCallback.accept(0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses the same three-state logic as updatePublishButton without the allow-publish check:
     * running, failed or audio works dim the button, and every other work gets full opacity.
     */
    public final void updateShareButton() {
        View view = null;
        if (this.model.getCurrentWork() == null) {
            View hidden = this.shareView;
            if (hidden == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShareView");
                hidden = null;
            }
            hidden.setVisibility(View.GONE);
        }
        ValmeDexWorkItem work = this.model.getCurrentWork();
        if (work != null) {
            if (work.isRunningStatus() || work.isFailureStatus() || work.isAudio()) {
                View dimmed = this.shareView;
                if (dimmed == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mShareView");
                    dimmed = null;
                }
                dimmed.setVisibility(View.VISIBLE);
                dimmed.setAlpha(0.5f);
                View target = this.shareView;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mShareView");
                } else {
                    view = target;
                }
                // This listener captures the work as it is now and acts only when that work is
                // audio.
                view.setOnClickListener(new ShareClickListener(work));
                return;
            }
            View target = this.shareView;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShareView");
            } else {
                view = target;
            }
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1.0f);
            // shareCallback is read from the model at click time, so a callback assigned after
            // binding is still used; while it is null the click does nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    FenmeRexModel.IntAction shareCallback = DalriNorPageTitle.this.model.shareCallback;
                    if (shareCallback != null) {
                        shareCallback.accept(0);
                    }
                }
            });
        }
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        // The casts and the view accesses below depend on setupViews having run first and on data
        // being an AssetDetailViewModel.
        AssetDetailViewModel assetDetailViewModel = (AssetDetailViewModel) data;
        Intrinsics.checkNotNullParameter(assetDetailViewModel, "data");
        View content = this.contentView;
        View target = null;
        if (content == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentView");
            content = null;
        }
        DisplayUtils.applyStatusBarPadding(content);
        // Assignment overwrites any previous messageHandler on the model, so after repeated binds
        // only this component's listener remains.
        assetDetailViewModel.messageHandler = new WorkIdMatchListener(assetDetailViewModel, this);
        View back = this.backView;
        if (back == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackView");
            back = null;
        }
        back.setOnClickListener(new InfoClickListener(assetDetailViewModel));
        ImageView collect = this.collectView;
        if (collect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCollectView");
            collect = null;
        }
        collect.setOnClickListener(new FavoriteClickListener(assetDetailViewModel));
        View download = this.downloadView;
        if (download == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadView");
            download = null;
        }
        download.setOnClickListener(new ExpandClickListener(assetDetailViewModel));
        // The publish and share states are computed once here from the current work before any
        // observers are attached.
        updatePublishButton();
        updateShareButton();
        // The selected index, favored state and enabled state each get an observer that holds this
        // component, registered through the base class's observe helpers.
        observe(assetDetailViewModel.getSelectedIndexLive(), new ComponentRefreshObserver<>(this));
        observe(assetDetailViewModel.getFavoredLive(), new CollectStateObserver<>(this));
        observeData(assetDetailViewModel.getEnabledState(), new DownloadVisibilityObserver<>(this, assetDetailViewModel));
        View more = this.moreView;
        if (more == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMoreView");
        } else {
            target = more;
        }
        target.setOnClickListener(new MoreMenuClickListener(this, assetDetailViewModel));
        // getOwnerLifecycle can return null, and in that case no lifecycle observer is added.
        Lifecycle lifecycle = getOwnerLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(new DalriNorPageTitle9(assetDetailViewModel));
        }
    }

    @Override
    public int getLayoutRes() {
        // A fixed resource id is returned on every call.
        return 2131558723;
    }
}
