/*
 * Renders one feed row for a generated-video item and picks its look from the first work item's
 * status: a guide-header video, a failure panel, a running placeholder with a wait-time tip, or a
 * finished video. setupViews caches every view and must run before the other methods, because each
 * view field throws when it is read before being set. onViewCreated adds the prompt and footer
 * child components. bindItem feeds them the row data, sizes the video container, starts a manifest
 * prefetch, and sets visibility, tip text and click listeners. The nested model holds autoPlay,
 * position and trackType, and its Action2 intents reach a PlaybackStateHandler through
 * onBindModel. The lifecycle callbacks pause, resume or release the player and cancel the
 * prefetch.
 */
package app.valmedex.detail;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.exception.AppContext;
import app.insets.ImageRequestFactory;
import app.insets.ImageViewUtilsKt;
import app.insets.NavigationBarHelper;
import app.bramevio.ValmeDexUserCenter;

import airesponse.OmniItemData;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType;
import com.velbeno.gifshow.valmedex.create.model.KlOmniVideoSizeType;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.feed.item.VseParams;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;
import com.velbeno.gifshow.widget.OmniRvVideoView;
import com.velbeno.utility.KLogger;

import storage.KeyValueStore;

import detailfeed.DetailFeedPageHost;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import omni.OmniWaitDescUtils;
import omni.SecondCallbackLinkSpan;
import omni.ThirdCallbackLinkSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listitem.ItemModel;

import app.evmero.report.EvmeroLogger;

/**
 * Row component whose view fields are assigned in setupViews. workItem is refreshed by every
 * bindItem and read again by onResume and releaseVideo, so those callbacks act on the most
 * recently bound item.
 */
public final class OmniItemComponent extends ValmeDexRecycleItemComponent {

    /**
     * Card that wraps the player. bindItem rewrites its layout params, visibility and click
     * listener on every bind, according to the item's type and status.
     */
    public CardView mVideoContainer;

    /**
     * Image view that is shown only while the work item is running. It holds an animated
     * placeholder that is loaded at most once per row data.
     */
    public KwaiImageView mKivPlaceholder;

    /**
     * Player view that carries the duration reporter installed in setupViews. Lifecycle callbacks
     * pause, resume and release it.
     */
    public OmniRvVideoView mVideoView;

    /**
     * First element of the bound item's work list. It is null when the list is null or empty, and
     * in that case onResume does nothing and releaseVideo cancels the prefetch under the key
     * "null".
     */
    @Nullable
    public ValmeDexWorkItem workItem;

    /**
     * Tip that receives the wait-time text when the user is VIP. The failure, success and guide
     * branches hide it.
     */
    public TextView vipTip;

    /**
     * Tip that receives the wait-time text with its tappable guide link when the user is not VIP.
     * It is the only tip given a link movement method.
     */
    public TextView noVipTip;

    /**
     * Full-screen button, shown only for guide-header rows and hidden in every other branch.
     */
    public ImageView ivFullScreen;

    /**
     * Error panel, shown only for a failed work item whose task is either successful or still
     * running.
     */
    public FrameLayout flCreateError;
    /**
     * Set the first time bindItem runs, so bindChildComponents is called once per component
     * instance. Later binds reach the children only through promptModel and footerModel.
     */
    private boolean childrenBound;

    /**
     * Play button, used only on guide-header rows, where its visibility follows the work item's
     * user-pause flag.
     */
    public ImageView ivPlayBtn;

    /**
     * Root constraint layout of the row, looked up by id in setupViews.
     */
    public ConstraintLayout mRootLayout;

    /**
     * Child model created from this component's view model in a field initializer, which runs
     * after super(omniItemModel) returns. bindItem pushes each new row's data into it.
     */
    @NotNull
    public final OmniPromptComponent.PromptModel promptModel = ((OmniItemModel) getViewModel()).createModel(OmniPromptComponent.PromptModel.class);

    /**
     * Footer child model, created the same way as promptModel. Its actions are refreshed from the
     * row data on every bind.
     */
    @NotNull
    public final FooterComponent.FooterModel footerModel = ((OmniItemModel) getViewModel()).createModel(FooterComponent.FooterModel.class);

    /**
     * Returns the row layout as a raw resource id. Every id looked up in setupViews and
     * onViewCreated must exist in that layout, or findViewById yields null and later casts or
     * reads fail.
     */
    @Override
    public int getLayoutRes() {
        return 2131558958;
    }

    /**
     * Model shared between the list and this component. It carries the play state the list sets
     * and the intent types the component listens for.
     */
    public static final class OmniItemModel extends ValmeDexRecycleItemViewModel {
        /**
         * When true, onResume does not resume the player, so playback is left to whatever drives
         * autoPlay.
         */
        public boolean autoPlay;
        /**
         * onResume compares this against the component's getPosition() and resumes only when they
         * match.
         */
        public int position;
        /**
         * Track type whose value is attached to every duration report sent by the reporter built
         * in setupViews.
         */
        @NotNull
        public ValmeDexFeedTrackType trackType;

        /**
         * Plain accessor read by onResume.
         */
        public final boolean isAutoPlay() {
            return this.autoPlay;
        }

        /**
         * Plain setter for the flag that onResume checks.
         */
        public final void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        /**
         * Base type of the intents registered by the model constructor and subscribed in
         * onBindModel. PlayItem, StopItem and OpenResult are its three subclasses shown here.
         */
        public static abstract class Action2 {
            public Action2() {
            }

