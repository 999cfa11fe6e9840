/*
 * Renders one search-result card for a recommended user: avatar, name, identity badge, three
 * counts, a follow button styled by follow relation, and a row of up to three work thumbnails.
 * setupViews must run before bindItem, because every bind step reads the view fields it assigns
 * and throws UninitializedPropertyAccessException while one is still unset. bindItem fills the
 * header from the item's user profile, calls updateFollowButton, rebuilds the work row with one
 * SearchWorkItemComponent per shown work, and wires the click listeners. Each work card owns a
 * CompositeDisposable that holds its LikeEvent subscription, and the parent disposes all of them
 * before it empties or rebuilds the row.
 */
package com.velbeno.gifshow.valmedex.search.result;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.context.AppContextHolder;
import util.DimensionUtils;
import io.reactivex.disposables.CompositeDisposable;
import krn.display.DisplayHookHelper;
import event.LikeEvent;
import event.FollowStateChangedEvent;
import follow.FollowRelationEvent;
import app.insets.ImageUrlHelper;
import app.insets.ImageViewUtilsKt;
import app.search2.FollowButtonClickListener;
import app.search2.UserCardClickListener;
import valmedex.model.UserCount;
import valmedex.model.UserIdentity;
import valmedex.model.UserInfo2;
import valmedex.model.VideoResource;
import listitem.ItemModel;
import app.evmero.report.EvmeroLogger;
import app.bramevio.ValmeDexImageLoader;
import imagehelper.ImageResetHelper;
import app.exception.AppContext;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;
import com.velbeno.gifshow.valmedex.view.ClipCornerFrameLayout;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Search result card of a user with a row of the user's works.
 */
public final class SearchBigUserComponent extends ValmeDexRecycleItemComponent {
    /**
     * Decides the root padding and background in onBindModel and the thumbnail width formula in
     * each work card; it is fixed at construction.
     */
    @NotNull
    public final ValmeDexHomeListViewModel.ListType listType;
    public View containerView;
    public ClipCornerFrameLayout creativesClipContainer;
    public LinearLayout creativesContainer;
    public TextView creativesCountText;
    public TextView followButton;
    public KwaiImageView avatarView;
    public TextView likeCountText;
    /**
     * Set to 3 in the constructor. It caps the work row at three cards and is also passed to each
     * card as its column count, so in SEARCH_RESULT_ALL lists it sets both how many cards appear
     * and the width divisor.
     */
    public final int maxWorkCount;
    public TextView nicknameText;
    public TextView subscribeCountText;
    public KwaiImageView userIconView;
    /**
     * Holds the cards now in creativesContainer so their disposables can be disposed when the row
     * is rebuilt or emptied. Only bindItem adds to it and only disposeWorkItems empties it.
     */
    private final List<SearchWorkItemComponent> workItems = new ArrayList<>();

    /**
     * Empty view model type handed to the superclass constructor; onBindModel casts its argument
     * to this type, so a model of any other type throws ClassCastException.
     */
    public static final class SearchBigUserComponentModel extends ValmeDexRecycleItemViewModel {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.search_res_big_user_item;
    }

