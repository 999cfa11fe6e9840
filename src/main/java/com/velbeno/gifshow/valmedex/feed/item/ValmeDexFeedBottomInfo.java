/*
 * Fills and wires the bottom information strip of one feed item: the author name and identity
 * badge, the publish-status row, the create button, the prompt or intro text, the effect name and
 * the activity entry. setupViews must run before any bind, because the bind code reads the view
 * fields it fills and throws when one is still unset. onBindModel then fills those views from a
 * FeedItemViewModel, and onBind sets the bottom padding, registers the comment-dialog hook once
 * and sends exposure events. For non-skit works, onBindModel clears the intro and requests a work
 * chain on an I/O thread, handing the result to FeedBottomInfoConsumer on the main thread;
 * bindIntro composes the intro from a WorkChain and the work's own prompts. oneKeyCreate puts
 * OneKeyCreateRunnable behind a login check; the runnable opens an edit page or creates a task and
 * then reports the operation.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import io.reactivex.schedulers.Schedulers;
import util.DimensionUtils;
import valmedex.model.UserIdentity;
import valmedex.model.UserInfo2;
import valmedex.model.VideoTemplate;
import valmedex.model.CreativeStatusItem;
import valmedex.model.WorkChain;
import app.exception.AppContext;
import app.exception.LocaleUtils;
import app.insets.AppRatingManager;
import app.insets.ImageViewUtilsKt;
import app.insets.NavigationBarHelper;
import app.insets.ViewSpan;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.component.FenmeRex;
import app.valmedex.dialog.ValmeDexBottomDialog;
import dialogresult.DialogResult;
import app.valmedex.track.ValmeDexTracker;
import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexWorkFlags;
import app.bramevio.ValmeDexWorkUtil;
import app.bramevio.LoginHelper;
import language.LanguageUtils;
import network.ResponseMapper;
import app.toast2.ToastUtil;
import app.viewpage.ViewPageLifecycle;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexVipStyleUtils;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent;
import com.velbeno.gifshow.valmedex.feed.item.view.ExpandableTextView;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.PublishStatus;
import com.velbeno.gifshow.valmedex.tarck.BehaviorType;
import com.velbeno.utility.KLogger;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import valmedex.ActivityClickListener;
import valmedex.CardActionInvoker;
import valmedex.FeedBottomInfoConsumer;
import valmedex.FeedItemViewModel;
import valmedex.FeedTrackTypeNameKt;
import valmedex.ItemActionInvoker;
import valmedex.ReviewFailedClickListener;
import valmedex.SkitShareAction;
import valmedex.UserProfileClickListener;
import valmedex.assets.ui.ValmeDexWorkRichTextUtil;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * A UI component bound to one FeedItemViewModel that also listens to pager scrolling. Every view
 * field below stays null until setupViews looks it up by id.
 */
public final class ValmeDexFeedBottomInfo extends ValmeDexUiComponent implements ViewPageLifecycle {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final String TAG = "ValmeDexFeedBottomInfo";

    /**
     * A SkitShareAction built around this component in the constructor; it does not change for the
     * component's lifetime.
     */
    @NotNull
    public final Function1<FeedItemViewModel, Unit> modelCallback;
    /**
     * The view model given to the constructor. getFeedModel returns it, and OneKeyCreateRunnable
     * reads its cursor, track type and entry source when it builds parameters and events.
     */
    @NotNull
    public final FeedItemViewModel model;
    /**
     * Each read of these fields below is followed by a null check that throws an
     * uninitialized-property exception naming the view. A bind that runs before setupViews
     * therefore fails at once with that name.
     */
    public TextView userNameView;
    public Button mCreate1;
    public ExpandableTextView workIntroView;
    public View mPromptLayout;
    public LinearLayout publishStatusLayout;
    public View publishStatusIcon;
    public TextView publishStatusText;
    public View featuredTag;
    public View publishStatusArrow;
    public KwaiImageView identityTag;
    public View mAiTypeTag;
    public LinearLayout mLlActivityInfo;
    public TextView mTvActivityTitle;
    public View mVActivityInfoPadding;
    public LinearLayout mLlEffectName;
    public TextView mTvEffectName;
    public View mVLine;
    public TextView mTvLimitFree;
    public View mCreateSpringGift;

    /**
     * Set in onBind once the comment-dialog hook is registered and never cleared, so one component
     * registers at most one hook.
     */
    public boolean addCommentListener;

    public ValmeDexFeedBottomInfo(@NotNull FeedItemViewModel feedItemViewModel) {
        super(feedItemViewModel);
        model = feedItemViewModel;
        modelCallback = new SkitShareAction(this);
    }

    @Override
    public void setupViews() {
        // Each PatchProxy check in this class works the same way: when it reports that it handled
        // the call, or returns something other than the PatchProxyResult marker, that result
        // replaces the code below; otherwise the plain body runs.
        if (PatchProxy.applyVoid(this, ValmeDexFeedBottomInfo.class, "1")) return;

        // The casts assume the widget types in the layout. A mismatch throws ClassCastException
        // here rather than later during a bind.
        userNameView = (TextView) findViewById(R.id.valmedex_work_item_user_name);
        workIntroView = (ExpandableTextView) findViewById(R.id.valmedex_work_intro1);
        mCreate1 = (Button) findViewById(R.id.valmedex_btn_one_key_create_1);
        mCreateSpringGift = findViewById(R.id.v_create_gift);
        mPromptLayout = findViewById(R.id.ll_work_prompt);
        publishStatusLayout = (LinearLayout) findViewById(R.id.valmedex_work_pushlish_state_layout);
        publishStatusIcon = findViewById(R.id.valmedex_work_pushlish_state_icon);
        publishStatusText = (TextView) findViewById(R.id.valmedex_work_publish_state_text);
        featuredTag = findViewById(R.id.valmedex_work_featured_tag);
        identityTag = (KwaiImageView) findViewById(R.id.valmedex_feed_item_user_identity_tag);
        publishStatusArrow = findViewById(R.id.valmedex_feed_publish_status_arrow);
        mAiTypeTag = findViewById(R.id.valmedex_feed_ai_tip);
        mLlActivityInfo = (LinearLayout) findViewById(R.id.ll_plc_activity_Info);
        mTvActivityTitle = (TextView) findViewById(R.id.tv_plc_activity_title);
        mVActivityInfoPadding
                = findViewById(R.id.valmedex_feed_operations_item_padding);

        mLlEffectName = (LinearLayout) findViewById(R.id.ll_effect_name);
        mTvEffectName
                = (TextView) findViewById(R.id.tv_name);
        mVLine = findViewById(R.id.v_line);
        mTvLimitFree
                = (TextView) findViewById(R.id.tv_limit_free);
    }

    /**
     * Its result picks the reward styling of the create button in onBindModel and decides whether
     * OneKeyCreateRunnable adds a refer_source parameter.
     */
    public final boolean isOtherUserWork(ValmeDexSkitWorkMixData workMixData) {
        Object result = PatchProxy.applyOneRefs(workMixData, this, ValmeDexFeedBottomInfo.class, "4");
        if (result != PatchProxyResult.class) return (Boolean) result;

        // A work counts as another user's only while ValmeDexWorkFlags is enabled. The ids are
        // compared as strings. A null work becomes the text "null", so it also counts as another
        // user's while the flag is on.
        return ValmeDexWorkFlags.INSTANCE.isEnabled() && !Intrinsics.areEqual(String.valueOf(workMixData != null ? Long.valueOf(workMixData.getUserId()) : null), QCurrentUser.ME.getId());
    }

