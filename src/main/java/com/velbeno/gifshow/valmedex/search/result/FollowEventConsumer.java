/*
 * Reacts to follow-state change events for the user shown on a SearchBigUserComponent card. When
 * the event's user id matches the card's recommended user, it re-enables the follow button and
 * compares the stored relation with the relation derived from the event. If they differ, it saves
 * the new relation and adjusts the shown subscriber count, up for an upgrade and down otherwise.
 * It then signals notifyItemChange and redraws the follow button. Events for other users leave the
 * card unchanged.
 */
package com.velbeno.gifshow.valmedex.search.result;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.context.AppContextHolder;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import valmedex.model.UserCount;
import valmedex.model.UserInfo2;

import io.reactivex.functions.Consumer;

import event.FollowStateChangedEvent;

import kotlin.jvm.internal.Intrinsics;

public final class FollowEventConsumer<T> implements Consumer {

    /**
     * Card whose data, follow button and subscriber count text this consumer reads and writes.
     */
    public final SearchBigUserComponent owner;

	public FollowEventConsumer(SearchBigUserComponent owner) {
		this.owner = owner;
	}

    @Override
    public void accept(Object obj) {

		FollowStateChangedEvent userProfile = (FollowStateChangedEvent) obj;
		if (PatchProxy.applyVoidOneRefs(userProfile, this, FollowEventConsumer.class, "1")) {
			return;
		}
		Long userId = userProfile.followingUserId;
		ValmeDexWorkWrap.RecoUserInfo recoUser;
		UserInfo2 userProfile2;
		String storedRelation;
		ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) this.owner.getData();
		// A null data, recommended user or profile gives null, which matches only an event whose
		// followingUserId is also null.
		Long valueOf = (valmeDexSkitWorkMixData == null || (recoUser = valmeDexSkitWorkMixData.getRecoUser()) == null
				|| (userProfile2 = recoUser.getUserProfile()) == null) ? null : userProfile2.getUserId();
		if (Intrinsics.areEqual(valueOf, userId)) {
			TextView textView = this.owner.followButton;
			// A missing stored relation is compared as this default instead of null.
			String oldRelation = "";
			if (textView == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
				textView = null;
			}
			// Re-enabled on every matching event, even when the relation turns out unchanged.
			textView.setEnabled(true);
			ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = (ValmeDexSkitWorkMixData) this.owner.getData();
			if (valmeDexSkitWorkMixData2 == null || (recoUser = valmeDexSkitWorkMixData2.getRecoUser()) == null
					|| (userProfile2 = recoUser.getUserProfile()) == null) {
				storedRelation = null;
			} else {
				storedRelation = userProfile2.getFollowRelation();
			}
			if (storedRelation != null) {
				oldRelation = storedRelation;
			}
			// Turns the event's follow state into the same relation form that the profile stores,
			// so the two can be compared.
			String newRelation = ValmeDexFollowUtils.Companion.toRelationValue(userProfile.followState);
			// Equal relations skip both count updates, so a repeated event for the same state does
			// not move the count again.
			if (!Intrinsics.areEqual(oldRelation, newRelation)) {
				// On an upgrade the relation is saved first and the count rises; on any other
				// change the count falls first and the relation is saved after it.
				if (ValmeDexFollowUtils.Companion.isRelationUpgrade(oldRelation, newRelation)) {
					ValmeDexSkitWorkMixData valmeDexSkitWorkMixData3 = (ValmeDexSkitWorkMixData) this.owner.getData();
					if (valmeDexSkitWorkMixData3 != null) {
						ValmeDexWorkWrap.RecoUserInfo recoUser2 = valmeDexSkitWorkMixData3.getRecoUser();
						if (recoUser2 != null) {
							UserInfo2 userProfile3 = recoUser2.getUserProfile();
							if (userProfile3 != null) {
								userProfile3.setFollowRelation(newRelation);
							}
						}
					}
					SearchBigUserComponent searchBigUserComponent = this.owner;
					// Increases the shown subscriber count
					if (!PatchProxy.applyVoid(searchBigUserComponent, SearchBigUserComponent.class, "6")) {
						ValmeDexSkitWorkMixData valmeDexSkitWorkMixData4 = (ValmeDexSkitWorkMixData) searchBigUserComponent.getData();
						if (valmeDexSkitWorkMixData4 != null) {
							ValmeDexWorkWrap.RecoUserInfo recoUser3 = valmeDexSkitWorkMixData4.getRecoUser();
							if (recoUser3 != null) {
								UserInfo2 userProfile4 = recoUser3.getUserProfile();
								if (userProfile4 != null) {
									UserCount userCount = userProfile4.getUserCount();
									// If any link from data to user count is null, neither the
									// count nor the text changes.
									if (userCount != null) {
										// For example, a backward count of 10 becomes 11, and the
										// text shows the label string, a colon, then 11.
										userCount.setFollowBackwardCount(userCount.getFollowBackwardCount() + 1L);
										TextView textView2 = searchBigUserComponent.subscribeCountText;
										if (textView2 == null) {
											Intrinsics.throwUninitializedPropertyAccessException("mSubscribeCount");
											textView2 = null;
										}
										textView2.setText(AppContextHolder.getAppContext().getString(2131828028) + ":" + userCount.getFollowBackwardCount());
									}
								}
							}
						}
					}
				} else {
					SearchBigUserComponent searchBigUserComponent2 = this.owner;
					// Decreases the shown subscriber count
					if (!PatchProxy.applyVoid(searchBigUserComponent2, SearchBigUserComponent.class, "7")) {
						ValmeDexSkitWorkMixData valmeDexSkitWorkMixData5 = (ValmeDexSkitWorkMixData) searchBigUserComponent2.getData();
						if (valmeDexSkitWorkMixData5 != null) {
							ValmeDexWorkWrap.RecoUserInfo recoUser4 = valmeDexSkitWorkMixData5.getRecoUser();
							if (recoUser4 != null) {
								UserInfo2 userProfile5 = recoUser4.getUserProfile();
								if (userProfile5 != null) {
									UserCount userCount2 = userProfile5.getUserCount();
									if (userCount2 != null) {
										// Mirror of the upgrade branch: a count of 11 becomes 10
										// and the text is rewritten in the same format.
										userCount2.setFollowBackwardCount(userCount2.getFollowBackwardCount() - 1L);
										TextView textView3 = searchBigUserComponent2.subscribeCountText;
										if (textView3 == null) {
											Intrinsics.throwUninitializedPropertyAccessException("mSubscribeCount");
											textView3 = null;
										}
										textView3.setText(AppContextHolder.getAppContext().getString(2131828028) + ":" + userCount2.getFollowBackwardCount());
									}
								}
							}
						}
					}
					ValmeDexSkitWorkMixData valmeDexSkitWorkMixData6 = (ValmeDexSkitWorkMixData) this.owner.getData();
					if (valmeDexSkitWorkMixData6 != null) {
						ValmeDexWorkWrap.RecoUserInfo recoUser5 = valmeDexSkitWorkMixData6.getRecoUser();
						if (recoUser5 != null) {
							UserInfo2 userProfile6 = recoUser5.getUserProfile();
							if (userProfile6 != null) {
								userProfile6.setFollowRelation(newRelation);
							}
						}
					}
				}
			}
			// Signalled for every matching event, whether or not the relation changed.
			ValmeDexSkitWorkMixData valmeDexSkitWorkMixData7 = (ValmeDexSkitWorkMixData) this.owner.getData();
			if (valmeDexSkitWorkMixData7 != null) {
				MutableLiveData<Boolean> notifyItemChange = valmeDexSkitWorkMixData7.getNotifyItemChange();
				if (notifyItemChange != null) {
					notifyItemChange.setValue(Boolean.TRUE);
				}
			}
			// The button is drawn from the event-derived relation, not from the stored one.
			this.owner.updateFollowButton(newRelation);
		}

    }
}
