/*
 * Drives the right-hand interaction bar of one feed item from a FeedRightModel. setupViews looks
 * up the avatar, like, comment, follow and share views and wires the download sheet. onBindModel
 * fills those views from the model's work data, attaches listeners, observers and event
 * subscriptions, requests the comment count and sets the bottom padding. onCreate and onDestroy
 * bracket the EventBus registration that feeds onEvent, and unbind releases the comment panel.
 * Sharing goes from showShareDialog to openShareDialog, which wraps a listener from
 * createShareActionListener in a share sheet adapter; its actions report OPERATION clicks through
 * buildOperationParams.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import app.valmedex.ValmeDexApi;
import app.valmedex.ValmeDexApiFactory;
import com.kwai.component.tabs.panel.PanelHolder;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.Platform;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.PublishStatus;
import com.velbeno.gifshow.valmedex.tarck.BehaviorType;

import app.valmedex.component.BaseViewModel;
import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;
import dialogresult.DialogResult;
import display.DisplayUtils;
import valmedex.DeleteConfirmListener;
import feedaction.DownloadTrackCoroutine;
import event.FollowStateChangedEvent;
import follow.FollowRelationEvent;
import imagehelper.ImageResetHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;

import observable.ObservableValue;
import network.ResponseMapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pager.PageScrollListener;
import comment.panel.PanelListener;
import com.kwai.library.widget.popup.dialog.KSDialog;
import schedulers.AppSchedulers;
import app.valmedex.track.ValmeDexTracker;
import app.insets.ImageViewUtilsKt;
import ui.LivePhotoSwitch;
import app.insets.NavigationBarHelper;
import app.insets.LivePhotoTypeChecker;
import app.valmedex.user.UserContext;
import org.greenrobot.eventbus.EventBus;
import resource.ResourceUtils;
import app.bramevio.ValmeDexWorkFlags;
import app.bramevio.ValmeDexWorkUtil;
import workdata.CommentEvent;
import valmedex.model.DownloadItemList;
import valmedex.model.DownloadItem;
import valmedex.model.UserInfo2;

/**
 * Right-side interaction bar of a feed item: avatar, follow, like, comment and share.
 */
public final class ValmeDexFeedRightComponent extends ValmeDexUiComponent implements PageScrollListener {

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * These view fields stay null until setupViews assigns them. onBindModel, updateLikeState,
     * updateFollowState and onEvent use them without null checks, so setupViews has to run before
     * any of those.
     */
    public KwaiImageView mAvatar;

    public ImageView mLikeIcon;

    public TextView mLikeCount;

    public ImageView mCommentIcon;

    public TextView mCommentCount;

    public ImageView mShareIcon;

    public ImageView mFlowIcon;

    public TextView mShareText;

    /**
     * Set from the constructor argument that is also handed to the superclass.
     */
    @NotNull
    public final FeedRightModel feedModel;

    @NotNull
    public final FeedRightModel getFeedModel() {
        return feedModel;
    }

