/*
 * Shows one ValmeDexSkitWorkMixData work as a card in a recycler list. setupViews looks up the
 * views once; bindItem then fills them from the item (avatar, name, title, cover, like state,
 * badges) and installs the click listeners. onShow reports exposure, may prefetch the video's
 * first frame and may queue the work for export. The nested WorkItemModel holds the list-level
 * settings (fromType, tabType, prefetchManager) that choose the reporting branch and the prefetch
 * target. onBindModel subscribes the star and follow listeners, and StarredChangeListener pushes
 * notifyItemChange, which bindItem observes. onRecycle clears the cover, and onDestroy cancels any
 * prefetch started under the item's id.
 */
package app.valmedex.color;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeWorkFromType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;
import com.velbeno.utility.SystemUtil;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.UserIdentity;
import valmedex.model.UserInfo2;
import valmedex.model.VideoResource;

import app.insets.ImageViewUtilsKt;
import app.insets.ValmedexExportFilterUtils;

import imagehelper.ImageResetHelper;

import app.bramevio.ValmeDexWorkFlags;

import app.evmero.report.EvmeroLogger;

import config.FeatureFlags;
import storage.KeyValueStore;

import follow.FollowRelationEvent;
import event.FollowStateChangedEvent;

import event.LikeEvent;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import listitem.ItemModel;

public final class WorkItemComponent extends ValmeDexRecycleItemComponent {
    /**
     * Set to false as the last step of bindItem, once every view has been filled for the current
     * item.
     */
    public boolean dirty;

    /**
     * View fields are assigned only in setupViews. Every reader checks for null and throws
     * UninitializedPropertyAccessException, so setupViews must run before bindItem, onRecycle or
     * updateLikeState.
     */
    public CardView rootView;
    public KwaiImageView coverView;
    
    public TextView userNameView;
    public TextView titleView;

    public ImageView workTypeView;

    public LinearLayout aiEffectTipView;
    public TextView aiEffectTextView;
    public View featuredTagView;

    /**
     * likeStateView and likeCountView are written by updateLikeState. requestLikeArea receives a
     * new LikeButtonClickListener on each bind.
     */
    public ImageView likeStateView;
    public TextView likeCountView;
    public View requestLikeArea;

    public KwaiImageView userAvatarView;
    public KwaiImageView userIdentityView;

