/*
 * Builds a user's profile header from a UserInfoViewModel: four counters, a follow button whose
 * look depends on the follow relation, and click targets for each counter and for sharing.
 * setupViews fills the view fields by id. onBindModel then observes the count LiveData and two
 * event types, applies the follow relation once, lets the Style decide whether the follow controls
 * may show, and attaches the listeners. updateFollowState restyles the button for any relation
 * string it is given, so it can be called again after binding.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import event.ExploreCloseEvent;
import event.FollowStateChangedEvent;

/**
 * Profile header item that shows the counters, follow button and share button. setupViews must run
 * before onBindModel or updateFollowState. Every view field is checked on use and throws an
 * uninitialized-property exception while it is still null.
 */
public final class ValmeDexUserInfoDataComponent extends ValmeDexUiComponent {
    /**
     * Fixed for the item's lifetime. onBindModel checks it after updateFollowState, so the
     * visibility it sets wins over what that method set.
     */
    public final Style style;
    /**
     * All view fields below stay null until setupViews assigns them.
     */
    public ImageView mFollowAddIcon;
    public LinearLayout mFansContainer;
    public TextView mFansCountView;
    public TextView mFansTitleView;
    public LinearLayout mFlowContainer;
    public TextView mFollowBtn;
    public LinearLayout mFollowBtnContainer;
    public TextView mFollowCountView;
    public TextView mFollowTitleView;
    public LinearLayout mLikesContainer;
    public TextView mLikesCountView;
    public TextView mLikesTitleView;
    public LinearLayout mProfileBtnContainer;
    public TextView mRecreateCountView;
    public LinearLayout mRecreateContainer;
    public TextView mRecreateTitleView;
    public LinearLayout mShareBtn;

    public enum Style {
        MINE,
        FRIEND
    }

