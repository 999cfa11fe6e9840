/*
 * Handles a tap on a liked-work cell in two steps. It first forwards the cell's position and view
 * to the model's item click listener. It then reports an INTO_DETAIL element click, with tracking
 * fields built from the cell's data. Both steps are skipped when the cell has no data. The forward
 * is also skipped when no listener is set.
 */
package com.velbeno.gifshow.valmedex.my.like;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import track.TrackTypeMapper;

public final class MyLikeItemClickListener implements View.OnClickListener {
    public final MyLikeItemComponent item;
    public final MyLikeItemComponent.MyLikeItemModel model;

    public MyLikeItemClickListener(MyLikeItemComponent myLikeItemComponent, MyLikeItemComponent.MyLikeItemModel myLikeItemModel) {
        this.item = myLikeItemComponent;
        this.model = myLikeItemModel;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, MyLikeItemClickListener.class, "1")) {
            if (((ValmeDexSkitWorkMixData) this.item.getData()) != null) {
                FenmeRexModel.ItemClickListener<Integer, View> clickListener = this.model.clickListener;
                if (clickListener != null) {
                    // The position is read at click time, not captured when the listener was
                    // created.
                    Integer position = this.item.getPosition();
                    Intrinsics.checkNotNull(view);
                    clickListener.onItemClick(position, view);
                }
            }
            MyLikeItemComponent myLikeItemComponent = this.item;
            // Cells opened from a profile are tracked as APP_PROFILE_SLIDE and all others as
            // MY_LIKE. The same type picks the traffic_type value below.
            ValmeDexFeedTrackType valmeDexFeedTrackType = myLikeItemComponent.fromProfile ? ValmeDexFeedTrackType.APP_PROFILE_SLIDE : ValmeDexFeedTrackType.MY_LIKE;
            Objects.requireNonNull(myLikeItemComponent);
            if (!PatchProxy.applyVoidTwoRefs("INTO_DETAIL", valmeDexFeedTrackType, myLikeItemComponent, MyLikeItemComponent.class, "8")) {
                Intrinsics.checkNotNullParameter("INTO_DETAIL", "action");
                Intrinsics.checkNotNullParameter(valmeDexFeedTrackType, "formType");
                ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) myLikeItemComponent.getData();
                if (valmeDexSkitWorkMixData != null) {
                    // The map has exactly seven entries. work_id, type and the two info strings
                    // come from the data, and index from the cell's position. traffic_type comes
                    // from the track type, and operation_type repeats the action.
                    Pair[] pairArr = new Pair[7];
                    pairArr[0] = TuplesKt.to("work_id", valmeDexSkitWorkMixData.id());
                    pairArr[1] = TuplesKt.to("type", valmeDexSkitWorkMixData.trackType());
                    pairArr[2] = TuplesKt.to("operation_type", "INTO_DETAIL");
                    pairArr[3] = TuplesKt.to("index", myLikeItemComponent.getPosition());
                    String trackExtraInfoToString = valmeDexSkitWorkMixData.trackExtraInfoToString();
                    // Null extra info and null recommendation params are sent as empty strings, so
                    // neither key ever holds null.
                    if (trackExtraInfoToString == null) {
                        trackExtraInfoToString = "";
                    }
                    pairArr[4] = TuplesKt.to("track_extra_info", trackExtraInfoToString);
                    String extParamsToString = valmeDexSkitWorkMixData.extParamsToString();
                    if (extParamsToString == null) {
                        extParamsToString = "";
                    }
                    pairArr[5] = TuplesKt.to("valmedex_reco_params", extParamsToString);
                    pairArr[6] = TuplesKt.to("traffic_type", TrackTypeMapper.INSTANCE.getTrafficType(valmeDexFeedTrackType));
                    // All seven keys are distinct, so no entry overwrites another in the built
                    // map.
                    myLikeItemComponent.reportElementClick("INTO_DETAIL", MapsKt.mapOf(pairArr));
                }
            }
        }
    }
}
