/*
 * Rx success callback that spreads one fetched user-info response across a UserInfoModel's live
 * values. These cover wallpaper, like-list visibility, avatar, name, introduction with a fallback
 * text, counts, follow relation and type, identities and badges. It also posts a
 * FollowRelationEvent on RxBus, so subscribers elsewhere receive the fetched relation. The current
 * user id given at construction goes to the badge model. The two loading flags are set last.
 */
package valmedex.personalpage.tab;

import androidx.lifecycle.MutableLiveData;

import app.context.AppContextHolder;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserBadgeComponent;
import com.velbeno.gifshow.util.rx.RxBus;

import follow.FollowRelationEvent;

import java.util.List;
import java.util.Objects;

import valmedex.model.DisplayInfo;
import valmedex.model.PrivacySetting;
import valmedex.model.UserBadges;
import valmedex.model.UserCount;
import valmedex.model.UserInfo2;
import valmedex.model.UserInfoWrapper;
import valmedex.model.WallpaperBean;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.insets.ValmeDexUtils;

public final class UserInfoBindConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Supplied at construction and written to the badge model's user id, separately from the
     * fetched user's id.
     */
    public final String $currentUserId;
    public final UserInfoComponent.UserInfoModel viewModel;

    public UserInfoBindConsumer(UserInfoComponent.UserInfoModel userInfoModel, String str) {
        this.viewModel = userInfoModel;
        this.$currentUserId = str;
    }

    @Override
    public void accept(Object obj) {
        UserInfoWrapper userInfoWrapper = (UserInfoWrapper) obj;
        String str;
        Double minY;
        double doubleValue;
        DisplayInfo displayInfo;
        WallpaperBean wallpaperBean;
        if (!PatchProxy.applyVoidOneRefs(userInfoWrapper, this, UserInfoBindConsumer.class, "1")) {
            UserInfo2 data = userInfoWrapper.getData();
            // A user id of "0" skips everything, including the end of loading.
            if (!Intrinsics.areEqual(String.valueOf(data.getUserId()), "0")) {
                // Only the first wallpaper is used. A null or empty list gives null, which leads
                // to a null url, a minY of 0.0 and a media type resolved from two nulls.
                List<WallpaperBean> userWallpaper = data.getUserWallpaper();
                if (userWallpaper != null) {
                    wallpaperBean = CollectionsKt.firstOrNull(userWallpaper);
                } else {
                    wallpaperBean = null;
                }
                MutableLiveData wallpaperInfoLiveData = this.viewModel.getFollowModel().getDataLiveData();
                if (wallpaperBean != null) {
                    str = wallpaperBean.getUrl();
                } else {
                    str = null;
                }
                // minY falls back to 0.0 when the wallpaper, its display info or its minY is
                // missing; for example, a wallpaper with no display info gives 0.0.
                if (wallpaperBean != null && (displayInfo = wallpaperBean.getDisplayInfo()) != null
                        && (minY = displayInfo.getMinY()) != null) {
                    doubleValue = minY;
                } else {
                    doubleValue = 0.0d;
                }
                Double d = doubleValue;
                String resolveMediaType = ValmeDexUtils.INSTANCE.resolveMediaType(wallpaperBean != null ? wallpaperBean.getUrl() : null, wallpaperBean != null ? wallpaperBean.getContentType() : null);
                // The triple holds the url, the minY and the resolved media type, in that order.
                wallpaperInfoLiveData.setValue(new Triple<>(str, d, resolveMediaType));
                UserInfoComponent.UserInfoModel userInfoModel = this.viewModel;
                PrivacySetting privacySettings = userInfoWrapper.getData().getPrivacySettings();
                // The like list counts as visible unless privacy settings exist and mark it
                // private. Missing settings give true; likeListIsPrivate returning true gives
                // false.
                userInfoModel.getLikeListVisibleLiveData().setValue(Boolean.valueOf(!(privacySettings != null ? privacySettings.likeListIsPrivate() : false)));
                List<String> userAvatar = data.getUserAvatar();
                // i acts as a flag: it stays 1 for a non-empty intro and drops to 0 for an empty
                // one.
                int i = 1;
                // The avatar is set only when the list has at least one entry. Both the field and
                // the live value take the first URL, and a null or empty list leaves the previous
                // avatar in place.
                if (!(userAvatar == null || userAvatar.isEmpty())) {
                    UserInfoComponent.UserInfoModel userInfoModel2 = this.viewModel;
                    String str2 = data.getUserAvatar().get(0);
                    Objects.requireNonNull(userInfoModel2);
                    if (!PatchProxy.applyVoidOneRefs(str2, userInfoModel2, UserInfoComponent.UserInfoModel.class, "2")) {
                        Intrinsics.checkNotNullParameter(str2, "<set-?>");
                        userInfoModel2.avatarUrl = str2;
                    }
                    this.viewModel.getAvatarUrlLiveData().setValue(data.getUserAvatar().get(0));
                }
                UserInfoComponent.UserInfoModel userInfoModel3 = this.viewModel;
                String userName = data.getUserName();
                Objects.requireNonNull(userInfoModel3);
                // A null name in the response throws at the check below, because the field only
                // accepts non-null values.
                if (!PatchProxy.applyVoidOneRefs(userName, userInfoModel3, UserInfoComponent.UserInfoModel.class, "3")) {
                    Intrinsics.checkNotNullParameter(userName, "<set-?>");
                    userInfoModel3.userName = userName;
                }
                // The intro is stored first, then checked. An empty intro is replaced by a
                // resource string, so the model never keeps an empty intro.
                this.viewModel.setIntro(data.getIntroduction());
                if (this.viewModel.getIntro().length() == 0) {
                    i = 0;
                }
                if (i == 0) {
                    UserInfoComponent.UserInfoModel userInfoModel4 = this.viewModel;
                    String string2 = AppContextHolder.getInstance().getContext().getString(2131825829);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    userInfoModel4.setIntro(string2);
                }
                // The profile id and the four counts are written together, and only when the
                // response has a count block; otherwise the earlier values stay.
                UserCount userCount = data.getUserCount();
                if (userCount != null) {
                    UserInfoComponent.UserInfoModel userInfoModel5 = this.viewModel;
                    userInfoModel5.getInfoModel().getProfileUserId().setValue(data.getUserId());
                    userInfoModel5.getInfoModel().getLikeCount().setValue(userCount.getStarCount());
                    userInfoModel5.getInfoModel().getRecreateCount().setValue(userCount.getCloneCount());
                    userInfoModel5.getInfoModel().getFollowCount().setValue(userCount.getFollowForwardCount());
                    userInfoModel5.getInfoModel().getFansCount().setValue(userCount.getFollowBackwardCount());
                }
                // These copy values already stored on the model rather than the raw response, so
                // the info model shows the fallback intro, and keeps the previous avatar when the
                // response had none.
                this.viewModel.getInfoModel().getUserName().setValue(this.viewModel.getUserName());
                this.viewModel.getInfoModel().getUserAvatar().setValue(this.viewModel.getAvatarUrl());
                this.viewModel.getInfoModel().getUserDescription().setValue(this.viewModel.getIntro());
                FollowRelationEvent followRelationEvent = new FollowRelationEvent();
                followRelationEvent.setUserId(data.getUserId());
                followRelationEvent.setFollowRelation(data.getFollowRelation());
                // The same relation string is then set on the model's follow-relation live value,
                // so local observers and bus subscribers both receive it.
                RxBus.INSTANCE.post(followRelationEvent);
                this.viewModel.getFollowRelationLiveData().setValue(data.getFollowRelation());
                String followRelation = data.getFollowRelation();
                // The relation string is matched against each ValmeDexFollowType value. An unmatched
                // or null value leaves the follow type unchanged.
                ValmeDexFollowType valmeDexFollowType = ValmeDexFollowType.SELF;
                if (Intrinsics.areEqual(followRelation, valmeDexFollowType.getValue())) {
                    this.viewModel.getInfoModel().setFollowType(valmeDexFollowType);
                } else {
                    ValmeDexFollowType valmeDexFollowType2 = ValmeDexFollowType.NO_FOLLOW_RELATION;
                    if (Intrinsics.areEqual(followRelation, valmeDexFollowType2.getValue())) {
                        this.viewModel.getInfoModel().setFollowType(valmeDexFollowType2);
                    } else {
                        ValmeDexFollowType valmeDexFollowType3 = ValmeDexFollowType.FOLLOW_FORWARD;
                        if (Intrinsics.areEqual(followRelation, valmeDexFollowType3.getValue())) {
                            this.viewModel.getInfoModel().setFollowType(valmeDexFollowType3);
                        } else {
                            ValmeDexFollowType valmeDexFollowType4 = ValmeDexFollowType.FOLLOW_BACKWARD;
                            if (Intrinsics.areEqual(followRelation, valmeDexFollowType4.getValue())) {
                                this.viewModel.getInfoModel().setFollowType(valmeDexFollowType4);
                            } else {
                                ValmeDexFollowType valmeDexFollowType5 = ValmeDexFollowType.FOLLOW_BIDIRECTIONAL;
                                if (Intrinsics.areEqual(followRelation, valmeDexFollowType5.getValue())) {
                                    this.viewModel.getInfoModel().setFollowType(valmeDexFollowType5);
                                }
                            }
                        }
                    }
                }
                // Assigned as a plain field, not a live value, so no observer is notified of it.
                this.viewModel.identities = data.getUserIdentities();
                this.viewModel.getBadgeModel().getUserId().setValue(this.$currentUserId);
                // Badges are replaced only when present; a response without badges keeps the
                // previous badge list.
                UserBadges userBadges = data.getUserBadges();
                if (userBadges != null) {
                    this.viewModel.getBadgeModel().getBadgeList().setValue(ValmeDexUserBadgeComponent.Companion.toBadgeList(userBadges));
                }
                // Called only after every field above has been set: a true loading value makes the
                // component bind the model again, so the name, intro and avatar show; the header's
                // data component reads the follow type only when it binds, so it binds again too.
                this.viewModel.getInfoModel().getLoading().setValue(true);
                this.viewModel.getLoading().setValue(true);
            }
        }
    }
}