    /**
     * Runs the bind steps that depend on the page as well as the data: the REVIEW_FAILED exposure
     * event, the bottom padding, the comment hook and the activity exposure event.
     */
    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ValmeDexFeedBottomInfo.class, "16")) return;

        String publishStatus;
        ValmeDexSkitWorkMixData workMixData = ((FeedItemViewModel) getViewModel()).getWorkMixData();
        // A missing work or status becomes an empty string, so the status comparison below is
        // simply false instead of needing its own null branch.
        publishStatus = workMixData != null ? workMixData.getPublishStatus() : null;

        if (publishStatus == null) {
            publishStatus = "";
        }

        if (Intrinsics.areEqual(publishStatus, PublishStatus.REVIEW_FAILED.getDesc())) {
            ValmeDexSkitWorkMixData workMixData2 = model.getWorkMixData();
            if (workMixData2 != null) {
                // Sent on each bind of a work whose status matches REVIEW_FAILED, not only on a
                // tap. It carries the feed track type as entry_source, plus the task id, the
                // work's track type and the work id.
                reportElementClick("REVIEW_FAILED", MapsKt.mapOf(TuplesKt.to("entry_source", model.getTrackType().getValue()), TuplesKt.to("task_id", workMixData2.getTaskId()), TuplesKt.to("type", workMixData2.trackType()), TuplesKt.to("work_id", workMixData2.id())));
            }
        }

        FeedItemViewModel viewModel = (FeedItemViewModel) getViewModel();
        if (!PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexFeedBottomInfo.class, "18")) {
            View rootView = getRootView();

            // Left, top and right padding are read and written back unchanged. Only the bottom
            // value is recomputed, so repeated binds set the same value instead of adding to it.
            Triple<Integer, Integer, Integer> triple = new Triple<>(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight());
            int intValue2;

            // Home track types use a fixed 20 dp. Other feeds add the navigation bar height,
            // because their strip sits above the bar.
            if (ValmeDexFeedTrackType.Companion.isHomeTrackType(viewModel.getTrackType().getValue())) {
                intValue2 = DimensionUtils.dpToPx(context(), 20.0f);
            } else {
                ValmeDexSkitWorkMixData workMixData3 = viewModel.getWorkMixData();

                boolean z = false;
                // A missing work counts as not a video and takes the 20 dp branch.
                if (workMixData3 != null && workMixData3.isVideo()) {
                    z = true;
                }
                if (z) {
                    int intValue3 = NavigationBarHelper.INSTANCE.getNavigationBarHeight();
                    int dpToPx = DimensionUtils.dpToPx(context(), 43.0f);
                    // For example, a 48 px navigation bar at density 2 gives 48 + 86 = 134 px for
                    // a video and 48 + 40 = 88 px otherwise.
                    intValue2 = intValue3 + dpToPx;
                } else {
                    int intValue4 = NavigationBarHelper.INSTANCE.getNavigationBarHeight();
                    int dpToPx2 = DimensionUtils.dpToPx(context(), 20.0f);
                    intValue2 = intValue4 + dpToPx2;
                }
            }
            getRootView().setPadding(triple.getFirst(), triple.getSecond(), triple.getThird(), intValue2);
        }

        // The comment-dialog hook is registered once per component. The flag is set only when an
        // activity exists, so a bind without one retries on the next bind. Once the flag is set,
        // later binds skip only the registration; the RESOURCE_MODULE event below is still sent
        // on each bind.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (!addCommentListener && activity != null) {
            ValmeDexBottomDialog.Companion companion = ValmeDexBottomDialog.Companion;
            FenmeRexModel commentModel = ((FeedItemViewModel) getViewModel()).getCommentState();
            // The comment state starts hidden. The dialog opens only through the hook registered
            // below.
            commentModel.setVisible(false);
            Lifecycle lifecycle = activity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
            // The hook follows the activity's lifecycle and receives DialogResult values.
            // CommentDialogAction is given SkitDetailComponent as the class to build, the comment
            // model as its argument and the activity that hosts the sheet.
            commentModel.onOutActionWithLifecycle(lifecycle, DialogResult.class, new CommentDialogAction(SkitDetailComponent.class, commentModel, activity));
            addCommentListener = true;
        }
        if (!PatchProxy.applyVoid(this, ValmeDexFeedBottomInfo.class, "17")) {
            ValmeDexSkitWorkMixData workMixData4 = ((FeedItemViewModel) getViewModel()).getWorkMixData();
            Collection<CreativeStatusItem> activityList4;
            // RESOURCE_MODULE is reported only for a non-null, non-empty activity list. The work
            // is read again below and checked again before index 0 is used.
            if (workMixData4 != null && (activityList4 = workMixData4.getActivityList()) != null && !activityList4.isEmpty()) {
                ValmeDexSkitWorkMixData workMixData5 = ((FeedItemViewModel) getViewModel()).getWorkMixData();
                if (workMixData5 != null) {
                    List<CreativeStatusItem> activityList = workMixData5.getActivityList();
                    if (activityList != null) {
                        // Only the first activity is reported, by its id and title. Later entries
                        // in the list are not sent.
                        reportElementClick("RESOURCE_MODULE", MapsKt.mapOf(TuplesKt.to("activity_id", activityList.get(0).getId()), TuplesKt.to("activity_name", activityList.get(0).getTitle())));
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every section from the given model. Most sections set visibility in each of their
     * branches, so the result does not depend on what the views showed before the bind.
     */
    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {

        FeedItemViewModel feedItemViewModel = (FeedItemViewModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(feedItemViewModel, this, ValmeDexFeedBottomInfo.class, "2")) {
            Intrinsics.checkNotNullParameter(feedItemViewModel, "data");
            // Restores full opacity, undoing any fade left by onPageScrolled.
            getRootView().setAlpha(1.0f);

            // Gives the comment state the current work. CommentDialogAction later passes that same
            // model to the component it builds.
            feedItemViewModel.getCommentState().workData = feedItemViewModel.getWorkMixData();
            final ValmeDexSkitWorkMixData workMixData = feedItemViewModel.getWorkMixData();
            if (workMixData != null) {
                // The author section: the name, the identity badge, the featured tag and the
                // publish-status row.
                if (!PatchProxy.applyVoidOneRefs(workMixData, this, ValmeDexFeedBottomInfo.class, "13")) {
                    UserInfo2 userInfo2 = workMixData.getUserInfo();
                    if (userInfo2 != null) {
                        TextView textView = userNameView;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mUserNameView");
                            textView = null;
                        }
                        // A name such as "lin" shows as "@lin". When user info is missing, setText
                        // is not called and the view keeps its current text.
                        textView.setText("@" + userInfo2.getUserName());
                    }

                    UserInfo2 userInfo3 = workMixData.getUserInfo();
                    List<UserIdentity> userIdentities;
                    UserIdentity firstIdentity;
                    // True only when the first identity exists and is an activity identity. Any
                    // null along the chain makes it false.
                    boolean isActivityIdentity = userInfo3 != null && (userIdentities = userInfo3.getUserIdentities()) != null
                            && (firstIdentity = CollectionsKt.firstOrNull(userIdentities)) != null && firstIdentity.isActivity();

                    UserInfo2 userInfo4 = workMixData.getUserInfo();
                    List<UserIdentity> userIdentities3;
                    boolean hasIdentities = userInfo4 != null && (userIdentities3 = userInfo4.getUserIdentities()) != null
                            && !userIdentities3.isEmpty();
                    // hasIdentities guarantees a non-empty list, so the index-0 reads in this
                    // branch always find an element.
                    if (hasIdentities && isActivityIdentity) {
                        ImageView imageView = identityTag;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mIdentityTag");
                            imageView = null;
                        }
                        imageView.setVisibility(View.VISIBLE);
                        KwaiImageView kwaiImageView = identityTag;
                        if (kwaiImageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mIdentityTag");
                            kwaiImageView = null;
                        }

                        UserInfo2 userInfo5 = workMixData.getUserInfo();
                        List<UserIdentity> userIdentities4;
                        UserIdentity userIdentity;
                        String iconUrl;
                        if (userInfo5 != null && (userIdentities4 = userInfo5.getUserIdentities()) != null
                                && (userIdentity = userIdentities4.get(0)) != null) {
                            iconUrl = userIdentity.getIconUrl();
                        } else {
                            iconUrl = null;
                        }
                        // Only the view and the URL are given; the two size arguments are left at
                        // their defaults.
                        ImageViewUtilsKt.loadImageSized$default(kwaiImageView, iconUrl, 0, 0, 6, null);

                        Pair<String, String>[] pairArr = new Pair[2];
                        UserInfo2 userInfo6 = workMixData.getUserInfo();
                        List<UserIdentity> userIdentities2;
                        UserIdentity userIdentity2;
                        String id;
                        if (userInfo6 == null || (userIdentities2 = userInfo6.getUserIdentities()) == null || (userIdentity2 = userIdentities2.get(0)) == null || (id = userIdentity2.getId()) == null) {
                            id = "";
                        }

                        pairArr[0] = TuplesKt.to("type", id);
                        pairArr[1] = TuplesKt.to("user_id", String.valueOf(workMixData.getUserId()));
                        // Badge exposure event. type is the first identity's id, or an empty
                        // string when it has none, and user_id is the author id as text, so 42
                        // becomes "42".
                        reportElementClick("IDENTITY_MARK", MapsKt.mapOf(pairArr));
                    } else {
                        ImageView imageView2 = identityTag;
                        if (imageView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mIdentityTag");
                            imageView2 = null;
                        }
                        imageView2.setVisibility(View.GONE);
                    }


                    // The featured tag and the status row start hidden. A status that matches none
                    // of the three cases below therefore shows neither of them.
                    View view = featuredTag;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWorkFeaturedTag");
                        view = null;
                    }
                    view.setVisibility(View.GONE);
                    LinearLayout linearLayout = publishStatusLayout;
                    if (linearLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusLayout");
                        linearLayout = null;
                    }
                    linearLayout.setVisibility(View.GONE);
                    // Published works never show the status row, only the featured tag when the
                    // work is featured.
                    if (Intrinsics.areEqual(workMixData.getPublishStatus(), PublishStatus.PUBLISHED.getDesc())) {
                        if (workMixData.isFeaturedItem()) {
                            View view2 = featuredTag;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mWorkFeaturedTag");
                                view2 = null;
                            }
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            View view3 = featuredTag;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mWorkFeaturedTag");
                                view3 = null;
                            }
                            view3.setVisibility(View.GONE);
                        }
                    } else if (Intrinsics.areEqual(workMixData.getPublishStatus(), PublishStatus.REVIEW_FAILED.getDesc())) {
                        View view4 = publishStatusIcon;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusIcon");
                            view4 = null;
                        }
                        view4.setBackgroundResource(2131232379);
                        TextView textView2 = publishStatusText;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusText");
                            textView2 = null;
                        }
                        textView2.setText(getString(2131841646));
                        View view5 = publishStatusArrow;
                        if (view5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusArrow");
                            view5 = null;
                        }
                        view5.setVisibility(View.VISIBLE);
                        LinearLayout linearLayout2 = publishStatusLayout;
                        if (linearLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusLayout");
                            linearLayout2 = null;
                        }
                        linearLayout2.setEnabled(true);
                        LinearLayout linearLayout3 = publishStatusLayout;
                        if (linearLayout3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusLayout");
                            linearLayout3 = null;
                        }
                        linearLayout3.setOnClickListener(new ReviewFailedClickListener(this));
                        LinearLayout linearLayout4 = publishStatusLayout;
                        if (linearLayout4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusLayout");
                            linearLayout4 = null;
                        }
                        linearLayout4.setVisibility(View.VISIBLE);
                    } else if (Intrinsics.areEqual(workMixData.getPublishStatus(), PublishStatus.UNPUBLISHED.getDesc())) {
                        View view6 = publishStatusIcon;
                        if (view6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusIcon");
                            view6 = null;
                        }
                        view6.setBackgroundResource(2131232382);
                        View view7 = publishStatusArrow;
                        if (view7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusArrow");
                            view7 = null;
                        }
                        view7.setVisibility(View.GONE);
                        TextView textView3 = publishStatusText;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusText");
                            textView3 = null;
                        }
                        textView3.setText(getString(2131841647));
                        LinearLayout linearLayout5 = publishStatusLayout;
                        if (linearLayout5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusLayout");
                            linearLayout5 = null;
                        }
                        linearLayout5.setEnabled(false);
                        LinearLayout linearLayout6 = publishStatusLayout;
                        if (linearLayout6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusLayout");
                            linearLayout6 = null;
                        }
                        linearLayout6.setVisibility(View.VISIBLE);
                    }
                }
                // The create-button and prompt section.
                if (!PatchProxy.applyVoidOneRefs(workMixData, this, ValmeDexFeedBottomInfo.class, "8")) {
                    // Skits never show the create button or the gift badge.
                    if (workMixData.isSkit()) {
                        Button feedNewButton = mCreate1;
                        if (feedNewButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCreate1");
                            feedNewButton = null;
                        }
                        feedNewButton.setVisibility(View.GONE);
                        View view8 = mCreateSpringGift;
                        if (view8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCreateSpringGift");
                            view8 = null;
                        }
                        view8.setVisibility(View.GONE);
                    } else {
                        Button feedNewButton2 = mCreate1;
                        if (feedNewButton2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCreate1");
                            feedNewButton2 = null;
                        }
                        feedNewButton2.setVisibility(View.VISIBLE);
                        if (!PatchProxy.applyVoidOneRefs(workMixData, this, ValmeDexFeedBottomInfo.class, "3")) {
                            // Works by other users get a two-colour gradient label, a fixed label
                            // text, a separate background and the visible gift badge. The user's
                            // own works get the plain styling below.
                            if (isOtherUserWork(workMixData)) {
                                List<String> listOf = CollectionsKt.listOf("#FFE4AD", "#FFF7EB");

                                ValmeDexVipStyleUtils.TextColors.Gradient colors = new ValmeDexVipStyleUtils.TextColors.Gradient(listOf);

                                ValmeDexVipStyleUtils valmeDexVipStyleUtils = ValmeDexVipStyleUtils.INSTANCE;

                                Button feedNewButton3 = mCreate1;
                                if (feedNewButton3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCreate1");
                                    feedNewButton3 = null;
                                }
                                valmeDexVipStyleUtils.applyTextColors(feedNewButton3, colors, 45.0f);
                                Button feedNewButton4 = mCreate1;
                                if (feedNewButton4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCreate1");
                                    feedNewButton4 = null;
                                }
                                feedNewButton4.setText("同款得奖励");
                                Button feedNewButton5 = mCreate1;
                                if (feedNewButton5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCreate1");
                                    feedNewButton5 = null;
                                }
                                feedNewButton5.setBackground(getDrawableRes(2131232733));
                                View view9 = mCreateSpringGift;
                                if (view9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCreateSpringGift");
                                    view9 = null;
                                }
                                view9.setVisibility(View.VISIBLE);
                            } else {

                                Button feedNewButton6 = mCreate1;
                                if (feedNewButton6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCreate1");
                                    feedNewButton6 = null;
                                }
                                // Removing the paint shader clears any gradient left on this
                                // button, so the plain text colour set below is what appears.
                                feedNewButton6.getPaint().setShader(null);
                                Button feedNewButton7 = mCreate1;
                                if (feedNewButton7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCreate1");
                                    feedNewButton7 = null;
                                }
                                feedNewButton7.setText(getString(2131842479));
                                Button feedNewButton8 = mCreate1;
                                if (feedNewButton8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCreate1");
                                    feedNewButton8 = null;
                                }
                                feedNewButton8.setTextColor(getColorValue(2131099750));
                                Button feedNewButton9 = mCreate1;
                                if (feedNewButton9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCreate1");
                                    feedNewButton9 = null;
                                }
                                feedNewButton9.setBackground(getDrawableRes(2131232249));
                                View view10 = mCreateSpringGift;
                                if (view10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCreateSpringGift");
                                    view10 = null;
                                }
                                view10.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The prompt row is shown by default. Only the skit branch can hide it.
                    View view11 = mPromptLayout;
                    if (view11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPromptLayout");
                        view11 = null;
                    }
                    view11.setVisibility(View.VISIBLE);
                    if (workMixData.isSkit()) {
                        // Title and introduction are merged unless they are equal or the
                        // introduction is blank. Title "Cat" with intro "A cat runs" gives "Cat\nA
                        // cat runs"; a blank title gives "A cat runs" alone; equal texts give just
                        // "Cat".
                        String promptText = StringsKt.trim(workMixData.getTitle()).toString();
                        String trimmedIntro = StringsKt.trim(workMixData.getIntroduction()).toString();
                        if (!Intrinsics.areEqual(trimmedIntro, promptText) && !StringsKt.isBlank(trimmedIntro)) {
                            if (!StringsKt.isBlank(promptText)) {
                                promptText = promptText + "\n";
                            }
                            promptText = promptText + trimmedIntro;
                        }

                        View view12 = mPromptLayout;
                        if (view12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPromptLayout");
                            view12 = null;
                        }
                        // The row is hidden when the merged text is blank, even though setText
                        // below still runs.
                        view12.setVisibility(!StringsKt.isBlank(promptText) ? View.VISIBLE : View.GONE);
                        ExpandableTextView expandableTextView = workIntroView;
                        if (expandableTextView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                            expandableTextView = null;
                        }
                        expandableTextView.setText(promptText);
                        NavigationBarHelper navigationBarHelper = NavigationBarHelper.INSTANCE;
                        LinearLayout linearLayout8 = mLlEffectName;
                        if (linearLayout8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLlEffectName");
                            linearLayout8 = null;
                        }
                        // Skits never show the effect-name row.
                        navigationBarHelper.hideView(linearLayout8);
                    } else if (!PatchProxy.applyVoidOneRefs(workMixData, this, ValmeDexFeedBottomInfo.class, "7")) {
                        VideoTemplate specialEffect = workMixData.getSpecialEffect();
                        String caption;
                        if (specialEffect != null) {
                            caption = specialEffect.getCaption();
                        } else {
                            caption = null;
                        }
                        // A missing or empty caption hides the whole effect row, including the
                        // limited-free tag.
                        boolean z3 = caption == null || caption.length() == 0;
                        if (!z3) {
                            NavigationBarHelper navigationBarHelper2 = NavigationBarHelper.INSTANCE;
                            LinearLayout linearLayout9 = mLlEffectName;
                            if (linearLayout9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mLlEffectName");
                                linearLayout9 = null;
                            }
                            navigationBarHelper2.showView(linearLayout9);
                            TextView textView4 = mTvEffectName;
                            if (textView4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvEffectName");
                                textView4 = null;
                            }
                            textView4.setText(caption);
                            VideoTemplate specialEffect2 = workMixData.getSpecialEffect();
                            ArrayList<String> labels;
                            // The divider and the limited-free tag appear only when the effect's
                            // labels contain "limited-free". They are shown or hidden together.
                            boolean limitedFree = specialEffect2 != null && (labels = specialEffect2.getLabels()) != null
                                    && labels.contains("limited-free");

                            if (limitedFree) {
                                View view13 = mVLine;
                                if (view13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVLine");
                                    view13 = null;
                                }
                                navigationBarHelper2.showView(view13);
                                TextView textView5 = mTvLimitFree;
                                if (textView5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTvLimitFree");
                                    textView5 = null;
                                }
                                navigationBarHelper2.showView(textView5);
                            } else {
                                View view14 = mVLine;
                                if (view14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVLine");
                                    view14 = null;
                                }
                                navigationBarHelper2.hideView(view14);
                                TextView textView6 = mTvLimitFree;
                                if (textView6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTvLimitFree");
                                    textView6 = null;
                                }
                                navigationBarHelper2.hideView(textView6);
                            }
                        } else {
                            NavigationBarHelper navigationBarHelper3 = NavigationBarHelper.INSTANCE;
                            LinearLayout linearLayout10 = mLlEffectName;
                            if (linearLayout10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mLlEffectName");
                                linearLayout10 = null;
                            }
                            navigationBarHelper3.hideView(linearLayout10);
                        }
                        // Templates request the chain of the work they refer to; other works use
                        // their own id. An id that does not parse as a long, or a missing template
                        // reference, skips the request and leaves the intro text as it was.
                        Long valueOf;
                        if (workMixData.isTemplate()) {
                            String templateReferWorkId = workMixData.getTemplateReferWorkId();
                            valueOf = templateReferWorkId != null ? StringsKt.toLongOrNull(templateReferWorkId) : null;
                        } else {
                            valueOf = StringsKt.toLongOrNull(workMixData.id());
                        }
                        if (valueOf != null) {
                            long longValue = valueOf;
                            ExpandableTextView expandableTextView2 = workIntroView;
                            if (expandableTextView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                                expandableTextView2 = null;
                            }
                            // The intro is cleared before the request, so text from an earlier
                            // bind does not stay visible while the chain loads.
                            expandableTextView2.setText((CharSequence) null);
                            // The request is made on the I/O scheduler, its response passes
                            // through ResponseMapper, and FeedBottomInfoConsumer receives the
                            // result on the main thread together with this component and the work
                            // it was made for.
                            ValmeDexApiFactory.getService().getWorkChain(longValue, Boolean.TRUE).subscribeOn(Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedBottomInfoConsumer(this, workMixData));
                        }
                    }
                }


                // The activity entry shows only when the work has at least one activity. A tap
                // goes to ActivityClickListener, and the title comes from the first activity.
                if (!PatchProxy.applyVoidOneRefs(workMixData, this, ValmeDexFeedBottomInfo.class, "9")) {
                    if (!workMixData.getActivityList().isEmpty()) {
                        LinearLayout linearLayout11 = mLlActivityInfo;
                        if (linearLayout11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLlActivityInfo");
                            linearLayout11 = null;
                        }
                        linearLayout11.setVisibility(View.VISIBLE);
                        LinearLayout linearLayout12 = mLlActivityInfo;
                        if (linearLayout12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLlActivityInfo");
                            linearLayout12 = null;
                        }
                        linearLayout12.setOnClickListener(new ActivityClickListener(this, workMixData));
                        TextView textView7 = mTvActivityTitle;
                        if (textView7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvActivityTitle");
                            textView7 = null;
                        }
                        textView7.setText(workMixData.getActivityList().get(0).getTitle());
                    } else {
                        LinearLayout linearLayout13 = mLlActivityInfo;
                        if (linearLayout13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLlActivityInfo");
                            linearLayout13 = null;
                        }
                        linearLayout13.setVisibility(View.GONE);
                    }
                }
            }


            // The listeners are set on every bind and replace those of the previous model. They
            // run even when the model has no work.
            TextView textView8 = userNameView;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserNameView");
                textView8 = null;
            }
            textView8.setOnClickListener(new UserProfileClickListener(feedItemViewModel));

            NavigationBarHelper navigationBarHelper4 = NavigationBarHelper.INSTANCE;
            View view15 = mPromptLayout;
            if (view15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPromptLayout");
                view15 = null;
            }
            // The prompt row and the intro view use throttled listeners, so rapid repeated taps
            // are not each delivered.
            navigationBarHelper4.setThrottledClickListener(view15, new ItemActionInvoker(this, feedItemViewModel));

            ExpandableTextView expandableTextView4 = workIntroView;
            if (expandableTextView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                expandableTextView4 = null;
            }

            navigationBarHelper4.setThrottledClickListener(expandableTextView4, new CardActionInvoker(this, feedItemViewModel));

            Button feedNewButton10 = mCreate1;
            if (feedNewButton10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCreate1");
                feedNewButton10 = null;
            }
            // The create button's listener is given the whole model rather than the work.
            feedNewButton10.setOnClickListener(new WorkCreateClickListener(this, feedItemViewModel));

            View view16 = mAiTypeTag;
            if (view16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAiTypeTag");
                view16 = null;
            }
            // The AI tag is hidden first and shown again only for skits, so a non-skit bind never
            // keeps it from an earlier bind.
            view16.setVisibility(View.GONE);
            ValmeDexSkitWorkMixData workMixData5 = feedItemViewModel.getWorkMixData();
            if (workMixData5 != null && workMixData5.isSkit()) {
                View view17 = mAiTypeTag;
                if (view17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAiTypeTag");
                    view17 = null;
                }
                view17.setVisibility(View.VISIBLE);
            }

            View view18 = mVActivityInfoPadding;
            if (view18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVActivityInfoPadding");
                view18 = null;
            }

            View view19 = mVActivityInfoPadding;
            if (view19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVActivityInfoPadding");
                view19 = null;
            }
            ViewGroup.LayoutParams layoutParams = view19.getLayoutParams();
            boolean activityListEmpty = false;
            // A missing work or a null list leaves the flag false, so the spacer keeps its full 32
            // dp. Only a non-null, empty list collapses it.
            ValmeDexSkitWorkMixData workMixData6 = ((FeedItemViewModel) getViewModel()).getWorkMixData();
            if (workMixData6 != null) {
                List<CreativeStatusItem> activityList2 = workMixData6.getActivityList();
                if (activityList2 != null && activityList2.isEmpty()) {
                    activityListEmpty = true;
                }
            }
            // Without activities the padding collapses to a single pixel
            layoutParams.height = !activityListEmpty ? AppContext.dpToPx(32.0f) : 1;
            view18.setLayoutParams(layoutParams);

        }
    }

    /**
     * Hands OneKeyCreateRunnable to LoginHelper.requireLogin with the work, this component and
     * sourceTag. The runnable later passes sourceTag to createTaskAndOpen.
     */
    public final void oneKeyCreate(ValmeDexSkitWorkMixData workMixData, String sourceTag) {
        if (PatchProxy.applyVoidTwoRefs(workMixData, sourceTag, this, ValmeDexFeedBottomInfo.class, "10")) return;

        LoginHelper.INSTANCE.requireLogin(context(), new OneKeyCreateRunnable(workMixData, this, sourceTag));
    }

    /**
     * Chooses the intro from, in order: the trimmed introduction, the task's submit_prompt, its
     * rich_prompt, the work prompt and the chain's first prompt. When the effect has no caption,
     * the text is led by an inline view span that describes the chain.
     */
    public final void bindIntro(WorkChain workChain, ValmeDexSkitWorkMixData item) {
        if (PatchProxy.applyVoidTwoRefs(workChain, item, this, ValmeDexFeedBottomInfo.class, "5")) return;

        String introText;
        String introduction = item.getIntroduction();

        if (introduction != null) {
            introText = StringsKt.trim(introduction).toString();
        } else {
            introText = null;
        }
        String prompt2 = item.getPrompt();
        String typeDescFallback = "";
        // A missing prompt becomes an empty string, so the later checks only need to test its
        // length.
        if (prompt2 == null) {
            prompt2 = "";
        }
        VideoTemplate videoTemplate = item.getSpecialEffect();

        CharSequence caption = videoTemplate != null ? videoTemplate.getCaption() : null;
        ValmeDexTaskInfo valmeDexTaskInfo = item.getTaskInfo();

        Map<String, String> argumentsMap;
        String submitPrompt;
        if (valmeDexTaskInfo != null && (argumentsMap = valmeDexTaskInfo.getArgumentsMap()) != null) {
            submitPrompt = argumentsMap.get("submit_prompt");
        } else {
            submitPrompt = null;
        }
        ValmeDexTaskInfo valmeDexTaskInfo2 = item.getTaskInfo();
        Map<String, String> argumentsMap2;
        CharSequence quanoTro;
        if (valmeDexTaskInfo2 != null && (argumentsMap2 = valmeDexTaskInfo2.getArgumentsMap()) != null) {
            quanoTro = argumentsMap2.get("rich_prompt");
        } else {
            quanoTro = null;
        }
        HashMap<String, ValmeDexWorkItem> map = workChain.getData();
        Collection<ValmeDexWorkItem> workItems;
        ValmeDexWorkItem workItem;
        ValmeDexTaskInfo valmeDexTaskInfo3;
        Map<String, String> argumentsMap3;
        String chainPrompt;
        // The chain prompt comes from the first value of a HashMap, whose iteration order is not
        // defined. With several entries, any one of them may supply it.
        if (map != null && (workItems = map.values()) != null && (workItem = CollectionsKt.firstOrNull(workItems)) != null
                && (valmeDexTaskInfo3 = workItem.getTaskInfo()) != null && (argumentsMap3 = valmeDexTaskInfo3.getArgumentsMap()) != null) {
            chainPrompt = argumentsMap3.get("prompt");
        } else {
            chainPrompt = null;
        }

        // No caption: an inline chain view is built and placed in front of the chosen text.
        if (caption == null || caption.length() == 0) {
            Object string = PatchProxy.applyOneRefs(workChain, this, ValmeDexFeedBottomInfo.class, "6");
            ViewSpan viewSpan2;
            // A patched result supplies the ViewSpan directly and skips inflating the chain view.
            if (string != PatchProxyResult.class) {
                viewSpan2 = (ViewSpan) string;
            } else {
                View rootView = LayoutInflater.from(context()).inflate(2131559077, null, false);

                ImageView iconView = (ImageView) rootView.findViewById(R.id.work_chain_tag);
                TextView textView2 = (TextView) rootView.findViewById(R.id.tv_work_chain_info);
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                HashMap<String, ValmeDexWorkItem> data = workChain.getData();

                int size = data.size();
                // With more than one chain work, the count is put into a formatted string and its
                // digits coloured. For size 12, indexOf finds the first "12" and the span covers
                // two characters.
                if (size > 1) {
                    String stringWithArg = AppContext.getStringWithArg(2131831336, String.valueOf(size));

                    SpannableString spannableString = new SpannableString(stringWithArg);

                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AppContext.getColor(2131102806));
                    int indexOf = StringsKt.indexOf(spannableString, String.valueOf(size), 0, false);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge is
                    // not coloured.
                    spannableString.setSpan(foregroundColorSpan, indexOf, String.valueOf(size).length() + indexOf, 33);
                    textView2.setText(spannableString);
                } else {
                    // With a single entry, the label describes that work's task type instead of a
                    // count.
                    Set<Map.Entry<String, ValmeDexWorkItem>> entrySet = data.entrySet();
                    Intrinsics.checkNotNullExpressionValue(entrySet, "<get-entries>(...)");
                    ValmeDexTaskInfo taskInfo = CollectionsKt.first(entrySet).getValue().getTaskInfo();
                    String type = taskInfo != null ? taskInfo.getType() : null;
                    String typeDesc;
                    if (type != null) {
                        ValmeDexWorkUtil workUtil = ValmeDexWorkUtil.INSTANCE;
                        Objects.requireNonNull(workUtil);
                        Object descResult = PatchProxy.applyOneRefs(type, workUtil, ValmeDexWorkUtil.class, "33");
                        if (descResult != PatchProxyResult.class) {
                            typeDesc = (String) descResult;
                        } else {
                            Intrinsics.checkNotNullParameter(type, "taskType");
                            // The remote JSON config is keyed first by the current language code,
                            // then by task type. A missing language object gives null and a
                            // missing type gives an empty string; both fall through to the
                            // built-in lookup.
                            JSONObject languageConfigs = ValmeDexSwitchManager.INSTANCE.getJsonObject("valmedex_work_type_multi_language_config", null);
                            String language = LanguageUtils.getCurKwaiLanguage(LocaleUtils.getCurrentLocale());
                            Intrinsics.checkNotNullExpressionValue(language, "getCurKwaiLanguage(...)");
                            JSONObject languageConfig;
                            if (languageConfigs != null && (languageConfig = languageConfigs.optJSONObject(language)) != null) {
                                typeDesc = languageConfig.optString(type, "");
                            } else {
                                typeDesc = null;
                            }
                            // Fall back to the built-in description when the config has none
                            if (typeDesc == null || typeDesc.length() == 0) {
                                ValmeDexTaskType.Companion taskTypeCompanion = ValmeDexTaskType.Companion;
                                Objects.requireNonNull(taskTypeCompanion);
                                Object resResult = PatchProxy.applyOneRefs(type, taskTypeCompanion, ValmeDexTaskType.Companion.class, "1");
                                int descRes;
                                if (resResult != PatchProxyResult.class) {
                                    descRes = ((Number) resResult).intValue();
                                } else {
                                    Intrinsics.checkNotNullParameter(type, "type");
                                    // The built-in lookup tries the explicit type table first,
                                    // then the general video and image descriptions. An unknown
                                    // type yields 0.
                                    Integer description = ValmeDexTaskType.taskTypeToDescription.get(type);
                                    if (description != null) {
                                        descRes = description;
                                    } else if (taskTypeCompanion.isVideoType(type)) {
                                        descRes = 2131832122;
                                    } else if (taskTypeCompanion.isImageType(type)) {
                                        descRes = 2131831471;
                                    } else {
                                        descRes = 0;
                                    }
                                }
                                // A zero resource leaves typeDescFallback as an empty string, so
                                // typeDesc is never null once the task has a type.
                                if (descRes != 0) {
                                    typeDescFallback = AppContext.getString(descRes);
                                }
                                Intrinsics.checkNotNull(typeDescFallback);
                                typeDesc = typeDescFallback;
                            }
                        }
                    } else {
                        typeDesc = null;
                    }
                    // The label is the base string joined to the description by a middle dot, or
                    // the base string alone when the task has no type.
                    textView2.setText(typeDesc != null ? getString(2131831335) + "·" + typeDesc : getString(2131831335));
                }

                Context context = context();
                Intrinsics.checkNotNull(rootView);
                // Wraps the inflated view in a ViewSpan; the third constructor argument is left at
                // its default.
                viewSpan2 = new ViewSpan(context, rootView, null, 4, null);
            }
            // The placeholder stands alone when every source is empty, and also when the first two
            // are empty but rich_prompt is not, because bindTaskPrompt then renders the rich
            // prompt. With no introduction and submit_prompt "a dog", the text is
            // "[VIEW_SPAN_PLACEHOLDER] a dog".
            String introSpanText = "[VIEW_SPAN_PLACEHOLDER]";
            if (!(introText == null || introText.length() == 0)) {
                introSpanText = "[VIEW_SPAN_PLACEHOLDER] " + introText;
            } else if (!(submitPrompt == null || submitPrompt.length() == 0)) {
                introSpanText = "[VIEW_SPAN_PLACEHOLDER] " + submitPrompt;
            } else if (quanoTro == null || quanoTro.length() == 0) {
                if (prompt2.length() != 0) {
                    introSpanText = "[VIEW_SPAN_PLACEHOLDER] " + prompt2;
                } else if (!(chainPrompt == null || chainPrompt.length() == 0)) {
                    introSpanText = "[VIEW_SPAN_PLACEHOLDER] " + chainPrompt;
                }
            }
            // The placeholder is exactly 23 characters, which matches the span end below, and flag
            // 33 keeps the span from spreading to the text that follows.
            SpannableString spannableString2 = new SpannableString(introSpanText);
            // The placeholder text is replaced by the work chain view
            spannableString2.setSpan(viewSpan2, 0, 23, 33);
            // The spanned text is set directly unless only the rich prompt is available. In that
            // case bindTaskPrompt renders it and takes the span as its last argument.
            if (introText == null || introText.length() == 0) {
                if (submitPrompt == null || submitPrompt.length() == 0) {
                    if (quanoTro == null || quanoTro.length() == 0) {
                        ExpandableTextView introView = workIntroView;
                        if (introView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                            introView = null;
                        }
                        introView.setTextAndShowExpand(spannableString2, true);
                    } else {
                        ValmeDexTaskInfo taskInfo2 = item.getTaskInfo();
                        // rich_prompt was read from this task info, so the task info was non-null
                        // at that read.
                        if (taskInfo2 != null) {
                            ValmeDexWorkRichTextUtil richTextUtil = ValmeDexWorkRichTextUtil.INSTANCE;
                            ExpandableTextView introView = workIntroView;
                            if (introView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                                introView = null;
                            }
                            richTextUtil.bindTaskPrompt(taskInfo2, introView, false, false, null, spannableString2);
                        }
                    }
                } else {
                    ExpandableTextView introView = workIntroView;
                    if (introView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                        introView = null;
                    }
                    introView.setTextAndShowExpand(spannableString2, true);
                }
            } else {
                ExpandableTextView introView = workIntroView;
                if (introView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                    introView = null;
                }
                introView.setTextAndShowExpand(spannableString2, true);
            }
        } else if (introText == null || introText.length() == 0) {
            if (submitPrompt == null || submitPrompt.length() == 0) {
                if (quanoTro == null || quanoTro.length() == 0) {
                    ExpandableTextView introView = workIntroView;
                    if (introView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                        introView = null;
                    }
                    // When every source is empty, a single space is set instead of an empty
                    // string.
                    introView.setTextAndShowExpand(prompt2.length() == 0 ? " " : prompt2, true);
                } else {
                    ValmeDexTaskInfo taskInfo3 = item.getTaskInfo();

                    if (taskInfo3 != null) {
                        ValmeDexWorkRichTextUtil richTextUtil = ValmeDexWorkRichTextUtil.INSTANCE;
                        ExpandableTextView introView = workIntroView;
                        if (introView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                            introView = null;
                        }
                        // Same rich-prompt rendering as above, but with no leading span.
                        richTextUtil.bindTaskPrompt(taskInfo3, introView, false, false, null, null);
                    }
                }
            } else {
                ExpandableTextView introView = workIntroView;
                if (introView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                    introView = null;
                }
                introView.setTextAndShowExpand(submitPrompt, true);
            }
        } else {
            ExpandableTextView introView = workIntroView;
            if (introView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                introView = null;
            }
            introView.setTextAndShowExpand(introText, true);
        }
    }

    /**
     * Fades the strip while the pager moves. onBindModel restores opacity 1 on the next bind.
     */
    @Override
    public void onPageScrolled(int i, float f, int i2) {
        if (PatchProxy.isSupport(ValmeDexFeedBottomInfo.class) && PatchProxy.applyVoidThreeRefs(Integer.valueOf(i), Float.valueOf(f), Integer.valueOf(i2), this, ValmeDexFeedBottomInfo.class, "15")) {
            return;
        }

        // Alpha drops by 1.25 per unit of offset and stops at 0.4. An offset of 0.2 gives 0.75,
        // and any offset of 0.48 or more gives 0.4.
        getRootView().setAlpha(Float.max(0.4f, 1.0f - (f * 1.25f)));
    }

    @Override
    public int getLayoutRes() {
        return 2131558800;
    }

    @Override
    public void onRecycle() {
    }

    @NotNull
    public final FeedItemViewModel getFeedModel() {
        return this.model;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * The comment-dialog hook registered in onBind. It holds the class to build, the comment model
     * and the hosting activity, and opens a bottom sheet for a matching result.
     */
    public static final class CommentDialogAction implements Function1 {
        public final Class componentClass;
        public final FenmeRexModel commentModel;
        public final androidx.fragment.app.FragmentActivity activity;

        public CommentDialogAction(Class componentClass, FenmeRexModel commentModel, androidx.fragment.app.FragmentActivity activity) {
            this.componentClass = componentClass;
            this.commentModel = commentModel;
            this.activity = activity;
        }

        @Override
        public Object invoke(Object obj) {
            try {
                DialogResult dialogResult = (DialogResult) obj;
                if (!PatchProxy.applyVoidOneRefsWithListener(dialogResult, this, CommentDialogAction.class, "1")) {
                    Intrinsics.checkNotNullParameter(dialogResult, "it");
                    // Only result code 0 opens the sheet. Any other code just returns Unit.
                    if (dialogResult.getResultCode() == 0) {
                        // The class needs a public constructor that takes
                        // SkitDetailComponent.DetailModel, and commentModel is passed as that
                        // argument. Any reflection failure is thrown again by the catch below.
                        FenmeRex fenmeRex = (FenmeRex) componentClass.getConstructor(SkitDetailComponent.DetailModel.class).newInstance(commentModel);
                        BottomSheetBuilder builder = new BottomSheetBuilder(activity);
                        Intrinsics.checkNotNull(fenmeRex);
                        builder.setContent(new ValmeDexBottomDialog(activity, fenmeRex));
                        builder.build().show();
                    }
                    // The exit notice is sent only on the path where the body ran and returned
                    // normally.
                    PatchProxy.onMethodExit(CommentDialogAction.class, "1");
                }
                return Unit.INSTANCE;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        // Rethrows the original throwable without wrapping it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at run time, so checked exceptions such as
            // NoSuchMethodException leave invoke without being declared or wrapped.
            throw (T) thrown;
        }
    }

    /**
     * Runs the one-key create flow once login is satisfied. For a non-null work it opens an edit
     * page or creates a task; it always sends the OPERATION action and, when the work has an id,
     * tracks the behaviour.
     */
    public static final class OneKeyCreateRunnable implements Runnable {
        public final ValmeDexSkitWorkMixData workMixData;
        public final ValmeDexFeedBottomInfo bottomInfo;
        public final String sourceTag;

        public OneKeyCreateRunnable(ValmeDexSkitWorkMixData workMixData, ValmeDexFeedBottomInfo bottomInfo, String sourceTag) {
            this.workMixData = workMixData;
            this.bottomInfo = bottomInfo;
            this.sourceTag = sourceTag;
        }

        @Override
        public final void run() {
            if (PatchProxy.applyVoid(this, OneKeyCreateRunnable.class, "1")) {
                return;
            }

            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = workMixData;
            String emptyValue = "";
            // A null work skips straight to the OPERATION report, which then has an empty map.
            if (valmeDexSkitWorkMixData2 != null) {
                ValmeDexFeedBottomInfo valmeDexFeedBottomInfo2 = bottomInfo;
                String str2 = sourceTag;
                Objects.requireNonNull(valmeDexFeedBottomInfo2);
                // z means blocked. A patched result decides it directly; otherwise the check below
                // decides it.
                Object blockResult = PatchProxy.applyOneRefs(valmeDexSkitWorkMixData2, valmeDexFeedBottomInfo2, ValmeDexFeedBottomInfo.class, "14");
                boolean z;
                if (blockResult != PatchProxyResult.class) {
                    z = (Boolean) blockResult;
                } else if (!ValmeDexWorkUtil.INSTANCE.isRecreateRequired(valmeDexSkitWorkMixData2.getTaskInfo())) {
                    ToastUtil.show(2131887150, valmeDexFeedBottomInfo2.getString(2131831975));
                    z = true;
                } else {
                    z = false;
                }

                if (!z) {
                    ValmeDexTaskInfo taskInfo = valmeDexSkitWorkMixData2.getTaskInfo();
                    // Partial redraw, extend image and erase paint tasks open the edit page with
                    // the matching edit type. The checks run in that order, so a task that reports
                    // more than one takes the first.
                    if (taskInfo != null && taskInfo.isPartialRedraw()) {
                        ValmeDexPageJumper.INSTANCE.openWorkEdit(valmeDexFeedBottomInfo2.context(), valmeDexSkitWorkMixData2.toWorkItem(), ValmeDexImageEditType.PartialRedraw, true, valmeDexSkitWorkMixData2.getWorkId(), FeedTrackTypeNameKt.toTrackName(valmeDexFeedBottomInfo2.getFeedModel().getTrackType()));
                    } else {
                        ValmeDexTaskInfo taskInfo2 = valmeDexSkitWorkMixData2.getTaskInfo();
                        if (taskInfo2 != null && taskInfo2.isExtendImage()) {
                            ValmeDexPageJumper.INSTANCE.openWorkEdit(valmeDexFeedBottomInfo2.context(), valmeDexSkitWorkMixData2.toWorkItem(), ValmeDexImageEditType.ExtendImage, true, valmeDexSkitWorkMixData2.getWorkId(), FeedTrackTypeNameKt.toTrackName(valmeDexFeedBottomInfo2.getFeedModel().getTrackType()));
                        } else {
                            ValmeDexTaskInfo taskInfo3 = valmeDexSkitWorkMixData2.getTaskInfo();
                            if (taskInfo3 != null && taskInfo3.isErasePaint()) {
                                ValmeDexPageJumper.INSTANCE.openWorkEdit(valmeDexFeedBottomInfo2.context(), valmeDexSkitWorkMixData2.toWorkItem(), ValmeDexImageEditType.ErasePaint, true, valmeDexSkitWorkMixData2.getWorkId(), FeedTrackTypeNameKt.toTrackName(valmeDexFeedBottomInfo2.getFeedModel().getTrackType()));
                            } else {
                                // Any other task goes through createTaskAndOpen, with Feed as the
                                // page source.
                                ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                                Context context = valmeDexFeedBottomInfo2.context();
                                ValmeDexWorkItem workItem = valmeDexSkitWorkMixData2.toWorkItem();
                                ValmeDexCreatePageSource valmeDexCreatePageSource = ValmeDexCreatePageSource.Feed;
                                // entrySource and entry_source carry the same value. The page and
                                // sub-page ids become the social-media parameters, and null
                                // becomes an empty string.
                                Pair[] pairs = new Pair[4];
                                pairs[0] = TuplesKt.to("entrySource", ((FeedItemViewModel) valmeDexFeedBottomInfo2.getViewModel()).getEntrySource());
                                pairs[1] = TuplesKt.to("entry_source", ((FeedItemViewModel) valmeDexFeedBottomInfo2.getViewModel()).getEntrySource());
                                String pageId = ((FeedItemViewModel) valmeDexFeedBottomInfo2.getViewModel()).getPageId();
                                pairs[2] = TuplesKt.to("socialMediaContentId", pageId == null ? "" : pageId);
                                String subPageId = ((FeedItemViewModel) valmeDexFeedBottomInfo2.getViewModel()).getSubPageId();
                                pairs[3] = TuplesKt.to("socialMediaType", subPageId == null ? "" : subPageId);
                                HashMap mapOfHashMap = MapsKt.hashMapOf(pairs);
                                // Extra parameters are added only for another user's work and only
                                // when the patch check did not handle the call.
                                if (!PatchProxy.applyVoidTwoRefs(mapOfHashMap, valmeDexSkitWorkMixData2, valmeDexFeedBottomInfo2, ValmeDexFeedBottomInfo.class, "12") && valmeDexFeedBottomInfo2.isOtherUserWork(valmeDexSkitWorkMixData2)) {
                                    ValmeDexFeedTrackType.Companion companion = ValmeDexFeedTrackType.Companion;
                                    String value = ((FeedItemViewModel) valmeDexFeedBottomInfo2.getViewModel()).getTrackType().getValue();
                                    Objects.requireNonNull(companion);
                                    Object applyOneRefs = PatchProxy.applyOneRefs(value, companion, ValmeDexFeedTrackType.Companion.class, "2");
                                    // Membership in the five listed home-style track types decides
                                    // this; a null track value counts as not home.
                                    if (applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : value == null ? false : kotlin.collections.SetsKt.setOf(new String[]{ValmeDexFeedTrackType.HOME_RECO.getValue(), ValmeDexFeedTrackType.HOME_VIDEO.getValue(), ValmeDexFeedTrackType.HOME_IMAGE.getValue(), ValmeDexFeedTrackType.HOME_SKIT.getValue(), ValmeDexFeedTrackType.APP_CATEGORY_TAB.getValue()}).contains(value)) {
                                        FeedItemViewModel viewModel = (FeedItemViewModel) valmeDexFeedBottomInfo2.getViewModel();
                                        // refer_source is added only when the model's cursor
                                        // equals its position. A spring card gives
                                        // "double_activity_card"; otherwise a spring mark gives
                                        // "double_activity_logo"; neither adds nothing.
                                        if (viewModel.cursor == viewModel.position) {
                                            String str3 = valmeDexSkitWorkMixData2.isSpringCardType() ? "double_activity_card" : valmeDexSkitWorkMixData2.isSpringMarkType() ? "double_activity_logo" : null;
                                            if (str3 != null) {
                                                mapOfHashMap.put("refer_source", str3);
                                            }
                                        }
                                    }

                                    // Logs the final parameters for every other-user work, whether
                                    // or not refer_source was added.
                                    KLogger.c("springparamstest", "单列click" + mapOfHashMap);
                                }
                                Unit unit = Unit.INSTANCE;
                                // sourceTag from oneKeyCreate and the model's entry source are
                                // passed on here along with the parameter map.
                                valmeDexPageJumper.createTaskAndOpen(context, workItem, valmeDexCreatePageSource, mapOfHashMap, FeedTrackTypeNameKt.toTrackName(valmeDexFeedBottomInfo2.getFeedModel().getTrackType()), str2, valmeDexFeedBottomInfo2.getFeedModel().getEntrySource());
                            }
                        }
                    }
                }

                // Recorded for every non-null work, including when the flow was blocked above.
                AppRatingManager.instance.markOneKeyCreateClicked();
            }
            ValmeDexFeedBottomInfo valmeDexFeedBottomInfo = bottomInfo;
            Objects.requireNonNull(valmeDexFeedBottomInfo);
            // Sent on every run, even for a null work, in which case the map is empty.
            if (!PatchProxy.applyVoid(valmeDexFeedBottomInfo, ValmeDexFeedBottomInfo.class, "19")) {
                OperationType operationType = OperationType.SAME_STYLE;
                Object mapResult = PatchProxy.applyOneRefs(operationType, valmeDexFeedBottomInfo, ValmeDexFeedBottomInfo.class, "20");
                Map map;
                if (mapResult != PatchProxyResult.class) {
                    map = (Map) mapResult;
                } else {
                    ValmeDexSkitWorkMixData workMixData2 = valmeDexFeedBottomInfo.model.getWorkMixData();
                    if (workMixData2 != null) {
                        String trackName = workMixData2.id();
                        int cursor = valmeDexFeedBottomInfo.model.cursor;
                        FeedItemViewModel viewModel = (FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel();
                        // Explore feeds report the work id, tab type, work type, operation, cursor
                        // index and the two extra-info strings, with null strings sent as empty.
                        if (viewModel.getTrackType() == ValmeDexFeedTrackType.EXPLORE_RECO || ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getTrackType() == ValmeDexFeedTrackType.EXPLORE_MATERIAL || ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getTrackType() == ValmeDexFeedTrackType.EXPLORE_SKIT) {
                            Pair pairTo6 = TuplesKt.to("work_id", trackName);
                            Pair pairTo7 = TuplesKt.to("tab_type", valmeDexFeedBottomInfo.model.getTrackType().getValue());
                            Pair pairTo8 = TuplesKt.to("type", workMixData2.trackType());
                            Pair pairTo9 = TuplesKt.to("operation_type", operationType.getValue());
                            // index is the model's cursor at the time of the tap.
                            Pair pairIndex = TuplesKt.to("index", cursor);
                            String extParamsToString = workMixData2.extParamsToString();
                            Pair pairTo10 = TuplesKt.to("valmedex_reco_params", extParamsToString == null ? "" : extParamsToString);
                            String trackExtraInfoToString = workMixData2.trackExtraInfoToString();
                            map = MapsKt.mapOf(pairTo6, pairTo7, pairTo8, pairTo9, pairIndex, pairTo10, TuplesKt.to("track_extra_info", trackExtraInfoToString != null ? trackExtraInfoToString : emptyValue));
                        } else if (((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getTrackType() == ValmeDexFeedTrackType.HOME_RECO || ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getTrackType() == ValmeDexFeedTrackType.HOME_VIDEO || ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getTrackType() == ValmeDexFeedTrackType.HOME_IMAGE || ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getTrackType() == ValmeDexFeedTrackType.HOME_SKIT || ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getTrackType() == ValmeDexFeedTrackType.GENERATE_FINISH || ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getTrackType() == ValmeDexFeedTrackType.APP_CATEGORY_TAB || ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getTrackType() == ValmeDexFeedTrackType.CLIPBOARD_PICK) {
                            Pair pairTo11 = TuplesKt.to("entry_source", ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getTrackType().getValue());
                            Pair pairTo12 = TuplesKt.to("work_id", trackName);
                            Pair pairTo13 = TuplesKt.to("type", workMixData2.trackType());
                            Pair pairTo14 = TuplesKt.to("operation_type", operationType.getValue());
                            String pageId2 = ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getPageId();
                            Pair pairTo15 = TuplesKt.to("social_media_content_id", pageId2 == null ? "" : pageId2);
                            String subPageId2 = ((FeedItemViewModel) valmeDexFeedBottomInfo.getViewModel()).getSubPageId();
                            map = MapsKt.mapOf(pairTo11, pairTo12, pairTo13, pairTo14, pairTo15, TuplesKt.to("social_media_type", subPageId2 != null ? subPageId2 : emptyValue));
                        } else {
                            // Any other track type sends OPERATION with an empty map.
                            map = MapsKt.emptyMap();
                        }
                    } else {
                        map = MapsKt.emptyMap();
                    }
                }

                valmeDexFeedBottomInfo.sendAction("OPERATION", map);
            }

            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData3 = workMixData;
            // Behaviour tracking needs both a work and a non-null id; otherwise only the OPERATION
            // action was sent.
            if (valmeDexSkitWorkMixData3 != null) {
                String itemId = valmeDexSkitWorkMixData3.id();
                if (itemId != null) {
                    ValmeDexTracker valmeDexTracker = ValmeDexTracker.INSTANCE;
                    Objects.requireNonNull(valmeDexTracker);
                    if (!PatchProxy.applyVoidOneRefs(itemId, valmeDexTracker, ValmeDexTracker.class, "1")) {
                        Intrinsics.checkNotNullParameter(itemId, "itemId");
                        valmeDexTracker.trackBehavior(itemId, BehaviorType.SAME_STYLE);
                    }
                }
            }
        }
    }
}
