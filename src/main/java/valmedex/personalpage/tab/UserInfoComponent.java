/*
 * Builds the profile header for another user. setupViews looks up the avatar, name, intro, role
 * icon and status-bar spacer views. bindModel attaches badge, info-data and cover-background child
 * components fed by sub-models of UserInfoModel, and onBindModel fills the views from the model.
 * The view fields are assigned only in setupViews and dereferenced in onBindModel, so setupViews
 * must run before a model is bound. currentAvatarUrl and needReportRole carry state from one bind
 * to the next.
 */
package valmedex.personalpage.tab;

import util.DimensionUtils;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.feed.item.view.ExpandableTextView;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserBadgeComponent;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoDataComponent;
import com.velbeno.gifshow.widget.SpecialImageView;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.UserIdentity;

import app.insets.ImageRequestFactory;
import app.insets.ImageViewUtilsKt;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.mine.CoverBackgroundComponent;
import app.valmedex.component.BaseViewModel;
import app.bramevio.ViewExtensionsKt;
import app.evmero.report.EvmeroLogger;
import event.FollowStateChangedEvent;
import observable.ObservableValue;
import env.AppEnv;

public final class UserInfoComponent extends ValmeDexUiComponent {

    /**
     * 用户头像
     */
    public SpecialImageView mUserAvatarView;
    /**
     * 状态栏高度
     */
    public View statusBarHeightView;

    /**
     * 用户昵称
     */
    public TextView mUserName;

    /**
     * 用户简介
     */
    public ExpandableTextView mUserIntroView;


    /**
     * Role icon; it is visible only when the first identity's isActivity() is true, and GONE
     * otherwise.
     */
    public KwaiImageView mUserRole;

    /**
     * Set to true after the first identity report and never reset, so later binds of this
     * component do not report again.
     */
    public boolean needReportRole = false;
    @NotNull
    public String currentAvatarUrl = "";


    /**
     * Holds the profile's plain values, its LiveData and ObservableValue holders, and the
     * sub-models that bindModel hands to the child components. The constructor gives each string
     * an empty default and creates every holder and sub-model, so after a normal construction the
     * getters return objects, not null.
     */
    public static final class UserInfoModel extends BaseViewModel {

        /**
         * onBindModel reads only the first element; null and an empty list both hide the role
         * icon.
         */
        @Nullable
        public List<UserIdentity> identities;
        @NotNull
        public String avatarUrl;
        @NotNull
        public String userName;
        @NotNull
        public String intro;
        @NotNull
        public String userId;
        @NotNull
        public MutableLiveData<String> nameLiveData;
        @NotNull
        public MutableLiveData<String> introLiveData;

        /**
         * The instance returned by getBadgeModel is the one bindModel passes to
         * ValmeDexUserBadgeComponent.
         */
        @NotNull
        public ValmeDexUserBadgeComponent.BadgeViewModel badgeModel;
        @NotNull
        public ValmeDexUserInfoDataComponent.UserInfoViewModel infoModel;

        @NotNull
        public final MutableLiveData<String> getNameLiveData() {
            return this.nameLiveData;
        }

        @NotNull
        public final String getIntro() {
            return this.intro;
        }

        @NotNull
        public final MutableLiveData<String> getIntroLiveData() {
            return this.introLiveData;
        }

        @NotNull
        public final String getAvatarUrl() {
            return this.avatarUrl;
        }

        @NotNull
        public final String getUserId() {
            return this.userId;
        }

        @NotNull
        public final String getUserName() {
            return this.userName;
        }

        @NotNull
        public final ValmeDexUserBadgeComponent.BadgeViewModel getBadgeModel() {
            return this.badgeModel;
        }

        @NotNull
        public final ValmeDexUserInfoDataComponent.UserInfoViewModel getInfoModel() {
            return this.infoModel;
        }

        @NotNull
        public final CoverBackgroundComponent.CoverBackgroundViewModel getFollowModel() {
            return this.followModel;
        }

