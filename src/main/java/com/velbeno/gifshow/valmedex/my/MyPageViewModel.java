/*
 * Holds the state objects for each section of the My page and fills them from the user center. The
 * constructor builds every holder once. The consumers in this package write invite sizes, VIP
 * visibility and tab selection into them through the getters. loadUserData runs only for a
 * logged-in user; its callback copies QCurrentUser and the UserInfo2 reply into the profile, user
 * card, cover, counts, privacy, points and badge holders. When the user has no identities but
 * holds the "identity-applicant" qualification, it also requests the identity apply status and
 * registers that subscription with addDisposable.
 */
package com.velbeno.gifshow.valmedex.my;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserBadgeComponent;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoComponent;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoDataComponent;

import valmedex.tabs.ValmeDexTabComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import valmedex.model.DisplayInfo;
import valmedex.model.UserBadges;
import valmedex.model.UserCount;
import valmedex.model.UserIdentity;
import valmedex.model.UserInfo2;
import valmedex.model.UserQualification;
import valmedex.model.PrivacySetting;
import valmedex.model.WallpaperBean;

import app.valmedex.mine.ActivitiesEntranceComponent;
import app.valmedex.mine.CoverBackgroundComponent;
import app.valmedex.mine.InviteComponent;
import app.valmedex.mine.MineVipComponent;
import app.valmedex.mine.TaskCenterComponent;
import app.valmedex.mine.UserProfileComponent;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.ValmeDexUserCenter;
import app.bramevio.LoginHelper;

import app.insets.ValmeDexUtils;

import app.valmedex.ValmeDexApiFactory;

import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager;

import network.ResponseMapper;

import observable.ObservableValue;

import valmedex.padding.IdentityApplyConsumer;
import valmedex.padding.ProfileActionHandler;

public final class MyPageViewModel extends ValmeDexPageViewModel {

    @NotNull
    public ActivitiesEntranceComponent.ActivitiesViewModel wallpaperState;
    /**
     * Starts as true in the constructor. Each load replaces it with the reply's like-list privacy
     * flag, which is false when the reply has no privacy settings.
     */
    public boolean likeListPrivate;

    /**
     * Receives the same value as likeListPrivate on each load, so observers can react to it.
     */
    @NotNull
    public ObservableValue<Boolean> likeListPrivateLiveData;

    @NotNull
    public ValmeDexUserInfoComponent.UserInfoViewModel profileState;

    /**
     * InviteStatusConsumer sets its menu height, and each load sets its visibility from the
     * unclaimed-points flag.
     */
    @NotNull
    public TaskCenterComponent.TaskCenterViewModel pointsState;

    /**
     * MyProfileLoadConsumer makes it visible, and InviteStatusConsumer sets its height.
     */
    @NotNull
    public MineVipComponent.VipCardViewModel headerState;

    /**
     * InviteStatusConsumer controls both its visibility and its menu width.
     */
    @NotNull
    public InviteComponent.InviteViewModel bottomState;

    /**
     * PageSwitchConsumer selects index 0 or 1 here and looks up that tab's fragment in the item
     * list.
     */
    @NotNull
    public ValmeDexTabComponent tabModel;

    /**
     * Gets its avatar, name and background on each load; MyProfileLoadConsumer sets its vipStatus.
     */
    @NotNull
    public UserProfileComponent.UserProfileModel userCardState;

    /**
     * Receives the same background Triple instance as userCardState.
     */
    @NotNull
    public CoverBackgroundComponent.CoverBackgroundViewModel wallpaperCardState;

    @NotNull
    public ValmeDexUserInfoDataComponent.UserInfoViewModel userInfoState;

    @NotNull
    public ValmeDexUserBadgeComponent.BadgeViewModel badgeState;

    @NotNull
    public final ActivitiesEntranceComponent.ActivitiesViewModel getWallpaperState() {
        return wallpaperState;
    }

    @NotNull
    public final ObservableValue<Boolean> getLikeListPrivateLiveData() {
        return likeListPrivateLiveData;
    }

    @NotNull
    public final ValmeDexUserBadgeComponent.BadgeViewModel getBadgeState() {
        return badgeState;
    }

    @NotNull
    public final ValmeDexUserInfoDataComponent.UserInfoViewModel getUserInfoState() {
        return userInfoState;
    }

    @NotNull
    public final ValmeDexUserInfoComponent.UserInfoViewModel getProfileState() {
        return profileState;
    }

    @NotNull
    public final ValmeDexTabComponent getTabModel() {
        return tabModel;
    }

    @NotNull
    public final UserProfileComponent.UserProfileModel getUserCardState() {
        return userCardState;
    }

    @NotNull
    public final CoverBackgroundComponent.CoverBackgroundViewModel getWallpaperCardState() {
        return wallpaperCardState;
    }

    @NotNull
    public final InviteComponent.InviteViewModel getBottomState() {
        return bottomState;
    }

