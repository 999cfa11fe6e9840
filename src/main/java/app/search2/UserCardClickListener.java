/*
 * Handles a click on a search user card. It opens the recommended user's personal page when the
 * captured data has a user profile. It then reports a USER_CARD click with the position, follow
 * state, user id and work id, read from the component's current getData(). Navigation and the
 * report use different sources, so either can happen without the other.
 */
package app.search2;

import android.view.View;

import app.bramevio.ValmeDexPageJumper;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;
import com.velbeno.gifshow.valmedex.search.result.SearchBigUserComponent;

import java.util.Objects;

import valmedex.model.UserInfo2;

import kotlin.TuplesKt;
import kotlin.Pair;

public final class UserCardClickListener implements View.OnClickListener {
    public final ValmeDexSkitWorkMixData workMixData;
    public final SearchBigUserComponent adapter;

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, UserCardClickListener.class, "1")) {
            return;
        }
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = this.workMixData;
        // A null workMixData, recoUser or profile skips only the navigation; the report below
        // still runs.
        if (valmeDexSkitWorkMixData != null) {
            ValmeDexWorkWrap.RecoUserInfo recoUser = valmeDexSkitWorkMixData.getRecoUser();
            if (recoUser != null) {
                UserInfo2 userProfile = recoUser.getUserProfile();
                if (userProfile != null) {
                    long userId = userProfile.getUserId();
                    ValmeDexUiComponent valmeDexUiComponent = this.adapter;
                    // The user id is passed as a decimal string, so 1001 becomes "1001".
                    ValmeDexPageJumper.openPersonalPageDefault$default(ValmeDexPageJumper.INSTANCE, valmeDexUiComponent.context(), String.valueOf(userId), null, 4, null);
                }
            }
        }
        SearchBigUserComponent searchBigUserComponent = this.adapter;
        // On the path where navigation was skipped, adapter has not been dereferenced yet, so a
        // null adapter first fails here.
        Objects.requireNonNull(searchBigUserComponent);
        // A true result skips the report after navigation has already happened.
        if (PatchProxy.applyVoid(searchBigUserComponent, SearchBigUserComponent.class, "3")) {
            return;
        }
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = (ValmeDexSkitWorkMixData) searchBigUserComponent.getData();
        if (valmeDexSkitWorkMixData2 != null) {
            ValmeDexFollowUtils.Companion companion2 = ValmeDexFollowUtils.Companion;
            ValmeDexWorkWrap.RecoUserInfo recoUser2 = valmeDexSkitWorkMixData2.getRecoUser();
            String workId = "";
            UserInfo2 userProfile3;
            String followRelation;
            // If recoUser, the profile or the relation is null, the relation becomes an empty
            // string before isFollowedRelation is asked.
            if (recoUser2 == null || (userProfile3 = recoUser2.getUserProfile()) == null
                    || (followRelation = userProfile3.getFollowRelation()) == null) {
                followRelation = "";
            }
            boolean followed = companion2.isFollowedRelation(followRelation);
            Pair[] pairs = new Pair[5];
            pairs[0] = TuplesKt.to("index", searchBigUserComponent.getPosition());
            pairs[1] = TuplesKt.to("type", "CARD");
            pairs[2] = TuplesKt.to("is_followed", followed ? "FOLLOWED" : "FOLLOW");
            ValmeDexWorkWrap.RecoUserInfo recoUser3 = valmeDexSkitWorkMixData2.getRecoUser();
            UserInfo2 userProfile2;
            // When recoUser or the profile is null, user_id is the text "null" rather than
            // missing.
            pairs[3] = TuplesKt.to("user_id", String.valueOf((recoUser3 == null || (userProfile2 = recoUser3.getUserProfile()) == null) ? null : Long.valueOf(userProfile2.getUserId())));
            ValmeDexWorkWrap.RecoUserInfo recoUser4 = valmeDexSkitWorkMixData2.getRecoUser();
            // work_id stays an empty string when recoUser or its id list is null. Otherwise the id
            // list string is reported as it is.
            if (recoUser4 != null) {
                String idList = recoUser4.getIdList();
                if (idList != null) {
                    workId = idList;
                }
            }
            pairs[4] = TuplesKt.to("work_id", workId);
            searchBigUserComponent.reportElementClick("USER_CARD", MapsKt.mapOf(pairs));
        }
    }

    /**
     * The constructor takes the data first and the component second, which is the reverse of
     * FollowButtonClickListener's constructor.
     */
    public UserCardClickListener(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, SearchBigUserComponent searchBigUserComponent) {
        this.workMixData = valmeDexSkitWorkMixData;
        this.adapter = searchBigUserComponent;
    }
}
