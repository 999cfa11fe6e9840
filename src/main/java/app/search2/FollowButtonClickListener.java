/*
 * Handles a click on a search result's follow button. It disables the button, asks LoginHelper to
 * require login around a FollowClickAction for the captured data, and then reports a
 * follow-subcard click with the button label, card position and user id. The report reads the
 * component's current getData(), which is a separate read from the workMixData captured at
 * construction. PatchProxy checks that return true can end the click at three points.
 */
package app.search2;

import android.view.View;
import android.widget.TextView;

import app.bramevio.LoginHelper;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;
import com.velbeno.gifshow.valmedex.search.result.SearchBigUserComponent;

import java.util.Objects;

import valmedex.model.UserInfo2;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class FollowButtonClickListener implements View.OnClickListener {
    public final SearchBigUserComponent adapter;
    public final ValmeDexSkitWorkMixData workMixData;

    public FollowButtonClickListener(SearchBigUserComponent searchBigUserComponent, ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.adapter = searchBigUserComponent;
        this.workMixData = valmeDexSkitWorkMixData;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, FollowButtonClickListener.class, "1")) {
            return;
        }
        SearchBigUserComponent searchBigUserComponent = this.adapter;
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = this.workMixData;
        Objects.requireNonNull(searchBigUserComponent);
        if (PatchProxy.applyVoidOneRefs(valmeDexSkitWorkMixData, searchBigUserComponent, SearchBigUserComponent.class, "10")) {
            return;
        }
        // followButton must be assigned. If it is null, an uninitialized-property exception naming
        // mFollowBtn is thrown.
        TextView followButton = searchBigUserComponent.followButton;
        if (followButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            followButton = null;
        }
        // Nothing in this listener enables the button again.
        followButton.setEnabled(false);
        // LoginHelper receives the FollowClickAction built from the captured data and component;
        // when that action runs is up to LoginHelper.
        LoginHelper.INSTANCE.requireLogin(searchBigUserComponent.context(), new FollowClickAction(valmeDexSkitWorkMixData, searchBigUserComponent));
        // A true result skips only the report. By this point the button is already disabled and
        // login has already been requested.
        if (PatchProxy.applyVoid(searchBigUserComponent, SearchBigUserComponent.class, "11")) {
            return;
        }
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = (ValmeDexSkitWorkMixData) searchBigUserComponent.getData();
        if (valmeDexSkitWorkMixData2 != null) {
            ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
            ValmeDexWorkWrap.RecoUserInfo recoUser = valmeDexSkitWorkMixData2.getRecoUser();
            UserInfo2 userProfile;
            String followRelation;
            // If recoUser, the profile or the relation is null, the relation becomes an empty
            // string before isFollowedRelation is asked.
            if (recoUser == null || (userProfile = recoUser.getUserProfile()) == null || (followRelation = userProfile.getFollowRelation()) == null) {
                followRelation = "";
            }
            boolean followed = companion.isFollowedRelation(followRelation);
            Pair[] pairs = new Pair[3];
            pairs[0] = TuplesKt.to("button_name", followed ? "FOLLOWED" : "FOLLOW");
            pairs[1] = TuplesKt.to("index", searchBigUserComponent.getPosition());
            ValmeDexWorkWrap.RecoUserInfo recoUser2 = valmeDexSkitWorkMixData2.getRecoUser();
            UserInfo2 userProfile2;
            // When recoUser or the profile is null, String.valueOf on the null Long gives the text
            // "null", so user_id is always present. A user id of 42 gives "42".
            pairs[2] = TuplesKt.to("user_id", String.valueOf((recoUser2 == null || (userProfile2 = recoUser2.getUserProfile()) == null) ? null : Long.valueOf(userProfile2.getUserId())));
            searchBigUserComponent.reportElementClick("USER_USER_FOLLOW_SUBCARD", MapsKt.mapOf(pairs));
        }
    }
}