    /**
     * A null listType fails the Kotlin parameter check and throws; the work cap is fixed at three
     * for the life of the component.
     */
    public SearchBigUserComponent(@NotNull ValmeDexHomeListViewModel.ListType listType) {
        super(new SearchBigUserComponentModel());
        Intrinsics.checkNotNullParameter(listType, "listType");
        this.listType = listType;
        this.maxWorkCount = 3;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // The cast happens before the PatchProxy check, so a wrong model type throws even when a
        // patch would have handled the call.
        SearchBigUserComponentModel componentModel = (SearchBigUserComponentModel) model;
        // When PatchProxy reports that it handled the call, the body is skipped, event
        // subscriptions included; the same early-exit check guards most methods in this file.
        if (!PatchProxy.applyVoidOneRefs(componentModel, this, SearchBigUserComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(componentModel, "data");
            // Registers consumers for follow-state and follow-relation events through the view
            // model, and each consumer receives this component.
            getViewModel().subscribeEvent(FollowStateChangedEvent.class, new FollowEventConsumer<>(this));
            getViewModel().subscribeEvent(FollowRelationEvent.class, new FollowUpdateConsumer<>(this));
            ValmeDexHomeListViewModel.ListType listType2 = this.listType;
            // Only the all-results list gets 16 dp of side padding and its own background. The
            // material, skit and user lists clear the background, and any other list type leaves
            // both untouched. Padding is never reset here.
            if (listType2 == ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_ALL) {
                getRootView().setPadding(DimensionUtils.dpToPx(context(), 16.0f), 0, DimensionUtils.dpToPx(context(), 16.0f), 0);
                getRootView().setBackground(AppContext.getDrawable(R.drawable.background_italktool_search_all_item));
            } else if (listType2 == ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_MATERIAL
                    || listType2 == ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_SKIT
                    || listType2 == ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_USER) {
                getRootView().setBackground(null);
            }
        }
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, SearchBigUserComponent.class, "12")) {
            return;
        }
        // Every lookup must find its id in search_res_big_user_item. A missing view leaves its
        // field null, and the first later read of that field throws through the
        // uninitialized-property check.
        KwaiImageView kwaiImageView = (KwaiImageView) findViewById(R.id.avatar_iv);
        this.avatarView = kwaiImageView;
        if (kwaiImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAvatar");
            kwaiImageView = null;
        }
        // Passes the avatar to ImageResetHelper.reset once, at view setup, before any bind loads
        // an image into it.
        ImageResetHelper.reset(kwaiImageView);
        this.nicknameText = (TextView) findViewById(R.id.nickname_tv);
        this.subscribeCountText = (TextView) findViewById(R.id.subscribe_count_tv);
        this.creativesCountText = (TextView) findViewById(R.id.creatives_count_tv);
        this.likeCountText = (TextView) findViewById(R.id.likes_count_tv);
        this.followButton = (TextView) findViewById(R.id.follow_btn);
        this.creativesClipContainer = (ClipCornerFrameLayout) findViewById(R.id.valmedex_search_works_clip_fl);
        this.creativesContainer = (LinearLayout) findViewById(R.id.valmedex_search_works_ll);
        this.containerView = findViewById(R.id.search_user_container);
        this.userIconView = (KwaiImageView) findViewById(R.id.search_user_icon);
    }

    @Override
    public void bindItem(ItemModel itemModel, int i) {
        // The item must be a ValmeDexSkitWorkMixData, or the cast throws ClassCastException.
        Class<SearchBigUserComponent> componentClass = SearchBigUserComponent.class;
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) itemModel;
        // When PatchProxy handles the bind, no part of the card is touched, including the span
        // setting and the listeners.
        if (PatchProxy.applyVoidObjectInt(componentClass, "2", this, valmeDexSkitWorkMixData, i)) {
            return;
        }
        Intrinsics.checkNotNullParameter(valmeDexSkitWorkMixData, "data");
        // The card is of two spans (its item's itemSpanSize); the result list is a staggered grid,
        // which reads no item span, so there the card takes the whole row.
        ViewGroup.LayoutParams rootParams = getRootView().getLayoutParams();
        if (valmeDexSkitWorkMixData.itemSpanSize() > 1 && rootParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) rootParams).setFullSpan(true);
        }
        ValmeDexWorkWrap.RecoUserInfo recoUser = valmeDexSkitWorkMixData.getRecoUser();
        TextView textView5 = null;
        // A missing reco user or profile is carried as null. Every field below then falls back to
        // an empty name, a hidden badge, zero counts or the UNKNOWN relation instead of throwing.
        UserInfo2 userProfile = recoUser == null ? null : recoUser.getUserProfile();
        KwaiImageView kwaiImageView = this.avatarView;
        if (kwaiImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAvatar");
            kwaiImageView = null;
        }
        // Loads the avatar through the sized loader's default-argument form, passing 200; when the
        // profile is missing, a null URL is passed on.
        ImageViewUtilsKt.loadImageSized$default(kwaiImageView, userProfile == null ? null : userProfile.userAvatar(), 200, 0, 4, null);
        View view = this.containerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContainer");
            view = null;
        }
        // A click anywhere in the user container goes to UserCardClickListener with the current
        // item. A new listener replaces the old one on every bind, so a recycled card does not
        // keep a previous item.
        view.setOnClickListener(new UserCardClickListener(valmeDexSkitWorkMixData, this));
        TextView textView = this.nicknameText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNameText");
            textView = null;
        }
        String userName;
        // A missing profile or a null user name both show an empty nickname.
        if (userProfile == null || (userName = userProfile.getUserName()) == null) {
            userName = "";
        }
        textView.setText(userName);
        ImageView kwaiImageView2 = this.userIconView;
        if (kwaiImageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserIcon");
            kwaiImageView2 = null;
        }
        // Hidden first so that a recycled card which showed a badge for an earlier user does not
        // keep it; only the check chain below turns it back on.
        kwaiImageView2.setVisibility(View.GONE);
        if (userProfile != null) {
            List<UserIdentity> userIdentities = userProfile.getUserIdentities();
            if (userIdentities != null) {
                // The badge shows only when the first identity exists, has a non-null icon URL and
                // reports isActivity. Later identities are never examined, so identities [A with
                // icon but not activity, B with icon and activity] leave the badge hidden.
                UserIdentity userIdentity = CollectionsKt.getOrNull(userIdentities, 0);
                if (userIdentity != null) {
                    String iconUrl = userIdentity.getIconUrl();
                    if (iconUrl != null) {
                        UserIdentity userIdentity2 = CollectionsKt.firstOrNull(userProfile.getUserIdentities());
                        if (userIdentity2 != null && userIdentity2.isActivity()) {
                            ImageView kwaiImageView3 = this.userIconView;
                            if (kwaiImageView3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mUserIcon");
                                kwaiImageView3 = null;
                            }
                            kwaiImageView3.setVisibility(View.VISIBLE);
                            KwaiBindableImageView kwaiImageView4 = this.userIconView;
                            if (kwaiImageView4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mUserIcon");
                                kwaiImageView4 = null;
                            }
                            kwaiImageView4.bindUrl(iconUrl);
                        }
                    }
                }
            }
        }
        TextView textView2 = this.subscribeCountText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSubscribeCount");
            textView2 = null;
        }
        // Each count label is built as the localized title, a colon, and then the value formatted
        // by formatFollowerCount. The same formatter serves followers, works and likes, and a
        // missing profile or UserCount shows the formatted zero.
        StringBuilder sb = new StringBuilder().append(AppContextHolder.getContext().getString(R.string.valmedex_followers_number_title)).append(':');
        ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
        // Declared here as the default for the like count; it is overwritten only when a UserCount
        // is present.
        long starCount = 0L;
        UserCount userCount;
        long followBackwardCount;
        if (userProfile != null && (userCount = userProfile.getUserCount()) != null) {
            followBackwardCount = userCount.getFollowBackwardCount();
        } else {
            followBackwardCount = 0L;
        }
        textView2.setText(sb.append(companion.formatFollowerCount(Long.valueOf(followBackwardCount))).toString());
        TextView textView3 = this.creativesCountText;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCreativesCount");
            textView3 = null;
        }
        StringBuilder sb2 = new StringBuilder().append(AppContextHolder.getContext().getString(R.string.valmedex_user_card_works_number_title)).append(':');
        UserCount userCount2;
        long publishedCreativeCount;
        if (userProfile != null && (userCount2 = userProfile.getUserCount()) != null) {
            publishedCreativeCount = userCount2.getPublishedCreativeCount();
        } else {
            publishedCreativeCount = 0L;
        }
        textView3.setText(sb2.append(companion.formatFollowerCount(Long.valueOf(publishedCreativeCount))).toString());
        TextView textView4 = this.likeCountText;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeCount");
            textView4 = null;
        }
        StringBuilder sb3 = new StringBuilder().append(AppContextHolder.getContext().getString(R.string.valmedex_user_card_like_number_title)).append(':');
        if (userProfile != null) {
            UserCount userCount3 = userProfile.getUserCount();
            if (userCount3 != null) {
                starCount = userCount3.getStarCount();
            }
        }
        textView4.setText(sb3.append(companion.formatFollowerCount(Long.valueOf(starCount))).toString());
        // The follow relation comes from getData() rather than from the item parameter. Any
        // missing link falls back to UNKNOWN's value, and updateFollowButton picks the label and
        // style from the result.
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = (ValmeDexSkitWorkMixData) getData();
        ValmeDexWorkWrap.RecoUserInfo recoUser2;
        UserInfo2 userProfile2;
        String followRelation;
        if (valmeDexSkitWorkMixData2 == null || (recoUser2 = valmeDexSkitWorkMixData2.getRecoUser()) == null
                || (userProfile2 = recoUser2.getUserProfile()) == null
                || (followRelation = userProfile2.getFollowRelation()) == null) {
            followRelation = ValmeDexFollowType.UNKNOWN.getValue();
        }
        updateFollowButton(followRelation);
        ValmeDexWorkWrap.RecoUserInfo recoUser3 = valmeDexSkitWorkMixData.getRecoUser();
        if (recoUser3 != null) {
            List<ValmeDexSkitWorkMixData> list = recoUser3.getList();
            // A null works list leaves the row as the previous bind left it, an empty list hides
            // it, and a non-empty list rebuilds it from scratch. PatchProxy can also take over
            // this whole branch.
            if (list != null && !PatchProxy.applyVoidOneRefs(list, this, SearchBigUserComponent.class, "9")) {
                if (!list.isEmpty()) {
                    FrameLayout clipCornerFrameLayout = this.creativesClipContainer;
                    if (clipCornerFrameLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCreativesClipContainer");
                        clipCornerFrameLayout = null;
                    }
                    clipCornerFrameLayout.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout = this.creativesContainer;
                    if (linearLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCreativesContainer");
                        linearLayout = null;
                    }
                    // Old cards are disposed before their views are removed, so their LikeEvent
                    // subscriptions end and workItems holds only the cards about to be created.
                    disposeWorkItems();
                    linearLayout.removeAllViews();
                    Context context = context();
                    // Screen width in pixels
                    Object patchResult = PatchProxy.applyOneRefs(context, this, SearchBigUserComponent.class, "13");
                    int screenWidth;
                    // A patched value wins. Otherwise the real metrics of the default display are
                    // read through DisplayHookHelper, and if the window service is unavailable the
                    // metrics stay freshly constructed, which leaves widthPixels at 0.
                    if (patchResult != PatchProxyResult.class) {
                        screenWidth = ((Number) patchResult).intValue();
                    } else {
                        Intrinsics.checkNotNullParameter(context, "context");
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        Object systemService = context.getSystemService("window");
                        if (systemService != null) {
                            DisplayHookHelper.getRealMetricsHooked(((WindowManager) systemService).getDefaultDisplay(), displayMetrics);
                        }
                        screenWidth = displayMetrics.widthPixels;
                    }
                    // i3 counts the cards built so far. The check runs after next(), so a fourth
                    // work is fetched and then dropped: with five works, cards are built for
                    // indexes 0, 1 and 2, and the loop breaks at index 3.
                    int i3 = 0;
                    Iterator<ValmeDexSkitWorkMixData> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        int i4 = i3 + 1;
                        ValmeDexSkitWorkMixData work = iterator.next();
                        if (i3 >= this.maxWorkCount) {
                            break;
                        }
                        // The component builds its whole view in its constructor, and is kept
                        // until the row is rebuilt. maxWorkCount doubles as the column count for
                        // the size calculation.
                        SearchWorkItemComponent workItem = new SearchWorkItemComponent(context(), work, screenWidth, this.maxWorkCount, this.listType, new WorkCardClickListener(this));
                        // The card is registered before its view is added, so disposeWorkItems can
                        // reach every card that sits in the container.
                        this.workItems.add(workItem);
                        View view2 = workItem.itemView;
                        LinearLayout linearLayout2 = this.creativesContainer;
                        if (linearLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCreativesContainer");
                            linearLayout2 = null;
                        }
                        linearLayout2.addView(view2);
                        i3 = i4;
                    }
                } else {
                    FrameLayout clipCornerFrameLayout2 = this.creativesClipContainer;
                    if (clipCornerFrameLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCreativesClipContainer");
                        clipCornerFrameLayout2 = null;
                    }
                    // For an empty list the row is hidden and emptied, and the old cards are
                    // disposed the same way as before a rebuild.
                    clipCornerFrameLayout2.setVisibility(View.GONE);
                    LinearLayout linearLayout3 = this.creativesContainer;
                    if (linearLayout3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCreativesContainer");
                        linearLayout3 = null;
                    }
                    disposeWorkItems();
                    linearLayout3.removeAllViews();
                }
            }
        }
        TextView textView6 = this.followButton;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
        } else {
            textView5 = textView6;
        }
        // The follow button listener is attached last and replaced on every bind; it holds this
        // component and the current item.
        textView5.setOnClickListener(new FollowButtonClickListener(this, valmeDexSkitWorkMixData));
    }

    /**
     * Sets the follow button's text, visibility, background and text color from one relation
     * string. SELF and any unmatched string hide the button. NO_FOLLOW_RELATION and
     * FOLLOW_BACKWARD show the follow label on the unfollow background, while FOLLOW_FORWARD and
     * FOLLOW_BIDIRECTIONAL show the followed label on bg_follow_btn in white. A null relation
     * fails the Kotlin parameter check whenever the inline label mapping runs.
     */
    public final void updateFollowButton(String followRelation) {
        if (PatchProxy.applyVoidOneRefs(followRelation, this, SearchBigUserComponent.class, "8")) {
            return;
        }
        TextView textView = this.followButton;
        TextView textView2 = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            textView = null;
        }
        ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
        Context context = context();
        Objects.requireNonNull(companion);
        // The label comes from ValmeDexFollowUtils. The inline mapping below runs only when no patch
        // answers, and it must stay in step with the styling branches further down.
        Object patchResult = PatchProxy.applyTwoRefs(context, followRelation, companion, ValmeDexFollowUtils.Companion.class, "7");
        String followLabel;
        if (patchResult != PatchProxyResult.class) {
            followLabel = (String) patchResult;
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(followRelation, "followRelation");
            // FOLLOW_BACKWARD gets the same follow label as NO_FOLLOW_RELATION. SELF gets an empty
            // string, which is still set on the button even though the button is hidden right
            // after.
            if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.SELF.getValue())) {
                followLabel = "";
            } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
                followLabel = context.getString(R.string.valmedex_user_card_follow_status_follow);
                Intrinsics.checkNotNullExpressionValue(followLabel, "getString(...)");
            } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
                followLabel = context.getString(R.string.valmedex_user_card_follow_status_followed);
                Intrinsics.checkNotNullExpressionValue(followLabel, "getString(...)");
            } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
                followLabel = context.getString(R.string.valmedex_user_card_follow_status_follow);
                Intrinsics.checkNotNullExpressionValue(followLabel, "getString(...)");
            } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
                followLabel = context.getString(R.string.valmedex_user_card_follow_status_followed);
                Intrinsics.checkNotNullExpressionValue(followLabel, "getString(...)");
            } else {
                followLabel = context.getString(R.string.valmedex_user_card_follow_status_follow);
                Intrinsics.checkNotNullExpressionValue(followLabel, "getString(...)");
            }
        }
        textView.setText(followLabel);
        // Styling compares the relation again, in the same order as the label mapping. Each
        // visible branch sets visibility explicitly because a recycled card may have been hidden
        // by an earlier SELF or unmatched relation.
        if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.SELF.getValue())) {
            TextView textView3 = this.followButton;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            } else {
                textView2 = textView3;
            }
            textView2.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
            TextView textView6 = this.followButton;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView6 = null;
            }
            textView6.setVisibility(View.VISIBLE);
            TextView textView7 = this.followButton;
            if (textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView7 = null;
            }
            textView7.setBackgroundResource(R.drawable.background_valmedex_search_btn_unfollow);
            TextView textView8 = this.followButton;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            } else {
                textView2 = textView8;
            }
            // NO_FOLLOW_RELATION and FOLLOW_BACKWARD share this text color and background. The two
            // branches set them in opposite orders and end in the same state.
            textView2.setTextColor(Color.parseColor("#74FF52"));
        } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
            TextView textView9 = this.followButton;
            if (textView9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView9 = null;
            }
            textView9.setVisibility(View.VISIBLE);
            TextView textView10 = this.followButton;
            if (textView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView10 = null;
            }
            textView10.setBackgroundResource(R.drawable.bg_follow_btn);
            TextView textView11 = this.followButton;
            if (textView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            } else {
                textView2 = textView11;
            }
            // FOLLOW_FORWARD and FOLLOW_BIDIRECTIONAL share white text on bg_follow_btn.
            textView2.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
            TextView textView12 = this.followButton;
            if (textView12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView12 = null;
            }
            textView12.setVisibility(View.VISIBLE);
            TextView textView13 = this.followButton;
            if (textView13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView13 = null;
            }
            textView13.setTextColor(Color.parseColor("#74FF52"));
            TextView textView14 = this.followButton;
            if (textView14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            } else {
                textView2 = textView14;
            }
            textView2.setBackgroundResource(R.drawable.background_valmedex_search_btn_unfollow);
        } else if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
            TextView textView15 = this.followButton;
            if (textView15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView15 = null;
            }
            textView15.setVisibility(View.VISIBLE);
            TextView textView16 = this.followButton;
            if (textView16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView16 = null;
            }
            textView16.setBackgroundResource(R.drawable.bg_follow_btn);
            TextView textView17 = this.followButton;
            if (textView17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            } else {
                textView2 = textView17;
            }
            textView2.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            TextView textView18 = this.followButton;
            if (textView18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            } else {
                textView2 = textView18;
            }
            // Only visibility changes here; background and text color keep whatever the last
            // visible state set.
            textView2.setVisibility(View.GONE);
        }
    }

    /**
     * Disposes each card's CompositeDisposable, which ends its LikeEvent subscription, and then
     * empties the list; with no cards it does nothing. It removes no views, so callers pair it
     * with removeAllViews.
     */
    private void disposeWorkItems() {
        for (SearchWorkItemComponent workItem : this.workItems) {
            workItem.disposables.dispose();
        }
        this.workItems.clear();
    }

    /**
     * Reports a USER_CARD stat event with four named values built from the bound data, and does
     * nothing when no data is bound.
     */
    public void trackUserCardClick() {
        if (PatchProxy.applyVoid(this, SearchBigUserComponent.class, "5")) {
            return;
        }
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
        if (valmeDexSkitWorkMixData != null) {
            ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
            ValmeDexWorkWrap.RecoUserInfo recoUser = valmeDexSkitWorkMixData.getRecoUser();
            String workId = "";
            UserInfo2 userProfile;
            String followRelation;
            // Any missing link yields an empty relation string, and isFollowedRelation then judges
            // that string.
            if (recoUser == null || (userProfile = recoUser.getUserProfile()) == null
                    || (followRelation = userProfile.getFollowRelation()) == null) {
                followRelation = "";
            }
            boolean followed = companion.isFollowedRelation(followRelation);
            Pair[] params = new Pair[4];
            // index is the position from getPosition(), and is_followed is FOLLOWED or FOLLOW
            // depending on isFollowedRelation.
            params[0] = TuplesKt.to("index", getPosition());
            params[1] = TuplesKt.to("is_followed", followed ? "FOLLOWED" : "FOLLOW");
            ValmeDexWorkWrap.RecoUserInfo recoUser2 = valmeDexSkitWorkMixData.getRecoUser();
            UserInfo2 userProfile2;
            Long userId;
            if (recoUser2 != null && (userProfile2 = recoUser2.getUserProfile()) != null) {
                userId = userProfile2.getUserId();
            } else {
                userId = null;
            }
            // String.valueOf turns a missing user id into the text null rather than an empty
            // string.
            params[2] = TuplesKt.to("user_id", String.valueOf(userId));
            ValmeDexWorkWrap.RecoUserInfo recoUser3 = valmeDexSkitWorkMixData.getRecoUser();
            if (recoUser3 != null) {
                // work_id carries the reco user's idList unchanged, or an empty string when idList
                // is missing.
                String idList = recoUser3.getIdList();
                if (idList != null) {
                    workId = idList;
                }
            }
            params[3] = TuplesKt.to("work_id", workId);
            EvmeroLogger.reportStatEvent("USER_CARD", MapsKt.mapOf(params));
        }
    }

    /**
     * One square thumbnail card in the user's work row, built entirely in its constructor. The
     * constructor inflates the card layout, sizes it, loads a cropped background cover and a
     * foreground cover, sets the like state, video marker and like count, and subscribes to
     * LikeEvent. The parent keeps each instance in workItems and disposes its disposables when the
     * row is rebuilt or emptied.
     */
    public static final class SearchWorkItemComponent {
        @NotNull
        public final Context context;
        @NotNull
        public final ValmeDexSkitWorkMixData work;
        /**
         * Pixel width that the size formula uses together with columnCount; the parent passes the
         * real display width.
         */
        public final int screenWidth;
        public final int columnCount;
        @NotNull
        public final ValmeDexHomeListViewModel.ListType listType;
        /**
         * Stores the OnFollowClickListener passed in; the parent passes a WorkCardClickListener.
         */
        @Nullable
        public final OnFollowClickListener onLikeClickListener;
        @NotNull
        public final View itemView;
        /**
         * Holds the LikeEvent subscription made at the end of the constructor; disposing it ends
         * that subscription.
         */
        @NotNull
        public final CompositeDisposable disposables;
        /**
         * Set during construction from the inflated layout and read through the getters below,
         * which throw while the field is still unset.
         */
        public ImageView mLikeIcon;
        public ImageView mVideoPlayIcon;
        public TextView mLikeCount;

        @NotNull
        public final TextView getMLikeCount() {
            // A PatchProxy result, when one is supplied, is returned instead of the field.
            // Otherwise an unset field throws UninitializedPropertyAccessException, so the
            // trailing return is never reached. The two getters below follow the same pattern.
            Object patchResult = PatchProxy.apply(this, SearchWorkItemComponent.class, "5");
            if (patchResult != PatchProxyResult.class) {
                return (TextView) patchResult;
            }
            TextView likeCount = this.mLikeCount;
            if (likeCount != null) {
                return likeCount;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mLikeCount");
            return null;
        }

        @NotNull
        public final ImageView getMLikeIcon() {
            Object patchResult = PatchProxy.apply(this, SearchWorkItemComponent.class, "3");
            if (patchResult != PatchProxyResult.class) {
                return (ImageView) patchResult;
            }
            ImageView likeIcon = this.mLikeIcon;
            if (likeIcon != null) {
                return likeIcon;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mLikeIcon");
            return null;
        }

        @NotNull
        public final ImageView getMVideoPlayIcon() {
            Object patchResult = PatchProxy.apply(this, SearchWorkItemComponent.class, "1");
            if (patchResult != PatchProxyResult.class) {
                return (ImageView) patchResult;
            }
            ImageView videoPlayIcon = this.mVideoPlayIcon;
            if (videoPlayIcon != null) {
                return videoPlayIcon;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mVideoPlayIcon");
            return null;
        }

        public SearchWorkItemComponent(@NotNull Context context, @NotNull ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, int screenWidth, int columnCount,
                @NotNull ValmeDexHomeListViewModel.ListType listType, @Nullable OnFollowClickListener onFollowClickListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(valmeDexSkitWorkMixData, "work");
            Intrinsics.checkNotNullParameter(listType, "listType");
            this.context = context;
            this.work = valmeDexSkitWorkMixData;
            this.screenWidth = screenWidth;
            this.columnCount = columnCount;
            this.listType = listType;
            this.onLikeClickListener = onFollowClickListener;
            // Inflated with no parent, so the card's size comes only from the LinearLayout params
            // set below.
            View inflate = View.inflate(context, R.layout.search_res_big_user_work_item_card, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            this.itemView = inflate;
            this.disposables = new CompositeDisposable();
            if (!PatchProxy.applyVoid(this, SearchWorkItemComponent.class, "8")) {
                // Side of the square card. In the all-results list it is the screen width minus 56
                // dp, divided by columnCount; elsewhere it is the width minus 24 dp, divided by 3.
                // At 1080 px and 3 px per dp this gives (1080 - 168) / 3 = 304 px for all results
                // and (1080 - 72) / 3 = 336 px elsewhere, and integer division drops any
                // remainder.
                int dpToPx = listType == ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_ALL ? (screenWidth - DimensionUtils.dpToPx(context, 56.0f)) / columnCount : (screenWidth - DimensionUtils.dpToPx(context, 24.0f)) / 3;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx, dpToPx);
                // A 1 dp margin on each side separates neighbouring cards and sits outside the
                // square.
                layoutParams.setMargins(DimensionUtils.dpToPx(context, 1.0f), 0, DimensionUtils.dpToPx(context, 1.0f), 0);
                this.itemView.setLayoutParams(layoutParams);
                this.itemView.setOnClickListener(new SearchResultClickListener(this));
                // When PatchProxy handles the background, both choosing its URL and loading its
                // image are skipped.
                boolean backgroundPatched = PatchProxy.applyVoidObjectObjectInt(SearchWorkItemComponent.class, "10", this, this.itemView, valmeDexSkitWorkMixData, dpToPx);
                String coverUrl = "";
                if (!backgroundPatched) {
                    KwaiImageView findViewById = (KwaiImageView) this.itemView.findViewById(R.id.valmedex_reco_work_item_bg_cover);
                    Object applyObjectInt = PatchProxy.applyObjectInt(SearchWorkItemComponent.class, "12", this, valmeDexSkitWorkMixData, dpToPx);
                    String bgCoverUrl;
                    if (applyObjectInt != PatchProxyResult.class) {
                        bgCoverUrl = (String) applyObjectInt;
                    } else {
                        Intrinsics.checkNotNullParameter(valmeDexSkitWorkMixData, "workMixData");
                        // Skits and videos crop the cover to card width, with the height scaled by
                        // the cover's aspect ratio; other works crop their resource to a square. A
                        // cover 720 wide and 1280 high on a 304 px card gives 1280 / 720 * 304 =
                        // 540.4, truncated to 540. A missing cover or resource gives an empty URL.
                        if (valmeDexSkitWorkMixData.isSkit()) {
                            VideoResource cover = valmeDexSkitWorkMixData.getCover();
                            if (cover != null) {
                                bgCoverUrl = ImageUrlHelper.INSTANCE.buildCropUrl(dpToPx, (int) ((float) cover.getHeight() / cover.getWidth() * dpToPx), cover.getUrl());
                            } else {
                                bgCoverUrl = "";
                            }
                        } else if (!valmeDexSkitWorkMixData.isVideo()) {
                            VideoResource resource = valmeDexSkitWorkMixData.getResource();
                            if (resource != null) {
                                bgCoverUrl = ImageUrlHelper.INSTANCE.buildCropUrl(dpToPx, dpToPx, resource.getUrl());
                            } else {
                                bgCoverUrl = "";
                            }
                        } else {
                            VideoResource cover2 = valmeDexSkitWorkMixData.getCover();
                            if (cover2 != null) {
                                bgCoverUrl = ImageUrlHelper.INSTANCE.buildCropUrl(dpToPx, (int) ((float) cover2.getHeight() / cover2.getWidth() * dpToPx), cover2.getUrl());
                            } else {
                                bgCoverUrl = "";
                            }
                        }
                    }
                    Intrinsics.checkNotNull(findViewById);
                    if (!PatchProxy.applyVoidObjectObjectInt(SearchWorkItemComponent.class, "13", this, bgCoverUrl, findViewById, 30)) {
                        Intrinsics.checkNotNullParameter(bgCoverUrl, "url");
                        Intrinsics.checkNotNullParameter(findViewById, "bgView");
                        // The URL is parsed into a Uri and passed, together with the view and the
                        // value 30, to ValmeDexImageLoader.buildRequest, which returns the request
                        // that is finally used.
                        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(bgCoverUrl));
                        Intrinsics.checkNotNullExpressionValue(requestBuilder, "newBuilderWithSource(...)");
                        ImageRequest imageRequest = ValmeDexImageLoader.INSTANCE.buildRequest(requestBuilder, findViewById, 30);
                        // Passing the view's current controller lets Fresco reuse it, and animated
                        // images are not started automatically.
                        AbstractDraweeControllerBuilder controllerBuilder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                                .setOldController(findViewById.getController());
                        controllerBuilder.setImageRequest(imageRequest);
                        controllerBuilder.setAutoPlayAnimations(false);
                        AbstractDraweeController controller = controllerBuilder.build();
                        Intrinsics.checkNotNullExpressionValue(controller, "build(...)");
                        findViewById.setController(controller);
                    }
                }
                if (!PatchProxy.applyVoidTwoRefs(this.itemView, valmeDexSkitWorkMixData, this, SearchWorkItemComponent.class, "9")) {
                    KwaiImageView findViewById2 = (KwaiImageView) this.itemView.findViewById(R.id.valmedex_reco_work_item_cover);
                    Intrinsics.checkNotNull(findViewById2);
                    // The foreground cover uses the uncropped URL, chosen by the same skit, image
                    // or video rule as the background, and is loaded with 360 passed as its size.
                    ImageResetHelper.clearImage(findViewById2);
                    if (valmeDexSkitWorkMixData.isSkit()) {
                        VideoResource cover = valmeDexSkitWorkMixData.getCover();
                        if (cover != null) {
                            coverUrl = cover.getUrl();
                        }
                    } else if (!valmeDexSkitWorkMixData.isVideo()) {
                        VideoResource resource = valmeDexSkitWorkMixData.getResource();
                        if (resource != null) {
                            coverUrl = resource.getUrl();
                        }
                    } else {
                        VideoResource cover = valmeDexSkitWorkMixData.getCover();
                        if (cover != null) {
                            coverUrl = cover.getUrl();
                        }
                    }
                    // The view's tag records the URL last requested for it; the load and the tag
                    // update are skipped only when the tag already equals the new URL.
                    if (!Intrinsics.areEqual(findViewById2.getTag(), coverUrl)) {
                        ImageViewUtilsKt.loadImageSized$default(findViewById2, coverUrl, 360, 0, 4, null);
                        findViewById2.setTag(coverUrl);
                    }
                }
                View findViewById3 = this.itemView.findViewById(R.id.valmedex_work_item_like_state);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                ImageView likeIcon = (ImageView) findViewById3;
                if (!PatchProxy.applyVoidOneRefs(likeIcon, this, SearchWorkItemComponent.class, "4")) {
                    Intrinsics.checkNotNullParameter(likeIcon, "<set-?>");
                    this.mLikeIcon = likeIcon;
                }
                // Starred works show the filled like drawable and others show the default. The
                // field is assigned just above, so this getter throws only if PatchProxy skipped
                // that assignment.
                getMLikeIcon().setImageResource(valmeDexSkitWorkMixData.getStarred() ? R.drawable.valmedex_search_like_ic_big_show : R.drawable.valmedex_search_like_ic_big_default);
                View findViewById4 = this.itemView.findViewById(R.id.valmedex_work_item_video_type);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                ImageView videoPlayIcon = (ImageView) findViewById4;
                if (!PatchProxy.applyVoidOneRefs(videoPlayIcon, this, SearchWorkItemComponent.class, "2")) {
                    Intrinsics.checkNotNullParameter(videoPlayIcon, "<set-?>");
                    this.mVideoPlayIcon = videoPlayIcon;
                }
                // The play marker appears only for video works; skits and images hide it.
                if (valmeDexSkitWorkMixData.isVideo()) {
                    getMVideoPlayIcon().setVisibility(View.VISIBLE);
                } else {
                    getMVideoPlayIcon().setVisibility(View.GONE);
                }
                View findViewById5 = this.itemView.findViewById(R.id.valmedex_work_item_like_count);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                TextView likeCount = (TextView) findViewById5;
                if (!PatchProxy.applyVoidOneRefs(likeCount, this, SearchWorkItemComponent.class, "6")) {
                    Intrinsics.checkNotNullParameter(likeCount, "<set-?>");
                    this.mLikeCount = likeCount;
                }
                // The like count shows the raw star number with no formatting, unlike the parent's
                // counts.
                getMLikeCount().setText(String.valueOf(valmeDexSkitWorkMixData.getStarNum()));
                // Only the like area goes to StarClickHandler; a click elsewhere on the card goes
                // to SearchResultClickListener.
                this.itemView.findViewById(R.id.valmedex_request_like_area)
                        .setOnClickListener(new StarClickHandler(this));
            }
            if (!PatchProxy.applyVoid(this, SearchWorkItemComponent.class, "7")) {
                // Subscribes to LikeEvent with main-thread delivery. The subscription stays in
                // disposables until the parent's disposeWorkItems disposes it.
                this.disposables.add(RxBus.INSTANCE.toObservable(LikeEvent.class, RxBus.ThreadMode.MAIN, false)
                        .subscribe(new LikeEventConsumer(this)));
            }
        }

        /**
         * Pairs a like count with a starred flag and compares them by value.
         */
        public static final class LikeResult {
            public int count;
            public boolean starred;

            public LikeResult(int count, boolean starred) {
                Class<LikeResult> resultClass = LikeResult.class;
                if (PatchProxy.applyVoidIntBoolean(resultClass, "1", this, count, starred)) {
                    return;
                }
                this.count = count;
                this.starred = starred;
            }

            /**
             * Compares only count and starred, and unlike the other members it has no PatchProxy
             * check.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LikeResult)) {
                    return false;
                }
                LikeResult likeResult = (LikeResult) obj;
                if (this.count != likeResult.count) {
                    return false;
                }
                return this.starred == likeResult.starred;
            }

            @Override
            public int hashCode() {
                Object patchResult = PatchProxy.apply(this, LikeResult.class, "5");
                if (patchResult != PatchProxyResult.class) {
                    return ((Number) patchResult).intValue();
                }
                // With count 5 and starred true this gives 5 * 31 + 1231 = 1386, since
                // Boolean.hashCode returns 1231 for true and 1237 for false.
                return Integer.hashCode(this.count) * 31 + Boolean.hashCode(this.starred);
            }

            @Override
            @NotNull
            public String toString() {
                Object patchResult = PatchProxy.apply(this, LikeResult.class, "4");
                if (patchResult != PatchProxyResult.class) {
                    return (String) patchResult;
                }
                return "LikeResult(count=" + this.count + ", starred=" + this.starred + ")";
            }
        }
    }

    /**
     * Click callback taking a string and the work it refers to. It is stored in
     * SearchWorkItemComponent as onLikeClickListener.
     */
    public interface OnFollowClickListener {
        void onClick(@NotNull String str, @NotNull ValmeDexSkitWorkMixData valmeDexSkitWorkMixData);
    }
}
