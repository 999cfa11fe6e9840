/*
 * Drives a swipeable stack of recommended-user cards inside a paged feed, with a blurred backdrop
 * from the first user's first work and follow and next buttons below it. bindItem fills a fresh
 * RecommendUserAdapter from the item's user list, attaches swipe handling and may request another
 * page through recoUserPager, whose results are appended both to the item's list and to the
 * adapter's list so the two stay in step. A tap on next runs a fly-out animation whose end calls
 * onRemoveAnimEnd, which drops the first user from both lists and refreshes the follow button,
 * backdrop, touch lock and paging for the new first user. Every view field is filled by
 * setupViews, and reading one before that throws UninitializedPropertyAccessException. Visibility,
 * clicks and user exposure are reported with a tab type derived from the model's track type.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import api.RecoApiService;
import card.anim.ErrorConsumer;
import card.anim.UserListConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.AppSchedulers;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;
import app.evmero.report.EvmeroLogger;

import imaging.BitmapBlur;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.kling.R;
import com.kwai.kling.track.GeneralTracker;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.feed.card.utils.StackLayoutManager;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.view.HorizontalRecyclerView;
import com.velbeno.gifshow.recycler.widget.CustomRecyclerView;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.fresco.wrapper.ImageCallback;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;
import com.velbeno.utility.KLogger;

import event.FollowStateChangedEvent;
import event.LoginStatusChangedEvent;

import app.viewpage.ViewPageItemComponent;

import card.anim.CardListAnimationUtils;
import card.anim.CardListAnimatorListener;
import card.anim.ReportEventHelper;
import card.anim.StackSwipeCallback;
import card.anim.ThrottledClickListener;

import feedevent.RecoCardVisibleEvent;

import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.bramevio.LoginHelper;

import valmedex.recocard.RecommendUserAdapter;

import recocard.LoginStatusObserver;

import valmedex.model.UserInfo2;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;



import util.DimensionUtils;

import valmedex.EmptyListHintFunction;
import valmedex.SwipeLogListener;

import toast.ToastHelper;

/**
 * The bound item is a ValmeDexSkitWorkMixData whose recoUserList and itemPCursor this component
 * both reads and changes, so the item carries the paging position between binds.
 */
public final class ValmeDexFeedRecoCardComponent extends ViewPageItemComponent<ValmeDexFeedRecoCardComponent.RecoCardModel, ValmeDexSkitWorkMixData> {
    /**
     * Tag for the debug log in bindItem only; the other debug logs here use the literal "tag".
     */
    public final String logTag;
    /**
     * Threshold used by canLoadMore: another page is requested only while the item's list holds
     * this many users or fewer.
     */
    public final int maxUserCount;
    /**
     * Paging state for this card: its reporting flag blocks overlapping requests, its ownerType
     * and sessionId go with each request, and it is passed to reportEvent for user exposure
     * reports.
     */
    public final ReportEventHelper recoUserPager;
    /**
     * Replaced by a new adapter on each bind that has a user list; its users list and the item's
     * recoUserList are edited together afterwards, so both hold the same users in the same order.
     */
    public RecommendUserAdapter mRecoUserAdapter;
    public HorizontalRecyclerView mRecyclerView;
    public TextView mNextButton;
    public TextView mFollowButton;
    /**
     * Backdrop that receives the blurred cover; loadCoverImage also falls back to its current size
     * when a loaded drawable reports no intrinsic size.
     */
    public KwaiImageView mCover1;
    /**
     * Set to the very same view as mCover1 during bindItem.
     */
    public KwaiImageView coverImage2;
    /**
     * Animator from the most recent next tap, or null when none could be built; both button
     * handlers ignore taps while it is running.
     */
    public AnimatorSet switchAnimator;
    /**
     * Made anew in each bindItem, with a SwipeLogListener holding this component as its stack
     * listener.
     */
    public StackSwipeCallback itemTouchCallback;
    /**
     * Kept so the helper from an earlier bind can be detached before a new one is attached to the
     * same RecyclerView.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Model for the card; trackType must be assigned before getTabType, reportClick or onShow run.
     */
    public static final class RecoCardModel extends ValmeDexRecycleItemViewModel {
        public ValmeDexFeedTrackType trackType;

        /**
         * Returns the track type, or throws UninitializedPropertyAccessException when it was never
         * set; the null return after the throw is never reached.
         */
        public final ValmeDexFeedTrackType getTrackType() {
            ValmeDexFeedTrackType valmeDexFeedTrackType = this.trackType;
            if (valmeDexFeedTrackType != null) {
                return valmeDexFeedTrackType;
            }
            Intrinsics.throwUninitializedPropertyAccessException("trackType");
            return null;
        }
    }

    /**
     * Button names sent as button_name by reportClick; each constant's value equals its own name.
     */
    public enum ValmeDexRecCardClickType {
        FOLLOW("FOLLOW"),
        FOLLOWED("FOLLOWED"),
        SWITCH("SWITCH"),
        CLOSE("CLOSE"),
        WORKS("WORKS"),
        CARD("CARD");

        public final String value;

        public final String getValue() {
            return value;
        }

        ValmeDexRecCardClickType(String value) {
            this.value = value;
        }
    }

    /**
     * Content kinds passed to ReportEventHelper.reportEvent; only USER is reported from this
     * class.
     */
    public enum ValmeDexRecCardReportType {
        USER("USER"),
        WORK("WORK"),
        SKIT("SKIT");