    /**
     * Pairs with onCreate: the EventBus registration taken there is released here, so onEvent stops
     * receiving comment counts.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexFeedRightComponent.class, "21")) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, ValmeDexFeedRightComponent.class, "15")) {
            return;
        }
        super.onCreate();
        // EventBus rejects registering the same subscriber twice, so this call has to stay paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unbind() {
        if (PatchProxy.applyVoid(this, ValmeDexFeedRightComponent.class, "19")) {
            return;
        }
        // A missing panel is skipped. The reference is cleared either way, so a later back press
        // finds no panel to dismiss.
        PanelHolder panel = feedModel.getPanel();
        if (panel != null) {
            panel.release();
        }
        feedModel.panel = null;
    }

    @Override
    public boolean onBackPressed() {
        // PatchProxy.apply returns the PatchProxyResult class as a sentinel when it does not take
        // over the call. Any other value becomes the result and the body is skipped, and many
        // methods here follow the same pattern.
        Object result = PatchProxy.apply(this, ValmeDexFeedRightComponent.class, "17");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // The superclass gets the press first. Only when it declines does a showing panel consume
        // the press; with no showing panel, the superclass answer is returned.
        boolean handled = super.onBackPressed();
        if (!handled) {
            PanelHolder panel = feedModel.getPanel();
            if (panel != null && panel.isShowing()) {
                // An open panel consumes the back press and ends the duration measurement.
                feedModel.recordPageDuration();
                PanelHolder currentPanel = feedModel.getPanel();
                if (currentPanel != null) {
                    currentPanel.dismiss(true);
                }
                return true;
            }
        }
        return handled;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ValmeDexFeedRightComponent.class, "1")) {
            return;
        }
        mAvatar = (KwaiImageView) findViewById(R.id.valmedex_work_item_user_avatar);
        // The avatar is reset right after lookup, before onBindModel loads an image into it.
        ImageResetHelper.reset(mAvatar);
        mLikeIcon = (ImageView) findViewById(R.id.valmedex_work_item_like_state);
        mLikeCount = (TextView) findViewById(R.id.valmedex_work_item_like_count);
        mCommentIcon = (ImageView) findViewById(R.id.valmedex_comment_icon);
        mCommentCount = (TextView) findViewById(R.id.valmedex_work_item_comment_count);
        mShareIcon = (ImageView) findViewById(R.id.valmedex_share_icon);
        mFlowIcon = (ImageView) findViewById(R.id.valmedex_work_item_flow_icon);
        mShareText = (TextView) findViewById(R.id.valmedex_work_item_share_text);
        // Without an activity, the download model is neither hidden nor given its DialogResult
        // handler here.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FenmeRexModel model = ((FeedRightModel) getViewModel()).getDownloadModel();
            // The download model starts hidden. onDownload fills its option lists and makes it
            // visible when the user has a choice to make.
            model.setVisible(false);
            Lifecycle lifecycle = activity.getLifecycle();
            // DialogResult outputs of the download model reach DetailDialogFunction under the
            // activity's lifecycle. Code 0 builds a ValmeDexDownloadInfoComponent from this same
            // model and shows it in a bottom sheet.
            model.onOutActionWithLifecycle(lifecycle, DialogResult.class,
                    new DetailDialogFunction(ValmeDexDownloadInfoComponent.class, model, activity));
        }
    }

    public ValmeDexFeedRightComponent(@NotNull FeedRightModel model) {
        super(model);
        feedModel = model;
    }

    /**
     * Returns a new anonymous listener bound to data for one share sheet. Each callback returns
     * early when PatchProxy handles it. Each report step goes through buildOperationParams, and a
     * null result from it skips the click report, for example under a track type outside the
     * listed EXPLORE and HOME groups.
     */
    public final ShareActionListener createShareActionListener(ValmeDexSkitWorkMixData data) {
        Object result = PatchProxy.applyOneRefs(data, this, ValmeDexFeedRightComponent.class, "11");
        if (result != PatchProxyResult.class) {
            return (ShareActionListener) result;
        }
        return new ShareActionListener() {
            @Override
            public void onShareReported() {
                if (PatchProxy.applyVoid(this, getClass(), "2")) {
                    return;
                }
                ValmeDexFeedRightComponent component = ValmeDexFeedRightComponent.this;
                if (!PatchProxy.applyVoid(component, ValmeDexFeedRightComponent.class, "29")) {
                    // onShareReported only reports SHARE_REPORT and changes no state.
                    Map<String, Object> params = component.buildOperationParams(OperationType.SHARE_REPORT);
                    if (params != null) {
                        component.reportElementClick("OPERATION", params);
                    }
                }
            }

            @Override
            public void onDelete() {
                if (PatchProxy.applyVoid(this, getClass(), "3")) {
                    return;
                }
                ValmeDexFeedRightComponent component = ValmeDexFeedRightComponent.this;
                ValmeDexSkitWorkMixData workData = data;
                // The confirmation dialog needs an activity. The SHARE_DELETE report below runs
                // whether or not the dialog appears, and before the user answers it.
                if (!PatchProxy.applyVoidOneRefs(workData, component, ValmeDexFeedRightComponent.class, "37")) {
                    FragmentActivity activity = component.getActivity();
                    if (activity != null) {
                        // Ask for confirmation before deleting the work.
                        KSDialog.Builder builder = new KSDialog.Builder(activity);
                        builder.addConfig(new DialogStyleConfig());
                        builder.addConfig(new DialogAnimationConfig());
                        builder.setViewCreator(new PopupInterface.SimpleViewCreator(2131558786));
                        builder.setCancelable(true);
                        builder.setCanceledOnTouchOutside(true);
                        builder.setTitle(ResourceUtils.getString(2131825100));
                        builder.setPositiveText(ResourceUtils.getString(2131839658));
                        builder.setNegativeText(ResourceUtils.getString(R.string.cancel));
                        // The deletion is left to DeleteConfirmListener, which gets this component
                        // and the captured work and is attached only to the positive button.
                        builder.onPositive(new DeleteConfirmListener(component, workData));
                        builder.show();
                    }
                }
                ValmeDexFeedRightComponent reporter = ValmeDexFeedRightComponent.this;
                if (!PatchProxy.applyVoid(reporter, ValmeDexFeedRightComponent.class, "31")) {
                    Map<String, Object> params = reporter.buildOperationParams(OperationType.SHARE_DELETE);
                    if (params != null) {
                        reporter.reportElementClick("OPERATION", params);
                    }
                }
            }

            @Override
            public void onDownload() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                ValmeDexFeedRightComponent component = ValmeDexFeedRightComponent.this;
                ValmeDexSkitWorkMixData workData = data;
                if (!PatchProxy.applyVoidOneRefs(workData, component, ValmeDexFeedRightComponent.class, "7")) {
                    // The tracking coroutine starts on a new MainScope before any branch is
                    // chosen, so it runs for each download tap that gets past the PatchProxy
                    // check.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadTrackCoroutine(null));
                    // The work counts as the user's own only when someone is logged in, the work
                    // has userInfo, and its user id as a decimal string equals
                    // QCurrentUser.ME.getId(). An author id of 42 matches only the id "42".
                    boolean isOwnWork = false;
                    if (QCurrentUser.ME.isLogined()) {
                        UserInfo2 userInfo = workData.getUserInfo();
                        if (userInfo != null) {
                            isOwnWork = Objects.equals(String.valueOf(userInfo.getUserId()), QCurrentUser.ME.getId());
                        }
                    }
                    // The branches are tried in order. An own work opens the full option sheet.
                    // Otherwise AI images, a disabled LivePhotoSwitch and a false
                    // isLivePhotoSupported each download directly with a watermark, and only the
                    // remaining case gets the MP4 and live photo sheet.
                    if (isOwnWork) {
                        // The author may pick among all download variants, with or without watermark.
                        if (!PatchProxy.applyVoidOneRefs(workData, component, ValmeDexFeedRightComponent.class, "36")) {
                            // Both lists are cleared before filling, so a second tap does not
                            // stack options on top of an earlier one.
                            DownloadItemList downloadInfo = workData.toWorkItem().getDownloadInfo();
                            component.feedModel.getDownloadModel().getWaterMarkItems().clear();
                            component.feedModel.getDownloadModel().getNoWaterMarkItems().clear();
                            // Each item goes to the watermark or no-watermark list by its flag,
                            // titled with the shared prefix string, a space and its type. An item
                            // of type MP4 with the flag set adds prefix + " MP4", with type "MP4",
                            // to the watermark list.
                            for (DownloadItem item : downloadInfo.getDownloadItems()) {
                                String title = ResourceUtils.getString(2131826162);
                                if (item.getWaterMark()) {
                                    List<ValmeDexDownloadInfoComponent.DownloadModel> options =
                                            component.feedModel.getDownloadModel().getWaterMarkItems();
                                    String optionTitle = title + " " + item.getType();
                                    String optionType = item.getType();
                                    options.add(new ValmeDexDownloadInfoComponent.DownloadModel(optionTitle, optionType));
                                    continue;
                                }
                                List<ValmeDexDownloadInfoComponent.DownloadModel> options =
                                        component.feedModel.getDownloadModel().getNoWaterMarkItems();
                                String optionTitle = title + " " + item.getType();
                                String optionType = item.getType();
                                options.add(new ValmeDexDownloadInfoComponent.DownloadModel(optionTitle, optionType));
                            }
                            // The model is made visible even when downloadInfo has no items, which
                            // leaves both lists empty.
                            component.feedModel.getDownloadModel().setVisible(true);
                        }
                    } else if (workData.isAiImage()) {
                        FragmentActivity activity = component.getActivity();
                        if (activity != null) {
                            ValmeDexWorkUtil.INSTANCE.downloadWithWatermark(activity, workData.toWorkItem());
                        }
                    } else if (!LivePhotoSwitch.INSTANCE.isEnabled()) {
                        FragmentActivity activity = component.getActivity();
                        if (activity != null) {
                            ValmeDexWorkUtil.INSTANCE.downloadWithWatermark(activity, workData.toWorkItem());
                        }
                    } else if (LivePhotoTypeChecker.INSTANCE.isLivePhotoSupported()) {
                        // Offer the plain video and the live photo variant.
                        ((FeedRightModel) component.getViewModel()).getDownloadModel().getNoWaterMarkItems().clear();
                        ((FeedRightModel) component.getViewModel()).getDownloadModel().getWaterMarkItems().clear();
                        // Both entries go into the no-watermark list; the watermark list stays
                        // empty after the clear.
                        String title = ResourceUtils.getString(2131826162);
                        List<ValmeDexDownloadInfoComponent.DownloadModel> options =
                                ((FeedRightModel) component.getViewModel()).getDownloadModel().getNoWaterMarkItems();
                        String videoTitle = title + " MP4";
                        options.add(new ValmeDexDownloadInfoComponent.DownloadModel(videoTitle, "MP4"));
                        // This is the same no-watermark list, so the live photo entry comes after
                        // the MP4 entry.
                        List<ValmeDexDownloadInfoComponent.DownloadModel> livePhotoOptions =
                                ((FeedRightModel) component.getViewModel()).getDownloadModel().getNoWaterMarkItems();
                        String livePhotoTitle = ResourceUtils.getString(2131831207);
                        livePhotoOptions.add(new ValmeDexDownloadInfoComponent.DownloadModel(livePhotoTitle, "live_photo"));
                        component.feedModel.getDownloadModel().setVisible(true);
                    } else {
                        FragmentActivity activity = component.getActivity();
                        if (activity != null) {
                            ValmeDexWorkUtil.INSTANCE.downloadWithWatermark(activity, workData.toWorkItem());
                        }
                    }
                }
                // The download report runs after every branch. That includes branches that did
                // nothing for lack of an activity and the case where PatchProxy handled the
                // download step.
                ValmeDexFeedRightComponent reporter = ValmeDexFeedRightComponent.this;
                if (!PatchProxy.applyVoid(reporter, ValmeDexFeedRightComponent.class, "30")) {
                    Map<String, Object> params = reporter.buildOperationParams(OperationType.SHARE_DOWNLOAD);
                    if (params != null) {
                        reporter.reportElementClick("OPERATION", params);
                    }
                }
            }

            @Override
            public void onPlatformChosen(Platform platform) {
                if (PatchProxy.applyVoidOneRefs(platform, this, getClass(), "4")) {
                    return;
                }
                ValmeDexFeedRightComponent component = ValmeDexFeedRightComponent.this;
                if (!PatchProxy.applyVoidOneRefs(platform, component, ValmeDexFeedRightComponent.class, "28")) {
                    // Platforms are matched by their int value. WeChat reports SHARE_FRIEND, copy
                    // reports SHARE_COPY and XHS reports SHARE_REDNOTE; any other platform,
                    // download included, produces no report from this method.
                    int value = platform.getValue();
                    if (value == Platform.SHARE_WECHAT.getValue()) {
                        Map<String, Object> params = component.buildOperationParams(OperationType.SHARE_FRIEND);
                        if (params != null) {
                            component.reportElementClick("OPERATION", params);
                        }
                    } else if (value == Platform.SHARE_COPY.getValue()) {
                        Map<String, Object> params = component.buildOperationParams(OperationType.SHARE_COPY);
                        if (params != null) {
                            component.reportElementClick("OPERATION", params);
                        }
                    } else if (value == Platform.SHARE_XHS.getValue()) {
                        Map<String, Object> params = component.buildOperationParams(OperationType.SHARE_REDNOTE);
                        if (params != null) {
                            component.reportElementClick("OPERATION", params);
                        }
                    } else if (value != Platform.SHARE_DOWNLOAD.getValue()) {
                        Platform.SHARE_REPORT.getValue();
                    }
                }
            }
        };
    }

    public final void updateLikeState(ValmeDexSkitWorkMixData data) {
        if (PatchProxy.applyVoidOneRefs(data, this, ValmeDexFeedRightComponent.class, "16")) {
            return;
        }
        // The icon's selected state mirrors starred. The count shows the raw star number in
        // decimal, so 1203 appears as "1203".
        mLikeIcon.setSelected(data.getStarred());
        mLikeCount.setText(String.valueOf(data.getStarNum()));
    }

    public final boolean isFissionShareAvailable(ValmeDexSkitWorkMixData data) {
        Object result = PatchProxy.applyOneRefs(data, this, ValmeDexFeedRightComponent.class, "4");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // All four conditions must hold: the work's user id as a string equals the current user
        // id, the work is non-null, it supports fission, and the ValmeDexWorkFlags switch is on.
        // Null data becomes the string "null" in the first comparison and then fails the null
        // check, so the result is false.
        return Objects.equals(String.valueOf(data != null ? Long.valueOf(data.getUserId()) : null), QCurrentUser.ME.getId())
                && data != null && data.getSupportFission() && ValmeDexWorkFlags.INSTANCE.isEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull CommentEvent.CountEvent countEvent) {
        if (PatchProxy.applyVoidOneRefs(countEvent, this, ValmeDexFeedRightComponent.class, "20")) {
            return;
        }
        String workId = countEvent.getWorkId();
        ValmeDexSkitWorkMixData data = feedModel.getWorkData();
        // Counts for other works are ignored. With no work data, the compared id is null, and
        // TextUtils.equals treats two nulls as equal, so an event with a null work id would still
        // update the count.
        if (TextUtils.equals(workId, data != null ? data.id() : null)) {
            mCommentCount.setText(String.valueOf(countEvent.getCommentCount()));
        }
    }

    public final void updateFollowState(ValmeDexSkitWorkMixData data) {
        if (PatchProxy.applyVoidOneRefs(data, this, ValmeDexFeedRightComponent.class, "9")) {
            return;
        }
        UserInfo2 userInfo = data.getUserInfo();
        // The follow icon is shown, unselected and fully opaque, only when a follow relation
        // exists and is none of SELF, FOLLOW_FORWARD or FOLLOW_BIDIRECTIONAL. A missing userInfo
        // or relation, or any of those three values, hides it.
        if ((userInfo != null ? userInfo.getFollowRelation() : null) != null) {
            UserInfo2 selfCheckInfo = data.getUserInfo();
            if (!Objects.equals(selfCheckInfo != null ? selfCheckInfo.getFollowRelation() : null, ValmeDexFollowType.SELF.getValue())) {
                UserInfo2 forwardCheckInfo = data.getUserInfo();
                if (!Objects.equals(forwardCheckInfo != null ? forwardCheckInfo.getFollowRelation() : null,
                        ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
                    UserInfo2 bidirectionalCheckInfo = data.getUserInfo();
                    if (!Objects.equals(bidirectionalCheckInfo != null ? bidirectionalCheckInfo.getFollowRelation() : null,
                            ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
                        // Only show the follow button for authors that are not followed yet.
                        mFlowIcon.setSelected(false);
                        mFlowIcon.setAlpha(1.0F);
                        mFlowIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }
        mFlowIcon.setVisibility(View.GONE);
    }

    /**
     * Tracking comes first: LIKE and UNLIKE call trackLike, COMMENT and SHARE call trackBehavior,
     * and other types track nothing. The result is an 8-entry map for EXPLORE_RECO,
     * EXPLORE_MATERIAL and EXPLORE_SKIT. The seven HOME, MY_PUBILSH, GENERATE_FINISH and
     * APP_CATEGORY_TAB types get a 6-entry map without tab_type and index. Null is returned when
     * there is no work data or the track type is in neither group, and tracking has already
     * happened in that second case.
     */
    public final Map<String, Object> buildOperationParams(OperationType type) {
        Object result = PatchProxy.applyOneRefs(type, this, ValmeDexFeedRightComponent.class, "24");
        if (result != PatchProxyResult.class) {
            return (Map) result;
        }
        FeedRightModel model = this.feedModel;
        if (model != null) {
            ValmeDexSkitWorkMixData data = model.getWorkData();
            if (data != null) {
                String workId = data.id();
                if (!PatchProxy.applyVoidTwoRefs(workId, type, this, ValmeDexFeedRightComponent.class, "23")) {
                    switch (type) {
                        case LIKE:
                            ValmeDexTracker.INSTANCE.trackLike(workId);
                            break;
                        case UNLIKE:
                            ValmeDexTracker.INSTANCE.trackLike(workId);
                            break;
                        case COMMENT:
                            {
                                ValmeDexTracker tracker = ValmeDexTracker.INSTANCE;
                                if (PatchProxy.applyVoidOneRefs(workId, tracker, ValmeDexTracker.class, "4")) {
                                    break;
                                }
                                tracker.trackBehavior(workId, BehaviorType.COMMENT);
                                break;
                            }
                        case SHARE:
                            {
                                ValmeDexTracker tracker = ValmeDexTracker.INSTANCE;
                                if (PatchProxy.applyVoidOneRefs(workId, tracker, ValmeDexTracker.class, "3")) {
                                    break;
                                }
                                tracker.trackBehavior(workId, BehaviorType.SHARE);
                                break;
                            }
                        default:
                            break;
                    }
                }
                // index is read for both groups, but only the EXPLORE map carries it.
                int index = this.feedModel.getIndex();
                if (((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.EXPLORE_RECO
                        || ((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.EXPLORE_MATERIAL
                        || ((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.EXPLORE_SKIT) {
                    Pair[] pairs = new Pair[8];
                    pairs[0] = TuplesKt.to("work_id", workId);
                    pairs[1] = TuplesKt.to("tab_type", this.feedModel.getTrackType().getValue());
                    pairs[2] = TuplesKt.to("type", data.trackType());
                    pairs[3] = TuplesKt.to("operation_type", type.getValue());
                    pairs[4] = TuplesKt.to("index", index);
                    String recoParams = data.extParamsToString();
                    // Null reco params or extra info become empty strings, so those keys never
                    // hold null in the map.
                    pairs[5] = TuplesKt.to("valmedex_reco_params", recoParams == null ? "" : recoParams);
                    String extraInfo = data.trackExtraInfoToString();
                    pairs[6] = TuplesKt.to("track_extra_info", extraInfo == null ? "" : extraInfo);
                    pairs[7] = TuplesKt.to("entry_source", this.feedModel.getEntrySource());
                    return kotlin.collections.MapsKt.mapOf(pairs);
                }
                if (((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.HOME_RECO
                        || ((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.HOME_VIDEO
                        || ((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.HOME_IMAGE
                        || ((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.HOME_SKIT
                        || ((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.MY_PUBILSH
                        || ((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.GENERATE_FINISH
                        || ((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.APP_CATEGORY_TAB) {
                    Pair[] pairs = new Pair[6];
                    pairs[0] = TuplesKt.to("work_id", workId);
                    pairs[1] = TuplesKt.to("type", data.trackType());
                    pairs[2] = TuplesKt.to("operation_type", type.getValue());
                    String recoParams = data.extParamsToString();
                    pairs[3] = TuplesKt.to("valmedex_reco_params", recoParams == null ? "" : recoParams);
                    String extraInfo = data.trackExtraInfoToString();
                    pairs[4] = TuplesKt.to("track_extra_info", extraInfo == null ? "" : extraInfo);
                    pairs[5] = TuplesKt.to("entry_source", this.feedModel.getEntrySource());
                    return kotlin.collections.MapsKt.mapOf(pairs);
                }
            }
        }
        return null;
    }

    /**
     * Each bind redoes all wiring for the model, calling observe and subscribeEvent again every
     * time. Steps that need work data are skipped when it is null. The observers, click listeners,
     * pending action, share icon and padding are still set up in that case.
     */
    @Override
    public void onBindModel(FenmeRexModel model) {
        FeedRightModel data = (FeedRightModel) model;
        if (!PatchProxy.applyVoidOneRefs(data, this, ValmeDexFeedRightComponent.class, "2")) {
            ValmeDexSkitWorkMixData workData = data.getWorkData();
            if (workData != null) {
                updateLikeState(workData);
                ImageViewUtilsKt.loadImageVariant$default(mAvatar, workData.userAvatar(), 200, 0, 4, null);
                if (!PatchProxy.applyVoidOneRefs(workData, this, ValmeDexFeedRightComponent.class, "8")) {
                    // These views get one fixed state on every bind: the share and comment icons
                    // are selected, the like icon is enabled, and both counts use the same color
                    // resource.
                    mShareIcon.setSelected(true);
                    mLikeIcon.setEnabled(true);
                    mCommentIcon.setSelected(true);
                    mLikeCount.setTextColor(context().getResources().getColor(2131102800));
                    mCommentCount.setTextColor(context().getResources().getColor(2131102800));
                }
                mAvatar.setOnClickListener(new HeadClickListener(data, workData, this));
                updateFollowState(workData);
                // The follow listeners below mark a change of the author's relation on the work.
                observe(workData.getNotifyItemChange(), new RightRefreshObserver<>(data, this));
            }
            // Per the FeedRightModel constructor, the visible and enabled LiveData start true and
            // loading and download start false. Observers attached here can therefore receive
            // those initial values.
            observe(data.getVisibleLiveData(), new RightStateObserver<>(data, this));
            observe(data.getEnabledLiveData(), new RightRefreshObserver<>(data, this));
            observe(data.getLoadingLiveData(), new PendingActionObserver<>(data, this));
            observe(data.getDownloadLiveData(), new VisibilityObserver<>(this));
            subscribeEvent(FollowRelationEvent.class, new FollowRelationConsumer<>(data));
            subscribeEvent(FollowStateChangedEvent.class, new FollowChangeConsumer<>(data));
            mFlowIcon.setOnClickListener(new FollowClickListener(data, this));
            ((LinearLayout) findViewById(R.id.valmedex_ll_work_star)).setOnClickListener(new LikeClickListener(this, data));
            // Refresh the interaction info of the current work from the server.
            if (!PatchProxy.applyVoid(data, FeedRightModel.class, "15") && data.workData != null) {
                ValmeDexApi api = ValmeDexApiFactory.getService();
                ValmeDexSkitWorkMixData currentWork = data.workData;
                ValmeDexSkitWorkMixData.Type type;
                String value;
                String upperType;
                if (currentWork != null && (type = currentWork.type()) != null && (value = type.getValue()) != null) {
                    Locale locale = Locale.US;
                    // Locale.US keeps the upper-casing independent of the device locale. Under a
                    // Turkish default locale, "i" would otherwise become a dotted capital.
                    upperType = value.toUpperCase(locale);
                } else {
                    upperType = null;
                }
                ValmeDexSkitWorkMixData requestWork = data.workData;
                // The request runs on the io scheduler and is mapped by ResponseMapper.
                // CommentCountConsumer or ErrorLogConsumer then receive the outcome on the Android
                // main thread.
                api.getCommentCount(upperType, requestWork != null ? requestWork.id() : null).subscribeOn(AppSchedulers.io())
                        .map(new ResponseMapper<>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommentCountConsumer<>(data), new ErrorLogConsumer<>(data));
            }
            observe(data.getProgressLiveData(), new CommentCountObserver<>(this, data));
            ((LinearLayout) findViewById(R.id.valmedex_work_comment)).setOnClickListener(new CommentClickListener(this));
            ((LinearLayout) findViewById(R.id.valmedex_work_share)).setOnClickListener(new ShareClickListener(this, data));
            if (!PatchProxy.applyVoidOneRefs(data, this, ValmeDexFeedRightComponent.class, "10")) {
                // pendingAction is overwritten on every bind, so the model keeps only the latest
                // BindDataRunnable.
                data.pendingAction = new BindDataRunnable(data, this);
            }
            ValmeDexSkitWorkMixData shareWork = data.getWorkData();
            if (!PatchProxy.applyVoidOneRefs(shareWork, this, ValmeDexFeedRightComponent.class, "3")) {
                // Fission-capable works get their own icon and a literal label; all others get the
                // regular share icon and a string resource.
                if (isFissionShareAvailable(shareWork)) {
                    mShareIcon.setImageDrawable(getDrawableRes(2131232421));
                    mShareText.setText("\u5206\u4eab\u6709\u793c");
                } else {
                    mShareIcon.setImageDrawable(getDrawableRes(2131232348));
                    mShareText.setText(getString(2131832096));
                }
            }
            data.getDownloadModel().setSwitchCallback(new ShareActionCallback<>(data, this));
            // Durations emitted by recordPageDuration, for example when a back press closes the
            // panel, reach DurationObserver.
            observe(data.durationData, new DurationObserver<>(this));
            // Keep the bar above the navigation bar where the feed has no bottom bar of its own.
            if (!PatchProxy.applyVoid(this, ValmeDexFeedRightComponent.class, "18")) {
                View rootView = getRootView();
                // Left, top and right padding are read once and written back unchanged; only the
                // bottom value is replaced.
                Triple padding = new Triple<>(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight());
                int bottomPadding;
                // With a bottom bar the bottom padding is 14dp. Otherwise the bar sits above the
                // navigation bar by 37dp for videos, and by 14dp for other works or when work data
                // is missing. A video with a navigation bar height of 120 ends at 120 plus the
                // converted value of 37dp.
                if (ValmeDexFeedTrackType.Companion.hasBottomBar(feedModel.getTrackType().getValue())) {
                    bottomPadding = DisplayUtils.dip2px(14.0F);
                } else {
                    ValmeDexSkitWorkMixData currentData = feedModel.getWorkData();
                    int navigationBarHeight;
                    int extraPadding;
                    if (currentData != null && currentData.isVideo()) {
                        navigationBarHeight = NavigationBarHelper.INSTANCE.getNavigationBarHeight();
                        extraPadding = DisplayUtils.dip2pxByContext(context(), 37.0F);
                    } else {
                        navigationBarHeight = NavigationBarHelper.INSTANCE.getNavigationBarHeight();
                        extraPadding = DisplayUtils.dip2pxByContext(context(), 14.0F);
                    }
                    bottomPadding = navigationBarHeight + extraPadding;
                }
                getRootView().setPadding(((Number) padding.getFirst()).intValue(), ((Number) padding.getSecond()).intValue(),
                        ((Number) padding.getThird()).intValue(), bottomPadding);
            }
        }
    }

    /**
     * Computes isOwnWork the same way onDownload does. Fission-capable works then go to
     * FissionShareBlock on a new MainScope, and all others go straight to openShareDialog.
     */
    public final void showShareDialog(ValmeDexSkitWorkMixData data, ShareActionListener listener) {
        if (PatchProxy.applyVoidTwoRefs(data, listener, this, ValmeDexFeedRightComponent.class, "12")) {
            return;
        }
        boolean isOwnWork = false;
        if (QCurrentUser.ME.isLogined()) {
            UserInfo2 userInfo = data.getUserInfo();
            if (userInfo != null) {
                isOwnWork = Objects.equals(String.valueOf(userInfo.getUserId()), QCurrentUser.ME.getId());
            }
        }
        if (isFissionShareAvailable(data)) {
            if (!PatchProxy.applyVoidObjectBooleanObject(ValmeDexFeedRightComponent.class, "14", this, data, isOwnWork, listener)) {
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new FissionShareBlock(this, data, isOwnWork, listener, null));
            }
        } else {
            openShareDialog(data, isOwnWork, listener);
        }
    }

    /**
     * Nothing opens without an activity. The activity must be a GifshowActivity, since it is cast
     * before sharing. Both share calls pass the work converted by toSharedItem and whether the
     * track type is MY_PUBILSH.
     */
    public final void openShareDialog(ValmeDexSkitWorkMixData data, boolean isOwnWork, ShareActionListener listener) {
        if (PatchProxy.applyVoidObjectBooleanObject(ValmeDexFeedRightComponent.class, "13", this, data, isOwnWork, listener)) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The switch defaults to false when unset, which makes the interactive flag passed for
            // review-failed works true.
            boolean disableInReview = ValmeDexSwitchManager.INSTANCE.getBoolean("disableCreativeInteractiveInReviewStatus", false);
            // Review-failed works are recognised by comparing the publish status string with
            // REVIEW_FAILED's description. They get ShareSheetAdapterCopy, false for the flag that
            // other works pass as true, and the interactive flag from the switch, and then the
            // method returns.
            if (Objects.equals(data.getPublishStatus(), PublishStatus.REVIEW_FAILED.getDesc())) {
                ValmeDexShareUtil shareUtil = ValmeDexShareUtil.INSTANCE;
                GifshowActivity gifshowActivity = (GifshowActivity) activity;
                ValmeDexShareUtil.SharedItem shareData = shareUtil.toSharedItem(data);
                boolean fromMyPublish = ((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.MY_PUBILSH;
                boolean interactiveEnabled = !disableInReview;
                shareUtil.shareItem(gifshowActivity, shareData, isOwnWork, true,
                        new ShareSheetAdapterCopy(listener), false, fromMyPublish, interactiveEnabled);
                return;
            }
            ValmeDexShareUtil shareUtil = ValmeDexShareUtil.INSTANCE;
            GifshowActivity gifshowActivity = (GifshowActivity) activity;
            ValmeDexShareUtil.SharedItem shareData = shareUtil.toSharedItem(data);
            boolean fromMyPublish = ((FeedRightModel) getViewModel()).getTrackType() == ValmeDexFeedTrackType.MY_PUBILSH;
            // All other works use ShareSheetAdapter and always show the platforms.
            shareUtil.shareItem(gifshowActivity, shareData, isOwnWork, true,
                    new ShareSheetAdapter(listener), true, fromMyPublish, true);
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558802;
    }

    /**
     * Page scroll callbacks are accepted and ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollEnd() {}

    /**
     * Holds no members; the static Companion field is its only instance in this code.
     */
    public static final class Companion {
        public Companion() {}
    }

    /**
     * Only onDownload must be implemented. The other three callbacks default to doing nothing, so
     * a listener that does not override them turns those share sheet events into no-ops.
     */
    public interface ShareActionListener {
        default void onShareReported() {}

        void onDownload();

        default void onDelete() {}

        default void onPlatformChosen(@NotNull Platform platform) {}
    }

    /**
     * Per-item state shared by the component, its click listeners and LikeResultCallback. It holds
     * the work and its list index, the comment panel, callbacks, tracking types, LiveData flags
     * and a child download model.
     */
    public static final class FeedRightModel extends BaseViewModel {
        @Nullable
        public FenmeRexModel.DeprecatedBiAction<Boolean, Boolean> followCallback;
        /**
         * 0 means no duration is being measured. recordPageDuration emits only when it is non-zero
         * and then resets it.
         */
        public long pageStartTime;
        @Nullable
        public kotlin.jvm.functions.Function0<Long> durationRelay;
        /**
         * The list position carried into LikeEvent and the EXPLORE tracking map.
         */
        public int index;
        @Nullable
        public ValmeDexSkitWorkMixData workData;
        @Nullable
        public PanelHolder panel;
        @Nullable
        public PanelListener panelListener;
        @Nullable
        public Runnable pendingAction;
        /**
         * Optional. LikeResultCallback calls it with the new starred flag and whether the work is
         * the user's own.
         */
        @Nullable
        public FenmeRexModel.DeprecatedBiAction<Boolean, Boolean> likeCallback;
        @NotNull
        public String componentName;
        @NotNull
        public ValmeDexDownloadInfoComponent.ViewModel2 downloadModel;
        /**
         * Starts as NONE. LikeResultCallback skips the change_like write when it is MY_LIKE_LIST.
         */
        @NotNull
        public ValmeDexFeedFromType fromType;
        /**
         * Starts as NONE, which is in neither group of buildOperationParams, so click reports stay
         * off until a listed track type is set.
         */
        @NotNull
        public ValmeDexFeedTrackType trackType;
        @NotNull
        public String entrySource;
        @NotNull
        public MutableLiveData<Integer> progressLiveData;
        @Nullable
        public List<PanelListener> items;
        @NotNull
        public MutableLiveData<Boolean> visibleLiveData;
        @NotNull
        public MutableLiveData<Boolean> enabledLiveData;
        @NotNull
        public MutableLiveData<Boolean> loadingLiveData;
        @NotNull
        public MutableLiveData<Boolean> downloadLiveData;
        /**
         * Fed only by recordPageDuration in this code and observed by DurationObserver after each
         * bind.
         */
        @NotNull
        public ObservableValue<Long> durationData;

        @NotNull
        public final ValmeDexDownloadInfoComponent.ViewModel2 getDownloadModel() {
            return downloadModel;
        }

        @NotNull
        public final MutableLiveData<Integer> getProgressLiveData() {
            return progressLiveData;
        }

        @Nullable
        public final kotlin.jvm.functions.Function0<Long> getDurationRelay() {
            return durationRelay;
        }

        @Nullable
        public final ValmeDexSkitWorkMixData getWorkData() {
            return workData;
        }

        @NotNull
        public final MutableLiveData<Boolean> getLoadingLiveData() {
            return loadingLiveData;
        }

        public final int getIndex() {
            return index;
        }

        @NotNull
        public final MutableLiveData<Boolean> getDownloadLiveData() {
            return downloadLiveData;
        }

        @Nullable
        public final PanelHolder getPanel() {
            return panel;
        }

        @NotNull
        public final ValmeDexFeedTrackType getTrackType() {
            return trackType;
        }

        @NotNull
        public final MutableLiveData<Boolean> getEnabledLiveData() {
            return enabledLiveData;
        }

        @NotNull
        public final MutableLiveData<Boolean> getVisibleLiveData() {
            return visibleLiveData;
        }

        public FeedRightModel() {
            // If PatchProxy handles construction, none of the initialisers below run and every
            // field keeps its default value.
            if (PatchProxy.applyVoid(this, FeedRightModel.class, "1")) {
                return;
            }
            componentName = "ValmeDexFeedRightComponent";
            registerIntentType(UserContext.class);
            // addChild attaches the download model to this model. setupViews, onDownload and the
            // switch callback all reach it through getDownloadModel.
            downloadModel = addChild(new ValmeDexDownloadInfoComponent.ViewModel2());
            fromType = ValmeDexFeedFromType.NONE;
            trackType = ValmeDexFeedTrackType.NONE;
            entrySource = "";
            progressLiveData = new MutableLiveData<>();
            items = new ArrayList<>();
            Boolean initiallyTrue;
            // visible and enabled start true, and loading and download start false. The shared
            // locals only reuse the boxed Boolean constants.
            visibleLiveData = new MutableLiveData<>(initiallyTrue = Boolean.TRUE);
            enabledLiveData = new MutableLiveData<>(initiallyTrue);
            Boolean initiallyFalse;
            loadingLiveData = new MutableLiveData<>(initiallyFalse = Boolean.FALSE);
            downloadLiveData = new MutableLiveData<>(initiallyFalse);
            durationData = new ObservableValue<>();
        }

        /**
         * Returns the explicit entry source, or the track type's value when none is set.
         */
        @NotNull
        public final String getEntrySource() {
            Object result = PatchProxy.apply(this, FeedRightModel.class, "8");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            String source = this.entrySource;
            // With an empty entrySource and trackType NONE this returns NONE's value, which
            // buildOperationParams then uses for entry_source.
            return source.length() == 0 ? this.trackType.getValue() : source;
        }

        public final void recordPageDuration() {
            if (PatchProxy.applyVoid(this, FeedRightModel.class, "9")) {
                return;
            }
            // Example: started at 10000 ms and recorded at 13500 ms, durationData receives 3500
            // and pageStartTime becomes 0. A second call before a new start then emits nothing.
            if (pageStartTime != 0L) {
                long duration = System.currentTimeMillis() - pageStartTime;
                pageStartTime = 0L;
                durationData.setValue(duration);
            }
        }

        public final void setWorkData(@Nullable ValmeDexSkitWorkMixData workData) {
            // Plain assignment with no PatchProxy check. It does not refresh the bar; onBindModel
            // reads the work data when it next runs.
            this.workData = workData;
        }

        /**
         * Does nothing without work data. Otherwise the like is submitted, and the starred flag
         * and count change only later, in LikeResultCallback.onResult when it reports success.
         */
        public final void toggleLike(boolean isOwnWork) {
            if (PatchProxy.applyVoidBoolean(FeedRightModel.class, "14", this, isOwnWork)) {
                return;
            }
            ValmeDexSkitWorkMixData data = this.workData;
            if (data != null) {
                // LikeResultCallback gets this same work object, so on success it edits this
                // model's workData in place.
                ValmeDexWorkUtil.INSTANCE.submitFeedback(data, new LikeResultCallback(data, this, isOwnWork));
            }
        }
    }
}