    @NotNull
    public final TaskCenterComponent.TaskCenterViewModel getPointsState() {
        return pointsState;
    }

    @NotNull
    public final MineVipComponent.VipCardViewModel getHeaderState() {
        return headerState;
    }

    public MyPageViewModel() {
        if (PatchProxy.applyVoid(this, MyPageViewModel.class, "1")) {
            return;
        }
        // The profile holder gets a ProfileActionHandler bound to this view model, so actions on
        // the profile section can reach it.
        this.profileState = new ValmeDexUserInfoComponent.UserInfoViewModel(new ProfileActionHandler(this));
        this.headerState = new MineVipComponent.VipCardViewModel();
        this.bottomState = new InviteComponent.InviteViewModel();
        this.wallpaperState = new ActivitiesEntranceComponent.ActivitiesViewModel();
        this.pointsState = new TaskCenterComponent.TaskCenterViewModel();
        this.userInfoState = new ValmeDexUserInfoDataComponent.UserInfoViewModel();
        this.badgeState = new ValmeDexUserBadgeComponent.BadgeViewModel();
        this.userCardState = new UserProfileComponent.UserProfileModel();
        // The tab state is set to mode 1 and made scrollable before the component is stored.
        ValmeDexTabComponent valmeDexTabComponent = new ValmeDexTabComponent();
        ((ValmeDexTabComponent.TabState) valmeDexTabComponent.getUiData()).setMode(1);
        ((ValmeDexTabComponent.TabState) valmeDexTabComponent.getUiData()).scrollable = true;
        this.tabModel = valmeDexTabComponent;
        this.wallpaperCardState = new CoverBackgroundComponent.CoverBackgroundViewModel();
        this.likeListPrivateLiveData = new ObservableValue<>();
        // The like list counts as private until the first reply says otherwise.
        this.likeListPrivate = true;
    }

    /**
     * Each time the page is shown the invite status is fetched again; its result reaches the page
     * as a ValmeDexMyPageInviteEvent and sizes the header cards.
     */
    public final void refreshOnShow() {
        ValmeDexInviteManager.instance.fetchInviteStatus();
    }