        public final String value;

        public final String getValue() {
            return value;
        }

        ValmeDexRecCardReportType(String value) {
            this.value = value;
        }
    }

    /**
     * Each card gets its own ReportEventHelper, so the reporting flag and paging state are never
     * shared between cards.
     */
    public ValmeDexFeedRecoCardComponent(RecoCardModel recoCardModel) {
        super(recoCardModel);
        this.logTag = "ValmeDexFeedRecoCardComponent";
        this.maxUserCount = 4;
        this.recoUserPager = new ReportEventHelper();
    }

    public final ReportEventHelper getRecoUserPager() {
        return recoUserPager;
    }

    /**
     * Returns true when there is no item, no user list, or a list of at most maxUserCount users,
     * and false once the list is longer. With maxUserCount 4: 3 users gives true, 4 gives true, 5
     * gives false. Callers treat true as the cue to fetch the next page.
     */
    public final boolean canLoadMore() {
        List<ValmeDexWorkWrap.RecoUserInfo> recoUserList;
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
        boolean z16 = false;
        if (valmeDexSkitWorkMixData != null && (recoUserList = valmeDexSkitWorkMixData.getRecoUserList()) != null && recoUserList.size() > this.maxUserCount) {
            z16 = true;
        }
        return !z16;
    }

    /**
     * Maps the four explore track types to the tab_type value used in reports; any other track
     * type yields an empty string. Throws through getTrackType when the model's track type was
     * never set.
     */
    public final String getTabType() {
        ValmeDexFeedTrackType trackType = ((RecoCardModel) getModel()).getTrackType();
        String tabType;
        switch (trackType) {
            case EXPLORE_FOLLOW:
                tabType = "FOLLOW";
                break;
            case EXPLORE_RECO:
                tabType = "RECO";
                break;
            case EXPLORE_MATERIAL:
                tabType = "MATERIAL";
                break;
            case EXPLORE_SKIT:
                tabType = "SKIT";
                break;
            default:
                tabType = "";
                break;
        }
        return tabType;
    }

    /**
     * Fetches the cover of the adapter's first user's first work at the adapter's halfCardWidth,
     * blurs it and shows it in mCover1. Throws when called before bindItem has created the
     * adapter.
     */
    public final void loadCoverImage() {
        String url = null;
        RecommendUserAdapter recoUserAdapter = this.mRecoUserAdapter;
        if (recoUserAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
            recoUserAdapter = null;
        }
        List<ValmeDexSkitWorkMixData> works;
        // With users present and a non-empty work list for the first user, the URL comes from the
        // first work; if that work entry is null the URL stays null and no fetch starts.
        if (!recoUserAdapter.users.isEmpty() && (works = recoUserAdapter.users.get(0).getList()) != null && !works.isEmpty()) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = works.get(0);
            if (valmeDexSkitWorkMixData != null) {
                url = recoUserAdapter.getCoverUrl(valmeDexSkitWorkMixData, recoUserAdapter.halfCardWidth);
            }
        } else {
            // An empty user list, or a first user without works, still reaches the fetch below,
            // with an empty string in place of a URL.
            url = "";
        }
        if (url != null) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
            ImageCallback imageCallback = new ImageCallback() {
                // Runs when the pipeline delivers a result; the default handling runs first, then
                // the drawable is turned into a blurred bitmap for the backdrop.
                @Override
                public void onCompleted(Drawable drawable) {
                    ImageCallback.super.onCompleted(drawable);
                    // A null drawable leaves whatever image the backdrop already shows.
                    if (drawable != null) {
                        ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent = ValmeDexFeedRecoCardComponent.this;
                        KwaiImageView coverView = null;
                        Bitmap bitmap;
                        // A BitmapDrawable's own bitmap is blurred in place; any other drawable is
                        // first painted into a new ARGB_8888 bitmap.
                        if (drawable instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) drawable).getBitmap();
                        } else {
                            // Each side falls back from the drawable's intrinsic size to mCover1's
                            // current size and then to 1 pixel, so createBitmap never gets a zero
                            // or negative side. For example, a drawable reporting width -1 over a
                            // cover not yet laid out (width 0) gives a bitmap 1 pixel wide.
                            int intrinsicWidth;
                            if (drawable.getIntrinsicWidth() > 0) {
                                intrinsicWidth = drawable.getIntrinsicWidth();
                            } else {
                                ImageView imageView = valmeDexFeedRecoCardComponent.mCover1;
                                if (imageView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCover1");
                                    imageView = null;
                                }
                                intrinsicWidth = imageView.getWidth();
                            }
                            int intrinsicHeight;
                            if (drawable.getIntrinsicHeight() > 0) {
                                intrinsicHeight = drawable.getIntrinsicHeight();
                            } else {
                                ImageView imageView2 = valmeDexFeedRecoCardComponent.mCover1;
                                if (imageView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mCover1");
                                    imageView2 = null;
                                }
                                intrinsicHeight = imageView2.getHeight();
                            }
                            bitmap = Bitmap.createBitmap(intrinsicWidth <= 0 ? 1 : intrinsicWidth,
                                    intrinsicHeight <= 0 ? 1 : intrinsicHeight, Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
                            Canvas canvas = new Canvas(bitmap);
                            // Bounds must match the canvas before draw, otherwise the drawable
                            // paints at whatever bounds it held before and may not fill the
                            // bitmap.
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            drawable.draw(canvas);
                        }
                        if (bitmap != null) {
                            ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent2 = ValmeDexFeedRecoCardComponent.this;
                            // The blur is applied to the whole bitmap in place, so the same bitmap
                            // object is what the backdrop shows.
                            BitmapBlur.blur(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, 64);
                            KwaiImageView kwaiImageView = valmeDexFeedRecoCardComponent2.mCover1;
                            if (kwaiImageView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCover1");
                            } else {
                                coverView = kwaiImageView;
                            }
                            coverView.setImageBitmap(bitmap);
                        }
                    }
                }

