/*
 * Listens for follow-state changes and fetches the profile again when the event's followingUserId
 * matches the displayed user. The request runs on the io scheduler and its response passes through
 * ResponseMapper. The result is delivered on the Android main thread to a UserInfoResponseConsumer
 * bound to the component's model, and failures go to TargetUserInfoErrorConsumer.
 */
package valmedex.personalpage.tab;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import event.FollowStateChangedEvent;
import app.valmedex.ValmeDexApiFactory;
import network.ResponseMapper;

/**
 * Refetches user info when a follow change names the displayed user. The Long id is compared
 * as text, and a null id becomes "null".
 */
public final class UserIdRefreshConsumer<T> implements Consumer {
    public final UserInfoComponent owner;

    @Override
    public void accept(Object v) {
        FollowStateChangedEvent it = (FollowStateChangedEvent) v;
        if (!PatchProxy.applyVoidOneRefs(it, this, UserIdRefreshConsumer.class, "1")) {
            Long userId = it.followingUserId;
            // Example: an event with followingUserId 42 matches only a userId of exactly "42"; an
            // event for any other user is ignored and no request is made.
            if (Intrinsics.areEqual(((UserInfoComponent.UserInfoModel) this.owner.getViewModel()).getUserId(), String.valueOf(userId))) {
                UserInfoComponent.UserInfoModel viewModel = (UserInfoComponent.UserInfoModel) owner.getModel();
                String id = ((UserInfoComponent.UserInfoModel) owner.getViewModel()).getUserId();
                // Throws NullPointerException before any request if the component has no model.
                Objects.requireNonNull(viewModel);
                // A second PatchProxy check, keyed on UserInfoModel, can take over the fetch
                // itself even after the id matched.
                if (!PatchProxy.applyVoidOneRefs(id, viewModel, UserInfoComponent.UserInfoModel.class, "10")) {
                    ValmeDexApiFactory.getService().getTargetUserProfile(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoResponseConsumer(viewModel), TargetUserInfoErrorConsumer.INSTANCE);
                }

            }
        }
    }

    public UserIdRefreshConsumer(UserInfoComponent owner) {
        this.owner = owner;
    }
}