        /**
         * Returned by getFollowModel and passed to CoverBackgroundComponent in bindModel.
         */
        @NotNull
        public CoverBackgroundComponent.CoverBackgroundViewModel followModel;
        @NotNull
        public ObservableValue<Boolean> followState;
        /**
         * The shown user's id, as given to bindUserId.
         */
        @NotNull
        public MutableLiveData<String> userIdLiveData;
        @NotNull
        public MutableLiveData<String> avatarUrlLiveData;
        /**
         * The response's follow relation, one of the ValmeDexFollowType values.
         */
        @NotNull
        public MutableLiveData<String> followRelationLiveData;
        /**
         * False when the user keeps the like list private; the page then hides the like tab.
         */
        @NotNull
        public ObservableValue<Boolean> likeListVisibleLiveData;

        @NotNull
        public final MutableLiveData<String> getUserIdLiveData() {
            return this.userIdLiveData;
        }

        @NotNull
        public final MutableLiveData<String> getAvatarUrlLiveData() {
            return this.avatarUrlLiveData;
        }

        @NotNull
        public final MutableLiveData<String> getFollowRelationLiveData() {
            return this.followRelationLiveData;
        }

        @NotNull
        public final ObservableValue<Boolean> getLikeListVisibleLiveData() {
            return this.likeListVisibleLiveData;
        }

        @NotNull
        public final ObservableValue<Boolean> getFollowState() {
            return this.followState;
        }

        public UserInfoModel() {
            // When PatchProxy handles construction, none of the defaults below are assigned.
            if (PatchProxy.applyVoid(this, UserInfoComponent.UserInfoModel.class, "1")) {
                return;
            }
            avatarUrl = "";
            userName = "";
            intro = "";
            userId = "";
            nameLiveData = new MutableLiveData<>();
            introLiveData = new MutableLiveData<>();
            badgeModel = new ValmeDexUserBadgeComponent.BadgeViewModel();
            infoModel = new ValmeDexUserInfoDataComponent.UserInfoViewModel();
            followModel = new CoverBackgroundComponent.CoverBackgroundViewModel();
            followState = new ObservableValue<>();
            userIdLiveData = new MutableLiveData<>();
            avatarUrlLiveData = new MutableLiveData<>();
            followRelationLiveData = new MutableLiveData<>();
            likeListVisibleLiveData = new ObservableValue<>();
        }

        /**
         * Only the plain field changes and introLiveData is left as it is. mUserIntroView shows
         * the new text only at the next onBindModel.
         */
        public final void setIntro(@NotNull String intro) {
            if (PatchProxy.applyVoidOneRefs(intro, this, UserInfoComponent.UserInfoModel.class, "4")) {
                return;
            }
            this.intro = intro;
        }

    }

    public UserInfoComponent(@NotNull UserInfoModel viewModel) {
        super(viewModel);
    }

    @Override
    public void bindModel(@NotNull FenmeRexModel data) {
        // super.bindModel runs first. The three child components are then attached to their stub
        // ids in the layout, and each call to bindModel adds a new set of them.
        if (!PatchProxy.applyVoidOneRefs(data, this, UserInfoComponent.class, "2")) {
            super.bindModel(data);
            addChildComponent(new ValmeDexUserBadgeComponent(((UserInfoModel) data).getBadgeModel(), ValmeDexUserBadgeComponent.Style.FRIEND), R.id.valmedex_stub_user_badge_data);
            addChildComponent(new ValmeDexUserInfoDataComponent(((UserInfoModel) data).getInfoModel(), ValmeDexUserInfoDataComponent.Style.FRIEND), R.id.valmedex_stub_user_info_data);
            addChildComponent(new CoverBackgroundComponent(((UserInfoModel) data).getFollowModel(), false), R.id.otherUserBgView);
        }
    }