                @Override
                public void onCompletedBitmap(Bitmap bitmap) {
                    ImageCallback.super.onCompletedBitmap(bitmap);
                }

                @Override
                public void onProgress(float progress) {
                    ImageCallback.super.onProgress(progress);
                }
            };
            // The fetch is tagged with this business name through the pipeline's caller context.
            CallerContext.Builder builder = CallerContext.newBuilder();
            builder.setBiz(":kl-features:home");
            ImagePipelineHelper.fetchImage(request, imageCallback, builder.build());
        }
    }

    /**
     * Requests the next page of recommended users starting at the item's itemPCursor. Nothing
     * happens when the item or its cursor is null, when the cursor equals no_more, or while an
     * earlier request is still marked as reporting.
     */
    public final void loadNextPage() {
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
        if (valmeDexSkitWorkMixData != null) {
            String str = valmeDexSkitWorkMixData.getItemPCursor();
            if (str != null) {
                ReportEventHelper pager = this.recoUserPager;
                ReportEventHelper.UserListCallback listener = new ReportEventHelper.UserListCallback() {
                    // Delivered on the main thread. Throws for a null list or cursor; otherwise
                    // stores the new cursor, sets notifyItemChange to true, then appends the page
                    // to the item's list and to the adapter's list so both keep the same order.
                    @Override
                    public void onUserListLoaded(List<ValmeDexWorkWrap.RecoUserInfo> dataList, String pcusor) {
                        MutableLiveData<Boolean> notifyItemChange;
                        Intrinsics.checkNotNullParameter(dataList, "dataList");
                        Intrinsics.checkNotNullParameter(pcusor, "pcusor");
                        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = (ValmeDexSkitWorkMixData) ValmeDexFeedRecoCardComponent.this.getData();
                        if (valmeDexSkitWorkMixData2 != null) {
                            // Saving the cursor first means the next request continues from the
                            // end of this page, and a no_more cursor stops any further requests.
                            valmeDexSkitWorkMixData2.setItemPCursor(pcusor);
                        }
                        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData3 = (ValmeDexSkitWorkMixData) ValmeDexFeedRecoCardComponent.this.getData();
                        RecommendUserAdapter recoUserAdapter = null;
                        if (valmeDexSkitWorkMixData3 != null) {
                            notifyItemChange = valmeDexSkitWorkMixData3.getNotifyItemChange();
                        } else {
                            notifyItemChange = null;
                        }
                        if (notifyItemChange != null) {
                            notifyItemChange.setValue(Boolean.TRUE);
                        }
                        ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent = ValmeDexFeedRecoCardComponent.this;
                        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData4 = (ValmeDexSkitWorkMixData) valmeDexFeedRecoCardComponent.getData();
                        if (valmeDexSkitWorkMixData4 != null) {
                            List<ValmeDexWorkWrap.RecoUserInfo> recoUserList = valmeDexSkitWorkMixData4.getRecoUserList();
                            if (recoUserList != null) {
                                recoUserList.addAll(dataList);
                            }
                        }
                        RecommendUserAdapter recoUserAdapter2 = valmeDexFeedRecoCardComponent.mRecoUserAdapter;
                        if (recoUserAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
                        } else {
                            recoUserAdapter = recoUserAdapter2;
                        }
                        if (recoUserAdapter != null && dataList != null) {
                            // The whole data set is reported changed after the append, so every
                            // card is bound again.
                            recoUserAdapter.users.addAll(dataList);
                            recoUserAdapter.notifyDataSetChanged();
                        }
                    }
                };
                // Only one request at a time, and none once the server reported the end of the list.
                if (!str.equals("no_more") && !pager.reporting) {
                    // Set before subscribing, so a second call made while this request is in
                    // flight returns without fetching.
                    pager.reporting = true;
                    // Fetched on the async scheduler and observed on the main thread, where the
                    // callback edits adapter data and view state.
                    RecoApiService.getInstance().getRecoUserList(str, false, pager.ownerType, "", pager.sessionId)
                            .subscribeOn(AppSchedulers.async())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UserListConsumer<>(pager, listener), throwable -> {
                                // On failure the flag is cleared so a later call can retry, and
                                // the error is handed to the shared error consumer.
                                pager.reporting = false;
                                ErrorConsumer.INSTANCE.accept(throwable);
                            });
                }
            }
        }
    }

    /**
     * Called when the next button's fly-out animation ends. Drops the departed user from the
     * item's list and the adapter's list, then rebuilds state around the new first user: follow
     * button, touch lock, blurred backdrop, paging and an exposure report. Throws if called before
     * setupViews and bindItem.
     */
    public final void onRemoveAnimEnd() {
        KLogger.debug("tag", "onRemoveAnimEnd");
        ViewGroup viewGroup = this.mRecyclerView;
        RecommendUserAdapter recoUserAdapter = null;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            viewGroup = null;
        }
        // Users are removed only while the RecyclerView still shows a card; with no children both
        // lists are left as they are and only the refresh below runs.
        if (viewGroup.getChildCount() > 0) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
            Collection recoUserList;
            if (valmeDexSkitWorkMixData != null && (recoUserList = valmeDexSkitWorkMixData.getRecoUserList()) != null && !recoUserList.isEmpty()) {
                ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = (ValmeDexSkitWorkMixData) getData();
                if (valmeDexSkitWorkMixData2 != null) {
                    List<ValmeDexWorkWrap.RecoUserInfo> recoUserList2 = valmeDexSkitWorkMixData2.getRecoUserList();
                    if (recoUserList2 != null) {
                        recoUserList2.remove(0);
                    }
                }
            }
            ViewGroup viewGroup2 = this.mRecyclerView;
            if (viewGroup2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                viewGroup2 = null;
            }
            // The child at index 0 is removed from the RecyclerView directly, and the adapter is
            // then told that position 0 is gone.
            viewGroup2.removeViewAt(0);
            RecommendUserAdapter recoUserAdapter2 = this.mRecoUserAdapter;
            if (recoUserAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
                recoUserAdapter2 = null;
            }
            // The size check keeps remove(0) from throwing on an adapter that is already empty.
            if (recoUserAdapter2.users.size() > 0) {
                recoUserAdapter2.users.remove(0);
                recoUserAdapter2.notifyItemRemoved(0);
            }
        }
        ViewGroup viewGroup5 = this.mRecyclerView;
        if (viewGroup5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            viewGroup5 = null;
        }
        // Posted to run after the current work on the view's thread; it zeroes rotation, rotationX
        // and rotationY on every remaining child so no card keeps a tilt from the animation.
        viewGroup5.post(new Runnable() {
            @Override
            public final void run() {
                ViewGroup viewGroup6 = ValmeDexFeedRecoCardComponent.this.mRecyclerView;
                if (viewGroup6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                    viewGroup6 = null;
                }
                int childCount = viewGroup6.getChildCount();
                for (int i3 = 0; i3 < childCount; i3++) {
                    ViewGroup viewGroup8 = ValmeDexFeedRecoCardComponent.this.mRecyclerView;
                    if (viewGroup8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                        viewGroup8 = null;
                    }
                    viewGroup8.getChildAt(i3).setRotation(0.0f);
                    ViewGroup viewGroup9 = ValmeDexFeedRecoCardComponent.this.mRecyclerView;
                    if (viewGroup9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                        viewGroup9 = null;
                    }
                    viewGroup9.getChildAt(i3).setRotationX(0.0f);
                    ViewGroup viewGroup10 = ValmeDexFeedRecoCardComponent.this.mRecyclerView;
                    if (viewGroup10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                        viewGroup10 = null;
                    }
                    viewGroup10.getChildAt(i3).setRotationY(0.0f);
                }
            }
        });
        RecommendUserAdapter recoUserAdapter3 = this.mRecoUserAdapter;
        if (recoUserAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
            recoUserAdapter3 = null;
        }
        // The follow button now reflects the relation with whichever user is first after the
        // removal.
        UserInfo2 userInfo = recoUserAdapter3.getFirstUserProfile();
        if (userInfo != null) {
            updateFollowButton(userInfo.getFollowRelation());
        }
        RecommendUserAdapter recoUserAdapter4 = this.mRecoUserAdapter;
        if (recoUserAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
            recoUserAdapter4 = null;
        }
        // The last card stays locked once the server has no more users.
        boolean isLastCard = false;
        // Example: one user left and itemPCursor equal to no_more gives true, so swiping is
        // switched off; one user left with a cursor that still has pages keeps touch on.
        if (recoUserAdapter4.isSingleUser()) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData3 = (ValmeDexSkitWorkMixData) getData();
            isLastCard = "no_more".equals(valmeDexSkitWorkMixData3 != null ? valmeDexSkitWorkMixData3.getItemPCursor() : null);
        }
        HorizontalRecyclerView horizontalRecyclerView = this.mRecyclerView;
        if (horizontalRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            horizontalRecyclerView = null;
        }
        horizontalRecyclerView.setDisableTouch(isLastCard);
        // The backdrop switches to the cover of the new first user's first work.
        loadCoverImage();
        // The removal may bring the list down to maxUserCount or fewer, which makes canLoadMore
        // true and starts a request.
        if (canLoadMore()) {
            loadNextPage();
        }
        RecommendUserAdapter recoUserAdapter5 = this.mRecoUserAdapter;
        if (recoUserAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
        } else {
            recoUserAdapter = recoUserAdapter5;
        }
        UserInfo2 userInfo2 = recoUserAdapter.getFirstUserProfile();
        if (userInfo2 != null) {
            // Reports a USER exposure for the user now on top of the stack.
            ReportEventHelper.reportEvent(this.recoUserPager, ValmeDexRecCardReportType.USER.getValue(), String.valueOf(userInfo2.getUserId()), false, false, 12, null);
        }
    }

    /**
     * Logs an AUTHOR_RECOMMENDATION_CARD click with the button name and the current tab type;
     * throws for a null clickType.
     */
    public final void reportClick(ValmeDexRecCardClickType clickType) {
        Intrinsics.checkNotNullParameter(clickType, "clickType");
        String tabType = getTabType();
        GeneralTracker.logClickEvent("AUTHOR_RECOMMENDATION_CARD", getModel().getActivity(), MapsKt.mapOf(TuplesKt.to("button_name", clickType.getValue()), TuplesKt.to("tab_type", tabType)));
    }

    /**
     * Looks up the card's views, sizes the RecyclerView, installs the stack layout and sets both
     * button handlers. Must run before any method that reads the view fields.
     */
    @Override
    public void setupViews() {
        this.mRecyclerView = (HorizontalRecyclerView) findView(R.id.pymk_card_recycleview);
        this.mNextButton = (TextView) findView(R.id.next_btn);
        this.mFollowButton = (TextView) findView(R.id.follow_btn);
        this.mCover1 = (KwaiImageView) findView(R.id.valmedex_feed_reco_card_cover1);
        ViewGroup viewGroup = this.mRecyclerView;
        TextView textView = null;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            viewGroup = null;
        }
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // Integer math: a 2400-pixel-tall screen gives 2400 * 1 / 2 = 1200 pixels, and an odd
        // height such as 2341 rounds down to 1170.
        layoutParams.height = DimensionUtils.getScreenHeight(AppContextHolder.appContext) * 1 / 2;
        ViewGroup viewGroup2 = this.mRecyclerView;
        if (viewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            viewGroup2 = null;
        }
        viewGroup2.setLayoutParams(layoutParams);
        RecyclerView recyclerView = this.mRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            recyclerView = null;
        }
        // With no item animator, adapter changes such as notifyItemRemoved(0) apply without
        // RecyclerView's default animations, leaving all motion to the card animator.
        recyclerView.setItemAnimator(null);
        RecyclerView recyclerView2 = this.mRecyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            recyclerView2 = null;
        }
        recyclerView2.setLayoutManager(new StackLayoutManager());
        RecyclerView recyclerView3 = this.mRecyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            recyclerView3 = null;
        }
        // Tells the RecyclerView that its own size does not depend on adapter contents, so adapter
        // changes need not remeasure it.
        recyclerView3.setHasFixedSize(true);
        CustomRecyclerView customRecyclerView = this.mRecyclerView;
        if (customRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            customRecyclerView = null;
        }
        customRecyclerView.setFixScrollConflictDirection(1);
        HorizontalRecyclerView horizontalRecyclerView4 = this.mRecyclerView;
        if (horizontalRecyclerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
            horizontalRecyclerView4 = null;
        }
        horizontalRecyclerView4.setViewTouchListener(new EmptyListHintFunction(this));
        TextView textView2 = this.mNextButton;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNextButton");
            textView2 = null;
        }
        textView2.setOnClickListener(new ThrottledClickListener() {
            // Handles next: ignored while a finger is on the stack or while the previous switch
            // animation runs. On the last card with no more pages it shows a toast and returns
            // instead of animating.
            @Override
            public void onThrottledClick(View v16) {
                ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent5 = ValmeDexFeedRecoCardComponent.this;
                HorizontalRecyclerView horizontalRecyclerView5 = valmeDexFeedRecoCardComponent5.mRecyclerView;
                if (horizontalRecyclerView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                    horizontalRecyclerView5 = null;
                }
                if (!horizontalRecyclerView5.isTouching()) {
                    RecommendUserAdapter recoUserAdapter = valmeDexFeedRecoCardComponent5.mRecoUserAdapter;
                    if (recoUserAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
                        recoUserAdapter = null;
                    }
                    // Example: one user remaining and itemPCursor exactly no_more (compared
                    // case-sensitively) ends here with the toast; one user with a cursor that
                    // still has pages goes on to animate.
                    if (recoUserAdapter.isSingleUser()) {
                        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) valmeDexFeedRecoCardComponent5.getData();
                        if (StringsKt.equals(valmeDexSkitWorkMixData != null ? valmeDexSkitWorkMixData.getItemPCursor() : null, "no_more", false)) {
                            ToastHelper toast = ToastHelper.INSTANCE;
                            String string = valmeDexFeedRecoCardComponent5.context().getString(2131829934);
                            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.str\u2026l_reco_user_card_no_more)");
                            toast.show(string);
                            return;
                        }
                    }
                    AnimatorSet animatorSet3 = valmeDexFeedRecoCardComponent5.switchAnimator;
                    // A still-running switch animation swallows the tap, so one card cannot be
                    // sent out twice.
                    if (animatorSet3 == null || !animatorSet3.isRunning()) {
                        // The SWITCH click is logged before the animator is built, so it is logged
                        // even when no animator results.
                        valmeDexFeedRecoCardComponent5.reportClick(ValmeDexRecCardClickType.SWITCH);
                        ViewGroup horizontalRecyclerView7 = valmeDexFeedRecoCardComponent5.mRecyclerView;
                        if (horizontalRecyclerView7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                            horizontalRecyclerView7 = null;
                        }
                        // Handed to CardListAnimatorListener as the action for the end of the
                        // animation.
                        Runnable animEndCallback = valmeDexFeedRecoCardComponent5::onRemoveAnimEnd;
                        AnimatorSet animatorSet4;
                        // Fly the top card out and move the cards below it up one place.
                        if (!CardListAnimationUtils.isAnimating) {
                            animatorSet4 = new AnimatorSet();
                            ArrayList arrayList = new ArrayList();
                            // The last child is the card animated away; the child before it is
                            // moved to stack level 1 and the one before that to level 2, each
                            // reset through resetView first. While
                            // CardListAnimationUtils.isAnimating is set, no animator is built and
                            // switchAnimator becomes null.
                            int childCount = horizontalRecyclerView7.getChildCount();
                            View childAt = horizontalRecyclerView7.getChildAt(childCount - 1);
                            if (childAt != null) {
                                CardListAnimationUtils.resetView(childAt);
                                ArrayList arrayList2 = new ArrayList();
                                // Slide distance off the left edge: a 1080-pixel-wide screen gives
                                // 1080 * 1.5 = 1620, truncated to int and negated to -1620.
                                float f16 = -((int) (DimensionUtils.getScreenWidth(AppContextHolder.appContext) * 1.5f));
                                // The departing card tilts from 0 to -11 degrees while it slides
                                // out.
                                ObjectAnimator rotIn = ObjectAnimator.ofFloat(childAt, "rotation", 0.0f, -11.0f);
                                rotIn.setInterpolator(new PathInterpolator(0.39f, 0.575f, 0.565f, 1.0f));
                                ObjectAnimator translateOut = ObjectAnimator.ofFloat(childAt, "translationX", 0.0f, f16);
                                translateOut.setInterpolator(new LinearInterpolator());
                                translateOut.setInterpolator(new PathInterpolator(0.39f, 0.575f, 0.565f, 1.0f));
                                arrayList2.add(rotIn);
                                arrayList2.add(translateOut);
                                arrayList.addAll(arrayList2);
                                KLogger.debug("tag", "getChangeAnimation view != null");
                                View childAt2 = horizontalRecyclerView7.getChildAt(childCount - 2);
                                View view;
                                // The second card's mask fades from opaque to clear as it moves
                                // up; this mask view, or null when there is no second card, is
                                // also handed to the listener.
                                if (childCount >= 2 && childAt2 != null) {
                                    KLogger.debug("tag", "getChangeAnimation \u91cd\u7f6eView\u72b6\u6001");
                                    CardListAnimationUtils.resetView(childAt2);
                                    arrayList.addAll(CardListAnimationUtils.createStackAnimators(childAt2, 1));
                                    view = childAt2.findViewById(R.id.mask);
                                    if (view != null) {
                                        arrayList.add(ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f));
                                    }
                                } else {
                                    view = null;
                                }
                                if (childCount >= 3) {
                                    View childAt3 = horizontalRecyclerView7.getChildAt(childCount - 3);
                                    if (childAt3 != null) {
                                        CardListAnimationUtils.resetView(childAt3);
                                        arrayList.addAll(CardListAnimationUtils.createStackAnimators(childAt3, 2));
                                        View findViewById = childAt3.findViewById(R.id.mask);
                                        if (findViewById != null) {
                                            // The third card's mask background moves between two
                                            // color resources; ArgbEvaluator blends the color
                                            // channels rather than stepping through the raw
                                            // integers.
                                            ValueAnimator ofInt = ObjectAnimator.ofInt(findViewById, "backgroundColor", findViewById.getResources().getColor(2131104455), findViewById.getResources().getColor(2131103086));
                                            ofInt.setEvaluator(new ArgbEvaluator());
                                            arrayList.add(ofInt);
                                        }
                                    }
                                }
                                if (!arrayList.isEmpty()) {
                                    // All parts share CardListAnimationUtils.ANIMATION_DURATION and run together.
                                    animatorSet4.setDuration(CardListAnimationUtils.ANIMATION_DURATION);
                                    animatorSet4.playTogether(arrayList);
                                    // The listener gets the departing card, the second card's mask
                                    // and the end callback.
                                    animatorSet4.addListener(new CardListAnimatorListener(childAt, view, animEndCallback));
                                } else {
                                    animatorSet4 = null;
                                }
                            } else {
                                KLogger.debug("tag", "getChangeAnimation view == null");
                                animatorSet4 = null;
                            }
                        } else {
                            animatorSet4 = null;
                        }
                        // Stored even when null, so the running checks on both buttons always look
                        // at the latest attempt.
                        valmeDexFeedRecoCardComponent5.switchAnimator = animatorSet4;
                        if (animatorSet4 != null) {
                            AnimationOptimizer.start(animatorSet4);
                        }
                    }
                }
            }
        });
        TextView textView3 = this.mFollowButton;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
        } else {
            textView = textView3;
        }
        textView.setOnClickListener(new ThrottledClickListener() {
            // Handles follow: ignored while a finger is on the stack or while a switch animation
            // runs.
            @Override
            public void onThrottledClick(View v16) {
                ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent6 = ValmeDexFeedRecoCardComponent.this;
                HorizontalRecyclerView horizontalRecyclerView5 = valmeDexFeedRecoCardComponent6.mRecyclerView;
                TextView textView5 = null;
                if (horizontalRecyclerView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                    horizontalRecyclerView5 = null;
                }
                if (!horizontalRecyclerView5.isTouching()) {
                    AnimatorSet animatorSet = valmeDexFeedRecoCardComponent6.switchAnimator;
                    if (animatorSet == null || !animatorSet.isRunning()) {
                        TextView textView6 = valmeDexFeedRecoCardComponent6.mFollowButton;
                        if (textView6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
                        } else {
                            textView5 = textView6;
                        }
                        // Disabled before login is required so repeated taps cannot start a second
                        // toggle; bindItem sets it enabled again.
                        textView5.setEnabled(false);
                        LoginHelper.INSTANCE.requireLogin(valmeDexFeedRecoCardComponent6.context(), new FollowToggleRunnable(valmeDexFeedRecoCardComponent6));
                    }
                }
            }
        });
    }

    /**
     * Sets the follow button's text, visibility, background and text color from the relation
     * value. SELF hides the button; no relation and backward follow show the follow label in one
     * style; forward and two-way follow show the followed label in another. Any other value gets
     * the follow label but the button is hidden. A null relation throws.
     */
    public final void updateFollowButton(String followRelation) {
        TextView textView = this.mFollowButton;
        TextView textView2 = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
            textView = null;
        }
        Context context = context();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(followRelation, "followRelation");
        String followText;
        if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.SELF.getValue())) {
            followText = "";
        } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
            followText = context.getString(R.string.follow);
            Intrinsics.checkNotNullExpressionValue(followText, "context.getString(R.string.follow)");
        } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
            followText = context.getString(R.string.followed);
            Intrinsics.checkNotNullExpressionValue(followText, "context.getString(R.string.followed)");
        } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
            followText = context.getString(R.string.follow);
            Intrinsics.checkNotNullExpressionValue(followText, "context.getString(R.string.follow)");
        } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
            followText = context.getString(R.string.followed);
            Intrinsics.checkNotNullExpressionValue(followText, "context.getString(R.string.followed)");
        } else {
            followText = context.getString(R.string.follow);
            Intrinsics.checkNotNullExpressionValue(followText, "context.getString(R.string.follow)");
        }
        textView.setText(followText);
        // Visibility and style are chosen in a second pass over the same values, and each branch
        // returns once it has styled the button.
        if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.SELF.getValue())) {
            TextView textView3 = this.mFollowButton;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
            } else {
                textView2 = textView3;
            }
            textView2.setVisibility(View.GONE);
            return;
        }
        if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
            TextView textView4 = this.mFollowButton;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
                textView4 = null;
            }
            textView4.setVisibility(View.VISIBLE);
            TextView textView5 = this.mFollowButton;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
                textView5 = null;
            }
            // Relations the user does not yet follow share this background and text color;
            // FOLLOW_BACKWARD sets the same pair below in the other order.
            textView5.setBackgroundResource(2131232214);
            TextView textView6 = this.mFollowButton;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
            } else {
                textView2 = textView6;
            }
            textView2.setTextColor(ContextCompat.getColor(context(), 2131099750));
            return;
        }
        if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
            TextView textView7 = this.mFollowButton;
            if (textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
                textView7 = null;
            }
            textView7.setVisibility(View.VISIBLE);
            TextView textView8 = this.mFollowButton;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
                textView8 = null;
            }
            // Relations the user already follows share this background and text color;
            // FOLLOW_BIDIRECTIONAL sets the same pair below.
            textView8.setBackgroundResource(2131232212);
            TextView textView9 = this.mFollowButton;
            if (textView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
            } else {
                textView2 = textView9;
            }
            textView2.setTextColor(ContextCompat.getColor(context(), 2131102797));
            return;
        }
        if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
            TextView textView10 = this.mFollowButton;
            if (textView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
                textView10 = null;
            }
            textView10.setVisibility(View.VISIBLE);
            TextView textView11 = this.mFollowButton;
            if (textView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
                textView11 = null;
            }
            textView11.setTextColor(ContextCompat.getColor(context(), 2131099750));
            TextView textView12 = this.mFollowButton;
            if (textView12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
            } else {
                textView2 = textView12;
            }
            textView2.setBackgroundResource(2131232214);
            return;
        }
        if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
            TextView textView13 = this.mFollowButton;
            if (textView13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
                textView13 = null;
            }
            textView13.setVisibility(View.VISIBLE);
            TextView textView14 = this.mFollowButton;
            if (textView14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
                textView14 = null;
            }
            textView14.setBackgroundResource(2131232212);
            TextView textView15 = this.mFollowButton;
            if (textView15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
            } else {
                textView2 = textView15;
            }
            textView2.setTextColor(ContextCompat.getColor(context(), 2131102797));
            return;
        }
        // Any relation value not matched above ends here and hides the button, leaving its
        // background and text color unchanged.
        TextView textView16 = this.mFollowButton;
        if (textView16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
        } else {
            textView2 = textView16;
        }
        textView2.setVisibility(View.GONE);
    }

    /**
     * Layout inflated for the card; setupViews looks up its views by id.
     */
    @Override
    public int getLayoutRes() {
        return 2131558739;
    }

    /**
     * Posts a RecoCardVisibleEvent with visible false and the item's recycleViewType on RxBus;
     * nothing is posted when there is no item.
     */
    @Override
    public void onUnselected() {
        RecoCardVisibleEvent visibleEvent = new RecoCardVisibleEvent();
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
        if (valmeDexSkitWorkMixData != null) {
            visibleEvent.setVisible(false);
            visibleEvent.setRecycleViewType(valmeDexSkitWorkMixData.recycleViewType());
            RxBus.INSTANCE.post(visibleEvent);
        }
    }

    public void onRelease() {
    }

    /**
     * Same as onUnselected with visible true, after the superclass's own handling.
     */
    @Override
    public void onSelected() {
        super.onSelected();
        RecoCardVisibleEvent visibleEvent = new RecoCardVisibleEvent();
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
        if (valmeDexSkitWorkMixData != null) {
            visibleEvent.setVisible(true);
            visibleEvent.setRecycleViewType(valmeDexSkitWorkMixData.recycleViewType());
            RxBus.INSTANCE.post(visibleEvent);
        }
    }

    /**
     * Reports the page show with the tab type, then a USER exposure for the first user once an
     * adapter exists; before any bind with a user list only the page show is sent.
     */
    @Override
    public void onShow() {
        EvmeroLogger.reportPageShow(getModel().getActivity(), "AUTHOR_RECOMMENDATION_CARD", MapsKt.mapOf(TuplesKt.to("tab_type", getTabType())));
        RecommendUserAdapter recoUserAdapter = this.mRecoUserAdapter;
        if (recoUserAdapter != null) {
            if (recoUserAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
            }
            RecommendUserAdapter recoUserAdapter2 = this.mRecoUserAdapter;
            if (recoUserAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
                recoUserAdapter2 = null;
            }
            UserInfo2 userInfo = recoUserAdapter2.getFirstUserProfile();
            if (userInfo != null) {
                ReportEventHelper.reportEvent(this.recoUserPager, ValmeDexRecCardReportType.USER.getValue(), String.valueOf(userInfo.getUserId()), false, false, 12, null);
            }
        }
    }

    /**
     * Rebuilds the card for a new item: adapter, click callback, backdrop, swipe helper and first
     * page request. Throws for a null item. When the item's user list is null nothing here
     * changes, and the adapter and swipe helper from an earlier bind stay in place.
     */
    @Override
    public void bindItem(ValmeDexSkitWorkMixData item, int position) {
        ValmeDexSkitWorkMixData data = item;
        Intrinsics.checkNotNullParameter(data, "data");
        KLogger.debug(this.logTag, "bindRecycleData");
        List<ValmeDexWorkWrap.RecoUserInfo> recoUserList = data.getRecoUserList();
        if (recoUserList != null) {
            // A new adapter per bind whose users list is filled with the item's users, so later
            // edits must be applied to both lists.
            RecommendUserAdapter recoUserAdapter = new RecommendUserAdapter();
            this.mRecoUserAdapter = recoUserAdapter;
            recoUserAdapter.users.clear();
            recoUserAdapter.users.addAll(recoUserList);
            recoUserAdapter.notifyDataSetChanged();
            RecommendUserAdapter recoUserAdapter2 = this.mRecoUserAdapter;
            TextView textView = null;
            if (recoUserAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
                recoUserAdapter2 = null;
            }
            recoUserAdapter2.listener = new RecoCardClickCallback(this);
            RecyclerView recyclerView = this.mRecyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                recyclerView = null;
            }
            RecommendUserAdapter recoUserAdapter3 = this.mRecoUserAdapter;
            if (recoUserAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
                recoUserAdapter3 = null;
            }
            recyclerView.setAdapter(recoUserAdapter3);
            KwaiImageView kwaiImageView = this.mCover1;
            if (kwaiImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCover1");
                kwaiImageView = null;
            }
            // From here on both cover fields point at the same view.
            this.coverImage2 = kwaiImageView;
            loadCoverImage();
            HorizontalRecyclerView horizontalRecyclerView = this.mRecyclerView;
            if (horizontalRecyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                horizontalRecyclerView = null;
            }
            StackSwipeCallback touchCallback = new StackSwipeCallback(horizontalRecyclerView);
            this.itemTouchCallback = touchCallback;
            touchCallback.stackListener = new SwipeLogListener(this);
            // Detaching the previous helper keeps a rebind from leaving two ItemTouchHelpers on
            // the same RecyclerView, each reacting to swipes.
            if (this.mItemTouchHelper != null) {
                this.mItemTouchHelper.attachToRecyclerView(null);
            }
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
            this.mItemTouchHelper = itemTouchHelper;
            HorizontalRecyclerView horizontalRecyclerView2 = this.mRecyclerView;
            if (horizontalRecyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                horizontalRecyclerView2 = null;
            }
            itemTouchHelper.attachToRecyclerView(horizontalRecyclerView2);
            // Paging starts at once when the bound list already holds maxUserCount users or fewer.
            if (canLoadMore()) {
                loadNextPage();
            }
            TextView textView2 = this.mFollowButton;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
            } else {
                textView = textView2;
            }
            // Re-enables the follow button that a follow tap disables.
            textView.setEnabled(true);
        }
    }

    /**
     * Subscribes to follow-state changes on the main thread and observes login status changes,
     * with both handlers given this component. The follow subscription is added to the model's
     * disposables, which ties its lifetime to the model.
     */
    @Override
    public void onBindModel(RecoCardModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        getModel().addDisposable(RxBus.INSTANCE.toObservable(FollowStateChangedEvent.class, RxBus.ThreadMode.MAIN).subscribe(new RecoUserBindConsumer<>(this)));
        observeEvent(LoginStatusChangedEvent.class, new LoginStatusObserver<>(this));
    }
}
