/*
 * Handles a tap on the author avatar. It dispatches a UserContext, built from the work's user id
 * and the view's context, to the model. It then reports a CLICK_HEAD event with the component's
 * base operation parameters plus the author id and whether the author is followed, judged from the
 * follow icon. The current play time is added when a provider is set.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import valmedex.model.UserInfo2;
import app.valmedex.user.UserContext;

public final class HeadClickListener implements View.OnClickListener {
    public final ValmeDexFeedRightComponent.FeedRightModel componentState;
    public final ValmeDexSkitWorkMixData workMixData;
    public final ValmeDexFeedRightComponent presenter;

    public HeadClickListener(
            ValmeDexFeedRightComponent.FeedRightModel componentState,
            ValmeDexSkitWorkMixData workMixData,
            ValmeDexFeedRightComponent presenter
    ) {
        this.componentState = componentState;
        this.workMixData = workMixData;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, HeadClickListener.class, "1")) return;
        // The user id is converted to a String. This dispatch runs before the report and does not
        // depend on it.
        componentState.dispatchIntent(new UserContext(String.valueOf(workMixData.getUserId()), v.getContext()));
        ValmeDexFeedRightComponent component = this.presenter;
        // Reporting is skipped when PatchProxy handles it or when buildOperationParams returns
        // null; the intent has already been dispatched at that point.
        if (!PatchProxy.applyVoid(component, ValmeDexFeedRightComponent.class, "34")) {
            OperationType type = OperationType.CLICK_HEAD;
            Map<String, Object> baseParams = component.buildOperationParams(type);
            if (baseParams != null) {
                // Copying into a new LinkedHashMap keeps the base map unchanged. Extra keys follow
                // the base ones in the order author_id, is_followed, play_time.
                Map<String, Object> params = new LinkedHashMap<>();
                params.putAll(baseParams);
                ValmeDexSkitWorkMixData data = component.feedModel.getWorkData();
                // author_id is left out when the feed model has no work data or no user info.
                if (data != null) {
                    UserInfo2 userInfo = data.getUserInfo();
                    if (userInfo != null) {
                        params.put("author_id", userInfo.getUserId());
                    }
                }
                // A visible follow icon means the author is not followed yet
                ImageView flowIcon = component.mFlowIcon;
                if (flowIcon.getVisibility() == View.VISIBLE) {
                    params.put("is_followed", "FALSE");
                } else {
                    params.put("is_followed", "TRUE");
                }
                Function0<Long> playTimeProvider = component.feedModel.getDurationRelay();
                // play_time is read from the duration provider at click time; without a provider
                // the key is absent.
                if (playTimeProvider != null) {
                    params.put("play_time", ((Number) playTimeProvider.invoke()).longValue());
                }
                component.reportElementClick(type.getValue(), params);
            }
        }
    }
}