    @Override
    public void onBindModel(@NotNull FenmeRexModel model) {
        if (!PatchProxy.applyVoidOneRefs(model, this, UserInfoComponent.class, "1")) {

            // The intro text comes from the plain intro field, not from introLiveData.
            mUserIntroView.setText(((UserInfoModel) model).getIntro());

            mUserIntroView.setExpandTextColorId(2131105064);
            // A fresh IntroClickListener is set on each bind; it only toggles the intro's expanded
            // state.
            this.mUserIntroView.setOnClickListener(new IntroClickListener(this));
            mUserName.setText(((UserInfoModel) model).getUserName());
            // Example: a bind with avatarUrl "b" after one with "a" stores "b" in currentAvatarUrl
            // and requests it. A later bind that still has "b" requests nothing.
            if (!Intrinsics.areEqual(((UserInfoModel) model).getAvatarUrl(), this.currentAvatarUrl)) {
                this.currentAvatarUrl = ((UserInfoModel) model).getAvatarUrl();
                this.mUserAvatarView.setImageRequest(ImageRequestFactory.newProfileRequestBuilder$default(ImageRequestFactory.INSTANCE, ((UserInfoModel) model).getAvatarUrl(), 200, 0, 4, null));
            }
            // Follow changes are handled by UserIdRefreshConsumer, which refetches only when
            // the event's id matches this model's userId.
            subscribeEvent(FollowStateChangedEvent.class, new UserIdRefreshConsumer<Object>(this));
            UserIdentity firstIdentity;
            // firstOrNull returns null for an empty list, so identities that are null or [] both
            // reach the GONE branch below.
            if (((UserInfoModel) model).identities != null && (firstIdentity = CollectionsKt.firstOrNull(((UserInfoModel) model).identities)) != null) {
                UserIdentity role = firstIdentity;
                // Only an identity whose isActivity() is true shows the icon.
                // Every other path sets View.GONE, so the icon takes no space.
                if (role.isActivity()) {
                    this.mUserRole.setVisibility(View.VISIBLE);
                    // The role id is also wrapped in a Ref and handed to RoleClickListener
                    // together with the role itself.
                    Ref.ObjectRef<String> userId = new Ref.ObjectRef<>();
                    userId.element = role.getId();
                    ImageViewUtilsKt.loadImageSized$default(this.mUserRole, role.getIconUrl(), 240, 0, 4, null);
                    // The identity exposure is reported only once per component
                    if (!this.needReportRole) {
                        this.needReportRole = true;
                        // The report carries one parameter, type, set to the role's id.
                        Object params = MapsKt.mapOf(TuplesKt.to("type", role.getId()));
                        EvmeroLogger.reportStatEvent("IDENTITY_VERIFICATION", (Map) params);
                    }

                    // Built on each bind, so a tap uses this bind's model and role.
                    RoleClickListener listener = new RoleClickListener(this, (UserInfoModel) model, userId, role);
                    this.mUserRole.setOnClickListener(listener);

                } else {
                    this.mUserRole.setVisibility(View.GONE);
                }
            } else {
                this.mUserRole.setVisibility(View.GONE);
            }

            // The spacer view is resized to the status bar height measured from the component's
            // context, so it takes up the same height as the status bar.
            int statusBarHeight = DimensionUtils.getStatusBarHeight(context());
            ViewExtensionsKt.setHeight(this.statusBarHeightView, statusBarHeight);
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, UserInfoComponent.class, "3")) {
            // findViewById2 results are cast directly; a view of another type under these ids
            // throws ClassCastException.
            View view = this.findViewById2(R.id.valmedex_user_avatar);
            this.mUserAvatarView = (SpecialImageView) view;

            // The avatar view is given the application context, not the component's context.
            this.mUserAvatarView.setContext(AppEnv.getAppContext());
            this.statusBarHeightView = this.findViewById2(R.id.statusBarHeightView);
            this.mUserName = (TextView) this.findViewById2(R.id.valmedex_user_name);
            this.mUserIntroView = (ExpandableTextView) this.findViewById2(R.id.valmedex_user_introduction);
            view = this.findViewById2(R.id.valmedex_user_role);
            this.mUserRole = (KwaiImageView) view;
        }
    }

    @Override
    public int getLayoutRes() {
        // This layout must contain every id looked up in setupViews and the stub ids used by
        // bindModel.
        return R.layout.on;
    }
}