    public View springMarkView;

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, WorkItemComponent.class, "15")) {
            return;
        }
        // Cancels the prefetch that onShow may have started, which is keyed by the work id. With
        // no data bound, the id passed is the empty string. A null prefetch manager skips the
        // cancel altogether.
        ValmeDexPrefetchManager prefetchManager = ((WorkItemModel) getModel()).getPrefetchManager();
        if (prefetchManager != null) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
            String str;
            if (valmeDexSkitWorkMixData == null || (str = valmeDexSkitWorkMixData.id()) == null) {
                str = "";
            }
            prefetchManager.cancel(str);
        }
        // Cleanup runs before the parent's onDestroy.
        super.onDestroy();
    }

    @Override
    public void onRecycle() {
        if (PatchProxy.applyVoid(this, WorkItemComponent.class, "4")) {
            return;
        }
        // The parent recycles first. Clearing the cover afterwards keeps a reused card from
        // showing the previous work's image while the next one loads.
        super.onRecycle();
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached. The same guard comes before every view access in this class.
        KwaiBindableImageView y = this.coverView;
        if (y == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            y = null;
        }
        y.clearImage();
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, WorkItemComponent.class, "5")) {
            return;
        }
        // Each cast needs the view with that id in valmedex_item_skit_work to be of the named
        // type, or it throws ClassCastException.
        this.coverView = (KwaiImageView) findView(R.id.valmedex_work_item_cover);
        KwaiImageView y = this.coverView;
        if (y == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            y = null;
        }
        // The cover and avatar views are passed to ImageResetHelper right after lookup, before
        // bindItem loads any image into them.
        ImageResetHelper.reset(y);

        this.rootView = (CardView) findView(R.id.valmedex_work_item);

        this.workTypeView = (ImageView) findView(R.id.valmedex_work_item_video_type);

        this.titleView = (TextView) findView(R.id.valmedex_work_item_title);

        this.userAvatarView = (KwaiImageView) findView(R.id.valmedex_work_item_user_avatar);
        KwaiImageView y2 = this.userAvatarView;
        if (y2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserAvatarView");
            y2 = null;
        }
        ImageResetHelper.resetAvatar(y2);

        this.userNameView = (TextView) findView(R.id.valmedex_work_item_user_name);
        this.likeCountView = (TextView) findView(R.id.valmedex_work_item_like_count);
        this.likeStateView = (ImageView) findView(R.id.valmedex_work_item_like_state);
        this.requestLikeArea = findView(R.id.valmedex_request_like_area);

        this.aiEffectTipView = (LinearLayout) findView(R.id.valmedex_ai_effect_tip);
        this.aiEffectTextView = (TextView) findView(R.id.valmedex_ai_effect_text);
        this.featuredTagView = findView(R.id.valmedex_home_feed_featured_tag);
        this.userIdentityView = (KwaiImageView) findView(R.id.valmedex_work_user_identity);
        this.springMarkView = findView(R.id.spring_mark_view);
    }

    /**
     * The show event depends on fromType. GENERATE logs CARD without tab_type. SEARCH reports
     * SKIT_CARD or MATERIAL_CARD straight through EvmeroLogger. Every other source logs CARD with
     * tab_type, plus IDENTITY_MARK when the author has identities. After that the first frame may
     * be prefetched, and HOME_LIST and GENERATE cards may be queued for export.
     */
    @Override
    public void onShow() {
        if (PatchProxy.applyVoid(this, WorkItemComponent.class, "6")) {
            return;
        }
        // Sends the GENERATE exposure. index is the adapter position from getPosition, and a null
        // reco params or track info string is sent as an empty string.
        if (((WorkItemModel) getModel()).getFromType() == ValmeDexHomeWorkFromType.GENERATE) {
            if (!PatchProxy.applyVoid(this, WorkItemComponent.class, "10")) {
                ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) getData();
                if (data != null) {
                    String str = data.id();
                    String extParamsToString = data.extParamsToString();
                    String trackExtraInfoToString = data.trackExtraInfoToString();
                    reportElementShow("CARD", MapsKt.mapOf(TuplesKt.to("type", data.trackType()), TuplesKt.to("work_id", str), TuplesKt.to("index", Integer.valueOf(getPosition())), TuplesKt.to("valmedex_reco_params", extParamsToString != null ? extParamsToString : ""), TuplesKt.to("track_extra_info", trackExtraInfoToString != null ? trackExtraInfoToString : "")));
                }
            }
        } else if (((WorkItemModel) getModel()).getFromType() == ValmeDexHomeWorkFromType.SEARCH) {
            // No type key is sent on this path; isSkit alone decides between the two event names.
            if (!PatchProxy.applyVoid(this, WorkItemComponent.class, "7")) {
                ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) getData();
                if (data != null) {
                    String str = data.id();
                    String extParamsToString = data.extParamsToString();
                    String trackExtraInfoToString = data.trackExtraInfoToString();
                    EvmeroLogger.reportStatEvent(data.isSkit() ? "SKIT_CARD" : "MATERIAL_CARD", MapsKt.mapOf(TuplesKt.to("work_id", str), TuplesKt.to("index", Integer.valueOf(getPosition())), TuplesKt.to("valmedex_reco_params", extParamsToString != null ? extParamsToString : ""), TuplesKt.to("track_extra_info", trackExtraInfoToString != null ? trackExtraInfoToString : "")));
                }
            }
        } else if (!PatchProxy.applyVoid(this, WorkItemComponent.class, "9")) {
            ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) getData();
            if (data != null) {
                String str = data.id();
                String extParamsToString = data.extParamsToString();
                String trackExtraInfoToString = data.trackExtraInfoToString();
                reportElementShow("CARD", MapsKt.mapOf(TuplesKt.to("tab_type", ((WorkItemModel) getModel()).getTabType()), TuplesKt.to("type", data.trackType()), TuplesKt.to("work_id", str), TuplesKt.to("index", Integer.valueOf(getPosition())), TuplesKt.to("valmedex_reco_params", extParamsToString != null ? extParamsToString : ""), TuplesKt.to("track_extra_info", trackExtraInfoToString != null ? trackExtraInfoToString : "")));
                UserInfo2 userInfo = data.getUserInfo();
                List<UserIdentity> identities;
                // The identity mark needs a non-empty identity list. Its type is the first
                // identity's id, or an empty string when that id is null, and user_id is getUserId
                // turned into a string.
                if (userInfo != null && (identities = userInfo.getUserIdentities()) != null && (!identities.isEmpty())) {
                    UserInfo2 userInfo2 = data.getUserInfo();
                    List<UserIdentity> userIdentities;
                    UserIdentity userIdentity;
                    String id;
                    reportElementShow("IDENTITY_MARK", MapsKt.mapOf(TuplesKt.to("type", (userInfo2 != null && (userIdentities = userInfo2.getUserIdentities()) != null && (userIdentity = userIdentities.get(0)) != null && (id = userIdentity.getId()) != null) ? id : ""), TuplesKt.to("user_id", String.valueOf(data.getUserId()))));
                }
            }
        }
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
        VideoResource firstFrame = valmeDexSkitWorkMixData != null ? valmeDexSkitWorkMixData.getFirstFrame() : null;
        String url;
        // Prefetch needs all of these: a first frame with a non-null URL, the
        // use_video_cover_prefetch feature flag, a video work, and a prefetch manager on the
        // model. The request is keyed by the work id, which is the id onDestroy cancels.
        if (firstFrame != null && (url = firstFrame.getUrl()) != null && FeatureFlags.isEnabled("use_video_cover_prefetch")) {
            ItemModel item = getData();
            // getData is read again here. It was non-null a moment earlier, since firstFrame came
            // from it.
            Intrinsics.checkNotNull(item);
            if (((ValmeDexSkitWorkMixData) item).isVideo()) {
                ValmeDexPrefetchManager prefetchManager = ((WorkItemModel) getModel()).getPrefetchManager();
                if (prefetchManager != null) {
                    ItemModel item2 = getData();
                    Intrinsics.checkNotNull(item2);
                    prefetchManager.prefetch(((ValmeDexSkitWorkMixData) item2).id(), url, ValmeDexPrefetchManager.Type.Image, MapsKt.mapOf(TuplesKt.to("key_crop_width", 100)));
                }
            }
        }
        // Export queuing applies to HOME_LIST and GENERATE only. Every other fromType ends onShow
        // here.
        if (((WorkItemModel) getModel()).getFromType() == ValmeDexHomeWorkFromType.HOME_LIST || ((WorkItemModel) getModel()).getFromType() == ValmeDexHomeWorkFromType.GENERATE) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = (ValmeDexSkitWorkMixData) getData();
            if (valmeDexSkitWorkMixData2 == null) {
                return;
            }
            // When PatchProxy returns true, the filter and queue steps are skipped and onShow
            // ends.
            if (PatchProxy.applyVoidOneRefs(valmeDexSkitWorkMixData2, ValmedexExportFilterUtils.INSTANCE, ValmedexExportFilterUtils.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(valmeDexSkitWorkMixData2, "data");
            // The stored flag matters only in a debug build. Example: in a release build with the
            // flag true, isDebugBuild is false, so the reco_source check in the first branch still
            // applies.
            boolean b = KeyValueStore.instance.getBoolean("ValmedexExportFilterUtils_filter", false);
            // Each work id is queued only once; without the filter only "normal" recommendations are queued
            if (!SystemUtil.isDebugBuild() || !b) {
                Map extParams = valmeDexSkitWorkMixData2.getExtParams();
                // The reco_source test comes first. A work with null extParams, or with a
                // reco_source other than "normal", returns without being added to the exported
                // ids. add returning false, as for a repeat id, also returns before saveId.
                if (!Intrinsics.areEqual(extParams != null ? extParams.get("reco_source") : null, "normal") || !ValmedexExportFilterUtils.INSTANCE.getExportedIds().add(valmeDexSkitWorkMixData2.id())) {
                    return;
                }
                // saveId runs only after add has accepted the id.
                ValmedexExportFilterUtils.INSTANCE.saveId(valmeDexSkitWorkMixData2.id());
            } else if (!ValmedexExportFilterUtils.INSTANCE.getExportedIds().add(valmeDexSkitWorkMixData2.id())) {
                return;
            } else {
                ValmedexExportFilterUtils.INSTANCE.saveId(valmeDexSkitWorkMixData2.id());
            }
            List list2 = ValmedexExportFilterUtils.INSTANCE.getPendingReports();
            // The add and startReportIds run while holding the list's monitor, so they do not
            // interleave with other blocks synchronized on the same list.
            synchronized (list2) {
                list2.add(valmeDexSkitWorkMixData2);
                ValmedexExportFilterUtils.INSTANCE.startReportIds();
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public WorkItemComponent(@NotNull WorkItemModel workItemModel) {
        super(workItemModel);
        // The null check runs after super, so the parent constructor has already received the
        // model.
        Intrinsics.checkNotNullParameter(workItemModel, "model");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.valmedex_item_skit_work;
    }

    /**
     * Star events, follow changes and profile relations each get a listener bound to
     * this component.
     */
    @Override
    public void onBindModel(FenmeRexModel model) {
        WorkItemModel workItemModel = (WorkItemModel) model;
        if (PatchProxy.applyVoidOneRefs(workItemModel, this, WorkItemComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(workItemModel, "data");
        // StarredChangeListener compares event ids with the data held when the event arrives, so
        // this one subscription serves every item bound to the card later.
        subscribeEvent(LikeEvent.class, new StarredChangeListener<>(this));
        subscribeEvent(FollowStateChangedEvent.class, new FollowStatusUpdater<>(this));
        subscribeEvent(FollowRelationEvent.class, new FollowRelationInitializer<>(this));
    }

    public final void trackCardOperation(@NotNull String trackOperationType, @Nullable String str2) {
        if (PatchProxy.applyVoidTwoRefs(trackOperationType, str2, this, WorkItemComponent.class, "13")) {
            return;
        }
        Intrinsics.checkNotNullParameter(trackOperationType, "trackOperationType");
        // Reports a CARD click only while getScope is non-null and data is bound. A null session
        // id is sent as an empty string. Unlike trackCardOperationWithTab, it omits tab_type.
        if (getScope() != null) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
            if (valmeDexSkitWorkMixData == null) {
                return;
            }
            String trackExtraInfoToString = valmeDexSkitWorkMixData.trackExtraInfoToString();
            reportElementClick("CARD", MapsKt.mapOf(TuplesKt.to("type", valmeDexSkitWorkMixData.trackType()), TuplesKt.to("operation_type", trackOperationType), TuplesKt.to("work_id", valmeDexSkitWorkMixData.id()), TuplesKt.to("index", Integer.valueOf(getPosition())), TuplesKt.to("sessionId", str2 != null ? str2 : ""), TuplesKt.to("track_extra_info", trackExtraInfoToString != null ? trackExtraInfoToString : "")));
        }
    }

    public final void trackCardOperationWithTab(@NotNull String trackOperationType, @Nullable String str2) {
        if (PatchProxy.applyVoidTwoRefs(trackOperationType, str2, this, WorkItemComponent.class, "11")) {
            return;
        }
        Intrinsics.checkNotNullParameter(trackOperationType, "trackOperationType");
        // Sends the same keys as trackCardOperation plus tab_type from the model, under the same
        // getScope and data conditions.
        if (getScope() != null) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
            if (valmeDexSkitWorkMixData == null) {
                return;
            }
            String trackExtraInfoToString = valmeDexSkitWorkMixData.trackExtraInfoToString();
            reportElementClick("CARD", MapsKt.mapOf(TuplesKt.to("work_id", valmeDexSkitWorkMixData.id()), TuplesKt.to("tab_type", ((WorkItemModel) getModel()).getTabType()), TuplesKt.to("type", valmeDexSkitWorkMixData.trackType()), TuplesKt.to("operation_type", trackOperationType), TuplesKt.to("index", Integer.valueOf(getPosition())), TuplesKt.to("sessionId", str2 != null ? str2 : ""), TuplesKt.to("track_extra_info", trackExtraInfoToString != null ? trackExtraInfoToString : "")));
        }
    }

    public final void updateLikeState(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, int position) {
        if (PatchProxy.applyVoidObjectInt(WorkItemComponent.class, "2", this, valmeDexSkitWorkMixData, position)) {
            return;
        }
        ImageView imageView = this.likeStateView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkLikeState");
            imageView = null;
        }
        // The icon follows getStarred. The count is getStarNum as plain decimal text: a star count
        // of 12 shows "12".
        imageView.setImageResource(valmeDexSkitWorkMixData.getStarred() ? R.drawable.valmedex_skit_work_like_liked : R.drawable.valmedex_skit_work_like_not_like);
        TextView textView = this.likeCountView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkLikeCount");
            textView = null;
        }
        textView.setText(String.valueOf(valmeDexSkitWorkMixData.getStarNum()));
    }

    @Override
    public void bindItem(ItemModel item, int position) {
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) item;
        if (PatchProxy.applyVoidObjectInt(WorkItemComponent.class, "3", this, valmeDexSkitWorkMixData, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(valmeDexSkitWorkMixData, "data");
        // Like state is drawn first from the data as it stands. Later star changes reach the card
        // through notifyItemChange, which StarredChangeListener sets to TRUE and the observer
        // registered next receives.
        updateLikeState(valmeDexSkitWorkMixData, position);
        observe(valmeDexSkitWorkMixData.getNotifyItemChange(), new ListItemChangeObserver<>(this, valmeDexSkitWorkMixData, position));
        CardView cardView = this.rootView;
        if (cardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemRootView");
            cardView = null;
        }
        // The anchor for the root card is keyed by the item's hashCode.
        setAnchor(cardView, valmeDexSkitWorkMixData.hashCode());

        KwaiImageView y = this.userAvatarView;
        if (y == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserAvatarView");
            y = null;
        }
        // The avatar URL comes from userAvatar and is loaded even when getUserInfo is null.
        ImageViewUtilsKt.loadImageVariant$default(y, valmeDexSkitWorkMixData.userAvatar(), 200, 0, 4, null);
        UserInfo2 userInfo2d = valmeDexSkitWorkMixData.getUserInfo();
        // The name is set only when user info exists; otherwise the text is cleared.
        if (userInfo2d != null) {
            TextView textView = this.userNameView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserNameView");
                textView = null;
            }
            textView.setText(userInfo2d.getUserName());
        } else {
            TextView textView = this.userNameView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserNameView");
                textView = null;
            }
            textView.setText("");
        }

        // The title falls back to the introduction. When both are empty, the text is cleared and
        // the view is hidden (GONE).
        if (valmeDexSkitWorkMixData.getTitle().length() > 0) {
            TextView textView2 = this.titleView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkTitleTextView");
                textView2 = null;
            }
            textView2.setText(valmeDexSkitWorkMixData.getTitle());
            TextView textView3 = this.titleView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkTitleTextView");
                textView3 = null;
            }
            textView3.setVisibility(View.VISIBLE);
        } else if (valmeDexSkitWorkMixData.getIntroduction().length() > 0) {
            TextView textView4 = this.titleView;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkTitleTextView");
                textView4 = null;
            }
            textView4.setText(valmeDexSkitWorkMixData.getIntroduction());
            TextView textView5 = this.titleView;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkTitleTextView");
                textView5 = null;
            }
            textView5.setVisibility(View.VISIBLE);
        } else {
            TextView textView6 = this.titleView;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkTitleTextView");
                textView6 = null;
            }
            textView6.setText("");
            TextView textView7 = this.titleView;
            if (textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkTitleTextView");
                textView7 = null;
            }
            textView7.setVisibility(View.GONE);
        }

        FrameLayout z = this.rootView;
        if (z == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemRootView");
            z = null;
        }
        // Each bind installs a fresh LargeCardClickListener holding this item and position. It
        // replaces the listener left from the card's previous item.
        z.setOnClickListener(new LargeCardClickListener(valmeDexSkitWorkMixData, position, this));

        ImageView imageView = null;
        // Videos show the type icon and take their image from getCover; other works hide the icon
        // and use getResource. When that resource is null, no image is loaded and the aspect ratio
        // keeps its earlier value.
        if (valmeDexSkitWorkMixData.isVideo()) {
            ImageView imageView2 = this.workTypeView;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemTypeView");
            } else {
                imageView = imageView2;
            }
            imageView.setVisibility(View.VISIBLE);
            VideoResource cover = valmeDexSkitWorkMixData.getCover();
            if (cover != null) {
                KwaiImageView y2 = this.coverView;
                if (y2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
                    y2 = null;
                }
                // Portrait and square map to 3:4, landscape to 4:3. Example: 1080x1920 gives 0.75,
                // 1920x1080 gives about 1.333, and 1000x1000 gives 0.75 because the test uses <=.
                y2.setAspectRatio(cover.getWidth() <= cover.getHeight() ? 3.0f / 4 : 4.0f / 3.0f);
                KwaiImageView y3 = this.coverView;
                if (y3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
                    y3 = null;
                }
                ImageViewUtilsKt.loadImageVariant$default(y3, cover.getUrl(), 720, 0, 4, null);
            }
        } else {
            ImageView imageView3 = this.workTypeView;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemTypeView");
                imageView3 = null;
            }
            imageView3.setVisibility(View.GONE);
            VideoResource resource = valmeDexSkitWorkMixData.getResource();
            if (resource != null) {
                KwaiImageView y4 = this.coverView;
                if (y4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
                    y4 = null;
                }
                y4.setAspectRatio(resource.getWidth() <= resource.getHeight() ? 3.0f / 4 : 4.0f / 3.0f);
                KwaiImageView y5 = this.coverView;
                if (y5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
                    y5 = null;
                }
                ImageViewUtilsKt.loadImageVariant$default(y5, resource.getUrl(), 720, 0, 4, null);
            }
        }
        View view = this.requestLikeArea;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRequestLikeArea");
            view = null;
        }
        // LikeButtonClickListener holds this item and component and is replaced on every bind,
        // like the card listener.
        view.setOnClickListener(new LikeButtonClickListener(valmeDexSkitWorkMixData, this));
        // The spring mark needs both the item flag and ValmeDexWorkFlags. When it shows, it hides the
        // AI effect tip and the featured tag.
        if (valmeDexSkitWorkMixData.isSpringMarkType() && ValmeDexWorkFlags.INSTANCE.isEnabled()) {
            View view2 = this.springMarkView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSpringMarkView");
                view2 = null;
            }
            view2.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = this.aiEffectTipView;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAiEffectTipView");
                linearLayout = null;
            }
            linearLayout.setVisibility(View.GONE);
            View view3 = this.featuredTagView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFeedFeaturedTag");
                view3 = null;
            }
            view3.setVisibility(View.GONE);
        } else {
            View view4 = this.springMarkView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSpringMarkView");
                view4 = null;
            }
            view4.setVisibility(View.GONE);
            // The AI effect tip and featured tag are decided only on this path, when the spring
            // mark is hidden. The tip text is getSpecialEffectCaption.
            if (valmeDexSkitWorkMixData.isAiEffect()) {
                LinearLayout linearLayout2 = this.aiEffectTipView;
                if (linearLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAiEffectTipView");
                    linearLayout2 = null;
                }
                linearLayout2.setVisibility(View.VISIBLE);
                TextView textView8 = this.aiEffectTextView;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAiEffectTipTextView");
                    textView8 = null;
                }
                textView8.setText(valmeDexSkitWorkMixData.getSpecialEffectCaption());
            } else {
                LinearLayout linearLayout3 = this.aiEffectTipView;
                if (linearLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAiEffectTipView");
                    linearLayout3 = null;
                }
                linearLayout3.setVisibility(View.GONE);
            }
            View view5 = this.featuredTagView;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFeedFeaturedTag");
                view5 = null;
            }
            view5.setVisibility(valmeDexSkitWorkMixData.isFeaturedItem() ? View.VISIBLE : View.GONE);
        }
        // The identity badge is shown only when the user's identity is an activity identity
        UserInfo2 userInfo2d2 = valmeDexSkitWorkMixData.getUserInfo();
        List<UserIdentity> userIdentities;
        UserIdentity userIdentity;
        // isActivity already implies a non-empty list, since firstOrNull returns null for an empty
        // one. The condition at the if checks emptiness again through a second getUserInfo read.
        boolean isActivity = userInfo2d2 != null && (userIdentities = userInfo2d2.getUserIdentities()) != null && (userIdentity = CollectionsKt.firstOrNull(userIdentities)) != null && userIdentity.isActivity();
        UserInfo2 userInfo2d3 = valmeDexSkitWorkMixData.getUserInfo();
        List<UserIdentity> userIdentities2 = userInfo2d3 != null ? userInfo2d3.getUserIdentities() : null;
        if (isActivity && userIdentities2 != null && !userIdentities2.isEmpty()) {
            KwaiImageView y6 = this.userIdentityView;
            if (y6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserIndetity");
                y6 = null;
            }
            y6.setVisibility(View.VISIBLE);
            KwaiImageView y7 = this.userIdentityView;
            if (y7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserIndetity");
                y7 = null;
            }
            UserInfo2 userInfo2d4 = valmeDexSkitWorkMixData.getUserInfo();
            List<UserIdentity> userIdentities3;
            UserIdentity userIdentity2;
            // The icon URL comes from the first identity. If any link in that chain is null, null
            // is passed to the loader.
            ImageViewUtilsKt.loadImageVariant$default(y7, (userInfo2d4 == null || (userIdentities3 = userInfo2d4.getUserIdentities()) == null || (userIdentity2 = userIdentities3.get(0)) == null) ? null : userIdentity2.getIconUrl(), 0, 0, 6, null);
        } else {
            KwaiImageView y8 = this.userIdentityView;
            if (y8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserIndetity");
            } else {
                imageView = y8;
            }
            imageView.setVisibility(View.GONE);
        }
        // Cleared only after every view for this item has been set.
        this.dirty = false;
    }

    /**
     * Holds the list-level settings a card reads in onShow, onDestroy and bindItem. The defaults
     * are an empty sourceId and tabType and a fromType of HOME_LIST, so a model left unconfigured
     * reports without tab context and is queued for export like a home-list card.
     */
    public static final class WorkItemModel extends ValmeDexRecycleItemViewModel {
        @NotNull
        public String sourceId;

        /**
         * Stored and returned as given; setCardCallback accepts null.
         */
        @Nullable
        public FenmeRexModel.DeprecatedBiAction<Integer, View> cardCallback;

        /**
         * Null turns off both the first-frame prefetch in onShow and the cancel in onDestroy.
         */
        @Nullable
        public ValmeDexPrefetchManager prefetchManager;

        /**
         * Sent as tab_type by the default-branch show report and by trackCardOperationWithTab.
         */
        @NotNull
        public String tabType;

        /**
         * Chooses the onShow reporting branch and decides whether the work can be queued for
         * export.
         */
        @NotNull
        public ValmeDexHomeWorkFromType fromType;

        @Nullable
        public final FenmeRexModel.DeprecatedBiAction<Integer, View> getCardCallback() {
            return this.cardCallback;
        }

        @NotNull
        public final ValmeDexHomeWorkFromType getFromType() {
            return this.fromType;
        }

        @NotNull
        public final String getSourceId() {
            return this.sourceId;
        }

        @Nullable
        public final ValmeDexPrefetchManager getPrefetchManager() {
            return this.prefetchManager;
        }

        @NotNull
        public final String getTabType() {
            return this.tabType;
        }

        public WorkItemModel() {
            // When PatchProxy returns true, none of the defaults below is assigned.
            if (PatchProxy.applyVoid(this, WorkItemModel.class, "1")) {
                return;
            }
            this.sourceId = "";
            this.tabType = "";
            this.fromType = ValmeDexHomeWorkFromType.HOME_LIST;
        }

        public final void setCardCallback(@Nullable FenmeRexModel.DeprecatedBiAction<Integer, View> deprecatedBiAction) {
            this.cardCallback = deprecatedBiAction;
        }

        public final void setFromType(@NotNull ValmeDexHomeWorkFromType valmeDexHomeWorkFromType) {
            if (PatchProxy.applyVoidOneRefs(valmeDexHomeWorkFromType, this, WorkItemModel.class, "4")) {
                return;
            }
            // checkNotNullParameter rejects null, which keeps getFromType non-null as its
            // annotation states.
            Intrinsics.checkNotNullParameter(valmeDexHomeWorkFromType, "<set-?>");
            this.fromType = valmeDexHomeWorkFromType;
        }

        public final void setSourceId(@NotNull String sourceId) {
            if (PatchProxy.applyVoidOneRefs(sourceId, this, WorkItemModel.class, "2")) {
                return;
            }
            // The same null check guards sourceId, so getSourceId never returns null through this
            // setter.
            Intrinsics.checkNotNullParameter(sourceId, "<set-?>");
            this.sourceId = sourceId;
        }
    }
}