            /**
             * The marker overload only delegates to the no-arg constructor. The subclasses call it
             * with null.
             */
            public Action2(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Intent that names one list position. Equality and hashing depend on that position
             * alone.
             */
            public static final class PlayItem extends Action2 {
                /**
                 * The single row position this intent refers to.
                 */
                public final int position;

                public final int getPosition() {
                    return this.position;
                }

                /**
                 * Stores the position as given; no range check is made, so negative values pass
                 * through.
                 */
                public PlayItem(int position) {
                    super((DefaultConstructorMarker) null);
                    this.position = position;
                }

                /**
                 * Equality by position. Two PlayItem(3) instances are equal.
                 */
                @Override
                public boolean equals(@Nullable Object obj) {
                    // Identity shortcut, checked before the type and value comparison.
                    if (this == obj) {
                        return true;
                    }
                    // Any object that is not a PlayItem, including null, compares unequal.
                    if (!(obj instanceof PlayItem) || this.position != ((PlayItem) obj).position) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    // A non-sentinel PatchProxy result replaces the hash. Otherwise
                    // Integer.hashCode returns the position itself, so PlayItem(7) hashes to 7,
                    // which is consistent with equals.
                    Object proxyResult = PatchProxy.apply(this, PlayItem.class, "4");
                    return proxyResult != PatchProxyResult.class ? ((Number) proxyResult).intValue() : Integer.hashCode(this.position);
                }

                @Override
                @NotNull
                public String toString() {
                    // Without a PatchProxy override, PlayItem(3) prints as "PlayItem(position=3)".
                    Object proxyResult = PatchProxy.apply(this, PlayItem.class, "3");
                    return proxyResult != PatchProxyResult.class ? (String) proxyResult : "PlayItem(position=" + this.position + ')';
                }
            }

            /**
             * Intent that carries a list of row positions. Equality and hashing follow the list's
             * contents and order.
             */
            public static final class StopItem extends Action2 {
                /**
                 * Positions held by reference as passed in. The list is not copied here.
                 */
                @NotNull
                public final List<Integer> positions;

                public StopItem(@NotNull List<Integer> list) {
                    super((DefaultConstructorMarker) null);
                    // Throws when the list is null, so positions is never null afterwards.
                    Intrinsics.checkNotNullParameter(list, "positions");
                    this.positions = list;
                }

                /**
                 * Asks PatchProxy first; a non-sentinel result is returned as the answer.
                 */
                @Override
                public boolean equals(@Nullable Object obj) {
                    Object proxyResult = PatchProxy.applyOneRefs(obj, this, StopItem.class, "5");
                    if (proxyResult != PatchProxyResult.class) {
                        return ((Boolean) proxyResult).booleanValue();
                    }
                    if (this == obj) {
                        return true;
                    }
                    // Intrinsics.areEqual compares the lists with equals, so StopItem([1, 2])
                    // equals another StopItem([1, 2]) but not StopItem([2, 1]).
                    if (!(obj instanceof StopItem) || !Intrinsics.areEqual(this.positions, ((StopItem) obj).positions)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    Object proxyResult = PatchProxy.apply(this, StopItem.class, "4");
                    // Uses List.hashCode, which is built from the elements in order, so it agrees
                    // with the equals above.
                    return proxyResult != PatchProxyResult.class ? ((Number) proxyResult).intValue() : this.positions.hashCode();
                }

                @Override
                @NotNull
                public String toString() {
                    Object proxyResult = PatchProxy.apply(this, StopItem.class, "3");
                    // With no override, a StopItem with [1, 2] prints as "StopItem(positions=[1,
                    // 2])".
                    return proxyResult != PatchProxyResult.class ? (String) proxyResult : "StopItem(positions=" + this.positions + ')';
                }
            }

            /**
             * Intent that carries one work item. Equality and hashing delegate to that work item.
             */
            public static final class OpenResult extends Action2 {
                @NotNull
                public final ValmeDexWorkItem workItem;

                public OpenResult(@NotNull ValmeDexWorkItem valmeDexWorkItem) {
                    super((DefaultConstructorMarker) null);
                    // Rejects a null work item, so the field is always non-null.
                    Intrinsics.checkNotNullParameter(valmeDexWorkItem, "workItem");
                    this.workItem = valmeDexWorkItem;
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    // A non-sentinel PatchProxy answer wins over the comparison below.
                    Object proxyResult = PatchProxy.applyOneRefs(obj, this, OpenResult.class, "5");
                    if (proxyResult != PatchProxyResult.class) {
                        return ((Boolean) proxyResult).booleanValue();
                    }
                    if (this == obj) {
                        return true;
                    }
                    // Two OpenResult intents are equal when their work items are equal under
                    // ValmeDexWorkItem.equals.
                    if (!(obj instanceof OpenResult) || !Intrinsics.areEqual(this.workItem, ((OpenResult) obj).workItem)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    Object proxyResult = PatchProxy.apply(this, OpenResult.class, "4");
                    // Hash comes from the work item, which matches the equals rule above.
                    return proxyResult != PatchProxyResult.class ? ((Number) proxyResult).intValue() : this.workItem.hashCode();
                }

                @Override
                @NotNull
                public String toString() {
                    Object proxyResult = PatchProxy.apply(this, OpenResult.class, "3");
                    // Fallback text embeds the work item's own toString.
                    return proxyResult != PatchProxyResult.class ? (String) proxyResult : "OpenResult(workItem=" + this.workItem + ')';
                }
            }
        }

        public OmniItemModel() {
            // When PatchProxy reports that it handled construction, the default field values and
            // the intent registration below are skipped.
            if (PatchProxy.applyVoid(this, OmniItemModel.class, "1")) {
                return;
            }
            // position starts at -1, and onResume compares it with getPosition(). trackType
            // defaults to OMNI and is the value the reporter in setupViews logs.
            this.position = -1;
            this.trackType = ValmeDexFeedTrackType.OMNI;
            // Registers Action2 as an accepted intent type. onBindModel subscribes to the same
            // class, so PlayItem, StopItem and OpenResult reach PlaybackStateHandler.
            registerIntentType(Action2.class);
        }
    }

    /**
     * On destroy, the superclass teardown runs first, then the prefetch is cancelled and the
     * player is released.
     */
    @Override
    public void onDestroy() {
        if (!PatchProxy.applyVoid(this, OmniItemComponent.class, "5")) {
            super.onDestroy();
            releaseVideo();
        }
    }

    /**
     * Unbinding frees the prefetch and the player the same way onDestroy does, so a row detached
     * from its data holds no video resources.
     */
    @Override
    public void unbind() {
        if (!PatchProxy.applyVoid(this, OmniItemComponent.class, "4")) {
            super.unbind();
            releaseVideo();
        }
    }

    /**
     * Recycling pauses the player without releasing it. It also clears the running-placeholder
     * flag on the old data.
     */
    @Override
    public void onRecycle() {
        if (!PatchProxy.applyVoid(this, OmniItemComponent.class, "3")) {
            super.onRecycle();
            // getData() may be null, for example before any bind, so the flag reset is guarded.
            OmniItemData itemData = (OmniItemData) getData();
            if (itemData != null) {
                // bindItem loads the animated placeholder only while this flag is false. Clearing
                // it makes the next bind of this data load the placeholder again into whichever
                // view then shows it.
                itemData.setInitRunningPlaceholder(false);
            }
            // An unset mVideoView throws UninitializedPropertyAccessException here, so onRecycle
            // relies on setupViews having run. The same guard pattern recurs before every view
            // read below.
            OmniRvVideoView omniRvVideoView = this.mVideoView;
            if (omniRvVideoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                omniRvVideoView = null;
            }
            // Pauses only a playing video, so an already stopped player is left untouched.
            if (omniRvVideoView.isPlaying()) {
                OmniRvVideoView omniRvVideoView2 = this.mVideoView;
                if (omniRvVideoView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                    omniRvVideoView2 = null;
                }
                omniRvVideoView2.pause();
            }
        }
    }

    /**
     * Pausing records nothing; onResume decides from the model and the work item whether playback
     * comes back.
     */
    @Override
    public void onPause() {
        if (!PatchProxy.applyVoid(this, OmniItemComponent.class, "10")) {
            super.onPause();
            OmniRvVideoView omniRvVideoView = this.mVideoView;
            if (omniRvVideoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                omniRvVideoView = null;
            }
            // Pauses only when the player reports that it is playing.
            if (omniRvVideoView.isPlaying()) {
                OmniRvVideoView omniRvVideoView2 = this.mVideoView;
                if (omniRvVideoView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                    omniRvVideoView2 = null;
                }
                omniRvVideoView2.pause();
            }
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.applyVoid(this, OmniItemComponent.class, "9")) {
            super.onResume();
            // Resumes only when this row is at the position the model names. For example,
            // getPosition() 4 with model.position 4 passes, while 5 skips.
            if (getPosition() == ((OmniItemModel) getModel()).position) {
                ValmeDexWorkItem valmeDexWorkItem = this.workItem;
                // A resume also needs a bound work item, no user pause, and autoPlay false. For
                // example, if the user tapped pause, isUserPause is true and the video stays
                // paused after onResume.
                if (valmeDexWorkItem != null && !valmeDexWorkItem.isUserPause() && !((OmniItemModel) getModel()).isAutoPlay()) {
                    OmniRvVideoView omniRvVideoView = this.mVideoView;
                    if (omniRvVideoView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                        omniRvVideoView = null;
                    }
                    omniRvVideoView.resume();
                }
            }
        }
    }

    /**
     * Cancels the prefetch and releases the player. unbind and onDestroy call it.
     */
    public final void releaseVideo() {
        if (!PatchProxy.applyVoid(this, OmniItemComponent.class, "6")) {
            ValmeDexPrefetchManager a = ValmeDexPrefetchManager.Companion.getInstance();
            ValmeDexWorkItem valmeDexWorkItem = this.workItem;
            // The cancel key is built exactly as bindItem's prefetch key. workId 42 gives "42",
            // and a null work item gives "null", so each cancel matches its prefetch.
            a.cancel(String.valueOf(valmeDexWorkItem != null ? Long.valueOf(valmeDexWorkItem.getWorkId()) : null));
            OmniRvVideoView omniRvVideoView = this.mVideoView;
            if (omniRvVideoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                omniRvVideoView = null;
            }
            // Only a player whose initialized flag is set is released, so a row that never started
            // playback skips release().
            if (omniRvVideoView.initialized) {
                OmniRvVideoView omniRvVideoView2 = this.mVideoView;
                if (omniRvVideoView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                    omniRvVideoView2 = null;
                }
                omniRvVideoView2.release();
            }
        }
    }

    /**
     * Attaches the prompt component to the header view stub and the footer component to the footer
     * view stub. Their models are the fields created above.
     */
    @Override
    public void onViewCreated(FenmeRexModel fenmeRexModel) {
        OmniItemModel omniItemModel = (OmniItemModel) fenmeRexModel;
        // When PatchProxy handles the call, no child components are added.
        if (!PatchProxy.applyVoidOneRefs(omniItemModel, this, OmniItemComponent.class, "8")) {
            Intrinsics.checkNotNullParameter(omniItemModel, "data");
            addChildComponent(new OmniPromptComponent(this.promptModel), R.id.valmedex_view_stub_item_header);
            addChildComponent(new FooterComponent(this.footerModel), R.id.valmedex_view_stub_item_footer);
        }
    }

    /**
     * Passes the model to the superclass and rejects null. The superclass call has already run
     * when the null check happens.
     */
    public OmniItemComponent(@NotNull OmniItemModel omniItemModel) {
        super(omniItemModel);
        Intrinsics.checkNotNullParameter(omniItemModel, "model");
    }

    /**
     * Caches every view the row touches and installs the duration reporter on the player. bindItem
     * and the lifecycle callbacks read these fields afterwards.
     */
    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, OmniItemComponent.class, "7")) {
            this.mRootLayout = (ConstraintLayout) findViewById(R.id.cl_omni_item_root);
            this.mVideoContainer = (CardView) findViewById(R.id.valmedex_video_container);
            OmniRvVideoView videoView = (OmniRvVideoView) findViewById(R.id.valmedex_video_player);
            // Reporter handed to the player. Each report builds a VSE event from the row's track
            // type, the duration and the extra info, then sends it through EvmeroLogger.
            DetailFeedPageHost reporter = new DetailFeedPageHost() {
                @Override
                public void report(long duration, String extra) {
                    if (PatchProxy.applyVoidLongObject(getClass(), "1", this, duration, extra)) {
                        return;
                    }
                    KLogger.info("ValmeDexOmniVideoComponent", "real report duration");
                    VseParams.Builder builder = VseParams.Companion.newBuilder();
                    // The track type is read when a report fires, not when setupViews runs, so a
                    // later change to the model's trackType shows up in the next report.
                    builder.setTrackType(((OmniItemModel) OmniItemComponent.this.getViewModel()).trackType.getValue());
                    VseParams.Builder durationBuilder = builder.setDuration(duration);
                    // A null extra becomes the empty string, so the builder never receives null.
                    durationBuilder.setExtraInfo(extra == null ? "" : extra);
                    EvmeroLogger.reportVseEvent(durationBuilder.build().toEvent());
                }
            };
            // The reporter is attached before the player is stored in mVideoView, so the field
            // only ever holds a player that already has its reporter.
            videoView.reporter = reporter;
            this.mVideoView = videoView;
            this.mKivPlaceholder = (KwaiImageView) findViewById(R.id.kiv_running_placeholder);
            this.vipTip = (TextView) findViewById(R.id.tv_vip_creating);
            this.noVipTip = (TextView) findViewById(R.id.tv_tip);
            this.ivFullScreen = (ImageView) findViewById(R.id.iv_full_screen);
            this.flCreateError = (FrameLayout) findViewById(R.id.fl_create_error);
            this.ivPlayBtn = (ImageView) findViewById(R.id.iv_play_btn);
        }
    }