    /**
     * The style is fixed for the item's lifetime. onBindModel uses it to decide whether the follow
     * controls can show at all: MINE always hides them.
     */
    public ValmeDexUserInfoDataComponent(UserInfoViewModel viewModel, Style style) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(style, "style");
        this.style = style;
    }

    public final Style getStyle() {
        return this.style;
    }

    public final UserInfoViewModel getPageModel() {
        // Casts getModel(); this throws ClassCastException if the bound model is of another type.
        return (UserInfoViewModel) getModel();
    }

    // Applies the follow button text, background, colours and visibility for the given follow relation
    public final void updateFollowState(String str) {
        // The label is set for every relation before any branch runs, including relations that
        // match no branch.
        TextView textView = this.mFollowBtn;
        // Shared holders for the final view of several branches. They stay null only on paths that
        // have already thrown, because throwUninitializedPropertyAccessException never returns.
        ImageView imageView = null;
        LinearLayout linearLayout = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            textView = null;
        }
        textView.setText(ValmeDexFollowUtils.Companion.getFollowRelationLabel(context(), str));
        // SELF hides the button row and the add icon, and leaves the follow container's own
        // background and visibility as they were.
        if (Intrinsics.areEqual(str, ValmeDexFollowType.SELF.getValue())) {
            LinearLayout linearLayout2 = this.mProfileBtnContainer;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfileBtnContainer");
                linearLayout2 = null;
            }
            linearLayout2.setVisibility(View.GONE);
            ImageView imageView2 = this.mFollowAddIcon;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowAddIcon");
            } else {
                imageView = imageView2;
            }
            imageView.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(str, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
            LinearLayout linearLayout3 = this.mProfileBtnContainer;
            if (linearLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfileBtnContainer");
                linearLayout3 = null;
            }
            linearLayout3.setVisibility(View.VISIBLE);
            LinearLayout linearLayout4 = this.mFollowBtnContainer;
            if (linearLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtnContainer");
                linearLayout4 = null;
            }
            linearLayout4.setBackgroundResource(R.drawable.valmedex_shape_my_page_btn_follow);
            TextView textView2 = this.mFollowBtn;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView2 = null;
            }
            textView2.setTextColor(ContextCompat.getColor(context(), R.color.valmedex_primary_text_color));
            ImageView imageView3 = this.mFollowAddIcon;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowAddIcon");
                imageView3 = null;
            }
            imageView3.setVisibility(View.VISIBLE);
            LinearLayout linearLayout5 = this.mFollowBtnContainer;
            if (linearLayout5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtnContainer");
            } else {
                linearLayout = linearLayout5;
            }
            linearLayout.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(str, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
            LinearLayout linearLayout6 = this.mProfileBtnContainer;
            if (linearLayout6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfileBtnContainer");
                linearLayout6 = null;
            }
            linearLayout6.setVisibility(View.VISIBLE);
            LinearLayout linearLayout7 = this.mFollowBtnContainer;
            if (linearLayout7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtnContainer");
                linearLayout7 = null;
            }
            linearLayout7.setBackgroundResource(R.drawable.valmedex_shape_my_page_btn_followed);
            TextView textView3 = this.mFollowBtn;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView3 = null;
            }
            textView3.setTextColor(ContextCompat.getColor(context(), R.color.valmedex_light_second_text_color));
            ImageView imageView4 = this.mFollowAddIcon;
            if (imageView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowAddIcon");
                imageView4 = null;
            }
            imageView4.setVisibility(View.GONE);
            LinearLayout linearLayout8 = this.mFollowBtnContainer;
            if (linearLayout8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtnContainer");
            } else {
                linearLayout = linearLayout8;
            }
            linearLayout.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(str, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
            LinearLayout linearLayout9 = this.mProfileBtnContainer;
            if (linearLayout9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfileBtnContainer");
                linearLayout9 = null;
            }
            linearLayout9.setVisibility(View.VISIBLE);
            LinearLayout linearLayout10 = this.mFollowBtnContainer;
            if (linearLayout10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtnContainer");
                linearLayout10 = null;
            }
            linearLayout10.setBackgroundResource(R.drawable.valmedex_shape_my_page_btn_follow);
            TextView textView4 = this.mFollowBtn;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView4 = null;
            }
            textView4.setTextColor(ContextCompat.getColor(context(), R.color.valmedex_primary_text_color));
            ImageView imageView5 = this.mFollowAddIcon;
            if (imageView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowAddIcon");
                imageView5 = null;
            }
            imageView5.setVisibility(View.VISIBLE);
            LinearLayout linearLayout11 = this.mFollowBtnContainer;
            if (linearLayout11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtnContainer");
            } else {
                linearLayout = linearLayout11;
            }
            linearLayout.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(str, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
            LinearLayout linearLayout12 = this.mProfileBtnContainer;
            if (linearLayout12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfileBtnContainer");
                linearLayout12 = null;
            }
            linearLayout12.setVisibility(View.VISIBLE);
            LinearLayout linearLayout13 = this.mFollowBtnContainer;
            if (linearLayout13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtnContainer");
                linearLayout13 = null;
            }
            linearLayout13.setBackgroundResource(R.drawable.valmedex_shape_my_page_btn_followed);
            TextView textView5 = this.mFollowBtn;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView5 = null;
            }
            textView5.setTextColor(ContextCompat.getColor(context(), R.color.valmedex_light_second_text_color));
            ImageView imageView6 = this.mFollowAddIcon;
            if (imageView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowAddIcon");
                imageView6 = null;
            }
            imageView6.setVisibility(View.GONE);
            LinearLayout linearLayout14 = this.mFollowBtnContainer;
            if (linearLayout14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtnContainer");
            } else {
                linearLayout = linearLayout14;
            }
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout linearLayout15 = this.mProfileBtnContainer;
            if (linearLayout15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfileBtnContainer");
            } else {
                linearLayout = linearLayout15;
            }
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        // The layout whose view ids setupViews looks up.
        return R.layout.valmedex_item_user_info;
    }

    // Binds the counters, follow state and click listeners to the view model
    @Override
    public void onBindModel(FenmeRexModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Throws ClassCastException unless the model is a UserInfoViewModel, the type the
        // constructor takes.
        UserInfoViewModel valmeDexUserInfoViewModel = (UserInfoViewModel) data;
        // Counters are observed as LiveData, so later changes refresh the views. followType is a
        // plain field and is read only once, below.
        // Counts of ten thousand and more get the "w" suffix, as in ValmeDexFollowUtils.
        observe(valmeDexUserInfoViewModel.getRecreateCount(), new RecreateCountObserver<>(this, valmeDexUserInfoViewModel, "w"));
        observe(valmeDexUserInfoViewModel.getLikeCount(), new LikeCountObserver<>(this, valmeDexUserInfoViewModel, "w"));
        observe(valmeDexUserInfoViewModel.getFollowCount(), new FollowCountObserver<>(this, valmeDexUserInfoViewModel, "w"));
        observe(valmeDexUserInfoViewModel.getFansCount(), new FansCountObserver<>(this, valmeDexUserInfoViewModel, "w"));
        observeEvent(ExploreCloseEvent.class, new ExploreCloseEventObserver<>(valmeDexUserInfoViewModel, this));
        observeEvent(FollowStateChangedEvent.class, new FollowEventConsumer<>(valmeDexUserInfoViewModel, this));
        LinearLayout linearLayout = null;
        // UNKNOWN skips updateFollowState, so the button keeps whatever text and styling it
        // already had. The style switch below still runs.
        if (!Intrinsics.areEqual(valmeDexUserInfoViewModel.getFollowType().getValue(), ValmeDexFollowType.UNKNOWN.getValue())) {
            updateFollowState(valmeDexUserInfoViewModel.getFollowType().getValue());
        }
        // Runs after updateFollowState so that its hiding wins. Example: MINE with FOLLOW_FORWARD
        // first shows the row with the followed look, then hides both the row and the button.
        // FRIEND with FOLLOW_FORWARD keeps that look and makes the button visible.
        switch (this.style) {
            case FRIEND:
                // A FRIEND item whose relation is SELF gets the same hiding as MINE.
                if (!Intrinsics.areEqual(valmeDexUserInfoViewModel.getFollowType().getValue(), ValmeDexFollowType.SELF.getValue())) {
                    TextView textView = this.mFollowBtn;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                        textView = null;
                    }
                    textView.setVisibility(View.VISIBLE);
                    break;
                } else {
                    TextView textView2 = this.mFollowBtn;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                        textView2 = null;
                    }
                    textView2.setVisibility(View.GONE);
                    LinearLayout linearLayout2 = this.mProfileBtnContainer;
                    if (linearLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProfileBtnContainer");
                        linearLayout2 = null;
                    }
                    linearLayout2.setVisibility(View.GONE);
                    break;
                }
            case MINE:
                TextView textView3 = this.mFollowBtn;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    textView3 = null;
                }
                textView3.setVisibility(View.GONE);
                LinearLayout linearLayout3 = this.mProfileBtnContainer;
                if (linearLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProfileBtnContainer");
                    linearLayout3 = null;
                }
                linearLayout3.setVisibility(View.GONE);
                break;
        }
        // Listeners are rebuilt on every bind. setOnClickListener replaces any earlier listener,
        // so rebinding does not stack click handlers.
        LinearLayout linearLayout4 = this.mFansContainer;
        if (linearLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFansContainer");
            linearLayout4 = null;
        }
        // Each counter container gets its own listener holding this component. The four tab
        // listeners take no model, unlike the follow and share listeners.
        linearLayout4.setOnClickListener(new ProfileTabZeroClickListener(this));
        LinearLayout linearLayout5 = this.mFlowContainer;
        if (linearLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFlowContainer");
            linearLayout5 = null;
        }
        linearLayout5.setOnClickListener(new ProfileTabOneClickListener(this));
        mLikesContainer.setOnClickListener(new ProfileTabTwoClickListener(this));
        mRecreateContainer.setOnClickListener(new ProfileTabThreeClickListener(this));
        LinearLayout linearLayout6 = this.mFollowBtnContainer;
        if (linearLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtnContainer");
            linearLayout6 = null;
        }
        // The follow and share listeners keep the model from this bind, so a later bind with
        // another model hands them the new one.
        linearLayout6.setOnClickListener(new BannerFollowClickListener(this, valmeDexUserInfoViewModel));
        LinearLayout linearLayout7 = this.mShareBtn;
        if (linearLayout7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShareBtn");
        } else {
            linearLayout = linearLayout7;
        }
        linearLayout.setOnClickListener(new UserProfileShareClickListener(this, valmeDexUserInfoViewModel));
    }

    @Override
    public void setupViews() {
        // Fills every view field; the ordering rule in the class comment rests on these
        // assignments.
        this.mFansContainer = (LinearLayout) findView(R.id.valmedex_ll_user_fans_container);
        this.mFlowContainer = (LinearLayout) findView(R.id.valmedex_ll_user_follow_container);
        this.mLikesContainer = (LinearLayout) findView(R.id.valmedex_ll_likes_container);
        this.mRecreateContainer = (LinearLayout) findView(R.id.valmedex_ll_recreate_container);
        this.mProfileBtnContainer = (LinearLayout) findView(R.id.valmedex_profile_btn_container);
        this.mFollowBtnContainer = (LinearLayout) findView(R.id.valmedex_follow_btn_container);
        this.mFollowAddIcon = (ImageView) findView(R.id.valmedex_follow_add_icon);
        this.mFollowBtn = (TextView) findView(R.id.valmedex_follow_btn);
        TextView textView = this.mFollowBtn;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            textView = null;
        }
        // Fake bold makes the paint draw the label in a synthetic bold. It is set once here, and
        // updateFollowState changes only the text, colour and background, so the bold stays in
        // place.
        textView.getPaint().setFakeBoldText(true);
        this.mShareBtn = (LinearLayout) findView(R.id.valmedex_profile_share_btn);
        this.mFansCountView = (TextView) findView(R.id.valmedex_tv_fans_count);
        this.mFollowCountView = (TextView) findView(R.id.valmedex_tv_follow_count);
        this.mLikesCountView = (TextView) findView(R.id.valmedex_tv_like_count);
        this.mRecreateCountView = (TextView) findView(R.id.valmedex_tv_recreate_count);
        this.mFansTitleView = (TextView) findView(R.id.valmedex_tv_fans_title);
        this.mFollowTitleView = (TextView) findView(R.id.valmedex_tv_follow_title);
        this.mLikesTitleView = (TextView) findView(R.id.valmedex_tv_like_title);
        this.mRecreateTitleView = (TextView) findView(R.id.valmedex_tv_recreate_title);
    }

    /**
     * State for one profile header. The component observes the four counts as LiveData and reads
     * followType once per bind.
     */
    public static final class UserInfoViewModel extends BaseViewModel {
        /**
         * Counters start at 0L, so an observer gets a non-null number as soon as it is active
         * instead of waiting for the first update.
         */
        public MutableLiveData<Long> fansCount = new MutableLiveData<>(0L);
        public MutableLiveData<Long> followCount = new MutableLiveData<>(0L);
        public MutableLiveData<Long> likeCount = new MutableLiveData<>(0L);
        public MutableLiveData<Long> recreateCount = new MutableLiveData<>(0L);
        public MutableLiveData<Long> shareCount = new MutableLiveData<>(0L);
        /**
         * Starts as UNKNOWN, which onBindModel treats as a signal to leave the follow controls
         * untouched.
         */
        public ValmeDexFollowType followType = ValmeDexFollowType.UNKNOWN;
        /**
         * Text fields start as empty strings rather than null.
         */
        public MutableLiveData<String> userName = new MutableLiveData<>("");
        public MutableLiveData<String> userDescription = new MutableLiveData<>("");
        public MutableLiveData<String> userAvatar = new MutableLiveData<>("");
        /**
         * No initial value: getValue returns null and observers are not called until an id is set.
         */
        public MutableLiveData<Long> profileUserId = new MutableLiveData<>();

        public final MutableLiveData<Long> getProfileUserId() {
            return this.profileUserId;
        }

        public final MutableLiveData<Long> getFansCount() {
            return this.fansCount;
        }

        public final MutableLiveData<Long> getFollowCount() {
            return this.followCount;
        }

        public final MutableLiveData<Long> getLikeCount() {
            return this.likeCount;
        }

        public final MutableLiveData<Long> getRecreateCount() {
            return this.recreateCount;
        }

        public final ValmeDexFollowType getFollowType() {
            return this.followType;
        }

        public final MutableLiveData<String> getUserAvatar() {
            return this.userAvatar;
        }

        public final MutableLiveData<String> getUserName() {
            return this.userName;
        }

        public final MutableLiveData<String> getUserDescription() {
            return this.userDescription;
        }

        public final MutableLiveData<Long> getShareCount() {
            return this.shareCount;
        }

        /**
         * Rejects null. The header does not redraw on this change, because onBindModel read the
         * value only once; the new relation shows only after a later bind or an updateFollowState
         * call.
         */
        public final void setFollowType(ValmeDexFollowType valmeDexFollowType) {
            Intrinsics.checkNotNullParameter(valmeDexFollowType, "<set-?>");
            this.followType = valmeDexFollowType;
        }
    }
}