    public final void loadUserData() {
        // Without a login no request is sent, and every holder keeps its current value.
        if (PatchProxy.applyVoid(this, MyPageViewModel.class, "2") || !LoginHelper.INSTANCE.isLogined()) {
            return;
        }
        ValmeDexUserCenter valmeDexUserCenter = ValmeDexUserCenter.INSTANCE;
        // updateUserInfo sends the request and hands the reply to this callback.
        valmeDexUserCenter.updateUserInfo(new ValmeDexUserCenter.UserInfoCallback() {
            @Override // app.bramevio.ValmeDexUserCenter.UserInfoCallback
            public final void onUserInfoUpdated(UserInfo2 userInfo2) {
                if (PatchProxy.applyVoidOneRefs(userInfo2, this, getClass(), "1")) {
                    return;
                }
                // A null reply throws here before any holder is touched.
                Intrinsics.checkNotNullParameter(userInfo2, "it");
                // Avatar, id and name come from the current user rather than from the reply; the
                // introduction comes from the reply.
                QCurrentUser me4 = QCurrentUser.me();
                MyPageViewModel.this.getProfileState().getAvatar().setValue(me4.getAvatar());
                MyPageViewModel.this.getProfileState().userId.setValue(me4.getId());
                MyPageViewModel.this.getProfileState().getName().setValue(me4.getName());
                MyPageViewModel.this.getProfileState().getIntroduction().setValue(userInfo2.getIntroduction());
                MyPageViewModel.this.getUserCardState().getAvatar().setValue(me4.getAvatar());
                MyPageViewModel.this.getUserCardState().getName().setValue(me4.getName());
                // Only the first wallpaper is used. A null or empty list leaves both the URL and
                // the display info null.
                List<WallpaperBean> userWallpaper = userInfo2.getUserWallpaper();
                WallpaperBean wallpaperBean = null;
                if (userWallpaper != null) {
                    wallpaperBean = CollectionsKt.firstOrNull(userWallpaper);
                }
                String url = wallpaperBean == null ? null : wallpaperBean.getUrl();
                DisplayInfo displayInfo = wallpaperBean == null ? null : wallpaperBean.getDisplayInfo();
                // The vertical offset defaults to 0.0 when there is no wallpaper, no display info
                // or no minY.
                double d4 = 0.0d;
                if (displayInfo != null) {
                    Double minY = displayInfo.getMinY();
                    if (minY != null) {
                        d4 = minY.doubleValue();
                    }
                }
                String resolveMediaType = ValmeDexUtils.INSTANCE.resolveMediaType(url, wallpaperBean != null ? wallpaperBean.getContentType() : null);
                // The Triple holds (url, minY, media type). For example, a wallpaper with minY
                // 0.25 gives (url, 0.25, type), while no wallpaper gives (null, 0.0,
                // resolveMediaType(null, null)).
                Triple backgroundInfo = new Triple<>(url, d4, resolveMediaType);
                MyPageViewModel.this.getUserCardState().getBackground().setValue(backgroundInfo);
                MyPageViewModel.this.getWallpaperCardState().getDataLiveData().setValue(backgroundInfo);
                UserCount userCount = userInfo2.getUserCount();
                // The counts map as follows: fans from the backward follow count, follows from the
                // forward count, likes from the star count and recreates from the clone count.
                // Each count is null when the reply has no UserCount.
                MyPageViewModel.this.getUserInfoState().getFansCount().setValue(userCount != null ? Long.valueOf(userCount.getFollowBackwardCount()) : null);
                UserCount userCount2 = userInfo2.getUserCount();
                MyPageViewModel.this.getUserInfoState().getFollowCount().setValue(userCount2 != null ? Long.valueOf(userCount2.getFollowForwardCount()) : null);
                UserCount userCount3 = userInfo2.getUserCount();
                MyPageViewModel.this.getUserInfoState().getLikeCount().setValue(userCount3 != null ? Long.valueOf(userCount3.getStarCount()) : null);
                UserCount userCount4 = userInfo2.getUserCount();
                MyPageViewModel.this.getUserInfoState().getRecreateCount().setValue(userCount4 != null ? Long.valueOf(userCount4.getCloneCount()) : null);
                MyPageViewModel.this.getUserInfoState().getUserName().setValue(userInfo2.getUserName());
                MyPageViewModel.this.getUserInfoState().getUserAvatar().setValue(userInfo2.userAvatar());
                MyPageViewModel.this.getUserInfoState().getUserDescription().setValue(userInfo2.getIntroduction());
                MyPageViewModel myPageViewModel = MyPageViewModel.this;
                PrivacySetting privacySettings = userInfo2.getPrivacySettings();
                myPageViewModel.likeListPrivate = privacySettings != null && privacySettings.likeListIsPrivate();
                ObservableValue<Boolean> likeListPrivateLiveData = MyPageViewModel.this.getLikeListPrivateLiveData();
                PrivacySetting privacySettings2 = userInfo2.getPrivacySettings();
                likeListPrivateLiveData.setValue(Boolean.valueOf(privacySettings2 != null && privacySettings2.likeListIsPrivate()));
                MutableLiveData identitiesLiveData = MyPageViewModel.this.getProfileState().getIdentities();
                List<UserIdentity> identities = userInfo2.getUserIdentities();
                // A missing identity list is published as an empty list, so observers never
                // receive null.
                identitiesLiveData.setValue(identities == null ? CollectionsKt.emptyList() : identities);
                Collection<? extends UserIdentity> userIdentities = userInfo2.getUserIdentities();
                // The apply-status request is considered only when the user has no identities at
                // all.
                if (userIdentities == null || userIdentities.isEmpty()) {
                    List<UserQualification> userQualifications = userInfo2.getUserQualifications();
                    UserQualification userQualification = null;
                    if (userQualifications != null) {
                        // The loop stops at the first qualification named "identity-applicant";
                        // later ones are not checked.
                        Iterator<UserQualification> it2 = userQualifications.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            UserQualification next = it2.next();
                            if (Intrinsics.areEqual(next.getName(), "identity-applicant")) {
                                userQualification = next;
                                break;
                            }
                        }
                    }
                    if (userQualification != null) {
                        MyPageViewModel viewModel = MyPageViewModel.this;
                        if (!PatchProxy.applyVoid(viewModel, MyPageViewModel.class, "5")) {
                            // The request runs on the io scheduler, its response is unwrapped by
                            // ResponseMapper, and IdentityApplyConsumer receives the result on the
                            // main thread.
                            io.reactivex.disposables.Disposable disposable = ValmeDexApiFactory.getService().getIdentityApplyStatus().subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new IdentityApplyConsumer(viewModel));
                            // The subscription is handed to the view model through addDisposable.
                            viewModel.addDisposable(disposable);
                        }
                    } else {
                        // No applicant qualification means the export-author event is set to
                        // false.
                        MyPageViewModel.this.getProfileState().getExportAuthorEvent().setValue(Boolean.FALSE);
                    }
                } else {
                    // Users who already have identities also get the export-author event set to
                    // false.
                    MyPageViewModel.this.getProfileState().getExportAuthorEvent().setValue(Boolean.FALSE);
                }
                MyPageViewModel.this.getPointsState().visible.setValue(userInfo2.getHasUnclaimedPoints());
                MyPageViewModel.this.getBadgeState().getUserId().setValue(me4.getId());
                UserBadges userBadges = userInfo2.getUserBadges();
                // When the reply has no badges, the badge list keeps whatever value it had before.
                if (userBadges != null) {
                    MyPageViewModel.this.getBadgeState().getBadgeList().setValue(ValmeDexUserBadgeComponent.Companion.toBadgeList(userBadges));
                }
            }
        });
    }
}