    /**
     * Subscribes a PlaybackStateHandler to Action2 intents on this model, with this component as
     * owner.
     */
    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        OmniItemModel omniItemModel = (OmniItemModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(omniItemModel, this, OmniItemComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(omniItemModel, "data");
            omniItemModel.onInAction(this, OmniItemModel.Action2.class, new PlaybackStateHandler(this, omniItemModel));
        }
    }

    /**
     * Binds one row. It updates the child models, sizes the video container, takes the first work
     * item, anchors and prefetches the video, loads the cover, and then sets visibility and
     * listeners for the guide, failure, running or success case.
     */
    @Override
    public void bindItem(ItemModel itemModel, int i) {
        OmniItemData omniItemData = (OmniItemData) itemModel;
        // When PatchProxy handles the bind, nothing below runs, including the child binding and
        // the prefetch.
        if (!PatchProxy.applyVoidObjectInt(OmniItemComponent.class, "2", this, omniItemData, i)) {
            Intrinsics.checkNotNullParameter(omniItemData, "data");
            // The child models are updated on every bind, before the one-time child binding below.
            this.promptModel.setInfo(omniItemData);
            this.footerModel.refreshActions(omniItemData);
            // The prompt and footer rows bind once, with the first item (as the picture row's do);
            // later items reach them through their models.
            if (!this.childrenBound) {
                this.childrenBound = true;
                bindChildComponents();
            }
            CardView cardView = this.mVideoContainer;
            if (cardView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                cardView = null;
            }
            // Layout params are rewritten only when they are ConstraintLayout params. Otherwise
            // the container keeps its current size and the ratio logic is skipped.
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams;
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
            } else {
                constraintParams = null;
            }
            // Stays false unless a guide-header row's work item has its user-pause flag set.
            boolean isUserPause = false;
            if (constraintParams != null) {
                if (omniItemData.getLocalType() == KLOmniLocalType.GuideHeader) {
                    // Guide header: full width and a constrained height, so the height comes from
                    // 16:9. A 360 px wide container gets about 202 px of height.
                    constraintParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    constraintParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
                    constraintParams.dimensionRatio = "16:9";
                } else {
                    // videoSizeType gives the size type and a width:height ratio string, which
                    // becomes the container's dimensionRatio.
                    Pair<KlOmniVideoSizeType, String> videoSizeType = omniItemData.videoSizeType();
                    KlOmniVideoSizeType component1 = videoSizeType.component1();
                    String component2 = videoSizeType.component2();
                    // FixedWidth fills the width and takes the height from the ratio; for example,
                    // "1:1" on a 300 px wide row gives 300 px of height.
                    if (component1 == KlOmniVideoSizeType.FixedWidth) {
                        constraintParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                        constraintParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
                    } else {
                        // Any other type fixes the height at 218 dp and takes the width from the
                        // ratio. For example, "9:16" gives about 218 × 9 / 16 ≈ 123 dp of width.
                        constraintParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
                        constraintParams.height = AppContext.dpToPx(218.0f);
                    }
                    constraintParams.dimensionRatio = component2;
                }
                CardView cardView2 = this.mVideoContainer;
                if (cardView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                    cardView2 = null;
                }
                // Setting the params back on the card makes the new size and ratio take effect.
                cardView2.setLayoutParams(constraintParams);
            }
            ArrayList<ValmeDexWorkItem> workList = omniItemData.getWorkList();
            // firstOrNull returns null for an empty list, and a null list also yields null. Every
            // later use of workItem handles the null case.
            this.workItem = workList != null ? (ValmeDexWorkItem) CollectionsKt.firstOrNull(workList) : null;
            OmniRvVideoView omniRvVideoView = this.mVideoView;
            if (omniRvVideoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                omniRvVideoView = null;
            }
            ValmeDexWorkItem workItem2 = this.workItem;
            Long workId;
            if (workItem2 != null) {
                workId = workItem2.getWorkId();
            } else {
                workId = null;
            }
            // The player is anchored with the hash of the work id. A row with no work item uses 0.
            setAnchor(omniRvVideoView, workId != null ? workId.hashCode() : 0);
            ValmeDexPrefetchManager a = ValmeDexPrefetchManager.Companion.getInstance();
            ValmeDexWorkItem workItem3 = this.workItem;
            // The prefetch key is "null" when there is no work item, and the manifest falls back
            // to the empty string.
            String workIdText = String.valueOf(workItem3 != null ? Long.valueOf(workItem3.getWorkId()) : null);
            ValmeDexWorkItem workItem4 = this.workItem;
            String manifest;
            if (workItem4 == null || (manifest = workItem4.manifestContent()) == null) {
                manifest = "";
            }
            // Starts a video prefetch for this item with no extra parameters. releaseVideo cancels
            // it under the same key.
            a.prefetch(workIdText, manifest, ValmeDexPrefetchManager.Type.Video, MapsKt.emptyMap());
            OmniRvVideoView omniRvVideoView2 = this.mVideoView;
            if (omniRvVideoView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                omniRvVideoView2 = null;
            }
            ValmeDexWorkItem workItem5 = this.workItem;
            String coverUrl;
            // The cover falls back to an empty URL when there is no work item or no cover, so only
            // the placeholder drawable shows.
            if (workItem5 == null || (coverUrl = workItem5.coverUrl()) == null) {
                coverUrl = "";
            }
            // The cover view is made visible unless the player has flagged its cover as hidden.
            if (!omniRvVideoView2.coverHidden) {
                NavigationBarHelper.INSTANCE.showView(omniRvVideoView2.coverView);
            }
            // The placeholder drawable is set before the load starts, so it shows until the sized
            // cover image arrives.
            omniRvVideoView2.coverView.setPlaceHolderImage(AppContext.getDrawable(2131232566));
            ImageViewUtilsKt.loadImageSized(omniRvVideoView2.coverView, coverUrl, 1440, 560);
            // Guide-header rows always show the player and the container with full-screen enabled,
            // whatever the work item's status.
            if (omniItemData.getLocalType() == KLOmniLocalType.GuideHeader) {
                NavigationBarHelper helper = NavigationBarHelper.INSTANCE;
                OmniRvVideoView omniRvVideoView3 = this.mVideoView;
                if (omniRvVideoView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                    omniRvVideoView3 = null;
                }
                helper.showView(omniRvVideoView3);
                CardView cardView3 = this.mVideoContainer;
                if (cardView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                    cardView3 = null;
                }
                helper.showView(cardView3);
                KwaiImageView kwaiImageView = this.mKivPlaceholder;
                if (kwaiImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mKivPlaceholder");
                    kwaiImageView = null;
                }
                // The running placeholder and the error panel are hidden so that nothing covers
                // the guide video.
                helper.hideView(kwaiImageView);
                ImageView imageView = this.ivFullScreen;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivFullScreen");
                    imageView = null;
                }
                helper.showView(imageView);
                FrameLayout frameLayout = this.flCreateError;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("flCreateError");
                    frameLayout = null;
                }
                helper.hideView(frameLayout);
                // A row view that showed a running task's wait tip before shows none for the guide.
                helper.hideView(this.vipTip);
                helper.hideView(this.noVipTip);
                ImageView imageView2 = this.ivPlayBtn;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPlayBtn");
                    imageView2 = null;
                }
                // isUserPause stays false when there is no work item, so the play button is
                // hidden.
                ValmeDexWorkItem workItem6 = this.workItem;
                if (workItem6 != null && workItem6.isUserPause()) {
                    isUserPause = true;
                }
                // Play button is only visible while the user has paused the video
                if (!PatchProxy.applyVoidObjectBoolean(NavigationBarHelper.class, "31", helper, imageView2, isUserPause)) {
                    // The play button is shown when paused and hidden otherwise. The visible
                    // button then signals that a tap on the container will resume playback.
                    if (isUserPause) {
                        if (imageView2 != null) {
                            helper.showView(imageView2);
                        }
                    } else if (imageView2 != null) {
                        helper.hideView(imageView2);
                    }
                }
                CardView cardView4 = this.mVideoContainer;
                if (cardView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                    cardView4 = null;
                }
                // Tapping the container goes to a throttled listener bound to this component. The
                // full-screen button gets its own listener.
                helper.setThrottledClickListener(cardView4, new TogglePlaybackListener(this));
                ImageView imageView3 = this.ivFullScreen;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivFullScreen");
                    imageView3 = null;
                }
                helper.setThrottledClickListener(imageView3, new OpenGuideVideoListener(this));
            } else {
                // Non-guide rows never show the full-screen or play buttons. The visible views
                // depend on the work item's status, checked as failure, then running, then
                // success.
                NavigationBarHelper helper2 = NavigationBarHelper.INSTANCE;
                ImageView imageView4 = this.ivFullScreen;
                if (imageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivFullScreen");
                    imageView4 = null;
                }
                helper2.hideView(imageView4);
                ImageView imageView5 = this.ivPlayBtn;
                if (imageView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPlayBtn");
                    imageView5 = null;
                }
                helper2.hideView(imageView5);
                ValmeDexWorkItem workItem7 = this.workItem;
                // Failed work item. The container and error panel are hidden together when the
                // task is absent, or is neither successful nor running. They are shown together
                // otherwise.
                if (workItem7 != null && workItem7.isFailureStatus()) {
                    ValmeDexTaskRecord task = omniItemData.getTask();
                    boolean hideContainer = false;
                    // Tracing the cases: a null task gives hideContainer true, a successful task
                    // gives false, a running task gives false, and any other task state gives
                    // true.
                    if (task == null || !task.isSuccess()) {
                        ValmeDexTaskRecord runningTask = omniItemData.getTask();
                        hideContainer = runningTask == null || !runningTask.isRunning();
                    }
                    if (hideContainer) {
                        CardView cardView5 = this.mVideoContainer;
                        if (cardView5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                            cardView5 = null;
                        }
                        helper2.hideView(cardView5);
                        FrameLayout frameLayout2 = this.flCreateError;
                        if (frameLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("flCreateError");
                            frameLayout2 = null;
                        }
                        helper2.hideView(frameLayout2);
                    } else {
                        CardView cardView6 = this.mVideoContainer;
                        if (cardView6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                            cardView6 = null;
                        }
                        helper2.showView(cardView6);
                        FrameLayout frameLayout3 = this.flCreateError;
                        if (frameLayout3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("flCreateError");
                            frameLayout3 = null;
                        }
                        helper2.showView(frameLayout3);
                    }
                    OmniRvVideoView omniRvVideoView4 = this.mVideoView;
                    if (omniRvVideoView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                        omniRvVideoView4 = null;
                    }
                    // A failed row never shows the player or the running placeholder, whether or
                    // not the error panel is visible.
                    helper2.hideView(omniRvVideoView4);
                    helper2.hideView(this.mKivPlaceholder);
                    CardView cardView7 = this.mVideoContainer;
                    if (cardView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                        cardView7 = null;
                    }
                    // The container click is replaced by a shared handler, so a listener from an
                    // earlier bind in another state does not carry over.
                    helper2.setThrottledClickListener(cardView7, ViewClickHandler.INSTANCE);
                    TextView textView = this.vipTip;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vipTip");
                        textView = null;
                    }
                    helper2.hideView(textView);
                    TextView textView2 = this.noVipTip;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("noVipTip");
                        textView2 = null;
                    }
                    // Both tips are hidden, because wait-time text only belongs to running rows.
                    helper2.hideView(textView2);
                } else {
                    ValmeDexWorkItem workItem8 = this.workItem;
                    // Running work item. The container shows the animated placeholder in place of
                    // the player, along with a wait-time tip.
                    if (workItem8 != null && workItem8.isRunningStatus()) {
                        OmniRvVideoView omniRvVideoView5 = this.mVideoView;
                        if (omniRvVideoView5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                            omniRvVideoView5 = null;
                        }
                        helper2.hideView(omniRvVideoView5);
                        CardView cardView8 = this.mVideoContainer;
                        if (cardView8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                            cardView8 = null;
                        }
                        helper2.showView(cardView8);
                        FrameLayout frameLayout4 = this.flCreateError;
                        if (frameLayout4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("flCreateError");
                            frameLayout4 = null;
                        }
                        helper2.hideView(frameLayout4);
                        CardView cardView9 = this.mVideoContainer;
                        if (cardView9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                            cardView9 = null;
                        }
                        // The container click goes to a second shared handler, distinct from the
                        // one used for failed rows.
                        helper2.setThrottledClickListener(cardView9, ViewClickHandler2.INSTANCE);
                        // The animated placeholder is loaded only when this data has not loaded it
                        // yet. Rebinding the same running row therefore does not restart the
                        // request.
                        if (!omniItemData.isInitRunningPlaceholder()) {
                            KwaiBindableImageView kwaiImageView2 = this.mKivPlaceholder;
                            if (kwaiImageView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mKivPlaceholder");
                                kwaiImageView2 = null;
                            }
                            AbstractDraweeControllerBuilder controllerBuilder = ImageRequestFactory.createImageController$default(ImageRequestFactory.INSTANCE,
                                    "https://cdn.example/omni/omni_running_placeholder_v5.webp",
                                    0, 0, 4, null);
                            // Auto-play lets the animated image start as soon as it has loaded,
                            // without a separate start call.
                            controllerBuilder.setAutoPlayAnimations(true);
                            kwaiImageView2.setController(controllerBuilder.build());
                            // Marks the placeholder as loaded for this data. onRecycle clears the
                            // mark again.
                            omniItemData.setInitRunningPlaceholder(true);
                        }
                        KwaiImageView kwaiImageView3 = this.mKivPlaceholder;
                        if (kwaiImageView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mKivPlaceholder");
                            kwaiImageView3 = null;
                        }
                        helper2.showView(kwaiImageView3);
                        // When PatchProxy handles this step, the tip text is neither built nor
                        // set, and the tips keep their current visibility.
                        if (!PatchProxy.applyVoidOneRefs(omniItemData, this, OmniItemComponent.class, "11")) {
                            OmniWaitDescUtils omniWaitDescUtils = OmniWaitDescUtils.INSTANCE;
                            // One navigation action is shared by the link spans built below, so
                            // any tapped guide link reaches this component.
                            OmniNavigationAction omniNavigationAction = new OmniNavigationAction(this);
                            // A non-sentinel PatchProxy result supplies the whole tip text
                            // directly.
                            Object proxyResult = PatchProxy.applyTwoRefs(omniItemData, omniNavigationAction, omniWaitDescUtils, OmniWaitDescUtils.class, "1");
                            CharSequence charSequence;
                            if (proxyResult != PatchProxyResult.class) {
                                charSequence = (CharSequence) proxyResult;
                            } else {
                                Intrinsics.checkNotNullParameter(omniItemData, "data");
                                Intrinsics.checkNotNullParameter(omniNavigationAction, "clickListener");
                                // A non-sentinel result supplies the (total, current, queuing)
                                // minutes triple. Otherwise the triple is derived from the item's
                                // ETA fields.
                                Object timeResult = PatchProxy.applyOneRefs(omniItemData, omniWaitDescUtils, OmniWaitDescUtils.class, "3");
                                Triple waitTimes;
                                if (timeResult != PatchProxyResult.class) {
                                    waitTimes = (Triple) timeResult;
                                } else {
                                    double totalMinutes;
                                    double currentMinutes;
                                    boolean queuing;
                                    // With an original queuing ETA, total comes from minutesSince
                                    // of that ETA and current from minutesSince of the ETA, and
                                    // the queuing flag stays false.
                                    if (omniItemData.getOriginQueuingEtaTime() > 0L) {
                                        totalMinutes = omniWaitDescUtils.minutesSince(omniItemData.getOriginQueuingEtaTime());
                                        currentMinutes = omniWaitDescUtils.minutesSince(omniItemData.getEtaTime());
                                        queuing = false;
                                    } else if (omniItemData.getOriginEtaTime() <= 0L) {
                                        totalMinutes = omniWaitDescUtils.minutesSince(omniItemData.getEtaTime());
                                        currentMinutes = omniItemData.getEtaTime() > 0L ? omniWaitDescUtils.minutesSince(omniItemData.getEtaTime()) : 3.0;
                                        ValmeDexTaskRecord queuingTask = omniItemData.getTask();
                                        // A queuing task for a non-VIP user with a positive
                                        // queuing ETA takes its total from the queuing ETA and
                                        // sets the queuing flag. The flag later picks the queuing
                                        // prefix.
                                        if (queuingTask != null && queuingTask.getStatus() == ValmeDexStatus.QUEUING.getValue()
                                                && !ValmeDexUserCenter.INSTANCE.isVip() && omniItemData.getQueuingEtaTime() > 0L) {
                                            totalMinutes = omniWaitDescUtils.minutesSince(omniItemData.getQueuingEtaTime());
                                            queuing = true;
                                        } else {
                                            queuing = false;
                                        }
                                    } else {
                                        // With an original ETA, total comes from that ETA and
                                        // current from the ETA, and the queuing flag stays false.
                                        totalMinutes = omniWaitDescUtils.minutesSince(omniItemData.getOriginEtaTime());
                                        currentMinutes = omniWaitDescUtils.minutesSince(omniItemData.getEtaTime());
                                        queuing = false;
                                    }
                                    // Values from 0.666 up to but not including 1.0 round up to
                                    // 1.0. So 0.7 becomes 1.0, and 0.6663 also becomes 1.0, which
                                    // the next check then leaves unchanged.
                                    if (totalMinutes >= 0.666 && totalMinutes < 1.0) {
                                        totalMinutes = 1.0;
                                    }
                                    if (currentMinutes >= 0.666 && currentMinutes < 1.0) {
                                        currentMinutes = 1.0;
                                    }
                                    // Anything at or below 0.6666, including zero and negatives,
                                    // becomes 0.5 here. For example, 0.2 or -3 both give 0.5.
                                    if (totalMinutes <= 0.6666) {
                                        totalMinutes = 0.5;
                                    }
                                    if (currentMinutes <= 0.6666) {
                                        currentMinutes = 0.5;
                                    }
                                    // Wait times are capped at 180 minutes
                                    double cappedTotal = totalMinutes > 180.0 ? 180.0 : totalMinutes;
                                    // Both values are capped at 180, so 250 becomes 180 while
                                    // 179.5 is kept as is.
                                    double cappedCurrent = currentMinutes > 180.0 ? 180.0 : currentMinutes;
                                    waitTimes = new Triple<>(cappedTotal, cappedCurrent, queuing);
                                }
                                // Unpacks the capped total, the capped current and the queuing
                                // flag. VIP text uses current; the non-trial, non-VIP text uses
                                // total.
                                double doubleValue = ((Number) waitTimes.component1()).doubleValue();
                                double doubleValue2 = ((Number) waitTimes.component2()).doubleValue();
                                boolean booleanValue = (Boolean) waitTimes.component3();
                                // VIP text is a resource prefix followed by the formatted current
                                // minutes. It has no link span.
                                if (ValmeDexUserCenter.INSTANCE.isVip()) {
                                    String waitTimeText = omniWaitDescUtils.formatMinutes(doubleValue2);
                                    Pair<KlOmniVideoSizeType, String> videoSizeType2 = omniItemData.videoSizeType();
                                    KlOmniVideoSizeType component12 = videoSizeType2.component1();
                                    String component22 = videoSizeType2.component2();
                                    // A non-FixedWidth size with a ratio other than "1:1" takes
                                    // one prefix. FixedWidth or a "1:1" ratio takes the other.
                                    charSequence = component12 != KlOmniVideoSizeType.FixedWidth && !Intrinsics.areEqual(component22, "1:1")
                                            ? AppContext.getString(2131841484) + waitTimeText : AppContext.getString(2131847738) + waitTimeText;
                                } else {
                                    KeyValueStore remoteConfig = KeyValueStore.INSTANCE;
                                    // The link text comes from "vip_guide_title", with
                                    // "vip_guide_desc" used when the title is empty. If both are
                                    // empty, the link span covers zero characters.
                                    String guideText = remoteConfig.getString("vip_guide_title", "");
                                    if (guideText.length() == 0) {
                                        guideText = remoteConfig.getString("vip_guide_desc", "");
                                    }
                                    ValmeDexTaskRecord task2 = omniItemData.getTask();
                                    ValmeDexTaskInfo taskInfo;
                                    boolean isTrial;
                                    // A task is treated as a trial only when it has task info that
                                    // reports a trial. A null task or null info counts as not a
                                    // trial.
                                    if (task2 != null && (taskInfo = task2.getTaskInfo()) != null && taskInfo.isTrial()) {
                                        isTrial = true;
                                    } else {
                                        isTrial = false;
                                    }
                                    if (isTrial) {
                                        // The trial text joins three resource strings with the
                                        // literal segments " 2 " and " 30 ". It does not depend on
                                        // the computed wait times.
                                        String text = AppContext.getString(2131839368) + " 2 " + AppContext.getString(2131847736) + " 30 "
                                                + AppContext.getString(2131831749);
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                        // Grey covers only the leading text. Flag 17 is
                                        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so each span covers
                                        // exactly its appended range.
                                        int greyColor = Color.parseColor("#B0B4B8");
                                        ForegroundColorSpan greySpan = new ForegroundColorSpan(greyColor);
                                        int textStart = spannableStringBuilder.length();
                                        spannableStringBuilder.append(text);
                                        spannableStringBuilder.setSpan(greySpan, textStart, spannableStringBuilder.length(), 17);
                                        // The " | " separator gets no span, so it shows in the
                                        // TextView's default color.
                                        spannableStringBuilder.append(" | ");
                                        int greenColor = Color.parseColor("#74FF52");
                                        ForegroundColorSpan greenSpan = new ForegroundColorSpan(greenColor);
                                        int greenStart = spannableStringBuilder.length();
                                        SecondCallbackLinkSpan linkSpan = new SecondCallbackLinkSpan(omniNavigationAction);
                                        int linkStart = spannableStringBuilder.length();
                                        spannableStringBuilder.append(guideText);
                                        // The link span and the green span start at the same
                                        // offset and both end at the text's end, so exactly the
                                        // guide text is green and tappable.
                                        spannableStringBuilder.setSpan(linkSpan, linkStart, spannableStringBuilder.length(), 17);
                                        spannableStringBuilder.setSpan(greenSpan, greenStart, spannableStringBuilder.length(), 17);
                                        // The builder is copied into an immutable SpannedString
                                        // before it is assigned to the tip.
                                        charSequence = new SpannedString(spannableStringBuilder);
                                    } else {
                                        // Non-trial text uses the capped total minutes. The
                                        // queuing flag picks between the queuing prefix and the
                                        // general prefix.
                                        String waitTimeDescText = omniWaitDescUtils.formatMinutes(doubleValue);
                                        String text = booleanValue ? AppContext.getString(2131847739) + waitTimeDescText
                                                : AppContext.getString(2131847738) + waitTimeDescText;
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                        int greyColor = Color.parseColor("#B0B4B8");
                                        ForegroundColorSpan greySpan = new ForegroundColorSpan(greyColor);
                                        int textStart = spannableStringBuilder.length();
                                        spannableStringBuilder.append(text);
                                        spannableStringBuilder.setSpan(greySpan, textStart, spannableStringBuilder.length(), 17);
                                        spannableStringBuilder.append(" | ");
                                        int greenColor = Color.parseColor("#74FF52");
                                        ForegroundColorSpan greenSpan = new ForegroundColorSpan(greenColor);
                                        int greenStart = spannableStringBuilder.length();
                                        // This path uses the third-callback link span, where the
                                        // trial path uses the second. Both wrap the same
                                        // navigation action.
                                        ThirdCallbackLinkSpan linkSpan = new ThirdCallbackLinkSpan(omniNavigationAction);
                                        int linkStart = spannableStringBuilder.length();
                                        spannableStringBuilder.append(guideText);
                                        spannableStringBuilder.setSpan(linkSpan, linkStart, spannableStringBuilder.length(), 17);
                                        spannableStringBuilder.setSpan(greenSpan, greenStart, spannableStringBuilder.length(), 17);
                                        charSequence = new SpannedString(spannableStringBuilder);
                                    }
                                }
                            }
                            // VIP users see the text in vipTip and non-VIP users in noVipTip, with
                            // the other tip hidden, so exactly one tip is visible.
                            if (ValmeDexUserCenter.INSTANCE.isVip()) {
                                TextView textView5 = this.vipTip;
                                if (textView5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vipTip");
                                    textView5 = null;
                                }
                                textView5.setText(charSequence);
                                TextView textView6 = this.vipTip;
                                if (textView6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vipTip");
                                    textView6 = null;
                                }
                                helper2.showView(textView6);
                                TextView textView7 = this.noVipTip;
                                if (textView7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("noVipTip");
                                    textView7 = null;
                                }
                                helper2.hideView(textView7);
                            } else {
                                TextView textView8 = this.vipTip;
                                if (textView8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vipTip");
                                    textView8 = null;
                                }
                                helper2.hideView(textView8);
                                TextView textView9 = this.noVipTip;
                                if (textView9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("noVipTip");
                                    textView9 = null;
                                }
                                textView9.setText(charSequence);
                                TextView textView10 = this.noVipTip;
                                if (textView10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("noVipTip");
                                    textView10 = null;
                                }
                                helper2.showView(textView10);
                            }
                            // The link movement method goes on noVipTip only, which is the tip
                            // that can hold the link spans, so taps on the guide text dispatch to
                            // their spans.
                            TextView textView11 = this.noVipTip;
                            if (textView11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("noVipTip");
                                textView11 = null;
                            }
                            textView11.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else {
                        // Successful work item. The player and container are shown, and everything
                        // else is hidden. When there is no work item, or its status matches none
                        // of the three checks, the views and listeners keep what the previous bind
                        // set.
                        ValmeDexWorkItem workItem9 = this.workItem;
                        if (workItem9 != null && workItem9.isSuccessStatus()) {
                            OmniRvVideoView omniRvVideoView6 = this.mVideoView;
                            if (omniRvVideoView6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                                omniRvVideoView6 = null;
                            }
                            helper2.showView(omniRvVideoView6);
                            CardView cardView10 = this.mVideoContainer;
                            if (cardView10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                                cardView10 = null;
                            }
                            helper2.showView(cardView10);
                            KwaiImageView kwaiImageView4 = this.mKivPlaceholder;
                            if (kwaiImageView4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mKivPlaceholder");
                                kwaiImageView4 = null;
                            }
                            // The placeholder, error panel and both tips are hidden, so a row view
                            // reused from a running or failed item shows only the video.
                            helper2.hideView(kwaiImageView4);
                            FrameLayout frameLayout5 = this.flCreateError;
                            if (frameLayout5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("flCreateError");
                                frameLayout5 = null;
                            }
                            helper2.hideView(frameLayout5);
                            TextView textView12 = this.vipTip;
                            if (textView12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vipTip");
                                textView12 = null;
                            }
                            helper2.hideView(textView12);
                            TextView textView13 = this.noVipTip;
                            if (textView13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("noVipTip");
                                textView13 = null;
                            }
                            helper2.hideView(textView13);
                            CardView cardView11 = this.mVideoContainer;
                            if (cardView11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVideoContainer");
                                cardView11 = null;
                            }
                            // Tapping a finished video's container opens the list page through a
                            // listener bound to this component.
                            helper2.setThrottledClickListener(cardView11, new OpenListPageListener(this));
                        }
                    }
                }
            }
        }
    }
}
